/*
 * Tests the concept listing for a list of banks. listar fills entrada.listaBancos with one row per
 * bank, runs the operation and flattens salida.listaConceptos. Only concepts of the listed banks
 * come back, a bank with no concepts gives an empty list, and a non-numeric bank throws.
 */
package tlcl.multipais.multicanal.comun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.PruebaBD;

class TLCLOmConsultaConceptosTest extends PruebaBD {

	@BeforeEach
	void conceptos() throws Exception {
		sql("INSERT INTO TLCL.TTLCLCON (COD_CONCASH, COD_BANCOGBL, DES_CONCEPTO) VALUES ('C02', 74, 'Dos'), ('C01', 74, 'Uno'),"
				+ " ('C05', 85, 'Cinco'), ('C09', 99, 'Nueve')");
	}

	/** The concepts listed for the banks, as "code|bank|bank#code". */
	private static String listar(String... bancos) throws Exception {
		TLCLOmConsultaConceptos op = new TLCLOmConsultaConceptos("TLCLOmConsultaConceptos", Datos.sesion());
		IndexedCollection lista = (IndexedCollection) op.getElementAt("entrada.listaBancos");
		for (String banco : bancos) {
			// Each row is created from the list's element sub-tag through the externalizer, so it
			// has the structure the operation defines for a bank entry.
			KeyedCollection fila = (KeyedCollection) DataElement.getExternalizer().convertTagToObject(lista.getElementSubTag());
			fila.setValueAt("codigoBanco", banco);
			lista.addElement(fila);
		}
		op.execute();
		return Datos.filas((IndexedCollection) op.getElementAt("salida.listaConceptos"), "codigoConcepto", "codigoBanco",
				"codConceptoBanco");
	}

	@Test
	void listaLosConceptosDeLosBancosElegidos() throws Exception {
		// The banks are given as 85 then 74, yet the output starts with C01 of 74, so it follows
		// neither insertion order nor input order; C09 of bank 99 is excluded.
		assertEquals("C01|74|74#C01,C02|74|74#C02,C05|85|85#C05", listar("85", "74"));
	}

	@Test
	void sinConceptosLaListaQuedaVaciaYUnBancoNoNumericoEsUnError() throws Exception {
		assertEquals("", listar("15"));
		// Unlike the empty result for bank 15, a bank that is not numeric raises an architecture
		// exception.
		assertThrows(BbvaARQException.class, () -> listar("74", "X"));
	}
}
