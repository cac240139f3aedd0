/*
 * Tests the service that saves the field layout of an adaptation. The request carries client,
 * class, bank, adaptation, reference class and bank, a sequence, an IndexedCollection of screen
 * rows, a level ("padre", or "hijo" followed by sub-detail start and length) and the user. The
 * service is expected to activate the chosen adaptation in TTLCLADC, deactivate the client's
 * others, rewrite the sequence header in TTLCLCSE and replace the sequence rows in TTLCLDAC. Each
 * table is compared as one LISTAGG string.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosOrigen.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.PruebaBD;

class TLCLSvGrabarConfiguracionAdaptacionTest extends PruebaBD {

	/**
	 * Field names of a screen row, in the order fila expects its values.
	 */
	private static final String[] CAMPOS = {"codIdCampo", "codIdSecuencia", "qnuIniCuade", "qtyLongCuad", "xsnValFijo",
			"desValoFijo", "desIdenCuad", "qnuPosCuade"};

	/** A row of the screen list, with the values in the order of CAMPOS. */
	private static KeyedCollection fila(Object... valores) {
		KeyedCollection kc = new KeyedCollection("fila");
		// fila reads one value per name, so it needs at least CAMPOS.length values; fewer raise
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < CAMPOS.length; i++) {
			DataElement e = new DataElement(CAMPOS[i]);
			e.setValue(valores[i]);
			kc.addElement(e);
		}
		return kc;
	}

	private static IndexedCollection lista(KeyedCollection... filas) {
		IndexedCollection ic = new IndexedCollection();
		for (KeyedCollection f : filas) {
			ic.addElement(f);
		}
		return ic;
	}

	/**
	 * Runs the service and commits before returning, so the rows are written before the checks
	 * query them; a thrown exception skips the commit.
	 */
	private Vector grabar(Object... datos) throws Exception {
		TLCLSvGrabarConfiguracionAdaptacion sv = new TLCLSvGrabarConfiguracionAdaptacion();
		sv.setControlServicio(cs);
		Vector res = sv.execute(v(datos));
		cs.commitBD();
		return res;
	}

	/**
	 * Joins the expression of every row into one space-separated string, sorted by that same
	 * expression, so the check does not depend on insertion order. LISTAGG leaves out rows whose
	 * expression is null.
	 */
	private static Object filas(String columnas, String tabla) throws Exception {
		return valor("SELECT LISTAGG(" + columnas + ", ' ') WITHIN GROUP (ORDER BY " + columnas + ") FROM TLCL." + tabla);
	}

	/**
	 * Renders an adaptation row as client/class/bank/adaptation:active, for example
	 * CLI1/NOM/182/1:S.
	 */
	private static final String ADC = "COD_CLIECASH || '/' || COD_CLASEORD || '/' || COD_BANCOGBL || '/' || COD_ADAPTACI"
			+ " || ':' || XSN_ACTIVO";

	@Test
	void sustituyeLaAdaptacionPorIdentificadores() throws Exception {
		// CLI1's adaptation 1 starts inactive and its adaptation 0 active; CLI2 has its own active
		// row, which must stay as it is. A header of sequence 7 and field-9 rows of sequences 0
		// and 1 already exist.
		sql("INSERT INTO TLCL.TTLCLADC (COD_CLIECASH, COD_CLASEORD, COD_BANCOGBL, COD_ADAPTACI, XSN_ACTIVO) VALUES"
				+ " ('CLI1', 'NOM', 182, 1, 'N'), ('CLI1', 'NOM', 182, 0, 'S'), ('CLI2', 'NOM', 182, 0, 'S')",
				"INSERT INTO TLCL.TTLCLCSE (COD_CLIECASH, COD_CLASEORD, COD_BANCOGBL, COD_ADAPTACI, COD_CLAORREF, COD_BANGLREF,"
						+ " COD_IDSECUEN, DES_IDENCUAD) VALUES ('CLI1', 'NOM', 182, 1, 'NOM', 182, 7, 'VIEJA')",
				"INSERT INTO TLCL.TTLCLDAC (COD_CLIECASH, COD_CLASEORD, COD_BANCOGBL, COD_ADAPTACI, COD_CLAORREF, COD_BANGLREF,"
						+ " COD_IDSECUEN, COD_IDCAMPO) VALUES ('CLI1', 'NOM', 182, 1, 'NOM', 182, 0, 9),"
						+ " ('CLI1', 'NOM', 182, 1, 'NOM', 182, 1, 9)");

		// Slot 7 holds "1", but both rows name sequence 0. The second row has an empty start, a
		// null length, a lowercase "s" and a padded " FIJO ".
		Vector res = grabar("CLI1", "NOM", "182", "1", "NOM", "182", "1", lista(fila("1", "0", "1", "10", "N", "x", "CAB", "1"),
				fila("2", "0", "", null, "s", " FIJO ", "DET", "3")), "padre", "usu1");

		assertEquals(v("OK"), res);
		// Saving adaptation 1 turns it to S and CLI1's adaptation 0 to N; CLI2's row keeps S.
		assertEquals("CLI1/NOM/182/0:N CLI1/NOM/182/1:S CLI2/NOM/182/0:S", filas(ADC, "TTLCLADC"));
		// The audit user of the saved adaptation is the last element of the request.
		assertEquals("usu1", valor("SELECT AUD_USUARIO FROM TLCL.TTLCLADC WHERE COD_CLIECASH = 'CLI1' AND COD_ADAPTACI = 1"));
		// The old sequence-7 header is gone. One header for sequence 0 remains, carrying DET and 3
		// like the last row, and -1 for start and length at the padre level.
		assertEquals("0:DET:3:-1:-1", filas("COD_IDSECUEN || ':' || DES_IDENCUAD || ':' || QNU_POSCUADE || ':' || QNU_INISECUE"
				+ " || ':' || QNU_LONGSECU", "TTLCLCSE"));
		// the old rows of sequence 0 go; the break row (index 1) is flagged S; a fixed value is kept only with S
		assertEquals("0.1:N:CAB:1:1:10:N: 0.2:S:DET:3:0:0:s:FIJO 1.9:", filas("COD_IDSECUEN || '.' || COD_IDCAMPO || ':'"
				+ " || COALESCE(XSN_RUPTURA || ':' || DES_IDENCUAD || ':' || QNU_POSCUADE || ':' || QNU_INICUADE || ':' || QTY_LONGCUAD"
				+ " || ':' || XSN_VALFIJO || ':' || DES_VALOFIJO, '')", "TTLCLDAC"));
	}

	@Test
	void elBanco82RepiteTodoEnLaClaseDePrenotificacionYUnBancoNoNumericoNoGraba() throws Exception {
		// A PRD adaptation 1 is seeded active, with one field row stored under adaptation 0.
		sql("INSERT INTO TLCL.TTLCLADC (COD_CLIECASH, COD_CLASEORD, COD_BANCOGBL, COD_ADAPTACI, XSN_ACTIVO) VALUES"
				+ " ('CLI1', 'PRD', 82, 1, 'S')",
				"INSERT INTO TLCL.TTLCLDAC (COD_CLIECASH, COD_CLASEORD, COD_BANCOGBL, COD_ADAPTACI, COD_CLAORREF, COD_BANGLREF,"
						+ " COD_IDSECUEN, COD_IDCAMPO) VALUES ('CLI1', 'PRD', 82, 0, 'PRD', 82, 1, 7)");

		// by lines, at child level with a sub-detail at 5 for 20
		grabar("CLI1", "REC", "82", "0", "REC", "82", "", lista(fila("1", "1", "2", "8", "N", "", "SUB", null)), "hijo", "5", "20",
				"usu1");

		// With bank 82 a save under REC also creates PRD adaptation 0, active, and sets the seeded
		// PRD adaptation 1 to N.
		assertEquals("CLI1/PRD/82/0:S CLI1/PRD/82/1:N CLI1/REC/82/0:S", filas(ADC, "TTLCLADC"));
		// The REC header and its PRD copy both take the hijo start 5 and length 20, and each uses
		// its own class as reference.
		assertEquals("PRD/PRD/1:SUB:5:20 REC/REC/1:SUB:5:20", filas("COD_CLASEORD || '/' || COD_CLAORREF || '/' || COD_IDSECUEN"
				+ " || ':' || DES_IDENCUAD || ':' || QNU_INISECUE || ':' || QNU_LONGSECU", "TTLCLCSE"));
		// The field row is written once per class. The seeded PRD row of adaptation 0 was
		// replaced, since only field 1 remains.
		assertEquals("PRD/PRD/1.1:N:2:8 REC/REC/1.1:N:2:8", filas("COD_CLASEORD || '/' || COD_CLAORREF || '/' || COD_IDSECUEN"
				+ " || '.' || COD_IDCAMPO || ':' || XSN_RUPTURA || ':' || QNU_INICUADE || ':' || QTY_LONGCUAD", "TTLCLDAC"));

		// A bank of "B82" is not numeric, so the service throws BbvaARQException; the count of 3
		// shows no adaptation row was added.
		assertThrows(BbvaARQException.class, () -> grabar("CLI1", "REC", "B82", "0", "REC", "82", "",
				lista(fila("1", "1", "2", "8", "N", "", "SUB", null)), "padre", "usu1"));
		assertEquals(3L, valor("SELECT COUNT(*) FROM TLCL.TTLCLADC"));
	}

	@Test
	void elBanco82GuardaLaClaseDeReferenciaRecibida() throws Exception {
		// Here the reference class NOM differs from the class. The REC rows keep NOM, while the
		// PRD copy still uses PRD.
		grabar("CLI1", "REC", "82", "0", "NOM", "82", "", lista(fila("1", "1", "2", "8", "N", "", "SUB", null)), "padre", "usu1");
		assertEquals("PRD/PRD REC/NOM", filas("COD_CLASEORD || '/' || COD_CLAORREF", "TTLCLDAC"));
	}
}
