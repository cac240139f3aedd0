/*
 * Maps the TTLCLADC table: it declares the table's columns from the info object when built, then
 * builds SQL filter text for a client lookup and a client delete. obtenerDatos filters on client,
 * order class, global bank and active flag. If that query returns null, it swaps the client code
 * in the filter for a fixed code and queries again. The inherited field sFiltro is set right
 * before each inherited obtenerDatos or baja call.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfAdaptacionCuadernoEmpresa;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBAdaptacionCabacera extends TLCLSvBDconExcepcion{

	/**
	 * Initialised at declaration, so it is already set when the constructor calls formatoTabla.
	 */
	private TLCLNeInfAdaptacionCuadernoEmpresa tlclNeInfAdaptacionCuadernoEmpresa=
		new TLCLNeInfAdaptacionCuadernoEmpresa();

	/**
	 * Constructor de la clase
	 */
	public TLCLNeTBAdaptacionCabacera(String sUser){
		super(sUser);
		formatoTabla();
	}

	/**
	 * Carga los campos de la tabla TTLCLADC.
	 */
	public void formatoTabla(){
		cargarObjetoClase(tlclNeInfAdaptacionCuadernoEmpresa);
		Texto ("TTLCLADC.COD_CLIECASH", 			true);
		Texto ("TTLCLADC.COD_CLASEORD", 			true);
		Entero("TTLCLADC.COD_BANCOGBL", 			true);
		Entero("TTLCLADC.COD_ADAPTACI", 			true);
		Texto ("TTLCLADC.XSN_ACTIVO", 				false);
		Fecha ("TTLCLADC.AUD_FMODIFIC", 			false);
		Texto("TTLCLADC.AUD_USUARIO", 				false);
	}

	/**
	 * Obtiene el nombre de la tabla del catálogo.
	 */
	public String nombreTabla(){
		return "TTLCLADC";
	}

	/**
	 * Duplica las comillas simples de un valor que va dentro de un literal SQL.
	 */
	private static String escaparLiteral(String sValor){
		// A null value comes back as null, and StringBuffer.append writes it as the text "null".
		if (sValor == null) {
			return sValor;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < sValor.length(); i++) {
			char c = sValor.charAt(i);
			// Each single quote is doubled, so a'b becomes a''b inside the quoted literal.
			if (c == '\'') {
				sb.append('\'');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Obtiene la adaptación del cliente; si no hay registros, obtiene la del cliente maestro.
	 */
	public Vector obtenerDatos(String sCodClieCash, String sClaseOrden, 
		int iCodBancoGbl, String iXtiAdaptaci) throws BbvaARQException {

		Vector vRespuesta = new Vector();
		StringBuffer sFiltro1 = new StringBuffer();

		try {
			
			// A null client code or order class fails on trim; the generic handler below rethrows
			// that through tipificarExcepcion.
			sFiltro1.append("(COD_CLIECASH = '").append(escaparLiteral(sCodClieCash.trim())).append("')");
			sFiltro1.append(" AND (COD_CLASEORD = '").append(escaparLiteral(sClaseOrden.trim())).append("')");
			sFiltro1.append(" AND (COD_BANCOGBL = ").append(iCodBancoGbl).append(")");
			// The adaptation argument is compared with XSN_ACTIVO and, unlike the codes above, is
			// not trimmed.
			sFiltro1.append(" AND (XSN_ACTIVO = '").append(escaparLiteral(iXtiAdaptaci)).append("')");
			sFiltro = sFiltro1.toString() ;
			vRespuesta = obtenerDatos();
			
			TLCLTrace.trace(32 , this.getClass().getName(), "obtenerDatos", "Entro a cambios Mejoras ACME - 2016", null);
			
			// Only a null result triggers the second query; an empty Vector is returned as it is.
			if (vRespuesta == null) {
				// sustituye el código de cliente del filtro por el del cliente maestro
				sFiltro1 = sFiltro1.replace(17,33,"0026008200000000");
				sFiltro = sFiltro1.toString();
				System.out.println(" **************** ACME - NO ENCUENTRA REGISTROS EN TABLA ADC Y CARGA CONFIGURACION DE CLIENTE MAESTRO TABLA ADC "); 
				vRespuesta = obtenerDatos();
			}
						
			return vRespuesta;
			
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos", exArq.getMessage(),exArq);
			throw exArq;
		} catch (Exception ex) {
						TLCLTrace.trace(8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos", ex.getMessage(),ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}
	
	/**
	 * Borra los registros del cliente cash en el banco global indicado.
	 */
	public Vector borrarDatosClieCash(String sCodClieCash, int iCodBancoGbl) throws BbvaARQException {
		
		TLCLTrace.trace(32 , this.getClass().getName(), "borrarDatosClieCash", "Entro a cambios Mejoras ACME - 2016", null);
		
		Vector vRespuesta = new Vector();
		StringBuffer sFiltro1 = new StringBuffer();

		try {
			
			sFiltro1.append("(COD_CLIECASH = '").append(escaparLiteral(sCodClieCash.trim())).append("')");
			// The filter sent to baja limits only client and global bank, not order class or
			// active flag.
			sFiltro1.append(" AND (COD_BANCOGBL = ").append(iCodBancoGbl).append(")");
			sFiltro = sFiltro1.toString() ;
			vRespuesta = baja();
			
			return vRespuesta;
			
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos", exArq.getMessage(),exArq);
			throw exArq;
		} catch (Exception ex) {
						TLCLTrace.trace(8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos", ex.getMessage(),ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

}
