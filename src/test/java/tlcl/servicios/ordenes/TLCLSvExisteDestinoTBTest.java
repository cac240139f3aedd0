/*
 * Checks the service that says whether a beneficiary code exists for a client, order class and
 * originator. Each test seeds three beneficiary rows and sends [client, class, originator, code,
 * user]. The answer is either "OK" followed by the matching TLCLNeInfDestino row, or a vector
 * holding only "KO".
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tlcl.servicios.ordenes.DatosOrigen.destino;
import static tlcl.servicios.ordenes.DatosOrigen.v;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfDestino;

class TLCLSvExisteDestinoTBTest extends PruebaBD {

	@BeforeEach
	void beneficiarios() throws Exception {
		// Two beneficiaries belong to originator O1 and one to O2, so D3 is a code that exists
		// only under another originator.
		sql(destino("CLI1", "REC", "O1", "D1", "Juana"), destino("CLI1", "REC", "O1", "D2", "Pedro"),
				destino("CLI1", "REC", "O2", "D3", "De otro ordenante"));
	}

	private Vector existe(String clase, String origen, String destino) throws Exception {
		TLCLSvExisteDestinoTB sv = new TLCLSvExisteDestinoTB();
		sv.setControlServicio(cs);
		return sv.execute(v("CLI1", clase, origen, destino, "usu1"));
	}

	@Test
	void devuelveElBeneficiarioDelOrdenante() throws Exception {
		Vector res = existe("REC", "O1", "D2");

		assertEquals("OK", res.elementAt(0));
		TLCLNeInfDestino fila = (TLCLNeInfDestino) res.elementAt(1);
		assertEquals("D2", fila.codDestino);
		assertEquals("Pedro", fila.descDestino);
	}

	@Test
	void codigoEnMinusculasClasePrenotificacionYOtroOrdenante() throws Exception {
		// The padded lowercase " d1 " still matches D1. Class PRD is expected to find the rows
		// seeded under REC, while NOM finds nothing.
		assertEquals("OK", existe("REC", "O1", " d1 ").elementAt(0));
		assertEquals("OK", existe("PRD", "O1", "D1").elementAt(0));
		assertEquals(v("KO"), existe("REC", "O1", "D3"));
		assertEquals(v("KO"), existe("NOM", "O1", "D1"));
	}
}
