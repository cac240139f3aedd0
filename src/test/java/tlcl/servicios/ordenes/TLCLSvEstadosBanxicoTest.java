/*
 * Checks that TLCLSvEstadosBanxico returns the TTLCLSTI statuses of one transaction. The result
 * always starts with a TLCLErrorModelo, so a transaction with no statuses still gives a
 * one-element vector. The transaction code in the filter is trimmed before the lookup.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.TreeSet;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.gestionaccesodatos.TLCLErrorModelo;
import tlcl.modelo.inf.or.TLCLNeInfEstadosBanxico;

class TLCLSvEstadosBanxicoTest extends PruebaBD {

	/**
	 * The filter carries the transaction code. Input is client, class TEO, filter, user.
	 */
	private Vector consultar(String trsc) throws Exception {
		TLCLNeInfEstadosBanxico inf = new TLCLNeInfEstadosBanxico();
		inf.codTrsc = trsc;
		return new TLCLSvEstadosBanxico(cs).execute(new Vector(Arrays.asList("cli1", "TEO", inf, "usu1")));
	}

	@Test
	void estadosDeLaTransaccionTrasElObjetoDeError() throws Exception {
		String c = "INSERT INTO TTLCLSTI (COD_CDTRSC, COD_CDSTAD, DES_DSSTAD) VALUES ";
		sql(c + "('T1', 'LIQ', 'Liquidada')", c + "('T1', 'DEV', 'Devuelta')", c + "('T2', 'REC', 'Otra transaccion')");

		// The padded " T1 " still matches T1, so the code is trimmed.
		Vector res = consultar(" T1 ");

		// One error object plus the two T1 statuses. T2's row is excluded.
		assertEquals(3, res.size());
		assertTrue(res.elementAt(0) instanceof TLCLErrorModelo);
		TreeSet<String> estados = new TreeSet<String>();
		// Statuses start at index 1, after the error object, and are sorted in a set since their
		// order is not checked.
		for (Object o : res.subList(1, 3)) {
			TLCLNeInfEstadosBanxico e = (TLCLNeInfEstadosBanxico) o;
			estados.add(e.codTrsc + " " + e.codEstado + " " + e.descEstado);
		}
		assertEquals("[T1 DEV Devuelta, T1 LIQ Liquidada]", estados.toString());
		// a transaction with no statuses gives the error object alone
		assertEquals(1, consultar("T9").size());
	}
}
