/*
 * Writes headers and origins, then calls TLCLSvListaHistoricoEstadisticas with a positional
 * Vector: client, class, currency, from date, to date, class list and user. The rows come back as
 * a Vector at position 0 of the result, with null there when nothing matches. ids joins the order
 * ids with spaces, so one assertion checks both membership and order.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static tlcl.servicios.ordenes.DatosHistorico.cabecera;
import static tlcl.servicios.ordenes.DatosHistorico.origen;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfFichHistorico;

/**
 * The sent orders of a currency and period for the statistics (TTLBHCAB with TTLBHCOR), of one
 * class or, with TOTAL, of the listed classes.
 */
class TLCLSvListaHistoricoEstadisticasTest extends PruebaBD {

	private void orden(String cli, String clase, String id, String estado, String fecha, String divisa) throws Exception {
		sql(cabecera(cli, clase, id, estado, fecha, divisa, "10"), origen(cli, clase, id, 0, 182));
	}

	private static Vector datos(String clase, Vector clases) {
		// The period is fixed to March 2024 and the currency to EUR; only the class and the class
		// list vary.
		return new Vector(Arrays.asList("CLI1", clase, "EUR", "20240301", "20240331", clases, "usu1"));
	}

	private static String ids(Vector filas) {
		StringBuilder sb = new StringBuilder();
		for (Object o : filas) {
			sb.append(((TLCLNeInfFichHistorico) o).idOrden).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	void listaLasOrdenesEnviadasDeLasClasesPedidasPorFecha() throws Exception {
		orden("CLI1", "NOM", "O1", "004", "20240320", "EUR");
		orden("CLI1", "TRA", "O2", "028", "20240305", "EUR");
		orden("CLI1", "PAP", "O3", "006", "20240310", "EUR");
		orden("CLI1", "NOM", "O4", "001", "20240310", "EUR");
		orden("CLI1", "NOM", "O5", "004", "20240310", "USD");
		orden("CLI1", "NOM", "O6", "022", "20240401", "EUR");
		// Left out: O3 (class PAP, not listed), O4 (state 001), O5 (USD), O6 (20240401) and O7
		// (CLI2). O2 (20240305) is expected before O1 (20240320).
		orden("CLI2", "NOM", "O7", "004", "20240310", "EUR");

		Vector res = new TLCLSvListaHistoricoEstadisticas(cs).execute(datos("TOTAL", new Vector(Arrays.asList("NOM", "TRA"))));

		Vector filas = (Vector) res.elementAt(0);
		assertEquals("O2 O1", ids(filas));
		TLCLNeInfFichHistorico o1 = (TLCLNeInfFichHistorico) filas.elementAt(1);
		assertEquals("FO1.TXT", o1.nombreFichero);
		assertEquals("20240320", o1.fechaProceso);
		// The 10.0 is the header amount "10" that orden writes.
		assertEquals(10.0, o1.sumImportes, 0.001);
		assertEquals("182", o1.bancoCsb);
	}

	@Test
	void unaClaseConcretaNoMiraLaListaYTotalSinListaLasTomaTodas() throws Exception {
		orden("CLI1", "NOM", "O1", "004", "20240320", "EUR");
		orden("CLI1", "PAP", "O2", "004", "20240305", "EUR");

		// A concrete class, NOM, ignores the list holding PAP and returns O1 alone.
		assertEquals("O1", ids((Vector) new TLCLSvListaHistoricoEstadisticas(cs).execute(datos("NOM", new Vector(Arrays.asList("PAP")))).elementAt(0)));
		// TOTAL with an empty list takes every class, so PAP's O2 appears before O1 by date.
		assertEquals("O2 O1", ids((Vector) new TLCLSvListaHistoricoEstadisticas(cs).execute(datos("TOTAL", new Vector())).elementAt(0)));
		// TRA has no orders, so position 0 holds null.
		assertNull(new TLCLSvListaHistoricoEstadisticas(cs).execute(datos("TRA", new Vector())).elementAt(0));
	}
}
