/*
 * Checks the query of portfolio participation shares. Rows are seeded straight into TTLCLALI, then
 * the service runs with a positional request of client, order class, month, year, portfolio and
 * user. It filters those rows and returns info objects. The month arrives as text and is parsed as
 * a number, which is why a non-numeric month fails.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfAlicuatosParticipacion;

class TLCLSvAlicuotasParticipacionTest extends PruebaBD {

	/**
	 * Builds the positional request Vector that the service's execute takes.
	 */
	private static Vector v(Object... o) {
		return new Vector(Arrays.asList(o));
	}

	@Test
	void listaLasAlicuotasDelPortafolioEnElMesPorDescripcion() throws Exception {
		String c = "INSERT INTO TTLCLALI (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, QNU_MOVIMIEN, FEC_FECHA, COD_PORTAFOL,"
				+ " DES_PORTAFOL, IMP_ALICUOTA) VALUES ";
		// Of the five rows only two match client cli1, portfolio P1 and March 2024: movement 2 is
		// in April, movement 3 belongs to portfolio P2 and the last row belongs to cli2.
		sql(c + "('cli1', 'FID', 'C1', 0, DATE '2024-03-31', 'P1', 'Renta fija', 0.25)",
				c + "('cli1', 'FID', 'C1', 1, DATE '2024-03-31', 'P1', 'Acciones', 0.75)",
				c + "('cli1', 'FID', 'C1', 2, DATE '2024-04-30', 'P1', 'Bonos', 0.5)",
				c + "('cli1', 'FID', 'C1', 3, DATE '2024-03-31', 'P2', 'Otro', 0.1)",
				c + "('cli2', 'FID', 'C1', 0, DATE '2024-03-31', 'P1', 'Ajeno', 0.9)");

		Vector res = new TLCLSvAlicuotasParticipacion(cs).execute(v("cli1", "FID", "03", "2024", "P1", "usu1"));

		// The results come back ordered by description, so Acciones (movement 1) comes before
		// Renta fija (movement 0) even though it was inserted second.
		assertEquals(2, res.size());
		TLCLNeInfAlicuatosParticipacion a = (TLCLNeInfAlicuatosParticipacion) res.elementAt(0);
		assertEquals("Acciones", a.descripcionPortafolios);
		assertEquals(0.75f, a.alicuotaParticipacion);
		// incremental carries the row's QNU_MOVIMIEN value, which is 1 for Acciones.
		assertEquals(1, a.incremental);
		assertEquals("Renta fija", ((TLCLNeInfAlicuatosParticipacion) res.elementAt(1)).descripcionPortafolios);
	}

	@Test
	void sinFilasDaNullYUnMesNoNumericoEsErrorDeArquitectura() throws Exception {
		TLCLSvAlicuotasParticipacion sv = new TLCLSvAlicuotasParticipacion(cs);
		// Nothing is seeded in this test, so the query finds no rows and the service returns null
		// rather than an empty Vector.
		assertNull(sv.execute(v("cli1", "FID", "3", "2024", "P1", "usu1")));
		BbvaARQException e = assertThrows(BbvaARQException.class, () -> sv.execute(v("cli1", "FID", "marzo", "2024", "P1", "usu1")));
		// getException exposes the cause that the service wrapped, here the failed parse of
		// "marzo" as a month number.
		assertEquals(NumberFormatException.class, e.getException().getClass());
	}
}
