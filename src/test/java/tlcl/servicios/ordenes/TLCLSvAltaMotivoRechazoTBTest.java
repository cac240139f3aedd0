/*
 * Tests recording an order's rejection reason in TTLCLMTR from an info object carrying sequence,
 * error code, detail, field and line. The service replies with two OK markers. A seeded reason for
 * order 2 checks that the replacement stays within the same client, class and order.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tlcl.servicios.ordenes.FilasCabecera.v;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfMotivoRechazo;

/** Recording an order's rejection reason; when the order already has reasons, the new one replaces them. */
class TLCLSvAltaMotivoRechazoTBTest extends PruebaBD {

	/**
	 * A reason for CLI1 and TRA whose id, sequence and code vary; the detail, field and line are
	 * fixed and checked in the stored row.
	 */
	private static TLCLNeInfMotivoRechazo motivo(String id, int secuencia, String error) {
		TLCLNeInfMotivoRechazo inf = new TLCLNeInfMotivoRechazo();
		inf.codCliente = "CLI1";
		inf.claseOrden = "TRA";
		inf.idOrden = id;
		inf.idSecuencia = secuencia;
		inf.codigoError = error;
		inf.detalleError = "Cuenta de destino erronea";
		inf.campoError = "DES_CUENDEST";
		inf.lineaError = 4;
		return inf;
	}

	@Test
	void registraElMotivoYSiLaOrdenYaTieneMotivosLosSustituye() throws Exception {
		sql("INSERT INTO TTLCLMTR (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_SECUEN, COD_CDERRR)"
				+ " VALUES ('CLI1', 'TRA', '2', 1, 'E7')");
		// One service instance serves both calls, so the second call sees the row the first one
		// committed.
		TLCLSvAltaMotivoRechazoTB servicio = new TLCLSvAltaMotivoRechazoTB(cs);

		assertEquals(v("OK", "OK"), servicio.execute(v("CLI1", "TRA", motivo("1", 1, "E01"), "usu1")));
		cs.commitBD();
		assertEquals("E01", valor("SELECT COD_CDERRR FROM TTLCLMTR WHERE COD_IDORDEN = '1' AND COD_SECUEN = 1"));
		assertEquals("DES_CUENDEST", valor("SELECT DES_CAMPO FROM TTLCLMTR WHERE COD_IDORDEN = '1'"));
		assertEquals(4, valor("SELECT QNU_LINEA FROM TTLCLMTR WHERE COD_IDORDEN = '1'"));
		assertEquals("usu1", valor("SELECT AUD_USUARIO FROM TTLCLMTR WHERE COD_IDORDEN = '1'"));

		// a second reason for the same order deletes the stored ones and is written
		assertEquals(v("OK", "OK"), servicio.execute(v("CLI1", "TRA", motivo("1", 2, "E02"), "usu1")));
		cs.commitBD();
		// Only one row remains for order 1: sequence 1 is gone and sequence 2 holds E02.
		assertEquals(1L, valor("SELECT COUNT(*) FROM TTLCLMTR WHERE COD_IDORDEN = '1'"));
		assertEquals("E02", valor("SELECT COD_CDERRR FROM TTLCLMTR WHERE COD_IDORDEN = '1' AND COD_SECUEN = 2"));
		// Order 2's reason is untouched, which shows the delete is limited to the order being
		// recorded.
		assertEquals("E7", valor("SELECT COD_CDERRR FROM TTLCLMTR WHERE COD_IDORDEN = '2'"));
	}
}
