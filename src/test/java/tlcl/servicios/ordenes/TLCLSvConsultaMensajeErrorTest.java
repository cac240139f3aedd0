/*
 * Checks the error-text lookup in TTLNEAID. The request gives function, type, a sequence as an
 * Integer and a language, and the answer is a one-element vector with the description in that
 * language. On success and when no row matches, getConexionBD is null afterwards. A missing
 * message surfaces as an architecture exception wrapping a business exception of type GAR9900002.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.PruebaBD;

class TLCLSvConsultaMensajeErrorTest extends PruebaBD {

	@BeforeEach
	void filas() throws Exception {
		// Sequence 1 exists in two languages, so the language must pick the text. Sequence 3
		// exists in none.
		String c = "INSERT INTO TTLNEAID (COD_ERRFUNC, COD_ERRTIPO, QNU_SECUEN, COD_IDIOMA, DES_DESCRIP) VALUES ";
		sql(c + "('ORD', 'E', 1, 'ES', 'Orden no encontrada')", c + "('ORD', 'E', 1, 'EN', 'Order not found')",
				c + "('ORD', 'E', 2, 'ES', 'Orden duplicada')");
	}

	@Test
	void textoDelMensajeEnElIdiomaYLiberaLaConexion() throws Exception {
		Vector res = new TLCLSvConsultaMensajeError(cs).execute(new Vector(Arrays.asList("ORD", "E", Integer.valueOf(1), "EN")));

		assertEquals(1, res.size());
		assertEquals("Order not found", res.elementAt(0));
		// The connection is released even on the success path.
		assertNull(cs.getConexionBD());
	}

	@Test
	void unMensajeQueNoExisteEsGAR9900002YLiberaLaConexion() throws Exception {
		BbvaARQException e = assertThrows(BbvaARQException.class,
				() -> new TLCLSvConsultaMensajeError(cs).execute(new Vector(Arrays.asList("ORD", "E", Integer.valueOf(3), "ES"))));

		assertEquals("GAR9900002", ((BbvaNGException) e.getException()).getTipoError());
		assertNull(cs.getConexionBD());
	}
}
