/*
 * Exercises TLCLSvListaHistorico, wired through setControlServicio, over a header, an origin and
 * an orderer row written for each order. The search input is a twelve-item positional Vector from
 * busqueda, and the rows arrive as TLCLNeInfFicherosHistorico in a Vector at position 0. The tests
 * cover period, state and class filtering, the two sort keys, the narrowing above 5000 documents,
 * and agreement between obtenerFicherosCount and the listing for TINC.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static tlcl.servicios.ordenes.DatosHistorico.cabecera;
import static tlcl.servicios.ordenes.DatosHistorico.ordenante;
import static tlcl.servicios.ordenes.DatosHistorico.origen;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfFicherosHistorico;

/**
 * The search of sent files and orders (TTLBHCAB with TTLBHCOR and TTLBHORO) by dates, amounts,
 * classes and states; over 5000 documents it narrows to the last 45 days.
 */
class TLCLSvListaHistoricoTest extends PruebaBD {

	/**
	 * Client used by every test; rows of CLIENTE002 only serve to be left out.
	 */
	private static final String CLI = "CLIENTE001";

	private TLCLSvListaHistorico servicio() {
		TLCLSvListaHistorico s = new TLCLSvListaHistorico();
		s.setControlServicio(cs);
		return s;
	}

	/**
	 * The orderer row gives each order the description "Empresa" plus its id, as the first test
	 * checks.
	 */
	private void orden(String cli, String clase, String id, String estado, String fecha, String importe, int banco) throws Exception {
		sql(cabecera(cli, clase, id, estado, fecha, "EUR", importe), origen(cli, clase, id, 0, banco), ordenante(cli, clase, id, 0));
	}

	/**
	 * Slots: client, class, from, to, two nulls, an empty Vector, the states 004 and 006, a null,
	 * sort key 1, sort key 2 and user.
	 */
	private static Vector busqueda(String clase, String desde, String hasta, String orden1, String orden2) {
		return new Vector(Arrays.asList(CLI, clase, desde, hasta, null, null, new Vector(), new Vector(Arrays.asList("004", "006")),
				null, orden1, orden2, "usu1"));
	}

	@Test
	void listaLasOrdenesEnviadasDelPeriodoEnElOrdenPedido() throws Exception {
		orden(CLI, "NOM", "O1", "004", "20240305", "100", 182);
		orden(CLI, "NOM", "O2", "006", "20240310", "300", 182);
		orden(CLI, "NOM", "O3", "004", "20240320", "200", 182);
		orden(CLI, "NOM", "O4", "001", "20240320", "900", 182);
		orden(CLI, "NOM", "O5", "004", "20240420", "900", 182);
		orden(CLI, "TRA", "O6", "004", "20240320", "900", 182);
		orden("CLIENTE002", "NOM", "O7", "004", "20240320", "900", 182);

		// NOM searches are of the DEV kind: orden5 sorts by amount, descending
		Vector res = servicio().execute(busqueda("NOM", "20240301", "20240331", "orden5", "orden2"));

		// Expected O2 (300), O3 (200), O1 (100). O4 is in state 001, O5 is dated April, O6 is TRA
		// and O7 belongs to another client.
		Vector filas = (Vector) res.elementAt(0);
		assertEquals(3, filas.size());
		String[] ids = {"O2", "O3", "O1"};
		for (int i = 0; i < 3; i++) {
			TLCLNeInfFicherosHistorico f = (TLCLNeInfFicherosHistorico) filas.elementAt(i);
			assertEquals(ids[i], f.codIdorden);
			assertEquals("Empresa " + ids[i], f.desOrigen);
			assertEquals("F" + ids[i] + ".TXT", f.desNomFicher);
			assertEquals("182", f.codBancsb);
		}

		// with only the first sort key chosen
		Vector porImporte = (Vector) servicio().execute(busqueda("NOM", "20240301", "20240331", "orden5", "")).elementAt(0);
		// With an empty second key, orden5 alone still puts O2, with 300, first.
		assertEquals("O2", ((TLCLNeInfFicherosHistorico) porImporte.elementAt(0)).codIdorden);
	}

	@Test
	void conMasDe5000DocumentosBuscaSoloLosUltimos45Dias() throws Exception {
		// Adds 5001 headers of amount 1 dated 20240110, with matching origin and orderer rows,
		// through SYSTEM_RANGE, so the client holds more than 5000 documents.
		sql("INSERT INTO TTLBHCAB (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_ESTACASH, FEC_PROCESCA, QTY_TOTIMPOR, QNU_TOTREGIS)"
				+ " SELECT '" + CLI + "', 'NOM', 'B' || X, '004', '20240110', 1, 1 FROM SYSTEM_RANGE(1, 5001)",
				"INSERT INTO TTLBHCOR (COD_IDORDEN, COD_CLIECASH, COD_CLASEORD, COD_CDNITR, COD_SUFPRESE, COD_CABECORI)"
						+ " SELECT 'B' || X, '" + CLI + "', 'NOM', '*********', '***', 0 FROM SYSTEM_RANGE(1, 5001)",
				"INSERT INTO TTLBHORO (COD_IDORDEN, COD_CLIECASH, COD_CLASEORD, COD_CABECORI)"
						+ " SELECT 'B' || X, '" + CLI + "', 'NOM', 0 FROM SYSTEM_RANGE(1, 5001)");
		orden(CLI, "NOM", "R1", "004", "20240310", "10", 182);
		orden(CLI, "NOM", "R2", "004", "20240320", "20", 182);

		// 45 days back from 20240331 is 20240215, so the January bulk rows fall out and only R1
		// (20240310) and R2 (20240320) remain.
		Vector res = servicio().execute(busqueda("NOM", "20240101", "20240331", "orden5", "orden2"));
		Vector filas = (Vector) res.elementAt(0);
		assertEquals(2, filas.size());
		// R2 (amount 20) comes before R1 (amount 10) under orden5.
		assertEquals("R2", ((TLCLNeInfFicherosHistorico) filas.elementAt(0)).codIdorden);

		// a period of 45 days or less that still holds more than 5000 documents answers nothing
		assertTrue(servicio().execute(busqueda("NOM", "20240101", "20240131", "orden5", "orden2")).isEmpty());
	}

	@Test
	void sinOrdenacionTincSonLasTinDeFormaDePagoCYElRecuentoCoincide() throws Exception {
		orden(CLI, "TIN", "T1", "004", "20240305", "100", 182);
		orden(CLI, "TIN", "T2", "004", "20240305", "50", 182);
		orden(CLI, "TIN", "T3", "004", "20240305", "100", 182);
		// T3 gets payment form T, which should keep it out of TINC.
		sql("UPDATE TTLBHCAB SET XSN_FORMPAGO = 'T' WHERE COD_IDORDEN = 'T3'");
		// Ten items: class TINC, no dates, "60" in the fifth slot and no sort keys. T2 differs
		// from T1 only in its amount of 50, so the "60" is expected to act as an amount bound that
		// drops T2.
		Vector datos = new Vector(Arrays.asList(CLI, "TINC", null, null, "60", null, null, null, null, "usu1"));

		Vector filas = (Vector) servicio().execute(datos).elementAt(0);

		assertEquals(1, filas.size());
		assertEquals("T1", ((TLCLNeInfFicherosHistorico) filas.elementAt(0)).codIdorden);
		// The count method takes the same input and returns a double that must equal the one
		// listed row.
		assertEquals(1.0, servicio().obtenerFicherosCount(datos), 0.0);
	}
}
