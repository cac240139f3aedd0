/*
 * Checks the three services that read an order's total view: current, finished and direct sending.
 * Each returns two elements, and the second is the TLCLNeInfConsultaCabeceraOrdenTotal. orden
 * seeds one header with origin headers 0 and 1 and their originators, and cabeceraYOrigen checks
 * the fields common to every form for the origin header asked for. The remaining tests cover
 * movement classes that read the originators of another class, non-numeric origin header codes,
 * and modificar, which writes a payment order text to the origin headers of one order.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.FilasCabecera.cabecera;
import static tlcl.servicios.ordenes.FilasCabecera.cabeceraOrigen;
import static tlcl.servicios.ordenes.FilasCabecera.origen;
import static tlcl.servicios.ordenes.FilasCabecera.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfConsultaCabeceraOrdenTotal;

/**
 * The "total" view of an order (header, origin header and originator) in its three forms: the
 * current one with the originator (TTLBHORI), the finished one with the per-order originator
 * snapshot (TTLBHORO) and the direct-sending one with no originator.
 */
class TLCLSvConsultaCabeceraOrdenTotalTest extends PruebaBD {

	/**
	 * claseOrigen lets the originator rows carry a class other than the order's, which the MNO
	 * order reading NOM originators needs.
	 */
	private void orden(String clase, String claseOrigen) throws Exception {
		sql(cabecera("CLI1", clase, "1", "004", "a.txt"), "UPDATE TTLBHCAB SET COD_SUFPRESE = '001'",
				cabeceraOrigen("CLI1", clase, "1", 0, "O1", "ES0011112222333344445555"),
				cabeceraOrigen("CLI1", clase, "1", 1, "O2", "ES0099998888777766665555"),
				origen("CLI1", claseOrigen, 0, "O1", "Empresa Uno"), origen("CLI1", claseOrigen, 1, "O2", "Empresa Dos"));
	}

	/**
	 * Asserts the two-element shape and returns the second element; the first is not inspected.
	 */
	private static TLCLNeInfConsultaCabeceraOrdenTotal unica(Vector res) {
		assertEquals(2, res.size());
		return (TLCLNeInfConsultaCabeceraOrdenTotal) res.elementAt(1);
	}

	/**
	 * cabOri, origen and cuenta must match the origin header requested: 1 gives O2 and its
	 * account, 0 gives O1 and its account.
	 */
	private static void cabeceraYOrigen(TLCLNeInfConsultaCabeceraOrdenTotal inf, int cabOri, String origen, String cuenta) {
		assertEquals("1", inf.codIdOrden);
		assertEquals("004", inf.codEstado);
		assertEquals("a.txt", inf.nombreFichero);
		assertEquals(100.0, inf.sumImportes);
		assertEquals(cabOri, inf.cabecOri);
		assertEquals(origen, inf.codigoOrigen);
		assertEquals(cuenta, inf.cuenta);
		assertEquals(182, inf.bancSb);
	}

	@Test
	void leeCabeceraCabeceraOrigenYOrdenanteEnSusTresFormas() throws Exception {
		orden("TRA", "TRA");
		// This snapshot for origin header 1 carries a different description, so the finished read
		// can be told apart from the current one.
		sql("INSERT INTO TTLBHORO (COD_IDORDEN, COD_CLIECASH, COD_CLASEORD, COD_CABECORI, COD_CDNITR, COD_SUFPRESE,"
				+ " COD_IDORIGEN, DES_ORIGEN) VALUES ('1', 'CLI1', 'TRA', 1, 'P1', '002', 'O2', 'Empresa Dos firmada')");

		TLCLSvConsultaCabeceraOrdenTotal total = new TLCLSvConsultaCabeceraOrdenTotal();
		total.setControlServicio(cs);
		// The origin header goes as an Integer here and as a string in the other calls; both are
		// accepted.
		TLCLNeInfConsultaCabeceraOrdenTotal actual = unica(total.execute(v("CLI1", "TRA", "1", Integer.valueOf(1), "usu1")));
		cabeceraYOrigen(actual, 1, "O2", "ES0099998888777766665555");
		assertEquals("Empresa Dos", actual.descOrigen);
		assertEquals("NIF-O2", actual.desDocIdent);

		TLCLNeInfConsultaCabeceraOrdenTotal finalizada = unica(
				new TLCLSvConsultaCabeceraOrdenFinalizadaTotal(cs).execute(v("CLI1", "TRA", "1", "1", "usu1")));
		cabeceraYOrigen(finalizada, 1, "O2", "ES0099998888777766665555");
		// The finished read takes the description from the TTLBHORO snapshot, not from the current
		// originator.
		assertEquals("Empresa Dos firmada", finalizada.descOrigen);

		TLCLNeInfConsultaCabeceraOrdenTotal directo = unica(
				new TLCLSvConsultaCabeceraOrdenFinalizadaEnvDirectoTotal(cs).execute(v("CLI1", "TRA", "1", "0", "usu1")));
		// Origin header 0 is requested here, giving O1 and its account.
		cabeceraYOrigen(directo, 0, "O1", "ES0011112222333344445555");
	}

	@Test
	void lasClasesDeMovimientoCruzanConLosOrdenantesDeSuClaseBase() throws Exception {
		// an MNO order reads the NOM originators; there is no finished snapshot yet
		orden("MNO", "NOM");
		TLCLSvConsultaCabeceraOrdenTotal total = new TLCLSvConsultaCabeceraOrdenTotal();
		total.setControlServicio(cs);

		// Empresa Uno was seeded under class NOM, yet an MNO order with origin header 0 finds it.
		assertEquals("Empresa Uno", unica(total.execute(v("CLI1", "MNO", "1", "0", "usu1"))).descOrigen);
		// With no TTLBHORO row, the finished read returns a single element and no total.
		assertEquals(1, new TLCLSvConsultaCabeceraOrdenFinalizadaTotal(cs).execute(v("CLI1", "MNO", "1", "0", "usu1")).size());
	}

	@Test
	void unCodigoDeCabeceraOrigenNoNumericoEsUnError() throws Exception {
		orden("TRA", "TRA");
		TLCLSvConsultaCabeceraOrdenTotal total = new TLCLSvConsultaCabeceraOrdenTotal();
		total.setControlServicio(cs);

		// Neither X nor uno is a number, so both the current and the finished read throw.
		assertThrows(BbvaARQException.class, () -> total.execute(v("CLI1", "TRA", "1", "X", "usu1")));
		assertThrows(BbvaARQException.class,
				() -> new TLCLSvConsultaCabeceraOrdenFinalizadaTotal(cs).execute(v("CLI1", "TRA", "1", "uno", "usu1")));
	}

	@Test
	void modificarGuardaElNumeroDeOrdenEnLasCabecerasOrigenDeLaOrden() throws Exception {
		orden("TRA", "TRA");
		// An origin header of order 2, which modificar must leave untouched.
		sql(cabeceraOrigen("CLI1", "TRA", "2", 0, "O1", "ES77"));
		TLCLNeInfConsultaCabeceraOrdenTotal inf = new TLCLNeInfConsultaCabeceraOrdenTotal();
		inf.codClieCash = "CLI1";
		inf.codClaseOrd = "TRA";
		inf.codIdOrden = "1";
		inf.desOrdPago = "OP-2024-7";
		TLCLSvConsultaCabeceraOrdenTotal total = new TLCLSvConsultaCabeceraOrdenTotal();
		total.setControlServicio(cs);

		// modificar answers OK for order 1 of CLI1 and class TRA.
		assertEquals("OK", total.modificar(v("CLI1", "TRA", inf, "usu1")));
		cs.commitBD();

		// Both origin headers of order 1 (0 and 1) now carry OP-2024-7.
		assertEquals(2L, valor("SELECT COUNT(*) FROM TTLBHCOR WHERE COD_IDORDEN = '1' AND DES_ORDPAGO = 'OP-2024-7'"));
		// The origin header of order 2 keeps a null payment order.
		assertEquals(null, valor("SELECT DES_ORDPAGO FROM TTLBHCOR WHERE COD_IDORDEN = '2'"));
	}
}
