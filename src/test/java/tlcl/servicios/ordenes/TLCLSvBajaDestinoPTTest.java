/*
 * Tests TLCLSvBajaDestinoPT, which deletes beneficiaries picked from a screen list. A
 * TLCLNeInfPresentacion carries the listed rows in vContenido and the chosen indexes in
 * vSeleccion, and the service runs with client CLI1, class NOM, that object and the user. Every
 * test starts from four TTLBHDES rows, and quedan reads what is left as one sorted
 * origin-plus-destination string.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tlcl.servicios.ordenes.DatosOrigen.destino;
import static tlcl.servicios.ordenes.DatosOrigen.infDestino;
import static tlcl.servicios.ordenes.DatosOrigen.v;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.TLCLNeInfPresentacion;

class TLCLSvBajaDestinoPTTest extends PruebaBD {

	@BeforeEach
	void beneficiarios() throws Exception {
		sql(destino("CLI1", "NOM", "O1", "D1", "Juana"), destino("CLI1", "NOM", "O1", "D2", "Pedro"),
				destino("CLI1", "NOM", "O1", "D3", "Luis"), destino("CLI1", "NOM", "O2", "D1", "De O2"));
	}

	/** A screen list of the given rows, with the given indexes selected. */
	private Vector baja(Vector contenido, Object... seleccion) throws Exception {
		TLCLNeInfPresentacion pres = new TLCLNeInfPresentacion();
		pres.vContenido = contenido;
		pres.vSeleccion = v(seleccion);
		TLCLSvBajaDestinoPT sv = new TLCLSvBajaDestinoPT();
		sv.setControlServicio(cs);
		Vector res = sv.execute(v("CLI1", "NOM", pres, "usu1"));
		cs.commitBD();
		return res;
	}

	private Object quedan() throws Exception {
		// LISTAGG joins the remaining rows ordered by origin then destination, e.g. O1D2,O2D1, so
		// the string does not depend on the order in which rows are stored.
		return valor("SELECT LISTAGG(COD_IDORIGEN || COD_IDESTINO, ',') WITHIN GROUP (ORDER BY COD_IDORIGEN, COD_IDESTINO)"
				+ " FROM TLCL.TTLBHDES");
	}

	@Test
	void borraSoloLosBeneficiariosSeleccionados() throws Exception {
		Vector res = baja(v(infDestino("CLI1", "NOM", "O1", "D1", ""), infDestino("CLI1", "NOM", "O1", "D2", ""),
				infDestino("CLI1", "NOM", "O1", "D3", "")), "0", "2");

		assertEquals(v("OK"), res);
		// Indexes 0 and 2 are D1 and D3 of O1, so only O1D2 and O2's row remain; the answer is a
		// plain OK with no count.
		assertEquals("O1D2,O2D1", quedan());
	}

	@Test
	void todosSeleccionadosVaciaElOrdenanteYUnoQueNoEstaDaKO() throws Exception {
		// with every row of the list selected, all the originator's beneficiaries go, listed or not
		Vector res = baja(v(infDestino("CLI1", "NOM", "O1", "D1", ""), infDestino("CLI1", "NOM", "O1", "D2", "")), "0", "1");
		// Selecting both listed rows removes all three O1 rows, including the unlisted D3, and the
		// answer carries that count, 3.
		assertEquals(v("OK", 3), res);
		assertEquals("O2D1", quedan());

		// Index 1 points at D9, which has no row, so the answer is KO and O2D1 stays even though
		// it is listed.
		Vector ko = baja(v(infDestino("CLI1", "NOM", "O2", "D1", ""), infDestino("CLI1", "NOM", "O2", "D9", "")), "1");
		assertEquals(v("KO"), ko);
		assertEquals("O2D1", quedan());
	}
}
