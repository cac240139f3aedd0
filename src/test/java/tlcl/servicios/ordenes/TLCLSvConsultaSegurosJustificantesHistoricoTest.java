package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static tlcl.servicios.ordenes.DatosHistorico.pagoInternacional;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;

/**
 * Whether a detail of a historical international payment has insurances (TTLBHSOR) and vouchers
 * (TTLBHJUS).
 */
class TLCLSvConsultaSegurosJustificantesHistoricoTest extends PruebaBD {

	// the detail comes at 3 as text and the origin header at 4 as an Integer
	private Vector consulta(String detalle) throws Exception {
		return new TLCLSvConsultaSegurosJustificantesHistorico(cs).execute(new Vector(Arrays.asList("CLI1", "TIN", "O1", detalle, 0, "usu1")));
	}

	@Test
	void diceSiElDetalleTieneSegurosYJustificantes() throws Exception {
		sql(pagoInternacional("TTLBHSOR", "O1", 1, 0), pagoInternacional("TTLBHSOR", "O1", 1, 1),
				pagoInternacional("TTLBHSOR", "O9", 2, 0), pagoInternacional("TTLBHJUS", "O1", 2, 0));

		// The answer is two strings: insurances, then vouchers. Detail 1 has a header-0 insurance
		// only, detail 2 a voucher only, and the O9 insurance does not count.
		assertEquals(Arrays.asList("true", "false"), consulta("1"));
		// the service releases the connection of its control when it ends
		assertNull(cs.getConexionBD());
		// The first call released the connection, so it must be reopened before a second call.
		cs.crearConexionBD("CashLatam", false);
		assertEquals(Arrays.asList("false", "true"), consulta("2"));
	}
}
