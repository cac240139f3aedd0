/*
 * Tests TLCLSvBajaOrigenes, which deletes originators, given as a vector of origin objects,
 * together with their accounts and beneficiaries. ordenante seeds one TTLBHORI row, two TTLBHCUO
 * accounts and one TTLBHDES beneficiary for a code. quedan reports the three counts as
 * ori/cuo/des, so 1/2/1 means untouched and 0/0/0 means fully deleted. The second test adds orders
 * and a PLS line that keep some originators in place.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tlcl.servicios.ordenes.DatosOrigen.cuenta;
import static tlcl.servicios.ordenes.DatosOrigen.destino;
import static tlcl.servicios.ordenes.DatosOrigen.infOrigen;
import static tlcl.servicios.ordenes.DatosOrigen.origen;
import static tlcl.servicios.ordenes.DatosOrigen.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;

class TLCLSvBajaOrigenesTest extends PruebaBD {

	private Vector baja(Vector origenes) throws Exception {
		TLCLSvBajaOrigenes sv = new TLCLSvBajaOrigenes();
		sv.setControlServicio(cs);
		Vector res = sv.execute(v("CLI1", "NOM", origenes, "usu1"));
		cs.commitBD();
		return res;
	}

	/** The originator's rows left in the three tables, as "ori/cuo/des". */
	private String quedan(String clase, String cod) throws Exception {
		// Client, class and origin code narrow each count to one originator; the class matters
		// because O3 is seeded under TRD in the second test.
		String w = " WHERE COD_CLIECASH = 'CLI1' AND COD_CLASEORD = '" + clase + "' AND COD_IDORIGEN = '" + cod + "'";
		return valor("SELECT COUNT(*) FROM TLCL.TTLBHORI" + w) + "/" + valor("SELECT COUNT(*) FROM TLCL.TTLBHCUO" + w)
				+ "/" + valor("SELECT COUNT(*) FROM TLCL.TTLBHDES" + w);
	}

	private void ordenante(String clase, String cod) throws Exception {
		sql(origen("CLI1", clase, cod, "Ord " + cod), cuenta("CLI1", clase, cod, "C1", 182),
				cuenta("CLI1", clase, cod, "C2", 15), destino("CLI1", clase, cod, "D1", "Benef"));
	}

	@Test
	void borraLosOrdenantesSinUsoConSusCuentasYBeneficiarios() throws Exception {
		ordenante("NOM", "O1");
		ordenante("NOM", "O2");
		ordenante("NOM", "O3");

		// O3 is not passed, so it must keep all four of its rows while O1 and O2 lose theirs.
		Vector res = baja(v(infOrigen("CLI1", "NOM", "O1", ""), infOrigen("CLI1", "NOM", "O2", "")));

		assertEquals(v("OK"), res);
		assertEquals("0/0/0", quedan("NOM", "O1"));
		assertEquals("0/0/0", quedan("NOM", "O2"));
		assertEquals("1/2/1", quedan("NOM", "O3"));
	}

	@Test
	void guardaLosOrdenantesConOrdenAbiertaOLineasPLS() throws Exception {
		ordenante("NOM", "O1");
		ordenante("NOM", "O2");
		ordenante("TRD", "O3");
		// O1 has an order in state 002 (open); O2 only one in state 004, which does not keep it
		sql("INSERT INTO TLCL.TTLBHCAB (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_CDNIFTR, COD_SUFPRESE, COD_ESTACASH)"
				+ " VALUES ('CLI1', 'NOM', 'ID1', '*********', '***', '002'), ('CLI1', 'NOM', 'ID2', '*********', '***', '004')",
				"INSERT INTO TLCL.TTLBHCOR (COD_IDORDEN, COD_CLIECASH, COD_CLASEORD, COD_CDNITR, COD_SUFPRESE, COD_IDORIGEN)"
						+ " VALUES ('ID1', 'CLI1', 'NOM', '*********', '***', 'O1'), ('ID2', 'CLI1', 'NOM', '*********', '***', 'O2')",
				// a PLS line of the TRD originator O3
				"INSERT INTO TLCL.TTLCLPLS (COD_IDORIGEN, COD_ASUNT, COD_IDESTINO, COD_CLIECASH) VALUES ('O3', 1, 'D1', 'CLI1')");

		// All three originators are passed; only O2, whose order is in state 004, ends up deleted.
		Vector res = baja(v(infOrigen("CLI1", "NOM", "O1", ""), infOrigen("CLI1", "NOM", "O2", ""),
				infOrigen("CLI1", "TRD", "O3", "")));

		// A kept originator turns the answer into KO with an empty second element, while O2 is
		// still deleted in the same call.
		assertEquals(v("KO", ""), res);
		assertEquals("1/2/1", quedan("NOM", "O1"));
		assertEquals("0/0/0", quedan("NOM", "O2"));
		// The PLS line alone keeps O3, which has no order at all.
		assertEquals("1/2/1", quedan("TRD", "O3"));
	}
}
