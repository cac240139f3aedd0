/*
 * Reads and deletes the concepts of one historical order detail. The concepto and subdetalle
 * methods build INSERTs for TTLBHCOD and TTLCLDPP, and datos supplies CLI1, the class, order O1,
 * the detail and the user. For PAP the read returns the detail's concepts sorted by concept id,
 * then its sub-details. For another class it returns the concepts only. baja deletes one detail's
 * concepts and reports how many it removed.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfConceptoDetalleHistorico;
import tlcl.modelo.inf.or.TLCLNeInfSubDetalleHistorico;

/**
 * The concepts of a historical detail (TTLBHCOD), followed for PAP orders by its sub-details
 * (TTLCLDPP); and their deletion.
 */
class TLCLSvConsultaConceptoOrdenHistoricoTest extends PruebaBD {

	/**
	 * The amount is the concept times 100 plus .25, so concept 1 gives 100.25 and concept 2 gives
	 * 200.25, which ties each amount to its concept.
	 */
	private static String concepto(String clase, String id, int cabecori, int detalle, int concepto, String texto) {
		return "INSERT INTO TTLBHCOD (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL, COD_IDCONCEP, COD_CABECORI, DES_CONCCASH,"
				+ " IMP_CONCEPTO) VALUES ('CLI1', '" + clase + "', '" + id + "', " + detalle + ", " + concepto + ", " + cabecori
				+ ", '" + texto + "', " + (concepto * 100) + ".25)";
	}

	/**
	 * Every sub-detail is for PAP order O1, origin header 0, with amount 12.5; only the detail,
	 * concept and document vary.
	 */
	private static String subdetalle(int detalle, int concepto, String documento) {
		return "INSERT INTO TTLCLDPP (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_CABECORI, COD_DETALL, COD_IDCONCEP, COD_NUMDOCU,"
				+ " IMP_CONCEP) VALUES ('CLI1', 'PAP', 'O1', 0, " + detalle + ", " + concepto + ", '" + documento + "', 12.5)";
	}

	private static Vector datos(String clase, String detalle) {
		return new Vector(Arrays.asList("CLI1", clase, "O1", detalle, "usu1"));
	}

	@Test
	void leeLosConceptosDelDetalleYParaPapSusSubdetalles() throws Exception {
		// Concept 2 and DOC-B are inserted first to check ordering. The detail 2 row and the
		// origin header 1 concept must not be read.
		sql(concepto("PAP", "O1", 0, 1, 2, "Factura 2"), concepto("PAP", "O1", 0, 1, 1, "Factura 1"),
				concepto("PAP", "O1", 0, 2, 1, "Otro detalle"), concepto("PAP", "O1", 1, 1, 3, "Otra cabecera"),
				subdetalle(1, 2, "DOC-B"), subdetalle(1, 1, "DOC-A"), subdetalle(2, 1, "DOC-C"));

		Vector filas = new TLCLSvConsultaConceptoOrdenHistorico(cs).execute(datos("PAP", "1"));

		// The two concepts of detail 1 plus its two sub-details; detail 2, the origin header 1
		// concept and the detail 2 sub-detail are left out.
		assertEquals(4, filas.size());
		TLCLNeInfConceptoDetalleHistorico c1 = (TLCLNeInfConceptoDetalleHistorico) filas.elementAt(0);
		assertEquals(1, c1.idConcepto);
		assertEquals("Factura 1", c1.descConcepto);
		assertEquals(100.25, c1.importeConcepto);
		assertEquals("Factura 2", ((TLCLNeInfConceptoDetalleHistorico) filas.elementAt(1)).descConcepto);
		assertEquals(200.25, ((TLCLNeInfConceptoDetalleHistorico) filas.elementAt(1)).importeConcepto);
		// The sub-details follow the concepts, DOC-A before DOC-B although DOC-A was inserted
		// later.
		assertEquals("DOC-A", ((TLCLNeInfSubDetalleHistorico) filas.elementAt(2)).codNumDoc);
		assertEquals("DOC-B", ((TLCLNeInfSubDetalleHistorico) filas.elementAt(3)).codNumDoc);
	}

	@Test
	void otrasClasesNoLeenSubdetallesYBajaBorraLosConceptosDelDetalle() throws Exception {
		// The TTLCLDPP row for NOM detail 1 is seeded so the read can be shown to ignore
		// sub-details for this class.
		sql(concepto("NOM", "O1", 0, 1, 1, "Sueldo"), concepto("NOM", "O1", 0, 1, 2, "Extra"), concepto("NOM", "O1", 0, 2, 1, "Otro"),
				"INSERT INTO TTLCLDPP (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_CABECORI, COD_DETALL, COD_IDCONCEP)"
						+ " VALUES ('CLI1', 'NOM', 'O1', 0, 1, 1)");

		// Only the two concepts come back, without the NOM sub-detail row.
		assertEquals(2, new TLCLSvConsultaConceptoOrdenHistorico(cs).execute(datos("NOM", "1")).size());
		// A detail with no concepts gives an empty result, not null.
		assertTrue(new TLCLSvConsultaConceptoOrdenHistorico(cs).execute(datos("NOM", "9")).isEmpty());

		Vector res = new TLCLSvConsultaConceptoOrdenHistorico(cs).baja(datos("NOM", "1"));
		cs.commitBD();
		// The second element of the baja result is the number of deleted rows, 2.
		assertEquals(2, res.elementAt(1));
		assertEquals(1L, valor("SELECT COUNT(*) FROM TTLBHCOD"));
		// Only the detail 2 concept is left.
		assertEquals("Otro", valor("SELECT DES_CONCCASH FROM TTLBHCOD"));
	}
}
