/*
 * Checks the establishments listing against rows written per test into the merchant and
 * establishment tables through the inherited sql helper. The service is built on the shared cs
 * control object and gets a positional Vector from datos. It returns a Vector of
 * TLCLNeInfEstablecimientos, or null when no row matches.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfEstablecimientos;

/**
 * A merchant's establishments (TTLCLETB) with the merchant's name (TTLCLCRC).
 */
class TLCLSvListaEstablecimientosTest extends PruebaBD {

	/**
	 * Six positional inputs: client, class, merchant, establishment, contract and user. An empty
	 * string leaves that filter off: in the second test, datos("", "", "K2") filters by contract
	 * alone.
	 */
	private static Vector datos(String comercio, String establecimiento, String contrato) {
		return new Vector(Arrays.asList("CLI1", "POS", comercio, establecimiento, contrato, "usu1"));
	}

	@Test
	void listaLosEstablecimientosDelComercioConSuNombre() throws Exception {
		sql("INSERT INTO TTLCLCRC (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, DES_COMERGPV) VALUES ('CLI1', 'POS', 'C1', 'Panaderia')",
				"INSERT INTO TTLCLCRC (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, DES_COMERGPV) VALUES ('CLI1', 'POS', 'C2', 'Farmacia')",
				"INSERT INTO TTLCLETB (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, COD_ESTBLTO, COD_CNTRAT, DES_ESTBLTO, DES_ALESTBTO)"
						+ " VALUES ('CLI1', 'POS', 'C1', 'E1', 'K1', 'Centro', 'CEN')",
				"INSERT INTO TTLCLETB (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, COD_ESTBLTO, COD_CNTRAT, DES_ESTBLTO, DES_ALESTBTO)"
						+ " VALUES ('CLI1', 'POS', 'C1', 'E2', 'K2', 'Norte', 'NOR')",
				"INSERT INTO TTLCLETB (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, COD_ESTBLTO, COD_CNTRAT, DES_ESTBLTO, DES_ALESTBTO)"
						+ " VALUES ('CLI1', 'POS', 'C2', 'E9', 'K1', 'Sur', 'SUR')");

		// Only merchant C1 is given, so E9 of C2 drops out and E1 and E2 remain.
		Vector filas = new TLCLSvListaEstablecimientos(cs).execute(datos("C1", "", ""));

		assertEquals(2, filas.size());
		for (Object o : filas) {
			TLCLNeInfEstablecimientos e = (TLCLNeInfEstablecimientos) o;
			assertEquals("C1", e.codComercio);
			assertEquals("Panaderia", e.desComercio);
			// Row order is not asserted, so the expected description is chosen from each row's
			// establishment code.
			assertEquals(e.codEstablecimiento.equals("E1") ? "Centro" : "Norte", e.desEstablecimiento);
			assertEquals(e.codEstablecimiento.equals("E1") ? "CEN" : "NOR", e.desAliasEstablecimiento);
		}
	}

	@Test
	void filtraPorContratoYNoListaEstablecimientosSinComercio() throws Exception {
		sql("INSERT INTO TTLCLCRC (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, DES_COMERGPV) VALUES ('CLI1', 'POS', 'C1', 'Panaderia')",
				"INSERT INTO TTLCLETB (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, COD_ESTBLTO, COD_CNTRAT, DES_ESTBLTO)"
						+ " VALUES ('CLI1', 'POS', 'C1', 'E1', 'K1', 'Centro')",
				"INSERT INTO TTLCLETB (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, COD_ESTBLTO, COD_CNTRAT, DES_ESTBLTO)"
						+ " VALUES ('CLI1', 'POS', 'C1', 'E2', 'K2', 'Norte')",
				// an establishment whose merchant is not in TTLCLCRC is left out by the join
				"INSERT INTO TTLCLETB (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, COD_ESTBLTO, COD_CNTRAT, DES_ESTBLTO)"
						+ " VALUES ('CLI1', 'POS', 'C7', 'E3', 'K2', 'Huerfano')");

		// E2 and E3 both carry contract K2, but E3's merchant C7 has no TTLCLCRC row, so one row
		// is expected.
		Vector porContrato = new TLCLSvListaEstablecimientos(cs).execute(datos("", "", "K2"));
		assertEquals(1, porContrato.size());
		assertEquals("E2", ((TLCLNeInfEstablecimientos) porContrato.elementAt(0)).codEstablecimiento);

		// E1 has contract K1, so C1, E1 and K2 together match nothing, and the service answers
		// null rather than an empty Vector.
		assertNull(new TLCLSvListaEstablecimientos(cs).execute(datos("C1", "E1", "K2")));
	}
}
