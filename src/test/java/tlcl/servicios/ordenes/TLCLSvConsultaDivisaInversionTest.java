/*
 * Checks the lookup of currencies and investment types for one client and order class. It seeds
 * TTLCLCVE rows, sets the control on the service before execute, and expects two vectors: the
 * first holds the client's currencies and the second its investment types. Each vector is compared
 * as a sorted set because the order inside it is not asserted.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.TreeSet;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;

class TLCLSvConsultaDivisaInversionTest extends PruebaBD {

	@Test
	void divisasYTiposDeInversionDistintosDelCliente() throws Exception {
		String c = "INSERT INTO TTLCLCVE (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, FEC_FECHA, DES_TIPOINV, DES_DIVPAIS, DES_EMISOR,"
				+ " IMP_PRECIOS, FEC_VENCIDA, IMP_RENDIM, DES_DECRETO) VALUES ";
		// The fourth row belongs to cli2, so EUR and ACCION must stay out of the answer even
		// though the class FID matches.
		sql(c + "('cli1', 'FID', 'C1', DATE '2024-03-31', 'BONO', 'USD', 'E1', 1, DATE '2026-01-01', 1, 'D1')",
				c + "('cli1', 'FID', 'C1', DATE '2024-03-31', 'PAPEL', 'USD', 'E2', 1, DATE '2026-01-01', 1, 'D2')",
				c + "('cli1', 'FID', 'C2', DATE '2024-03-31', 'BONO', 'VES', 'E3', 1, DATE '2026-01-01', 1, 'D3')",
				c + "('cli2', 'FID', 'C1', DATE '2024-03-31', 'ACCION', 'EUR', 'E4', 1, DATE '2026-01-01', 1, 'D4')");

		TLCLSvConsultaDivisaInversion sv = new TLCLSvConsultaDivisaInversion();
		sv.setControlServicio(cs);
		Vector res = sv.execute(new Vector(Arrays.asList("cli1", "FID", "usu1")));

		assertEquals(2, res.size());
		// USD appears in two cli1 rows, so a size of 2 shows the currencies are already distinct
		// in the vector and are not merely merged by the TreeSet below.
		assertEquals(2, ((Vector) res.elementAt(0)).size());
		assertEquals("[USD, VES]", new TreeSet((Vector) res.elementAt(0)).toString());
		assertEquals("[BONO, PAPEL]", new TreeSet((Vector) res.elementAt(1)).toString());
	}
}
