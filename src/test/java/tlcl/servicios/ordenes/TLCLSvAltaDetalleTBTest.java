package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosOrden.CLI;
import static tlcl.servicios.ordenes.DatosOrden.cabecera;
import static tlcl.servicios.ordenes.DatosOrden.detalle;
import static tlcl.servicios.ordenes.DatosOrden.infConcepto;
import static tlcl.servicios.ordenes.DatosOrden.infDestino;
import static tlcl.servicios.ordenes.DatosOrden.infDetalle;
import static tlcl.servicios.ordenes.DatosOrden.infSub;
import static tlcl.servicios.ordenes.DatosOrden.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * Adding detail lines to an order (TLCLSvAltaDetalleTB and its variant TLCLSvAltaDetalleTBMejora,
 * one job): the details, destinations and concepts are written and the header's amount and count
 * grow.
 */
class TLCLSvAltaDetalleTBTest extends PruebaBD {

	/**
	 * One destination is built per detail (BENEF0, BENEF1, ...). Parameters are client, class,
	 * details, destinations, concepts, multipliers, process, counter and user.
	 */
	private Vector alta(TLCLSvServicioGenerico sv, String clase, String contador, String proceso, Vector detalles,
			Vector multiplicadores, Vector conceptos) throws Exception {
		Vector destinos = new Vector();
		for (int i = 0; i < detalles.size(); i++) {
			destinos.add(infDestino(clase, "000001", 0, "BENEF" + i));
		}
		sv.setControlServicio(cs);
		return sv.execute(v(CLI, clase, detalles, destinos, conceptos, multiplicadores, proceso, contador, "usu1"));
	}

	private double num(String consulta) throws Exception {
		return ((Number) valor(consulta)).doubleValue();
	}

	private static final String CAB = " FROM TTLBHCAB WHERE COD_CLIECASH = 'CLI1' AND COD_IDORDEN = '000001'";

	@Test
	void anadeDosDetallesConDestinoYConceptosYSumaEnLaCabecera() throws Exception {
		sql(cabecera(CLI, "PAP", "000001", 100, 1));
		// the first detail brings two concepts and, after them, its sub-details
		Vector conceptos = v(v(infConcepto("PAP", "000001", "FACTURA 1"), infConcepto("PAP", "000001", "FACTURA 2"),
				v(infSub("000001", 0, 0, 7))));

		// Counter "4" means the details are numbered 5 and 6.
		Vector res = alta(new TLCLSvAltaDetalleTB(), "PAP", "4", "",
				v(infDetalle("PAP", "000001", 0, 10), infDetalle("PAP", "000001", 0, 20)), null, conceptos);
		cs.commitBD();

		// numbering follows the counter received; the header amount is the one read before the last
		// update, and the last element is the id of the last detail
		assertEquals("OK", res.firstElement());
		// 110 is 100 + 10, the header amount read before the second detail's update. The stored
		// total ends at 130.
		assertEquals(110.0, res.elementAt(res.size() - 2));
		assertEquals(6, res.lastElement());
		assertEquals(130.0, num("SELECT QTY_TOTIMPOR" + CAB));
		// The existing count of 1 plus the two details gives 3.
		assertEquals(3, num("SELECT QNU_TOTREGIS" + CAB));
		assertEquals(10.0, num("SELECT QTY_DETALLE FROM TTLBHDOR WHERE COD_DETALL = 5"));
		assertEquals(20.0, num("SELECT QTY_DETALLE FROM TTLBHDOR WHERE COD_DETALL = 6"));
		assertEquals("usu1", valor("SELECT AUD_USUARIO FROM TTLBHDOR WHERE COD_DETALL = 6"));
		assertEquals("BENEF0", valor("SELECT DES_DESTINO FROM TTLBHDEO WHERE COD_DETALL = 5"));
		assertEquals("BENEF1", valor("SELECT DES_DESTINO FROM TTLBHDEO WHERE COD_DETALL = 6"));
		// the concepts given for the first detail only, numbered from 0
		assertEquals("FACTURA 2", valor("SELECT DES_CONCCASH FROM TTLBHCOD WHERE COD_DETALL = 5 AND COD_IDCONCEP = 1"));
		// The second detail got no concepts. Concepts are numbered from 0, so "FACTURA 2" is 1.
		assertEquals(2, num("SELECT COUNT(*) FROM TTLBHCOD"));
		assertEquals(7.0, num("SELECT IMP_CONCEP FROM TTLCLDPP WHERE COD_DETALL = 5 AND COD_IDCONCEP = 0"));
		assertEquals(1, num("SELECT COUNT(*) FROM TTLCLDPP"));
	}

	@Test
	void laVarianteActualizaLaCabeceraUnaVezConLaSuma() throws Exception {
		sql(cabecera(CLI, "TRA", "000001", 100, 1));

		// Counter "0" numbers the details 1 and 2. The variant adds the sum 30 once: 100 + 30 =
		// 130.
		Vector res = alta(new TLCLSvAltaDetalleTBMejora(), "TRA", "0", "",
				v(infDetalle("TRA", "000001", 0, 10), infDetalle("TRA", "000001", 0, 20)), null, null);
		cs.commitBD();

		assertEquals("OK", res.firstElement());
		assertEquals(130.0, num("SELECT QTY_TOTIMPOR" + CAB));
		assertEquals(3, num("SELECT QNU_TOTREGIS" + CAB));
		assertEquals(2, num("SELECT COUNT(*) FROM TTLBHDOR WHERE COD_DETALL IN (1, 2)"));
	}

	@Test
	void multiplicadorDeTinYNumeracionDeCargaMF() throws Exception {
		sql(cabecera(CLI, "TIN", "000001", 0, 0));
		// The order already has detail 7.
		sql(detalle(CLI, "TIN", "000001", 7, 1, "PREVIO"));

		// an MF load numbers its first detail from the order's highest one; a TIN amount reaches the
		// header times its multiplier, while the detail keeps the amount received
		alta(new TLCLSvAltaDetalleTB(), "TIN", "0", "MF", v(infDetalle("TIN", "000001", 0, 10)), v(2.5), null);
		cs.commitBD();

		assertEquals(10.0, num("SELECT QTY_DETALLE FROM TTLBHDOR WHERE COD_DETALL = 8"));
		assertEquals(25.0, num("SELECT QTY_TOTIMPOR" + CAB));
	}

	@Test
	void contadorNoNumericoCabeceraInexistenteOSinDetallesDanGGE9900001() throws Exception {
		sql(cabecera(CLI, "TRA", "000001", 100, 1));
		// A counter that is not a number fails with GGE9900001.
		BbvaARQException ex = assertThrows(BbvaARQException.class, () -> alta(new TLCLSvAltaDetalleTB(), "TRA", "x", "",
				v(infDetalle("TRA", "000001", 0, 10)), null, null));
		assertEquals("GGE9900001", ex.getCodeError());

		// a detail of an order with no header
		ex = assertThrows(BbvaARQException.class, () -> alta(new TLCLSvAltaDetalleTB(), "TRA", "0", "",
				v(infDetalle("TRA", "000009", 0, 10)), null, null));
		assertEquals("GGE9900001", ex.getCodeError());
		// After the rollback neither failed call leaves a detail row.
		cs.rollbackBD();
		assertEquals(0, num("SELECT COUNT(*) FROM TTLBHDOR"));

		// with no detail the first job answers nothing, the variant fails
		assertNull(alta(new TLCLSvAltaDetalleTB(), "TRA", "0", "", new Vector(), null, null));
		ex = assertThrows(BbvaARQException.class,
				() -> alta(new TLCLSvAltaDetalleTBMejora(), "TRA", "0", "", new Vector(), null, null));
		assertEquals("GGE9900001", ex.getCodeError());
		assertEquals(100.0, num("SELECT QTY_TOTIMPOR" + CAB));
	}
}
