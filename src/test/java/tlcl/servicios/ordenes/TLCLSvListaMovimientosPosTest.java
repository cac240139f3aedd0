/*
 * Inserts POS movements with sql() and checks what TLCLSvListaMovimientosPos returns for a client,
 * terminal, establishment, date range and settlement type: the matching TLCLNeInfMovimientosPos
 * rows from execute, and one TLCLNeInfMovimientosPosPropina row with the summed tips from
 * consultaPropina. The request that datos builds holds client, order class, terminal, from date,
 * to date, two column names, establishment, settlement type and user, in that order.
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
import tlcl.modelo.inf.or.TLCLNeInfMovimientosPos;
import tlcl.modelo.inf.or.TLCLNeInfMovimientosPosPropina;

/**
 * Movements of a POS terminal (TTLCLMPO) by establishment, date and settlement type, and their
 * tips.
 */
class TLCLSvListaMovimientosPosTest extends PruebaBD {

	/**
	 * The id also forms the authorization AUTn, and the date fills both FEC_CONTAGPV and
	 * FEC_TRANSAC. Importe and propina go in unquoted, so they must be numeric SQL literals; est
	 * is quoted as given, so an apostrophe in it must already be doubled.
	 */
	private static String movimiento(String est, String fecha, int id, String liquidacion, String importe, String propina) {
		return "INSERT INTO TTLCLMPO (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, COD_ESTBLTO, FEC_CONTAGPV, COD_MOVIMIE, COD_SERIAPOS,"
				+ " FEC_TRANSAC, COD_TRANSAC, XTI_LQUIDACI, COD_TARJET, IMP_OPERACIO, QRA_COMISION, COD_AUTORIZA, IMP_PROPINA)"
				+ " VALUES ('CLI1', 'POS', 'T1', '" + est + "', '" + fecha + "', " + id + ", 'SER', '" + fecha + "', '10:00', '"
				+ liquidacion + "', '4111', " + importe + ", 1.5, 'AUT" + id + "', " + propina + ")";
	}

	/**
	 * A null desde stays null in the request, as the credit test uses it; hasta must be a
	 * yyyy-mm-dd text for Date.valueOf.
	 */
	private static Vector datos(String desde, String hasta, String liquidacion) {
		return new Vector(Arrays.asList("CLI1", "POS", "T1", desde == null ? null : Date.valueOf(desde), Date.valueOf(hasta),
				"FEC_CONTAGPV", "COD_MOVIMIE", "E1", liquidacion, "usu1"));
	}

	@Test
	void listaLosMovimientosDelTerminalEnElPeriodo() throws Exception {
		sql(movimiento("E1", "2024-03-02", 2, "CR", "20", "2"), movimiento("E1", "2024-03-01", 1, "DB", "10", "1"),
				movimiento("E1", "2024-03-01", 3, "PV", "30", "3"), movimiento("E1", "2024-04-01", 4, "CR", "40", "4"),
				movimiento("E2", "2024-03-01", 5, "CR", "50", "5"));

		// The April movement is out of range and movement 5 is of E2, leaving 1 and 3 (March 1)
		// then 2 (March 2), the order of FEC_CONTAGPV then COD_MOVIMIE; each amount is ten times
		// its id.
		Vector filas = new TLCLSvListaMovimientosPos(cs).execute(datos("2024-03-01", "2024-03-31", "TODOS"));

		assertEquals(3, filas.size());
		int[] esperados = {1, 3, 2};
		for (int i = 0; i < 3; i++) {
			TLCLNeInfMovimientosPos m = (TLCLNeInfMovimientosPos) filas.elementAt(i);
			assertEquals(esperados[i], m.identificadorMov);
			assertEquals(10.0 * esperados[i], m.montoOperacion, 0.001);
			assertEquals("AUT" + esperados[i], m.autorizacion);
		}
	}

	@Test
	void filtraElTipoDeLiquidacionYSumaLasPropinas() throws Exception {
		sql(movimiento("E1", "2024-03-01", 1, "CR", "10", "1.25"), movimiento("E1", "2024-03-02", 2, "CR", "20", "2.50"),
				movimiento("E1", "2024-03-03", 3, "DB", "30", "7"));

		Vector credito = new TLCLSvListaMovimientosPos(cs).execute(datos(null, "2024-03-31", "CR"));
		assertEquals(2, credito.size());

		Vector propina = new TLCLSvListaMovimientosPos(cs).consultaPropina(datos("2024-03-01", "2024-03-31", "CR"));
		assertEquals(3.75, ((TLCLNeInfMovimientosPosPropina) propina.elementAt(0)).montoPropina, 0.001);
		Vector todas = new TLCLSvListaMovimientosPos(cs).consultaPropina(datos("2024-03-01", "2024-03-31", "todos"));
		assertEquals(10.75, ((TLCLNeInfMovimientosPosPropina) todas.elementAt(0)).montoPropina, 0.001);
	}

	@Test
	void unEstablecimientoConApostrofoSeListaYSuPropinaSeSuma() throws Exception {
		sql(movimiento("D''Elia", "2024-03-01", 1, "CR", "10", "1.25"), movimiento("E1", "2024-03-02", 2, "CR", "20", "2.50"));
		Vector datos = datos("2024-03-01", "2024-03-31", "TODOS");
		// The stored name has one apostrophe, since the insert doubled it only for SQL, so this
		// plain value matches it and lists movement 1 alone, with tip 1.25.
		datos.set(7, "D'Elia");

		Vector filas = new TLCLSvListaMovimientosPos(cs).execute(datos);
		assertEquals(1, filas.size());
		assertEquals(1, ((TLCLNeInfMovimientosPos) filas.elementAt(0)).identificadorMov);
		assertEquals(1.25, ((TLCLNeInfMovimientosPosPropina) new TLCLSvListaMovimientosPos(cs).consultaPropina(datos).elementAt(0)).montoPropina, 0.001);
	}

	@Test
	void sinTipoDeLiquidacionResponde_GMO9900011() {
		Vector datos = datos("2024-03-01", "2024-03-31", null);
		BbvaNGException e = assertThrows(BbvaNGException.class, () -> new TLCLSvListaMovimientosPos(cs).execute(datos));
		assertEquals("GMO9900011", e.getCodeError());
	}
}
