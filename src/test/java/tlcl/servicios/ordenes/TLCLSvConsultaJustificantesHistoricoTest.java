/*
 * Checks the voucher read of one detail of a historical international payment. The request carries
 * client, class, order, origin header, detail and user in that order, and only the TTLBHJUS row
 * matching order, origin header and detail comes back. A detail without vouchers yields null
 * rather than an empty vector, and an empty detail code raises an architecture exception.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosHistorico.pagoInternacional;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.pi.TLCLNeInfJustificante;

/**
 * The vouchers (TTLBHJUS) of one detail of a historical international payment.
 */
class TLCLSvConsultaJustificantesHistoricoTest extends PruebaBD {

	/**
	 * Slot 3 is the origin header and slot 4 the detail, both passed as strings.
	 */
	private static Vector datos(String cabecori, String detalle) {
		return new Vector(Arrays.asList("CLI1", "TIN", "O1", cabecori, detalle, "usu1"));
	}

	@Test
	void leeLosJustificantesDelDetalleDeLaCabeceraDeOrigen() throws Exception {
		// The helper takes table, order, detail and origin header. Only (O1, 1, 1) matches
		// datos("1", "1"); the other rows differ in header, detail or order.
		sql(pagoInternacional("TTLBHJUS", "O1", 1, 0), pagoInternacional("TTLBHJUS", "O1", 2, 0),
				pagoInternacional("TTLBHJUS", "O1", 1, 1), pagoInternacional("TTLBHJUS", "O2", 1, 0));

		Vector filas = new TLCLSvConsultaJustificantesHistorico(cs).execute(datos("1", "1"));

		assertEquals(1, filas.size());
		TLCLNeInfJustificante j = (TLCLNeInfJustificante) filas.elementAt(0);
		// Both numeric keys come back as ints, matching the text "1" sent in the request.
		assertEquals(1, j.idDetalle);
		assertEquals(1, j.codCabOrigen);
		assertEquals("u11", j.sUsuarioModif);
	}

	@Test
	void sinJustificantesDaNullYUnCodigoNoNumericoFalla() throws Exception {
		sql(pagoInternacional("TTLBHJUS", "O1", 1, 0));

		// Only detail 1 under header 0 exists, so detail 2 finds nothing and the service answers
		// null.
		assertNull(new TLCLSvConsultaJustificantesHistorico(cs).execute(datos("0", "2")));
		assertThrows(BbvaARQException.class, () -> new TLCLSvConsultaJustificantesHistorico(cs).execute(datos("0", "")));
	}
}
