/*
 * Checks the contribution-type list over TTLCLTCC. With bank 1 and class IMP only the two rows of
 * that bank and class return. A non-numeric bank raises BbvaARQException with code GMO9900011. The
 * types go into a TreeSet, so the assertion does not depend on the order the service returns them
 * in.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.TreeSet;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfTiposContribucion;

/** No fixed data: slot 0 is the global bank, slot 1 the order class. */
class TLCLSvConocerListaTiposContribucionTest extends PruebaBD {

	@Test
	void tiposDeContribucionDelBancoYClaseDeOrden() throws Exception {
		String c = "INSERT INTO TTLCLTCC (COD_BANCOGBL, COD_CLASEORD, COD_TIPCONR, XTI_CONCASOC, DES_TIPCONR) VALUES ";
		// The NOM row and the bank 2 row each differ from the query in one key, so both must be
		// left out.
		sql(c + "(1, 'IMP', 'IVA', 'S', 'Impuesto al valor')", c + "(1, 'IMP', 'ISR', 'N', 'Impuesto sobre la renta')",
				c + "(1, 'NOM', 'SS', 'N', 'Otra clase')", c + "(2, 'IMP', 'XX', 'N', 'Otro banco')");

		// The class is passed as " IMP " with surrounding spaces and still matches the stored IMP.
		Vector res = new TLCLSvConocerListaTiposContribucion(cs).execute(new Vector(Arrays.asList("1", " IMP ")));

		TreeSet<String> tipos = new TreeSet<String>();
		for (Object o : res) {
			TLCLNeInfTiposContribucion t = (TLCLNeInfTiposContribucion) o;
			tipos.add(t.COD_TIPCONR + " " + t.XTI_CONCASOC + " " + t.DES_TIPCONR);
		}
		// The TreeSet sorts the types alphabetically, so ISR comes before IVA regardless of
		// insertion order.
		assertEquals("[ISR N Impuesto sobre la renta, IVA S Impuesto al valor]", tipos.toString());

		BbvaARQException e = assertThrows(BbvaARQException.class,
				() -> new TLCLSvConocerListaTiposContribucion(cs).execute(new Vector(Arrays.asList("uno", "IMP"))));
		assertEquals("GMO9900011", e.getCodeError());
	}
}
