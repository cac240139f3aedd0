package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/** The in-memory map of order class to its types and subtype. */
class TLCLOnTiposXOrdenTest {

	@Test
	void tiposYSubtipoDeCadaClaseDeOrden() {
		// No database here, since the class does not extend PruebaBD.
		TLCLOnTiposXOrden t = new TLCLOnTiposXOrden();

		assertEquals("[B]", t.obtenerTipos("NOM").toString());
		assertEquals("R", t.obtenerSubtipo("NOM"));
		assertEquals("T", t.obtenerSubtipo("TRA"));
		assertEquals("P", t.obtenerSubtipo("PAP"));
		assertEquals("P", t.obtenerSubtipo("PPD"));
		assertEquals("[A, O]", t.obtenerTipos("IUD").toString());
		assertEquals("[A, O]", t.obtenerTipos("MRE").toString());
		// classes with no subtype, and unknown classes
		assertNull(t.obtenerSubtipo("REC"));
		// An unknown class gives a null subtype but an empty list of types, not null.
		assertNull(t.obtenerSubtipo("XXX"));
		assertEquals(0, t.obtenerTipos("XXX").size());
	}
}
