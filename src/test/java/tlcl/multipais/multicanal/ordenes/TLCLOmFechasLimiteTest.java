/*
 * Checks the term-limit lookup. TTLCLCBC rows keyed by bank and order class supply QNU_PLAZORMN
 * and QNU_PLAZORMX, and the operation returns them as strings in salida.limiteInf and
 * salida.limiteSup. A missing configuration row and a non-numeric bank code both end in the same
 * error code.
 */
package tlcl.multipais.multicanal.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.PruebaBD;

/** The shortest and longest term of an order of a class at a bank. */
public class TLCLOmFechasLimiteTest extends PruebaBD {

	/**
	 * Returns the executed operation itself rather than a single value, so a caller can read both
	 * limits from it.
	 */
	private static TLCLOmFechasLimite limites(String clase, String banco) throws Exception {
		TLCLOmFechasLimite op = new TLCLOmFechasLimite("TLCLOmFechasLimite", sesion());
		op.setValueAt("entrada.claseOrden", clase);
		op.setValueAt("entrada.codBancoGbl", banco);
		op.setValueAt("entrada.sUsuarioModif", "USUARIO01");
		op.execute();
		return op;
	}

	@Test
	void leeLosPlazosDeLaClaseEnElBanco() throws Exception {
		// Each of the other two rows differs from (74, 'TRD') in only one key. Getting 1 and 30
		// back therefore proves the lookup uses both the bank and the class.
		sql("INSERT INTO TLCL.TTLCLCBC (COD_BANCOGBL, COD_CLASEORD, QNU_PLAZORMN, QNU_PLAZORMX) VALUES"
				+ " (74, 'TRD', 1, 30), (74, 'TRA', 2, 10), (85, 'TRD', 3, 20)");

		TLCLOmFechasLimite op = limites("TRD", "74");

		assertEquals("1", op.getValueAt("salida.limiteInf"));
		assertEquals("30", op.getValueAt("salida.limiteSup"));
	}

	@Test
	void sinConfiguracionOBancoNoNumericoEsUnError() throws Exception {
		sql("INSERT INTO TLCL.TTLCLCBC (COD_BANCOGBL, COD_CLASEORD, QNU_PLAZORMN, QNU_PLAZORMX) VALUES (74, 'TRA', 2, 10)");

		// Only TRA is configured at bank 74, so TRD fails for lack of a row. TRA with a
		// non-numeric bank code fails before any row can match.
		assertEquals("GGE9900001", assertThrows(BbvaNGException.class, () -> limites("TRD", "74")).getCodeError());
		assertEquals("GGE9900001", assertThrows(BbvaNGException.class, () -> limites("TRA", "BBVA")).getCodeError());
	}
}
