/*
 * Checks the legal-id document types service. execute lists every type of a bank, and
 * obtenerTipoIden returns the one type whose code matches after trimming. Both answer with "OK"
 * and a Vector of TLCLNeInfTipoDocumentosIdLegal, or "KO" for a non-numeric bank code.
 */
package tlcl.servicios.general;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.TreeSet;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.ic.TLCLNeInfTipoDocumentosIdLegal;

class TLCLSvConsultaTipoDocumentoIdLegalTest extends PruebaBD {

	private static Vector v(Object... o) {
		return new Vector(Arrays.asList(o));
	}

	@Test
	void tiposDeDocumentoDelBancoYUnoConcreto() throws Exception {
		String c = "INSERT INTO TTLCLTDL (COD_BANCOGBL, XTI_DOCIDLEG, DES_DOCIDLEG) VALUES ";
		// The bank 2 row must not appear in bank 1's list.
		sql(c + "(1, 'CI', 'Cedula de identidad')", c + "(1, 'RIF', 'Registro fiscal')", c + "(2, 'NIT', 'Otro banco')");
		TLCLSvConsultaTipoDocumentoIdLegal sv = new TLCLSvConsultaTipoDocumentoIdLegal(cs);

		// Bank "0001" is read as 1.
		Vector res = sv.execute(v("cli1", "SUA", "0001", "usu1"));
		assertEquals("OK", res.elementAt(0));
		// A TreeSet sorts the entries, so the check does not depend on the order of the returned
		// rows.
		TreeSet<String> tipos = new TreeSet<String>();
		for (Object o : (Vector) res.elementAt(1)) {
			TLCLNeInfTipoDocumentosIdLegal t = (TLCLNeInfTipoDocumentosIdLegal) o;
			tipos.add(t.sTipoDoc + "=" + t.sNombreDoc);
		}
		assertEquals("[CI=Cedula de identidad, RIF=Registro fiscal]", tipos.toString());

		// The padded " RIF " still matches, so the type code is trimmed.
		Vector uno = sv.obtenerTipoIden(v("cli1", "SUA", "1", " RIF ", "usu1"));
		assertEquals("OK", uno.elementAt(0));
		assertEquals(1, ((Vector) uno.elementAt(1)).size());
		assertEquals("Registro fiscal", ((TLCLNeInfTipoDocumentosIdLegal) ((Vector) uno.elementAt(1)).elementAt(0)).sNombreDoc);
	}

	@Test
	void unCodigoDeBancoNoNumericoContestaKO() throws Exception {
		TLCLSvConsultaTipoDocumentoIdLegal sv = new TLCLSvConsultaTipoDocumentoIdLegal(cs);
		// Both methods answer "KO" for a non-numeric bank instead of throwing.
		assertEquals("KO", sv.execute(v("cli1", "SUA", "B1", "usu1")).elementAt(0));
		assertEquals("KO", sv.obtenerTipoIden(v("cli1", "SUA", "B1", "CI", "usu1")).elementAt(0));
	}
}
