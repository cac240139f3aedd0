/*
 * Exercises the service that keeps the signers of an order file in TTLCLFFU: alta inserts, execute
 * lists an order's signers, modificar sets the signed flag and baja deletes. Every call takes a
 * Vector of rows built by firmante and answers v("OK"), v("OK", count) or null. The tests commit
 * through cs before reading the table back with valor.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static tlcl.servicios.ordenes.FilasCabecera.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfFirmanteFichero;

/** Maintaining the signers of an order file. */
class TLCLSvFirmantesFicheroTest extends PruebaBD {

	/**
	 * Builds a signer row for client CLI1 and class TRA whose random number is derived from the
	 * user. A user code X gives "R-X", so each signer carries a distinct value.
	 */
	private static TLCLNeInfFirmanteFichero firmante(String id, String usuario, String firmado) {
		TLCLNeInfFirmanteFichero inf = new TLCLNeInfFirmanteFichero();
		inf.codCliente = "CLI1";
		inf.claseOrden = "TRA";
		inf.idOrden = id;
		inf.codUsuario = usuario;
		inf.numAleatorio = "R-" + usuario;
		inf.haFirmado = firmado;
		return inf;
	}

	private TLCLSvFirmantesFichero servicio() {
		TLCLSvFirmantesFichero servicio = new TLCLSvFirmantesFichero();
		servicio.setControlServicio(cs);
		return servicio;
	}

	@Test
	void daDeAltaListaFirmaYBorraLosQueNoHanFirmado() throws Exception {
		TLCLSvFirmantesFichero servicio = servicio();
		// Order 1 gets two signers and order 2 gets one, which lets the later baja show that only
		// order 1 is touched.
		assertEquals(v("OK"), servicio.alta(v(firmante("1", "ANA", ""))));
		servicio.alta(v(firmante("1", "LUIS", "")));
		servicio.alta(v(firmante("2", "ANA", "")));
		cs.commitBD();
		// a new signer starts as not signed
		assertEquals("N", valor("SELECT XSN_FIRMADO FROM TTLCLFFU WHERE COD_IDORDEN = '1' AND COD_USUARIO = 'LUIS'"));

		Vector lista = servicio.execute(v("CLI1", "TRA", "1", "usu1"));
		assertEquals(2, lista.size());
		assertEquals("1", ((TLCLNeInfFirmanteFichero) lista.elementAt(0)).idOrden);
		assertEquals("1", ((TLCLNeInfFirmanteFichero) lista.elementAt(1)).idOrden);

		// modificar answers with the number of rows updated, here the single row of order 1 for
		// the first signer.
		assertEquals(v("OK", 1), servicio.modificar(v(firmante("1", "ANA", "S"))));
		// without the client, the other keys still select and update
		assertEquals(2, servicio.execute(v("", "TRA", "1", "usu1")).size());
		TLCLNeInfFirmanteFichero sinCliente = firmante("2", "ANA", "N");
		sinCliente.codCliente = "";
		assertEquals(v("OK", 1), servicio.modificar(v(sinCliente)));
		// only the order's signers who have not signed are deleted
		assertEquals(v("OK", 1), servicio.baja(v(firmante("1", "", ""))));
		cs.commitBD();
		assertEquals("S", valor("SELECT XSN_FIRMADO FROM TTLCLFFU WHERE COD_IDORDEN = '1' AND COD_USUARIO = 'ANA'"));
		assertEquals(0L, valor("SELECT COUNT(*) FROM TTLCLFFU WHERE COD_USUARIO = 'LUIS'"));
		assertEquals("N", valor("SELECT XSN_FIRMADO FROM TTLCLFFU WHERE COD_IDORDEN = '2'"));
	}

	@Test
	void unFirmanteRepetidoSeIgnoraYUnaClaveIncompletaNoSeEscribe() throws Exception {
		TLCLSvFirmantesFichero servicio = servicio();
		servicio.alta(v(firmante("1", "ANA", "S")));

		// A second alta for the same order and user returns null and leaves the stored S in place.
		// An empty user, or an empty order id in baja, also returns null without writing.
		assertNull(servicio.alta(v(firmante("1", "ANA", "N"))));
		assertNull(servicio.alta(v(firmante("1", "", "N"))));
		assertNull(servicio.baja(v(firmante("", "ANA", ""))));
		cs.commitBD();

		// Exactly one row must remain in the table, and its flag must still be S.
		assertEquals(1L, valor("SELECT COUNT(*) FROM TTLCLFFU"));
		assertEquals("S", valor("SELECT XSN_FIRMADO FROM TTLCLFFU"));
	}
}
