/*
 * Checks that the contract-payments service keeps only the rows of the requested client, class,
 * contract, month and year. The test adds up the net amounts of those rows.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfPosicionCotratoPagos;

class TLCLSvPosicionContratoPagosTest extends PruebaBD {

	@Test
	void pagosDelContratoEnElMesConElMesEnLaPosicionDos() throws Exception {
		String c = "INSERT INTO TTLCLPPC (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, QNU_MOVIMIEN, FEC_FECHA, FEC_DETALLE, DES_BENEF,"
				+ " IMP_MONPAGO, IMP_TIMBRES, IMP_AMORTIZA, IMP_RETLAB, IMP_RETFIEL, IMP_RETISLR, IMP_NETOS) VALUES ";
		// Only the first two rows match. The third is in April and the fourth belongs to contract
		// C9, even though its date is in March.
		sql(c + "('cli1', 'FID', 'C1', 0, DATE '2024-03-31', DATE '2024-03-10', 'Constructora', 1000, 5, 0, 10, 0, 15, 970)",
				c + "('cli1', 'FID', 'C1', 1, DATE '2024-03-31', DATE '2024-03-25', 'Proveedor', 200, 1, 0, 2, 0, 3, 194)",
				c + "('cli1', 'FID', 'C1', 2, DATE '2024-04-30', DATE '2024-04-02', 'Otro mes', 50, 0, 0, 0, 0, 0, 50)",
				c + "('cli1', 'FID', 'C9', 0, DATE '2024-03-31', DATE '2024-03-10', 'Otro contrato', 7, 0, 0, 0, 0, 0, 7)");

		// Input order is client, class, month "3", year "2024", contract and user. The month and
		// year are passed as strings.
		Vector res = new TLCLSvPosicionContratoPagos(cs).execute(new Vector(Arrays.asList("cli1", "FID", "3", "2024", "C1", "usu1")));

		assertEquals(2, res.size());
		double neto = 0;
		for (Object o : res) {
			neto += ((TLCLNeInfPosicionCotratoPagos) o).netoCancelado;
		}
		// The two March rows of C1 give 970 + 194 = 1164.
		assertEquals(1164.0, neto);
	}
}
