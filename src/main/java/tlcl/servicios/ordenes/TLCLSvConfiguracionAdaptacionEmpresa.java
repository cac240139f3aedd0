/*
 * Fetches adaptation detail data for the company. After loading the fixed request data, it takes
 * five keys from positions 2 to 6 of the request Vector. It passes them, together with the
 * inherited client code and order class, to TLCLNeTBDetalleAdaptacionCuadernoEmpresa.obtenerDatos
 * and returns that result.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBDetalleAdaptacionCuadernoEmpresa;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvConfiguracionAdaptacionEmpresa extends TLCLSvServicioGenerico
{

    public Vector execute(Vector vDatos)
        throws BbvaARQException
    {
        TLCLTrace.trace(32, "TLCLSvConfiguracionAdaptacionEmpresa", "execute", "inicio", null);
        Vector vRespuesta = new Vector();
        try
        {
            cargarDatosFijos(vDatos);
            TLCLNeTBDetalleAdaptacionCuadernoEmpresa detalleAdaptacionCuadernoEmpresa = new TLCLNeTBDetalleAdaptacionCuadernoEmpresa(sUsuario);
            detalleAdaptacionCuadernoEmpresa.setControlServicio(getControlServicio());
            // Elements 2, 3, 5 and 6 go through toString and new Integer, so they may arrive as
            // String or as numeric objects. A non-numeric value such as "12a" throws
            // NumberFormatException, which the generic catch wraps with a null code.
            int iCodBancoGbl = (new Integer(vDatos.elementAt(2).toString())).intValue();
            int iXtiAdaptaci = (new Integer(vDatos.elementAt(3).toString())).intValue();
            String sCodClaOrRef = vDatos.elementAt(4).toString();
            int iCodBanGlRef = (new Integer(vDatos.elementAt(5).toString())).intValue();
            int iCodIdSecuencia = (new Integer(vDatos.elementAt(6).toString())).intValue();
            // Client code and order class come from the inherited fields, not from the Vector.
            vRespuesta = detalleAdaptacionCuadernoEmpresa.obtenerDatos(sCodigoCliente, sClaseOrden, iCodBancoGbl, iXtiAdaptaci, sCodClaOrRef, iCodBanGlRef, iCodIdSecuencia, "");
            return vRespuesta;
        }
        catch(BbvaARQException exArq)
        {
            // Architecture errors are stamped with this service as origin and traced at level 8
            // before being rethrown.
            exArq.setOrigen(this);
            TLCLTrace.trace(8, "TLCLSvConfiguracionAdaptacionEmpresa", "execute", exArq.getMessage(), exArq);
            throw exArq;
        }
        catch(Exception ex)
        {
            TLCLTrace.trace(8, "TLCLSvConfiguracionAdaptacionEmpresa", "execute", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }
}
