/*
 * Checks the listing of suppliers linked to a contract. proveedores fills TTLCLVIP with two rows
 * for contract K1 and one for K2. Each call sends client, class, contract, a sort selector and the
 * user. The answer's first element is a TLCLNeInfPresentacion whose vContenido holds the
 * TLCLNeInfVincProv rows, which filas unwraps.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.PruebaBD;
import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfVincProv;

/**
 * The suppliers linked to a contract (TTLCLVIP), in a presentation object.
 */
class TLCLSvListaVincProvTest extends PruebaBD {

	/**
	 * P2 is inserted before P1, so an ordering by code cannot come from insertion order. The K2
	 * row has no phone and must never appear for K1.
	 */
	private void proveedores() throws Exception {
		sql("INSERT INTO TTLCLVIP (COD_CLIECASH, COD_CLASEORD, COD_NCONTRAT, COD_IDVINPRO, DES_VINPRO, DES_TELEFVP) VALUES ('CLI1', 'PPR', 'K1', 'P2', 'Aceros', '555-2')",
				"INSERT INTO TTLCLVIP (COD_CLIECASH, COD_CLASEORD, COD_NCONTRAT, COD_IDVINPRO, DES_VINPRO, DES_TELEFVP) VALUES ('CLI1', 'PPR', 'K1', 'P1', 'Zinc', '555-1')",
				"INSERT INTO TTLCLVIP (COD_CLIECASH, COD_CLASEORD, COD_NCONTRAT, COD_IDVINPRO, DES_VINPRO) VALUES ('CLI1', 'PPR', 'K2', 'P3', 'Otro contrato')");
	}

	private static Vector filas(Vector res) {
		return ((TLCLNeInfPresentacion) res.elementAt(0)).vContenido;
	}

	@Test
	void listaLosProveedoresDelContratoEnElOrdenPedido() throws Exception {
		proveedores();

		// Selector "2" orders by name, so Aceros comes before Zinc, and the K2 supplier is left
		// out.
		Vector porNombre = filas(new TLCLSvListaVincProv(cs).execute(new Vector(Arrays.asList("CLI1", "PPR", "K1", "2", "usu1"))));
		assertEquals(2, porNombre.size());
		assertEquals("Aceros", ((TLCLNeInfVincProv) porNombre.elementAt(0)).nombreVincProv);
		assertEquals("555-2", ((TLCLNeInfVincProv) porNombre.elementAt(0)).tlfonoVincProv);
		assertEquals("Zinc", ((TLCLNeInfVincProv) porNombre.elementAt(1)).nombreVincProv);

		// The selector is passed here as the Integer 1 rather than a String, and it orders by
		// code, so P1 comes first.
		Vector porCodigo = filas(new TLCLSvListaVincProv(cs).execute(new Vector(Arrays.asList("CLI1", "PPR", "K1", 1, "usu1"))));
		assertEquals("P1", ((TLCLNeInfVincProv) porCodigo.elementAt(0)).numeroVincProv);
	}

	@Test
	void conMasDeCincoDatosFiltraUnProveedorYSinOrdenResponde_GMO9900011() throws Exception {
		proveedores();

		// With seven values the fifth, P2, narrows the list to one supplier, and the user moves to
		// the last place.
		Vector uno = filas(new TLCLSvListaVincProv(cs).execute(new Vector(Arrays.asList("CLI1", "PPR", "K1", "1", "P2", "x", "usu1"))));
		assertEquals(1, uno.size());
		assertEquals("Aceros", ((TLCLNeInfVincProv) uno.elementAt(0)).nombreVincProv);

		// A null sort selector is refused with code GMO9900011 instead of returning rows.
		BbvaNGException e = assertThrows(BbvaNGException.class,
				() -> new TLCLSvListaVincProv(cs).execute(new Vector(Arrays.asList("CLI1", "PPR", "K1", null, "usu1"))));
		assertEquals("GMO9900011", e.getCodeError());
	}
}
