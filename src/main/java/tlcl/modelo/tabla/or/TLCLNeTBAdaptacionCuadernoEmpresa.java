package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfAdaptacionCuadernoEmpresa;
import tlcl.utilidades.TLCLTrace;

/**
 * Proposito: Accesar a la tabla de Adaptación de Cuaderno de Empresa (TTLCLADC).
 */

public class TLCLNeTBAdaptacionCuadernoEmpresa extends TLCLSvBDconExcepcion {

	/** Información de la clase */
	private TLCLNeInfAdaptacionCuadernoEmpresa tlclNeInfAdaptacionCuadernoEmpresa = new TLCLNeInfAdaptacionCuadernoEmpresa();

	/**
	 * Constructor.
	 * 
	 * @param sUser
	 *            Usuario.
	 */
	public TLCLNeTBAdaptacionCuadernoEmpresa(String sUser) {
		super(sUser);
		formatoTabla();
	}

	/**
	 * Actualiza el indicador activo del cuaderno de empresa
	 * 
	 * @param sCodigoCliente
	 * @param sClaseOrden
	 * @param sCodBancoGbl
	 * @param xtiAdaptaci
	 * @param xsnActivo
	 * @return Vector con el resultado de la operación
	 * @throws BbvaARQException
	 */
	public Vector actualizarIndicadorActivo(String sCodigoCliente, String sClaseOrden, int sCodBancoGbl, int xtiAdaptaci, String xsnActivo) throws BbvaARQException {
		Vector vRespuesta = null;
		StringBuffer sWhere = new StringBuffer();
		StringBuffer sModificacion = new StringBuffer();
		try {
			// Key values are trimmed and have single quotes doubled before they go into the SQL
			// literal. A null code throws NullPointerException here, which the generic catch turns
			// into a BbvaARQException.
			sWhere.append("(TTLCLADC.COD_CLIECASH = '").append(escaparComillas(sCodigoCliente.trim())).append("'");
			sWhere.append(" AND TTLCLADC.COD_CLASEORD = '").append(escaparComillas(sClaseOrden.trim())).append("'");
			// The numeric keys are appended without quotes, so the filter matches on the full
			// four-part key.
			sWhere.append(" AND TTLCLADC.COD_BANCOGBL = ").append(sCodBancoGbl);
			sWhere.append(" AND TTLCLADC.COD_ADAPTACI = ").append(xtiAdaptaci).append(")");
			sModificacion.append("TTLCLADC.XSN_ACTIVO = '").append(escaparComillas(xsnActivo)).append("'");
			// The filter is stored in the inherited sFiltro field, so it stays set on this
			// instance after the call.
			sFiltro = sWhere.toString();
			vRespuesta = modificarConCondicion(sFiltro, sModificacion.toString());
			return vRespuesta;
		} catch (BbvaARQException exArq) {
			// The exception is tagged with this table object as origin before it is logged and
			// rethrown unchanged.
			exArq.setOrigen(this);
			TLCLTrace.trace(8, "TLCLNeTBAdaptacionCuadernoEmpresa", "actualizarIndicadorActivo", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBAdaptacionCuadernoEmpresa", "actualizarIndicadorActivo", ex.getMessage(), ex);
			// Any other exception is logged and then converted into a BbvaARQException for
			// callers.
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**
	 * Proposito: Dar de alta un registro en la Tabla de Adaptación de Cuaderno de Empresa.
	 * 
	 * @param infAdaptacionCuadernoEmpresa
	 *            Informacion de Adptación de Cuaderno de Empresa
	 * @return Vector con el resultado de la operación
	 * @throws BbvaARQException
	 */

	public Vector alta(TLCLNeInfAdaptacionCuadernoEmpresa infAdaptacionCuadernoEmpresa) throws BbvaARQException {
		Vector vRespuesta = null;
		try {
			// The two text key fields must be non-null and non-empty. Otherwise the method logs
			// "Clave vacia" and returns null without touching the table.
			if (infAdaptacionCuadernoEmpresa.codClieCash == null || infAdaptacionCuadernoEmpresa.codClieCash.equals("") || infAdaptacionCuadernoEmpresa.codClaseOrd == null
					|| infAdaptacionCuadernoEmpresa.codClaseOrd.equals("")) {
				BbvaARQException exArq = null;
				// The exception passed to the trace is always null here. The trace only carries
				// the message.
				TLCLTrace.trace(8, "TLCLNeTBAdaptacionCuadernoEmpresa", "alta", "Clave vacia", exArq);
				return vRespuesta;
			} else {
				// The record passes to the inherited insert only after both text keys are present.
				vRespuesta = super.alta(infAdaptacionCuadernoEmpresa);
				return vRespuesta;
			}
		} catch (BbvaARQException arqEx) {
			arqEx.setOrigen(this);
			TLCLTrace.trace(8, "TLCLNeTBAdaptacionCuadernoEmpresa", "alta", arqEx.getMessage(), arqEx);
			throw arqEx;
		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBAdaptacionCuadernoEmpresa", "alta", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**
	 * Proposito: Eliminar un registro en la Tabla de Adaptación de Cuaderno de Empresa.
	 * 
	 * @param infAdaptacionCuadernoEmpresa
	 *            Informacion de Adptación de Cuaderno de Empresa
	 * @return Vector con el resultado de la operación
	 * @throws BbvaARQException
	 */

	public Vector baja(TLCLNeInfAdaptacionCuadernoEmpresa infAdaptacionCuadernoEmpresa) throws BbvaARQException {
		Vector vRespuesta = null;
		StringBuffer sWhere = new StringBuffer();

		// Both text keys are checked in a nested way. A missing client code or order class each
		// ends in the same "Clave vacia" trace and a null return.
		if (infAdaptacionCuadernoEmpresa.codClieCash != null && !infAdaptacionCuadernoEmpresa.codClieCash.equals("")) {
			// The sFiltro set here is the condition the inherited no-argument baja() applies. It
			// must be assigned before that call.
			sWhere.append("COD_CLIECASH = '").append(escaparComillas(infAdaptacionCuadernoEmpresa.codClieCash.trim())).append("'");
			if (infAdaptacionCuadernoEmpresa.codClaseOrd != null && !infAdaptacionCuadernoEmpresa.codClaseOrd.equals("")) {
				sWhere.append(" AND COD_CLASEORD = '").append(escaparComillas(infAdaptacionCuadernoEmpresa.codClaseOrd.trim())).append("'");
				// The bank and adaptation codes are appended as numbers. They are not checked, so
				// a default value still becomes part of the key.
				sWhere.append(" AND COD_BANCOGBL = ").append(infAdaptacionCuadernoEmpresa.codBancoGbl);
				sWhere.append(" AND COD_ADAPTACI = ").append(infAdaptacionCuadernoEmpresa.xtiAdaptaci);
				sFiltro = sWhere.toString();
				try {
					vRespuesta = super.baja();
					return vRespuesta;
				} catch (BbvaARQException arqEx) {
					arqEx.setOrigen(this);
					TLCLTrace.trace(8, "TLCLNeTBAdaptacionCuadernoEmpresa", "baja", arqEx.getMessage(), arqEx);
					throw arqEx;
				} catch (Exception ex) {
					TLCLTrace.trace(8, "TLCLNeTBAdaptacionCuadernoEmpresa", "baja", ex.getMessage(), ex);
					throw BbvaARQException.tipificarExcepcion(null, ex);
				}
			} else {
				BbvaARQException exArq = null;
				TLCLTrace.trace(8, "TLCLNeTBAdaptacionCuadernoEmpresa", "baja", "Clave vacia", exArq);
				return vRespuesta;
			}
		} else {
			BbvaARQException exArq = null;
			TLCLTrace.trace(8, "TLCLNeTBAdaptacionCuadernoEmpresa", "baja", "Clave vacia", exArq);
			return vRespuesta;
		}
	}

	/**
	 * Proposito: Obtener nombre de la tabla de Adaptación de Cuaderno de Empresa.
	 * 
	 * @return Nombre de la Tabla
	 */
	public String nombreTabla() {
		return "TTLCLADC";
	}

	/**
	 * Duplica las comillas simples de un valor para usarlo dentro de un literal SQL.
	 */
	private static String escaparComillas(String sValor) {
		// Null passes through unchanged. For example, O'Neil becomes O''Neil.
		return sValor == null ? null : sValor.replace("'", "''");
	}

	/**
	 * Inicilización los campos de la tabla de Adaptación de Cuaderno de Empresa.
	 */
	public void formatoTabla() {
		// The info object must be loaded before the columns are declared. The boolean marks the
		// four key columns (client, order class, bank, adaptation) as true.
		cargarObjetoClase(tlclNeInfAdaptacionCuadernoEmpresa);

		Texto("TTLCLADC.COD_CLIECASH", true);
		Texto("TTLCLADC.COD_CLASEORD", true);
		Entero("TTLCLADC.COD_BANCOGBL", true);
		Entero("TTLCLADC.COD_ADAPTACI", true);
		Texto("TTLCLADC.XSN_ACTIVO", false);
		Fecha("TTLCLADC.AUD_FMODIFIC", false);
		Texto("TTLCLADC.AUD_USUARIO", false);

	}

	/**
	 * Proposito: Actualizar el campo XSN_ACTIVO un registro en la Tabla de Adaptación de Cuaderno de Empresa.
	 * 
	 * @param infAdaptacionCuadernoEmpresa
	 *            Informacion de Adptación de Cuaderno de Empresa
	 * @return Vector con el resultado de la operación
	 * @throws BbvaARQException
	 */
	public Vector modificarIndicadorActivo(TLCLNeInfAdaptacionCuadernoEmpresa infAdaptacionCuadernoEmpresa) throws BbvaARQException {

		Vector vRespuesta = null;

		StringBuffer sFiltro1 = new StringBuffer();
		StringBuffer sModificacion = new StringBuffer();

		// Both text keys must be non-null and non-empty. Otherwise the method logs "Clave vacia"
		// and returns null.
		if (infAdaptacionCuadernoEmpresa.codClieCash != null && !infAdaptacionCuadernoEmpresa.codClieCash.equals("") && infAdaptacionCuadernoEmpresa.codClaseOrd != null
				&& !infAdaptacionCuadernoEmpresa.codClaseOrd.equals("")) {

			// The key values are not trimmed here, unlike in actualizarIndicadorActivo.
			// Surrounding spaces stay part of the compared literal.
			sFiltro1.append("(TTLCLADC.COD_CLIECASH = '").append(escaparComillas(infAdaptacionCuadernoEmpresa.codClieCash)).append("'");
			sFiltro1.append(" AND TTLCLADC.COD_CLASEORD = '").append(escaparComillas(infAdaptacionCuadernoEmpresa.codClaseOrd)).append("'");
			sFiltro1.append(" AND TTLCLADC.COD_BANCOGBL = ").append(infAdaptacionCuadernoEmpresa.codBancoGbl);
			sFiltro1.append(" AND TTLCLADC.COD_ADAPTACI = ").append(infAdaptacionCuadernoEmpresa.xtiAdaptaci).append(")");
			sFiltro = sFiltro1.toString();

			// Only XSN_ACTIVO is changed. The rows to update are chosen by the filter built from
			// the full key.
			sModificacion.append("TTLCLADC.XSN_ACTIVO = '").append(escaparComillas(infAdaptacionCuadernoEmpresa.xsnActivo)).append("'");

			try {
				vRespuesta = modificarConCondicion(sFiltro, sModificacion.toString());
				return vRespuesta;
			} catch (BbvaARQException exArq) {
				exArq.setOrigen(this);
				TLCLTrace.trace(8, "TLCLNeTBAdaptacionCuadernoEmpresa", "modificarIndicadorActivo", exArq.getMessage(), exArq);
				throw exArq;
			} catch (Exception ex) {
				TLCLTrace.trace(8, "TLCLNeTBAdaptacionCuadernoEmpresa", "modificarIndicadorActivo", ex.getMessage(), ex);
				throw BbvaARQException.tipificarExcepcion(null, ex);
			}

		} else {
			BbvaARQException exArq = null;
			TLCLTrace.trace(8, "TLCLNeTBAdaptacionCuadernoEmpresa", "modificarIndicadorActivo", "Clave vacia", exArq);
			return vRespuesta;
		}

	}

}
