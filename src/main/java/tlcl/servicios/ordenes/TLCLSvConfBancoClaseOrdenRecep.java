/*
 * Looks up the reception configuration for a bank and an order class. Both entry points read a
 * TLCLNeInfConfBancoClaseOrden from position 2 of the request Vector. Each builds a
 * TLCLNeTBConfBancoClaseOrdenRecep for the current user, gives it this service's data-access
 * control, and returns what its obtenerDatos yields for the bank code and class code. They differ
 * only in which bank field of the input they read, and in the extra level-32 tracing that
 * executeAST writes.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.ibm.dse.base.Trace;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.or.TLCLNeInfConfBancoClaseOrden;
import tlcl.modelo.tabla.or.TLCLNeTBConfBancoClaseOrdenRecep;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvConfBancoClaseOrdenRecep extends TLCLSvServicioGenerico
{
    public TLCLSvConfBancoClaseOrdenRecep()
    {
    }

    /**
     * Hands the data-access control to the generic service base.
     */
    public TLCLSvConfBancoClaseOrdenRecep(TLCLControlServicio controlBD)
    {
        super(controlBD);
    }

    public java.util.Vector execute(Vector vDatos)
        throws com.grupobbva.ii.sf.base.BbvaARQException
    {
        TLCLNeTBConfBancoClaseOrdenRecep confBancoClaseOrden;
        Vector vRespuesta = new Vector();
        // This read sits before the try block, so a Vector with fewer than three elements, or
        // another type at index 2, escapes as a raw runtime exception instead of being wrapped
        // below.
        TLCLNeInfConfBancoClaseOrden infConfBancoClaseOrden = (TLCLNeInfConfBancoClaseOrden)vDatos.elementAt(2);
        try
        {
            // The inherited sUsuario is read only after this call, when the table object is built
            // on the next line.
            cargarDatosFijos(vDatos);
            confBancoClaseOrden = new TLCLNeTBConfBancoClaseOrdenRecep(sUsuario);
            // Set before obtenerDatos so the query runs under this service's data-access control.
            confBancoClaseOrden.setControlServicio(getControlServicio());
            // Reads the GBL bank code; executeAST reads codBancoint instead, so the two entry
            // points may query different banks for the same input object.
            int iCodBanco = infConfBancoClaseOrden.codBancoGBL;
            String sCodClase = infConfBancoClaseOrden.codClaseORD;
            vRespuesta=confBancoClaseOrden.obtenerDatos(iCodBanco,sCodClase);
            return vRespuesta;
        }
        catch(BbvaARQException arqEx)
        {
            // Architecture exceptions are traced at level 64 and rethrown unchanged. Any other
            // exception is wrapped by tipificarExcepcion with no error code, including a
            // NullPointerException from a null input object at the field reads.
            Trace.trace(64, (new StringBuffer(String.valueOf(getClass().getName()))).append(" execute() ").append(arqEx.toString()).toString());
            throw arqEx;
        }
        catch(Exception ex)
        {
            Trace.trace(64, (new StringBuffer(String.valueOf(getClass().getName()))).append(" execute() ").append(ex.toString()).toString());
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
	}
    public java.util.Vector  executeAST(Vector vDatos)
         throws com.grupobbva.ii.sf.base.BbvaARQException
    {
        TLCLNeTBConfBancoClaseOrdenRecep confBancoClaseOrden;
        Vector vRespuesta = new Vector();
        TLCLNeInfConfBancoClaseOrden infConfBancoClaseOrden = (TLCLNeInfConfBancoClaseOrden)vDatos.elementAt(2);
        try
        {
            cargarDatosFijos(vDatos);
            confBancoClaseOrden = new TLCLNeTBConfBancoClaseOrdenRecep(sUsuario);
            // Same lookup as execute, traced at level 32 at the start, before the query with its
            // two keys, and after it with the whole result Vector.
            TLCLTrace.trace(32, "TLCLSvConfBancoClaseOrdenRecep", "executeAST", "Servicio INICIO", null);
            confBancoClaseOrden.setControlServicio(getControlServicio());
            TLCLTrace.trace(32, "TLCLSvConfBancoClaseOrdenRecep", "executeAST", (new StringBuffer("Servicio ")).append(getControlServicio()).toString(), null);
            // Internal bank code, unlike the codBancoGBL read by execute.
            int iCodBanco = infConfBancoClaseOrden.codBancoint;
            String sCodClase = infConfBancoClaseOrden.codClaseORD;
            TLCLTrace.trace(32, "TLCLSvConfBancoClaseOrdenRecep", "executeAST", (new StringBuffer("Antes llamada TB obtenerDatos() banco->")).append(iCodBanco).append(" , ClaseOrden->").append(sCodClase).toString(), null);
            vRespuesta = confBancoClaseOrden.obtenerDatos(iCodBanco, sCodClase);
            TLCLTrace.trace(32, "TLCLSvConfBancoClaseOrdenRecep", "executeAST", (new StringBuffer("Respuesta ")).append(vRespuesta).toString(), null);
            return vRespuesta;
        }
        catch(BbvaARQException arqEx)
        {
            Trace.trace(64, (new StringBuffer(String.valueOf(getClass().getName()))).append(" execute() ").append(arqEx.toString()).toString());
            throw arqEx;
        }
        catch(Exception ex)
        {
            Trace.trace(64, (new StringBuffer(String.valueOf(getClass().getName()))).append(" execute() ").append(ex.toString()).toString());
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
	}

}
