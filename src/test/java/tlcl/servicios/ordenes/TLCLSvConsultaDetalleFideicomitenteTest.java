/*
 * Queries the transactions of one trustor in TTLCLTFI for client cli1 and class FID, filtered by
 * contract, cedula and an optional date range. consultar takes the upper bound before the lower
 * one. Rows of another contract or cedula must be left out, and when nothing matches the service
 * returns null rather than an empty result.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfTransaccionFideicomitantesFI;

/** The transactions of a trustor in a contract; the other rows are of other contracts or trustors. */
class TLCLSvConsultaDetalleFideicomitenteTest extends PruebaBD {

	private Vector consultar(String contrato, String hasta, String desde, String cedula) throws Exception {
		return new TLCLSvConsultaDetalleFideicomitente(cs)
				.execute(new Vector(Arrays.asList("cli1", "FID", "usu1", contrato, hasta, desde, "fecha", cedula)));
	}

	@Test
	void transaccionesDeLaCedulaEnElContratoEntreFechas() throws Exception {
		String c = "INSERT INTO TTLCLTFI (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, DES_CEDULA, QNU_MOVIMIEN, FEC_FECHA, DES_TRANS,"
				+ " IMP_MONTO) VALUES ";
		// Only the C1 and V1 row fits; the others each differ in contract, or in both contract and
		// cedula.
		sql(c + "('cli1', 'FID', 'C1', 'V1', 0, DATE '2024-03-15', 'Aporte', 250)",
				c + "('cli1', 'FID', 'C2', 'V1', 0, DATE '2024-03-15', 'Otro contrato', 9)",
				c + "('cli1', 'FID', 'C3', 'V2', 0, DATE '2024-03-15', 'Otra cedula', 9)");

		Vector res = consultar("C1", "2024-03-31", "2024-03-01", "V1");

		assertEquals(1, res.size());
		TLCLNeInfTransaccionFideicomitantesFI t = (TLCLNeInfTransaccionFideicomitantesFI) res.elementAt(0);
		assertEquals("Aporte", t.descripcionTransaccion);
		assertEquals(250.0, t.monto);
		// Empty bounds drop the date filter, and the one row is still found.
		assertEquals(1, consultar("C1", "", "", "V1").size());
		// February has no rows, and the result is null.
		assertNull(consultar("C1", "2024-02-29", "2024-02-01", "V1"));
		// Contract C3 exists only for cedula V2, so V1 gets null.
		assertNull(consultar("C3", "", "", "V1"));
	}
}
