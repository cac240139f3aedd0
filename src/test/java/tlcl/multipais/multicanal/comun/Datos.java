package tlcl.multipais.multicanal.comun;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.PruebaBD;

/** The session of the comun tests, and the reading of a list of salida. */
final class Datos {

	private Datos() {
	}

	/** The shared session with the mailbox of EMPRESA01. */
	static Context sesion() throws Exception {
		// Set on every call, not once, so each operation built from this session sees EMPRESA01's
		// mailbox even if an earlier test changed the value.
		Context sesion = PruebaBD.sesion();
		sesion.setValueAt("s_cod_buzon", "0074EMPRESA01P001");
		return sesion;
	}

	/** The values of the given fields of each row of a list, "a|b" per row, rows comma-separated. */
	static String filas(IndexedCollection lista, String... campos) throws DSEObjectNotFoundException {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < lista.size(); i++) {
			KeyedCollection fila = (KeyedCollection) lista.getElementAt(i);
			// A comma goes before every row but the first. An empty list gives "", and a null
			// field prints as "null".
			sb.append(i > 0 ? "," : "");
			for (int j = 0; j < campos.length; j++) {
				sb.append(j > 0 ? "|" : "").append(fila.getValueAt(campos[j]));
			}
		}
		return sb.toString();
	}
}
