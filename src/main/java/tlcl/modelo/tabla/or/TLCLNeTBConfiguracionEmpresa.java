/*
 * Maps table TTLCLPCR, keyed only by COD_CLIECASH, onto a TLCLNeInfConfiguracionEmpresa row object
 * and offers insert, update and lookup by client. Insert and update reject a null or empty client
 * with a trace and a null result, not an exception. Update builds its SET text here and passes it,
 * with the filter, to modificarConCondicionConInfo(). All values go through literal().
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfConfiguracionEmpresa;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBConfiguracionEmpresa extends TLCLSvBDconExcepcion {
	
	public TLCLNeInfConfiguracionEmpresa tLCLNeInfConfiguracionEmpresa = new TLCLNeInfConfiguracionEmpresa();

	public TLCLNeTBConfiguracionEmpresa(String sUser) {
		super(sUser);
		formatoTabla();
	}
	/**
	 * When the client code is null or empty, returns null without inserting; the trace gets a null
	 * exception because there is none to report. Otherwise it delegates to the inherited alta().
	 */
	public Vector altaConfEmpresa (TLCLNeInfConfiguracionEmpresa infConfEmpresa) throws BbvaARQException {
		Vector vRespuesta = null;
		if (infConfEmpresa.codCliente==null || infConfEmpresa.codCliente.equals("")){
			BbvaARQException exArq = null;
			TLCLTrace.trace(8, this.getClass().getName(), "alta", "Clave vacia", exArq);
			return vRespuesta;
		}

        
        try {
            vRespuesta = this.alta(infConfEmpresa);
        } catch (BbvaARQException exArq) {
            exArq.setOrigen(this);
            TLCLTrace.trace(8, this.getClass().getName(), "execute", exArq.getMessage(), exArq);
            throw exArq;
        } catch (Exception ex) {
            TLCLTrace.trace(8, this.getClass().getName(), "execute", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
        
		return vRespuesta;
	}    

	public void formatoTabla() {
		cargarObjetoClase(tLCLNeInfConfiguracionEmpresa);

        Texto("COD_CLIECASH", true);
        Texto("XSN_ENVAUTFF", false);
        Fecha("AUD_FMODIFIC", false);
		Texto("AUD_USUARIO", false);        

	}
    public Vector modificar(TLCLNeInfConfiguracionEmpresa infConfiguracionEmpresa) throws BbvaARQException 
	{
        Vector resultado  = null;
        StringBuffer sModificacion = new StringBuffer();
		StringBuffer sFiltro2 = new StringBuffer();
        
        
        if (infConfiguracionEmpresa.codCliente == null || infConfiguracionEmpresa.codCliente.equals("") ) {
            BbvaARQException exArq = null;
            TLCLTrace.trace(8, this.getClass().getName(), "modificar", "Clave vacia", exArq);
            return resultado;
        }
        sFiltro2.append(" COD_CLIECASH = '").append(literal(infConfiguracionEmpresa.codCliente)).append("'");
        sFiltro = sFiltro2.toString();
        
        // The audit date and user are copied from the argument, not generated, so the caller must
        // fill sFechaModif and sUsuarioModif. A null one is written as the text 'null' because
        // literal() uses String.valueOf.
        sModificacion.append("AUD_FMODIFIC = '").append(literal(infConfiguracionEmpresa.sFechaModif)).append("'");
        sModificacion.append(", AUD_USUARIO = '").append(literal(infConfiguracionEmpresa.sUsuarioModif)).append("'");
        // An absent flag is stored as 'N': indEnvioAutomatico "S" gives , XSN_ENVAUTFF = 'S',
        // while null or "" gives , XSN_ENVAUTFF = 'N'.
        if (infConfiguracionEmpresa.indEnvioAutomatico != null && !infConfiguracionEmpresa.indEnvioAutomatico.equals("") ) {
        	sModificacion.append(", XSN_ENVAUTFF = '").append(literal(infConfiguracionEmpresa.indEnvioAutomatico)).append("'");
        } else {
			sModificacion.append(", XSN_ENVAUTFF = 'N'");        	
        }
		try{			
            resultado = modificarConCondicionConInfo(sFiltro,sModificacion.toString());
		}catch(BbvaARQException exArq){
            exArq.setOrigen(this);
            TLCLTrace.trace(8, this.getClass().getName(), "modificar", exArq.getMessage(), exArq);
            throw exArq;
        }catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "modificar", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
        return resultado;
    }	

	public String nombreTabla() {
		return "TTLCLPCR";
	}

	/**
	 * String.valueOf turns null into the four letters null, so the result is never null; quotes
	 * are doubled, e.g. A'B becomes A''B.
	 */
	private static String literal(Object valor) {
		return String.valueOf(valor).replace("'", "''");
	}

	/**
	 * The filter is built before the try block, so a null argument throws NullPointerException
	 * without being traced. A null client code becomes COD_CLIECASH = 'null'.
	 */
	public Vector obtenerDatos(TLCLNeInfConfiguracionEmpresa infConfEmpresa) throws BbvaARQException {
		Vector vRespuesta = null;
		StringBuffer sFiltro1 = new StringBuffer();
		
        sFiltro1.append("COD_CLIECASH = '").append(literal(infConfEmpresa.codCliente)).append("'");
        sFiltro = sFiltro1.toString();

		try {
			vRespuesta = obtenerDatos();
		} catch (BbvaARQException exArq) {
            exArq.setOrigen(this);
            TLCLTrace.trace(8, this.getClass().getName(), "execute", exArq.getMessage(), exArq);
            throw exArq;
        } catch (Exception ex) {
            TLCLTrace.trace(8, this.getClass().getName(), "execute", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
		
		return vRespuesta;
	}
}
