/*
 * Writes headers with cabecera and calls TLCLSvListaOrdenesEstadistica, wired through
 * setControlServicio, with client, class, March period, currency list, class list and user.
 * Position 0 of the result holds the rows per class and currency
 * (TLCLNeInfListaOrdenesEstadistica). Position 1 holds the totals per currency
 * (TLCLNeInfTotalConsolidado). One call therefore checks both levels.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static tlcl.servicios.ordenes.DatosHistorico.cabecera;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfListaOrdenesEstadistica;
import tlcl.modelo.inf.or.TLCLNeInfTotalConsolidado;

/**
 * Sent-order statistics per class and currency (TTLBHCAB), with the totals consolidated per
 * currency.
 */
class TLCLSvListaOrdenesEstadisticaTest extends PruebaBD {

	private TLCLSvListaOrdenesEstadistica servicio() {
		TLCLSvListaOrdenesEstadistica s = new TLCLSvListaOrdenesEstadistica();
		s.setControlServicio(cs);
		return s;
	}

	private static Vector datos(Vector divisas, Vector clases) {
		// The class slot is NOM, yet TRA rows appear in the first test, so the class list decides
		// which classes are counted.
		return new Vector(Arrays.asList("CLI1", "NOM", "20240301", "20240331", divisas, clases, "usu1"));
	}

	@Test
	void cuentaYSumaPorClaseYDivisaYConsolidaPorDivisa() throws Exception {
		// Dropped: O5 (PAP, not listed), O6 (state 001), O7 (April) and O8 (CLI2). Kept: O1 and O2
		// as NOM/EUR, O3 as TRA/EUR and O4 as NOM/USD.
		sql(cabecera("CLI1", "NOM", "O1", "004", "20240301", "EUR", "100"), cabecera("CLI1", "NOM", "O2", "028", "20240310", "EUR", "50"),
				cabecera("CLI1", "TRA", "O3", "006", "20240311", "EUR", "25"), cabecera("CLI1", "NOM", "O4", "022", "20240312", "USD", "10"),
				cabecera("CLI1", "PAP", "O5", "004", "20240312", "EUR", "1000"), cabecera("CLI1", "NOM", "O6", "001", "20240312", "EUR", "1000"),
				cabecera("CLI1", "NOM", "O7", "004", "20240401", "EUR", "1000"), cabecera("CLI2", "NOM", "O8", "004", "20240312", "EUR", "1000"));

		Vector res = servicio().execute(datos(new Vector(), new Vector(Arrays.asList("NOM", "TRA"))));

		Vector filas = (Vector) res.elementAt(0);
		// Three groups are expected in the order NOM/EUR, TRA/EUR, NOM/USD.
		assertEquals(3, filas.size());
		TLCLNeInfListaOrdenesEstadistica nomEur = (TLCLNeInfListaOrdenesEstadistica) filas.elementAt(0);
		assertEquals("NOM", nomEur.tipoOrden);
		assertEquals("EUR", nomEur.codDivisa);
		assertEquals(2, nomEur.ficheros);
		assertEquals(4, nomEur.numDocumentos);
		// 150 is the sum of O1's 100 and O2's 50.
		assertEquals(150.0, nomEur.importe, 0.001);
		assertEquals("TRA", ((TLCLNeInfListaOrdenesEstadistica) filas.elementAt(1)).tipoOrden);
		assertEquals("USD", ((TLCLNeInfListaOrdenesEstadistica) filas.elementAt(2)).codDivisa);

		Vector totales = (Vector) res.elementAt(1);
		assertEquals(2, totales.size());
		TLCLNeInfTotalConsolidado eur = (TLCLNeInfTotalConsolidado) totales.elementAt(0);
		assertEquals("EUR", eur.codDivisa);
		// The EUR total joins NOM/EUR and TRA/EUR: 2+1 files, 4+2 documents and 150+25 in amount.
		assertEquals(3, eur.totalFicheros);
		assertEquals(6, eur.totalDocumentos);
		assertEquals(175.0, eur.totalImporte, 0.001);
		assertEquals("&0855", eur.sTipoOrden);
		TLCLNeInfTotalConsolidado usd = (TLCLNeInfTotalConsolidado) totales.elementAt(1);
		assertEquals(1, usd.totalFicheros);
		assertEquals(10.0, usd.totalImporte, 0.001);
	}

	@Test
	void unaSolaDivisaFiltraYSinOrdenesNoHayTotales() throws Exception {
		sql(cabecera("CLI1", "NOM", "O1", "004", "20240301", "EUR", "100"), cabecera("CLI1", "NOM", "O2", "004", "20240310", "USD", "10"));

		// A USD-only currency list with an empty class list still gives the USD total of 10.
		Vector soloUsd = (Vector) servicio().execute(datos(new Vector(Arrays.asList("USD")), new Vector())).elementAt(1);
		assertEquals(1, soloUsd.size());
		assertEquals(10.0, ((TLCLNeInfTotalConsolidado) soloUsd.elementAt(0)).totalImporte, 0.001);

		// GBP has no orders, so position 0 is null while position 1 is an empty Vector, not null.
		Vector nada = servicio().execute(datos(new Vector(Arrays.asList("GBP")), new Vector()));
		assertNull(nada.elementAt(0));
		assertTrue(((Vector) nada.elementAt(1)).isEmpty());
	}
}
