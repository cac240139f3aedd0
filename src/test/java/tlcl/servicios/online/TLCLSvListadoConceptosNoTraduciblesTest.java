/*
 * Checks that the list is filtered by both bank and catalogue and is ordered by COD_VALORDEC. The
 * single lookup takes the concept code in slot 4 and returns null when no row matches.
 * obtenListado gets empty strings outside slots 2 and 3 and still filters correctly.
 */
package tlcl.servicios.online;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.online.TLCLNeInfConceptosNoTraducibles;
import tlcl.modelo.inf.online.TLCLNeInfListadoConceptosNoTraducibles;

/**
 * The non-translatable concepts of a catalogue, one job under two names (trabajos.md section 3):
 * the list, and the description of one concept. Slot 2 is the bank, slot 3 the catalogue.
 */
class TLCLSvListadoConceptosNoTraduciblesTest extends PruebaBD {

	private static Vector v(Object... o) {
		return new Vector(Arrays.asList(o));
	}

	@Test
	void listaLosConceptosDelCatalogoYBancoYDescribeUno() throws Exception {
		String c = "INSERT INTO TTLCLCNT (COD_NCATALOG, COD_BANCOGBL, COD_VALORDEC, DES_VALORDEC) VALUES ";
		// Two MOTIVOS rows of bank 1 are inserted out of order (M2 before M1), plus one of bank 2
		// and one of another catalogue. One query therefore checks ordering, the bank filter and
		// the catalogue filter at once.
		sql(c + "('MOTIVOS', 1, 'M2', 'Saldo insuficiente')", c + "('MOTIVOS', 1, 'M1', 'Cuenta cerrada')",
				c + "('MOTIVOS', 2, 'M3', 'Otro banco')", c + "('PAISES', 1, 'VE', 'Otro catalogo')");

		// The bank is passed as an Integer, not as a string.
		Vector lista = new TLCLSvListadoConceptosNoTraducibles(cs).obtenListado(v("", "", Integer.valueOf(1), "MOTIVOS", "", ""));
		assertEquals(2, lista.size());
		TLCLNeInfListadoConceptosNoTraducibles m1 = (TLCLNeInfListadoConceptosNoTraducibles) lista.elementAt(0);
		assertEquals("M1", m1.sCodValorDec);
		assertEquals("Cuenta cerrada", m1.sDesValorDec);
		assertEquals("M2", ((TLCLNeInfListadoConceptosNoTraducibles) lista.elementAt(1)).sCodValorDec);

		TLCLSvConceptosNoTraducibles uno = new TLCLSvConceptosNoTraducibles(cs);
		Vector des = uno.obtenDescripcion(v("cli1", "SUA", Integer.valueOf(1), "MOTIVOS", "M2", "usu1"));
		assertEquals("Saldo insuficiente", ((TLCLNeInfConceptosNoTraducibles) des.elementAt(0)).sDesValorDec);
		// M2 exists only for bank 1, so asking for bank 2 gives null rather than an empty Vector.
		assertNull(uno.obtenDescripcion(v("cli1", "SUA", Integer.valueOf(2), "MOTIVOS", "M2", "usu1")));
	}
}
