/*
 * Tests the accumulated sales of establishments, read from TTLCLEAC and joined with TTLCLETB for
 * name and alias. execute lists the daily rows of a date range, executeConsulta totals them per
 * establishment, and executeFecha gives the latest accounting date of a client and class. The
 * request built by datos holds client, class, access, establishment, contract, from and to dates,
 * two selectors and the user.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Date;
import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfEstablecimientosDesAcumulados;
import tlcl.modelo.inf.or.TLCLNeInfTotEstablecDesAcumulados;
import tlcl.modelo.inf.sm.TLCLNeInfUltimaFecha;

/**
 * Accumulated sales per establishment (TTLCLEAC joined with TTLCLETB): the daily rows, their totals
 * and the latest accounting date.
 */
class TLCLSvListaEstablecAcumuladosTest extends PruebaBD {

	/**
	 * Builds one TTLCLEAC row in which only establishment, date, transactions, gross amount,
	 * provincial-credit count and provincial-credit amount vary; the rest are fixed, for example
	 * ISLR at 0.5 per row.
	 */
	private static String acumulado(String establecimiento, String fecha, int trans, String bruto, int provCre, String impCre) {
		return "INSERT INTO TTLCLEAC (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, COD_ESTBLTO, COD_CNTRAT, FEC_CONTAGPV, DES_CTACREDI,"
				+ " DES_CTADEBIT, DES_CTAPROVI, QTY_TRANSEST, IMP_BRUTESTA, IMP_COMISEST, IMP_ISLRESTA, IMP_ABONESTA, QTY_TRAPRCRE,"
				+ " QTY_TRAPRDEB, QTY_TRAPRPRO, QTY_TRAOTCRE, QTY_TRAOTDEB, QTY_TRAOTPRO, IMP_PROVICRE, IMP_PROVIDEB, IMP_PROVIPRO,"
				+ " IMP_OTRBACRE, IMP_OTRBADEB, IMP_OTRBAPRO, IMP_COMPRCRE, IMP_COMPRDEB, IMP_COMPRPRO, IMP_COMOTCRE, IMP_COMOTDEB,"
				+ " IMP_COMOTPRO) VALUES ('CLI1', 'POS', 'C1', '" + establecimiento + "', 'K1', '" + fecha + "', 'CRE', 'DEB', 'PRO', "
				+ trans + ", " + bruto + ", 1, 0.5, 10, " + provCre + ", 0, 0, 1, 0, 0, " + impCre + ", 0, 0, 2, 0, 0, 0.25, 0, 0, 0.75, 0, 0)";
	}

	/**
	 * Two establishments of contract K1 supply the name and alias joined to each accumulated row.
	 */
	private void establecimientos() throws Exception {
		sql("INSERT INTO TTLCLETB (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, COD_ESTBLTO, COD_CNTRAT, DES_ESTBLTO, DES_ALESTBTO)"
				+ " VALUES ('CLI1', 'POS', 'C1', 'E1', 'K1', 'Centro', 'CEN')",
				"INSERT INTO TTLCLETB (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, COD_ESTBLTO, COD_CNTRAT, DES_ESTBLTO, DES_ALESTBTO)"
						+ " VALUES ('CLI1', 'POS', 'C1', 'E2', 'K1', 'Norte', 'NOR')");
	}

	private static Vector datos(String establecimiento, String desde, String hasta, String sel1, String sel2) {
		// A null from date stays null. The to date goes through Date.valueOf, which throws
		// IllegalArgumentException on null.
		return new Vector(Arrays.asList("CLI1", "POS", "C1", establecimiento, "K1", desde == null ? null : Date.valueOf(desde),
				Date.valueOf(hasta), sel1, sel2, "usu1"));
	}

	@Test
	void listaLosAcumuladosDelPeriodoOrdenadosPorImporteBruto() throws Exception {
		establecimientos();
		// The February row falls outside the March range.
		sql(acumulado("E1", "2024-03-01", 4, "400", 3, "300"), acumulado("E2", "2024-03-02", 2, "100", 1, "80"),
				acumulado("E1", "2024-03-03", 5, "250", 2, "200"), acumulado("E1", "2024-02-01", 9, "999", 9, "999"));

		// An empty establishment with selector "1" lists every establishment, and the rows are
		// expected in ascending gross amount: 100, 250, 400.
		Vector filas = new TLCLSvListaEstablecAcumulados(cs).execute(datos("", "2024-03-01", "2024-03-31", "1", null));

		assertEquals(3, filas.size());
		TLCLNeInfEstablecimientosDesAcumulados primero = (TLCLNeInfEstablecimientosDesAcumulados) filas.elementAt(0);
		assertEquals("E2", primero.numEstablecimiento);
		assertEquals(100.0, primero.totalMontoBrutoEstablec, 0.001);
		assertEquals(Date.valueOf("2024-03-02"), primero.fechaContable);
		assertEquals("Norte", primero.desEstablecimiento);
		assertEquals("NOR", primero.aliasEstablecimiento);
		// The last row is E1's 400 from 2024-03-01 with 4 transactions.
		TLCLNeInfEstablecimientosDesAcumulados ultimo = (TLCLNeInfEstablecimientosDesAcumulados) filas.elementAt(2);
		assertEquals(400.0, ultimo.totalMontoBrutoEstablec, 0.001);
		assertEquals(4, ultimo.totalTransaccionesEstablec);
		assertEquals("CRE", ultimo.ctaAbonoTarjetaCredito);
	}

	@Test
	void totalizaPorEstablecimientoYDaLaUltimaFechaContable() throws Exception {
		establecimientos();
		sql(acumulado("E1", "2024-03-01", 4, "400", 3, "300"), acumulado("E1", "2024-03-03", 5, "250", 2, "200"),
				acumulado("E2", "2024-03-20", 2, "100", 1, "80"));

		// Only E1's rows up to 2024-03-10 count, which are those of the 1st and the 3rd.
		Vector totales = new TLCLSvListaEstablecAcumulados(cs).executeConsulta(datos("E1", "2024-03-01", "2024-03-10", null, null));

		assertEquals(1, totales.size());
		TLCLNeInfTotEstablecDesAcumulados tot = (TLCLNeInfTotEstablecDesAcumulados) totales.elementAt(0);
		assertEquals("E1", tot.numEstablecimiento);
		assertEquals("CEN", tot.desEstablecimiento);
		// 3 + 2 = 5 provincial-credit transactions, 300 + 200 = 500 amount, and 0.5 ISLR per row
		// gives 1.0.
		assertEquals(5, tot.totalTransacProvinCredito);
		assertEquals(500.0, tot.totalMontoProvincialCredito, 0.001);
		assertEquals(1.0, tot.totalIslrEstablec, 0.001);

		// The request holds only client, class and user. The date comes back as text, 2024-03-20,
		// taken from E2's row.
		Vector fecha = new TLCLSvListaEstablecAcumulados(cs).executeFecha(new Vector(Arrays.asList("CLI1", "POS", "usu1")));
		assertEquals("2024-03-20", ((TLCLNeInfUltimaFecha) fecha.elementAt(0)).ultimaFecha);
	}
}
