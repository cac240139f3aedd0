/*
 * Checks the interest-distribution query on TTLCLIDI for client cli1, class FID and access C1.
 * With empty dates it must return only the rows of the client's latest date; with dates it must
 * return the rows inside the range. In both cases rows come back sorted by cedula.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfInteresesDistribuir;

class TLCLSvInteresesDistribuirTest extends PruebaBD {

	private Vector consultar(String desde, String hasta) throws Exception {
		return new TLCLSvInteresesDistribuir(cs).execute(new Vector(Arrays.asList("cli1", "FID", desde, hasta, "C1", "usu1")));
	}

	/**
	 * Joins the cedula of each row with spaces, so both content and order are compared as one
	 * string.
	 */
	private static String cedulas(Vector filas) {
		StringBuffer sb = new StringBuffer();
		for (Object o : filas) {
			sb.append(((TLCLNeInfInteresesDistribuir) o).cedula).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	void sinFechasDaLosDeLaUltimaFechaPorCedulaYConFechasLosDelRango() throws Exception {
		String c = "INSERT INTO TTLCLIDI (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, QNU_MOVIMIEN, FEC_FECHA, DES_CEDULA, DES_FIDEICOM,"
				+ " IMP_INTEREPA, IMP_GASTOS, IMP_COMISION, IMP_INTERPAG, IMP_INTERCAP) VALUES ";
		// The cli2 row carries the latest date of all, so its absence shows the client filter
		// applies.
		sql(c + "('cli1', 'FID', 'C1', 0, DATE '2024-03-31', 'V300', 'Ana', 30, 1, 2, 27, 0)",
				c + "('cli1', 'FID', 'C1', 1, DATE '2024-03-31', 'V100', 'Luis', 10, 1, 1, 8, 0)",
				c + "('cli1', 'FID', 'C1', 2, DATE '2024-02-29', 'V200', 'Eva', 20, 1, 1, 18, 0)",
				c + "('cli2', 'FID', 'C1', 0, DATE '2024-04-30', 'V900', 'Ajeno', 1, 0, 0, 1, 0)");

		Vector ultima = consultar("", "");
		// Only cli1's rows on 2024-03-31 come back; V200 from February is left out, even though it
		// is the latest for its own cedula.
		assertEquals("V100 V300", cedulas(ultima));
		// Index 1 is V300, since V100 sorts first.
		TLCLNeInfInteresesDistribuir ana = (TLCLNeInfInteresesDistribuir) ultima.elementAt(1);
		assertEquals("Ana", ana.fideicomitente);
		assertEquals(27.0, ana.interesesPagados);

		assertEquals("V200", cedulas(consultar("2024-02-01", "2024-02-29")));
		assertEquals("V100 V200 V300", cedulas(consultar("2024-01-01", "2024-12-31")));
	}
}
