/*
 * Tests adding a beneficiary (destination) to TTLBHDES. The service is built without arguments and
 * given the test's control service by setter. The request is client, class, a destination info
 * object and the user. The stored key upper-cases the destination code and fills presenter and
 * suffix with asterisks. An existing key is rejected with error type 03, and the stored row keeps
 * its data.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosOrigen.infDestino;
import static tlcl.servicios.ordenes.DatosOrigen.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfDestino;

class TLCLSvAltaDestinoTBTest extends PruebaBD {

	/**
	 * Setting the control service before execute gives the service the test's connection and
	 * transaction.
	 */
	private Vector alta(TLCLNeInfDestino inf) throws Exception {
		TLCLSvAltaDestinoTB sv = new TLCLSvAltaDestinoTB();
		sv.setControlServicio(cs);
		return sv.execute(v("CLI1", "NOM", inf, "usu1"));
	}

	@Test
	void insertaElBeneficiarioConSuCodigoEnMayusculas() throws Exception {
		TLCLNeInfDestino inf = infDestino("CLI1", "NOM", "O1", "ben-1", "Juana");
		inf.cuentaDestino = "ES001";
		inf.bancSB = 182;

		Vector res = alta(inf);
		cs.commitBD();

		assertEquals("OK", res.elementAt(0));
		// The lookup uses BEN-1 although ben-1 was sent, so a match proves the code was
		// upper-cased.
		String w = " FROM TLCL.TTLBHDES WHERE COD_CLIECASH = 'CLI1' AND COD_CLASEORD = 'NOM' AND COD_IDORIGEN = 'O1'"
				+ " AND COD_IDESTINO = 'BEN-1' AND COD_CDNITR = '*********' AND COD_SUFPRESE = '***'";
		assertEquals("Juana", valor("SELECT DES_DESTINO" + w));
		assertEquals("ES001", valor("SELECT DES_CUENDEST" + w));
		assertEquals(182, valor("SELECT COD_BANCSB" + w));
		assertEquals("usu1", valor("SELECT AUD_USUARIO" + w));
	}

	@Test
	void unBeneficiarioRepetidoFalla() throws Exception {
		sql(DatosOrigen.destino("CLI1", "NOM", "O1", "BEN-1", "Existente"));

		// Ben-1 upper-cases to the seeded BEN-1, so this insert collides with the existing key.
		BbvaARQException e = assertThrows(BbvaARQException.class, () -> alta(infDestino("CLI1", "NOM", "O1", "Ben-1", "Otra")));

		assertEquals("03", e.getTipoError());
		assertEquals("Existente", valor("SELECT DES_DESTINO FROM TLCL.TTLBHDES WHERE COD_IDESTINO = 'BEN-1'"));
	}
}
