/*
 * Tests TLCLSvBajaDetallePT through borrar, which wraps the list rows and the selected indexes in
 * a TLCLNeInfPresentacion, calls the service with CLI, the class and that object, and commits. The
 * tests seed headers, details, concepts and sub-details, then check which rows remain along with
 * the header's total amount and record count.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosOrden.CLI;
import static tlcl.servicios.ordenes.DatosOrden.cabecera;
import static tlcl.servicios.ordenes.DatosOrden.concepto;
import static tlcl.servicios.ordenes.DatosOrden.detalle;
import static tlcl.servicios.ordenes.DatosOrden.fila;
import static tlcl.servicios.ordenes.DatosOrden.subDetalle;
import static tlcl.servicios.ordenes.DatosOrden.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.TLCLNeInfPresentacion;

/**
 * Deleting the selected rows of the manual-creation list: detail, destination and concepts of
 * each, and their count and amount from the header.
 */
class TLCLSvBajaDetallePTTest extends PruebaBD {

	private Vector borrar(Vector contenido, Vector seleccion) throws Exception {
		TLCLNeInfPresentacion pres = new TLCLNeInfPresentacion();
		pres.vContenido = contenido;
		pres.vSeleccion = seleccion;
		TLCLSvBajaDetallePT sv = new TLCLSvBajaDetallePT();
		sv.setControlServicio(cs);
		Vector res = sv.execute(v(CLI, "TRA", pres, "usu1"));
		cs.commitBD();
		return res;
	}

	private double num(String consulta) throws Exception {
		return ((Number) valor(consulta)).doubleValue();
	}

	@Test
	void borraLasFilasSeleccionadasYDescuentaDeLaCabecera() throws Exception {
		// The header starts at amount 60 and 3 records, matching details with amounts of 10, 20
		// and 30.
		sql(cabecera(CLI, "TRA", "000001", 60, 3));
		for (int d = 1; d <= 3; d++) {
			sql(detalle(CLI, "TRA", "000001", d, d * 10, "B" + d));
			sql(concepto(CLI, "TRA", "000001", d, 0, "C" + d));
		}

		// Selecting indexes 0 and 2 drops details 1 and 3, with amounts 10 and 30, so the header
		// goes from 60 to 20 and from 3 records to 1, and detail 2 is the only row left in each
		// table.
		Vector res = borrar(v(fila("TRA", "000001", 1, 10), fila("TRA", "000001", 2, 20), fila("TRA", "000001", 3, 30)),
				v(0, 2));

		assertEquals(v("OK"), res);
		for (String t : new String[] {"TTLBHDOR", "TTLBHDEO", "TTLBHCOD"}) {
			assertEquals(2, num("SELECT MIN(COD_DETALL) FROM " + t), t);
			assertEquals(1, num("SELECT COUNT(*) FROM " + t), t);
		}
		assertEquals(20.0, num("SELECT QTY_TOTIMPOR FROM TTLBHCAB"));
		assertEquals(1, num("SELECT QNU_TOTREGIS FROM TTLBHCAB"));
	}

	@Test
	void enPapDelBanco117BorraTambienLosSubdetalles() throws Exception {
		sql(cabecera(CLI, "PAP", "000001", 30, 2));
		sql(detalle(CLI, "PAP", "000001", 1, 10, "B1"));
		sql(detalle(CLI, "PAP", "000001", 2, 20, "B2"));
		// Detail 1 has two sub-details and detail 2 has one, so the counts can tell a per-detail
		// delete from a whole-order one.
		sql(subDetalle(CLI, "000001", 1, 0, 4), subDetalle(CLI, "000001", 1, 1, 6), subDetalle(CLI, "000001", 2, 0, 20));

		// The list ends in the string "117" after the two rows; with index 0 selected, only detail
		// 1's sub-details go.
		assertEquals(v("OK"), borrar(v(fila("PAP", "000001", 1, 10), fila("PAP", "000001", 2, 20), "117"), v(0)));

		assertEquals(0, num("SELECT COUNT(*) FROM TTLCLDPP WHERE COD_DETALL = 1"));
		assertEquals(1, num("SELECT COUNT(*) FROM TTLCLDPP WHERE COD_DETALL = 2"));
	}

	@Test
	void filasDeOtroTipoNoBorranNadaYUnaListaVaciaFalla() throws Exception {
		sql(detalle(CLI, "TRA", "000001", 1, 10, "B1"));

		// A row that is not a detail object leaves the table as it was, and the answer is a vector
		// holding an empty string, not OK.
		assertEquals(v(""), borrar(v("otra fila"), v(0)));
		assertEquals(1, num("SELECT COUNT(*) FROM TTLBHDOR"));
		// An empty list with index 0 selected ends in BbvaARQException.
		assertThrows(BbvaARQException.class, () -> borrar(new Vector(), v(0)));
	}
}
