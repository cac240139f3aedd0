/*
 * Tests the merchant service on two tables. execute lists a client's TTLCLCRC merchants for a
 * class, optionally narrowed to one merchant code, and executeComerciosAcumulados sums TTLCLCGU
 * sales up to an end date into one totals row. Both take positional Vectors ending with the user.
 * A request that is too short, or totals without an end date, raise BbvaNGException with code
 * GMO9900011.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Date;
import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfComercios;
import tlcl.modelo.inf.or.TLCLNeInfTotComerciosAcumulados;

/**
 * The client's merchants (TTLCLCRC) and the totals of their accumulated sales (TTLCLCGU).
 */
class TLCLSvListaComerciosTest extends PruebaBD {

	@Test
	void listaLosComerciosDelClienteYDeLaClase() throws Exception {
		sql("INSERT INTO TTLCLCRC (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, DES_COMERGPV) VALUES ('CLI1', 'POS', 'C1', 'Panaderia')",
				"INSERT INTO TTLCLCRC (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, DES_COMERGPV) VALUES ('CLI1', 'POS', 'C2', 'Farmacia')",
				"INSERT INTO TTLCLCRC (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, DES_COMERGPV) VALUES ('CLI2', 'POS', 'C3', 'Ajeno')",
				"INSERT INTO TTLCLCRC (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, DES_COMERGPV) VALUES ('CLI1', 'REC', 'C4', 'Otra clase')");

		// A blank code " " lists all merchants of the client and class, so the CLI2 row and the
		// REC row are excluded and two remain.
		Vector todos = new TLCLSvListaComercios(cs).execute(new Vector(Arrays.asList("CLI1", "POS", " ", "usu1")));
		assertEquals(2, todos.size());
		for (Object o : todos) {
			TLCLNeInfComercios c = (TLCLNeInfComercios) o;
			assertEquals("CLI1", c.codCliente);
			// The check matches each description to its code, so it does not depend on row order.
			assertEquals(c.codComercio.equals("C1") ? "Panaderia" : "Farmacia", c.desComercio);
		}

		// A real code narrows the list to that one merchant.
		Vector uno = new TLCLSvListaComercios(cs).execute(new Vector(Arrays.asList("CLI1", "POS", "C2", "usu1")));
		assertEquals(1, uno.size());
		assertEquals("Farmacia", ((TLCLNeInfComercios) uno.elementAt(0)).desComercio);
	}

	@Test
	void sumaLosAcumuladosDeLosComerciosDelCliente() throws Exception {
		sql("INSERT INTO TTLCLCGU (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, FEC_CONTAGPV, QTY_TRANSCOM, IMP_TOTCOMER, QTY_TOTREGIS)"
				+ " VALUES ('CLI1', 'POS', 'C1', '2024-03-01', 3, 150.50, 1)",
				"INSERT INTO TTLCLCGU (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, FEC_CONTAGPV, QTY_TRANSCOM, IMP_TOTCOMER, QTY_TOTREGIS)"
						+ " VALUES ('CLI1', 'POS', 'C2', '2024-03-05', 2, 49.50, 4)",
				"INSERT INTO TTLCLCGU (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, FEC_CONTAGPV, QTY_TRANSCOM, IMP_TOTCOMER, QTY_TOTREGIS)"
						+ " VALUES ('CLI2', 'POS', 'C1', '2024-03-01', 9, 999, 9)");
		// Slot 2 is the merchant (blank for all) and slot 6 the end date; the other slots are left
		// null.
		Vector datos = new Vector(Arrays.asList("CLI1", "POS", " ", null, null, null, Date.valueOf("2024-03-31"), null, null, "usu1"));

		Vector res = new TLCLSvListaComercios(cs).executeComerciosAcumulados(datos);

		TLCLNeInfTotComerciosAcumulados tot = (TLCLNeInfTotComerciosAcumulados) res.elementAt(0);
		// 150.50 + 49.50 = 200, 3 + 2 = 5 transactions and 1 + 4 = 5 records; the CLI2 row is
		// excluded.
		assertEquals(200.0, tot.totalImporteComercio, 0.001);
		assertEquals(5, tot.totalTransaccionesComercio);
		assertEquals(5, tot.numTotalReg);

		// one merchant: only its sales up to the end date count
		datos.set(2, "C2");
		// C2's only sale is on 2024-03-05, after the new end date of 2024-03-04, so the total
		// drops to 0.
		datos.set(6, Date.valueOf("2024-03-04"));
		TLCLNeInfTotComerciosAcumulados nada = (TLCLNeInfTotComerciosAcumulados)
				new TLCLSvListaComercios(cs).executeComerciosAcumulados(datos).elementAt(0);
		assertEquals(0.0, nada.totalImporteComercio, 0.001);
	}

	@Test
	void unaPeticionIncompletaResponde_GMO9900011() {
		// The vector holds only client and class, lacking the merchant and user slots.
		BbvaNGException e = assertThrows(BbvaNGException.class,
				() -> new TLCLSvListaComercios(cs).execute(new Vector(Arrays.asList("CLI1", "POS"))));
		assertEquals("GMO9900011", e.getCodeError());
		// the end date of the totals is required
		BbvaNGException sinFin = assertThrows(BbvaNGException.class, () -> new TLCLSvListaComercios(cs)
				.executeComerciosAcumulados(new Vector(Arrays.asList("CLI1", "POS", "C1", null, null, null, null, null, null, "u"))));
		assertEquals("GMO9900011", sinFin.getCodeError());
	}
}
