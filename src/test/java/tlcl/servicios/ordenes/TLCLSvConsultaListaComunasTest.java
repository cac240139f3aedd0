/*
 * Checks the district list of BDST.TBDSTDLO. After client and class the request takes up to five
 * optional filters: place, bank, district code, a fourth one left empty here, and the vernacular
 * name. Results come back ordered by district name. A missing, null or empty filter imposes
 * nothing, a place padded with a space still matches, and a non-numeric place raises an
 * architecture exception.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfComuna;

class TLCLSvConsultaListaComunasTest extends PruebaBD {

	@BeforeEach
	void filas() throws Exception {
		String c = "INSERT INTO BDST.TBDSTDLO (COD_PLAZA, COD_BANCOINT, COD_DISTRIT, DES_DISTRIT, DES_DISVERNA) VALUES ";
		sql(c + "(1, 10, 'D2', 'Providencia', 'Provi')", c + "(1, 10, 'D1', 'Nunoa', 'Nunoa')", c + "(1, 20, 'D3', 'Maipu', 'Maipu')",
				c + "(2, 10, 'D4', 'Vitacura', 'Vita')");
	}

	/**
	 * Appends the filters after client and class, so calling it with no filters sends a
	 * two-element request.
	 */
	private Vector consultar(Object... filtros) throws Exception {
		Vector v = new Vector(Arrays.asList("cli1", "SUA"));
		v.addAll(Arrays.asList(filtros));
		return new TLCLSvConsultaListaComunas(cs).execute(v);
	}

	private static String nombres(Vector filas) {
		StringBuffer sb = new StringBuffer();
		for (Object o : filas) {
			sb.append(((TLCLNeInfComuna) o).desDistrit).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	void comunasDeLaPlazaYBancoPorNombre() throws Exception {
		// Place " 1" with its leading space matches place 1, and bank 10 leaves D1 and D2. In name
		// order Providencia lands at slot 1.
		Vector res = consultar(" 1", "10", "", "", "");

		assertEquals("Nunoa Providencia", nombres(res));
		TLCLNeInfComuna provi = (TLCLNeInfComuna) res.elementAt(1);
		assertEquals("D2", provi.codDistrit);
		assertEquals("Provi", provi.desDisVerna);
		assertEquals(10, provi.codBancoInt);
	}

	@Test
	void cadaFiltroEsOpcionalYUnaPlazaNoNumericaEsErrorDeArquitectura() throws Exception {
		// With no filters all four rows return. Bank 10 alone adds Vitacura from place 2, and a
		// null place and bank behave like empty ones.
		assertEquals("Maipu Nunoa Providencia Vitacura", nombres(consultar()));
		assertEquals("Nunoa Providencia Vitacura", nombres(consultar("", "10")));
		assertEquals("Maipu", nombres(consultar("", "", "D3")));
		assertEquals("Vitacura", nombres(consultar(null, null, "", "", "Vita")));
		assertThrows(BbvaARQException.class, () -> consultar("uno", "10"));
	}
}
