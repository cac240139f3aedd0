/*
 * Checks four delete services that share one call shape: each gets client, class TRA, order id and
 * user, and answers OK with its deleted row count. orden seeds an order with a given number of
 * details, each with a concept, plus one origin row. borrar runs the four services in a fixed
 * order on one connection control and commits once, and filas counts rows per table under a where
 * clause. The tests assert both the answers and that rows of other orders and other clients are
 * left in place.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tlcl.servicios.ordenes.DatosOrden.concepto;
import static tlcl.servicios.ordenes.DatosOrden.detalle;
import static tlcl.servicios.ordenes.DatosOrden.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * Deleting an order's content, one table each, by one template (trabajos.md section 3):
 * TLCLSvBajaDetalleOrden (TTLBHDOR), TLCLSvBajaDestinoOrden (TTLBHDEO), TLCLSvBajaConceptoDetalle
 * (TTLBHCOD) and TLCLSvBajaOrigenOrden (TTLBHORO).
 */
class TLCLSvBajaDetalleOrdenTest extends PruebaBD {

	/**
	 * The tables are listed in the same order as borrar's services, so TABLAS[i] names the table
	 * of res[i].
	 */
	private static final String[] TABLAS = {"TTLBHDOR", "TTLBHDEO", "TTLBHCOD", "TTLBHORO"};

	private void orden(String cli, String id, int detalles) throws Exception {
		for (int d = 1; d <= detalles; d++) {
			sql(detalle(cli, "TRA", id, d, 10, "B" + d));
			sql(concepto(cli, "TRA", id, d, 0, "C" + d));
		}
		// Quotes in the id are doubled so that an id like O'1 still builds a valid literal; client
		// and class are written as given.
		sql("INSERT INTO TTLBHORO (COD_IDORDEN, COD_CLIECASH, COD_CLASEORD, COD_CABECORI) VALUES ('" + id.replace("'", "''")
				+ "', '" + cli + "', 'TRA', 1)");
	}

	/** Runs the four services on the order and answers what each one returned. */
	private Vector[] borrar(String id) throws Exception {
		TLCLSvServicioGenerico[] servicios = {new TLCLSvBajaDetalleOrden(), new TLCLSvBajaDestinoOrden(),
				new TLCLSvBajaConceptoDetalle(), new TLCLSvBajaOrigenOrden()};
		Vector[] res = new Vector[servicios.length];
		for (int i = 0; i < servicios.length; i++) {
			servicios[i].setControlServicio(cs);
			res[i] = servicios[i].execute(v("CLI1", "TRA", id, "usu1"));
		}
		// A single commit after all four services, so the counts see every delete together.
		cs.commitBD();
		return res;
	}

	private long filas(String tabla, String where) throws Exception {
		// COUNT(*) is read through Number so the check works whatever Number subclass valor
		// returns.
		return ((Number) valor("SELECT COUNT(*) FROM " + tabla + " WHERE " + where)).longValue();
	}

	@Test
	void borraElContenidoDeLaOrdenYNoElDeOtras() throws Exception {
		orden("CLI1", "000001", 2);
		orden("CLI1", "000002", 1);
		orden("CLI2", "000001", 1);

		Vector[] res = borrar("000001");

		// Order 000001 of CLI1 has 2 details, so each of the first three services deletes 2 rows
		// and the origin service deletes 1; order 000002 and CLI2's 000001 keep one row per table.
		assertEquals(v("OK", 2), res[0]);
		assertEquals(v("OK", 2), res[1]);
		assertEquals(v("OK", 2), res[2]);
		assertEquals(v("OK", 1), res[3]);
		for (String t : TABLAS) {
			assertEquals(0, filas(t, "COD_CLIECASH = 'CLI1' AND COD_IDORDEN = '000001'"), t);
			assertEquals(1, filas(t, "COD_CLIECASH = 'CLI1' AND COD_IDORDEN = '000002'"), t);
			assertEquals(1, filas(t, "COD_CLIECASH = 'CLI2'"), t);
		}
	}

	@Test
	void unIdentificadorConComillaBorraSoloSusFilas() throws Exception {
		// O and O'1 share a prefix, so the checks show that the id with the quote is matched
		// exactly and not cut at the quote.
		orden("CLI1", "O'1", 1);
		orden("CLI1", "O", 1);

		Vector[] res = borrar("O'1");

		for (int i = 0; i < TABLAS.length; i++) {
			assertEquals(v("OK", 1), res[i], TABLAS[i]);
			assertEquals(0, filas(TABLAS[i], "COD_IDORDEN = 'O''1'"), TABLAS[i]);
			assertEquals(1, filas(TABLAS[i], "COD_IDORDEN = 'O'"), TABLAS[i]);
		}
	}
}
