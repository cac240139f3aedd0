/*
 * Writes TTLCLNOT rows with notificacion, then calls TLCLSvListaNotificaciones on cs with a
 * ten-item positional Vector from datos. The items are client, class COB, user, company E1,
 * issuer, service, the from and to dates as java.sql.Date or null, and two sort keys. Rows come
 * back as TLCLNeInfListadoNotificaciones with the amounts, counts and currency of each
 * notification.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Date;
import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfListadoNotificaciones;

/**
 * The notifications (TTLCLNOT) of a company's collections, by issuer, service and effective date.
 */
class TLCLSvListaNotificacionesTest extends PruebaBD {

	/**
	 * Every amount except the net is fixed: subtotal 150, commission subtotal 3.63, total count 5,
	 * currency ARS. The net is spliced in unquoted, so it must be a numeric literal.
	 */
	private static String notificacion(String cliente, String emisora, String servicio, String fecha, String neto) {
		return "INSERT INTO TTLCLNOT (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, COD_EMISRA, COD_SERVCIO, FEC_EFECTIVA, QNU_NUM, XTI_MOVIM,"
				+ " IMP_PROPIO, IMP_OTROS, IMP_SUBTOTT, IMP_COMPROP, IMP_COMOTROS, IMP_IVAPROP, IMP_IVAOTROS, IMP_SBTOTCOM, IMP_SICORE,"
				+ " IMP_NETOO, QTY_PROPIO, QTY_OTROS, QTY_TOTALL, DES_DIVSA) VALUES ('" + cliente + "', 'COB', 'E1', '" + emisora + "', '"
				+ servicio + "', '" + fecha + "', 1, 'C', 100, 50, 150, 2, 1, 0.42, 0.21, 3.63, 0, " + neto + ", 3, 2, 5, 'ARS')";
	}

	private static Vector datos(String emisora, String servicio, String desde, String hasta) {
		// A null date stays null; Date.valueOf would throw on a null string.
		return new Vector(Arrays.asList("CLI1", "COB", "usu1", "E1", emisora, servicio, desde == null ? null : Date.valueOf(desde),
				hasta == null ? null : Date.valueOf(hasta), "orden1Fecha", "orden2Servicio"));
	}

	@Test
	void listaLasNotificacionesDeLaEmisoraEnElPeriodoPorFecha() throws Exception {
		sql(notificacion("CLI1", "EM1", "S1", "2024-03-20", "146.37"), notificacion("CLI1", "EM1", "S2", "2024-03-02", "140"),
				notificacion("CLI1", "EM1", "S1", "2024-05-01", "1"), notificacion("CLI1", "EM2", "S1", "2024-03-05", "2"),
				notificacion("CLI2", "EM1", "S1", "2024-03-05", "3"));

		// Kept: EM1 on 03-20 and 03-02. Dropped: the May row, issuer EM2 and client CLI2.
		Vector filas = new TLCLSvListaNotificaciones(cs).execute(datos("EM1", "", "2024-03-01", "2024-03-31"));

		assertEquals(2, filas.size());
		TLCLNeInfListadoNotificaciones primera = (TLCLNeInfListadoNotificaciones) filas.elementAt(0);
		// 03-02 precedes 03-20, so orden1Fecha sorts by ascending date.
		assertEquals("S2", primera.codServicio);
		assertEquals(Date.valueOf("2024-03-02"), primera.fecEfectiva);
		assertEquals(140.0, primera.impNeto, 0.001);
		TLCLNeInfListadoNotificaciones segunda = (TLCLNeInfListadoNotificaciones) filas.elementAt(1);
		// The fixture net of 146.37 is the subtotal of 150 less the commission subtotal of 3.63.
		assertEquals(146.37, segunda.impNeto, 0.001);
		assertEquals(3.63, segunda.impSubTotalComisiones, 0.001);
		assertEquals(5, segunda.cantidadMovTotal);
		assertEquals("ARS", segunda.divisa);
	}

	@Test
	void laEmisoraTSonTodasYElServicioAcota() throws Exception {
		sql(notificacion("CLI1", "EM1", "S1", "2024-03-20", "1"), notificacion("CLI1", "EM2", "S1", "2024-03-02", "2"),
				notificacion("CLI1", "EM2", "S2", "2024-03-03", "3"));

		// Issuer "T" covers every issuer, and a null service and null dates add no filter, so all
		// three rows return.
		assertEquals(3, new TLCLSvListaNotificaciones(cs).execute(datos("T", null, null, null)).size());
		// Service S1 with the to-date 03-10 leaves only EM2's row of 03-02, because EM1's S1 row
		// is on 03-20.
		Vector s1 = new TLCLSvListaNotificaciones(cs).execute(datos("T", "S1", null, "2024-03-10"));
		assertEquals(1, s1.size());
		assertEquals("EM2", ((TLCLNeInfListadoNotificaciones) s1.elementAt(0)).emisora);
	}

	@Test
	void sinSegundoCriterioOrdenaSoloPorFecha() throws Exception {
		sql(notificacion("CLI1", "EM1", "S1", "2024-03-20", "1"), notificacion("CLI1", "EM1", "S2", "2024-03-02", "2"));
		Vector datos = datos("EM1", null, null, null);
		// Index 9 holds the second sort key; blanking it still gives date order, so S2 (03-02)
		// comes first.
		datos.set(9, "");

		Vector filas = new TLCLSvListaNotificaciones(cs).execute(datos);

		assertEquals(2, filas.size());
		assertEquals("S2", ((TLCLNeInfListadoNotificaciones) filas.elementAt(0)).codServicio);
	}
}
