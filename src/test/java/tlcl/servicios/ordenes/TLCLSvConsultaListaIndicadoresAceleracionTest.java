/*
 * Reads the TACELERA acceleration indicators through both overloads, with and without a bank
 * number. It checks that the code and long-description pairs come back in the same order, and
 * identically for bank 74. No database base class is needed.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.tl.ne.modelo.general.bad.LiteralMultiidioma;

/** The indicators of the sample catalogue of literales.properties, in the default language. */
class TLCLSvConsultaListaIndicadoresAceleracionTest {

	/**
	 * Each literal renders as code=description followed by "; ", so the expected text also ends
	 * with that separator.
	 */
	private static String texto(Vector filas) {
		StringBuffer sb = new StringBuffer();
		for (Object o : filas) {
			LiteralMultiidioma l = (LiteralMultiidioma) o;
			sb.append(l.getCodigoLiteral()).append('=').append(l.getDesLarga()).append("; ");
		}
		return sb.toString();
	}

	@Test
	void indicadoresDelCatalogoYDelBanco() throws Exception {
		TLCLSvConsultaListaIndicadoresAceleracion sv = new TLCLSvConsultaListaIndicadoresAceleracion();

		assertEquals("A1=Normal; A2=Urgente; ", texto(sv.obtenerListaIndicadores("TACELERA")));
		assertEquals("A1=Normal; A2=Urgente; ", texto(sv.obtenerListaIndicadores("TACELERA", 74)));
	}
}
