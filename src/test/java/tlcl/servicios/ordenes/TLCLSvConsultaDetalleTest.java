/*
 * Checks the detail query service. Given a TLCLNeInfPresentacion holding the displayed rows and
 * the selected index, it returns the selected row's detail, its destination and a vector of
 * concepts, and consultaExportacion returns the same three parts for every row. pap seeds a PAP
 * order with two details, one concept and two sub-details of detail 1. For PAP, a bank code placed
 * after the rows decides how the concept vector is built, and the export's "Si" or "No" decides
 * whether sub-details are included.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static tlcl.servicios.ordenes.DatosOrden.CLI;
import static tlcl.servicios.ordenes.DatosOrden.concepto;
import static tlcl.servicios.ordenes.DatosOrden.detalle;
import static tlcl.servicios.ordenes.DatosOrden.fila;
import static tlcl.servicios.ordenes.DatosOrden.subDetalle;
import static tlcl.servicios.ordenes.DatosOrden.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfConceptoDetalle;
import tlcl.modelo.inf.or.TLCLNeInfDestinoOrden;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;
import tlcl.modelo.inf.or.TLCLNeInfSubDetalle;

/**
 * Reading the detail, destination and concepts of the selected row, or of every row for export;
 * PAP orders bring their sub-details as the bank requires.
 */
class TLCLSvConsultaDetalleTest extends PruebaBD {

	private TLCLSvConsultaDetalle servicio() {
		TLCLSvConsultaDetalle sv = new TLCLSvConsultaDetalle();
		sv.setControlServicio(cs);
		return sv;
	}

	/**
	 * vSeleccion holds the index into vContenido of the chosen row; an empty selection returns
	 * nothing.
	 */
	private static TLCLNeInfPresentacion pres(Vector contenido, Vector seleccion) {
		TLCLNeInfPresentacion pres = new TLCLNeInfPresentacion();
		pres.vContenido = contenido;
		pres.vSeleccion = seleccion;
		return pres;
	}

	private void pap() throws Exception {
		sql(detalle(CLI, "PAP", "000001", 1, 10, "B1"));
		sql(detalle(CLI, "PAP", "000001", 2, 20, "B2"));
		sql(concepto(CLI, "PAP", "000001", 1, 0, "C1"));
		// The sub-detail for concept 1 (amount 6) is inserted before the one for concept 0, so
		// their ordering is checked.
		sql(subDetalle(CLI, "000001", 1, 1, 6), subDetalle(CLI, "000001", 1, 0, 4));
	}

	@Test
	void leeDetalleDestinoYConceptosDeLaFilaSeleccionada() throws Exception {
		sql(detalle(CLI, "TRA", "000001", 1, 10, "B1"));
		sql(detalle(CLI, "TRA", "000001", 2, 20, "B2"));
		// Detail 2 gets two concepts and detail 1 one, so the count shows which detail was read.
		sql(concepto(CLI, "TRA", "000001", 1, 0, "C1"), concepto(CLI, "TRA", "000001", 2, 0, "C2"),
				concepto(CLI, "TRA", "000001", 2, 1, "C2"));

		// Selection index 1 picks the second row, detail 2.
		Vector res = servicio().execute(
				v(CLI, "TRA", pres(v(fila("TRA", "000001", 1, 10), fila("TRA", "000001", 2, 20)), v(1)), "usu1"));

		// Three parts: the detail, its destination and the concept vector.
		assertEquals(3, res.size());
		TLCLNeInfDetalleOrden det = (TLCLNeInfDetalleOrden) res.elementAt(0);
		assertEquals(2, det.idDetalle);
		assertEquals(20.0, det.importe);
		assertEquals("B2", ((TLCLNeInfDestinoOrden) res.elementAt(1)).descDestino);
		Vector conceptos = (Vector) res.elementAt(2);
		// Detail 2 has two concepts, both C2; detail 1's C1 is not included.
		assertEquals(2, conceptos.size());
		for (Object c : conceptos) {
			assertEquals("C2", ((TLCLNeInfConceptoDetalle) c).descConcepto);
		}
	}

	@Test
	void papSegunElBancoYExportacionDeTodasLasFilas() throws Exception {
		pap();
		Vector filas = v(fila("PAP", "000001", 1, 10), fila("PAP", "000001", 2, 20));

		// bank 117: the sub-details only, in concept order
		filas.add("117");
		Vector conceptos = (Vector) servicio().execute(v(CLI, "PAP", pres(filas, v(0)), "usu1")).elementAt(2);
		assertEquals(2, conceptos.size());
		// For bank 117 the vector holds only sub-details: concept 0 first, although it was
		// inserted second, then concept 1 with amount 6.
		assertEquals(0, ((TLCLNeInfSubDetalle) conceptos.elementAt(0)).idConcep);
		assertEquals(6.0, ((TLCLNeInfSubDetalle) conceptos.elementAt(1)).impConcep);

		// bank 81: the concepts, then the sub-details as one more element
		filas.set(2, "81");
		conceptos = (Vector) servicio().execute(v(CLI, "PAP", pres(filas, v(0)), "usu1")).elementAt(2);
		assertEquals(2, conceptos.size());
		assertEquals("C1", ((TLCLNeInfConceptoDetalle) conceptos.elementAt(0)).descConcepto);
		// For bank 81 the vector is the one concept C1 plus a nested vector holding both
		// sub-details, so its size is 2.
		assertEquals(2, ((Vector) conceptos.elementAt(1)).size());

		// no selection: nothing
		assertTrue(servicio().execute(v(CLI, "PAP", pres(filas, new Vector()), "usu1")).isEmpty());

		// export with sub-details: every row, its concepts followed by its sub-details
		filas.remove(2);
		// The bank code was removed first, so only the two rows remain, and "Si" asks for
		// sub-details; the export holds every detail, every destination and one concept vector per
		// row.
		Vector exp = servicio().consultaExportacion(v(CLI, "PAP", pres(filas, new Vector()), "Si", "usu1"));
		assertEquals(2, ((Vector) exp.elementAt(0)).size());
		assertEquals("B2", ((TLCLNeInfDestinoOrden) ((Vector) exp.elementAt(1)).elementAt(1)).descDestino);
		Vector porFila = (Vector) exp.elementAt(2);
		// Detail 1's vector has concept C1 and its two sub-details, 3 entries, with a sub-detail
		// in third place.
		assertEquals(3, ((Vector) porFila.elementAt(0)).size());
		assertTrue(((Vector) porFila.elementAt(0)).elementAt(2) instanceof TLCLNeInfSubDetalle);
		// Detail 2 has no concepts or sub-details, so it gets an empty vector rather than none.
		assertEquals(0, ((Vector) porFila.elementAt(1)).size());
		// without them, the concepts only
		exp = servicio().consultaExportacion(v(CLI, "PAP", pres(filas, new Vector()), "No", "usu1"));
		// With "No", detail 1 carries only its concept C1.
		assertEquals(1, ((Vector) ((Vector) exp.elementAt(2)).elementAt(0)).size());
	}
}
