/*
 * Checks that the templates service returns only the templates of the bank given in the filter,
 * sorted by template code. The service receives its control through setControlServicio before
 * execute runs.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tlcl.servicios.ordenes.DatosOrigen.v;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfPlantilla;

class TLCLSvPlantillasTest extends PruebaBD {

	@BeforeEach
	void plantillas() throws Exception {
		// The two bank-182 rows are inserted in descending code order (2, then 1), so a result in
		// ascending order proves the service sorts them. The bank-15 row must be left out.
		sql("INSERT INTO TLCL.TTLCLPMA (COD_PLANTMA, COD_DESTMA, DES_PLANTMA, DES_TEXTPMA, COD_BANCOGBL) VALUES"
				+ " (2, 1, 'Aviso', 'Texto dos', 182), (1, 3, 'Alta', 'Texto uno', 182), (3, 1, 'Otro', 'Banco 15', 15)");
	}

	/**
	 * Only COD_BANCOGBL is set on the filter. It travels as the third input value, between class
	 * "MA" and the user.
	 */
	private Vector plantillas(int banco) throws Exception {
		TLCLNeInfPlantilla filtro = new TLCLNeInfPlantilla();
		filtro.COD_BANCOGBL = banco;
		TLCLSvPlantillas sv = new TLCLSvPlantillas();
		sv.setControlServicio(cs);
		return sv.execute(v("CLI1", "MA", filtro, "usu1"));
	}

	@Test
	void leeLasPlantillasDelBancoPorCodigo() throws Exception {
		Vector res = plantillas(182);

		// The result has two elements, not three, because the bank-15 template is dropped. Code 1
		// comes first although it was inserted second.
		assertEquals(2, res.size());
		TLCLNeInfPlantilla p1 = (TLCLNeInfPlantilla) res.elementAt(0);
		TLCLNeInfPlantilla p2 = (TLCLNeInfPlantilla) res.elementAt(1);
		assertEquals(1, p1.COD_PLANTMA);
		assertEquals(3, p1.COD_DESTMA);
		assertEquals("Texto uno", p1.DES_TEXTPMA);
		assertEquals("Aviso", p2.DES_PLANTMA);
	}
}
