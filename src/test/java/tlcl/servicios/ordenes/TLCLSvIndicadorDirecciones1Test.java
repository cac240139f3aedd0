/*
 * Checks the two fixed address-indicator lists without a database by calling
 * obtenerListaIndicadores on both services. The first list must hold 17 entries and the second 20,
 * and entries picked by index are checked for code and name.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.modelo.inf.or.TLCLNeInfIndicadorDireccion1;
import tlcl.modelo.inf.or.TLCLNeInfIndicadorDireccion2;

/**
 * The two address indicator lists, one job under two names (trabajos.md section 3); both are
 * written in their table classes: no database.
 */
class TLCLSvIndicadorDirecciones1Test {

	@Test
	void listaLosIndicadoresFijosDeLasDosListas() {
		// Only the user is passed, and the services are built without setControlServicio.
		Vector uno = new TLCLSvIndicadorDirecciones1().obtenerListaIndicadores("usu1");
		assertEquals(17, uno.size());
		TLCLNeInfIndicadorDireccion1 av = (TLCLNeInfIndicadorDireccion1) uno.elementAt(1);
		assertEquals("AV", av.codIndicador);
		assertEquals("Avenida", av.nombreIndicador);

		Vector dos = new TLCLSvIndicadorDirecciones2().obtenerListaIndicadores("usu1");
		assertEquals(20, dos.size());
		// Index 7 of the second list is EDF, and its last entry is the one named Torre.
		TLCLNeInfIndicadorDireccion2 edf = (TLCLNeInfIndicadorDireccion2) dos.elementAt(7);
		assertEquals("EDF", edf.codIndicador);
		assertEquals("Edificio", edf.nombreIndicador);
		assertEquals("Torre", ((TLCLNeInfIndicadorDireccion2) dos.lastElement()).nombreIndicador);
	}
}
