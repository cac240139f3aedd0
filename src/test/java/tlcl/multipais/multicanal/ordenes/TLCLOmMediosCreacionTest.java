/*
 * Checks the creation-mode catalogue. catalogo seeds TTLCLMCB rows per order class and bank, and
 * each row the operation returns wraps a TLCLNeInfCatalogoModosCreacion. The second test shows
 * that MSF rows are further limited to banks where the client has a contracted subject, while
 * other classes are not.
 */
package tlcl.multipais.multicanal.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.PruebaBD;
import tlcl.modelo.inf.cf.TLCLNeInfCatalogoModosCreacion;

/** The catalogue of creation modes of an order class at a bank. */
public class TLCLOmMediosCreacionTest extends PruebaBD {

	private static IndexedCollection modos(String clase, String banco) throws Exception {
		TLCLOmMediosCreacion op = new TLCLOmMediosCreacion("TLCLOmMediosCreacion", sesion());
		op.setValueAt("entrada.codCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", clase);
		op.setValueAt("entrada.banco", banco);
		op.setValueAt("entrada.sUsuarioModif", "USUARIO01");
		op.execute();
		return (IndexedCollection) op.getElementAt("salida.modoCreacion");
	}

	/**
	 * Unwraps the model object stored under infModoCreacion in row i.
	 */
	private static TLCLNeInfCatalogoModosCreacion modo(IndexedCollection filas, int i) throws Exception {
		return (TLCLNeInfCatalogoModosCreacion) ((KeyedCollection) filas.getElementAt(i)).getValueAt("infModoCreacion");
	}

	private void catalogo() throws Exception {
		// TRD has modes 1 and 2 at bank 74 and mode 1 at bank 85. MSF has mode 1 at 74 and mode 3
		// at 85.
		sql("INSERT INTO TLNE.TTLCLMCB (COD_CLASEORD, COD_BANCOGBL, XTI_MEDCREAC, XTI_MODCREAC) VALUES"
				+ " ('TRD', 74, 'M', 1), ('TRD', 74, 'F', 2), ('TRD', 85, 'M', 1), ('MSF', 74, 'M', 1), ('MSF', 85, 'F', 3)");
	}

	@Test
	void listaLosModosDeLaClaseEnElBanco() throws Exception {
		catalogo();

		IndexedCollection filas = modos("TRD", "74");

		assertEquals(2, filas.size());
		assertEquals(74, modo(filas, 0).codBancoGBL);
		assertEquals("TRD", modo(filas, 0).sClaseOrden.trim());
		// Adding modes 1 and 2 to get 3.0 proves both TRD rows at bank 74 are present without
		// depending on their order.
		assertEquals(3.0, modo(filas, 0).codModoCreacion + modo(filas, 1).codModoCreacion);
	}

	@Test
	void losServiciosFinancierosSoloEnBancosDeAsuntosContratados() throws Exception {
		catalogo();

		// EMPRESA01 has contracted its MSF subject at bank 74 only
		assertEquals(1, modos("MSF", "74").size());
		// MSF at bank 85 has a catalogue row but returns nothing. TRD at 85 still returns its row,
		// so the restriction applies only to MSF.
		assertEquals(0, modos("MSF", "85").size());
		assertEquals(1, modos("TRD", "85").size());
	}
}
