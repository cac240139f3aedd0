/*
 * Checks that TLCLSvDestinos returns the TTLCLDMA destinations of the bank given in the filter
 * object. It returns null when that bank has none.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static tlcl.servicios.ordenes.DatosOrden.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfDestinos;

/**
 * The destinations of the authorised messages of one bank.
 */
class TLCLSvDestinosTest extends PruebaBD {

	/**
	 * The filter carries only the bank. The client and class MA surround it in the input vector.
	 */
	private Vector destinos(int banco) throws Exception {
		TLCLNeInfDestinos filtro = new TLCLNeInfDestinos();
		filtro.COD_BANCOGBL = banco;
		TLCLSvDestinos sv = new TLCLSvDestinos();
		sv.setControlServicio(cs);
		return sv.execute(v("CLI1", "MA", filtro, "usu1"));
	}

	@Test
	void listaLosDestinosDelBanco() throws Exception {
		// Bank 300's row must not be returned for bank 117.
		sql("INSERT INTO TTLCLDMA (COD_DESTMA, DES_DESTMA, COD_BANCOGBL) VALUES (1, 'Central', 117)",
				"INSERT INTO TTLCLDMA (COD_DESTMA, DES_DESTMA, COD_BANCOGBL) VALUES (2, 'Norte', 117)",
				"INSERT INTO TTLCLDMA (COD_DESTMA, DES_DESTMA, COD_BANCOGBL) VALUES (3, 'Otro', 300)");

		Vector res = destinos(117);

		assertEquals(2, res.size());
		String nombres = "";
		for (Object o : res) {
			TLCLNeInfDestinos d = (TLCLNeInfDestinos) o;
			assertEquals(117, d.COD_BANCOGBL);
			// Result order is not assumed, so the names are joined and checked with contains.
			nombres += d.COD_DESTMA + d.DES_DESTMA + " ";
		}
		assertEquals(true, nombres.contains("1Central") && nombres.contains("2Norte"), nombres);
		// Bank 999 has no destinations, so the service returns null.
		assertNull(destinos(999));
	}
}
