/*
 * Seeds the catalogue and the RUT-to-service map, then checks two services. TLCLSvConsultaServicio
 * takes client, class, company RUT, service code and user. It returns the one service, or null
 * when the RUT lacks it or when the low code 100 is asked for under a class other than IUD; an
 * empty code raises an architecture exception. TLCLSvConsultaListaServicios lists a RUT's services
 * filtered by the types and subtype the class implies, one row per account. obtenerServicioPorRut
 * gives each service once.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfServicio;

/**
 * The services catalogue (TTLCLDSO) by company RUT (TTLCLRDS): the description of one service and
 * the list of a company's services for an order class, one job under two names.
 */
class TLCLSvConsultaServicioTest extends PruebaBD {

	/**
	 * 801 and 802 are type B with subtype R, 803 is B with T, 804 is A with R, and 100 is B with
	 * R. RUT1 maps all five, with 801 twice through accounts C1 and C2, and RUT2 maps only 802.
	 */
	private void catalogo() throws Exception {
		sql("INSERT INTO TTLCLDSO (COD_DETSEROR, DES_DETSEROR, DES_DETSERCO, XTI_DETSEROR, XTI_DETSERAB) VALUES ('801', 'Nominas', 'NOM', 'B', 'R')",
				"INSERT INTO TTLCLDSO (COD_DETSEROR, DES_DETSEROR, DES_DETSERCO, XTI_DETSEROR, XTI_DETSERAB) VALUES ('802', 'Anticipos', 'ANT', 'B', 'R')",
				"INSERT INTO TTLCLDSO (COD_DETSEROR, DES_DETSEROR, DES_DETSERCO, XTI_DETSEROR, XTI_DETSERAB) VALUES ('803', 'Transferencias', 'TRA', 'B', 'T')",
				"INSERT INTO TTLCLDSO (COD_DETSEROR, DES_DETSEROR, DES_DETSERCO, XTI_DETSEROR, XTI_DETSERAB) VALUES ('804', 'Altas', 'ALT', 'A', 'R')",
				"INSERT INTO TTLCLDSO (COD_DETSEROR, DES_DETSEROR, DES_DETSERCO, XTI_DETSEROR, XTI_DETSERAB) VALUES ('100', 'Antiguo', 'ANT', 'B', 'R')",
				"INSERT INTO TTLCLRDS (COD_RUT, COD_DETSEROR, DES_CUENORIG) VALUES ('RUT1', '801', 'C1')",
				"INSERT INTO TTLCLRDS (COD_RUT, COD_DETSEROR, DES_CUENORIG) VALUES ('RUT1', '801', 'C2')",
				"INSERT INTO TTLCLRDS (COD_RUT, COD_DETSEROR, DES_CUENORIG) VALUES ('RUT1', '802', 'C1')",
				"INSERT INTO TTLCLRDS (COD_RUT, COD_DETSEROR, DES_CUENORIG) VALUES ('RUT1', '803', 'C1')",
				"INSERT INTO TTLCLRDS (COD_RUT, COD_DETSEROR, DES_CUENORIG) VALUES ('RUT1', '804', 'C1')",
				"INSERT INTO TTLCLRDS (COD_RUT, COD_DETSEROR, DES_CUENORIG) VALUES ('RUT1', '100', 'C1')",
				"INSERT INTO TTLCLRDS (COD_RUT, COD_DETSEROR, DES_CUENORIG) VALUES ('RUT2', '802', 'C1')");
	}

	/**
	 * Builds a new service for each call, with the class, company RUT and service code at slots 1
	 * to 3.
	 */
	private Vector consulta(String clase, String empresa, String servicio) throws Exception {
		return new TLCLSvConsultaServicio(cs).execute(new Vector(Arrays.asList("CLI1", clase, empresa, servicio, "usu1")));
	}

	@Test
	void daLaDescripcionDelServicioDeLaEmpresa() throws Exception {
		catalogo();

		// RUT1 maps 802, so its detailed and short descriptions come back as the only row.
		Vector filas = consulta("NOM", "RUT1", "802");

		assertEquals(1, filas.size());
		TLCLNeInfServicio s = (TLCLNeInfServicio) filas.elementAt(0);
		assertEquals("802", s.codigoServicio);
		assertEquals("Anticipos", s.descripcionDetalladaServicio);
		assertEquals("ANT", s.descripcionBreveServicio);
	}

	@Test
	void soloIudVeLosCodigosHasta800YSinCodigoFalla() throws Exception {
		catalogo();

		// Code 100 is mapped to RUT1 but hidden under NOM and visible under IUD. RUT2 has no 801,
		// which gives null.
		assertNull(consulta("NOM", "RUT1", "100"));
		assertEquals("Antiguo", ((TLCLNeInfServicio) consulta("IUD", "RUT1", "100").elementAt(0)).descripcionDetalladaServicio);
		assertNull(consulta("NOM", "RUT2", "801"));
		assertThrows(BbvaARQException.class, () -> consulta("NOM", "RUT1", ""));
	}

	@Test
	void listaLosServiciosDeLaEmpresaPorTipoYSubtipoDeLaClase() throws Exception {
		catalogo();
		TLCLSvConsultaListaServicios servicio = new TLCLSvConsultaListaServicios(cs);

		// NOM: type B, subtype R, codes above 800, by description; one row per account of the RUT
		Vector lista = servicio.obtenerListaServicios("NOM", "RUT1", "usu1");
		// Anticipos sorts before Nominas, so 802 leads. 803 drops on its subtype T and 804 on its
		// type A.
		assertEquals(Arrays.asList("802", "801", "801"), codigos(lista));

		// by RUT each service comes once
		assertEquals(Arrays.asList("802", "801"), codigos(servicio.obtenerServicioPorRut("NOM", "RUT1", "usu1")));

		// REC: types A or O, no subtype
		assertEquals(Arrays.asList("804"), codigos(servicio.obtenerListaServicios("REC", "RUT1", "usu1")));

		// a class with neither types nor subtype lists every service of the RUT above 800
		assertEquals(Arrays.asList("804", "802", "801", "801", "803"), codigos(servicio.obtenerListaServicios("CPG", "RUT1", "usu1")));
		// The order follows description: Altas, Anticipos, Nominas, Transferencias. By RUT the
		// second 801, from account C2, is dropped, and 100 stays out of both lists.
		assertEquals(Arrays.asList("804", "802", "801", "803"), codigos(servicio.obtenerServicioPorRut("CPG", "RUT1", "usu1")));
	}

	/**
	 * Collects the service codes in result order, so the comparison checks both membership and
	 * sequence.
	 */
	private static java.util.List<String> codigos(Vector filas) {
		java.util.List<String> codigos = new java.util.ArrayList<String>();
		for (Object o : filas) {
			codigos.add(((TLCLNeInfServicio) o).codigoServicio);
		}
		return codigos;
	}
}
