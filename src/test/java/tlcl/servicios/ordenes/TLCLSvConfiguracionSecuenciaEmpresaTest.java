/*
 * Reads the sequence configuration of CLI1 from TTLCLCSE for class NOM, bank 182, adaptation 1 and
 * reference class NOM at bank 182. Before each test, four rows are seeded. secuencias turns each
 * returned detail into id:identifier:start, so one string shows both the selection and its order.
 * Passing -1 lists every matching sequence, a numeric string picks one, and an empty string fails.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosOrigen.v;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfDetalleConfiguracionSecuenciaEmpresa;

class TLCLSvConfiguracionSecuenciaEmpresaTest extends PruebaBD {

	@BeforeEach
	void secuencias() throws Exception {
		String cols = "INSERT INTO TLCL.TTLCLCSE (COD_CLIECASH, COD_CLASEORD, COD_BANCOGBL, COD_ADAPTACI, COD_CLAORREF,"
				+ " COD_BANGLREF, COD_IDSECUEN, DES_IDENCUAD, QNU_INISECUE, QNU_LONGSECU) VALUES ";
		// Ids 3 and 1 match every filter; the REC row differs in reference class and the last row
		// in bank, so neither may appear.
		sql(cols + "('CLI1', 'NOM', 182, 1, 'NOM', 182, 3, 'DET', 5, 20), ('CLI1', 'NOM', 182, 1, 'NOM', 182, 1, 'CAB', -1, -1),"
				+ " ('CLI1', 'NOM', 182, 1, 'REC', 182, 2, 'OTRA', 0, 0), ('CLI1', 'NOM', 15, 1, 'NOM', 182, 4, 'BANCO', 0, 0)");
	}

	/** The sequences read, as id:identifier:start. */
	private String secuencias(Object secuencia) throws Exception {
		TLCLSvConfiguracionSecuenciaEmpresa sv = new TLCLSvConfiguracionSecuenciaEmpresa();
		sv.setControlServicio(cs);
		Vector res = sv.execute(v("CLI1", "NOM", "182", Integer.valueOf(1), "NOM", 182, secuencia, "usu1"));
		StringBuilder sb = new StringBuilder();
		for (Object o : res) {
			TLCLNeInfDetalleConfiguracionSecuenciaEmpresa s = (TLCLNeInfDetalleConfiguracionSecuenciaEmpresa) o;
			sb.append(s.codIdSecuencia).append(':').append(s.desIdenCuad).append(':').append(s.qnuInicioSubSecuencia).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	void listaLasSecuenciasDeLaAdaptacionEnOrden() throws Exception {
		// With -1 there is no sequence filter, and ids 1 and 3 return in ascending order although
		// 3 was inserted first.
		assertEquals("1:CAB:-1 3:DET:5", secuencias(-1));
	}

	@Test
	void filtraPorSecuenciaYFallaConNumeroNoValido() throws Exception {
		assertEquals("3:DET:5", secuencias("3"));
		// An empty sequence string is not a number and ends in BbvaNGException.
		assertThrows(BbvaNGException.class, () -> secuencias(""));
	}
}
