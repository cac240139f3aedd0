/*
 * Seeds orders through the DatosHistorico helpers and calls the chart service with [client, class,
 * from, to, currency, classes, user]. The answer holds OK, the first and last order dates found, a
 * granularity letter, the currency and a vector of series, each [class, amounts]. In these cases a
 * three-month range gives M, one month gives D, and two calendar years give one value per year.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tlcl.servicios.ordenes.DatosHistorico.cabecera;
import static tlcl.servicios.ordenes.DatosHistorico.origen;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;

/**
 * Chart data: the amounts of the sent orders of a period (TTLBHCAB with TTLBHCOR) summed per day,
 * month or year, one series per order class, with the empty periods at zero.
 */
class TLCLSvInformacionParaGraficosTest extends PruebaBD {

	/**
	 * Adds an EUR order header together with its origin row, which the service reads joined to the
	 * header.
	 */
	private void orden(String clase, String id, String fecha, String importe) throws Exception {
		sql(cabecera("CLI1", clase, id, "004", fecha, "EUR", importe), origen("CLI1", clase, id, 0, 182));
	}

	private Vector grafico(String clase, String desde, String hasta, String... clases) throws Exception {
		TLCLSvInformacionParaGraficos s = new TLCLSvInformacionParaGraficos();
		s.setControlServicio(cs);
		// An empty class combined with the classes vector asks for one series per listed class.
		return s.execute(new Vector(Arrays.asList("CLI1", clase, desde, hasta, "EUR", new Vector(Arrays.asList(clases)), "usu1")));
	}

	private static Vector serie(Object clase, Double... importes) {
		return new Vector(Arrays.asList(clase, new Vector(Arrays.asList(importes))));
	}

	@Test
	void sumaLosImportesDeLaClasePorMesConLosMesesVaciosACero() throws Exception {
		orden("NOM", "O1", "20240105", "100");
		orden("NOM", "O2", "20240120", "50");
		orden("NOM", "O3", "20240310", "25");
		orden("TRA", "O4", "20240210", "999");
		// A USD order of the same class and month stays out of the EUR series.
		sql(cabecera("CLI1", "NOM", "O5", "004", "20240215", "USD", "999"), origen("CLI1", "NOM", "O5", 0, 182));

		Vector res = grafico("NOM", "20240101", "20240331");

		// The dates returned are those of the first and last matching orders, 20240105 and
		// 20240310, not the requested bounds.
		assertEquals(Arrays.asList("OK", "20240105", "20240310", "M", "EUR"), res.subList(0, 5));
		// January sums 100 + 50 = 150, February has no EUR NOM order and gives 0, and March gives
		// 25; the TRA order is left out.
		assertEquals(new Vector(Arrays.asList(serie("NOM", 150.0, 0.0, 25.0))), res.elementAt(5));
	}

	@Test
	void todasLasClasesDanUnaSeriePorClaseYSinOrdenesKO() throws Exception {
		orden("NOM", "O1", "20240305", "100");
		orden("TRA", "O2", "20240305", "40");
		orden("NOM", "O3", "20240306", "10");
		orden("TRA", "O4", "20240308", "5");

		Vector res = grafico("", "20240301", "20240331", "NOM", "TRA");

		assertEquals("D", res.elementAt(3));
		// Days run from the first to the last order: NOM gives 100, 10, 0, 0 for the 5th to the
		// 8th, and TRA gives 40, 0, 0, 5.
		assertEquals(new Vector(Arrays.asList(serie("NOM", 100.0, 10.0, 0.0, 0.0), serie("TRA", 40.0, 0.0, 0.0, 5.0))), res.elementAt(5));

		// years: one value per calendar year
		orden("NOM", "O5", "20250101", "7");
		// 2024 sums 100 + 10 = 110, and 2025 gives 7.
		assertEquals(new Vector(Arrays.asList(serie("NOM", 110.0, 7.0))), grafico("NOM", "20240101", "20251231").elementAt(5));

		// A class with no orders returns only "KO".
		assertEquals(Arrays.asList("KO"), grafico("PAP", "20240101", "20251231"));
	}
}
