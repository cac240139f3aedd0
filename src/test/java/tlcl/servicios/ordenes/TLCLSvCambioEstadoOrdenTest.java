/*
 * Tests TLCLSvCambioEstadoOrden: cambiar runs it with client, class TRA, order id, new status and
 * user, then commits, and the tests read TTLBHCAB back. They check that the status, status date
 * and audit user change for the named order only, and that a client mismatch changes nothing while
 * the answer is still OK.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tlcl.servicios.ordenes.FilasCabecera.cabecera;
import static tlcl.servicios.ordenes.FilasCabecera.v;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;

/** Changing the status code of one order, with the caller as its audit user. */
class TLCLSvCambioEstadoOrdenTest extends PruebaBD {

	private Vector cambiar(String cli, String id, String estado) throws Exception {
		TLCLSvCambioEstadoOrden servicio = new TLCLSvCambioEstadoOrden();
		servicio.setControlServicio(cs);
		// The status code follows the order id in the argument vector.
		Vector res = servicio.execute(v(cli, "TRA", id, estado, "usu1"));
		cs.commitBD();
		return res;
	}

	@Test
	void cambiaElEstadoYSuFechaSoloDeEsaOrden() throws Exception {
		// Both orders belong to the same client, so order 2 keeping 001 shows the update is
		// limited by id.
		sql(cabecera("CLI1", "TRA", "1", "001", "a.txt"), cabecera("CLI1", "TRA", "2", "001", "b.txt"));

		assertEquals(v("OK"), cambiar("CLI1", "1", "004"));

		assertEquals("004", valor("SELECT COD_ESTACASH FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
		assertEquals(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE),
				valor("SELECT FEC_ESTACASH FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
		assertEquals("usu1", valor("SELECT AUD_USUARIO FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
		assertEquals("001", valor("SELECT COD_ESTACASH FROM TTLBHCAB WHERE COD_IDORDEN = '2'"));
	}

	@Test
	void unaOrdenDeOtroClienteOQueNoExisteNoCambia() throws Exception {
		sql(cabecera("CLI2", "TRA", "1", "001", "a.txt"));

		// OK is returned even when no row matched; only the read-back shows that nothing changed.
		assertEquals(v("OK"), cambiar("CLI1", "1", "004"));
		assertEquals("001", valor("SELECT COD_ESTACASH FROM TTLBHCAB"));
	}
}
