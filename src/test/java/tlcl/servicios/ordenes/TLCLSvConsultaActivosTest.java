/*
 * Queries the assets of contract C1 for client cli1 and class FID in month 3 of 2024, with the
 * last argument choosing the sort, cedula or fapertura. Four rows are seeded. The April row and
 * the C2 row must be left out, leaving the two March C1 rows in the order the sort key gives.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfConsultaActivos;

class TLCLSvConsultaActivosTest extends PruebaBD {

	private Vector consultar(String orden) throws Exception {
		// The month and year go as the strings "3" and "2024", and the sort key goes last.
		return new TLCLSvConsultaActivos(cs).execute(new Vector(Arrays.asList("cli1", "FID", "usu1", "3", "2024", "C1", orden)));
	}

	@Test
	void activosDelContratoEnElMesPorCedulaOPorFechaDeApertura() throws Exception {
		String c = "INSERT INTO TTLCLFAC (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, QNU_MOVIMIEN, FEC_FECHA, DES_CEDULA, DES_FIDEICOM,"
				+ " FAP_FIDEICOM, IMP_SALCAPIT, IMP_DISPONIB) VALUES ";
		sql(c + "('cli1', 'FID', 'C1', 0, DATE '2024-03-31', 'V200', 'Maria', DATE '2020-01-01', 1000, 900)",
				c + "('cli1', 'FID', 'C1', 1, DATE '2024-03-31', 'V100', 'Jose', DATE '2021-06-01', 500, 450)",
				c + "('cli1', 'FID', 'C1', 2, DATE '2024-04-30', 'V050', 'Otro mes', DATE '2019-01-01', 1, 1)",
				c + "('cli1', 'FID', 'C2', 0, DATE '2024-03-31', 'V010', 'Otro contrato', DATE '2019-01-01', 1, 1)");

		// By cedula, V100 sorts before V200, so Jose comes first with his capital 500 and
		// available 450.
		Vector porCedula = consultar("cedula");
		assertEquals(2, porCedula.size());
		TLCLNeInfConsultaActivos primero = (TLCLNeInfConsultaActivos) porCedula.elementAt(0);
		assertEquals("V100", primero.cedula);
		assertEquals("Jose", primero.fideicomitente);
		assertEquals(500.0, primero.saldoCapital);
		assertEquals(450.0, primero.disponible);

		// By opening date, Maria (2020) precedes Jose (2021), the reverse of the cedula order.
		Vector porApertura = consultar("fapertura");
		assertEquals("Maria", ((TLCLNeInfConsultaActivos) porApertura.elementAt(0)).fideicomitente);
		assertEquals("Jose", ((TLCLNeInfConsultaActivos) porApertura.elementAt(1)).fideicomitente);
	}
}
