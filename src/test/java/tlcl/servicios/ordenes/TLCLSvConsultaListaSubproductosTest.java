package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.modelo.inf.or.TLCLNeInfSubproducto;

/**
 * The subproducts of a catalogue (src/test/resources/literales.properties), each typed by
 * TLCLOnTiposXSubproductos as the service joins it.
 */
class TLCLSvConsultaListaSubproductosTest {

	private static String texto(Vector filas) {
		StringBuffer sb = new StringBuffer();
		for (Object o : filas) {
			TLCLNeInfSubproducto s = (TLCLNeInfSubproducto) o;
			sb.append(s.codigoSubproducto).append('=').append(s.nombreSubproducto).append('/').append(s.tipoSubproducto).append("; ");
		}
		return sb.toString();
	}

	@Test
	void subproductosDelCatalogoConSuTipo() throws Exception {
		TLCLSvConsultaListaSubproductos sv = new TLCLSvConsultaListaSubproductos();

		assertEquals("2001=Lista de movimientos/L; 2002=Posicion/P; 2204=Sin tipo/null; ", texto(sv.obtenerListaSubproductos("TSUBPROD")));
		assertEquals("2001=Lista de movimientos/L; 2002=Posicion del banco 7/P; 2204=Sin tipo/null; ",
				texto(sv.obtenerListaSubproductos("TSUBPROD", 7)));
		assertNull(sv.obtenerListaSubproductos("NOEXISTE"));
		assertNull(sv.execute(new Vector()));
	}
}
