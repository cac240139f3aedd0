/*
 * Checks the beneficiary modification on TLCL.TTLBHDES. Rows come from DatosOrigen.destino. Each
 * call sends client, class, the old and new TLCLNeInfDestino, and the user. modificar commits
 * right after execute, so the valor checks read what was written, including after a KO.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tlcl.servicios.ordenes.DatosOrigen.destino;
import static tlcl.servicios.ordenes.DatosOrigen.infDestino;
import static tlcl.servicios.ordenes.DatosOrigen.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfDestino;

class TLCLSvModificacionDestinoTBTest extends PruebaBD {

	private Vector modificar(TLCLNeInfDestino viejo, TLCLNeInfDestino nuevo) throws Exception {
		TLCLSvModificacionDestinoTB sv = new TLCLSvModificacionDestinoTB();
		sv.setControlServicio(cs);
		Vector res = sv.execute(v("CLI1", "NOM", viejo, nuevo, "usu1"));
		cs.commitBD();
		return res;
	}

	@Test
	void modificaSoloElBeneficiarioIndicado() throws Exception {
		// Two beneficiaries share originator O1, so the update must match on the beneficiary code
		// as well.
		sql(destino("CLI1", "NOM", "O1", "D1", "Juana"), destino("CLI1", "NOM", "O1", "D2", "Pedro"));
		TLCLNeInfDestino nuevo = infDestino("CLI1", "NOM", "O1", "D1", "Juana Maria");
		// The account is changed together with the name to show that more than one column is
		// rewritten.
		nuevo.cuentaDestino = "ES002";

		Vector res = modificar(infDestino("CLI1", "NOM", "O1", "D1", "Juana"), nuevo);

		assertEquals(v("OK"), res);
		assertEquals("Juana Maria", valor("SELECT DES_DESTINO FROM TLCL.TTLBHDES WHERE COD_IDESTINO = 'D1'"));
		assertEquals("ES002", valor("SELECT DES_CUENDEST FROM TLCL.TTLBHDES WHERE COD_IDESTINO = 'D1'"));
		assertEquals("Pedro", valor("SELECT DES_DESTINO FROM TLCL.TTLBHDES WHERE COD_IDESTINO = 'D2'"));
	}

	@Test
	void unBeneficiarioQueNoExisteDevuelveKOConElNuevo() throws Exception {
		// Only CLI2 owns D1, so CLI1's key matches nothing. The answer is "KO" with the new
		// object, and the other client's row keeps its name.
		sql(destino("CLI2", "NOM", "O1", "D1", "De otro cliente"));
		TLCLNeInfDestino nuevo = infDestino("CLI1", "NOM", "O1", "D1", "Nadie");

		Vector res = modificar(infDestino("CLI1", "NOM", "O1", "D1", "Juana"), nuevo);

		assertEquals(v("KO", nuevo), res);
		assertEquals("De otro cliente", valor("SELECT DES_DESTINO FROM TLCL.TTLBHDES WHERE COD_IDESTINO = 'D1'"));
	}
}
