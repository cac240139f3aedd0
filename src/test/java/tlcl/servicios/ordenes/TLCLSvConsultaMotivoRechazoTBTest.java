/*
 * Seeds TTLCLMTR rows for two clients and two orders. It checks that a request of client, class,
 * order and user returns only the reasons of that client's order. The reasons are gathered as
 * sequence, code and detail into a set, so their order is not asserted.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tlcl.servicios.ordenes.FilasCabecera.v;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.gestionaccesodatos.TLCLErrorModelo;
import tlcl.modelo.inf.or.TLCLNeInfMotivoRechazo;

/** Reading an order's rejection reasons: the error object first, then the reasons. */
class TLCLSvConsultaMotivoRechazoTBTest extends PruebaBD {

	/**
	 * Every row uses class TRA, and the detail is "Error " followed by the code, which the
	 * expected strings rely on.
	 */
	private static String motivo(String cli, String id, int secuencia, String error) {
		return "INSERT INTO TTLCLMTR (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_SECUEN, COD_CDERRR, DES_DERROR)"
				+ " VALUES ('" + cli + "', 'TRA', '" + id + "', " + secuencia + ", '" + error + "', 'Error " + error + "')";
	}

	@Test
	void leeLosMotivosDeLaOrdenDelCliente() throws Exception {
		sql(motivo("CLI1", "1", 1, "E01"), motivo("CLI1", "1", 2, "E02"), motivo("CLI1", "2", 1, "E03"),
				motivo("CLI2", "1", 1, "E04"));

		Vector res = new TLCLSvConsultaMotivoRechazoTB(cs).execute(v("CLI1", "TRA", "1", "usu1"));

		// Of the four rows only the first two match CLI1 with order 1: 1 error object + 2 reasons
		// = 3.
		assertEquals(3, res.size());
		assertEquals(TLCLErrorModelo.class, res.elementAt(0).getClass());
		Set<String> motivos = new HashSet<String>();
		for (int i = 1; i < res.size(); i++) {
			TLCLNeInfMotivoRechazo inf = (TLCLNeInfMotivoRechazo) res.elementAt(i);
			motivos.add(inf.idSecuencia + " " + inf.codigoError + " " + inf.detalleError);
		}
		assertEquals(Set.of("1 E01 Error E01", "2 E02 Error E02"), motivos);
	}

	@Test
	void unaOrdenSinMotivosDevuelveSoloElObjetoDeError() throws Exception {
		// Only a CLI2 row exists, so order 1 of CLI1 has no reasons and the result is the error
		// object alone.
		sql(motivo("CLI2", "1", 1, "E04"));

		assertEquals(1, new TLCLSvConsultaMotivoRechazoTB(cs).execute(v("CLI1", "TRA", "1", "usu1")).size());
	}
}
