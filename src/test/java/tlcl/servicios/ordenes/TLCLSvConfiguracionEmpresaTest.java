/*
 * Exercises the company configuration service against TTLCLPCR through alta, execute and
 * modificacion, each given a configuration object built by conf. The first test runs create, read
 * and update in that order on CLI1 and reads back the sending flag and audit columns, while a
 * seeded CLI2 row must stay untouched. The second shows that an empty or null client code makes
 * alta and modificacion return null, and that a repeated alta throws BbvaARQException.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosOrigen.v;

import java.sql.Date;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfConfiguracionEmpresa;

/** The company configuration: execute reads, alta creates, modificacion updates. */
class TLCLSvConfiguracionEmpresaTest extends PruebaBD {

	private final TLCLSvConfiguracionEmpresa sv = new TLCLSvConfiguracionEmpresa();

	/**
	 * Fixes the modification date and user (2024-05-02, usu9) so the update can be seen writing
	 * these object values instead of the usu1 passed alongside.
	 */
	private static TLCLNeInfConfiguracionEmpresa conf(String cli, String envio) {
		TLCLNeInfConfiguracionEmpresa inf = new TLCLNeInfConfiguracionEmpresa();
		inf.codCliente = cli;
		inf.indEnvioAutomatico = envio;
		inf.sFechaModif = Date.valueOf("2024-05-02");
		inf.sUsuarioModif = "usu9";
		return inf;
	}

	/**
	 * The client code is concatenated into the SQL; callers here pass only literal test codes.
	 */
	private Object envio(String cli) throws Exception {
		return valor("SELECT XSN_ENVAUTFF FROM TLCL.TTLCLPCR WHERE COD_CLIECASH = '" + cli + "'");
	}

	@Test
	void creaLeeYModificaLaConfiguracion() throws Exception {
		sv.setControlServicio(cs);
		sql("INSERT INTO TLCL.TTLCLPCR (COD_CLIECASH, XSN_ENVAUTFF) VALUES ('CLI2', 'S')");

		assertEquals(v("OK"), sv.alta(v("CLI1", "", conf("CLI1", "S"), "usu1")));
		cs.commitBD();
		assertEquals("S", envio("CLI1"));
		// Creation audits with the calling user usu1, not the object's usu9.
		assertEquals("usu1", valor("SELECT AUD_USUARIO FROM TLCL.TTLCLPCR WHERE COD_CLIECASH = 'CLI1'"));

		// The object's indicator is empty here, yet the stored S comes back.
		Vector leida = sv.execute(v("CLI1", "", conf("CLI1", ""), "usu1"));
		assertEquals(1, leida.size());
		assertEquals("S", ((TLCLNeInfConfiguracionEmpresa) leida.elementAt(0)).indEnvioAutomatico);

		// an empty indicator is written as N, with the date and user of the object
		assertEquals(v("OK", 1), sv.modificacion(v("CLI1", "", conf("CLI1", ""), "usu1")));
		cs.commitBD();
		assertEquals("N", envio("CLI1"));
		assertEquals("usu9", valor("SELECT AUD_USUARIO FROM TLCL.TTLCLPCR WHERE COD_CLIECASH = 'CLI1'"));
		assertEquals(Date.valueOf("2024-05-02"), valor("SELECT AUD_FMODIFIC FROM TLCL.TTLCLPCR WHERE COD_CLIECASH = 'CLI1'"));
		// Only CLI1 changed; the CLI2 row seeded at the start keeps its S.
		assertEquals("S", envio("CLI2"));
	}

	@Test
	void sinClienteNoGrabaYUnaAltaRepetidaFalla() throws Exception {
		sv.setControlServicio(cs);
		sql("INSERT INTO TLCL.TTLCLPCR (COD_CLIECASH, XSN_ENVAUTFF) VALUES ('CLI1', 'S')");

		// The empty client code gives null instead of OK; the null code on the next line does the
		// same for modificacion.
		assertNull(sv.alta(v("CLI1", "", conf("", "S"), "usu1")));
		assertNull(sv.modificacion(v("CLI1", "", conf(null, "S"), "usu1")));
		// CLI1 already exists from the seed, so this alta throws.
		assertThrows(BbvaARQException.class, () -> sv.alta(v("CLI1", "", conf("CLI1", "N"), "usu1")));
		cs.rollbackBD();
		// After rollback the table holds only the seeded row, still with S.
		assertEquals(1L, valor("SELECT COUNT(*) FROM TLCL.TTLCLPCR"));
		assertEquals("S", envio("CLI1"));
	}
}
