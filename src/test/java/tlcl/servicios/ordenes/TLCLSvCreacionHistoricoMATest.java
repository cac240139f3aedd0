/*
 * Checks that TLCLSvCreacionHistoricoMA joins the client's MA messages in a given status with
 * their TTLBHCOR origin rows and returns them newest first, each with the origin's bank. A message
 * only appears when it has an origin row, is in the requested status and belongs to the client.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tlcl.servicios.ordenes.DatosOrden.mensaje;
import static tlcl.servicios.ordenes.DatosOrden.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfCreacionHistoricoMA;

/**
 * The client's MA orders in a cash status with their origin's bank, latest first.
 */
class TLCLSvCreacionHistoricoMATest extends PruebaBD {

	/**
	 * Inserts one TTLBHCOR origin row of class MA for an order, carrying the bank number that the
	 * service copies into COD_BANCOGBL.
	 */
	private static String origen(String cli, String id, int banco) {
		return "INSERT INTO TTLBHCOR (COD_IDORDEN, COD_CLIECASH, COD_CLASEORD, COD_CDNITR, COD_SUFPRESE, COD_BANCSB)"
				+ " VALUES ('" + id + "', '" + cli + "', 'MA', 'NIF', '000', " + banco + ")";
	}

	@Test
	void listaLasOrdenesMADelClienteEnElEstadoConSuBanco() throws Exception {
		// The third argument of mensaje is the status and the fourth the process date. Only 000001
		// and 000002 are CLI1, status 001 and have an origin row.
		sql(mensaje("CLI1", "000001", "001", "20240101"));
		sql(mensaje("CLI1", "000002", "001", "20240102"));
		sql(mensaje("CLI1", "000003", "002", "20240103"));
		sql(mensaje("CLI1", "000005", "001", "20240105"));
		sql(mensaje("CLI2", "000004", "001", "20240104"));
		sql(origen("CLI1", "000001", 117), origen("CLI1", "000002", 81), origen("CLI1", "000003", 117),
				origen("CLI2", "000004", 117));

		TLCLSvCreacionHistoricoMA sv = new TLCLSvCreacionHistoricoMA();
		sv.setControlServicio(cs);
		// Input is client, class MA, status 001, user.
		Vector res = sv.execute(v("CLI1", "MA", "001", "usu1"));

		// 000005 has no origin row, 000003 another status, 000004 another client
		assertEquals(2, res.size());
		// 000002 (20240102) comes before 000001 (20240101), so the newest date is first.
		TLCLNeInfCreacionHistoricoMA primero = (TLCLNeInfCreacionHistoricoMA) res.elementAt(0);
		assertEquals("000002", primero.COD_IDORDEN);
		assertEquals("F000002.txt", primero.DES_NOMFICH);
		assertEquals("REF000002", primero.DES_REFMA);
		assertEquals("20240102", primero.FEC_PROCESO);
		assertEquals("DEST000002", primero.DES_DESTMA);
		// The bank comes from the origin row: 81 for 000002, and 117 for 000001 in second place.
		assertEquals(81, primero.COD_BANCOGBL);
		assertEquals(117, ((TLCLNeInfCreacionHistoricoMA) res.elementAt(1)).COD_BANCOGBL);
	}
}
