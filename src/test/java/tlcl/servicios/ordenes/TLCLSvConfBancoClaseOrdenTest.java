/*
 * Tests the two readers of TTLCLCBC, each taking client, class, a TLCLNeInfConfBancoClaseOrden key
 * and the user. Three rows are seeded before each test. filas turns an answer into
 * globalBank/class:min-max text and keeps null as null, so an empty result can be asserted.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static tlcl.servicios.ordenes.DatosOrigen.v;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfConfBancoClaseOrden;

/**
 * The configuration per bank and order class on TTLCLCBC: TLCLSvConfBancoClaseOrden by the global
 * bank, TLCLSvConfBancoClaseOrdenRecep by the COD_BANCOINT column.
 */
class TLCLSvConfBancoClaseOrdenTest extends PruebaBD {

	@BeforeEach
	void configuracion() throws Exception {
		// Internal bank 1182 appears only on the first row and 182 on the other two, so a search
		// by internal bank can be told apart from one by global bank.
		sql("INSERT INTO TLCL.TTLCLCBC (COD_BANCOGBL, COD_CLASEORD, QNU_PLAZORMN, QNU_PLAZORMX, COD_BANCOINT) VALUES"
				+ " (182, 'NOM', 2, 30, 1182), (182, 'REC', 5, 60, 182), (15, 'NOM', 1, 10, 182)");
	}

	/**
	 * Only the fields the key needs are set; whichever bank is passed as 0 is the one a given call
	 * does not use.
	 */
	private static TLCLNeInfConfBancoClaseOrden clave(int gbl, int interno, String clase) {
		TLCLNeInfConfBancoClaseOrden inf = new TLCLNeInfConfBancoClaseOrden();
		inf.codBancoGBL = gbl;
		inf.codBancoint = interno;
		inf.codClaseORD = clase;
		return inf;
	}

	/** The configuration rows read, as globalBank/class:min-max. */
	private static String filas(Vector res) {
		if (res == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (Object o : res) {
			TLCLNeInfConfBancoClaseOrden c = (TLCLNeInfConfBancoClaseOrden) o;
			sb.append(c.codBancoGBL).append('/').append(c.codClaseORD).append(':').append(c.plazoOrdenMN).append('-')
					.append(c.plazoOrdenMX).append(' ');
		}
		// trim drops the space left after the last row.
		return sb.toString().trim();
	}

	@Test
	void leeLosPlazosDelBancoYClase() throws Exception {
		// Global bank 182 with class NOM matches the first row, whose internal bank of 1182 is
		// also read back.
		Vector res = new TLCLSvConfBancoClaseOrden(cs).execute(v("CLI1", "NOM", clave(182, 0, "NOM"), "usu1"));
		assertEquals("182/NOM:2-30", filas(res));
		assertEquals(1182, ((TLCLNeInfConfBancoClaseOrden) res.elementAt(0)).codBancoint);
	}

	@Test
	void recepcionBuscaPorBancoInternoYUnaClaseSinConfiguracionNoDaNada() throws Exception {
		// With global bank 182, execute matches the NOM row whose internal bank is 182, which is
		// bank 15's; the REC row with the same internal bank is skipped by class.
		TLCLSvConfBancoClaseOrdenRecep recep = new TLCLSvConfBancoClaseOrdenRecep(cs);
		// execute compares the global bank of the object with COD_BANCOINT; executeAST its internal bank
		assertEquals("15/NOM:1-10", filas(recep.execute(v("CLI1", "NOM", clave(182, 0, "NOM"), "usu1"))));
		// executeAST with internal bank 1182 finds the first row.
		assertEquals("182/NOM:2-30", filas(recep.executeAST(v("CLI1", "NOM", clave(0, 1182, "NOM"), "usu1"))));
		// There is no TRA row for bank 182, and the answer is null rather than an empty vector.
		assertNull(new TLCLSvConfBancoClaseOrden(cs).execute(v("CLI1", "NOM", clave(182, 0, "TRA"), "usu1")));
	}
}
