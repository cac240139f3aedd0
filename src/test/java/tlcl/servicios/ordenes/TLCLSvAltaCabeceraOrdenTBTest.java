/*
 * Exercises the creation of an order header. The service takes client, class, a file extension, a
 * header info object, an optional origin header and the user. It draws the next order id from the
 * TTLCLCTD counter for that client and class, then writes TTLBHCAB and, when an origin header is
 * given, TTLBHCOR. Each creation is committed so that ids accumulate across calls within one test.
 * A clash with an existing header surfaces as an architecture exception carrying the database
 * state.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.FilasCabecera.cabecera;
import static tlcl.servicios.ordenes.FilasCabecera.v;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrigen;

/** Creating an order header, with its origin header, under a new order id from the counters. */
class TLCLSvAltaCabeceraOrdenTBTest extends PruebaBD {

	/**
	 * Header fields fixed for client CLI1 and class TRA; only the file name varies, to show when
	 * the service derives it.
	 */
	private static TLCLNeInfCabeceraOrden infCabecera(String fichero) {
		TLCLNeInfCabeceraOrden inf = new TLCLNeInfCabeceraOrden();
		inf.codCliente = "CLI1";
		inf.claseOrden = "TRA";
		inf.codEstado = "001";
		inf.codDivisa = "EUR";
		inf.nombreFichero = fichero;
		return inf;
	}

	/**
	 * codCabOrigen is set to 7 so that the stored 0 shows the given value is not used.
	 */
	private static TLCLNeInfCabeceraOrigen origen(String cuenta) {
		TLCLNeInfCabeceraOrigen inf = new TLCLNeInfCabeceraOrigen();
		inf.codCliente = "CLI1";
		inf.claseOrden = "TRA";
		inf.codOrigen = "ORD1";
		inf.codigoCuentaOrigen = cuenta;
		inf.codCabOrigen = 7;
		return inf;
	}

	/**
	 * Commits after each call so the counter value and rows from one creation are visible to the
	 * next.
	 */
	private Vector alta(String fichero, TLCLNeInfCabeceraOrigen origen) throws Exception {
		Vector res = new TLCLSvAltaCabeceraOrdenTB(cs).execute(v("CLI1", "TRA", "txt", infCabecera(fichero), origen, "usu1"));
		cs.commitBD();
		return res;
	}

	@Test
	void creaCabeceraYCabeceraOrigenConIdsSucesivos() throws Exception {
		// The reply is OK, the new id as text and 0. With no counter row yet, the first id is 1
		// and the second is 2.
		assertEquals(v("OK", "1", 0), alta("", origen("ES0011112222333344445555")));
		assertEquals(v("OK", "2", 0), alta("", origen("ES9999")));

		// An empty file name becomes the id plus the given extension: id 1 with "txt" gives 1.txt.
		assertEquals("1.txt", valor("SELECT DES_NOMFICH FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
		assertEquals("2.txt", valor("SELECT DES_NOMFICH FROM TTLBHCAB WHERE COD_IDORDEN = '2'"));
		assertEquals("001", valor("SELECT COD_ESTACASH FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
		// an empty presenter is stored as asterisks, the state date is today and the user is the request's
		assertEquals("*********", valor("SELECT COD_CDNIFTR FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
		assertEquals(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE),
				valor("SELECT FEC_ESTACASH FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
		assertEquals("usu1", valor("SELECT AUD_USUARIO FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
		// the origin header takes the new id and always origin code 0
		assertEquals("ES0011112222333344445555", valor("SELECT DES_CUENORIG FROM TTLBHCOR WHERE COD_IDORDEN = '1'"));
		assertEquals(0, valor("SELECT COD_CABECORI FROM TTLBHCOR WHERE COD_IDORDEN = '1'"));
		assertEquals("ES9999", valor("SELECT DES_CUENORIG FROM TTLBHCOR WHERE COD_IDORDEN = '2'"));
		// After two creations the counter row for CLI1 and TRA holds 2, the last id issued.
		assertEquals(2L, valor("SELECT QNU_VALOR FROM TTLCLCTD WHERE COD_CLIECASH = 'CLI1' AND COD_CLASEORD = 'TRA'"));
	}

	@Test
	void sinCabeceraOrigenSoloEscribeLaCabeceraYConservaElNombreDado() throws Exception {
		// A given file name is kept unchanged, and a null origin argument means no TTLBHCOR row is
		// written.
		assertEquals(v("OK", "1", 0), alta("remesa.dat", null));

		assertEquals("remesa.dat", valor("SELECT DES_NOMFICH FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
		assertEquals(0L, valor("SELECT COUNT(*) FROM TTLBHCOR"));
	}

	@Test
	void unIdYaUsadoPorOtraCabeceraEsUnErrorDeClaveDuplicada() throws Exception {
		// the counter does not exist yet, so it gives 1, which an existing header already holds
		sql(cabecera("CLI1", "TRA", "1", "001", "viejo.txt"));

		BbvaARQException e = assertThrows(BbvaARQException.class,
				() -> new TLCLSvAltaCabeceraOrdenTB(cs).execute(v("CLI1", "TRA", "txt", infCabecera(""), null, "usu1")));
		// 23505 is the SQL state for a unique-key violation.
		assertEquals("23505", e.getSubtipoError());
		// No commit happened, so rolling back discards any partial writes and the earlier header
		// keeps its file name.
		cs.rollbackBD();
		assertEquals("viejo.txt", valor("SELECT DES_NOMFICH FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
	}
}
