/*
 * Queries the movements of contract C1 in TTLCLTRC for client cli1 and class FID, with a from
 * date, a to date and a sort column. The dates may form a full range, a single open bound, or both
 * be empty, in which case only the latest transaction date is returned. descripciones flattens a
 * result into space-separated descriptions, so one string checks both the content and the order.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfDetalleContrato;

class TLCLSvConsultaContratoTest extends PruebaBD {

	private Vector consultar(String desde, String hasta, String orden) throws Exception {
		return new TLCLSvConsultaContrato(cs).execute(new Vector(Arrays.asList("cli1", "FID", "usu1", desde, hasta, "C1", orden)));
	}

	private static String descripciones(Vector filas) {
		StringBuffer sb = new StringBuffer();
		for (Object o : filas) {
			sb.append(((TLCLNeInfDetalleContrato) o).descripcion).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	void movimientosDelContratoEntreDosFechasOLosDeLaUltimaFecha() throws Exception {
		String c = "INSERT INTO TTLCLTRC (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, QNU_MOVIMIEN, FEC_FECHA, DES_CEDULA, DES_FIDEICOM,"
				+ " FEC_TRANSAC, IMP_MONTO, DES_TRANS) VALUES ";
		// Each C1 row has its own transaction date and amount; the January row and the C2 row test
		// the date and contract filters.
		sql(c + "('cli1', 'FID', 'C1', 0, DATE '2024-03-31', 'V1', 'Ana', DATE '2024-03-10', 300, 'Aporte')",
				c + "('cli1', 'FID', 'C1', 1, DATE '2024-03-31', 'V2', 'Luis', DATE '2024-03-20', 100, 'Retiro')",
				c + "('cli1', 'FID', 'C1', 2, DATE '2024-03-31', 'V3', 'Eva', DATE '2024-03-20', 200, 'Cuota')",
				c + "('cli1', 'FID', 'C1', 3, DATE '2024-01-31', 'V1', 'Ana', DATE '2024-01-15', 50, 'Enero')",
				c + "('cli1', 'FID', 'C2', 0, DATE '2024-03-31', 'V1', 'Ana', DATE '2024-03-15', 9, 'Otro contrato')");

		Vector marzo = consultar("2024-03-01", "2024-03-31", "Monto");
		// Sorted by amount: Retiro 100, Cuota 200, Aporte 300; the January row is outside the
		// range and the C2 row belongs to another contract.
		assertEquals("Retiro Cuota Aporte", descripciones(marzo));
		TLCLNeInfDetalleContrato aporte = (TLCLNeInfDetalleContrato) marzo.elementAt(2);
		assertEquals(300.0, aporte.monto);
		assertEquals("Ana", aporte.fideicomitente);
		assertEquals("2024-03-10", aporte.fechaTransaccion.toString());

		// With both dates empty only 2024-03-20, the latest transaction date, is kept, and Cuota
		// sorts before Retiro by description.
		assertEquals("Cuota Retiro", descripciones(consultar("", "", "Descripcion")));
		Vector anio = consultar("2024-01-01", "2024-12-31", "cedula");
		assertEquals(4, anio.size());
		// Over the whole year all four C1 rows come back, and by cedula V3 (Cuota) sorts last.
		assertEquals("Cuota", ((TLCLNeInfDetalleContrato) anio.lastElement()).descripcion);
		// a single bound leaves the other side of the range open
		assertEquals("Retiro Cuota", descripciones(consultar("2024-03-15", "", "Monto")));
	}
}
