/*
 * Returns the header of one order. It loads the fixed request data and takes the order identifier
 * from position 2 of the request Vector. It then queries TLCLNeTBCabeceraOrden with that
 * identifier together with the inherited client code and order class.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvConsultaCabeceraOrden extends TLCLSvServicioGenerico
{
    public Vector execute(Vector vDatos)
        throws BbvaARQException
    {
        Vector vRespuesta = new Vector();
        try
        {
            cargarDatosFijos(vDatos);
            TLCLNeTBCabeceraOrden cabeceraOrden = new TLCLNeTBCabeceraOrden(sUsuario);
            cabeceraOrden.setControlServicio(getControlServicio());
            // Cast inside the try, so a non-String element becomes a ClassCastException that
            // tipificarExcepcion wraps with a null code.
            String idOrden = (String)vDatos.elementAt(2);
            vRespuesta = cabeceraOrden.obtenerDatos(sCodigoCliente, sClaseOrden, idOrden);
            return vRespuesta;
        }
        catch(BbvaARQException exArq)
        {
            // Architecture errors are given this service as origin and traced at level 8 before
            // being rethrown.
            exArq.setOrigen(this);
            TLCLTrace.trace(8, getClass().getName(), "execute", exArq.getMessage(), exArq);
            throw exArq;
        }
        catch(Exception ex)
        {
            TLCLTrace.trace(8, getClass().getName(), "execute", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }
}
