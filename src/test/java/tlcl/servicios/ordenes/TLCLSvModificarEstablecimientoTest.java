/*
 * Checks the change of an establishment's description and alias in TTLCLETB. Each call sends
 * client, class, access, establishment, contract, description, alias and user. servicio builds a
 * fresh service on cs for every call.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;

/**
 * Changing the description and alias of one establishment (TTLCLETB), found by its full key.
 */
class TLCLSvModificarEstablecimientoTest extends PruebaBD {

	private TLCLSvModificarEstablecimiento servicio() {
		TLCLSvModificarEstablecimiento s = new TLCLSvModificarEstablecimiento();
		s.setControlServicio(cs);
		return s;
	}

	private static Vector datos(String establecimiento, String descripcion, String alias) {
		return new Vector(Arrays.asList("CLI1", "POS", "C1", establecimiento, "K1", descripcion, alias, "usu9"));
	}

	/**
	 * Two establishments, E1 and E2, share the same client, class, access and contract, so only
	 * the establishment code tells them apart.
	 */
	private void establecimientos() throws Exception {
		sql("INSERT INTO TTLCLETB (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, COD_ESTBLTO, COD_CNTRAT, DES_ESTBLTO, DES_ALESTBTO, AUD_USUARIO)"
				+ " VALUES ('CLI1', 'POS', 'C1', 'E1', 'K1', 'Centro', 'CEN', 'usu1')",
				"INSERT INTO TTLCLETB (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, COD_ESTBLTO, COD_CNTRAT, DES_ESTBLTO, DES_ALESTBTO, AUD_USUARIO)"
						+ " VALUES ('CLI1', 'POS', 'C1', 'E2', 'K1', 'Norte', 'NOR', 'usu1')");
	}

	@Test
	void cambiaLaDescripcionYElAliasDelEstablecimiento() throws Exception {
		establecimientos();

		// The description is padded and comes back trimmed. The alias contains an apostrophe,
		// which is stored unchanged.
		Vector res = servicio().execute(datos("E1", " Centro Historico ", "D'OR"));
		cs.commitBD();

		assertEquals("OK", res.elementAt(0));
		assertEquals("Centro Historico", valor("SELECT DES_ESTBLTO FROM TTLCLETB WHERE COD_ESTBLTO = 'E1'"));
		assertEquals("D'OR", valor("SELECT DES_ALESTBTO FROM TTLCLETB WHERE COD_ESTBLTO = 'E1'"));
		// The audit user is overwritten with the request's user, usu9.
		assertEquals("usu9", valor("SELECT AUD_USUARIO FROM TTLCLETB WHERE COD_ESTBLTO = 'E1'"));
		assertEquals("Norte", valor("SELECT DES_ESTBLTO FROM TTLCLETB WHERE COD_ESTBLTO = 'E2'"));
	}

	@Test
	void unEstablecimientoQueNoExisteNoCambiaNadaYSinDescripcionFalla() throws Exception {
		establecimientos();

		// An unknown establishment still answers "OK"; nothing is updated and nothing is inserted.
		assertEquals("OK", servicio().execute(datos("E7", "Nuevo", "NUE")).elementAt(0));
		cs.commitBD();
		assertEquals(0L, valor("SELECT COUNT(*) FROM TTLCLETB WHERE DES_ESTBLTO = 'Nuevo' OR COD_ESTBLTO = 'E7'"));

		// with no description there is nothing to set, and the update cannot run
		assertThrows(BbvaARQException.class, () -> servicio().execute(datos("E1", "", "X")));
		// The failed update is rolled back before reading, and E1 keeps "Centro".
		cs.rollbackBD();
		assertEquals("Centro", valor("SELECT DES_ESTBLTO FROM TTLCLETB WHERE COD_ESTBLTO = 'E1'"));
	}
}
