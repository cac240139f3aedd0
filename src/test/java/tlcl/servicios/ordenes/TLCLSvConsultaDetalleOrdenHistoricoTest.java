/*
 * Reads and deletes the details of a historical order in TTLBHDOR. detalles seeds CLI1 order O1
 * with details 2 and 1 in origin header 0 and detail 3 in origin header 1, plus O2 and CLI2 rows.
 * A read with a null detail lists one origin header's details in detail order, and a detail number
 * alone finds that detail in any origin header. baja deletes one detail and leaves the table
 * unchanged when the detail code is not numeric.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosHistorico.detalle;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrdenHistorico;

/**
 * The details of a historical order (TTLBHDOR): read by origin header or detail, and deleted.
 */
class TLCLSvConsultaDetalleOrdenHistoricoTest extends PruebaBD {

	private void detalles() throws Exception {
		// Detail 2 is inserted before detail 1, so the read's ordering is checked; the fourth
		// string is the amount, 10 for detail 1.
		sql(detalle("CLI1", "NOM", "O1", 0, 2, "20", "00"), detalle("CLI1", "NOM", "O1", 0, 1, "10", "00"),
				detalle("CLI1", "NOM", "O1", 1, 3, "30", "00"), detalle("CLI1", "NOM", "O2", 0, 1, "99", "00"),
				detalle("CLI2", "NOM", "O1", 0, 1, "77", "00"));
	}

	private static Vector datos(Object... valores) {
		return new Vector(Arrays.asList(valores));
	}

	@Test
	void leeLosDetallesDeLaCabeceraDeOrigenEnOrden() throws Exception {
		detalles();

		Vector filas = new TLCLSvConsultaDetalleOrdenHistorico(cs).execute(datos("CLI1", "NOM", "O1", null, 0, "usu1"));

		assertEquals(2, filas.size());
		TLCLNeInfDetalleOrdenHistorico d1 = (TLCLNeInfDetalleOrdenHistorico) filas.elementAt(0);
		assertEquals(1, d1.idDetalle);
		// Detail 1's amount 10 comes from the seeded "10".
		assertEquals(10.0, d1.importe, 0.001);
		assertEquals("R1", d1.referenciaDetalle);
		assertEquals(2, ((TLCLNeInfDetalleOrdenHistorico) filas.elementAt(1)).idDetalle);

		// a detail of any origin header, and the export read of one origin header
		Vector tres = new TLCLSvConsultaDetalleOrdenHistorico(cs).execute(datos("CLI1", "NOM", "O1", "3", null, "usu1"));
		// Detail 3, amount 30, is found although it sits in origin header 1.
		assertEquals(30.0, ((TLCLNeInfDetalleOrdenHistorico) tres.elementAt(0)).importe, 0.001);
		// The export read of origin header 1 finds its single detail.
		assertEquals(1, new TLCLSvConsultaDetalleOrdenHistorico(cs).executeExportacion(datos("CLI1", "NOM", "O1", "1", "usu1")).size());
	}

	@Test
	void bajaBorraSoloElDetalleDeLaOrdenYUnCodigoNoNumericoNoBorraNada() throws Exception {
		detalles();

		Vector res = new TLCLSvConsultaDetalleOrdenHistorico(cs).baja(datos("CLI1", "NOM", "O1", "1", "usu1"));
		cs.commitBD();

		// baja answers OK, then the deleted count, 1.
		assertEquals("OK", res.elementAt(0));
		assertEquals(1, res.elementAt(1));
		// Five seeded rows minus detail 1 of CLI1 O1 leaves 4; the CLI2 O1 detail 1 survives.
		assertEquals(4L, valor("SELECT COUNT(*) FROM TTLBHDOR"));
		assertEquals(0L, valor("SELECT COUNT(*) FROM TTLBHDOR WHERE COD_CLIECASH = 'CLI1' AND COD_IDORDEN = 'O1' AND COD_DETALL = 1"));

		assertThrows(BbvaARQException.class,
				() -> new TLCLSvConsultaDetalleOrdenHistorico(cs).baja(datos("CLI1", "NOM", "O1", "X1", "usu1")));
		// The failed call deleted nothing: there are still 4 rows.
		assertEquals(4L, valor("SELECT COUNT(*) FROM TTLBHDOR"));
	}
}
