/*
 * Reads the TSUBPROD subproduct catalogue with and without bank 74 and compares code, name and
 * type for every entry in order. For bank 74 only the name of 2002 changes. An unknown catalogue
 * gives null, and execute answers null for an empty request.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.modelo.inf.or.TLCLNeInfSubproducto;

/**
 * The subproducts of the sample catalogue of literales.properties, each typed by
 * TLCLOnTiposXSubproductos as the service joins it.
 */
class TLCLSvConsultaListaSubproductosTest {

	/**
	 * Renders code=name/type with a trailing "; " for each entry, so order and every field take
	 * part in the comparison.
	 */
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

		String resto = "2003=Producto 2003/C; 2201=Producto 2201/L; 2202=Producto 2202/P; 2203=Producto 2203/L; ";
		assertEquals("2001=Producto 2001/L; 2002=Producto 2002/P; " + resto, texto(sv.obtenerListaSubproductos("TSUBPROD")));
		assertEquals("2001=Producto 2001/L; 2002=Producto 2002 del banco 74/P; " + resto,
				texto(sv.obtenerListaSubproductos("TSUBPROD", 74)));
		assertNull(sv.obtenerListaSubproductos("NOEXISTE"));
		assertNull(sv.execute(new Vector()));
	}
}
