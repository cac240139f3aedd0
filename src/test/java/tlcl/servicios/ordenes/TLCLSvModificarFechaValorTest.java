/*
 * Checks the value-date change on order details in TTLBHDOR. detalle inserts rows of class TRD
 * with value date 20240101. The service then sets a new date on every detail of one client's
 * order.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tlcl.servicios.ordenes.FilasCabecera.v;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;

/** Changing the value date on every detail of an order. */
class TLCLSvModificarFechaValorTest extends PruebaBD {

	/**
	 * COD_CABECORI is fixed at 0 for all detail rows.
	 */
	private static String detalle(String cli, String id, int detall) {
		return "INSERT INTO TTLBHDOR (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL, COD_CABECORI, FEC_VALOCASH)"
				+ " VALUES ('" + cli + "', 'TRD', '" + id + "', " + detall + ", 0, '20240101')";
	}

	@Test
	void cambiaLaFechaValorDeTodosLosDetallesDeLaOrden() throws Exception {
		// Two details belong to CLI1 order 1, one to order 2 and one to CLI2. Only the first two
		// should change.
		sql(detalle("CLI1", "1", 1), detalle("CLI1", "1", 2), detalle("CLI1", "2", 1), detalle("CLI2", "1", 1));
		TLCLSvModificarFechaValor servicio = new TLCLSvModificarFechaValor();
		servicio.setControlServicio(cs);

		// The padded id and date still match order 1 and are stored as 20240430, so both are
		// trimmed.
		assertEquals(v("OK"), servicio.execute(v("CLI1", "TRD", " 1 ", " 20240430 ", "usu1")));
		cs.commitBD();

		// Exactly the two details of CLI1 order 1 carry the new date.
		assertEquals(2L, valor("SELECT COUNT(*) FROM TTLBHDOR WHERE FEC_VALOCASH = '20240430'"));
		assertEquals("20240430", valor("SELECT FEC_VALOCASH FROM TTLBHDOR WHERE COD_CLIECASH = 'CLI1' AND COD_IDORDEN = '1'"
				+ " AND COD_DETALL = 2"));
		assertEquals("20240101", valor("SELECT FEC_VALOCASH FROM TTLBHDOR WHERE COD_CLIECASH = 'CLI1' AND COD_IDORDEN = '2'"));
		assertEquals("20240101", valor("SELECT FEC_VALOCASH FROM TTLBHDOR WHERE COD_CLIECASH = 'CLI2'"));
	}
}
