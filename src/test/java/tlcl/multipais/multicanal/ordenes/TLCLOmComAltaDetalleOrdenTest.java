/*
 * Tests adding detail lines to order TRD 7 of client CLI01. The det and des helpers build the
 * detail and destination objects that the alta helper puts in the operation's input. After
 * execution the test reads the detail, destination, header and audit tables. The failing test
 * checks two separate rejections, a foreign subject and a detail key already taken, and then
 * confirms that neither one left a row or changed the header total.
 */
package tlcl.multipais.multicanal.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.multipais.multicanal.ordenes.Orden.AJENO;
import static tlcl.multipais.multicanal.ordenes.Orden.ASUNTO;
import static tlcl.multipais.multicanal.ordenes.Orden.cabecera;
import static tlcl.multipais.multicanal.ordenes.Orden.detalle;
import static tlcl.multipais.multicanal.ordenes.Orden.n;
import static tlcl.multipais.multicanal.ordenes.Orden.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfDestinoOrden;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;

/**
 * Adding detail lines to an order after the ownership check.
 */
public class TLCLOmComAltaDetalleOrdenTest extends PruebaBD {

	/**
	 * Every detail built here belongs to origin header 1 of order 7 in MXN, so only the amount
	 * varies between lines.
	 */
	private static TLCLNeInfDetalleOrden det(double importe) {
		TLCLNeInfDetalleOrden inf = new TLCLNeInfDetalleOrden();
		inf.codCliente = "CLI01";
		inf.claseOrden = "TRD";
		inf.idOrden = "7";
		inf.codCabOrigen = 1;
		inf.importe = importe;
		inf.codDivisa = "MXN";
		return inf;
	}

	/**
	 * The description is always "BENEF " plus the code given.
	 */
	private static TLCLNeInfDestinoOrden des(String codigo) {
		TLCLNeInfDestinoOrden inf = new TLCLNeInfDestinoOrden();
		inf.codCliente = "CLI01";
		inf.claseOrden = "TRD";
		inf.idOrden = "7";
		inf.codCabOrigen = 1;
		inf.codDestino = codigo;
		inf.descDestino = "BENEF " + codigo;
		return inf;
	}

	/**
	 * Sets both the top-level keys (tipoOrden, idOrden, flujoAuditoria) and the entrada keys, with
	 * an empty concept list. contador is the detail counter the operation starts numbering from.
	 */
	private static TLCLOmComAltaDetalleOrden alta(String asunto, String contador, Vector detalles, Vector destinos)
			throws Exception {
		TLCLOmComAltaDetalleOrden op = new TLCLOmComAltaDetalleOrden("TLCLOmComAltaDetalleOrden", sesion());
		op.setValueAt("tipoOrden", "TRD");
		op.setValueAt("idOrden", "7");
		op.setValueAt("flujoAuditoria", "true");
		op.setValueAt("entrada.codCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", "TRD");
		op.setValueAt("entrada.vInfDetalleOrden", detalles);
		op.setValueAt("entrada.vInfDestinoOrden", destinos);
		op.setValueAt("entrada.vVectorConceptos", new Vector());
		op.setValueAt("entrada.asuntoOrdenante", asunto);
		op.setValueAt("entrada.procesoOrigen", "");
		op.setValueAt("entrada.contadorDetalleOrden", contador);
		op.setValueAt("entrada.sUsuarioModif", "USUARIO01");
		return op;
	}

	@Test
	void anadeLosDetallesYActualizaLaCabecera() throws Exception {
		// The header inserted by cabecera holds an amount of 100, as the second test asserts when
		// nothing is added.
		sql(cabecera("TRD", "7", "001"));
		TLCLOmComAltaDetalleOrden op = alta(ASUNTO, "0", v(det(10), det(20)), v(des("d1"), des("d2")));
		op.execute();

		assertEquals("OK", op.getValueAt("salida.Ok"));
		// The counter starts at "0" and two details are added, so the returned counter is "2".
		assertEquals("2", op.getValueAt("salida.contadorDetalleOrden"));
		assertEquals(2, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHDOR")));
		// The codes are passed as "d1" and "d2" but must be stored as D1 and D2.
		assertEquals(2, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHDEO WHERE COD_IDESTINO IN ('D1', 'D2')")));
		// Worked total: the header's 100 plus the details 10 and 20 gives 130.
		assertEquals(130.0, ((Number) valor("SELECT QTY_TOTIMPOR FROM TLCL.TTLBHCAB")).doubleValue());
		// One audit row is written for the whole call, not one per detail.
		assertEquals(1, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHFUA")));
	}

	@Test
	void asuntoAjenoYClaveDuplicadaNoDejanNada() throws Exception {
		sql(cabecera("TRD", "7", "001"));
		// A detail numbered 5 already exists, which sets up the duplicate key for the second call.
		sql(detalle("TRD", "7", 5, 10, "PREVIO"));

		// A foreign subject is rejected with GGE9900018 before the duplicate key is reached.
		BbvaNGException ex = assertThrows(BbvaNGException.class, alta(AJENO, "0", v(det(10)), v(des("d1")))::execute);
		assertEquals("GGE9900018", ex.getCodeError());

		// the counter 4 numbers the first new detail 5, which exists already
		ex = assertThrows(BbvaNGException.class, alta(ASUNTO, "4", v(det(10)), v(des("d1")))::execute);
		assertEquals("GGE9900011", ex.getCodeError());

		// Only the pre-existing detail remains, and the header total stays at 100, so the failed
		// insert of detail 5 added nothing to it.
		assertEquals(1, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHDOR")));
		assertEquals(100.0, ((Number) valor("SELECT QTY_TOTIMPOR FROM TLCL.TTLBHCAB")).doubleValue());
		// Neither failure may leave an audit row.
		assertEquals(0, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHFUA")));
	}
}
