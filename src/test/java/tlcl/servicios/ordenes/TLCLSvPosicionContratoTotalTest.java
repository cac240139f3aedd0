/*
 * Checks the two queries of the contract-position service. execute returns one position per entity
 * from TTLCLPOC, and executeTotal returns the month's totals from TTLCLICT. Both run on the same
 * input and filter by client, class, contract, month and year.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfPosicionContrato;
import tlcl.modelo.inf.or.TLCLNeInfPosicionContratoTotal;

class TLCLSvPosicionContratoTotalTest extends PruebaBD {

	/**
	 * The input is shared by both tests: client, class, month "3", year "2024", contract C1 and
	 * user.
	 */
	private static final Vector ENTRADA = new Vector(Arrays.asList("cli1", "FID", "3", "2024", "C1", "usu1"));

	@Test
	void posicionDelContratoPorFideicomitenteEnElMes() throws Exception {
		String c = "INSERT INTO TTLCLPOC (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, FEC_FECHA, COD_IDENTIDA, IMP_CAPIN,"
				+ " IMP_INCRCAP, IMP_TOTCAP, IMP_PAGOS, IMP_CAPDISP) VALUES ";
		// The entities V1 and V2 each have a March row. V1 also has a February row, which must not
		// count as a third position.
		sql(c + "('cli1', 'FID', 'C1', DATE '2024-03-31', 'V1', 1000, 200, 1200, 100, 1100)",
				c + "('cli1', 'FID', 'C1', DATE '2024-03-31', 'V2', 500, 0, 500, 50, 450)",
				c + "('cli1', 'FID', 'C1', DATE '2024-02-29', 'V1', 1000, 0, 1000, 0, 1000)");

		Vector res = new TLCLSvPosicionContratoTotal(cs).execute(ENTRADA);

		assertEquals(2, res.size());
		double disponible = 0;
		for (Object o : res) {
			disponible += ((TLCLNeInfPosicionContrato) o).capitalDisponible;
		}
		// The available capital of the March rows is 1100 + 450 = 1550. Including the February row
		// would give 2550.
		assertEquals(1550.0, disponible);
	}

	@Test
	void posicionTotalDelContratoEnElMes() throws Exception {
		String c = "INSERT INTO TTLCLICT (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, FEC_FECHA, IMP_INTMESAN, IMP_INTMESAC, IMP_INTPAG,"
				+ " IMP_TOTINTS, IMP_TOTGASOB, IMP_TOTINTOB, IMP_TOTRETLA, IMP_TOTRETFI, IMP_TOTISLR, IMP_TOTGASCO) VALUES ";
		// The cli2 row matches on class, contract and date but not on client, so it must be
		// excluded.
		sql(c + "('cli1', 'FID', 'C1', DATE '2024-03-31', 10, 12, 5, 17, 3, 4, 1, 2, 6, 9)",
				c + "('cli2', 'FID', 'C1', DATE '2024-03-31', 1, 1, 1, 1, 1, 1, 1, 1, 1, 1)");

		Vector res = new TLCLSvPosicionContratoTotal(cs).executeTotal(ENTRADA);

		assertEquals(1, res.size());
		TLCLNeInfPosicionContratoTotal t = (TLCLNeInfPosicionContratoTotal) res.elementAt(0);
		// Each field is expected to come from its own column: IMP_INTMESAC 12, IMP_TOTINTS 17 and
		// IMP_TOTGASCO 9.
		assertEquals(12.0, t.intMesActual);
		assertEquals(17.0, t.totalIntereses);
		assertEquals(9.0, t.totalGastosContrato);
	}
}
