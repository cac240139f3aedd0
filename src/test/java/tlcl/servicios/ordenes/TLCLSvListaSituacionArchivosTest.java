/*
 * Writes headers and origins and calls TLCLSvListaSituacionArchivos on cs with ten positional
 * inputs from datos. They are client, March period, amount from and to, currency list, class list,
 * "1", "0" and bank. The rows at position 0 are TLCLNeInfSituacionArchivos, and ids joins their
 * order ids so one assertion checks membership and order.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosHistorico.cabecera;
import static tlcl.servicios.ordenes.DatosHistorico.origen;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfSituacionArchivos;

/**
 * The status of the client's files (TTLBHCAB with TTLBHCOR) by state date, amount, currency,
 * class and bank, in the states of files not yet processed.
 */
class TLCLSvListaSituacionArchivosTest extends PruebaBD {

	private void orden(String cli, String clase, String id, String estado, String fecha, String divisa, String importe, int banco)
			throws Exception {
		sql(cabecera(cli, clase, id, estado, fecha, divisa, importe), origen(cli, clase, id, 0, banco));
	}

	/**
	 * In these tests, amounts of "0.0", empty lists and bank "-1" leave those filters off.
	 */
	private static Vector datos(String importeDesde, String importeHasta, Vector divisas, Vector clases, String banco) {
		return new Vector(Arrays.asList("CLI1", "20240301", "20240331", importeDesde, importeHasta, divisas, clases, "1", "0", banco));
	}

	private static String ids(Vector res) {
		StringBuilder sb = new StringBuilder();
		for (Object o : (Vector) res.elementAt(0)) {
			sb.append(((TLCLNeInfSituacionArchivos) o).idOrden).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	void listaLosFicherosPendientesDelPeriodoPorImporte() throws Exception {
		orden("CLI1", "NOM", "O1", "001", "20240305", "EUR", "300", 182);
		orden("CLI1", "TRA", "O2", "NTF", "20240310", "USD", "100", 182);
		orden("CLI1", "NOM", "O3", "026", "20240320", "EUR", "200", 49);
		orden("CLI1", "NOM", "O4", "004", "20240320", "EUR", "50", 182);
		orden("CLI1", "NOM", "O5", "001", "20240401", "EUR", "50", 182);
		orden("CLI2", "NOM", "O6", "001", "20240310", "EUR", "50", 182);

		// Kept: O1 (001), O2 (NTF) and O3 (026). Dropped: O4 (state 004), O5 (April) and O6
		// (CLI2).
		Vector res = new TLCLSvListaSituacionArchivos(cs).execute(datos("0.0", "0.0", new Vector(), new Vector(), "-1"));

		// The order O2 (100), O3 (200), O1 (300) is ascending by amount.
		assertEquals("O2 O3 O1", ids(res));
		TLCLNeInfSituacionArchivos o3 = (TLCLNeInfSituacionArchivos) ((Vector) res.elementAt(0)).elementAt(1);
		assertEquals("FO3.TXT", o3.nombreArchivo);
		assertEquals("026", o3.situacion);
		assertEquals("49", o3.bancsb);
		assertEquals("ES00O3", o3.asuntoOrdenante);
		assertEquals(2, o3.numOrdenes);
	}

	@Test
	void filtraPorImporteDivisaClaseYBancoYRechazaUnBancoNoNumerico() throws Exception {
		orden("CLI1", "NOM", "O1", "001", "20240305", "EUR", "300", 182);
		orden("CLI1", "TRA", "O2", "NTF", "20240310", "USD", "100", 182);
		orden("CLI1", "NOM", "O3", "026", "20240320", "EUR", "200", 49);

		// The range 100 to 250 keeps 100 and 200, so the lower bound is inclusive.
		assertEquals("O2 O3", ids(new TLCLSvListaSituacionArchivos(cs).execute(datos("100", "250", new Vector(), new Vector(), "-1"))));
		// A 0.0 lower bound with 150 as the upper bound still applies the upper bound, keeping
		// only O2.
		assertEquals("O2", ids(new TLCLSvListaSituacionArchivos(cs).execute(datos("0.0", "150", new Vector(), new Vector(), "-1"))));
		// EUR or GBP with class NOM drops O2, which is USD and TRA.
		assertEquals("O3 O1", ids(new TLCLSvListaSituacionArchivos(cs)
				.execute(datos("0.0", "0.0", new Vector(Arrays.asList("EUR", "GBP")), new Vector(Arrays.asList("NOM")), "-1"))));
		// Bank 49 keeps only O3.
		assertEquals("O3", ids(new TLCLSvListaSituacionArchivos(cs).execute(datos("0.0", "0.0", new Vector(), new Vector(), "49"))));
		// A bank that is not numeric makes execute throw the framework exception.
		assertThrows(BbvaARQException.class,
				() -> new TLCLSvListaSituacionArchivos(cs).execute(datos("0.0", "0.0", new Vector(), new Vector(), "BBVA")));
	}
}
