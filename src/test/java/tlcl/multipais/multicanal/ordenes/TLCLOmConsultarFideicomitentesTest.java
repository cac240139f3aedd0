/*
 * Checks the trust-fund query. Rows are seeded into TTLCLDFD, the fund number is passed as
 * entrada.asunto, and each returned KeyedCollection exposes the columns under camel-case keys. The
 * asserts pin down how each column is converted: the name is trimmed, the phone and fund numbers
 * come back as strings, the percentage as "60.0", the subject as BigDecimal and the opening date
 * as java.sql.Date.
 */
package tlcl.multipais.multicanal.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.PruebaBD;

/** The trustors of a trust fund, one row each. */
public class TLCLOmConsultarFideicomitentesTest extends PruebaBD {

	/**
	 * The fund number travels as a string, so a non-numeric value only fails inside the operation.
	 * That is what the second test relies on.
	 */
	private static IndexedCollection fideicomitentes(String asunto) throws Exception {
		TLCLOmConsultarFideicomitentes op = new TLCLOmConsultarFideicomitentes("TLCLOmConsultarFideicomitentes",
				sesion());
		op.setValueAt("entrada.asunto", asunto);
		op.execute();
		return (IndexedCollection) op.getElementAt("salida.fideicomisos");
	}

	@Test
	void listaLosFideicomitentesDelFondo() throws Exception {
		// The fund 6 row is there so that a count of 2 proves the filter on fund number. 'ANA   '
		// carries trailing spaces to test trimming, and F2 has a NULL opening date.
		sql("INSERT INTO TLCL.TTLCLDFD (COD_NUMFONDO, COD_IDESTINO, DES_NOMBRE, DES_APELLID, QNU_TLF1NUM, POR_TPCPAGO,"
				+ " COD_ASUNT, FEC_APERTURA) VALUES (5, 'F1', 'ANA   ', 'GARCIA', 5551234, 60, 7401, DATE '2024-01-31'),"
				+ " (5, 'F2', 'LUIS', 'PEREZ', 0, 40, 7401, NULL), (6, 'F3', 'OTRO', 'FONDO', 0, 100, 7402, NULL)");

		IndexedCollection filas = fideicomitentes("5");

		assertEquals(2, filas.size());
		// F1 is expected at index 0 and LUIS at index 1, so the test depends on the operation
		// returning rows in that order.
		KeyedCollection f = (KeyedCollection) filas.getElementAt(0);
		assertEquals("5", f.getValueAt("codNunFondo"));
		assertEquals("F1", f.getValueAt("codIdestino"));
		assertEquals("ANA", f.getValueAt("desNombre"));
		assertEquals("5551234", f.getValueAt("qnuTlf1Num"));
		assertEquals("60.0", f.getValueAt("porTpcPago"));
		// compareTo is used because BigDecimal.equals also compares scale, so 7401 and 7401.0
		// would not be equal under equals.
		assertEquals(0, new BigDecimal("7401").compareTo((BigDecimal) f.getValueAt("codAsunt")));
		assertEquals(java.sql.Date.valueOf("2024-01-31"), f.getValueAt("fecApertura"));
		assertEquals("LUIS", ((KeyedCollection) filas.getElementAt(1)).getValueAt("desNombre"));
	}

	@Test
	void fondoSinFideicomitentesOAsuntoNoNumerico() throws Exception {
		// An empty table gives an empty collection rather than an error. A non-numeric fund such
		// as "CTA5" raises GGE9900001.
		assertEquals(0, fideicomitentes("5").size());
		assertEquals("GGE9900001", assertThrows(BbvaNGException.class, () -> fideicomitentes("CTA5")).getCodeError());
	}
}
