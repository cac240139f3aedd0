/*
 * Tests the account-type lookup on TTLCLITC. execute takes bank, service and matter type in slots
 * 2 to 4 and returns only the rows that match all three. The bank "001" and the service " 20" are
 * read as numbers, while a non-numeric bank raises BbvaARQException.
 */
package tlcl.servicios.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.TreeSet;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.ic.TLCLNeInfTiposCuenta;

class TLCLSvTiposCuentaTest extends PruebaBD {

	private static Vector v(Object... o) {
		return new Vector(Arrays.asList(o));
	}

	@Test
	void tiposDeCuentaDelBancoServicioYTipoDeAsunto() throws Exception {
		String c = "INSERT INTO TTLCLITC (COD_BANCOGBL, COD_SERVIGBL, XTI_TIPOASUN, XTI_CLASEASU, COD_FORMASUN) VALUES ";
		sql(c + "(1, 20, 'C', 'CTE', 1)", c + "(1, 20, 'C', 'AHO', 2)", c + "(1, 20, 'P', 'PRE', 3)", c + "(1, 21, 'C', 'OTR', 4)",
				c + "(2, 20, 'C', 'BCO', 5)");

		Vector res = new TLCLSvTiposCuenta(cs).execute(v("cli1", "SUA", "001", " 20", "C", "usu1"));

		// A TreeSet makes the check independent of the order in which rows come back.
		TreeSet<String> tipos = new TreeSet<String>();
		for (Object o : res) {
			TLCLNeInfTiposCuenta t = (TLCLNeInfTiposCuenta) o;
			tipos.add(t.tipoCuenta + "/" + t.formatoCuenta);
		}
		// Of five rows, only CTE/1 and AHO/2 match. PRE differs in type, OTR in service and BCO in
		// bank.
		assertEquals("[AHO/2, CTE/1]", tipos.toString());
		assertThrows(BbvaARQException.class, () -> new TLCLSvTiposCuenta(cs).execute(v("cli1", "SUA", "uno", "20", "C", "usu1")));
	}
}
