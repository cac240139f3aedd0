/*
 * Checks how the active adaptation of a client, class and bank is resolved. The service returns
 * "OK" with the adaptation code when a row is found. If the client has no row of its own, the
 * master client's row is used. It returns "KO" when neither has one, and throws on a bank that is
 * not a number.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosOrigen.v;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;

class TLCLSvRecuperarAdaptacionActivaTest extends PruebaBD {

	/** Client codes have 16 characters; 0026008200000000 is the master client. */
	private static final String CLI = "0026008211111111";

	@BeforeEach
	void adaptaciones() throws Exception {
		// For NOM, CLI has adaptation 0 inactive and adaptation 1 active. REC has a row only under
		// the master client.
		sql("INSERT INTO TLCL.TTLCLADC (COD_CLIECASH, COD_CLASEORD, COD_BANCOGBL, COD_ADAPTACI, XSN_ACTIVO) VALUES"
				+ " ('" + CLI + "', 'NOM', 182, 0, 'N'), ('" + CLI + "', 'NOM', 182, 1, 'S'),"
				+ " ('0026008200000000', 'REC', 182, 0, 'S')");
	}

	private Vector activa(String cli, String clase, String banco) throws Exception {
		TLCLSvRecuperarAdaptacionActiva sv = new TLCLSvRecuperarAdaptacionActiva();
		sv.setControlServicio(cs);
		// The bank is passed as a string, followed by "S" and the user.
		return sv.execute(v(cli, clase, banco, "S", "usu1"));
	}

	@Test
	void devuelveElTipoDeLaAdaptacionActiva() throws Exception {
		// The answer is "1" because only that row is active. The inactive row with code 0 is
		// skipped.
		assertEquals(v("OK", "1"), activa(CLI, "NOM", "182"));
	}

	@Test
	void sinAdaptacionPropiaUsaLaDelClienteMaestroYSinNingunaKO() throws Exception {
		// CLI has no REC row, so "0" comes from the master client's row. Bank 15 has no rows for
		// anyone, so the answer is "KO". The bank "B82" cannot be read as a number and must raise
		// BbvaARQException.
		assertEquals(v("OK", "0"), activa(CLI, "REC", "182"));
		assertEquals(v("KO"), activa(CLI, "NOM", "15"));
		assertThrows(BbvaARQException.class, () -> activa(CLI, "NOM", "B82"));
	}
}
