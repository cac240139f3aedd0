/*
 * Checks two services that locate an order header by file name. The file name is matched after
 * trimming, and the route service returns the matching TLCLNeInfCabeceraOrden objects with the
 * path and order id. The name service returns a one-element Vector. When a header exists, the name
 * is prefixed with the origin account from index 14. When none matches, the input name comes back
 * unchanged.
 */
package tlcl.servicios.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;

/**
 * Finding an order header by its file name: ConsultaRutaFichero answers the headers (callers read
 * the path), ConsultaNomFicheroIdOrden a file name prefixed with the source account from
 * character 14 on.
 */
class TLCLSvConsultaRutaFicheroTest extends PruebaBD {

	private static Vector v(Object... valores) {
		return new Vector(Arrays.asList(valores));
	}

	/**
	 * Writes to the unqualified TTLBHCAB, with the client and class fixed at CLI1 and TRA.
	 */
	private static String cabecera(String id, String fichero, String ruta) {
		return "INSERT INTO TTLBHCAB (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, DES_NOMFICH, DES_PATH) VALUES ('CLI1', 'TRA', '"
				+ id + "', '" + fichero + "', '" + ruta + "')";
	}

	private static String cabeceraOrigen(String id, String cuenta) {
		return "INSERT INTO TTLBHCOR (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_CDNITR, COD_SUFPRESE, DES_CUENORIG)"
				+ " VALUES ('CLI1', 'TRA', '" + id + "', 'P1', '001', '" + cuenta + "')";
	}

	@Test
	void encuentranLaCabeceraDelFicheroYComponenElNombrePorCuenta() throws Exception {
		// The two accounts differ only after index 14, in 01234567 and 09999999, so the prefix
		// shows which header was used.
		sql(cabecera("1", "nomina.txt", "/datos/cli1/1"), cabecera("2", "pagos.txt", "/datos/cli1/2"),
				cabeceraOrigen("1", "ES00111122223301234567"), cabeceraOrigen("2", "ES00111122223309999999"));

		TLCLSvConsultaRutaFichero ruta = new TLCLSvConsultaRutaFichero();
		ruta.setControlServicio(cs);
		// The padded " pagos.txt " still finds order 2's header, so the input file name is trimmed
		// before matching.
		Vector cabeceras = ruta.execute(v("CLI1", "TRA", "", " pagos.txt ", "usu1"));
		assertEquals(1, cabeceras.size());
		assertEquals("/datos/cli1/2", ((TLCLNeInfCabeceraOrden) cabeceras.elementAt(0)).ruta);
		assertEquals("2", ((TLCLNeInfCabeceraOrden) cabeceras.elementAt(0)).idOrden);

		TLCLSvConsultaNomFicheroIdOrden nombre = new TLCLSvConsultaNomFicheroIdOrden();
		nombre.setControlServicio(cs);
		// "ES00111122223301234567" from index 14 is "01234567", which is prefixed to nomina.txt.
		assertEquals(v("01234567nomina.txt"), nombre.execute(v("CLI1", "TRA", "", "nomina.txt", "usu1")));
	}

	@Test
	void sinCabeceraDevuelveElMismoNombreYUnaCuentaCortaEsUnError() throws Exception {
		sql(cabecera("1", "corta.txt", "/datos"), cabeceraOrigen("1", "ES001111"));
		TLCLSvConsultaNomFicheroIdOrden nombre = new TLCLSvConsultaNomFicheroIdOrden();
		nombre.setControlServicio(cs);

		// With no header, the untrimmed input, leading space included, comes back as is.
		assertEquals(v(" otro.txt"), nombre.execute(v("CLI1", "TRA", "", " otro.txt", "usu1")));
		// The account "ES001111" has only 8 characters, too short to take characters from index
		// 14. The call fails with BbvaARQException.
		assertThrows(BbvaARQException.class, () -> nombre.execute(v("CLI1", "TRA", "", "corta.txt", "usu1")));
	}
}
