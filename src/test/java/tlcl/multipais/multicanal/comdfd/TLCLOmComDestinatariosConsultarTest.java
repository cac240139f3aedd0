/*
 * Checks the filters and ordering of the beneficiary listing for CLI01, class TRD, originator
 * ORI1. lista runs the operation with an ordering code and an optional filter kind and text. It
 * then joins the codDestino values of the returned rows with commas, so each case is one string
 * comparison.
 */
package tlcl.multipais.multicanal.comdfd;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.PruebaBD;

/** The listing itself is tested in tlcl.multipais.TLCLOperacionMulticanalTest; here its filters. */
class TLCLOmComDestinatariosConsultarTest extends PruebaBD {

	private static String lista(String orden, String codDestino, String desDestino) throws Exception {
		TLCLOmComDestinatariosConsultar op = new TLCLOmComDestinatariosConsultar("TLCLOmComDestinatariosConsultar",
				sesion());
		op.setValueAt("entrada.codigoCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", "TRD");
		op.setValueAt("entrada.claveOrdenante", "ORI1");
		op.setValueAt("entrada.tipoOrdenacion", orden);
		op.setValueAt("entrada.sUsuarioModif", "USUARIO01");
		op.setValueAt("entrada.sCodDestino", codDestino);
		op.setValueAt("entrada.sDesDestino", desDestino);
		op.execute();
		IndexedCollection filas = (IndexedCollection) op.getElementAt("salida.datosPresentacion.presentacion0");
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < filas.size(); i++) {
			sb.append(i > 0 ? "," : "").append(((KeyedCollection) filas.getElementAt(i)).getValueAt("codDestino"));
		}
		return sb.toString();
	}

	@Test
	void filtraPorClaveOPorNombreYOrdenaPorNombre() throws Exception {
		sql(Datos.destino("ORI1", "A10", "Zeta"), Datos.destino("ORI1", "B20", "Alfa"), Datos.destino("ORI1", "C10", "Beta zeta"),
				Datos.destino("ORI2", "D10", "Zeta"));

		// Order "0" sorts by description (Alfa, Beta zeta, Zeta), giving B20,C10,A10; the ORI2 row
		// never appears.
		assertEquals("B20,C10,A10", lista("0", null, null));
		// Filter kind "C" matches text inside the key: "10" keeps A10 and C10, listed by key under
		// order "1".
		assertEquals("A10,C10", lista("1", "C", "10"));
		// Kind "D" matches the description regardless of case: "zeta" keeps Zeta and Beta zeta,
		// which sorted by name gives C10 then A10.
		assertEquals("C10,A10", lista("0", "D", "zeta"));
		// a filter without its text is no filter
		assertEquals("A10,B20,C10", lista("1", "C", null));
	}
}
