/*
 * Tests the logical deletion of order headers. Given client, class, a Vector of ids and the user,
 * the service sets each listed header to state 999. It also stamps today's date in yyyyMMdd form
 * as both the deletion date and the state date. The reply is OK, the code BD-003 and the Vector of
 * ids. An id with no header raises an architecture exception.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.FilasCabecera.cabecera;
import static tlcl.servicios.ordenes.FilasCabecera.v;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;

/** Logical deletion of a list of orders (files): state 999 and the deletion date. */
class TLCLSvBajaCabeceraOrdenPTTest extends PruebaBD {

	@Test
	void marcaBorradasLasOrdenesDeLaListaYDevuelveSusIds() throws Exception {
		sql(cabecera("CLI1", "NOM", "1", "002", "a.txt"), cabecera("CLI1", "NOM", "2", "002", "b.txt"),
				cabecera("CLI1", "NOM", "3", "002", "c.txt"));

		// Ids 1 and 3 are listed and order 2 is left out, to check that only the listed rows
		// change.
		assertEquals(v("OK", "BD-003", v("1", "3")),
				new TLCLSvBajaCabeceraOrdenPT(cs).execute(v("CLI1", "NOM", v("1", "3"), "usu1")));
		cs.commitBD();

		String hoy = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
		assertEquals("999", valor("SELECT COD_ESTACASH FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
		assertEquals(hoy, valor("SELECT FEC_BORRCASH FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
		assertEquals("999", valor("SELECT COD_ESTACASH FROM TTLBHCAB WHERE COD_IDORDEN = '3'"));
		assertEquals(hoy, valor("SELECT FEC_ESTACASH FROM TTLBHCAB WHERE COD_IDORDEN = '3'"));
		// the row stays, with its other columns
		assertEquals("c.txt", valor("SELECT DES_NOMFICH FROM TTLBHCAB WHERE COD_IDORDEN = '3'"));
		assertEquals("002", valor("SELECT COD_ESTACASH FROM TTLBHCAB WHERE COD_IDORDEN = '2'"));
	}

	@Test
	void unaOrdenQueNoExisteEsUnError() throws Exception {
		sql(cabecera("CLI1", "NOM", "1", "002", "a.txt"));

		assertThrows(BbvaARQException.class,
				() -> new TLCLSvBajaCabeceraOrdenPT(cs).execute(v("CLI1", "NOM", v("9"), "usu1")));
		// Rolling back after the failure leaves order 1 in state 002.
		cs.rollbackBD();
		assertEquals("002", valor("SELECT COD_ESTACASH FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
	}
}
