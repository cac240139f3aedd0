/*
 * Tests the office service on TTLCLOBS. listar takes a conditions vector (bank, activity) in slot
 * 2. A null activity drops the activity filter, and an empty vector drops both filters; every case
 * orders by DES_OFICPLAZ. detalle takes either (bank, code) or (bank, activity, code) and returns
 * null when nothing matches.
 */
package tlcl.servicios.online;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.online.TLCLNeInfOnLineTTLCLOBS;

class TLCLSvOnLineTTLCLOBSTest extends PruebaBD {

	/**
	 * Rebuilt before each test by filas.
	 */
	private TLCLSvOnLineTTLCLOBS sv;

	private static Vector v(Object... o) {
		return new Vector(Arrays.asList(o));
	}

	private static String oficinas(Vector filas) {
		StringBuffer sb = new StringBuffer();
		for (Object o : filas) {
			TLCLNeInfOnLineTTLCLOBS p = (TLCLNeInfOnLineTTLCLOBS) o;
			sb.append(p.iCodOficPlaz).append('=').append(p.sDesOficPlaz).append(' ');
		}
		return sb.toString().trim();
	}

	@BeforeEach
	void filas() throws Exception {
		String c = "INSERT INTO TTLCLOBS (COD_OFICPLAZ, DES_OFICPLAZ, COD_BANCOGBL, XTI_ACTIVIDA) VALUES ";
		// Code 300 appears under bank 1 with activity B and under bank 2, so the results show
		// whether each filter applies.
		sql(c + "(100, 'Valencia', 1, 'A')", c + "(200, 'Caracas', 1, 'A')", c + "(300, 'Merida', 1, 'B')",
				c + "(300, 'Bogota', 2, 'A')");
		sv = new TLCLSvOnLineTTLCLOBS(cs);
	}

	@Test
	void oficinasDelBancoConLaActividadPorNombre() throws Exception {
		// Activity A of bank 1 leaves out Merida (activity B) and Bogota (bank 2).
		assertEquals("200=Caracas 100=Valencia", oficinas(sv.listar(v("cli1", "SUA", v("1", "A"), "usu1"))));
		assertEquals("200=Caracas 300=Merida 100=Valencia", oficinas(sv.listar(v("cli1", "SUA", v("1", null), "usu1"))));
		// Empty conditions list every office of every bank, by name.
		assertEquals("300=Bogota 200=Caracas 300=Merida 100=Valencia", oficinas(sv.listar(v("cli1", "SUA", v(), "usu1"))));
	}

	@Test
	void detalleDeUnaOficinaConOSinActividad() throws Exception {
		assertEquals("300=Merida", oficinas(sv.detalle(v("cli1", "SUA", v("1", "300"), "usu1"))));
		// With three conditions, the activity sits in the middle. B matches Merida.
		assertEquals("300=Merida", oficinas(sv.detalle(v("cli1", "SUA", v("1", "B", "300"), "usu1"))));
		// Activity A does not match, so detalle returns null, not an empty Vector.
		assertNull(sv.detalle(v("cli1", "SUA", v("1", "A", "300"), "usu1")));
		// the same office code in another bank
		assertEquals("300=Bogota", oficinas(sv.detalle(v("cli1", "SUA", v("2", "300"), "usu1"))));
	}
}
