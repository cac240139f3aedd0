/*
 * Checks the modification of one order detail. modificar sends client, class, the old and new
 * detail, the old and new destination, the concept vector, any extra values and the user. The
 * tests then read the detail, destination and concepts from TTLBHDOR, TTLBHDEO and TTLBHCOD, and
 * the header total from TTLBHCAB.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosOrden.CLI;
import static tlcl.servicios.ordenes.DatosOrden.cabecera;
import static tlcl.servicios.ordenes.DatosOrden.concepto;
import static tlcl.servicios.ordenes.DatosOrden.detalle;
import static tlcl.servicios.ordenes.DatosOrden.infConcepto;
import static tlcl.servicios.ordenes.DatosOrden.infDestino;
import static tlcl.servicios.ordenes.DatosOrden.infDetalle;
import static tlcl.servicios.ordenes.DatosOrden.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfConceptoDetalle;
import tlcl.modelo.inf.or.TLCLNeInfDestinoOrden;

/**
 * Modifying one detail line: the detail, its destination and its concepts are rewritten and the
 * header amount is re-balanced when the amount changes.
 */
class TLCLSvModificacionDetalleTBTest extends PruebaBD {

	/**
	 * Reads the header total of order 000001. Where two classes share that id, a class condition
	 * is appended.
	 */
	private static final String CAB = "SELECT QTY_TOTIMPOR FROM TTLBHCAB WHERE COD_IDORDEN = '000001'";

	/**
	 * antes and despues are the old and new detail amounts. cola is placed between the concepts
	 * and the user, so the user always comes last.
	 */
	private Vector modificar(String clase, int detall, double antes, double despues, Vector conceptos, Object... cola)
			throws Exception {
		Vector datos = v(CLI, clase, infDetalle(clase, "000001", detall, antes), infDetalle(clase, "000001", detall, despues),
				infDestino(clase, "000001", detall, "ANTIGUO"), infDestino(clase, "000001", detall, "NUEVO"), conceptos);
		// cola is empty except in the TIN case, where it carries the two rates 1.5 and 2.0.
		datos.addAll(v(cola));
		datos.add("usu1");
		TLCLSvModificacionDetalleTB sv = new TLCLSvModificacionDetalleTB();
		sv.setControlServicio(cs);
		return sv.execute(datos);
	}

	/**
	 * Turns whatever numeric type the column returns into a double.
	 */
	private double num(String consulta) throws Exception {
		return ((Number) valor(consulta)).doubleValue();
	}

	@Test
	void modificaDetalleDestinoYConceptosYReajustaLaCabecera() throws Exception {
		sql(cabecera(CLI, "TRA", "000001", 500, 2));
		sql(detalle(CLI, "TRA", "000001", 1, 100, "ANTIGUO"));
		sql(concepto(CLI, "TRA", "000001", 1, 0, "VIEJO"));
		TLCLNeInfConceptoDetalle c1 = infConcepto("TRA", "000001", "NUEVO 1");
		TLCLNeInfConceptoDetalle c2 = infConcepto("TRA", "000001", "NUEVO 2");
		c1.idDetalle = 1;
		c2.idDetalle = 1;

		// The concepts go in twice wrapped: an outer vector holding one list of two concepts.
		Vector res = modificar("TRA", 1, 100, 150, v(v(c1, c2)));
		cs.commitBD();

		assertEquals("OK", res.firstElement());
		// The header goes from 500 to 550: 500 minus the old 100 plus the new 150.
		assertEquals(550.0, num(CAB));
		assertEquals(150.0, num("SELECT QTY_DETALLE FROM TTLBHDOR WHERE COD_DETALL = 1"));
		assertEquals("NUEVO", valor("SELECT DES_DESTINO FROM TTLBHDEO WHERE COD_DETALL = 1"));
		// the old concepts are replaced, numbered after each other from 0
		assertEquals(2, num("SELECT COUNT(*) FROM TTLBHCOD"));
		// The second new concept gets id 1, after the first at 0.
		assertEquals("NUEVO 2", valor("SELECT DES_CONCCASH FROM TTLBHCOD WHERE COD_IDCONCEP = 1"));
	}

	@Test
	void sinCambioDeImporteNoTocaLaCabeceraEnTinConvierteYEnCpgConservaLosCodigos() throws Exception {
		sql(cabecera(CLI, "TRA", "000001", 500, 1), cabecera(CLI, "TIN", "000001", 500, 1));
		sql(detalle(CLI, "TRA", "000001", 1, 100, "ANTIGUO"));
		sql(detalle(CLI, "TIN", "000001", 1, 100, "ANTIGUO"));

		// Equal old and new amounts (100 and 100) leave the header total at 500.
		assertEquals(v("OK"), modificar("TRA", 1, 100, 100, new Vector()));
		// TIN: the old amount leaves at its rate (100 x 1.5), the new one enters at its own (120 x 2)
		assertEquals("OK", modificar("TIN", 1, 100, 120, new Vector(), 1.5, 2.0).firstElement());
		cs.commitBD();

		assertEquals(500.0, num(CAB + " AND COD_CLASEORD = 'TRA'"));
		assertEquals("NUEVO", valor("SELECT DES_DESTINO FROM TTLBHDEO WHERE COD_CLASEORD = 'TRA'"));
		// 500 minus 100 x 1.5 plus 120 x 2 gives 500 - 150 + 240 = 590.
		assertEquals(590.0, num(CAB + " AND COD_CLASEORD = 'TIN'"));
		assertEquals(120.0, num("SELECT QTY_DETALLE FROM TTLBHDOR WHERE COD_CLASEORD = 'TIN'"));

		// CPG: the texts are trimmed, the destination code only on the right
		sql(detalle(CLI, "CPG", "000001", 1, 100, "ANTIGUO"));
		// The destination text is padded so that trimming shows in the stored value.
		TLCLNeInfDestinoOrden nuevo = infDestino("CPG", "000001", 1, "  NUEVO  ");
		nuevo.codDestino = "  D1  ";
		TLCLSvModificacionDetalleTB sv = new TLCLSvModificacionDetalleTB();
		sv.setControlServicio(cs);
		// Called directly rather than through modificar because the new destination carries a
		// custom code.
		assertEquals(v("OK"), sv.execute(v(CLI, "CPG", infDetalle("CPG", "000001", 1, 100), infDetalle("CPG", "000001", 1, 100),
				infDestino("CPG", "000001", 1, "ANTIGUO"), nuevo, new Vector(), "usu1")));
		cs.commitBD();
		assertEquals("NUEVO", valor("SELECT DES_DESTINO FROM TTLBHDEO WHERE COD_CLASEORD = 'CPG'"));
		assertEquals("  D1", valor("SELECT COD_IDESTINO FROM TTLBHDEO WHERE COD_CLASEORD = 'CPG'"));
	}

	@Test
	void detalleInexistenteDaBD000() throws Exception {
		sql(cabecera(CLI, "TRA", "000001", 500, 1));

		// Detail 9 does not exist. The wrapped BbvaException carries BD-000, and the header is
		// still 500 afterwards.
		BbvaARQException ex = assertThrows(BbvaARQException.class, () -> modificar("TRA", 9, 100, 150, new Vector()));
		assertEquals("BD-000", ((BbvaException) ex.getException()).getCodeError());
		assertEquals(500.0, num(CAB));
	}
}
