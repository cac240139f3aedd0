/*
 * Tests TLCLSvCatalogoModosCreacion over TTLCLMCB rows seeded before each test: class NOM for
 * banks 182 and 15, plus one REC row. catalogo passes the bank as the third argument and formats
 * each returned row as medium:mode:bank in a TreeSet, so the result is sorted.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosOrigen.v;

import java.util.TreeSet;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.cf.TLCLNeInfCatalogoModosCreacion;

class TLCLSvCatalogoModosCreacionTest extends PruebaBD {

	@BeforeEach
	void catalogo() throws Exception {
		sql("INSERT INTO TLNE.TTLCLMCB (COD_CLASEORD, COD_BANCOGBL, XTI_MEDCREAC, XTI_MODCREAC) VALUES"
				+ " ('NOM', 182, 'M', 1), ('NOM', 182, 'H', 2), ('NOM', 15, 'F', 3), ('REC', 182, 'X', 4)");
	}

	/** The catalogue rows as medium:mode, sorted (the query has no order). */
	private String catalogo(Object banco) throws Exception {
		TLCLSvCatalogoModosCreacion sv = new TLCLSvCatalogoModosCreacion();
		sv.setControlServicio(cs);
		TreeSet<String> filas = new TreeSet<String>();
		for (Object o : sv.execute(v("CLI1", "NOM", banco, "usu1"))) {
			TLCLNeInfCatalogoModosCreacion c = (TLCLNeInfCatalogoModosCreacion) o;
			// The mode is cast to int so the text matches whole numbers such as 1.
			filas.add(c.medioCreacion + ":" + (int) c.codModoCreacion + ":" + c.codBancoGBL);
		}
		return filas.toString();
	}

	@Test
	void listaLosModosDeLaClaseYBanco() throws Exception {
		// Bank 182 with class NOM matches two rows; the REC row of the same bank is left out.
		assertEquals("[H:2:182, M:1:182]", catalogo(Integer.valueOf(182)));
	}

	@Test
	void elBancoSeLeeComoTextoYUnoNoNumericoFalla() throws Exception {
		// The bank " 15 ", spaces included, still finds bank 15's row, while "0x1" is not read as
		// a number and throws BbvaARQException.
		assertEquals("[F:3:15]", catalogo(" 15 "));
		assertThrows(BbvaARQException.class, () -> catalogo("0x1"));
	}
}
