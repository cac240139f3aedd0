/*
 * Checks the service for authorised messages in preparation. Before each test four TTLCLTMA rows
 * are inserted through DatosOrden.mensaje, keyed by client and id with a status and date, and a
 * fresh service is set on cs. The tests then list by status, finish one message, read details,
 * modify, and delete while other rows must stay untouched.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tlcl.servicios.ordenes.DatosOrden.mensaje;
import static tlcl.servicios.ordenes.DatosOrden.v;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfMensajeAutorizado;
import tlcl.modelo.inf.or.TLCLNeInfMensajeAutorizadoDetalle;
import tlcl.modelo.inf.or.TLCLNeInfMensajesEnConfeccion;

/**
 * Authorised messages being prepared: the client's list by cash status, the finished one, the
 * detail, modification and deletion.
 */
class TLCLSvMensajesEnConfeccionTest extends PruebaBD {

	/**
	 * Rebuilt before every test by datos.
	 */
	private TLCLSvMensajesEnConfeccion sv;

	@BeforeEach
	void datos() throws Exception {
		// 000002 is inserted before 000001 but carries the later date, so the list order must come
		// from the date. 000003 has status 002, and CLI2 reuses id 000002.
		sql(mensaje("CLI1", "000002", "001", "20240102"));
		sql(mensaje("CLI1", "000001", "001", "20240101"));
		sql(mensaje("CLI1", "000003", "002", "20240101"));
		sql(mensaje("CLI2", "000002", "001", "20240101"));
		sv = new TLCLSvMensajesEnConfeccion();
		sv.setControlServicio(cs);
	}

	/**
	 * Fills only the key and the text, which is all that modification and deletion read here.
	 */
	private static TLCLNeInfMensajeAutorizado mensajeInf(String id, String texto) {
		TLCLNeInfMensajeAutorizado inf = new TLCLNeInfMensajeAutorizado();
		inf.COD_CLIECASH = "CLI1";
		inf.COD_CLASEORD = "MA";
		inf.COD_IDORDEN = id;
		inf.DES_TEXTMA = texto;
		return inf;
	}

	@Test
	void listaLosMensajesDelClienteEnElEstadoPorFecha() throws Exception {
		// Status 001 for CLI1 gives two rows: 000003 has another status and the CLI2 row another
		// client.
		Vector res = sv.execute(v("CLI1", "MA", "001", "usu1"));

		assertEquals(2, res.size());
		TLCLNeInfMensajesEnConfeccion primero = (TLCLNeInfMensajesEnConfeccion) res.elementAt(0);
		assertEquals("000001", primero.COD_IDORDEN);
		// These values are derived from the id by the helper, for example F000001.txt, RF000001,
		// REF000001 and DEST000001.
		assertEquals("F000001.txt", primero.DES_NOMFICH);
		assertEquals("RF000001", primero.DES_REFICHER);
		assertEquals("REF000001", primero.DES_REFMA);
		assertEquals("20240101", primero.FEC_PROCESO);
		assertEquals("DEST000001", primero.DES_DESTMA);
		assertEquals("000002", ((TLCLNeInfMensajesEnConfeccion) res.elementAt(1)).COD_IDORDEN);
	}

	@Test
	void finalizarYDetalleDeUnMensaje() throws Exception {
		Vector fin = sv.finalizar(v("CLI1", "MA", "000003", "usu1"));
		assertEquals(1, fin.size());
		assertEquals("REF000003", ((TLCLNeInfMensajesEnConfeccion) fin.elementAt(0)).DES_REFMA);

		// detalleRegistro takes a detail object with only the id set, whereas
		// detalleRegistroExportar takes the id as a plain string.
		TLCLNeInfMensajeAutorizadoDetalle pedido = new TLCLNeInfMensajeAutorizadoDetalle();
		pedido.COD_IDORDEN = "000001";
		TLCLNeInfMensajeAutorizadoDetalle det = (TLCLNeInfMensajeAutorizadoDetalle) sv
				.detalleRegistro(v("CLI1", "MA", pedido, "usu1")).elementAt(0);
		assertEquals("TEXTO000001", det.DES_TEXTMA);
		// 7, 250.5 and USD are the fixed values of the helper's row.
		assertEquals(7, det.COD_DESTMA);
		assertEquals(250.5, det.QTY_TOTIMPOR);
		assertEquals("USD", det.COD_DIISOALF);
		assertEquals("20240101", det.FEC_PROCESO);

		det = (TLCLNeInfMensajeAutorizadoDetalle) sv.detalleRegistroExportar(v("CLI1", "MA", "000003", "usu1")).elementAt(0);
		assertEquals("TEXTO000003", det.DES_TEXTMA);
	}

	@Test
	void modificaYBorraMensajes() throws Exception {
		// The new message goes before the old one, and an existing row answers "OK".
		assertEquals(v("OK"), sv.modificarRegistro(v("CLI1", "MA", mensajeInf("000001", "Nuevo texto"),
				mensajeInf("000001", "TEXTO000001"), "usu1")));
		// a message that does not exist is answered KO with the new values
		Vector ko = sv.modificarRegistro(v("CLI1", "MA", mensajeInf("000009", "x"), mensajeInf("000009", "x"), "usu1"));
		assertEquals("KO", ko.elementAt(0));

		// Two messages are sent in one vector, and the answer is "OK" followed by 1.
		assertEquals(v("OK", 1), sv.borrarRegistros(v("CLI1", "MA", v(mensajeInf("000002", ""), mensajeInf("000003", "")),
				"usu1")));
		cs.commitBD();

		assertEquals("Nuevo texto", valor("SELECT DES_TEXTMA FROM TTLCLTMA WHERE COD_IDORDEN = '000001'"));
		// Four rows minus the two deleted for CLI1 leaves 000001 of CLI1 and 000002 of CLI2.
		assertEquals(2L, ((Number) valor("SELECT COUNT(*) FROM TTLCLTMA")).longValue());
		// the other client's message with the same id stays
		assertEquals("000002", valor("SELECT COD_IDORDEN FROM TTLCLTMA WHERE COD_CLIECASH = 'CLI2'"));
	}
}
