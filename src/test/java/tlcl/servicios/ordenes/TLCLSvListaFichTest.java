/*
 * Writes order headers, origins and accounts with the DatosHistorico helpers and checks two
 * services. TLCLSvListaFich is wired with setControlServicio and fed client, class, payment form
 * and user; its rows sit in the vContenido of the TLCLNeInfPresentacion at position 0 of the
 * result. TLCLSvListaFicherosConfeccionAMN is built on cs and fed one filter object; it returns
 * the rows directly, or null. The tests fix the order by process date and show which class's
 * originators and accounts each class joins.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tlcl.servicios.ordenes.DatosHistorico.cabecera;
import static tlcl.servicios.ordenes.DatosHistorico.cuenta;
import static tlcl.servicios.ordenes.DatosHistorico.emisor;
import static tlcl.servicios.ordenes.DatosHistorico.origen;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfFichOrdenes;
import tlcl.modelo.inf.or.TLCLNeInfFicherosConfeccionAMN;

/**
 * The files being prepared (states 001 and 011) with their originator and account (TTLBHCAB,
 * TTLBHCOR, TTLBHORI, TTLBHCUO): one job under two names, ListaFich and ListaFicherosConfeccionAMN.
 */
class TLCLSvListaFichTest extends PruebaBD {

	/**
	 * One order takes three rows: a header in EUR with amount 10, origin 0 at bank 182, and an
	 * account coded "ES00" plus the id, so O2 expects ES00O2.
	 */
	private void orden(String clase, String id, String estado, String fecha) throws Exception {
		sql(cabecera("CLI1", clase, id, estado, fecha, "EUR", "10"), origen("CLI1", clase, id, 0, 182), cuenta("CLI1", clase, "ES00" + id));
	}

	private Vector lista(String clase, String formaPago) throws Exception {
		TLCLSvListaFich s = new TLCLSvListaFich();
		s.setControlServicio(cs);
		// Position 0 of the result is the presentation wrapper; the rows are in its vContenido.
		return ((TLCLNeInfPresentacion) s.execute(new Vector(Arrays.asList("CLI1", clase, formaPago, "usu1"))).elementAt(0)).vContenido;
	}

	@Test
	void listaLosFicherosEnConfeccionConSuOrdenanteYBanco() throws Exception {
		sql(emisor("CLI1", "NOM", "Empresa SA"));
		orden("NOM", "O1", "011", "20240320");
		orden("NOM", "O2", "001", "20240310");
		// O3 is in state 004, outside the listed states, so two rows are expected.
		orden("NOM", "O3", "004", "20240310");

		Vector filas = lista("NOM", "");

		assertEquals(2, filas.size());
		// O2 (20240310) precedes O1 (20240320), so rows are expected in ascending process date.
		TLCLNeInfFichOrdenes o2 = (TLCLNeInfFichOrdenes) filas.elementAt(0);
		assertEquals("O2", o2.idOrden);
		assertEquals("FO2.TXT", o2.nombreFichero);
		assertEquals("Empresa SA", o2.descOrigen);
		assertEquals("182", o2.codBancoCsb);
		assertEquals("ES00O2", o2.codCuentaOrigen);
		assertEquals("O1", ((TLCLNeInfFichOrdenes) filas.elementAt(1)).idOrden);
	}

	@Test
	void plsTomaOrdenanteYCuentasDeTrdYLaFormaDePagoFiltra() throws Exception {
		// The originator and the account are written under class TRD only; a PLS order is still
		// expected to show them.
		sql(emisor("CLI1", "TRD", "Ordenante TRD"), cuenta("CLI1", "TRD", "ES00P1"),
				cabecera("CLI1", "PLS", "P1", "001", "20240310", "EUR", "10"), origen("CLI1", "PLS", "P1", 0, 182));

		Vector filas = lista("PLS", "");
		assertEquals(1, filas.size());
		assertEquals("Ordenante TRD", ((TLCLNeInfFichOrdenes) filas.elementAt(0)).descOrigen);
		// Payment form "T" leaves P1 out, while " C ", blanks included, still lists it.
		assertEquals(0, lista("PLS", "T").size());
		assertEquals(1, lista("PLS", " C ").size());
	}

	@Test
	void laVarianteAmnFiltraPorEstadoYCruzaMnoConOrdenantesNom() throws Exception {
		sql(emisor("CLI1", "NOM", "Empresa SA"), cabecera("CLI1", "MNO", "M1", "001", "20240320", "EUR", "10"),
				origen("CLI1", "MNO", "M1", 0, 182), cabecera("CLI1", "MNO", "M2", "001", "20240310", "EUR", "10"),
				origen("CLI1", "MNO", "M2", 0, 182), cabecera("CLI1", "MNO", "M3", "004", "20240310", "EUR", "10"),
				origen("CLI1", "MNO", "M3", 0, 182));
		// This variant takes its filter as fields of one object in the input Vector, not as
		// positional strings.
		TLCLNeInfFicherosConfeccionAMN filtro = new TLCLNeInfFicherosConfeccionAMN();
		filtro.codigoCliente = "CLI1";
		filtro.tipoOrden = "MNO";
		filtro.codEstado = "001";

		Vector filas = new TLCLSvListaFicherosConfeccionAMN(cs).execute(new Vector(Arrays.asList(filtro)));

		// M3 in state 004 fails codEstado 001. M2 (20240310) comes before M1 (20240320).
		assertEquals(2, filas.size());
		TLCLNeInfFicherosConfeccionAMN m2 = (TLCLNeInfFicherosConfeccionAMN) filas.elementAt(0);
		assertEquals("M2", m2.codIdOrden);
		assertEquals("Empresa SA", m2.nombreOrdenante);
		assertEquals(182, m2.codBancoCsb);
		assertEquals("ORI1", m2.rfcOrdenante);

		// another class joins originators of its own class only: there are none of TRA
		filtro.tipoOrden = "TRA";
		sql(cabecera("CLI1", "TRA", "T1", "001", "20240320", "EUR", "10"), origen("CLI1", "TRA", "T1", 0, 182));
		// No TRA originator exists, so the result is null and not an empty Vector.
		assertEquals(null, new TLCLSvListaFicherosConfeccionAMN(cs).execute(new Vector(Arrays.asList(filtro))));
	}
}
