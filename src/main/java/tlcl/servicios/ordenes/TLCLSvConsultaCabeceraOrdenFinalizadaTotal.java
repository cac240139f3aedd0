/*
 * Queries TLCLNeTBConsultaCabeceraOrdenFinalizadaTotal for a finished order header. It uses the
 * inherited client code and order class, the order identifier at position 2 of the request Vector
 * and the origin header identifier at position 3. Input layout and error handling match the
 * direct-sending variant in the same package.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBConsultaCabeceraOrdenFinalizadaTotal;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvConsultaCabeceraOrdenFinalizadaTotal extends TLCLSvServicioGenerico
{
    public TLCLSvConsultaCabeceraOrdenFinalizadaTotal()
    {
    }

    public TLCLSvConsultaCabeceraOrdenFinalizadaTotal(TLCLControlServicio controlBD)
    {
        super(controlBD);
    }

    public Vector execute(Vector vDatos)
        throws BbvaNGException
    {
        TLCLNeTBConsultaCabeceraOrdenFinalizadaTotal cabeceraOrdenTotal;
        Vector vRespuesta = null;
        try
        {
            cargarDatosFijos(vDatos);
            cabeceraOrdenTotal = new TLCLNeTBConsultaCabeceraOrdenFinalizadaTotal(sUsuario);
            cabeceraOrdenTotal.setControlServicio(getControlServicio());
            String sIdOrden = (String)vDatos.elementAt(2);
            // The toString conversion accepts "7" or Integer 7 alike, giving 7. Text such as "x7"
            // throws NumberFormatException, which the generic catch wraps.
            Integer iIdCabeceraOrigen = Integer.valueOf(vDatos.elementAt(3).toString());
            vRespuesta = cabeceraOrdenTotal.obtenerDatos(sCodigoCliente, sClaseOrden, sIdOrden, iIdCabeceraOrigen);
            return vRespuesta;
        }
        catch(BbvaARQException exArq)
        {
            // Architecture errors keep their type but gain this service as origin and a level-8
            // trace.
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
