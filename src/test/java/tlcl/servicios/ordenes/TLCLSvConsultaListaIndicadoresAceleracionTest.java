package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.tl.ne.modelo.general.bad.LiteralMultiidioma;

/** The indicators of a catalogue of src/test/resources/literales.properties, in the default language. */
class TLCLSvConsultaListaIndicadoresAceleracionTest {

	private static String texto(Vector filas) {
		StringBuffer sb = new StringBuffer();
		for (Object o : filas) {
			LiteralMultiidioma l = (LiteralMultiidioma) o;
			sb.append(l.getCodigoLiteral()).append('=').append(l.getDesLarga()).append("; ");
		}
		return sb.toString();
	}

	@Test
	void indicadoresDelCatalogoYLosPropiosDelBanco() throws Exception {
		TLCLSvConsultaListaIndicadoresAceleracion sv = new TLCLSvConsultaListaIndicadoresAceleracion();

		assertEquals("A1=Normal; A2=Urgente; ", texto(sv.obtenerListaIndicadores("TACELERA")));
		assertEquals("A1=Normal; A2=Urgente; A3=Solo banco 3; ", texto(sv.obtenerListaIndicadores("TACELERA", 3)));
	}
}
