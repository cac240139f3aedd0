/*
 * Seeds origin accounts and calls TLCLSvCuentasOrdenante for CLI1 with a class, issuer and
 * optional account filter. The cuentas helper flattens the result to "account:bank" pairs. The
 * tests cover the issuer filter, a trimmed account filter, a class that is queried as REC, and
 * null when nothing matches.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static tlcl.servicios.ordenes.DatosOrigen.cuenta;
import static tlcl.servicios.ordenes.DatosOrigen.v;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfCuentaOrigen;

class TLCLSvCuentasOrdenanteTest extends PruebaBD {

	@BeforeEach
	void cuentas() throws Exception {
		// Four accounts: C1 and C2 for CLI1/E1, C3 for CLI1/E2, and C9 for CLI2. Each test starts
		// from these rows.
		sql(cuenta("CLI1", "REC", "E1", "C1", 182), cuenta("CLI1", "REC", "E1", "C2", 15),
				cuenta("CLI1", "REC", "E2", "C3", 182), cuenta("CLI2", "REC", "E1", "C9", 182));
	}

	/**
	 * The service wraps the account list as element 0 of its result vector. A null result is
	 * passed through as null.
	 */
	private String cuentas(String clase, String emisor, String desc) throws Exception {
		TLCLSvCuentasOrdenante sv = new TLCLSvCuentasOrdenante();
		sv.setControlServicio(cs);
		Vector res = sv.execute(v("CLI1", clase, emisor, desc, "usu1"));
		if (res == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (Object o : (Vector) res.elementAt(0)) {
			TLCLNeInfCuentaOrigen c = (TLCLNeInfCuentaOrigen) o;
			sb.append(c.codigoCuentaOrigen).append(':').append(c.bancSB).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	void listaLasCuentasDelEmisor() throws Exception {
		// C1 and C2 come back in that order. C3 (issuer E2) and C9 (client CLI2) are left out.
		assertEquals("C1:182 C2:15", cuentas("REC", "E1", ""));
	}

	@Test
	void filtraPorCuentaTraduceLaClaseYSinCuentasDevuelveNull() throws Exception {
		// The account filter is trimmed, so " C2 " matches C2.
		assertEquals("C2:15", cuentas("REC", "E1", " C2 "));
		// Only REC rows exist, yet class PRD returns C3, so PRD is looked up as REC.
		assertEquals("C3:182", cuentas("PRD", "E2", ""));
		// C3 belongs to E2, so filtering E1 by C3 finds nothing and the service returns null.
		assertNull(cuentas("REC", "E1", "C3"));
	}
}
