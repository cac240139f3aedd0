/*
 * Tests TLCLSvConfiguracionAdaptacionEmpresa on TTLCLDAC rows seeded before each test: three CLI1
 * rows for adaptation 1, one for adaptation 0 and one CLI2 row. detalle calls the service with
 * client, class, bank, adaptation, reference class, reference bank, a sequence and the user, then
 * prints each row as sequence.field:start.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosOrigen.v;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfDetalleAdaptacionCuadernoEmpresa;

class TLCLSvConfiguracionAdaptacionEmpresaTest extends PruebaBD {

	@BeforeEach
	void detalle() throws Exception {
		String cols = "INSERT INTO TLCL.TTLCLDAC (COD_CLIECASH, COD_CLASEORD, COD_BANCOGBL, COD_ADAPTACI, COD_CLAORREF,"
				+ " COD_BANGLREF, COD_IDSECUEN, COD_IDCAMPO, QNU_INICUADE, QTY_LONGCUAD) VALUES ";
		// The adaptation 1 rows are inserted out of order, so the expected string also checks that
		// they come back ordered by sequence and then field.
		sql(cols + "('CLI1', 'NOM', 182, 1, 'NOM', 182, 2, 1, 21, 4), ('CLI1', 'NOM', 182, 1, 'NOM', 182, 1, 2, 11, 5),"
				+ " ('CLI1', 'NOM', 182, 1, 'NOM', 182, 1, 1, 1, 10), ('CLI1', 'NOM', 182, 0, 'NOM', 182, 1, 1, 0, 0),"
				+ " ('CLI2', 'NOM', 182, 1, 'NOM', 182, 1, 1, 0, 0)");
	}

	/** The rows read, as sequence.field:start. */
	private String detalle(Object secuencia) throws Exception {
		TLCLSvConfiguracionAdaptacionEmpresa sv = new TLCLSvConfiguracionAdaptacionEmpresa();
		sv.setControlServicio(cs);
		Vector res = sv.execute(v("CLI1", "NOM", Integer.valueOf(182), "1", "NOM", "182", secuencia, "usu1"));
		StringBuilder sb = new StringBuilder();
		for (Object o : res) {
			TLCLNeInfDetalleAdaptacionCuadernoEmpresa d = (TLCLNeInfDetalleAdaptacionCuadernoEmpresa) o;
			sb.append(d.codIdSecuencia).append('.').append(d.codIdCampo).append(':').append(d.qnuIniCuade).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	void leeElDetalleDeLaAdaptacionPorSecuenciaYCampo() throws Exception {
		// A sequence of "-1" returns all three adaptation 1 rows, ordered 1.1, 1.2, 2.1, and
		// leaves out adaptation 0 and CLI2.
		assertEquals("1.1:1 1.2:11 2.1:21", detalle("-1"));
	}

	@Test
	void filtraPorSecuenciaYFallaConNumeroNoValido() throws Exception {
		// Integer 2 returns only the sequence 2 row, starting at 21.
		assertEquals("2.1:21", detalle(Integer.valueOf(2)));
		// A sequence of "uno" is not a number and throws BbvaARQException.
		assertThrows(BbvaARQException.class, () -> detalle("uno"));
	}
}
