/*
 * Seeds insurance rows for two orders. It checks that a request of client, class, order, origin
 * header, detail and user returns only the row of order O1, detail 2 and header 0. An origin
 * header of A1, which is not numeric, raises an architecture exception.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosHistorico.pagoInternacional;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.pi.TLCLNeInfSeguroDetalleOrden;

/**
 * The insurances (TTLBHSOR) of one detail of a historical international payment.
 */
class TLCLSvConsultaSegurosHistoricoTest extends PruebaBD {

	@Test
	void leeLosSegurosDelDetalleYRechazaUnCodigoNoNumerico() throws Exception {
		// O2 also has detail 2 under header 0, so only the order excludes it, while O1 detail 1 is
		// excluded by the detail.
		sql(pagoInternacional("TTLBHSOR", "O1", 1, 0), pagoInternacional("TTLBHSOR", "O1", 2, 0),
				pagoInternacional("TTLBHSOR", "O2", 2, 0));

		Vector filas = new TLCLSvConsultaSegurosHistorico(cs).execute(new Vector(Arrays.asList("CLI1", "TIN", "O1", "0", "2", "usu1")));

		assertEquals(1, filas.size());
		TLCLNeInfSeguroDetalleOrden s = (TLCLNeInfSeguroDetalleOrden) filas.elementAt(0);
		assertEquals("O1", s.idOrden);
		assertEquals("u20", s.sUsuarioModif);
		assertThrows(BbvaARQException.class, () -> new TLCLSvConsultaSegurosHistorico(cs)
				.execute(new Vector(Arrays.asList("CLI1", "TIN", "O1", "A1", "2", "usu1"))));
	}
}
