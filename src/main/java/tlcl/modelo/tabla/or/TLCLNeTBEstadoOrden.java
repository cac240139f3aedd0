/*
 * Maintains the order-state table TTLBHESO. The constructor registers the column layout, then
 * insert, delete, update and filtered read each validate input or build an SQL condition and hand
 * off to the inherited database service. Delete, update and read store that condition in the
 * inherited sFiltro field, so each call replaces the previous filter. Insert, delete and update
 * reject an empty state code or audit flag by returning a vector holding only "KO", without
 * throwing.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfEstadoOrden;
import tlcl.utilidades.TLCLGnFecha;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBEstadoOrden extends TLCLSvBDconExcepcion {

	/**
	 * Row template passed to cargarObjetoClase so the inherited service knows which class carries
	 * this table's data.
	 */
	private TLCLNeInfEstadoOrden tlclNeInfEstadoOrden = new TLCLNeInfEstadoOrden();

	public TLCLNeTBEstadoOrden(String sUser) {

		super(sUser);
		// Runs right after super, so every instance has its columns registered before any query
		// method is called.
		formatoTabla();
	}

	public Vector alta(TLCLNeInfEstadoOrden infEstadoOrden)
			throws BbvaARQException {

		Vector resultado = new Vector();

		try {

			// Validation failures are reported in the result, not as exceptions: the caller gets a
			// one-element vector with "KO", and the reason is traced at level 8.
			if (infEstadoOrden.codEstaCash == null
					|| infEstadoOrden.codEstaCash.equals("")) {

				TLCLTrace.trace(8, this.getClass().getName(), "alta",
						"Clave vacia", null);
				resultado.add("KO");

				return resultado;
			}

			if (infEstadoOrden.esAuditable == null
					|| infEstadoOrden.esAuditable.equals("")) {

				TLCLTrace.trace(8, this.getClass().getName(), "alta",
						"campo esAuditable vacio", null);
				resultado.add("KO");

				return resultado;
			}

			resultado = super.alta(infEstadoOrden);
		} catch (BbvaARQException exArq) {

			// An architecture exception is stamped with this object as origin and rethrown as is;
			// any other exception is traced and converted by tipificarExcepcion.
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "alta",
					exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {

			TLCLTrace.trace(8, this.getClass().getName(), "alta",
					ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		return resultado;
	}

	public Vector baja(TLCLNeInfEstadoOrden infEstadoOrden)
			throws BbvaARQException {

		Vector resultado = new Vector();

		StringBuffer sFiltro1 = new StringBuffer();
		try {
			if (infEstadoOrden.codEstaCash == null
					|| infEstadoOrden.codEstaCash.equals("")) {
				TLCLTrace.trace(8, this.getClass().getName(), "baja",
						"Clave vacia", null);
				resultado.add("KO");

				return resultado;
			}
			if (infEstadoOrden.esAuditable==null||infEstadoOrden.esAuditable.equals("")){
				
				TLCLTrace.trace(8, this.getClass().getName(), "baja",
						"campo esAuditable vacio", null);
				resultado.add("KO");

				return resultado;
				
			}

			// The delete condition uses the key only; e.g. code AB'C becomes COD_ESTACASH =
			// 'AB''C'.
			sFiltro1.append("COD_ESTACASH = '" + escaparComillas(infEstadoOrden.codEstaCash)
					+ "'");
			sFiltro = sFiltro1.toString();
			// super.baja() takes no key, so the condition stored in sFiltro on the previous line
			// must be set first.
			resultado = super.baja();
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "baja",
					exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "baja",
					ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		return resultado;
	}

	public void formatoTabla() {

		cargarObjetoClase(tlclNeInfEstadoOrden);

		// COD_ESTACASH is the only column flagged true, and it is the column that baja and
		// modificar filter on; AUD_FMODIFIC is registered as a date.
		Texto("COD_ESTACASH", true);
		Texto("DES_ESTADO", false);
		Texto("XTI_ESTADOCV", false);
		Texto("XSN_ESTAUDIT", false);
		Fecha("AUD_FMODIFIC", false);
		Texto("AUD_USUARIO", false);
	}

	public Vector modificar(String sUsuario, TLCLNeInfEstadoOrden infEstadoOrden)
			throws BbvaARQException {

		Vector resultado = new Vector();
		StringBuffer sWhere = new StringBuffer();
		StringBuffer sModificacion = new StringBuffer();
		try {

			if ((infEstadoOrden.codEstaCash == null)
					|| (infEstadoOrden.codEstaCash.equals(""))) {

				TLCLTrace.trace(8, this.getClass().getName(),
						"modificar", "Clave vacia", null);
				resultado.add("KO");
				return resultado;
			}

			if (infEstadoOrden.esAuditable==null||infEstadoOrden.esAuditable.equals("")){

				TLCLTrace.trace(8, this.getClass().getName(), "modificar",
						"campo esAuditable vacio", null);
				resultado.add("KO");

				return resultado;

			}

			sWhere.append("COD_ESTACASH = '" + escaparComillas(infEstadoOrden.codEstaCash)
					+ "'");

			// Campos actualizables
			sModificacion.append("AUD_FMODIFIC = '"
					+ TLCLGnFecha.fechaActual() + "'");
			// The modification date and user are always written first, so the SET list is never
			// empty and each later field can start with a comma.
			sModificacion.append(", AUD_USUARIO = '" + escaparComillas(sUsuario) + "'");

			// A null or empty description or state type is left out, so the stored value stays;
			// e.g. desEstado "", tipoEstado "A", esAuditable "S" gives AUD_FMODIFIC = '...',
			// AUD_USUARIO = '...', XTI_ESTADOCV = 'A', XSN_ESTAUDIT = 'S'.
			if (infEstadoOrden.desEstado != null
					&& !infEstadoOrden.desEstado.equals(""))
				sModificacion.append(", DES_ESTADO = '"
						+ escaparComillas(infEstadoOrden.desEstado) + "'");

			if (infEstadoOrden.tipoEstado != null
					&& !infEstadoOrden.tipoEstado.equals("")) {

				sModificacion.append(", XTI_ESTADOCV = '"
						+ escaparComillas(infEstadoOrden.tipoEstado) + "'");
			}

			sModificacion.append(", XSN_ESTAUDIT = '"

					+ escaparComillas(infEstadoOrden.esAuditable) + "'");

			sFiltro = sWhere.toString();

			resultado = modificarConCondicionConInfo(sFiltro,
					sModificacion.toString());

		} catch (BbvaARQException exArq) {

			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "modificar",
					exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {

			TLCLTrace.trace(8, this.getClass().getName(), "modificar",
					ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		return resultado;
	}

	public String nombreTabla() {

		return "TTLBHESO";
	}

	public Vector obtenerDatos (Vector vDatos, String auditable)
			throws BbvaARQException {

		Vector vRespuesta = null;
		StringBuffer sWhere = new StringBuffer();

		// With values, the condition is an IN list on XTI_ESTADOCV, optionally ANDed with the
		// audit flag; e.g. [A, B] and S give XTI_ESTADOCV IN ( 'A', 'B' ) AND XSN_ESTAUDIT = 'S'.
		// Without values only the flag filters, and an empty flag leaves the condition empty.
		if (vDatos != null && !vDatos.isEmpty()) {

			sWhere.append("XTI_ESTADOCV IN ( ");

			for (int i = 0; i < vDatos.size(); i++) {

				if (i == 0) {

					sWhere.append("'").append(escaparComillas(vDatos.elementAt(i)))
							.append("'");

				} else {

					sWhere.append(", '").append(escaparComillas(vDatos.elementAt(i)))
							.append("'");

				}
			}

			sWhere.append(" )");

			// Only the empty string skips the audit filter; a null auditable does not equal "" and
			// becomes the text null through String.valueOf.
			if (!"".equals(auditable)) {

				sWhere.append(" AND XSN_ESTAUDIT = '").append(escaparComillas(auditable))
						.append("'");
			}

		} else {

			if (!"".equals(auditable)) {

				sWhere.append(" XSN_ESTAUDIT = '").append(escaparComillas(auditable)).append("'");
			}
		}

		sFiltro = sWhere.toString();

		try {
			// Rows come back ordered by state type, then state code.
			sOrden = "XTI_ESTADOCV, COD_ESTACASH";

			// Recuperamos los registros
			vRespuesta = obtenerDatos();
		} catch (BbvaARQException exArq) {

			// Se ha producido una excepcion que ya viene tipificada
			// de tipo conocido.
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),
					"obtenerDatos", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {

			TLCLTrace.trace(8, this.getClass().getName(),
					"obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		return vRespuesta;
	}

	/**
	 * Doubles each single quote so a value cannot close its SQL literal early; String.valueOf
	 * turns null into the text null and other elements into their toString form.
	 */
	private static String escaparComillas(Object valor) {

		return String.valueOf(valor).replaceAll("'", "''");
	}

}
