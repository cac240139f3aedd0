/*
 * Checks that TLCLSvEstadoAPteFirma copies, for each origin header of an order, that header's
 * originator data into TTLBHORO. The columns are then read back one by one. An MNO order takes its
 * originators from the NOM class but records MNO. A header whose originator has no row is skipped,
 * and the service then answers null.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static tlcl.servicios.ordenes.FilasCabecera.cabeceraOrigen;
import static tlcl.servicios.ordenes.FilasCabecera.origen;
import static tlcl.servicios.ordenes.FilasCabecera.v;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;

/** An order going to "pending signature" copies the originators of its origin headers into TTLBHORO. */
class TLCLSvEstadoAPteFirmaTest extends PruebaBD {

	/**
	 * Template for reading one TTLBHORO column (%s) of order '1' for origin header number %d.
	 */
	private static final String ORO = "SELECT %s FROM TTLBHORO WHERE COD_IDORDEN = '1' AND COD_CABECORI = %d";

	@Test
	void copiaElOrdenanteDeCadaCabeceraOrigenDeLaOrden() throws Exception {
		// Order 1 has headers 0 (O1) and 1 (O2). Order 2's header must not be copied.
		sql(cabeceraOrigen("CLI1", "TRA", "1", 0, "O1", "C1"), cabeceraOrigen("CLI1", "TRA", "1", 1, "O2", "C2"),
				cabeceraOrigen("CLI1", "TRA", "2", 0, "O1", "C3"), origen("CLI1", "TRA", 0, "O1", "Empresa Uno"),
				origen("CLI1", "TRA", 1, "O2", "Empresa Dos"));
		TLCLSvEstadoAPteFirma servicio = new TLCLSvEstadoAPteFirma();
		servicio.setControlServicio(cs);

		// Input is client, class, order id, two further fields and user. A successful run returns
		// a vector holding "OK".
		assertEquals(v("OK"), servicio.execute(v("CLI1", "TRA", "1", "*********", "***", "usu1")));
		// The writes are committed before TTLBHORO is queried.
		cs.commitBD();

		// One row per origin header of order 1.
		assertEquals(2L, valor("SELECT COUNT(*) FROM TTLBHORO"));
		assertEquals("Empresa Uno", valor(String.format(ORO, "DES_ORIGEN", 0)));
		// The document, suffix and province values are those the FilasCabecera.origen helper wrote
		// for each originator.
		assertEquals("NIF-O1", valor(String.format(ORO, "DES_DOCIDENT", 0)));
		assertEquals("O2", valor(String.format(ORO, "COD_IDORIGEN", 1)));
		assertEquals("Empresa Dos", valor(String.format(ORO, "DES_ORIGEN", 1)));
		assertEquals("002", valor(String.format(ORO, "COD_SUFPRESE", 1)));
		assertEquals(28, valor(String.format(ORO, "COD_PROVINCI", 1)));
		assertEquals("TRA", valor(String.format(ORO, "COD_CLASEORD", 1)));
	}

	@Test
	void lasRemesasMNOTomanOrdenantesNOMConSuClaseYSeSaltaLaCabeceraSinOrdenante() throws Exception {
		// Originator O1 exists under NOM and MNO. The copy must take the NOM name, not the MNO
		// one.
		sql(cabeceraOrigen("CLI1", "MNO", "1", 0, "O1", "C1"), origen("CLI1", "NOM", 0, "O1", "Empresa Uno"),
				origen("CLI1", "MNO", 0, "O1", "No se usa"));
		TLCLSvEstadoAPteFirma servicio = new TLCLSvEstadoAPteFirma();
		servicio.setControlServicio(cs);

		assertEquals(v("OK"), servicio.execute(v("CLI1", "MNO", "1", "P1", "001", "usu1")));
		cs.commitBD();
		assertEquals("Empresa Uno", valor(String.format(ORO, "DES_ORIGEN", 0)));
		// The stored class is still the order's own class, MNO.
		assertEquals("MNO", valor(String.format(ORO, "COD_CLASEORD", 0)));

		// an origin header whose originator no longer exists writes nothing
		sql(cabeceraOrigen("CLI1", "TRA", "5", 0, "O9", "C9"));
		// With no originator row to copy, the service returns null instead of a vector.
		assertNull(servicio.execute(v("CLI1", "TRA", "5", "P1", "001", "usu1")));
		cs.commitBD();
		// The earlier row is the only one, so order 5 added nothing.
		assertEquals(1L, valor("SELECT COUNT(*) FROM TTLBHORO"));
	}
}
