/*
 * Tests the service that lists an order's detail lines for manual creation. The lista helper
 * unwraps the presentation answer to its vContenido rows. Each row joins the detail with its
 * destination data, and rows come back ordered by detail number. For class NOM the request needs a
 * Boolean before the user, which decides whether the destination identifier replaces the
 * description.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosOrden.CLI;
import static tlcl.servicios.ordenes.DatosOrden.detalle;
import static tlcl.servicios.ordenes.DatosOrden.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfCreacionManualOrdenes2F;

/**
 * The detail lines of one order for the manual-creation screen: detail joined to its destination,
 * in detail order.
 */
class TLCLSvListaDetallesTest extends PruebaBD {

	private Vector lista(Vector datos) throws Exception {
		TLCLSvListaDetalles sv = new TLCLSvListaDetalles();
		sv.setControlServicio(cs);
		// Only element 0 of the answer, a TLCLNeInfPresentacion, is read.
		return ((TLCLNeInfPresentacion) sv.execute(datos).elementAt(0)).vContenido;
	}

	private static TLCLNeInfCreacionManualOrdenes2F fila(Vector filas, int i) {
		return (TLCLNeInfCreacionManualOrdenes2F) filas.elementAt(i);
	}

	@Test
	void listaLosDetallesDeLaOrdenConSuDestino() throws Exception {
		// Detail 2 is inserted before detail 1, so the expected order shows that rows are sorted
		// by detail id rather than by insertion.
		sql(detalle(CLI, "TRA", "000001", 2, 20, "BETA"));
		sql(detalle(CLI, "TRA", "000001", 1, 10.5, "ALFA"));
		sql(detalle(CLI, "TRA", "000002", 1, 30, "OTRA"));
		sql(detalle("CLI2", "TRA", "000001", 1, 40, "AJENA"));

		Vector filas = lista(v(CLI, "TRA", "000001", "usu1"));

		// Order 000002 and CLI2's order are excluded, leaving the two details of order 000001.
		assertEquals(2, filas.size());
		TLCLNeInfCreacionManualOrdenes2F f = fila(filas, 0);
		assertEquals("ALFA", f.descDestino);
		assertEquals("CTA-ALFA", f.nifCuenta);
		assertEquals("EUR", f.sDivisa);
		assertEquals(10.5, f.importe);
		assertEquals(CLI, f.codCliente);
		assertEquals("000001", f.idOrden);
		assertEquals(1, f.idDetalle);
		assertEquals(1, f.codCabOrigen);
		assertEquals("ID-ALFA", f.codDestino);
		assertEquals("BETA", fila(filas, 1).descDestino);
		assertEquals(2, fila(filas, 1).idDetalle);
	}

	@Test
	void nominaCiegaMuestraElIdentificadorYExigeElIndicador() throws Exception {
		sql(detalle(CLI, "NOM", "000001", 1, 10, "ALFA"));

		// TRUE puts the identifier ID-ALFA in the description, and FALSE keeps the name. Without
		// the Boolean, a NOM request throws BbvaARQException.
		assertEquals("ID-ALFA", fila(lista(v(CLI, "NOM", "000001", Boolean.TRUE, "usu1")), 0).descDestino);
		assertEquals("ALFA", fila(lista(v(CLI, "NOM", "000001", Boolean.FALSE, "usu1")), 0).descDestino);
		assertThrows(BbvaARQException.class, () -> lista(v(CLI, "NOM", "000001", "usu1")));
	}
}
