/*
 * Checks the listing of subjects contracted by the session's company for an order class,
 * optionally limited to one bank. asuntos runs the operation in a session at bank reference 0074.
 * It flattens each row into description, bank, currency, format, class and alias joined by bars,
 * with rows separated by commas.
 */
package tlcl.multipais.multicanal.comdfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.PruebaBD;

/** The subjects of EMPRESA01 in usuarios-empresa.properties: two for TRD (service 101), on bank 74. */
class TLCLOmComConsultarAsuntosTest extends PruebaBD {

	private static String asuntos(String clase, String banco) throws Exception {
		TLCLOmComConsultarAsuntos op = new TLCLOmComConsultarAsuntos("TLCLOmComConsultarAsuntos", Datos.sesion("0074"));
		op.setValueAt("entrada.claseOrden", clase);
		op.setValueAt("entrada.codigoBanco", banco);
		op.execute();
		IndexedCollection lista = (IndexedCollection) op.getElementAt("salida.listadoAsuntos");
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < lista.size(); i++) {
			KeyedCollection f = (KeyedCollection) lista.getElementAt(i);
			sb.append(i > 0 ? "," : "").append(f.getValueAt("descAsunto") + "|" + f.getValueAt("codigoBancoAsunto") + "|"
					+ f.getValueAt("divisaAsunto") + "|" + f.getValueAt("formatoAsunto") + "|" + f.getValueAt("claseAsunto")
					+ "|" + f.getValueAt("aliasAsunto"));
		}
		return sb.toString();
	}

	@Test
	void listaLosAsuntosDeLaClaseConSuAlias() throws Exception {
		// Without a bank filter both TRD subjects come back. The second has an empty alias, so its
		// entry ends with an empty field rather than "null".
		assertEquals("00740001000100000001|74|MXN|20|CTE|Cuenta de nominas,00740001000100000002|74|USD|20|CTE|",
				asuntos("TRD", ""));
	}

	@Test
	void filtraPorBancoYUnaClaseSinServicioFalla() throws Exception {
		// For PLS, limiting the listing to bank 74 still returns two subjects.
		assertEquals(2, asuntos("PLS", "74").split(",").length);
		// No TRD subject is on bank 85, so the listing comes back empty rather than raising an
		// error.
		assertEquals("", asuntos("TRD", "85"));
		// A class with no service, XXX, makes execute throw with the generic code.
		assertEquals("GGE9900001", assertThrows(BbvaNGException.class, () -> asuntos("XXX", "")).getCodeError());
	}
}
