/*
 * Tests the bank list service on TTLCLBSP. The listing methods take, in slot 2, a condition vector
 * of global bank code (as text) and a vector of activity codes. listar orders by DES_DNOMCO.
 * listarTodosOrdenadosPor orders by the column named in slot 3. listarSinBancoInt adds a third
 * condition, a bank code to leave out. obtenerDescripBanco takes the global bank and bank code in
 * slots 2 and 3. A non-numeric global code raises BbvaARQException there, but a raw
 * NumberFormatException in listar.
 */
package tlcl.servicios.online;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.online.TLCLNeInfOnLineTTLCLBSP;

class TLCLSvOnLineTTLCLBSPTest extends PruebaBD {

	/**
	 * Rebuilt before each test by filas.
	 */
	private TLCLSvOnLineTTLCLBSP sv;

	private static Vector v(Object... o) {
		return new Vector(Arrays.asList(o));
	}

	private static String bancos(Vector filas) {
		StringBuffer sb = new StringBuffer();
		for (Object o : filas) {
			TLCLNeInfOnLineTTLCLBSP b = (TLCLNeInfOnLineTTLCLBSP) o;
			sb.append(b.iCodBanco).append('=').append(b.sDesBanco).append(' ');
		}
		return sb.toString().trim();
	}

	@BeforeEach
	void filas() throws Exception {
		String c = "INSERT INTO TTLCLBSP (COD_BANCSB, DES_DNOMCO, COD_BANCOGBL, XTI_ACTIVIDA) VALUES ";
		// Activities are A, A, S and B under global bank 1, plus code 108 again under bank 2. The
		// activity filter therefore drops Nacional, and the bank filter drops Otro pais.
		sql(c + "(108, 'Provincial', 1, 'A')", c + "(102, 'Venezuela', 1, 'A')", c + "(105, 'Mercantil', 1, 'S')",
				c + "(191, 'Nacional', 1, 'B')", c + "(108, 'Otro pais', 2, 'A')");
		sv = new TLCLSvOnLineTTLCLBSP(cs);
	}

	@Test
	void bancosDelPaisConLasActividadesPorNombre() throws Exception {
		Vector condiciones = v("1", v("A", "S"));

		// Mercantil, Provincial, Venezuela: alphabetical by name.
		assertEquals("105=Mercantil 108=Provincial 102=Venezuela", bancos(sv.listar(v("cli1", "SUA", condiciones, "usu1"))));
		// Naming COD_BANCSB orders by code instead: 102, 105, 108.
		assertEquals("102=Venezuela 105=Mercantil 108=Provincial",
				bancos(sv.listarTodosOrdenadosPor(v("cli1", "SUA", condiciones, "COD_BANCSB", "usu1"))));
		// The third condition "108" removes Provincial, and the order by name is kept.
		assertEquals("105=Mercantil 102=Venezuela", bancos(sv.listarSinBancoInt(v("cli1", "SUA", v("1", v("A", "S"), "108"), "usu1"))));
	}

	@Test
	void descripcionDeUnBancoYCodigosNoNumericos() throws Exception {
		Vector res = sv.obtenerDescripBanco(v("cli1", "SUA", "1", "191", "usu1"));

		assertEquals(1, res.size());
		// The reply's single element is itself the Vector of rows.
		assertEquals("191=Nacional", bancos((Vector) res.elementAt(0)));
		// the same bank code in another country
		assertEquals("108=Otro pais", bancos((Vector) sv.obtenerDescripBanco(v("cli1", "SUA", "2", "108", "usu1")).elementAt(0)));
		assertThrows(BbvaARQException.class, () -> sv.obtenerDescripBanco(v("cli1", "SUA", "BBVA", "191", "usu1")));
		assertThrows(NumberFormatException.class, () -> sv.listar(v("cli1", "SUA", v("uno", v("A")), "usu1")));
	}
}
