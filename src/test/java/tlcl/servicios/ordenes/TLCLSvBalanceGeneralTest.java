/*
 * Tests three services that each read one contract's rows for one month from their own table:
 * TLCLSvBalanceGeneral from TTLCLBGE, TLCLSvPosicionContratoGastos from TTLCLGPC and
 * TLCLSvIngresoEgresos from TTLCLIEG. Each test seeds matching rows plus rows that differ in
 * client, contract, month or year. It then runs the service with the connection control passed to
 * its constructor and checks that only the matching rows come back, with their amounts. The
 * balance test also checks that a non-numeric year fails.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.TreeMap;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfBalanceGeneral;
import tlcl.modelo.inf.or.TLCLNeInfIngresoEgreso;
import tlcl.modelo.inf.or.TLCLNeInfPosicionCotratoGastos;

/**
 * One template under three names (trabajos.md section 3): the balance sheet, the expense position
 * and the income and expenses of a contract in a month, [cli, clase, usr, mes, anio, contrato].
 */
class TLCLSvBalanceGeneralTest extends PruebaBD {

	/**
	 * A local v, since this file imports none of the shared helpers; it puts the arguments into a
	 * new Vector in the given order.
	 */
	private static Vector v(Object... o) {
		return new Vector(Arrays.asList(o));
	}

	@Test
	void balanceDelContratoEnElMes() throws Exception {
		String c = "INSERT INTO TTLCLBGE (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, QNU_MOVIMIEN, FEC_FECHA, DES_COLUMN,"
				+ " IMP_DEBEACT, IMP_HABERACT, IMP_DEBEPAS, IMP_HABERPAS) VALUES ";
		// Only the first two rows match C1 in March 2024; the third has contract C2 and the fourth
		// is in February, so both must be filtered out.
		sql(c + "('cli1', 'FID', 'C1', 0, DATE '2024-03-31', 'Caja', 100, 0, 0, 0)",
				c + "('cli1', 'FID', 'C1', 1, DATE '2024-03-31', 'Bancos', 250.5, 0, 0, 30)",
				c + "('cli1', 'FID', 'C2', 0, DATE '2024-03-31', 'Otro contrato', 1, 0, 0, 0)",
				c + "('cli1', 'FID', 'C1', 2, DATE '2024-02-29', 'Otro mes', 7, 0, 0, 0)");

		Vector res = new TLCLSvBalanceGeneral(cs).execute(v("cli1", "FID", "usu1", "3", "2024", "C1"));

		// Rows are keyed by description in a TreeMap so the check does not rely on the order in
		// which the service returns them.
		TreeMap<String, TLCLNeInfBalanceGeneral> filas = new TreeMap<String, TLCLNeInfBalanceGeneral>();
		for (Object o : res) {
			filas.put(((TLCLNeInfBalanceGeneral) o).descripcion, (TLCLNeInfBalanceGeneral) o);
		}
		// The sorted keys are Bancos and Caja; a third key would mean a row of another contract or
		// month had leaked in.
		assertEquals("[Bancos, Caja]", filas.keySet().toString());
		assertEquals(250.5, filas.get("Bancos").debeActivo);
		assertEquals(30.0, filas.get("Bancos").haberPasivo);
		assertEquals(100.0, filas.get("Caja").debeActivo);

		// A year of "dos mil" cannot be read as a number, and the service throws BbvaARQException.
		assertThrows(BbvaARQException.class, () -> new TLCLSvBalanceGeneral(cs).execute(v("cli1", "FID", "usu1", "3", "dos mil", "C1")));
	}

	@Test
	void gastosDelContratoEnElMes() throws Exception {
		String c = "INSERT INTO TTLCLGPC (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, QNU_MOVIMIEN, FEC_FECHA, FEC_DETALLE,"
				+ " DES_CONCEPTS, IMP_MONGASTO, IMP_TIMBRES) VALUES ";
		// The cli2 row has the same contract and month, so only the client tells it apart.
		sql(c + "('cli1', 'FID', 'C1', 0, DATE '2024-03-31', DATE '2024-03-05', 'Notaria', 80, 2)",
				c + "('cli1', 'FID', 'C1', 1, DATE '2024-03-31', DATE '2024-03-20', 'Registro', 45.5, 1)",
				c + "('cli2', 'FID', 'C1', 0, DATE '2024-03-31', DATE '2024-03-05', 'Ajeno', 9, 0)");

		// The month is "03" here and "3" in the other tests, so both forms are accepted.
		Vector res = new TLCLSvPosicionContratoGastos(cs).execute(v("cli1", "FID", "usu1", "03", "2024", "C1"));

		assertEquals(2, res.size());
		double total = 0;
		for (Object o : res) {
			total += ((TLCLNeInfPosicionCotratoGastos) o).montoGasto;
		}
		// The cli1 expenses of 80 and 45.5 add to 125.5; if the cli2 amount of 9 leaked in, the
		// total would be 134.5.
		assertEquals(125.5, total);
	}

	@Test
	void ingresosYEgresosDelContratoEnElMes() throws Exception {
		String c = "INSERT INTO TTLCLIEG (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, QNU_MOVIMIEN, FEC_FECHA, DES_INGRE,"
				+ " IMP_INGRESO, IMP_EGRESO, IMP_SUBTOT, IMP_TOTALES) VALUES ";
		// The 2023 row has the same month and contract, so the year filter is what drops it.
		sql(c + "('cli1', 'FID', 'C1', 0, DATE '2024-03-31', 'Rentas', 500, 0, 500, 500)",
				c + "('cli1', 'FID', 'C1', 1, DATE '2024-03-31', 'Comisiones', 0, 20, -20, 480)",
				c + "('cli1', 'FID', 'C1', 2, DATE '2023-03-31', 'Otro anio', 9, 0, 9, 9)");

		Vector res = new TLCLSvIngresoEgresos(cs).execute(v("cli1", "FID", "usu1", "3", "2024", "C1"));

		assertEquals(2, res.size());
		TreeMap<String, TLCLNeInfIngresoEgreso> filas = new TreeMap<String, TLCLNeInfIngresoEgreso>();
		for (Object o : res) {
			filas.put(((TLCLNeInfIngresoEgreso) o).descripcion, (TLCLNeInfIngresoEgreso) o);
		}
		// 20 appears only in IMP_EGRESO and 480 only in IMP_TOTALES, so these checks tie egresos
		// and total to those columns.
		assertEquals(20.0, filas.get("Comisiones").egresos);
		assertEquals(480.0, filas.get("Comisiones").total);
		assertEquals(500.0, filas.get("Rentas").ingresos);
	}
}
