/*
 * Tests inserting PAP sub-details into TTLCLDPP. The request carries two details, their
 * destinations, and one list of sub-details per detail, matched by position. Each list is numbered
 * from one past that detail's highest stored concept id, or from 0 when it has none. Success
 * returns null.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosOrden.CLI;
import static tlcl.servicios.ordenes.DatosOrden.infDestino;
import static tlcl.servicios.ordenes.DatosOrden.infDetalle;
import static tlcl.servicios.ordenes.DatosOrden.infSub;
import static tlcl.servicios.ordenes.DatosOrden.subDetalle;
import static tlcl.servicios.ordenes.DatosOrden.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;

/**
 * Inserting the sub-details (PAP payment lines) of each detail, numbered after the detail's last.
 */
class TLCLSvAltaSubDetalleTBTest extends PruebaBD {

	/**
	 * Details 1 and 2 of order 000001, each with a destination; the test only varies the
	 * sub-detail lists.
	 */
	private Vector alta(Vector subdetalles) throws Exception {
		TLCLSvAltaSubDetalleTB sv = new TLCLSvAltaSubDetalleTB();
		sv.setControlServicio(cs);
		return sv.execute(v(CLI, "PAP", v(infDetalle("PAP", "000001", 1, 10), infDetalle("PAP", "000001", 2, 20)),
				v(infDestino("PAP", "000001", 1, "B1"), infDestino("PAP", "000001", 2, "B2")), subdetalles, "usu1"));
	}

	private double num(String consulta) throws Exception {
		return ((Number) valor(consulta)).doubleValue();
	}

	@Test
	void insertaLosSubdetallesDeCadaDetalleTrasElUltimo() throws Exception {
		// Detail 1 already has concept 0, so its new sub-details become 1 and 2, while detail 2
		// starts at 0.
		sql(subDetalle(CLI, "000001", 1, 0, 1));

		assertNull(alta(v(v(infSub("000001", 0, 0, 4), infSub("000001", 0, 0, 6)), v(infSub("000001", 0, 0, 20)))));
		cs.commitBD();

		assertEquals(4.0, num("SELECT IMP_CONCEP FROM TTLCLDPP WHERE COD_DETALL = 1 AND COD_IDCONCEP = 1"));
		assertEquals(6.0, num("SELECT IMP_CONCEP FROM TTLCLDPP WHERE COD_DETALL = 1 AND COD_IDCONCEP = 2"));
		assertEquals(20.0, num("SELECT IMP_CONCEP FROM TTLCLDPP WHERE COD_DETALL = 2 AND COD_IDCONCEP = 0"));
		assertEquals("usu1", valor("SELECT AUD_USUARIO FROM TTLCLDPP WHERE COD_DETALL = 2"));
		// One seeded row plus three inserted ones gives four.
		assertEquals(4, num("SELECT COUNT(*) FROM TTLCLDPP"));
	}

	@Test
	void menosListasQueDetallesDaGGE9900001() throws Exception {
		// Two details are sent but only one list, so the lists run out before the details.
		BbvaARQException ex = assertThrows(BbvaARQException.class, () -> alta(v(v(infSub("000001", 0, 0, 4)))));
		assertEquals("GGE9900001", ex.getCodeError());
	}
}
