/*
 * Runs the creation-mode lookup against the test database. Each test either seeds TTLBHMCO or
 * leaves it empty, then calls the operation through modos and checks the flags of the returned
 * TLCLNeInfModoCreacion. The helper fixes the client at CLI01 and the user at USUARIO01, so only
 * the order class changes between calls.
 */
package tlcl.multipais.multicanal.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tlcl.multipais.multicanal.ordenes.Orden.n;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.cf.TLCLNeInfModoCreacion;

/** The order-creation modes of a client and order class. */
public class TLCLOmConsultarDatosSeleccionTest extends PruebaBD {

	/**
	 * Builds a new operation on a PruebaBD session for every call, fills the three input fields
	 * and executes it. The cast of salida.infModoCreacion fails with ClassCastException if the
	 * operation puts any other type there.
	 */
	private static TLCLNeInfModoCreacion modos(String clase) throws Exception {
		TLCLOmConsultarDatosSeleccion op = new TLCLOmConsultarDatosSeleccion("TLCLOmConsultarDatosSeleccion",
				sesion());
		op.setValueAt("entrada.codCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", clase);
		op.setValueAt("entrada.sUsuarioModif", "USUARIO01");
		op.execute();
		return (TLCLNeInfModoCreacion) op.getValueAt("salida.infModoCreacion");
	}

	@Test
	void leeLosModosDeLaClase() throws Exception {
		// Both rows belong to CLI01 and differ only in class. A lookup that ignored the class
		// could return the TRA flags (1, 0, 1, 0, 0) instead of TRD's (0, 1, 0, 1, 2), and the
		// asserts would catch it.
		sql("INSERT INTO TLCL.TTLBHMCO (COD_CLIECASH, COD_CLASEORD, XSN_CREAHIST, XSN_CREAMANU, XSN_CREAINCO,"
				+ " XSN_CREAADAP, XTI_INCORPOR) VALUES ('CLI01', 'TRD', '0', '1', '0', '1', '2'),"
				+ " ('CLI01', 'TRA', '1', '0', '1', '0', '0')");

		TLCLNeInfModoCreacion inf = modos("TRD");

		// The trim calls keep the comparisons independent of any padding the stored or returned
		// values carry.
		assertEquals("TRD", inf.sClaseOrden.trim());
		assertEquals("0", inf.sCreacionHistorico.trim());
		assertEquals("1", inf.sCreacionManual.trim());
		assertEquals("1", inf.sCreacionAdaptacion.trim());
		assertEquals("2", inf.sTipoIncorporacion.trim());
	}

	@Test
	void sinModosDaLosDeDefectoSinGuardarlos() throws Exception {
		// Nothing is inserted, so the expected 1, 1, 1, 0 are the operation's own defaults for
		// historic, manual, incorporation and adaptation.
		TLCLNeInfModoCreacion inf = modos("TRD");

		assertEquals("1", inf.sCreacionHistorico.trim());
		assertEquals("1", inf.sCreacionManual.trim());
		assertEquals("1", inf.sCreacionIncorporacion.trim());
		assertEquals("0", inf.sCreacionAdaptacion.trim());
		// the operation never commits, so the default row is not kept
		assertEquals(0, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHMCO")));
	}
}
