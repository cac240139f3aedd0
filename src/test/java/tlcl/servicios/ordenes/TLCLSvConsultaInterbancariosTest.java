/*
 * Seeds rows for two references and two order ids across the destination, header and origin-header
 * tables. It then runs the three interbank services with the same reference, order id and class,
 * and checks that each returns only the rows matching all three keys. Each service is created bare
 * and needs setControlServicio before execute. Only the header service puts an error-model object
 * ahead of its rows; the other two return data rows alone.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tlcl.servicios.ordenes.FilasCabecera.cabecera;
import static tlcl.servicios.ordenes.FilasCabecera.cabeceraOrigen;

import java.util.Set;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.gestionaccesodatos.TLCLErrorModelo;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrigen;
import tlcl.modelo.inf.or.TLCLNeInfDestinoOrden;

/**
 * The interbank lookup by reference (the client code), order id and class, in its three forms:
 * destinations (TTLBHDEO), headers (TTLBHCAB) and origin headers (TTLBHCOR).
 */
class TLCLSvConsultaInterbancariosTest extends PruebaBD {

	/**
	 * Builds one TTLBHDEO insert fixed to class TIN and origin header 0. The values are
	 * concatenated without escaping, so a name must not contain a quote.
	 */
	private static String destino(String cli, String id, int detall, String nombre) {
		return "INSERT INTO TTLBHDEO (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL, COD_CABECORI, DES_DESTINO)"
				+ " VALUES ('" + cli + "', 'TIN', '" + id + "', " + detall + ", 0, '" + nombre + "')";
	}

	@Test
	void buscanLasFilasDeLaOrdenEnCadaTabla() throws Exception {
		// In every table only REF1 with order 1 should match, while order 2 and REF2 rows are
		// decoys. That leaves two destinations, one header and two origin headers.
		sql(destino("REF1", "1", 1, "Banco Uno"), destino("REF1", "1", 2, "Banco Dos"), destino("REF1", "2", 1, "Otro"),
				destino("REF2", "1", 1, "Ajeno"), cabecera("REF1", "TIN", "1", "004", "a.txt"),
				cabecera("REF2", "TIN", "1", "004", "b.txt"), cabeceraOrigen("REF1", "TIN", "1", 0, "O1", "C1"),
				cabeceraOrigen("REF1", "TIN", "1", 1, "O2", "C2"), cabeceraOrigen("REF1", "TIN", "2", 0, "O3", "C3"));

		TLCLSvConsultaInterbancarios destinos = new TLCLSvConsultaInterbancarios();
		destinos.setControlServicio(cs);
		Vector filas = destinos.execute("REF1", "1", "TIN");
		assertEquals(2, filas.size());
		// Compared as sets because the order of the two destinations is not asserted.
		assertEquals(Set.of("Banco Uno", "Banco Dos"), Set.of(((TLCLNeInfDestinoOrden) filas.elementAt(0)).descDestino,
				((TLCLNeInfDestinoOrden) filas.elementAt(1)).descDestino));

		TLCLSvConsultaInterbancariosComun cabeceras = new TLCLSvConsultaInterbancariosComun();
		cabeceras.setControlServicio(cs);
		filas = cabeceras.execute("REF1", "1", "TIN");
		assertEquals(2, filas.size());
		// Slot 0 must be exactly the error-model class, so the single REF1 header for order 1 sits
		// at slot 1: 1 + 1 = 2.
		assertEquals(TLCLErrorModelo.class, filas.elementAt(0).getClass());
		assertEquals("a.txt", ((TLCLNeInfCabeceraOrden) filas.elementAt(1)).nombreFichero);

		TLCLSvConsultaInterbancariosEnvioDirecto origenes = new TLCLSvConsultaInterbancariosEnvioDirecto();
		origenes.setControlServicio(cs);
		filas = origenes.execute("REF1", "1", "TIN");
		assertEquals(2, filas.size());
		// Origin headers 0 and 1 of order 1 both match, and the one of order 2, with account C3,
		// is excluded.
		assertEquals(Set.of("C1", "C2"), Set.of(((TLCLNeInfCabeceraOrigen) filas.elementAt(0)).codigoCuentaOrigen,
				((TLCLNeInfCabeceraOrigen) filas.elementAt(1)).codigoCuentaOrigen));
	}
}
