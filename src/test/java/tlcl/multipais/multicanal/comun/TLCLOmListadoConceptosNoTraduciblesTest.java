/*
 * Tests the listing of non-translatable concepts of one catalogue and bank, read from TTLCLCNT.
 * listado builds the operation without a name or session and sets only the bank and catalogue.
 * Each row of salida.lista wraps one concept object under infListadoConceptosNoTraducibles. A
 * catalogue with no rows for the bank throws GMC9900001, and a non-numeric bank also throws.
 */
package tlcl.multipais.multicanal.comun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.PruebaBD;
import tlcl.modelo.inf.online.TLCLNeInfListadoConceptosNoTraducibles;

class TLCLOmListadoConceptosNoTraduciblesTest extends PruebaBD {

	@BeforeEach
	void catalogos() throws Exception {
		// CAT1 on bank 85 and CAT2 on bank 74 each differ from the wanted pair in a single column.
		sql("INSERT INTO TLCL.TTLCLCNT (COD_NCATALOG, COD_BANCOGBL, COD_VALORDEC, DES_VALORDEC) VALUES"
				+ " ('CAT1', 74, 'V02', 'Dos'), ('CAT1', 74, 'V01', 'Uno'), ('CAT2', 74, 'V03', 'Tres'), ('CAT1', 85, 'V04', 'Cuatro')");
	}

	private static TLCLOmListadoConceptosNoTraducibles listado(String banco, String catalogo) throws Exception {
		TLCLOmListadoConceptosNoTraducibles op = new TLCLOmListadoConceptosNoTraducibles();
		op.setValueAt("entrada.codigoBanco", banco);
		op.setValueAt("entrada.catalogo", catalogo);
		return op;
	}

	@Test
	void listaLosConceptosDelCatalogoDelBanco() throws Exception {
		TLCLOmListadoConceptosNoTraducibles op = listado("74", "CAT1");
		op.execute();

		IndexedCollection lista = (IndexedCollection) op.getElementAt("salida.lista");
		assertEquals(2, lista.size());
		for (int i = 0; i < 2; i++) {
			TLCLNeInfListadoConceptosNoTraducibles c = (TLCLNeInfListadoConceptosNoTraducibles) ((KeyedCollection) lista
					.getElementAt(i)).getValueAt("infListadoConceptosNoTraducibles");
			// V01 comes before V02 although it was inserted after it; the CAT2 and bank 85 rows
			// are left out.
			assertEquals(i == 0 ? "V01 Uno" : "V02 Dos", c.sCodValorDec + " " + c.sDesValorDec);
		}
	}

	@Test
	void unCatalogoVacioOUnBancoNoNumericoFallan() throws Exception {
		TLCLOmListadoConceptosNoTraducibles op = listado("85", "CAT2");
		// CAT2 exists only for bank 74, so bank 85 finds nothing; salida.lista still exists and is
		// empty after the exception.
		assertEquals("GMC9900001", assertThrows(BbvaARQException.class, op::execute).getCodeError());
		assertEquals(0, ((IndexedCollection) op.getElementAt("salida.lista")).size());

		// "7A" fails as a bank number before any catalogue lookup matters.
		assertThrows(BbvaARQException.class, listado("7A", "CAT1")::execute);
	}
}
