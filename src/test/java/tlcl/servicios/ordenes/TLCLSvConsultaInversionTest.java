/*
 * Checks the investment portfolio query of one client, class and account. The request is nine
 * positional values, and the sixth to eighth slots carry the investment-type filter, the currency
 * filter and a sort key. An empty filter imposes no restriction. The February row never appears in
 * any answer. Results are compared as space-joined emitter names, so each assertion fixes both
 * which rows come back and in what order.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfCarteraInversiones;

class TLCLSvConsultaInversionTest extends PruebaBD {

	/**
	 * Slots 3 and 8 are fixed at "3" and "2024", and only the two filters and the sort key vary
	 * from call to call.
	 */
	private Vector consultar(String inversion, String divisa, String orden) throws Exception {
		return new TLCLSvConsultaInversion(cs)
				.execute(new Vector(Arrays.asList("cli1", "FID", "usu1", "3", "C1", inversion, divisa, orden, "2024")));
	}

	/**
	 * Joins the emitters with single spaces and trims the trailing one, so an empty result gives
	 * an empty string.
	 */
	private static String emisores(Vector filas) {
		StringBuffer sb = new StringBuffer();
		for (Object o : filas) {
			sb.append(((TLCLNeInfCarteraInversiones) o).emisor).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	void carteraDelPortafolioEnElMesConSusFiltrosYOrden() throws Exception {
		String c = "INSERT INTO TTLCLCVE (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, QNU_MOVIMIEN, FEC_FECHA, DES_TIPOINV, DES_DIVPAIS,"
				+ " IMP_VALNOMI, DES_EMISOR, IMP_PRECIOS, FEC_VENCIDA, IMP_RENDIM, DES_DECRETO, QNU_PLAZO) VALUES ";
		sql(c + "('cli1', 'FID', 'C1', 0, DATE '2024-03-31', 'BONO', 'USD', 3000, 'Tesoro', 99.5, DATE '2026-01-01', 4.5, 'D1', 360)",
				c + "('cli1', 'FID', 'C1', 1, DATE '2024-03-31', 'PAPEL', 'USD', 1000, 'Banco', 98, DATE '2024-09-01', 6, 'D2', 180)",
				c + "('cli1', 'FID', 'C1', 2, DATE '2024-03-31', 'BONO', 'VES', 2000, 'Alcaldia', 97, DATE '2025-01-01', 8, 'D3', 90)",
				c + "('cli1', 'FID', 'C1', 3, DATE '2024-02-29', 'BONO', 'USD', 5, 'Otro mes', 1, DATE '2025-01-01', 1, 'D4', 1)");

		// Sorting by nominal ascends through 1000 (Banco), 2000 (Alcaldia) and 3000 (Tesoro). The
		// February row, with 5, would lead if it were not excluded.
		Vector todas = consultar("", "", "nominal");
		assertEquals("Banco Alcaldia Tesoro", emisores(todas));
		TLCLNeInfCarteraInversiones tesoro = (TLCLNeInfCarteraInversiones) todas.elementAt(2);
		// Tesoro is last under that order, so slot 2 carries nominal 3000, yield 4.5 and term 360.
		assertEquals(3000.0, tesoro.valorNominal);
		assertEquals(4.5, tesoro.rendimientoTasa);
		assertEquals(360, tesoro.plazo);

		// Both filters leave only the USD bond. Type alone keeps both bonds, and the emitter sort
		// puts them alphabetically: Alcaldia, Banco, Tesoro.
		assertEquals("Tesoro", emisores(consultar("BONO", "USD", "emisor")));
		assertEquals("Alcaldia Tesoro", emisores(consultar("BONO", "", "emisor")));
		assertEquals("Alcaldia Banco Tesoro", emisores(consultar("", "", "emisor")));
	}
}
