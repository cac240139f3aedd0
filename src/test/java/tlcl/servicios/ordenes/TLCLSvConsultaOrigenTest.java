package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tlcl.servicios.ordenes.DatosOrden.v;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;

/**
 * The stub service answers the name of the next action.
 */
class TLCLSvConsultaOrigenTest extends PruebaBD {

	@Test
	void respondeLaAccionDeConceptosFijos() throws Exception {
		// The reply is a one-element vector that holds only the action name.
		assertEquals(v("asignarcptosfijossincalculo"), new TLCLSvConsultaOrigen(cs).execute(v("CLI1", "TRA", "usu1")));
	}
}
