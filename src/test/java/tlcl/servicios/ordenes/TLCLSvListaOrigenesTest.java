/*
 * Writes originators and their accounts before each test with the DatosOrigen helpers, then calls
 * TLCLSvListaOrigenes with client, class MNO, origin, bank and user. lista turns the result into
 * "code:bank" pairs, or null. The tests check which originators and banks are listed, and that a
 * bank that is not numeric raises the exception.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosOrigen.cuenta;
import static tlcl.servicios.ordenes.DatosOrigen.origen;
import static tlcl.servicios.ordenes.DatosOrigen.v;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfOrigenConInfBanco;

class TLCLSvListaOrigenesTest extends PruebaBD {

	/**
	 * Fixture: O1 has two accounts at bank 182, O2 one at bank 15, O3 none, and O9 belongs to
	 * CLI2.
	 */
	@BeforeEach
	void ordenantes() throws Exception {
		sql(origen("CLI1", "NOM", "O2", "Dos"), cuenta("CLI1", "NOM", "O2", "C1", 15),
				origen("CLI1", "NOM", "O1", "Uno"), cuenta("CLI1", "NOM", "O1", "C1", 182),
				cuenta("CLI1", "NOM", "O1", "C2", 182), origen("CLI1", "NOM", "O3", "Sin cuentas"),
				origen("CLI2", "NOM", "O9", "Otro cliente"), cuenta("CLI2", "NOM", "O9", "C1", 182));
	}

	/** The originator codes listed, with the bank of their accounts. */
	private String lista(String origen, String banco) throws Exception {
		Vector res = new TLCLSvListaOrigenes(cs).execute(v("CLI1", "MNO", origen, banco, "usu1"));
		// The service answers null when nothing matches, so lista hands null on for assertNull.
		if (res == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (Object o : (Vector) res.elementAt(0)) {
			TLCLNeInfOrigenConInfBanco f = (TLCLNeInfOrigenConInfBanco) o;
			sb.append(f.codigoOrigen).append(':').append(f.codigoBancoCSB).append(' ');
		}
		return sb.toString().trim();
	}

	/**
	 * Expected "O1:182 O2:15": O1 appears once despite two accounts at 182, O3 is absent for lack
	 * of accounts, and rows follow code order though O2 was inserted first.
	 */
	@Test
	void listaLosOrdenantesDelClienteConCuentasPorCodigo() throws Exception {
		// MNO lists the NOM originators; each one once per bank of its accounts
		assertEquals("O1:182 O2:15", lista("", ""));
	}

	@Test
	void filtraPorBancoOPorOrigenYFallaConBancoNoNumerico() throws Exception {
		assertEquals("O1:182", lista("", "182"));
		assertEquals("O2:15", lista("O2", ""));
		// with no bank at all the origin is not looked at
		assertEquals("O1:182 O2:15", lista("O2", null));
		// No account is at bank 49, so null is expected.
		assertNull(lista("", "49"));
		// "B1" is not numeric and makes the service throw the framework exception.
		assertThrows(BbvaARQException.class, () -> lista("", "B1"));
	}
}
