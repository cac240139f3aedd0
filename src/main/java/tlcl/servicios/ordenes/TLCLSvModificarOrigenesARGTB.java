/*
 * Updates an origin's details and then replaces some of its accounts, using the same input layout
 * as the parent service. Position 2 holds the old origin, 3 the modified one, 4 the accounts to
 * add and 5 the accounts to remove. Unlike the parent's execute, it removes the listed accounts
 * before adding the new ones. It returns a one-element vector holding "OK" once all three steps
 * finish without an exception.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfOrigen;
import tlcl.modelo.tabla.or.TLCLNeTBCuentaOrigen;
import tlcl.modelo.tabla.or.TLCLNeTBOrigen;
import tlcl.utilidades.TLCLTrace;

/**
 * Inherits the error handling style and the modificarReemplazandoCuentas variant, overriding only
 * execute.
 */
public class TLCLSvModificarOrigenesARGTB extends TLCLSvModificarOrigenesTB {
    public Vector execute (Vector vDatos) throws BbvaARQException {
        try{
            Vector vRespuesta = null;

            cargarDatosFijos(vDatos);

            TLCLNeTBOrigen origen = new TLCLNeTBOrigen(sUsuario);
            TLCLNeTBCuentaOrigen cuentaOrigen = new TLCLNeTBCuentaOrigen(sUsuario);

            origen.setControlServicio(getControlServicio());
            cuentaOrigen.setControlServicio(getControlServicio());

            // Casts fail with ClassCastException, later wrapped, if positions 2 to 5 do not hold
            // these types.
            TLCLNeInfOrigen infOrigenAntiguo = (TLCLNeInfOrigen) vDatos.elementAt(2);
            TLCLNeInfOrigen infOrigenModificado = (TLCLNeInfOrigen) vDatos.elementAt(3);
            Vector cuentasInsertar = (Vector)vDatos.elementAt(4);
            Vector cuentasEliminar = (Vector)vDatos.elementAt(5);

            //Formo el vector de datos a introducir en el modificacionDetalle

            Vector entrada = new Vector();

            // modificacionDetalle expects the old origin first and the modified one second, so
            // this order must be kept.
            entrada.addElement(infOrigenAntiguo);
            entrada.addElement(infOrigenModificado);

            // After the detail update, bajaCuentasEmisor(cuentasEliminar) runs before
            // alta(cuentasInsertar), the reverse of the parent's order.
            origen.modificacionDetalle(entrada);

            //Elimina las cuentas indicadas.
            cuentaOrigen.bajaCuentasEmisor(cuentasEliminar);

            //Alta de las nuevas cuentas.
            cuentaOrigen.alta(cuentasInsertar);

            vRespuesta = new Vector();
            vRespuesta.addElement("OK");

            return vRespuesta;
        }catch (BbvaARQException ex){
            ex.setOrigen(this);
            // Architecture exceptions keep their type and get this service as origin; anything
            // else is traced and wrapped below.
            TLCLTrace.trace(8, getClass().getName(), "execute", "Se ha producido un error de arquitectura.", ex);
            throw ex;
        }catch (Exception ex1){
            TLCLTrace.trace(8, getClass().getName(), "execute", "Se ha producido un error genérico.", ex1);
            throw BbvaARQException.tipificarExcepcion(null, ex1);
        }
    }

}
