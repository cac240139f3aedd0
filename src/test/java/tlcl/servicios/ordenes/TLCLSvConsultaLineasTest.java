/*
 * Seeds PLS lines for two clients and drives the lines service through query, insert, update and
 * delete. Each request is positional: client, class, a sample or old line, then a criterion or a
 * new line where one applies, then the user. Queries keep only the request client's lines and
 * filter by the non-empty fields of the sample. The state -8 selects states 1, 2 and 6 at once.
 * Writes are committed with commitBD before the raw selects read them back.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosOrden.v;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfLineas;

/**
 * The PLS lines (linked originator and beneficiary): query by the filled fields of a sample line
 * with a sort criterion, and insert, update and delete.
 */
class TLCLSvConsultaLineasTest extends PruebaBD {

	/**
	 * Each call gets a new service built on the same control.
	 */
	private TLCLSvConsultaLineas servicio() {
		return new TLCLSvConsultaLineas(cs);
	}

	/**
	 * Every line gets subject 1 and beneficiary D1. COD_ASUNT is inserted as 1, which is the value
	 * codCuentaEmisor reads back as below.
	 */
	private static String linea(String cli, String origen, String emisor, String tipo, String estado) {
		return "INSERT INTO TTLCLPLS (COD_IDORIGEN, COD_ASUNT, COD_IDESTINO, COD_LTIPO, DES_ONOMBRE, COD_LESTACT,"
				+ " COD_CLIECASH) VALUES ('" + origen + "', 1, 'D1', '" + tipo + "', '" + emisor + "', '" + estado + "', '"
				+ cli + "')";
	}

	/**
	 * Builds a sample line in which an empty string leaves that field unfiltered, as the queries
	 * below show.
	 */
	private static TLCLNeInfLineas muestra(String origen, String tipo, String estado) {
		TLCLNeInfLineas inf = new TLCLNeInfLineas();
		inf.codIdOrigen = origen;
		inf.tipoLinea = tipo;
		inf.codEstadoLineaACT = estado;
		return inf;
	}

	private static String origenes(Vector lineas) {
		StringBuilder sb = new StringBuilder();
		for (Object o : lineas) {
			sb.append(((TLCLNeInfLineas) o).codIdOrigen).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	void consultaLasLineasDelClienteSegunLaMuestraYElCriterio() throws Exception {
		// O4 belongs to CLI2 and O3 has type X, so type P for CLI1 leaves O1 (ZETA) and O2 (ALFA).
		sql(linea("CLI1", "O1", "ZETA", "P", "3"), linea("CLI1", "O2", "ALFA", "P", "3"), linea("CLI1", "O3", "BETA", "X", "3"),
				linea("CLI2", "O4", "AAA", "P", "3"));
		TLCLNeInfLineas filtro = muestra("", "P", "");
		// the client of the request replaces the sample's
		filtro.codCliente = "CLI2";

		// With criterion E the result follows emitter name, and ALFA before ZETA gives O2 O1.
		Vector res = servicio().execute(v("CLI1", "TRD", filtro, "E", "usu1"));

		assertEquals("O2 O1", origenes(res));
		TLCLNeInfLineas alfa = (TLCLNeInfLineas) res.elementAt(0);
		assertEquals("ALFA", alfa.desEmisor);
		assertEquals(0, alfa.codCuentaEmisor.compareTo(BigDecimal.ONE));
		assertEquals("D1", alfa.codIdBeneficiario);
	}

	@Test
	void elEstadoMenosOchoSeleccionaLasLineasBloqueadas() throws Exception {
		// State -8 returns lines in states 1, 2 and 6 but not the one in 3. A plain state 3 with
		// an empty criterion returns only O3.
		sql(linea("CLI1", "O1", "A", "P", "1"), linea("CLI1", "O2", "B", "P", "2"), linea("CLI1", "O3", "C", "P", "3"),
				linea("CLI1", "O4", "D", "P", "6"));

		assertEquals("O1 O2 O4", origenes(servicio().execute(v("CLI1", "TRD", muestra("", "", "-8"), "E", "usu1"))));
		assertEquals("O3", origenes(servicio().execute(v("CLI1", "TRD", muestra("", "", "3"), "", "usu1"))));
	}

	@Test
	void altaModificacionYBajaDeUnaLineaYClaveDuplicada() throws Exception {
		TLCLNeInfLineas vieja = muestra("O1", "P", "3");
		vieja.codCuentaEmisor = new BigDecimal(123);
		vieja.codIdBeneficiario = "D1";
		vieja.codCliente = "CLI1";
		// A successful insert answers the single value OK. Inserting the same line again fails
		// with SQL state 23505, a unique violation, wrapped in the architecture exception.
		assertEquals(v("OK"), servicio().insert(v("CLI1", "TRD", vieja, "usu1")));
		BbvaARQException ex = assertThrows(BbvaARQException.class, () -> servicio().insert(v("CLI1", "TRD", vieja, "usu1")));
		assertEquals("23505", ((SQLException) ex.getException()).getSQLState());

		TLCLNeInfLineas nueva = muestra("O1", "P", "4");
		nueva.codCuentaEmisor = new BigDecimal(123);
		nueva.codIdBeneficiario = "D2";
		// The row is located by the old line; the new destination and state are written, and the
		// request user lands in AUD_USUARIO.
		servicio().update(v("CLI1", "TRD", vieja, nueva, "usu2"));
		cs.commitBD();
		assertEquals("D2", valor("SELECT COD_IDESTINO FROM TTLCLPLS"));
		assertEquals("4", valor("SELECT COD_LESTACT FROM TTLCLPLS"));
		assertEquals("usu2", valor("SELECT AUD_USUARIO FROM TTLCLPLS"));

		// After the update no row matches the old line, so the answer is OK with 0. The new line
		// matches one row and answers OK with 1, after which the table is empty.
		assertEquals(v("OK", 0), servicio().delete(v("CLI1", "TRD", vieja, "usu1")));
		assertEquals(v("OK", 1), servicio().delete(v("CLI1", "TRD", nueva, "usu1")));
		cs.commitBD();
		// The count is compared through Number.longValue, so it does not matter which numeric type
		// the driver returns.
		assertEquals(0L, ((Number) valor("SELECT COUNT(*) FROM TTLCLPLS")).longValue());
	}
}
