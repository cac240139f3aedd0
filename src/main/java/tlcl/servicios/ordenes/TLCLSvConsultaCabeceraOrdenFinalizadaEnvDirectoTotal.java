/*
 * Queries TLCLNeTBConsultaCabeceraOrdenFinalizadaEnvDirectoTotal with four keys: the inherited
 * client code and order class, the order identifier at position 2 of the request Vector, and the
 * origin header identifier at position 3. The fixed request data is loaded first. Errors are
 * traced at level 8, and only architecture exceptions keep their type.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBConsultaCabeceraOrdenFinalizadaEnvDirectoTotal;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvConsultaCabeceraOrdenFinalizadaEnvDirectoTotal extends TLCLSvServicioGenerico
{
    public TLCLSvConsultaCabeceraOrdenFinalizadaEnvDirectoTotal()
    {
    }

    public TLCLSvConsultaCabeceraOrdenFinalizadaEnvDirectoTotal(TLCLControlServicio controlBD)
    {
        super(controlBD);
    }

    public Vector execute(Vector vDatos)
        throws BbvaNGException
    {
        TLCLNeTBConsultaCabeceraOrdenFinalizadaEnvDirectoTotal cabeceraOrdenTotal;
        Vector vRespuesta = null;
        try
        {
            cargarDatosFijos(vDatos);
            cabeceraOrdenTotal = new TLCLNeTBConsultaCabeceraOrdenFinalizadaEnvDirectoTotal(sUsuario);
            cabeceraOrdenTotal.setControlServicio(getControlServicio());
            String sIdOrden = (String)vDatos.elementAt(2);
            // Going through toString lets the element be a String or an Integer. For example, "15"
            // and Integer 15 both give 15, while a null element throws NullPointerException, which
            // is wrapped with a null code.
            Integer iIdCabeceraOrigen = Integer.valueOf(vDatos.elementAt(3).toString());
            vRespuesta = cabeceraOrdenTotal.obtenerDatos(sCodigoCliente, sClaseOrden, sIdOrden, iIdCabeceraOrigen);
            return vRespuesta;
        }
        catch(BbvaARQException exArq)
        {
            // Marks this service as origin and traces at level 8 before rethrowing.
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
