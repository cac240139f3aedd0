/*
 * Seeds order headers and origin rows through DatosHistorico and lists files with
 * TLCLSvDetalleFichero for CLI1 over March 2024. With no state filter, only states 019, 020, 024
 * and 025 count. Results come back by date, with the origin account and bank. The amount, class,
 * currency and state filters narrow the list, and a non-numeric amount raises an exception.
 * executeFirmas with an empty class list lists all classes.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosHistorico.cabecera;
import static tlcl.servicios.ordenes.DatosHistorico.origen;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfDetalleFichero;

/**
 * The client's files with their origin header (TTLBHCAB A, TTLBHCOR B) by dates, amounts, class,
 * currency and state; by default the states of files on their way (019, 020, 024, 025).
 */
class TLCLSvDetalleFicheroTest extends PruebaBD {

	/**
	 * Each order needs both a header and an origin row (header number 0, bank 182). The
	 * cuentaOrigen and codBanco checks read the origin row.
	 */
	private void orden(String cli, String clase, String id, String estado, String fecha, String divisa, String importe) throws Exception {
		sql(cabecera(cli, clase, id, estado, fecha, divisa, importe), origen(cli, clase, id, 0, 182));
	}

	/**
	 * Input layout: client, class, date from, date to, amount from, amount to, class filter,
	 * currency, state and user at index 9. The second position does not restrict by class here,
	 * since TRA orders come back.
	 */
	private static Vector datos(String importeDesde, String clase, String divisa, String estado) {
		return new Vector(Arrays.asList("CLI1", "NOM", "20240301", "20240331", importeDesde, "", clase, divisa, estado, "usu1"));
	}

	/**
	 * The file list is element 0 of the result vector.
	 */
	private static String ids(Vector res) {
		StringBuilder sb = new StringBuilder();
		for (Object o : (Vector) res.elementAt(0)) {
			sb.append(((TLCLNeInfDetalleFichero) o).idOrden).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	void listaLosFicherosEnCursoDelPeriodoPorFechaConSuCuenta() throws Exception {
		orden("CLI1", "NOM", "O1", "020", "20240320", "EUR", "100");
		orden("CLI1", "TRA", "O2", "019", "20240305", "EUR", "50");
		orden("CLI1", "NOM", "O3", "025", "20240310", "USD", "70");
		orden("CLI1", "NOM", "O4", "004", "20240310", "EUR", "80");
		orden("CLI1", "NOM", "O5", "024", "20240401", "EUR", "90");
		orden("CLI2", "NOM", "O6", "024", "20240310", "EUR", "90");

		// O4 is left out for state 004 (not a default state), O5 for its 20240401 date, and O6 for
		// being CLI2.
		Vector res = new TLCLSvDetalleFichero(cs).execute(datos("", "", "", ""));

		// O2 (0305), O3 (0310) and O1 (0320) come back in ascending date order.
		assertEquals("O2 O3 O1", ids(res));
		// Index 2 is O1, the latest of the three.
		TLCLNeInfDetalleFichero o1 = (TLCLNeInfDetalleFichero) ((Vector) res.elementAt(0)).elementAt(2);
		// The file name and account are values the DatosHistorico helpers build from the order id.
		assertEquals("FO1.TXT", o1.nombreFichero);
		assertEquals(100.0, o1.importe, 0.001);
		assertEquals("ES00O1", o1.cuentaOrigen);
		assertEquals(182, o1.codBanco);
	}

	@Test
	void losFiltrosDeImporteClaseDivisaYEstadoAcotanYUnImporteNoNumericoFalla() throws Exception {
		orden("CLI1", "NOM", "O1", "020", "20240320", "EUR", "100");
		orden("CLI1", "TRA", "O2", "019", "20240305", "EUR", "50");
		orden("CLI1", "NOM", "O3", "004", "20240310", "USD", "70");

		// An amount from of 60 drops O2 (50). O3 (70) is dropped by the default states, since 004
		// is not among them.
		assertEquals("O1", ids(new TLCLSvDetalleFichero(cs).execute(datos("60", "", "", ""))));
		assertEquals("O2", ids(new TLCLSvDetalleFichero(cs).execute(datos("", "TRA", "EUR", ""))));
		// An explicit state 004 replaces the default set, so O3 in USD is found.
		assertEquals("O3", ids(new TLCLSvDetalleFichero(cs).execute(datos("", "", "USD", "004"))));
		// "1O0" holds a letter, not a number, so parsing the amount fails.
		assertThrows(BbvaARQException.class, () -> new TLCLSvDetalleFichero(cs).execute(datos("1O0", "", "", "")));
	}

	@Test
	void lasFirmasSinTipoNiClasesListanTodasLasClases() throws Exception {
		orden("CLI1", "NOM", "O1", "020", "20240320", "EUR", "100");
		orden("CLI1", "TRA", "O2", "019", "20240305", "EUR", "50");

		Vector datos = datos("", "", "", "");
		// Inserting an empty vector at index 9 shifts the user to index 10. executeFirmas reads a
		// class list there, and an empty one means every class.
		datos.add(9, new Vector());

		// Both NOM and TRA come back, in date order.
		assertEquals("O2 O1", ids(new TLCLSvDetalleFichero(cs).executeFirmas(datos)));
	}
}
