/*
 * Checks the RUT account lookup in TLCL.TTLCLRDS. The request gives a RUT and an account, and the
 * answer lists that RUT's service-detail and account rows. An account padded with spaces still
 * matches, a null account lists every row of the RUT, and no match returns null.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static tlcl.servicios.ordenes.DatosOrigen.v;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfRutDetalleServicioOrden;

class TLCLSvConsultaRutCtaTest extends PruebaBD {

	@BeforeEach
	void cuentasDeRut() throws Exception {
		sql("INSERT INTO TLCL.TTLCLRDS (COD_RUT, COD_DETSEROR, DES_CUENORIG) VALUES ('76123456-7', 'S1', 'CTA1'),"
				+ " ('76123456-7', 'S2', 'CTA2'), ('99999999-9', 'S1', 'CTA1')");
	}

	/**
	 * The service is created bare and must get its control before execute.
	 */
	private Vector consulta(String rut, String cuenta) throws Exception {
		TLCLSvConsultaRutCta sv = new TLCLSvConsultaRutCta();
		sv.setControlServicio(cs);
		return sv.execute(v(rut, cuenta));
	}

	@Test
	void devuelveLaCuentaDelRut() throws Exception {
		Vector res = consulta("76123456-7", " CTA2 ");

		assertEquals(1, res.size());
		TLCLNeInfRutDetalleServicioOrden f = (TLCLNeInfRutDetalleServicioOrden) res.elementAt(0);
		assertEquals("S2", f.codDetseror);
		assertEquals("CTA2", f.desCuenOrig);
	}

	@Test
	void sinCuentaListaTodasYUnaCuentaAjenaNoSeEncuentra() throws Exception {
		// RUT 99999999-9 holds only CTA1, so asking for CTA2 finds nothing, even though the other
		// RUT has that account.
		assertEquals(2, consulta("76123456-7", null).size());
		assertNull(consulta("99999999-9", "CTA2"));
	}
}
