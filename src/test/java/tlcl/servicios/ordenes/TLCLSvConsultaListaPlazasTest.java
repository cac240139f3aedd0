/*
 * Seeds three places in TTLCLOBS and checks the place lookups. obtenerDesPlaza takes global bank,
 * other bank, place code and user, and returns the matching place or null. obtenerListaPlazas
 * returns every place, and execute itself answers null. An empty other bank is looked up as 0, and
 * a non-numeric place code or global bank raises an architecture exception.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfPlazas;

/** Slots 0 and 1 are the global bank and the other bank of the place (trabajos.md: [clase, cli]). */
class TLCLSvConsultaListaPlazasTest extends PruebaBD {

	/**
	 * Rebuilt in the setup before each test, on the same control as the inserts.
	 */
	private TLCLSvConsultaListaPlazas sv;

	/**
	 * Builds the positional request from the arguments in order.
	 */
	private static Vector v(Object... o) {
		return new Vector(Arrays.asList(o));
	}

	@BeforeEach
	void filas() throws Exception {
		String c = "INSERT INTO TTLCLOBS (COD_OFICPLAZ, DES_OFICPLAZ, COD_BANCOGBL, COD_BANCSB) VALUES ";
		// Maracaibo is the only place with other bank 5, Caracas and Valencia hold 0, and Valencia
		// is under global bank 2.
		sql(c + "(100, 'Caracas', 1, 0)", c + "(200, 'Maracaibo', 1, 5)", c + "(300, 'Valencia', 2, 0)");
		sv = new TLCLSvConsultaListaPlazas(cs);
	}

	@Test
	void descripcionDeLaPlazaDelBancoYListaDeTodas() throws Exception {
		Vector res = sv.obtenerDesPlaza(v("1", "5", "200", "usu1"));

		assertEquals(1, res.size());
		TLCLNeInfPlazas p = (TLCLNeInfPlazas) res.elementAt(0);
		assertEquals(200, p.codPlaza);
		assertEquals("Maracaibo", p.nomPlaza);
		assertEquals(3, sv.obtenerListaPlazas("usu1").size());
		assertNull(sv.execute(v("1", "5", "200", "usu1")));
	}

	@Test
	void sinOtroBancoSeBuscaElCeroYUnCodigoNoNumericoEsErrorDeArquitectura() throws Exception {
		assertEquals("Caracas", ((TLCLNeInfPlazas) sv.obtenerDesPlaza(v("1", "", "100", "usu1")).elementAt(0)).nomPlaza);
		// Place 200 exists only with other bank 5, so the empty bank, read as 0, finds nothing and
		// the answer is null.
		assertNull(sv.obtenerDesPlaza(v("1", "", "200", "usu1")));
		assertThrows(BbvaARQException.class, () -> sv.obtenerDesPlaza(v("1", "", "cien", "usu1")));
		assertThrows(BbvaARQException.class, () -> sv.obtenerDesPlaza(v("BBVA", "", "100", "usu1")));
	}
}
