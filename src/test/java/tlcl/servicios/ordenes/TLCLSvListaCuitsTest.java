/*
 * Checks the CUIT list service on TTLCLCNE: for a client and class it returns one row per CUIT
 * with its issuer name, and null when nothing matches.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfListadoCuits;

/**
 * The client's CUITs (TTLCLCNE) for an order class.
 */
class TLCLSvListaCuitsTest extends PruebaBD {

	@Test
	void listaLosCuitsDelClienteYDeLaClase() throws Exception {
		sql("INSERT INTO TTLCLCNE (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, DES_NOMEMIS) VALUES ('CLI1', 'REC', '20-1', 'Emisor uno')",
				"INSERT INTO TTLCLCNE (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, DES_NOMEMIS) VALUES ('CLI1', 'REC', '20-2', 'Emisor dos')",
				"INSERT INTO TTLCLCNE (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, DES_NOMEMIS) VALUES ('CLI2', 'REC', '20-3', 'Ajeno')",
				"INSERT INTO TTLCLCNE (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, DES_NOMEMIS) VALUES ('CLI1', 'NOM', '20-4', 'Otra clase')");

		// The client code is sent padded with spaces and still matches CLI1; the CLI2 and NOM rows
		// stay out.
		Vector filas = new TLCLSvListaCuits(cs).execute(new Vector(Arrays.asList(" CLI1 ", "REC", "usu1")));

		assertEquals(2, filas.size());
		for (Object o : filas) {
			TLCLNeInfListadoCuits c = (TLCLNeInfListadoCuits) o;
			assertEquals("CLI1", c.codClieCash);
			assertEquals(c.cuit.equals("20-1") ? "Emisor uno" : "Emisor dos", c.nombreEmisor);
		}
		// A client code containing a quote matches no row, and the answer is null rather than an
		// empty Vector.
		assertNull(new TLCLSvListaCuits(cs).execute(new Vector(Arrays.asList("O'HARA", "REC", "usu1"))));
	}
}
