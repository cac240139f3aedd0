/*
 * Checks whether an account exists for a RUT by handing the RUT code and account description from
 * the input vector to the RUT service-order detail table object. The class declares no
 * constructor, so the table object gets whatever control service the inherited field holds at call
 * time. Errors are traced and rethrown as architecture exceptions.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBRutDetalleServicioOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvConsultaRutCta extends TLCLSvServicioGenerico {

    public Vector execute(Vector vDatos) throws BbvaARQException {

        Vector vRespuesta = new Vector();

        try {

            TLCLNeTBRutDetalleServicioOrden existeRutCuenta = new TLCLNeTBRutDetalleServicioOrden(this.sUsuario);
            existeRutCuenta.setControlServicio(getControlServicio());

            //Hacer la consulta con los datos
            String codRut = (String)vDatos.elementAt(0);
            String codDesCta = (String)vDatos.elementAt(1);

            vRespuesta = existeRutCuenta.existeCuentaRut(codRut,codDesCta);

        } catch(BbvaARQException exArq) {
            exArq.setOrigen( this );
            TLCLTrace.trace(8, this.getClass().getName(), "execute", exArq.getMessage(), exArq);
            throw exArq;
        } catch(Exception ex) {
            TLCLTrace.trace(8, this.getClass().getName(), "execute", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null,ex);
        }

        return vRespuesta;
    }

}
