/*
 * Seeds TTLCLPOR and reads it two ways. TLCLSvContrato lists every contract of a client and class.
 * TLCLSvRecuperarPortafolio returns the single contract named by client, class and code, or null
 * when that client has no such contract.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.TreeSet;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfContrato;
import tlcl.modelo.inf.or.TLCLNeInfContratoPortafolio;

/**
 * The client's trust contracts on TTLCLPOR, under two names (trabajos.md section 3): Contrato lists
 * them, RecuperarPortafolio reads one.
 */
class TLCLSvContratoTest extends PruebaBD {

	/**
	 * Builds the positional input vectors the services read.
	 */
	private static Vector v(Object... o) {
		return new Vector(Arrays.asList(o));
	}

	@Test
	void listaLosContratosDelClienteYRecuperaElPortafolioDeUno() throws Exception {
		String c = "INSERT INTO TTLCLPOR (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, DES_CONTRAT) VALUES ";
		sql(c + "('cli1', 'FID', 'C1', 'Fideicomiso uno')", c + "('cli1', 'FID', 'C2', 'Fideicomiso dos')",
				c + "('cli1', 'INV', 'C3', 'Otra clase')", c + "('cli2', 'FID', 'C4', 'Otro cliente')");

		// Input is client, class, user. The INV row and the cli2 row must not be listed.
		Vector lista = new TLCLSvContrato(cs).execute(v("cli1", "FID", "usu1"));
		// A TreeSet sorts the entries, so the check does not depend on the order the service
		// returns rows in.
		TreeSet<String> codigos = new TreeSet<String>();
		for (Object o : lista) {
			codigos.add(((TLCLNeInfContrato) o).codContrato + " " + ((TLCLNeInfContrato) o).descripcionContrato);
		}
		assertEquals("[C1 Fideicomiso uno, C2 Fideicomiso dos]", codigos.toString());

		// Here the contract code sits third, before the user.
		Vector uno = new TLCLSvRecuperarPortafolio(cs).execute(v("cli1", "FID", "C2", "usu1"));
		assertEquals(1, uno.size());
		assertEquals("Fideicomiso dos", ((TLCLNeInfContratoPortafolio) uno.elementAt(0)).descripcionContrato);
		// C2 belongs to cli1, so asking for it under cli2 finds nothing and yields null.
		assertNull(new TLCLSvRecuperarPortafolio(cs).execute(v("cli2", "FID", "C2", "usu1")));
	}
}
