/*
 * Checks the fixed list from TLCLSvCiudades.obtenerListaCiudades: 17 entries, the first with code
 * 001 named Camino and the last named Transversal.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.modelo.inf.or.TLCLNeInfCiudades;

/** The street types are written in the table class: no database. */
class TLCLSvCiudadesTest {

	@Test
	void listaLosTiposDeViaFijos() {
		Vector res = new TLCLSvCiudades().obtenerListaCiudades("usu1");

		assertEquals(17, res.size());
		TLCLNeInfCiudades primera = (TLCLNeInfCiudades) res.elementAt(0);
		assertEquals("001", primera.codCiudad);
		assertEquals("Camino", primera.nombreCiudad);
		assertEquals("Transversal", ((TLCLNeInfCiudades) res.lastElement()).nombreCiudad);
	}
}
