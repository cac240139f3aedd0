/*
 * Checks the extended order search across TTLBHCAB, TTLBHCOR, TTLBHORO, TTLBHDOR and TTLBHDEO.
 * orden writes one order, and ordenes builds five that differ in client, class and date. datos
 * builds the request: client, user, class list, date range, minimum amount, an empty value, "N",
 * two sort keys, a processed filter and an optional row limit. obtenerOrdenesExtendido returns the
 * rows, and obtenerOrdenesExtendidoCount returns their count as a double.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosHistorico.cabecera;
import static tlcl.servicios.ordenes.DatosHistorico.destino;
import static tlcl.servicios.ordenes.DatosHistorico.detalle;
import static tlcl.servicios.ordenes.DatosHistorico.ordenante;
import static tlcl.servicios.ordenes.DatosHistorico.origen;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfOrdenesExtendido;

/**
 * The search of order details across header, origin, originator, detail and destination
 * (TTLBHCAB, TTLBHCOR, TTLBHORO, TTLBHDOR, TTLBHDEO), paged, with its count; execute does nothing.
 */
class TLCLSvOrdenesExtendidoTest extends PruebaBD {

	/**
	 * Each detalles entry holds the detail number, the amount as a string and the return code. All
	 * rows go under origin header 0, and each detail gets a destination with its own number.
	 */
	private void orden(String cli, String clase, String id, String fecha, Object[][] detalles) throws Exception {
		sql(cabecera(cli, clase, id, "004", fecha, "EUR", "0"), origen(cli, clase, id, 0, 182), ordenante(cli, clase, id, 0));
		for (Object[] d : detalles) {
			sql(detalle(cli, clase, id, 0, (Integer) d[0], (String) d[1], (String) d[2]), destino(cli, clase, id, 0, (Integer) d[0]));
		}
	}

	/**
	 * O1 has details with codes "00" and "0000" and one with "R01". O2 is class TRA. O3 is class
	 * PAP, which is not in the class list. O4 is dated May, outside the range. O5 belongs to CLI2.
	 */
	private void ordenes() throws Exception {
		orden("CLI1", "NOM", "O1", "20240305", new Object[][] {{1, "100", "00"}, {2, "300", "0000"}, {3, "50", "R01"}});
		orden("CLI1", "TRA", "O2", "20240310", new Object[][] {{1, "200", "000000"}});
		orden("CLI1", "PAP", "O3", "20240310", new Object[][] {{1, "700", "00"}});
		orden("CLI1", "NOM", "O4", "20240501", new Object[][] {{1, "800", "00"}});
		orden("CLI2", "NOM", "O5", "20240305", new Object[][] {{1, "900", "00"}});
	}

	/**
	 * The first sort key is at index 8, the second at 9, the processed filter at 10 and the limit
	 * at 11.
	 */
	private static Vector datos(String importeDesde, String procesadas, String limite) {
		Vector v = new Vector(Arrays.asList("CLI1", "usu1", new Vector(Arrays.asList("NOM", "TRA")), "20240301", "20240331", importeDesde,
				"", "N", "2", "1", procesadas));
		if (limite != null) {
			v.add(limite);
		}
		return v;
	}

	@Test
	void listaLosDetallesAceptadosPorImporteConSuBeneficiario() throws Exception {
		ordenes();

		// Filter "1" keeps O1/1 (100), O1/2 (300) and O2/1 (200), so code "000000" also passes.
		// The R01 detail is dropped.
		Vector filas = new TLCLSvOrdenesExtendido(cs).obtenerOrdenesExtendido(datos("", "1", null));

		assertEquals(3, filas.size());
		// The rows come back by descending amount: 300, 200, 100.
		String[] esperados = {"O1 2 300", "O2 1 200", "O1 1 100"};
		for (int i = 0; i < 3; i++) {
			TLCLNeInfOrdenesExtendido o = (TLCLNeInfOrdenesExtendido) filas.elementAt(i);
			assertEquals(esperados[i], o.CAB_COD_IDORDEN + " " + o.DOR_COD_DETALL + " " + Math.round(o.DOR_QTY_DETALLE));
			assertEquals("Benef " + o.DOR_COD_DETALL, o.DEO_DES_DESTINO);
			assertEquals("Empresa " + o.CAB_COD_IDORDEN, o.ORO_DES_ORIGEN);
			assertEquals(o.CAB_COD_IDORDEN + " ORI1", o.ORO_COD_IDORDEN + " " + o.ORO_COD_IDORIGEN);
		}
		// The count matches the three rows returned.
		assertEquals(3.0, new TLCLSvOrdenesExtendido(cs).obtenerOrdenesExtendidoCount(datos("", "1", null)), 0.0);
	}

	@Test
	void filtraRechazadasEImporteLimitaFilasYRechazaUnImporteNoNumerico() throws Exception {
		ordenes();

		// Filter "2" keeps only the R01 detail, and limit "0" still returns that one row.
		Vector rechazadas = new TLCLSvOrdenesExtendido(cs).obtenerOrdenesExtendido(datos("", "2", "0"));
		assertEquals(1, rechazadas.size());
		assertEquals("R01", ((TLCLNeInfOrdenesExtendido) rechazadas.elementAt(0)).DOR_COD_DEVOLORD);
		assertEquals(1.0, new TLCLSvOrdenesExtendido(cs).obtenerOrdenesExtendidoCount(datos("", "2", null)), 0.0);

		// With no filter, a minimum of 150 keeps 300 and 200. The 50 is too low and the 700 is in
		// class PAP.
		assertEquals(2.0, new TLCLSvOrdenesExtendido(cs).obtenerOrdenesExtendidoCount(datos("150", "", null)), 0.0);
		// Limit "1" returns only the top row, the 300.
		Vector primera = new TLCLSvOrdenesExtendido(cs).obtenerOrdenesExtendido(datos("", "", "1"));
		assertEquals(1, primera.size());
		assertEquals(300.0, ((TLCLNeInfOrdenesExtendido) primera.elementAt(0)).DOR_QTY_DETALLE, 0.001);

		// A non-numeric minimum amount makes both the list and the count fail.
		assertThrows(BbvaARQException.class, () -> new TLCLSvOrdenesExtendido(cs).obtenerOrdenesExtendido(datos("cien", "", null)));
		assertThrows(BbvaARQException.class, () -> new TLCLSvOrdenesExtendido(cs).obtenerOrdenesExtendidoCount(datos("cien", "", null)));
	}

	@Test
	void unaOrdenConDosCabecerasDeOrigenDaCadaDetalleUnaVezYBastaLaPrimeraOrdenacion() throws Exception {
		orden("CLI1", "NOM", "O1", "20240305", new Object[][] {{1, "100", "00"}});
		// Adds a second origin header, 1, with another presenter and a detail of 200 under it.
		sql(origen("CLI1", "NOM", "O1", 1, 182).replace("'*********'", "'B00000000'"), ordenante("CLI1", "NOM", "O1", 1),
				detalle("CLI1", "NOM", "O1", 1, 1, "200", "00"), destino("CLI1", "NOM", "O1", 1, 1));

		Vector filas = new TLCLSvOrdenesExtendido(cs).obtenerOrdenesExtendido(datos("", "1", null));
		// Two rows, not four: each detail joins only its own origin header, as the loop confirms.
		assertEquals(2, filas.size());
		assertEquals(2.0, new TLCLSvOrdenesExtendido(cs).obtenerOrdenesExtendidoCount(datos("", "1", null)), 0.0);
		for (Object o : filas) {
			assertEquals(((TLCLNeInfOrdenesExtendido) o).DOR_COD_CABECORI, ((TLCLNeInfOrdenesExtendido) o).ORO_COD_CABECORI);
		}

		// only the first sort key, by amount
		Vector datos = datos("", "1", null);
		datos.set(9, "");
		// With index 9 blank, amount stays the first sort key, so 200 leads.
		assertEquals(200.0, ((TLCLNeInfOrdenesExtendido) new TLCLSvOrdenesExtendido(cs).obtenerOrdenesExtendido(datos).elementAt(0)).DOR_QTY_DETALLE, 0.001);
	}
}
