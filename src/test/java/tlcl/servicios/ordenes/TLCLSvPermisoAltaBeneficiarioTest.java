/*
 * Tests that getAltaBeneficiario reads a client's permission to register beneficiaries for an
 * order class from TLCL.TTLBHCFO. Rows are seeded before each test, and each result is either a
 * one-element Vector holding the permission or null.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static tlcl.servicios.ordenes.DatosOrigen.v;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfPermisoAltaBeneficiario;

/** The permission to register beneficiaries: its entry is getAltaBeneficiario (execute does nothing). */
class TLCLSvPermisoAltaBeneficiarioTest extends PruebaBD {

	@BeforeEach
	void permisos() throws Exception {
		// CLI1 allows registration for REC and refuses it for NOM. CLI2 allows it for TRA, which
		// lets the tests check that one client's rows never answer for another.
		sql("INSERT INTO TLCL.TTLBHCFO (COD_CLIECASH, COD_CLASEORD, XTI_ALTABENE) VALUES ('CLI1', 'REC', 'S'),"
				+ " ('CLI1', 'NOM', 'N'), ('CLI2', 'TRA', 'S')");
	}

	/**
	 * The input Vector is client, order class and user, in that order.
	 */
	private Vector permiso(String cli, String clase) throws Exception {
		return new TLCLSvPermisoAltaBeneficiario(cs).getAltaBeneficiario(v(cli, clase, "usu1"));
	}

	@Test
	void leeElPermisoDelClienteYClase() throws Exception {
		Vector res = permiso("CLI1", "NOM");

		assertEquals(1, res.size());
		TLCLNeInfPermisoAltaBeneficiario p = (TLCLNeInfPermisoAltaBeneficiario) res.elementAt(0);
		assertEquals("CLI1", p.codCliente);
		assertEquals("N", p.sAltaBeneficiario);
	}

	@Test
	void clasePrenotificacionUsaSuClaseYOtroClienteNoCuenta() throws Exception {
		// No PRD row exists, yet "S" is expected. The only CLI1 row with "S" is REC, so PRD must
		// be resolved through another class of the same client.
		assertEquals("S", ((TLCLNeInfPermisoAltaBeneficiario) permiso("CLI1", "PRD").elementAt(0)).sAltaBeneficiario);
		// Null is expected for both classes, even though CLI2 has an "S" row for TRA.
		assertNull(permiso("CLI1", "PTR"));
		assertNull(permiso("CLI1", "TRA"));
	}
}
