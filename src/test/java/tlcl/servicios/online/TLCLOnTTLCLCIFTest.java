/*
 * Tests the bank catalogue lookups through two classes, TLCLOnTTLCLCIF and TLCLOnTTLCLCES. Each is
 * built with no arguments, and its listaBancosXIndicador(indicator, value) returns a Vector of its
 * own type. The first argument is either an indicator constant or an order class (NOM, XEO, PAP,
 * TEO) that chooses which indicator column to test.
 */
package tlcl.servicios.online;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.TreeSet;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;

/**
 * The Mexican bank catalogue of TLNE.TTLCLCIF, one job under two names (trabajos.md section 3):
 * CIF reads the description DES_BBANCO (ordered by it), CES reads DES_BANCO.
 */
class TLCLOnTTLCLCIFTest extends PruebaBD {

	/**
	 * The indicator columns run CECOBAN, TDDCECO, SPEI, TDDSPEI. Bancomer is S/N/S/N, Banamex
	 * S/S/N/N and Banorte N/N/S/S, so each indicator picks a different subset of the three banks.
	 */
	@BeforeEach
	void filas() throws Exception {
		String c = "INSERT INTO TLNE.TTLCLCIF (COD_BANXICO, DES_BANCO, DES_BBANCO, XSN_CECOBAN, XSN_TDDCECO, XSN_SPEI, XSN_TDDSPEI,"
				+ " COD_CESIF, COD_BANCOINT, FEC_DESCARGA) VALUES ";
		sql(c + "(12, 'BBVA BANCOMER SA', 'BBVA BANCOMER', 'S', 'N', 'S', 'N', 40012, 74, DATE '2024-03-01')",
				c + "(2, 'BANAMEX SA', 'BANAMEX', 'S', 'S', 'N', 'N', 40002, 2, DATE '2024-03-01')",
				c + "(72, 'BANORTE SA', 'BANORTE', 'N', 'N', 'S', 'S', 40072, 72, DATE '2024-03-01')");
	}

	/**
	 * Keeps the returned order, so the assertions also check the sort.
	 */
	private static String cif(Vector filas) {
		StringBuffer sb = new StringBuffer();
		for (Object o : filas) {
			TLCLOnTTLCLCIF b = (TLCLOnTTLCLCIF) o;
			sb.append(b.getCod_banxico()).append('=').append(b.getDes_banco()).append(' ');
		}
		return sb.toString().trim();
	}

	/**
	 * Collects into a TreeSet, so the CES checks do not depend on row order.
	 */
	private static String ces(Vector filas) {
		TreeSet<String> s = new TreeSet<String>();
		for (Object o : filas) {
			TLCLOnTTLCLCES b = (TLCLOnTTLCLCES) o;
			s.add(b.getCod_banxico() + "=" + b.getDes_banco() + "/" + b.getCod_cesif());
		}
		return s.toString();
	}

	@Test
	void bancosConElIndicadorPedido() throws Exception {
		TLCLOnTTLCLCIF cif = new TLCLOnTTLCLCIF();
		// SPEI = 'S' matches Banorte and Bancomer. By name, BANORTE sorts before BBVA BANCOMER.
		Vector spei = cif.listaBancosXIndicador(cif.INDICADOR_SPEI, "S");
		assertEquals("72=BANORTE 12=BBVA BANCOMER", cif(spei));
		// Element 1 is Bancomer. The getters below show that every column is loaded, with
		// FEC_DESCARGA as a date that prints in ISO form.
		TLCLOnTTLCLCIF bancomer = (TLCLOnTTLCLCIF) spei.elementAt(1);
		assertEquals("S", bancomer.getIndicador_cecoban());
		assertEquals(40012, bancomer.getCod_cesif());
		assertEquals(74, bancomer.getCod_bancoint());
		assertEquals("2024-03-01", bancomer.getFec_descarga().toString());

		TLCLOnTTLCLCES ces = new TLCLOnTTLCLCES();
		// The CECOBAN indicator picks Bancomer and Banamex, while TDD_CECOBAN picks only Banamex.
		assertEquals("[12=BBVA BANCOMER SA/40012, 2=BANAMEX SA/40002]", ces(ces.listaBancosXIndicador(ces.INDICADOR_CECOBAN, "S")));
		assertEquals("[2=BANAMEX SA/40002]", ces(ces.listaBancosXIndicador(ces.INDICADOR_TDD_CECOBAN, "S")));
	}

	@Test
	void laClaseDeOrdenEligeElIndicador() throws Exception {
		TLCLOnTTLCLCIF cif = new TLCLOnTTLCLCIF();
		assertEquals("2=BANAMEX 12=BBVA BANCOMER", cif(cif.listaBancosXIndicador("NOM", "S")));
		assertEquals("72=BANORTE 12=BBVA BANCOMER", cif(cif.listaBancosXIndicador("XEO", "S")));
		assertEquals("2=BANAMEX 72=BANORTE 12=BBVA BANCOMER", cif(cif.listaBancosXIndicador("PAP", "S")));
		assertEquals("2=BANAMEX 72=BANORTE 12=BBVA BANCOMER", cif(cif.listaBancosXIndicador(cif.TODOS, "S")));

		TLCLOnTTLCLCES ces = new TLCLOnTTLCLCES();
		// For CES, the order class TEO selects by SPEI: Bancomer and Banorte.
		assertEquals("[12=BBVA BANCOMER SA/40012, 72=BANORTE SA/40072]", ces(ces.listaBancosXIndicador("TEO", "S")));
		// CES has no XEO branch: the class lists every bank
		assertEquals(3, ces.listaBancosXIndicador("XEO", "S").size());
	}
}
