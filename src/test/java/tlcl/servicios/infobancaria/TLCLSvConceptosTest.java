/*
 * Tests the concept lookup on TTLCLCON. The request has one element, a vector of bank codes as
 * strings, and the reply lists those banks' concepts sorted by bank, then by concept code. A code
 * with leading blanks is accepted. An unknown bank or an empty list gives an empty vector, and a
 * non-numeric code raises BbvaARQException.
 */
package tlcl.servicios.infobancaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.sm.TLCLNeInfConceptos;

class TLCLSvConceptosTest extends PruebaBD {

	/**
	 * The bank codes are wrapped as the single element of the request.
	 */
	private Vector consultar(Object... bancos) throws Exception {
		Vector entrada = new Vector();
		entrada.add(new Vector(Arrays.asList(bancos)));
		return new TLCLSvConceptos(cs).execute(entrada);
	}

	@Test
	void conceptosDeLosBancosPorBancoYConcepto() throws Exception {
		String c = "INSERT INTO TTLCLCON (COD_CONCASH, COD_BANCOGBL, DES_CONCEPTO) VALUES ";
		sql(c + "('NOM', 2, 'Nomina')", c + "('TRF', 1, 'Transferencia')", c + "('CHQ', 1, 'Cheque')", c + "('ZZZ', 3, 'Otro banco')");

		Vector res = consultar("2", " 1");

		StringBuffer sb = new StringBuffer();
		for (Object o : res) {
			TLCLNeInfConceptos k = (TLCLNeInfConceptos) o;
			sb.append(k.codBANCOGBL).append('/').append(k.codCONCASH).append('=').append(k.desCONCEPTO).append(' ');
		}
		// Bank 1 comes before bank 2 even though "2" was asked for first, and CHQ comes before TRF
		// within bank 1. ZZZ of bank 3 is left out.
		assertEquals("1/CHQ=Cheque 1/TRF=Transferencia 2/NOM=Nomina", sb.toString().trim());
		assertEquals(0, consultar("9").size());
		assertEquals(0, consultar().size());
		assertThrows(BbvaARQException.class, () -> consultar("uno"));
	}
}
