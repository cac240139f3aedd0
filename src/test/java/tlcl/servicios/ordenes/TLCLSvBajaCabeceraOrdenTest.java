/*
 * Tests TLCLSvBajaCabeceraOrden against seeded TTLBHCAB and TTLBHCOR rows. Each test inserts
 * headers and origin headers, then runs the service through baja with client, class TRA, order id
 * and user, commits, and counts what remains. The expected answer is OK followed by the number of
 * origin rows deleted, so an order that matches nothing gives OK with 0 rather than an error.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tlcl.servicios.ordenes.FilasCabecera.cabecera;
import static tlcl.servicios.ordenes.FilasCabecera.cabeceraOrigen;
import static tlcl.servicios.ordenes.FilasCabecera.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;

/** Deleting an order header and then its origin headers. */
class TLCLSvBajaCabeceraOrdenTest extends PruebaBD {

	private Vector baja(String cli, String id) throws Exception {
		TLCLSvBajaCabeceraOrden servicio = new TLCLSvBajaCabeceraOrden();
		servicio.setControlServicio(cs);
		Vector res = servicio.execute(v(cli, "TRA", id, "usu1"));
		// The commit comes before the assertions so the deletes are persisted when the counts run.
		cs.commitBD();
		return res;
	}

	@Test
	void borraLaCabeceraYSusCabecerasOrigenSinTocarOtrasOrdenes() throws Exception {
		// Order 1 has two origin rows and order 2 has one, so the expected count is 2 and order
		// 2's rows serve as the control.
		sql(cabecera("CLI1", "TRA", "1", "001", "a.txt"), cabecera("CLI1", "TRA", "2", "001", "b.txt"),
				cabeceraOrigen("CLI1", "TRA", "1", 0, "O1", "C1"), cabeceraOrigen("CLI1", "TRA", "1", 1, "O2", "C2"),
				cabeceraOrigen("CLI1", "TRA", "2", 0, "O1", "C3"));

		// the answer is the origin headers' delete: OK and the rows deleted
		assertEquals(v("OK", 2), baja("CLI1", "1"));

		assertEquals(0L, valor("SELECT COUNT(*) FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
		assertEquals(0L, valor("SELECT COUNT(*) FROM TTLBHCOR WHERE COD_IDORDEN = '1'"));
		assertEquals("b.txt", valor("SELECT DES_NOMFICH FROM TTLBHCAB WHERE COD_IDORDEN = '2'"));
		assertEquals("C3", valor("SELECT DES_CUENORIG FROM TTLBHCOR WHERE COD_IDORDEN = '2'"));
	}

	@Test
	void soloBorraLaOrdenDelClienteYUnaOrdenQueNoExisteNoBorraNada() throws Exception {
		sql(cabecera("CLI2", "TRA", "1", "001", "otro.txt"), cabeceraOrigen("CLI2", "TRA", "1", 0, "O1", "C9"));

		// The only rows belong to CLI2, so a CLI1 delete with the same id matches nothing: the
		// answer is OK with 0 and both CLI2 rows survive.
		assertEquals(v("OK", 0), baja("CLI1", "1"));

		assertEquals("otro.txt", valor("SELECT DES_NOMFICH FROM TTLBHCAB WHERE COD_CLIECASH = 'CLI2'"));
		assertEquals(1L, valor("SELECT COUNT(*) FROM TTLBHCOR WHERE COD_CLIECASH = 'CLI2'"));
	}
}
