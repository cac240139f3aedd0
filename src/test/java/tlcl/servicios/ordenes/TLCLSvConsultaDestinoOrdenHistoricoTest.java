/*
 * Reads and deletes the destinations of a historical order in TTLBHDEO. destinos seeds CLI1 order
 * O1 with details 2 and 1 in origin header 0 and detail 3 in origin header 1, plus an O2 row and a
 * CLI2 row that no call may return. The reads take client, class, order, detail, origin header and
 * user, and a null detail selects by origin header. baja deletes one detail's destinations and
 * rejects a non-numeric detail with code GRE9900001.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosHistorico.destino;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfDestinoOrdenHistorico;

/**
 * The destinations of a historical order (TTLBHDEO): read by origin header or detail, and
 * deleted.
 */
class TLCLSvConsultaDestinoOrdenHistoricoTest extends PruebaBD {

	private void destinos() throws Exception {
		sql(destino("CLI1", "TIN", "O1", 0, 2), destino("CLI1", "TIN", "O1", 0, 1), destino("CLI1", "TIN", "O1", 1, 3),
				destino("CLI1", "TIN", "O2", 0, 1), destino("CLI2", "TIN", "O1", 0, 1));
	}

	private static Vector datos(Object... valores) {
		return new Vector(Arrays.asList(valores));
	}

	@Test
	void leeLosDestinosDeLaCabeceraDeOrigenEnOrden() throws Exception {
		destinos();

		// TINC orders are kept as TIN
		Vector filas = new TLCLSvConsultaDestinoOrdenHistorico(cs).execute(datos("CLI1", "TINC", "O1", null, 0, "usu1"));

		// Origin header 0 of O1 holds details 2 and 1, which come back sorted by detail id.
		assertEquals(2, filas.size());
		TLCLNeInfDestinoOrdenHistorico d1 = (TLCLNeInfDestinoOrdenHistorico) filas.elementAt(0);
		assertEquals(1, d1.idDetalle);
		assertEquals("Benef 1", d1.descDestino);
		assertEquals("CTA1", d1.cuentaDestino);
		assertEquals("Benef 2", ((TLCLNeInfDestinoOrdenHistorico) filas.elementAt(1)).descDestino);

		// A detail number with a null origin header finds detail 3, which sits in origin header 1.
		Vector tres = new TLCLSvConsultaDestinoOrdenHistorico(cs).execute(datos("CLI1", "TIN", "O1", "3", null, "usu1"));
		assertEquals("D3", ((TLCLNeInfDestinoOrdenHistorico) tres.elementAt(0)).codDestino);
		// The export read with class TINT also matches the TIN rows and returns one destination.
		assertEquals(1, new TLCLSvConsultaDestinoOrdenHistorico(cs).executeExportacion(datos("CLI1", "TINT", "O1", 1, "usu1")).size());
	}

	@Test
	void bajaBorraLosDestinosDelDetalleYUnCodigoNoNumericoFalla() throws Exception {
		destinos();

		Vector res = new TLCLSvConsultaDestinoOrdenHistorico(cs).baja(datos("CLI1", "TIN", "O1", "1", "usu1"));
		cs.commitBD();

		// The second element of the baja result is the number of deleted rows.
		assertEquals(1, res.elementAt(1));
		assertEquals(0L, valor("SELECT COUNT(*) FROM TTLBHDEO WHERE COD_CLIECASH = 'CLI1' AND COD_IDORDEN = 'O1' AND COD_DETALL = 1"));
		// Only detail 1 of CLI1 O1 is gone; the CLI2 row with the same order and detail stays,
		// leaving 4 rows.
		assertEquals(4L, valor("SELECT COUNT(*) FROM TTLBHDEO"));

		BbvaARQException e = assertThrows(BbvaARQException.class,
				() -> new TLCLSvConsultaDestinoOrdenHistorico(cs).baja(datos("CLI1", "TIN", "O1", "uno", "usu1")));
		assertEquals("GRE9900001", e.getCodeError());
	}
}
