/*
 * Checks TLCLSvEmisora on issuers (TTLCLEMS) and TLCLSvEmiSerCue on issuer-service-account rows
 * (TTLCLESC). Both take client, class, a filter object and user. The filter's class and company
 * select rows. Optional service, grouping or account fields narrow the result. Class NOC is
 * queried as NOM, and no match gives null.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfEmiSerCue;
import tlcl.modelo.inf.or.TLCLNeInfEmisora;

/**
 * Issuers (TTLCLEMS) and issuer-service-account rows (TTLCLESC): one job under two names, each
 * looked up by the filter object at position 2.
 */
class TLCLSvEmisoraTest extends PruebaBD {

	/**
	 * The filter object sits at index 2. Index 1 is always NOM here, so the NOC cases test the
	 * filter's own class field.
	 */
	private static Vector datos(Object filtro) {
		return new Vector(Arrays.asList("CLI1", "NOM", filtro, "usu1"));
	}

	@Test
	void listaLasEmisorasDeLaClaseYDeLaEmpresa() throws Exception {
		// Company 10 has two NOM rows (S1, S2). Company 11 NOM and company 10 REC are there to be
		// excluded.
		sql("INSERT INTO TTLCLEMS (COD_EMPEMISO, COD_CLASEORD, COD_SERVIARG, XTI_AGRUPACI, XTI_LONGDEST) VALUES (10, 'NOM', 'S1', 'A', 8)",
				"INSERT INTO TTLCLEMS (COD_EMPEMISO, COD_CLASEORD, COD_SERVIARG, XTI_AGRUPACI, XTI_LONGDEST) VALUES (10, 'NOM', 'S2', 'B', 9)",
				"INSERT INTO TTLCLEMS (COD_EMPEMISO, COD_CLASEORD, COD_SERVIARG) VALUES (11, 'NOM', 'S1')",
				"INSERT INTO TTLCLEMS (COD_EMPEMISO, COD_CLASEORD, COD_SERVIARG) VALUES (10, 'REC', 'S1')");
		TLCLNeInfEmisora filtro = new TLCLNeInfEmisora();
		filtro.codClaseOrd = "NOM";
		filtro.codEmpEmiso = 10;

		Vector filas = new TLCLSvEmisora(cs).execute(datos(filtro));

		assertEquals(2, filas.size());
		for (Object o : filas) {
			TLCLNeInfEmisora e = (TLCLNeInfEmisora) o;
			assertEquals(10, e.codEmpEmiso);
			assertEquals("NOM", e.codClaseOrd);
			// Each returned row keeps its own grouping and length, so S1 maps to A/8 and S2 to
			// B/9.
			assertEquals(e.codServiArg.equals("S1") ? "A" : "B", e.xtiAgrupaci);
			assertEquals(e.codServiArg.equals("S1") ? 8 : 9, e.xtiLongDest);
		}
	}

	@Test
	void laClaseNocSeConsultaComoNomYLosFiltrosOpcionalesAcotan() throws Exception {
		sql("INSERT INTO TTLCLEMS (COD_EMPEMISO, COD_CLASEORD, COD_SERVIARG, XTI_AGRUPACI) VALUES (10, 'NOM', 'S1', 'A')",
				"INSERT INTO TTLCLEMS (COD_EMPEMISO, COD_CLASEORD, COD_SERVIARG, XTI_AGRUPACI) VALUES (11, 'NOM', 'S2', 'B')");
		TLCLNeInfEmisora noc = new TLCLNeInfEmisora();
		noc.codClaseOrd = "NOC";
		// With class NOC and no company set, both NOM rows of companies 10 and 11 come back. An
		// unset company applies no company filter.
		assertEquals(2, new TLCLSvEmisora(cs).execute(datos(noc)).size());

		TLCLNeInfEmisora porServicio = new TLCLNeInfEmisora();
		porServicio.codClaseOrd = "NOM";
		// Filtering by service S2 alone leaves the company 11 row.
		porServicio.codServiArg = "S2";
		Vector filas = new TLCLSvEmisora(cs).execute(datos(porServicio));
		assertEquals(1, filas.size());
		assertEquals(11, ((TLCLNeInfEmisora) filas.elementAt(0)).codEmpEmiso);

		TLCLNeInfEmisora otraAgrupacion = new TLCLNeInfEmisora();
		otraAgrupacion.codClaseOrd = "NOM";
		// No row has grouping Z, so the service returns null.
		otraAgrupacion.xtiAgrupaci = "Z";
		assertNull(new TLCLSvEmisora(cs).execute(datos(otraAgrupacion)));
	}

	@Test
	void listaLasCuentasDeEmisoraYServicio() throws Exception {
		// Company 10 has accounts for S1 and S2. Company 12's row must be excluded when company 10
		// is asked for.
		sql("INSERT INTO TTLCLESC (COD_EMPEMISO, COD_CLASEORD, COD_SERVIARG, DES_NUMCUENC) VALUES (10, 'NOM', 'S1', 'CTA-1')",
				"INSERT INTO TTLCLESC (COD_EMPEMISO, COD_CLASEORD, COD_SERVIARG, DES_NUMCUENC) VALUES (10, 'NOM', 'S2', 'CTA-2')",
				"INSERT INTO TTLCLESC (COD_EMPEMISO, COD_CLASEORD, COD_SERVIARG, DES_NUMCUENC) VALUES (12, 'NOM', 'S1', 'CTA-3')");
		TLCLNeInfEmiSerCue filtro = new TLCLNeInfEmiSerCue();
		// Class NOC is mapped to NOM here as well, so company 10's two NOM accounts match.
		filtro.codClaseOrd = "NOC";
		filtro.codEmpEmiso = 10;

		Vector filas = new TLCLSvEmiSerCue(cs).execute(datos(filtro));

		assertEquals(2, filas.size());
		for (Object o : filas) {
			TLCLNeInfEmiSerCue e = (TLCLNeInfEmiSerCue) o;
			assertEquals(10, e.codEmpEmiso);
			assertEquals(e.codServiArg.equals("S1") ? "CTA-1" : "CTA-2", e.desNumCuenc);
		}

		TLCLNeInfEmiSerCue porCuenta = new TLCLNeInfEmiSerCue();
		porCuenta.codClaseOrd = "NOM";
		// An account number filter with no company finds the single company 12 row.
		porCuenta.desNumCuenc = "CTA-3";
		Vector una = new TLCLSvEmiSerCue(cs).execute(datos(porCuenta));
		assertEquals(1, una.size());
		assertEquals(12, ((TLCLNeInfEmiSerCue) una.elementAt(0)).codEmpEmiso);
	}
}
