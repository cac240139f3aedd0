/*
 * Calls the currency-market service directly with positional Vector arguments: client, a code,
 * bank, currencies, user. In the replies, element 0 is "OK" or "KO" and element 1 holds the rows
 * or an error message. Each test starts from rates for two currencies at bank 1 and one at bank 2,
 * and the tests cover the quote lookup, the currencies of a bank and the exchange-rate
 * calculation.
 */
package tlcl.servicios.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.ic.TLCLNeInfMercadoDivisas;

class TLCLSvConsultaMercadoDivisasTest extends PruebaBD {

	private TLCLSvConsultaMercadoDivisas sv;

	/**
	 * Builds the positional argument vector the service methods expect.
	 */
	private static Vector v(Object... o) {
		return new Vector(Arrays.asList(o));
	}

	@BeforeEach
	void filas() throws Exception {
		String c = "INSERT INTO TTLCLMDV (COD_BANCOGBL, COD_DIVCOTIZ, COD_MONEDALC, IMP_COMPRADV, IMP_VENTADIV, IMP_CFIXING) VALUES ";
		sql(c + "(1, 'USD', 'VES', 36.4, 36.6, 36.5)", c + "(1, 'EUR', 'VES', 39.6, 39.8, 39.7)",
				c + "(2, 'USD', 'COP', 3900, 3950, 3925)");
		sv = new TLCLSvConsultaMercadoDivisas(cs);
	}

	@Test
	void cotizacionDeLaDivisaEnElBancoYDivisasDelBanco() throws Exception {
		// Bank "0001" is read as 1, and only the USD row at bank 1 matches.
		Vector res = sv.execute(v("cli1", "SUA", "0001", "USD", "usu1"));

		assertEquals("OK", res.elementAt(0));
		Vector filas = (Vector) res.elementAt(1);
		assertEquals(1, filas.size());
		TLCLNeInfMercadoDivisas usd = (TLCLNeInfMercadoDivisas) filas.elementAt(0);
		assertEquals("VES", usd.sMoneda);
		assertEquals(36.5, usd.dFixing);
		assertEquals(36.4, usd.dCompra);

		// Here the bank is passed as an Integer rather than a string. Bank 1 has two currencies;
		// bank 9 has none, which gives an empty result and no error.
		assertEquals(2, sv.obtenerDivisasPais(v("cli1", "SUA", Integer.valueOf(1), "usu1")).size());
		assertEquals(0, sv.obtenerDivisasPais(v("cli1", "SUA", Integer.valueOf(9), "usu1")).size());
	}

	@Test
	void cambioDirectoACambioCruzadoYDivisasQueFaltan() throws Exception {
		// to the local currency: the fixing of the pair
		assertEquals(36.5, sv.obtenerCambio(v("cli1", "SUA", "1", "USD", "VES", "usu1")));
		// between two foreign currencies: through the local one, to two decimals
		assertEquals(0.92, sv.obtenerCambio(v("cli1", "SUA", "1", "USD", "EUR", "usu1")));
		// an unknown source currency or bank code gives 0
		assertEquals(0.0, sv.obtenerCambio(v("cli1", "SUA", "1", "GBP", "EUR", "usu1")));
		// A non-numeric bank code also gives 0.0 here, whereas execute answers KO for the same
		// kind of input.
		assertEquals(0.0, sv.obtenerCambio(v("cli1", "SUA", "uno", "USD", "EUR", "usu1")));
		// an unknown target currency is a business error
		BbvaNGException e = assertThrows(BbvaNGException.class, () -> sv.obtenerCambio(v("cli1", "SUA", "1", "USD", "GBP", "usu1")));
		// The failure is identified by error type "03".
		assertEquals("03", e.getTipoError());
	}

	@Test
	void unCodigoDeBancoNoNumericoContestaKO() throws Exception {
		// The reply has exactly two elements, "KO" and a readable message, and no exception is
		// thrown.
		Vector res = sv.execute(v("cli1", "SUA", "BANCO1", "USD", "usu1"));

		assertEquals(2, res.size());
		assertEquals("KO", res.elementAt(0));
		assertEquals("La clave del banco no es una clave v\u00e1lida", res.elementAt(1));
	}
}
