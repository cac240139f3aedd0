/*
 * Writes TTLCLSRV rows through servicios and calls three entry points of TLCLSvListaServicios with
 * positional Vectors. execute takes client, class, user, company and issuer and returns
 * TLCLNeInfListadoServicios. executeDivisa also takes a service code. executeServicio takes no
 * issuer and returns one TLCLNeInfServicios per issuer.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfListadoServicios;
import tlcl.modelo.inf.or.TLCLNeInfServicios;

/**
 * A company's collection services (TTLCLSRV), for one issuer or all of them.
 */
class TLCLSvListaServiciosTest extends PruebaBD {

	/**
	 * CLI1/E1 has EM1 with S1 (ARS) and S2 (USD), and EM2 with S3 (ARS). E2's S4 and CLI2's S5
	 * serve to be left out.
	 */
	private void servicios() throws Exception {
		sql("INSERT INTO TTLCLSRV (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, COD_EMISRA, COD_SERVCIO, DES_DIVSA) VALUES ('CLI1', 'COB', 'E1', 'EM1', 'S1', 'ARS')",
				"INSERT INTO TTLCLSRV (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, COD_EMISRA, COD_SERVCIO, DES_DIVSA) VALUES ('CLI1', 'COB', 'E1', 'EM1', 'S2', 'USD')",
				"INSERT INTO TTLCLSRV (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, COD_EMISRA, COD_SERVCIO, DES_DIVSA) VALUES ('CLI1', 'COB', 'E1', 'EM2', 'S3', 'ARS')",
				"INSERT INTO TTLCLSRV (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, COD_EMISRA, COD_SERVCIO, DES_DIVSA) VALUES ('CLI1', 'COB', 'E2', 'EM1', 'S4', 'ARS')",
				"INSERT INTO TTLCLSRV (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, COD_EMISRA, COD_SERVCIO, DES_DIVSA) VALUES ('CLI2', 'COB', 'E1', 'EM1', 'S5', 'ARS')");
	}

	/**
	 * Varargs let each call pass its own number of inputs.
	 */
	private static Vector datos(Object... valores) {
		return new Vector(Arrays.asList(valores));
	}

	@Test
	void listaLosServiciosDeLaEmisoraDeLaEmpresa() throws Exception {
		servicios();

		Vector filas = new TLCLSvListaServicios(cs).execute(datos("CLI1", "COB", "usu1", "E1", "EM1"));

		// EM1 of E1 has S1 and S2; S4 belongs to E2.
		assertEquals(2, filas.size());
		for (Object o : filas) {
			TLCLNeInfListadoServicios s = (TLCLNeInfListadoServicios) o;
			assertEquals("E1", s.cuit);
			assertEquals("EM1", s.emisora);
			assertEquals(s.codServicio.equals("S1") ? "ARS" : "USD", s.desDivisa);
		}
	}

	@Test
	void sinEmisoraListaTodasYLasVariantesFiltranServicioODistinguenEmisoras() throws Exception {
		servicios();

		// A null issuer lists all three services of E1.
		assertEquals(3, new TLCLSvListaServicios(cs).execute(datos("CLI1", "COB", "usu1", "E1", null)).size());

		// An empty issuer with service S3 narrows the result to EM2's single row.
		Vector unServicio = new TLCLSvListaServicios(cs).executeDivisa(datos("CLI1", "COB", "usu1", "E1", "", "S3"));
		assertEquals(1, unServicio.size());
		assertEquals("EM2", ((TLCLNeInfListadoServicios) unServicio.elementAt(0)).emisora);

		// E1 has two distinct issuers; their order is not asserted, so they are sorted before
		// comparing.
		Vector emisoras = new TLCLSvListaServicios(cs).executeServicio(datos("CLI1", "COB", "usu1", "E1"));
		assertEquals(2, emisoras.size());
		assertEquals(Arrays.asList("EM1", "EM2"), Arrays.asList(((TLCLNeInfServicios) emisoras.elementAt(0)).emisora,
				((TLCLNeInfServicios) emisoras.elementAt(1)).emisora).stream().sorted().toList());

		// Company E9 has no services, so null is expected.
		assertNull(new TLCLSvListaServicios(cs).execute(datos("CLI1", "COB", "usu1", "E9", null)));
	}
}
