/*
 * Seeds sub-detail rows with the DatosOrden helpers, runs TLCLSvConsultaSubDetalleTB for one
 * detail of order 000001 and checks which rows come back and in what order. Rows of another detail
 * or another client must not appear. A detail with no rows gives null, not an empty vector.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static tlcl.servicios.ordenes.DatosOrden.CLI;
import static tlcl.servicios.ordenes.DatosOrden.infDetalle;
import static tlcl.servicios.ordenes.DatosOrden.subDetalle;
import static tlcl.servicios.ordenes.DatosOrden.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfSubDetalle;

/**
 * Reading the sub-details of one detail, in concept order.
 */
class TLCLSvConsultaSubDetalleTBTest extends PruebaBD {

	private Vector consulta(int detall) throws Exception {
		TLCLSvConsultaSubDetalleTB sv = new TLCLSvConsultaSubDetalleTB();
		sv.setControlServicio(cs);
		// The input is client, class, a one-element vector holding the detail filter, and user.
		// The detail number travels inside the filter object, so consulta(3) asks for detail 3.
		return sv.execute(v(CLI, "PAP", v(infDetalle("PAP", "000001", detall, 10)), "usu1"));
	}

	@Test
	void leeLosSubdetallesDelDetalleOrdenados() throws Exception {
		// Concept 1 is inserted before concept 0 for detail 1, so getting concept 0 first shows
		// the service sorts by concept. The detail 2 row and the CLI2 row are there to be
		// excluded.
		sql(subDetalle(CLI, "000001", 1, 1, 6), subDetalle(CLI, "000001", 1, 0, 4), subDetalle(CLI, "000001", 2, 0, 9),
				subDetalle("CLI2", "000001", 1, 2, 9));

		Vector res = consulta(1);

		// Of the four seeded rows only the two of CLI, detail 1 match.
		assertEquals(2, res.size());
		TLCLNeInfSubDetalle primero = (TLCLNeInfSubDetalle) res.elementAt(0);
		assertEquals(0, primero.idConcep);
		assertEquals(4.0, primero.impConcep);
		assertEquals("DOC0", primero.descDoc);
		assertEquals(1, primero.detalle);
		assertEquals(6.0, ((TLCLNeInfSubDetalle) res.elementAt(1)).impConcep);
		// Detail 3 has no rows, so the service returns null.
		assertNull(consulta(3));
	}
}
