/*
 * Reads the order-creation modes for a client and class from TTLBHMCO. modos runs the service,
 * calls commitBD and expects exactly one TLCLNeInfModoCreacion, and texto joins its five flags
 * into one string. A stored row is read as it is. When no row exists, the service stores a default
 * row with the calling user, and for OMF the incorporation flag differs.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tlcl.servicios.ordenes.DatosOrigen.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.cf.TLCLNeInfModoCreacion;

class TLCLSvConsultaDatosDeOrdenTest extends PruebaBD {

	private TLCLNeInfModoCreacion modos(String clase) throws Exception {
		TLCLSvConsultaDatosDeOrden sv = new TLCLSvConsultaDatosDeOrden();
		sv.setControlServicio(cs);
		Vector res = sv.execute(v("CLI1", clase, "usu1"));
		cs.commitBD();
		assertEquals(1, res.size());
		return (TLCLNeInfModoCreacion) res.elementAt(0);
	}

	/**
	 * The order is historical, manual, incorporation, adaptation, incorporation type, so "01012"
	 * reads flag by flag.
	 */
	private static String texto(TLCLNeInfModoCreacion m) {
		return m.sCreacionHistorico + m.sCreacionManual + m.sCreacionIncorporacion + m.sCreacionAdaptacion
				+ m.sTipoIncorporacion;
	}

	@Test
	void leeLosModosDeCreacionDelClienteYClase() throws Exception {
		sql("INSERT INTO TLCL.TTLBHMCO (COD_CLIECASH, COD_CLASEORD, XSN_CREAHIST, XSN_CREAMANU, XSN_CREAINCO, XSN_CREAADAP,"
				+ " XTI_INCORPOR) VALUES ('CLI1', 'NOM', '0', '1', '0', '1', '2'), ('CLI1', 'REC', '1', '0', '1', '0', '0')");

		TLCLNeInfModoCreacion m = modos("NOM");

		assertEquals("NOM", m.sClaseOrden);
		// The NOM row's columns in order: 0, 1, 0, 1 and incorporation type 2; the REC row is not
		// read.
		assertEquals("01012", texto(m));
		// The read added nothing, because a row already existed.
		assertEquals(2L, valor("SELECT COUNT(*) FROM TLCL.TTLBHMCO"));
	}

	@Test
	void sinModosGrabaLosDeOmisionYOMFNoIncorpora() throws Exception {
		// Defaults with no row: historical, manual and incorporation are 1, and adaptation and
		// type are 0.
		assertEquals("11100", texto(modos("NOM")));
		// OMF gets the same defaults, except that incorporation is 0.
		assertEquals("11000", texto(modos("OMF")));

		assertEquals("usu1", valor("SELECT AUD_USUARIO FROM TLCL.TTLBHMCO WHERE COD_CLIECASH = 'CLI1' AND COD_CLASEORD = 'NOM'"));
		assertEquals("0", valor("SELECT XSN_CREAINCO FROM TLCL.TTLBHMCO WHERE COD_CLIECASH = 'CLI1' AND COD_CLASEORD = 'OMF'"));
		// Both default rows were stored, one per class.
		assertEquals(2L, valor("SELECT COUNT(*) FROM TLCL.TTLBHMCO"));
	}
}
