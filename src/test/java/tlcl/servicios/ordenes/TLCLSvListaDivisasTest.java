/*
 * Checks the currency list read from TTLBHDIV: of three seeded currencies, the service must return
 * EUR and USD with their abbreviation and description and leave out MUL.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.TreeSet;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfListaDivisas;

class TLCLSvListaDivisasTest extends PruebaBD {

	@Test
	void listaLasDivisasSalvoLaMultidivisa() throws Exception {
		String c = "INSERT INTO TTLBHDIV (COD_DIISOALF, COD_ABREVIAT, DES_DIISOALF) VALUES ";
		sql(c + "('EUR', 'E', 'Euro')", c + "('USD', '$', 'Dolar')", c + "('MUL', 'M', 'Multidivisa')");

		Vector res = new TLCLSvListaDivisas(cs).execute(new Vector(Arrays.asList("cli1", "SUA", new TLCLNeInfListaDivisas(), "usu1")));

		// A TreeSet sorts the entries, so the check does not depend on the order the service
		// returns them in.
		TreeSet<String> divisas = new TreeSet<String>();
		for (Object o : res) {
			TLCLNeInfListaDivisas d = (TLCLNeInfListaDivisas) o;
			divisas.add(d.codDivisa + " " + d.abrvDivisa + " " + d.descDivisa);
		}
		assertEquals("[EUR E Euro, USD $ Dolar]", divisas.toString());
	}
}
