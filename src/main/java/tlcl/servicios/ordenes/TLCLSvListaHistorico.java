/*
 * Lists a client's sent files or orders under filters taken by position from an input vector, and
 * counts them with an SQL query built in this class. execute and executeConLimite both call
 * cargarDatosFijos first and then choose a path by vector size. A 12-element vector carries two
 * ordering fields and gets an AFP/DEV area flag derived from the order class. Any other size takes
 * a shorter query, and in executeConLimite that query uses a limit from index 12. Only execute
 * pre-counts the matches: above 5000 it narrows the dates to the last 45 days or returns an empty
 * vector. obtenerFicherosCount runs a COUNT over three joined tables.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import tlcl.modelo.inf.sm.TLCLNeInfContarFichOrdenes2FEnviados;
import tlcl.modelo.tabla.or.TLCLNeTBContarFichOrdenes2FEnviados;
import tlcl.modelo.tabla.or.TLCLNeTBFichOrdenes2FEnviados;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLGnFecha;
import tlcl.utilidades.TLCLTrace;

/**
 * TLCLSvListaHistorico
 * Se obtienen la lista de ficheros o ordenes enviadas filtradas en funcion
 * de los parametros seleccionados por el usuario
 */
public class TLCLSvListaHistorico extends TLCLSvServicioGenerico {

	/**
	 * Start of the count query; obtenerFicherosCount appends the table list and the WHERE clause
	 * after it.
	 */
	private String columnas_count =
		"select count(*) from ";

	/**
	 * <b>execute</b>
	 * Método heredado de TLCLSvServicioGenerico que obtiene los ficheros o ordenes enviados
	 * filtrados.
	 *
	 * @param vDatos Vector
	 * @return Vector
	 * @throws BbvaARQException
	 */
	public Vector execute(Vector vDatos) throws BbvaARQException {
		Vector vRespuesta = new Vector();
		// Area flag passed as the last argument of the 13-argument queries: AFP when the class is
		// CPA or CCA, otherwise DEV.
		String sDondeEstamos = "";

		try {
			cargarDatosFijos(vDatos);
			// Only a 12-element vector has the ordering fields at indices 9 and 10 and gets the
			// pre-count and the 45-day logic; any other size takes the plain query in the else
			// branch.
			if (vDatos.size() == 12) {
				// With no order class, the flag comes from the order-type list at index 6: for
				// example, a list holding TIN and CPA gives AFP, and a list holding only TIN gives
				// DEV. A null list throws NullPointerException, which the generic catch wraps.
				if (sClaseOrden == null) {
					Vector vTiposOrdenesAUX = (Vector) vDatos.elementAt(6);

					if ((vTiposOrdenesAUX.contains("CPA"))
						|| vTiposOrdenesAUX.contains("CCA")) {
						sDondeEstamos = "AFP";
					} else {
						sDondeEstamos = "DEV";
					}
				} else {

					if (sClaseOrden.equals("CPA") || sClaseOrden.equals("CCA")) {
						sDondeEstamos = "AFP";
					} else {
						sDondeEstamos = "DEV";
					}
				}

				// Inputs are positional: dates at 2 and 3, amount bounds at 4 and 5, order-type
				// and state lists at 6 and 7, order id at 8 and the ordering fields at 9 and 10.
				String fechaDesde = (String) vDatos.elementAt(2);
				String fechaHasta = (String) vDatos.elementAt(3);
				String importeDesde = (String) vDatos.elementAt(4);
				String importeHasta = (String) vDatos.elementAt(5);
				Vector tipoOrdenes = (Vector) vDatos.elementAt(6);
				Vector tipoEstados = (Vector) vDatos.elementAt(7);
				String idOrden = (String) vDatos.elementAt(8);
				String ordenacion1 = (String) vDatos.elementAt(9);
				String ordenacion2 = (String) vDatos.elementAt(10);

				Vector resultado = null;
				Vector resultado2 = null;

				// Antes de hacer nada se comprueba si tiene que, en caso de haber
				// mas de 5000 documentos, hacer una busqueda de 45 dias.
				TLCLNeTBContarFichOrdenes2FEnviados numOrdenesEnviados =
					new TLCLNeTBContarFichOrdenes2FEnviados(sCodigoCliente);

				// ok turns false when the match count stays too large or drops to zero after
				// narrowing; then nothing is added and an empty vector is returned.
				boolean ok = true;

				numOrdenesEnviados.setControlServicio(getControlServicio());
				// First count over the full requested range, with the same filters the list query
				// will use.
				resultado2 =
					numOrdenesEnviados.obtenerEnviados(
						sCodigoCliente,
						sClaseOrden,
						fechaDesde,
						fechaHasta,
						importeDesde,
						importeHasta,
						tipoOrdenes,
						tipoEstados,
						sUsuario,
						idOrden,
						ordenacion1,
						ordenacion2,
						sDondeEstamos);
				// The count result is expected as element 0; an empty vector throws, and the
				// generic catch wraps the exception.
				TLCLNeInfContarFichOrdenes2FEnviados tLCLNeInfContarFichOrdenes2FEnviados =
					(TLCLNeInfContarFichOrdenes2FEnviados) resultado2.get(0);

				String sEstados = ((String)vDatos.get(0)).substring(4,8);
				// Threshold for narrowing; exactly 5000 matches still goes ahead with the full
				// range.
				int num_dev = 5000;

				if (tLCLNeInfContarFichOrdenes2FEnviados.numDocumentos > num_dev) {
					// Si hay mas de 5000 se intenta limitar la busqueda a los ultimos 45 dias.
					TLCLGnFecha fecha = new TLCLGnFecha();
					// Lower bound of the narrowed window: 45 days before fechaHasta, computed by
					// TLCLGnFecha.restarDias.
					String fecha45 = TLCLGnFecha.restarDias(fechaHasta, 45);

					double diaDif = fecha.diasDif(fechaDesde, fechaHasta);

					// Narrowing only helps when the requested range is longer than 45 days; a
					// range of 45 days or fewer with over 5000 matches is refused at once.
					if (diaDif > 45) {
						// Second count with fecha45 as the lower date bound and every other filter
						// unchanged.
						resultado2 =
							numOrdenesEnviados.obtenerEnviados(
								sCodigoCliente,
								sClaseOrden,
								fecha45,
								fechaHasta,
								importeDesde,
								importeHasta,
								tipoOrdenes,
								tipoEstados,
								sUsuario,
								idOrden,
								ordenacion1,
								ordenacion2,
								sDondeEstamos);
						tLCLNeInfContarFichOrdenes2FEnviados =
							(TLCLNeInfContarFichOrdenes2FEnviados) resultado2.get(0);
						// Si tiene entre 1 y 5000 documentos continua.
						if (tLCLNeInfContarFichOrdenes2FEnviados.numDocumentos <= num_dev 
								&& tLCLNeInfContarFichOrdenes2FEnviados.numDocumentos >= 1) {
							// Example: 12000 matches over 90 days and 3000 in the last 45 days, so
							// the list query runs from fecha45. A count of 0 or 6000 in the last
							// 45 days sets ok to false instead.
							fechaDesde = fecha45;
						} else {
							ok = false;
						}
					} else {
						ok = false;
					}
				}

				// When ok is false the response stays empty, so callers get size 0 instead of a
				// nested result.
				if (ok) {
					TLCLNeTBFichOrdenes2FEnviados ordenesEnviados =
						new TLCLNeTBFichOrdenes2FEnviados(sCodigoCliente);
					ordenesEnviados.setControlServicio(getControlServicio());
					resultado =
						ordenesEnviados.obtenerEnviados(
							sCodigoCliente,
							sClaseOrden,
							fechaDesde,
							fechaHasta,
							importeDesde,
							importeHasta,
							tipoOrdenes,
							tipoEstados,
							sUsuario,
							idOrden,
							ordenacion1,
							ordenacion2,
							sDondeEstamos);
					// The list result is nested as the only element of the response.
					vRespuesta.addElement(resultado);
				}
			} else {
				// Shorter path: no ordering fields, no area flag and no pre-count, so the full
				// date range is queried whatever the number of matches.
				String fechaDesde = (String) vDatos.elementAt(2);
				String fechaHasta = (String) vDatos.elementAt(3);
				String importeDesde = (String) vDatos.elementAt(4);
				String importeHasta = (String) vDatos.elementAt(5);
				Vector tipoOrdenes = (Vector) vDatos.elementAt(6);
				Vector tipoEstados = (Vector) vDatos.elementAt(7);
				String idOrden = (String) vDatos.elementAt(8);

				TLCLNeTBFichOrdenes2FEnviados ordenesEnviados =
					new TLCLNeTBFichOrdenes2FEnviados(sCodigoCliente);

				ordenesEnviados.setControlServicio(getControlServicio());
				// Uses the 10-argument overload of obtenerEnviados.
				Vector resultado =
					ordenesEnviados.obtenerEnviados(
						sCodigoCliente,
						sClaseOrden,
						fechaDesde,
						fechaHasta,
						importeDesde,
						importeHasta,
						tipoOrdenes,
						tipoEstados,
						sUsuario,
						idOrden);
				vRespuesta.addElement(resultado);
			}

			return vRespuesta;
		} catch (BbvaARQException exARQ) {
			// Traced under the method name execute and rethrown unchanged.
			TLCLTrace.trace(
				8,
				"TLCLSvListaHistorico",
				"execute",
				exARQ.getMessage(),
				exARQ);
			throw exARQ;
		} catch (Exception ex) {
			TLCLTrace.trace(
				8,
				"TLCLSvListaHistorico",
				"execute",
				ex.getMessage(),
				ex);
			// Any other failure, such as a cast error or a bad index, is wrapped into a
			// BbvaARQException.
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**
	 * <b>executeConLimite</b>
	 * Obtiene los ficheros o ordenes enviados filtrados; sin criterios de
	 * ordenacion se aplica el limite recibido en los datos de entrada.
	 *
	 * @param vDatos Vector
	 * @return Vector
	 * @throws BbvaARQException
	 */
	public Vector executeConLimite(Vector vDatos) throws BbvaARQException {
		Vector vRespuesta = new Vector();
		String sDondeEstamos = "";

		try {
			cargarDatosFijos(vDatos);
			// Same 12-element path as execute but without the pre-count or the 45-day narrowing,
			// so the requested dates are always used.
			if (vDatos.size() == 12) {
				if (sClaseOrden == null) {
					Vector vTiposOrdenesAUX = (Vector) vDatos.elementAt(6);

					if ((vTiposOrdenesAUX.contains("CPA"))
							|| (vTiposOrdenesAUX.contains("CCA"))) {
						sDondeEstamos = "AFP";
					} else {
						sDondeEstamos = "DEV";
					}
				} else {

					if (sClaseOrden.equals("CPA") || sClaseOrden.equals("CCA")) {
						sDondeEstamos = "AFP";
					} else {
						sDondeEstamos = "DEV";
					}
				}

				String fechaDesde = (String) vDatos.elementAt(2);
				String fechaHasta = (String) vDatos.elementAt(3);
				String importeDesde = (String) vDatos.elementAt(4);
				String importeHasta = (String) vDatos.elementAt(5);
				Vector tipoOrdenes = (Vector) vDatos.elementAt(6);
				Vector tipoEstados = (Vector) vDatos.elementAt(7);
				String idOrden = (String) vDatos.elementAt(8);
				String ordenacion1 = (String) vDatos.elementAt(9);
				String ordenacion2 = (String) vDatos.elementAt(10);

				TLCLNeTBFichOrdenes2FEnviados ordenesEnviados =
					new TLCLNeTBFichOrdenes2FEnviados(sCodigoCliente);
				ordenesEnviados.setControlServicio(getControlServicio());
				Vector resultado = ordenesEnviados.obtenerEnviados(
					sCodigoCliente,
					sClaseOrden,
					fechaDesde,
					fechaHasta,
					importeDesde,
					importeHasta,
					tipoOrdenes,
					tipoEstados,
					sUsuario,
					idOrden,
					ordenacion1,
					ordenacion2,
					sDondeEstamos);
				vRespuesta.addElement(resultado);
			} else {
				// The limit string at index 12 goes to obtenerEnviadosLimite; a vector with fewer
				// than 13 elements throws ArrayIndexOutOfBoundsException, which the generic catch
				// wraps.
				String fechaDesde = (String) vDatos.elementAt(2);
				String fechaHasta = (String) vDatos.elementAt(3);
				String importeDesde = (String) vDatos.elementAt(4);
				String importeHasta = (String) vDatos.elementAt(5);
				Vector tipoOrdenes = (Vector) vDatos.elementAt(6);
				Vector tipoEstados = (Vector) vDatos.elementAt(7);
				String idOrden = (String) vDatos.elementAt(8);
				String limite = (String) vDatos.elementAt(12);

				TLCLNeTBFichOrdenes2FEnviados ordenesEnviados =
					new TLCLNeTBFichOrdenes2FEnviados(sCodigoCliente);

				ordenesEnviados.setControlServicio(getControlServicio());
				Vector resultado = ordenesEnviados.obtenerEnviadosLimite(
					sCodigoCliente,
					sClaseOrden,
					fechaDesde,
					fechaHasta,
					importeDesde,
					importeHasta,
					tipoOrdenes,
					tipoEstados,
					sUsuario,
					idOrden,
					limite);
				vRespuesta.addElement(resultado);
			}

			return vRespuesta;
		} catch (BbvaARQException exARQ) {
			// Also traced under the method name execute, so both entry points share one label in
			// the trace.
			TLCLTrace.trace(
					8,
					"TLCLSvListaHistorico",
					"execute",
					exARQ.getMessage(),
					exARQ);
			throw exARQ;
		} catch (Exception ex) {
			TLCLTrace.trace(
					8,
					"TLCLSvListaHistorico",
					"execute",
					ex.getMessage(),
					ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**
	 * <b>obtenerFicherosCount</b>
	 * Cuenta los ficheros o ordenes enviados filtrados.
	 *
	 * @param vDatos Vector
	 * @return Double
	 * @throws BbvaARQException
	 */
	public Double obtenerFicherosCount(Vector vDatos) throws BbvaARQException {

		Vector vRespuesta = new Vector();
		Double numRegistros = new Double(0);
		try {
			// Unlike the other methods, this one does not call cargarDatosFijos and reads the
			// client and class directly from indices 0 and 1; codCliente must be non-null because
			// trim is called on it.
			String codCliente = (String) vDatos.elementAt(0);
			String claseOrden = (String) vDatos.elementAt(1);
			String fechaDesde = (String) vDatos.elementAt(2);
			String fechaHasta = (String) vDatos.elementAt(3);
			String importeDesde = (String) vDatos.elementAt(4);
			String importeHasta = (String) vDatos.elementAt(5);
			Vector tipoOrdenes = (Vector) vDatos.elementAt(6);
			Vector tipoEstados = (Vector) vDatos.elementAt(7);
			String idOrden = (String) vDatos.elementAt(8);

			// Valores de los filtros, en el orden de los parametros de la consulta
			Vector parametros = new Vector();
			// parametros holds one value per placeholder in the order they are appended, so the
			// binding loop can number them i + 1.
			StringBuffer sql = new StringBuffer();
			sql.append(columnas_count);

			// The three tables are joined through conditions in the WHERE clause, which are
			// appended at the end.
			sql.append("TTLBHCAB, " + "TTLBHORO, " + "TTLBHCOR " + "where ");
			sql.append("TTLBHCAB.COD_CLIECASH = ?");
			parametros.addElement(codCliente.trim());

			// A null filter is simply left out, so a null date or amount bound means no bound on
			// that side.
			if (fechaDesde != null) {
				sql.append(" and TTLBHCAB.FEC_PROCESCA >= ? ");
				parametros.addElement(fechaDesde);
			}
			if (fechaHasta != null) {
				sql.append(" and TTLBHCAB.FEC_PROCESCA <= ? ");
				parametros.addElement(fechaHasta);
			}
			if (importeDesde != null) {
				sql.append(" and TTLBHCAB.QTY_TOTIMPOR >= ? ");
				// Amount bounds are bound as BigDecimal so the comparison is numeric; a
				// non-numeric string throws NumberFormatException, which the catch wraps.
				parametros.addElement(new BigDecimal(importeDesde.trim()));
			}
			if (importeHasta != null) {
				sql.append(" and TTLBHCAB.QTY_TOTIMPOR <= ? ");
				parametros.addElement(new BigDecimal(importeHasta.trim()));
			}
			// Builds an IN list with one placeholder per state, so three states give three
			// placeholders and three parameters; a null or empty list adds no condition.
			if (tipoEstados != null && tipoEstados.size() > 0) {
				String aux = (String) tipoEstados.elementAt(0);
				sql.append(" and TTLBHCAB.COD_ESTACASH IN (? ");
				parametros.addElement(aux);
				for (int i = 1; i < tipoEstados.size(); i++) {
					String tipoEstado = (String) tipoEstados.elementAt(i);
					sql.append(" ,?");
					parametros.addElement(tipoEstado);
				}
				sql.append(")");
			}

			if (tipoOrdenes != null && tipoOrdenes.size() > 0) {
				String aux = (String) tipoOrdenes.elementAt(0);
				sql.append("and TTLBHCAB.COD_CLASEORD IN (?");
				parametros.addElement(aux);

				for (int i = 1; i < tipoOrdenes.size(); i++) {
					String tipoOrden = (String) tipoOrdenes.elementAt(i);
					sql.append(" ,?");
					parametros.addElement(tipoOrden);
				}
				sql.append(")");
			}
			// TINC and TINT both match class TIN and filter XSN_FORMPAGO on the fourth character,
			// so TINT binds T; any other non-blank class is matched exactly after trimming.
			if (claseOrden != null && !claseOrden.trim().equals("")) {
				if (claseOrden.equals("TINC") || claseOrden.equals("TINT")) {
					sql.append(" AND TTLBHCAB.COD_CLASEORD = 'TIN'");
					sql.append(" AND TTLBHCAB.XSN_FORMPAGO = ?");
					parametros.addElement(claseOrden.substring(3, 4));
				} else {
					sql.append(" AND TTLBHCAB.COD_CLASEORD = ?");
					parametros.addElement(claseOrden.trim());
				}
			}
			if (idOrden != null) {
				sql.append(" AND TTLBHCAB.COD_IDORDEN = ?");
				parametros.addElement(idOrden);
			}
			// Only TTLBHCOR rows with COD_CABECORI 0 are counted. They are joined to TTLBHCAB on
			// order id, client and class, and to TTLBHORO on client, order id, COD_CABECORI and
			// class.
			sql.append(" AND TTLBHCOR.COD_CABECORI = 0");
			sql.append(" AND TTLBHCOR.COD_IDORDEN = TTLBHCAB.COD_IDORDEN");
			sql.append(" AND TTLBHCOR.COD_CLIECASH = TTLBHCAB.COD_CLIECASH");
			sql.append(" AND TTLBHCOR.COD_CLASEORD = TTLBHCAB.COD_CLASEORD");
			sql.append(" AND TTLBHCOR.COD_CLIECASH = TTLBHORO.COD_CLIECASH");
			sql.append(" AND TTLBHCOR.COD_IDORDEN = TTLBHORO.COD_IDORDEN");
			sql.append(" AND TTLBHCOR.COD_CABECORI = TTLBHORO.COD_CABECORI");
			sql.append(" AND TTLBHCOR.COD_CLASEORD = TTLBHORO.COD_CLASEORD");

			setControlServicio(getControlServicio());
			// The connection belongs to the control service; only the statement and the result set
			// are closed here.
			Connection con = getControlServicio().getConexionBD();
			PreparedStatement stm = con.prepareStatement(sql.toString());
			// JDBC placeholders start at 1, hence i + 1; BigDecimal values go through
			// setBigDecimal and all others are bound as strings.
			for (int i = 0; i < parametros.size(); i++) {
				Object parametro = parametros.elementAt(i);
				if (parametro instanceof BigDecimal) {
					stm.setBigDecimal(i + 1, (BigDecimal) parametro);
				} else {
					stm.setString(i + 1, (String) parametro);
				}
			}
			ResultSet rs = stm.executeQuery();
			// COUNT(*) returns exactly one row, so a single next() reaches it and column 1 holds
			// the count.
			rs.next();
			numRegistros = new Double(rs.getDouble(1));
			rs.close();
			stm.close();
		} catch (Exception ex) {
			// Every failure, SQL errors included, is traced here and passed through
			// tipificarExcepcion; no separate catch rethrows BbvaARQException unchanged.
			TLCLTrace.trace(
				8,
				"TLCLSvListaHistorico",
				"obtenerFicherosCount",
				ex.getMessage(),
				ex);

			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		return numRegistros;
	}

}
