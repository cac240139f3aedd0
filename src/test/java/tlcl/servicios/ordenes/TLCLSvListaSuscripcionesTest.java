/*
 * Checks the subscription listing against rows put straight into TTLCLSUS. Each test inserts rows
 * with suscripcion, builds the twelve-value request with datos and runs the service on the shared
 * cs. It then checks which rows come back and in what order. The request carries fixed client,
 * class and user values, then the service, a date range, an adherent range and two sort keys.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Date;
import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfListadoSuscripcion;

/**
 * The subscriptions (TTLCLSUS) of a company's collection services, by service, date and adherent
 * number.
 */
class TLCLSvListaSuscripcionesTest extends PruebaBD {

	/**
	 * Builds one INSERT with class ADH, access E1, quantity and movement 1 fixed. The CBU is "CBU"
	 * plus the adherent, so adherent 0100 is stored as CBU0100.
	 */
	private static String suscripcion(String cliente, String servicio, String adherente, String fecha, String nombre) {
		return "INSERT INTO TTLCLSUS (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, COD_SERVCIO, COD_ADHEREN, COD_CBU, FEC_MOVIM, QNU_NUM,"
				+ " COD_MOVIMM, DES_NOMBRE, DES_DATMODF, XTI_ORIGEN) VALUES ('" + cliente + "', 'ADH', 'E1', '" + servicio + "', '"
				+ adherente + "', 'CBU" + adherente + "', '" + fecha + "', 1, 1, '" + nombre + "', '-', 'B')";
	}

	/**
	 * The service sits at index 5 and the dates at 6 and 7, as java.sql.Date or null. The adherent
	 * range is at 8 and 9 and the sort keys at 10 and 11. The null check keeps a null bound null
	 * instead of passing it to Date.valueOf.
	 */
	private static Vector datos(String servicio, String desde, String hasta, String numDesde, String numHasta) {
		return new Vector(Arrays.asList("CLI1", "ADH", "usu1", "E1", "EM1", servicio, desde == null ? null : Date.valueOf(desde),
				hasta == null ? null : Date.valueOf(hasta), numDesde, numHasta, "orden1Fecha", "orden2Servicio"));
	}

	@Test
	void listaLasSuscripcionesDelServicioEnElPeriodoPorAdherente() throws Exception {
		// Only the first two rows match client CLI1, service S1 and March. Adherent 0200 is dated
		// April, 0050 belongs to service S2, and 0001 belongs to client CLI2.
		sql(suscripcion("CLI1", "S1", "0300", "2024-03-10", "Perez"), suscripcion("CLI1", "S1", "0100", "2024-03-01", "Gomez"),
				suscripcion("CLI1", "S1", "0200", "2024-04-01", "Fuera de plazo"), suscripcion("CLI1", "S2", "0050", "2024-03-05", "Otro servicio"),
				suscripcion("CLI2", "S1", "0001", "2024-03-05", "Otro cliente"));

		Vector filas = new TLCLSvListaSuscripciones(cs).execute(datos("S1", "2024-03-01", "2024-03-31", null, null));

		assertEquals(2, filas.size());
		// Gomez (adherent 0100, March 1) comes ahead of Perez (adherent 0300, March 10).
		TLCLNeInfListadoSuscripcion primera = (TLCLNeInfListadoSuscripcion) filas.elementAt(0);
		assertEquals("0100", primera.numeroAdherente);
		assertEquals("Gomez", primera.descripcionNombre);
		assertEquals("CBU0100", primera.cbu);
		assertEquals("Perez", ((TLCLNeInfListadoSuscripcion) filas.elementAt(1)).descripcionNombre);
	}

	@Test
	void elServicioTSonTodosYElRangoDeAdherentesAcota() throws Exception {
		sql(suscripcion("CLI1", "S1", "0100", "2024-03-01", "Gomez"), suscripcion("CLI1", "S2", "0200", "2024-03-02", "Perez"),
				suscripcion("CLI1", "S2", "0300", "2024-03-03", "Ruiz"));

		// Service "T" with no dates and no adherent bounds returns the rows of both S1 and S2.
		assertEquals(3, new TLCLSvListaSuscripciones(cs).execute(datos("T", null, null, null, null)).size());

		// Lowercase "t" works the same, and the range 0150 to 0250 keeps only adherent 0200.
		Vector rango = new TLCLSvListaSuscripciones(cs).execute(datos("t", null, null, "0150", "0250"));
		assertEquals(1, rango.size());
		assertEquals("Perez", ((TLCLNeInfListadoSuscripcion) rango.elementAt(0)).descripcionNombre);
	}

	@Test
	void sinSegundoCriterioOrdenaPorFechaDeMovimiento() throws Exception {
		sql(suscripcion("CLI1", "S1", "0100", "2024-03-20", "Gomez"), suscripcion("CLI1", "S1", "0200", "2024-03-01", "Perez"));
		Vector datos = datos("S1", null, null, null, null);
		// Index 11 is the second sort key. Blanking it leaves the movement-date order, so Perez
		// (March 1) comes first although its adherent, 0200, is higher than Gomez's 0100.
		datos.set(11, "");

		Vector filas = new TLCLSvListaSuscripciones(cs).execute(datos);

		assertEquals(2, filas.size());
		assertEquals("Perez", ((TLCLNeInfListadoSuscripcion) filas.elementAt(0)).descripcionNombre);
	}
}
