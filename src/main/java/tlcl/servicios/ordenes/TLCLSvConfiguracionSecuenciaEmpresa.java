package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBDetalleConfiguracionSecuenciaEmpresa;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Service that lists the sequence ids set up for a company.
 */
public class TLCLSvConfiguracionSecuenciaEmpresa extends TLCLSvServicioGenerico
{
    /**
     Metodo que sirve para listar los ids de secuencia existente para la empresa.
     @param vDatos Vector que contiene:<br>
     - Codigo de empresa<br>
     - Clase de empresa<br>
     - Codigo banco<br>
     - Identificador cuaderno adaptacion<br>
     - Codigo de cuadernoOriginal a adaptar<br>
     - Codigo banco del cuaderno original<br>
     - Id de secuencia<br>
     @return Vector con los ids de secuencia existentes.
     */
     public Vector execute(Vector vDatos)
         throws BbvaNGException
     {
        TLCLTrace.trace(32, this.getClass().getName(), "execute", "inicio",null);
        Vector vRespuesta = new Vector();
        TLCLNeTBDetalleConfiguracionSecuenciaEmpresa detalleSecuenciaEmpresa;
        try
        {
            cargarDatosFijos(vDatos);
            detalleSecuenciaEmpresa = new TLCLNeTBDetalleConfiguracionSecuenciaEmpresa(sUsuario);
            detalleSecuenciaEmpresa.setControlServicio(getControlServicio());  
            // Slots 2 to 6 must each convert to an int through toString; a null element causes a
            // NullPointerException, which is wrapped.
            int iCodBancoGbl = (new Integer(vDatos.elementAt(2).toString())).intValue();
            int iXtiAdaptaci = (new Integer(vDatos.elementAt(3).toString())).intValue();
            String sCodClaOrRef = vDatos.elementAt(4).toString();
            int iCodBanGlRef = (new Integer(vDatos.elementAt(5).toString())).intValue();
            int iCodIdSecuencia = (new Integer(vDatos.elementAt(6).toString())).intValue();

            // The customer code and order class come from cargarDatosFijos, not from the numeric
            // slots.
            vRespuesta = detalleSecuenciaEmpresa.obtenerDatos(sCodigoCliente, sClaseOrden, iCodBancoGbl, iXtiAdaptaci, sCodClaOrRef, iCodBanGlRef, iCodIdSecuencia);
        } catch(BbvaARQException exArq) {
            exArq.setOrigen(this);
            TLCLTrace.trace(8,this.getClass().getName(), "execute",exArq.getMessage(),exArq);            
            throw exArq;
        }
        catch(Exception ex)
        {
            TLCLTrace.trace(8,this.getClass().getName(), "execute",ex.getMessage(),ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
        // The return sits after the try, so it is reached only on success.
        return vRespuesta;
     }

}
