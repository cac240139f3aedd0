/*
 * Seeds TTLCLDCS field definitions for two banks and two classes, then reads them with
 * TLCLSvDefinicionCamposSecuencia for class NOM. The tests check ordering by sequence then field,
 * the optional sequence, field and type filters, and the exception raised for a bank that is not a
 * number.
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
import tlcl.modelo.inf.or.TLCLNeInfDefinicionCamposSecuencia;

class TLCLSvDefinicionCamposSecuenciaTest extends PruebaBD {

	@BeforeEach
	void campos() throws Exception {
		// Rows go in out of order, and two rows of another bank (15) or class (REC) are there to
		// be excluded.
		sql("INSERT INTO TLCL.TTLCLDCS (COD_CLASEORD, COD_BANCOGBL, COD_IDSECUEN, COD_IDCAMPO, DES_IDCAMPO, COD_TIPOCA) VALUES"
				+ " ('NOM', 182, 2, 1, 'Importe', 2), ('NOM', 182, 1, 2, 'Cuenta', 3), ('NOM', 182, 1, 1, 'Nombre', 1),"
				+ " ('NOM', 15, 1, 1, 'Otro banco', 1), ('REC', 182, 1, 1, 'Otra clase', 1)");
	}

	/** The field definitions read, as sequence.field:description. */
	private String campos(String banco, String secuencia, String campo, String tipos) throws Exception {
		TLCLSvDefinicionCamposSecuencia sv = new TLCLSvDefinicionCamposSecuencia();
		sv.setControlServicio(cs);
		// Input is client, class NOM, the bank as a string, sequence, field, a comma-separated
		// type list and user.
		Vector res = sv.execute(v("CLI1", "NOM", banco, secuencia, campo, tipos, "usu1"));
		StringBuilder sb = new StringBuilder();
		for (Object o : res) {
			TLCLNeInfDefinicionCamposSecuencia d = (TLCLNeInfDefinicionCamposSecuencia) o;
			sb.append(d.codIdSecuencia).append('.').append(d.codIdCampo).append(':').append(d.desIdCampo).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	void leeLosCamposDeLaClaseYBancoEnOrden() throws Exception {
		// An empty sequence, a null field and an empty type list filter nothing. Bank 182's three
		// NOM fields come back sorted as 1.1, 1.2, 2.1.
		assertEquals("1.1:Nombre 1.2:Cuenta 2.1:Importe", campos("182", "", null, ""));
	}

	@Test
	void filtrosDeSecuenciaCampoYTiposYBancoNoNumerico() throws Exception {
		// Sequence 1 and field 2 pick only Cuenta, and a null type list applies no type filter.
		assertEquals("1.2:Cuenta", campos("182", "1", "2", null));
		// Types "2, 3" keep Importe (type 2) and Cuenta (type 3) and drop Nombre (type 1). The
		// space after the comma is accepted.
		assertEquals("1.2:Cuenta 2.1:Importe", campos("182", "", "", "2, 3"));
		// "BBVA" cannot be read as a bank number, so the call fails with the exception instead of
		// returning rows.
		assertThrows(BbvaARQException.class, () -> campos("BBVA", "", "", ""));
	}
}
