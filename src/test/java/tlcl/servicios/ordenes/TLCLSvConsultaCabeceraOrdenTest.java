/*
 * Reads one order header for a client, class TRA and order id. The result begins with a
 * TLCLErrorModelo, and the header follows it when the order exists. Headers are seeded for two
 * clients and two ids, so the lookup must match both the client and the id.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tlcl.servicios.ordenes.FilasCabecera.cabecera;
import static tlcl.servicios.ordenes.FilasCabecera.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.gestionaccesodatos.TLCLErrorModelo;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;

/** Reading one order header: the error object first, then the header. */
class TLCLSvConsultaCabeceraOrdenTest extends PruebaBD {

	private Vector consultar(String cli, String id) throws Exception {
		TLCLSvConsultaCabeceraOrden servicio = new TLCLSvConsultaCabeceraOrden();
		servicio.setControlServicio(cs);
		return servicio.execute(v(cli, "TRA", id, "usu1"));
	}

	@Test
	void leeLaCabeceraDeLaOrdenDelCliente() throws Exception {
		// CLI1 has ids 1 and 2 and CLI2 also has id 1, so only one of the three rows fits CLI1 and
		// id 1.
		sql(cabecera("CLI1", "TRA", "1", "002", "a.txt"), cabecera("CLI1", "TRA", "2", "001", "b.txt"),
				cabecera("CLI2", "TRA", "1", "003", "c.txt"));

		Vector res = consultar("CLI1", "1");

		assertEquals(2, res.size());
		assertEquals(TLCLErrorModelo.class, res.elementAt(0).getClass());
		TLCLNeInfCabeceraOrden inf = (TLCLNeInfCabeceraOrden) res.elementAt(1);
		assertEquals("1", inf.idOrden);
		assertEquals("002", inf.codEstado);
		assertEquals("a.txt", inf.nombreFichero);
		// The date, amount and order count are not passed to cabecera, so they are fixed values of
		// that helper's row.
		assertEquals("20240101", inf.fechaProceso);
		assertEquals(100.0, inf.importe);
		assertEquals(3, inf.numOrdenes);
	}

	@Test
	void unaOrdenQueNoExisteDevuelveSoloElObjetoDeError() throws Exception {
		sql(cabecera("CLI2", "TRA", "1", "003", "c.txt"));

		// CLI2 holds id 1 but CLI1 has none, so only the error object is returned.
		Vector res = consultar("CLI1", "1");

		assertEquals(1, res.size());
		assertEquals(TLCLErrorModelo.class, res.elementAt(0).getClass());
	}
}
