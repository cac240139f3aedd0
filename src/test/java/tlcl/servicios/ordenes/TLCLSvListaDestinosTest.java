package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosOrigen.destino;
import static tlcl.servicios.ordenes.DatosOrigen.v;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.PruebaBD;
import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfDestino;
import tlcl.modelo.inf.or.TLCLNeInfListaDestinos;

/**
 * The list of an originator's beneficiaries, one job under five entries: TLCLSvListaDestinos
 * (execute, obtenerListaDestinos), TLCLSvListaDatosDetalle (execute, obtenerListaDestinos) and
 * TLCLSvConocerListaOrdenes (execute, listadeudoresdesde).
 */
class TLCLSvListaDestinosTest extends PruebaBD {

	@BeforeEach
	void beneficiarios() throws Exception {
		// The O1 beneficiaries are inserted as B2, A1, C3, with names Ana, Carlos and Juana. Z9
		// belongs to O2 and X1 belongs to CLI2.
		sql(destino("CLI1", "NOM", "O1", "B2", "Ana"), destino("CLI1", "NOM", "O1", "A1", "Carlos"),
				destino("CLI1", "NOM", "O1", "C3", "Juana"), destino("CLI1", "NOM", "O2", "Z9", "Zoe"),
				destino("CLI2", "NOM", "O1", "X1", "Otro cliente"));
	}

	/** The codes of the rows of a presentation answer [infPresentacion]. */
	private static String codigos(Vector res) {
		// Only the first element of the answer is read: the presentation whose vContenido holds
		// the rows.
		StringBuilder sb = new StringBuilder();
		for (Object o : ((TLCLNeInfPresentacion) res.elementAt(0)).vContenido) {
			sb.append(((TLCLNeInfDestino) o).codDestino).append(' ');
		}
		return sb.toString().trim();
	}

	/** The codes of a vector of TLCLNeInfListaDestinos rows. */
	private static String filas(Vector res) {
		StringBuilder sb = new StringBuilder();
		for (Object o : res) {
			sb.append(((TLCLNeInfListaDestinos) o).codIdestino).append(' ');
		}
		return sb.toString().trim();
	}

	private TLCLSvListaDestinos lista() {
		TLCLSvListaDestinos sv = new TLCLSvListaDestinos();
		sv.setControlServicio(cs);
		return sv;
	}

	@Test
	void listaLosBeneficiariosDelOrdenantePorCadaEntrada() throws Exception {
		// With 0 in the fourth slot, rows come by name (Ana, Carlos, Juana). With 1, or with
		// "codigo", they come by code.
		assertEquals("B2 A1 C3", codigos(lista().execute(v("CLI1", "NOM", "O1", "0", "usu1"))));
		TLCLSvListaDatosDetalle detalle = new TLCLSvListaDatosDetalle();
		detalle.setControlServicio(cs);
		assertEquals("A1 B2 C3", codigos(detalle.execute(v("CLI1", "NOM", "O1", "1", "usu1"))));
		TLCLSvConocerListaOrdenes conocer = new TLCLSvConocerListaOrdenes(cs);
		assertEquals("A1 B2 C3", filas(conocer.execute(v("CLI1", "NOM", "O1", "codigo", "usu1"))));
		// obtenerListaDestinos hands the environment ("" here) to the table as its order: by name
		assertEquals("B2 A1 C3", filas(lista().obtenerListaDestinos(v("CLI1", "NOM", "O1", "1", "usu1"))));
		// ListaDatosDetalle.obtenerListaDestinos looks the code of slot 2 up as a beneficiary code
		assertEquals("Z9", filas(detalle.obtenerListaDestinos(v("CLI1", "NOM", "Z9", "1", "usu1"))));
	}

	@Test
	void filtrosPorCodigoDescripcionOrigenYPaginacion() throws Exception {
		// The code filter "b" finds B2 whatever the case.
		assertEquals("B2", codigos(lista().execute(v("CLI1", "NOM", "O1", "1", "usu1", "C", "b"))));
		// With D, the filter looks anywhere in the name and ignores case, so "ana" finds Ana and
		// Juana.
		assertEquals("B2 C3", codigos(lista().execute(v("CLI1", "NOM", "O1", "1", "usu1", "x", "D", "ana"))));
		TLCLSvConocerListaOrdenes conocer = new TLCLSvConocerListaOrdenes(cs);
		// a blank originator lists every originator of the client
		assertEquals("B2 A1 C3 Z9", filas(conocer.execute(v("CLI1", "NOM", " ", "alfa", "usu1"))));
		// Paging starts after the given key, which is not itself returned. After code a1 come B2
		// and C3; after the name Carlos comes only Juana.
		assertEquals("B2 C3", filas(conocer.listadeudoresdesde(v("CLI1", "NOM", "O1", "codigo", "a1", "usu1"))));
		assertEquals("C3", filas(conocer.listadeudoresdesde(v("CLI1", "NOM", "O1", "alfa", "Carlos", "usu1"))));
	}

	@Test
	void unOrigenQueNoEsTextoFallaConGMO9900011() {
		// An originator that is an Integer and not a String fails with GMO9900011.
		BbvaNGException e = assertThrows(BbvaNGException.class,
				() -> new TLCLSvConocerListaOrdenes(cs).execute(v("CLI1", "NOM", 7, "codigo", "usu1")));
		assertEquals("GMO9900011", e.getCodeError());
	}
}
