/*
 * Tests adding an originator to TTLBHORI together with its accounts in TTLBHCUO. The request is
 * client, class, origin info, a Vector of account infos and the user. Presenter and suffix default
 * to asterisks, and the request user is stamped on the originator and on each account. An existing
 * originator makes the call fail with error type 03, and no account is left written.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosOrigen.infCuenta;
import static tlcl.servicios.ordenes.DatosOrigen.infOrigen;
import static tlcl.servicios.ordenes.DatosOrigen.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;

class TLCLSvAltaOrigenesTBTest extends PruebaBD {

	/**
	 * Sets the test's control service on a fresh service and sends a class NOM request for CLI1 by
	 * user usu1.
	 */
	private Vector alta(Object origen, Object cuentas) throws Exception {
		TLCLSvAltaOrigenesTB sv = new TLCLSvAltaOrigenesTB();
		sv.setControlServicio(cs);
		return sv.execute(v("CLI1", "NOM", origen, cuentas, "usu1"));
	}

	@Test
	void insertaElOrdenanteYSusCuentasConPresentadorPorDefecto() throws Exception {
		Vector res = alta(infOrigen("CLI1", "NOM", "O1", "Ordenante uno"),
				v(infCuenta("CLI1", "NOM", "O1", "C1", 182), infCuenta("CLI1", "NOM", "O1", "C2", 15)));
		cs.commitBD();

		assertEquals(v("OK"), res);
		assertEquals("Ordenante uno", valor("SELECT DES_ORIGEN FROM TLCL.TTLBHORI WHERE COD_IDORIGEN = 'O1'"
				+ " AND COD_CDNITR = '*********' AND COD_SUFPRESE = '***'"));
		assertEquals("usu1", valor("SELECT AUD_USUARIO FROM TLCL.TTLBHORI WHERE COD_IDORIGEN = 'O1'"));
		// Both accounts are found under the defaulted presenter and the request user, so the
		// default and the audit user apply to accounts too.
		assertEquals(2L, valor("SELECT COUNT(*) FROM TLCL.TTLBHCUO WHERE COD_CLIECASH = 'CLI1' AND COD_IDORIGEN = 'O1'"
				+ " AND COD_CDNITR = '*********' AND AUD_USUARIO = 'usu1'"));
		assertEquals(182, valor("SELECT COD_BANCSB FROM TLCL.TTLBHCUO WHERE DES_CUENORIG = 'C1'"));
	}

	@Test
	void unOrdenanteRepetidoFallaSinGrabarSusCuentas() throws Exception {
		sql(DatosOrigen.origen("CLI1", "NOM", "O1", "Existente"));

		BbvaARQException e = assertThrows(BbvaARQException.class,
				() -> alta(infOrigen("CLI1", "NOM", "O1", "Otro"), v(infCuenta("CLI1", "NOM", "O1", "C1", 182))));
		// Committing after the failure would persist any account written before it, so the zero
		// count below shows none was written.
		cs.commitBD();

		assertEquals("03", e.getTipoError());
		assertEquals("Existente", valor("SELECT DES_ORIGEN FROM TLCL.TTLBHORI WHERE COD_IDORIGEN = 'O1'"));
		assertEquals(0L, valor("SELECT COUNT(*) FROM TLCL.TTLBHCUO"));
	}
}
