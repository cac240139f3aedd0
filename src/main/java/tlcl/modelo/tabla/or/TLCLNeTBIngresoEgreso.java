/*
 * Runs filtered queries, inserts and filtered baja calls against the TTLCLIEG table of income and
 * expense movements, keyed by cash client, order class and contract. Each query method writes a
 * WHERE condition into the inherited sFiltro field and then calls the inherited no-argument
 * obtenerDatos or baja, so the filter must be set right before that call, and it stays on the
 * instance afterwards. Text values pass through literal before being embedded. formatoTabla maps
 * the columns onto a TLCLNeInfIngresoEgreso record. BbvaARQException is traced and rethrown, while
 * any other exception is converted with tipificarExcepcion.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfIngresoEgreso;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBIngresoEgreso extends TLCLSvBDconExcepcion {

	protected TLCLNeInfIngresoEgreso tLCLNeInfIngresoEgreso;
	/**
	 * SQLSTATE of a unique-key violation; insertarDatos treats an insert that fails with it as a
	 * success.
	 */
	private String sESTADO_CLAVE_DUPLICADA = "23505";

	public TLCLNeTBIngresoEgreso(String sUser) {
		super(sUser);
		// The record must exist before formatoTabla runs, because formatoTabla hands it to
		// cargarObjetoClase.
		tLCLNeInfIngresoEgreso = new TLCLNeInfIngresoEgreso();
		formatoTabla();
	}

	/**
	 * Restricts baja to one client, order class and contract within the calendar month of the
	 * record's fecha. The parameter shadows the field, so the argument is used, not the record
	 * built in the constructor.
	 */
	public Vector bajaPorFecha(TLCLNeInfIngresoEgreso tLCLNeInfIngresoEgreso) throws BbvaARQException {
		Vector vRespuesta = null;
		StringBuffer sWhere = new StringBuffer();
		// With the yyyy-MM-dd pattern, characters 0 to 3 are the year and characters 5 and 6 are
		// the month with a leading zero, so month text 03 is embedded as MONTH(FEC_FECHA) = 03.
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		Date fechaDate = tLCLNeInfIngresoEgreso.fecha;
		String fecha = f.format(fechaDate).trim();
		String anio = fecha.substring(0,4);
		String mes = fecha.substring(5,7);

		// These steps run outside the try, so a null fecha or codContrato surfaces as a
		// NullPointerException rather than as a BbvaARQException.
		sWhere.append("COD_CLIECASH = '").append(literal(tLCLNeInfIngresoEgreso.codCliente)).append("'");
		sWhere.append(" AND COD_CLASEORD = '").append(literal(tLCLNeInfIngresoEgreso.clasOrden)).append("'");
		sWhere.append(" AND DES_ASUNACCE  = '").append(literal(tLCLNeInfIngresoEgreso.codContrato.trim())).append("'");
		sWhere.append(" AND MONTH(FEC_FECHA) = ").append(mes.trim());
		sWhere.append(" AND YEAR(FEC_FECHA) = ").append(anio.trim());
		sFiltro = sWhere.toString();

		try {
			vRespuesta = baja();
			return vRespuesta;
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),
			                "bajaCabeceraOrden", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "bajaCabeceraOrden", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**
	 * Binds the record object first, then declares each TTLCLIEG column with its type (text,
	 * integer, date or big decimal) and a flag.
	 */
	public void formatoTabla() {
		cargarObjetoClase(tLCLNeInfIngresoEgreso);

		Texto("COD_CLIECASH", true);
		Texto("COD_CLASEORD", true);
		Texto("DES_ASUNACCE", true);
		Entero("QNU_MOVIMIEN", true);
		Fecha("FEC_FECHA", true);
		Texto("DES_INGRE", true);
		DecimalGrande("IMP_INGRESO", true);
		DecimalGrande("IMP_EGRESO", false);
		DecimalGrande("IMP_SUBTOT", true);
		DecimalGrande("IMP_TOTALES", false);
		Fecha("AUD_FMODIFIC", false);
		Texto("AUD_USUARIO", false);

	}

	/**
	 * Inserts one record through the inherited alta and returns the vector alta gives back. If
	 * alta fails with a BbvaARQException wrapping a SQLException of state 23505, the row already
	 * exists, and a new vector holding only "OK" is returned, so a repeated insert of the same key
	 * still succeeds. Any other failure is traced and rethrown.
	 */
	public Vector insertarDatos(TLCLNeInfIngresoEgreso tLCLNeInfIngresoEgreso) throws BbvaException{
		Vector vRespuesta = new Vector();
		try {
			vRespuesta = super.alta(tLCLNeInfIngresoEgreso);
		} catch (BbvaARQException arqException) {
			Exception exception = (Exception) arqException.getException();
			if  (exception instanceof SQLException) {
				SQLException sqlException = (SQLException) exception;
				String sEstado =  sqlException.getSQLState();
				if (sEstado.equals(this.sESTADO_CLAVE_DUPLICADA)) {
					vRespuesta.add("OK");
					return vRespuesta;
				}
			}
			arqException.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),
			                "obtenerDatos", arqException.getMessage(), arqException);
			throw arqException;
		}
		return vRespuesta;
	}

	public String nombreTabla() {
		return "TTLCLIEG";
	}

	/**
	 * Escapes a value for a single-quoted SQL literal by doubling every apostrophe, so a'b becomes
	 * a''b; null is returned as null.
	 */
	private static String literal(String valor) {
		if (valor == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < valor.length(); i++) {
			char c = valor.charAt(i);
			if (c == '\'') {
				sb.append('\'');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Filters by trimmed client and order class. The contract condition is added only when
	 * comercio is non-blank, so an empty comercio returns rows for every contract. A null argument
	 * throws NullPointerException inside the try, and tipificarExcepcion converts it.
	 */
	public Vector obtenerDatos(String cod_ClienteCash, String claseOrden, String comercio) throws BbvaARQException {
		Vector vRespuesta = null;
		try {
			this.sFiltro = (new StringBuffer("COD_CLIECASH = '")).append(literal(cod_ClienteCash.trim())).append("'").toString();
			this.sFiltro = this.sFiltro + (new StringBuffer(" AND COD_CLASEORD ='")).append(literal(claseOrden.trim())).append("'").toString();
			if (!comercio.trim().equals("")) {
			this.sFiltro = this.sFiltro + (new StringBuffer(" AND DES_ASUNACCE =" + "'")).append(literal(comercio.trim())).append("'").toString();
			}

			vRespuesta = obtenerDatos();
			return vRespuesta;
		} catch (BbvaARQException exARQ) {
			exARQ.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),
			                "obtenerDatos", exARQ.getMessage(), exARQ);
			throw exARQ;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**
	 * Narrows the filter to one contract and month. Because mes and anio go through
	 * Integer.parseInt, " 3 " yields MONTH(FEC_FECHA) = 3, and non-numeric text raises
	 * NumberFormatException, which tipificarExcepcion converts.
	 */
	public Vector obtenerDatos(String sCodClieCash, String sClaseOrden, String contrato, String mes, String anio) throws BbvaARQException {
		Vector vRespuesta = new Vector();

		try {
			sFiltro = (new StringBuffer("COD_CLIECASH = '")).append(literal(sCodClieCash.trim())).append("'").toString();
			sFiltro = sFiltro + (new StringBuffer(" AND COD_CLASEORD ='")).append(literal(sClaseOrden.trim())).append("'").toString();
			sFiltro = sFiltro + (new StringBuffer(" AND DES_ASUNACCE =" + "'")).append(literal(contrato.trim())).append("'").toString();
			sFiltro = sFiltro + (new StringBuffer(" AND MONTH(FEC_FECHA) = ")).append(Integer.parseInt(mes.trim())).toString();
			sFiltro = sFiltro + (new StringBuffer(" AND YEAR(FEC_FECHA) = ")).append(Integer.parseInt(anio.trim())).toString();
			vRespuesta = obtenerDatos();
			return vRespuesta;
		} catch (BbvaARQException ex) {
			ex.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),
			                "obtenerDatos", "Se ha producido un error de arquitectura.", ex);
			throw ex;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "execute", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**
	 * Takes the month and year conditions from the text of the record's fecha by fixed character
	 * positions, whereas bajaPorFecha formats the date first.
	 */
	public Vector obtenerDatos(TLCLNeInfIngresoEgreso tLCLNeInfIngresoEgreso) throws BbvaARQException {
		Vector vRespuesta = null;
		try {
			this.sFiltro = (new StringBuffer("COD_CLIECASH = '")).append(literal(tLCLNeInfIngresoEgreso.codCliente)).append("'").toString();
			this.sFiltro = this.sFiltro + (new StringBuffer(" AND COD_CLASEORD ='")).append(literal(tLCLNeInfIngresoEgreso.clasOrden)).append("'").toString();
			this.sFiltro = this.sFiltro + (new StringBuffer(" AND DES_ASUNACCE  = '")).append(literal(tLCLNeInfIngresoEgreso.codContrato.trim())).append("'").toString();
			this.sFiltro = this.sFiltro + (new StringBuffer(" AND MONTH(FEC_FECHA) = ")).append(tLCLNeInfIngresoEgreso.fecha.toString().substring(5,7)).toString();
			this.sFiltro = this.sFiltro + (new StringBuffer(" AND YEAR(FEC_FECHA) = ")).append(tLCLNeInfIngresoEgreso.fecha.toString().substring(0,4)).toString();

			vRespuesta = obtenerDatos();
			return vRespuesta;
		} catch (BbvaARQException exARQ) {
			exARQ.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),
			                "obtenerDatos", exARQ.getMessage(), exARQ);
			throw exARQ;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**
	 * Computes the next movement number for a client, order class and contract. Rows are ordered
	 * by QNU_MOVIMIEN, and the last row's incremental plus one is returned as text, so 7 gives
	 * "8". When the query yields null, "0" is returned instead.
	 */
	public Vector obtenerIndice(TLCLNeInfIngresoEgreso tLCLNeInfIngresoEgreso) throws BbvaARQException {
		Vector vRespuesta = new Vector();
		TLCLNeInfIngresoEgreso inf;
		Vector vConsulta = null;

		try {
			this.sFiltro = (new StringBuffer("COD_CLIECASH = '")).append(literal(tLCLNeInfIngresoEgreso.codCliente)).append("'").toString();
			this.sFiltro = this.sFiltro + (new StringBuffer(" AND COD_CLASEORD ='")).append(literal(tLCLNeInfIngresoEgreso.clasOrden)).append("'").toString();
			this.sFiltro = this.sFiltro + (new StringBuffer(" AND DES_ASUNACCE ='")).append(literal(tLCLNeInfIngresoEgreso.codContrato)).append("'").toString();

			// sOrden is not reset afterwards, so later queries on this instance keep this
			// ordering.
			sOrden = "QNU_MOVIMIEN";
			vConsulta = obtenerDatos();
			if (vConsulta == null) {
				vRespuesta.add("0");
			} else {
				inf = (TLCLNeInfIngresoEgreso) vConsulta.lastElement();
				vRespuesta.add(Integer.toString(inf.incremental + 1));
			}
			return vRespuesta;
		} catch (BbvaARQException exARQ) {
			exARQ.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),
			                "obtenerDatos", exARQ.getMessage(), exARQ);
			throw exARQ;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}
}
