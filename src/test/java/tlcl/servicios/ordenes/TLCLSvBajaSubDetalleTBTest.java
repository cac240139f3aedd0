/*
 * Tests TLCLSvBajaSubDetalleTB, called with the PAP class, two detail objects, their two
 * destinations, one list of sub-details per detail and the user. The sub-detail lists are matched
 * to the details by position, and each TTLCLDPP row named in a list is deleted for that detail.
 * Fewer lists than details raise BbvaARQException with code GGE9900001.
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
 * Deleting the given sub-details of each detail.
 */
class TLCLSvBajaSubDetalleTBTest extends PruebaBD {

	private Vector baja(Vector subdetalles) throws Exception {
		TLCLSvBajaSubDetalleTB sv = new TLCLSvBajaSubDetalleTB();
		sv.setControlServicio(cs);
		// Both details are fixed here, numbers 1 and 2 with amounts 10 and 20, so each test varies
		// only the sub-detail lists.
		return sv.execute(v(CLI, "PAP", v(infDetalle("PAP", "000001", 1, 10), infDetalle("PAP", "000001", 2, 20)),
				v(infDestino("PAP", "000001", 1, "B1"), infDestino("PAP", "000001", 2, "B2")), subdetalles, "usu1"));
	}

	@Test
	void borraLosSubdetallesIndicadosDeCadaDetalle() throws Exception {
		// Detail 1 has sub-details 0, 1 and 2 and detail 2 has sub-detail 0, plus a CLI2 row that
		// must survive.
		sql(subDetalle(CLI, "000001", 1, 0, 1), subDetalle(CLI, "000001", 1, 1, 1), subDetalle(CLI, "000001", 1, 2, 1),
				subDetalle(CLI, "000001", 2, 0, 1), subDetalle("CLI2", "000001", 1, 0, 1));

		// the detail number comes from the detail, not from the sub-detail
		assertNull(baja(v(v(infSub("000001", 9, 0, 0), infSub("000001", 9, 2, 0)), v(infSub("000001", 9, 0, 0)))));
		// baja does not commit, so the commit comes here, after the null answer is checked.
		cs.commitBD();

		// Deleting 0 and 2 of detail 1 and 0 of detail 2 leaves sub-detail 1 of CLI1 and the CLI2
		// row, two rows in all.
		assertEquals(1, valor("SELECT COD_IDCONCEP FROM TTLCLDPP WHERE COD_CLIECASH = 'CLI1'"));
		assertEquals(2L, ((Number) valor("SELECT COUNT(*) FROM TTLCLDPP")).longValue());
	}

	@Test
	void menosListasQueDetallesDaGGE9900001() throws Exception {
		// One list for two details is the case that raises GGE9900001.
		BbvaARQException ex = assertThrows(BbvaARQException.class, () -> baja(v(v(infSub("000001", 1, 0, 0)))));
		assertEquals("GGE9900001", ex.getCodeError());
	}
}
