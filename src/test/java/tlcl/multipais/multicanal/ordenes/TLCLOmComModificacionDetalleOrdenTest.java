/*
 * Tests modifying detail 1 of order TRD 7, whose header starts with a total of 500 over two
 * details of 100 and 400. The modificar helper passes the old and new detail and destination
 * objects. After execution the test checks the detail and destination rows, the header total, the
 * audit row and the audit flag. The failing test expects nothing to change.
 */
package tlcl.multipais.multicanal.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.multipais.multicanal.ordenes.Orden.AJENO;
import static tlcl.multipais.multicanal.ordenes.Orden.ASUNTO;
import static tlcl.multipais.multicanal.ordenes.Orden.detalle;
import static tlcl.multipais.multicanal.ordenes.Orden.n;
import static tlcl.multipais.multicanal.ordenes.Orden.texto;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfDestinoOrden;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;

/** Modifying a detail line after the ownership check; the header amount follows. */
public class TLCLOmComModificacionDetalleOrdenTest extends PruebaBD {

	/**
	 * The header total of order 7, read in both tests.
	 */
	private static final String IMPORTE = "SELECT QTY_TOTIMPOR FROM TLCL.TTLBHCAB WHERE COD_IDORDEN = '7'";

	/**
	 * Always detail 1 of origin header 1 in MXN, with only the amount varying, so the old and new
	 * objects differ in amount alone.
	 */
	private static TLCLNeInfDetalleOrden det(double importe) {
		TLCLNeInfDetalleOrden inf = new TLCLNeInfDetalleOrden();
		inf.codCliente = "CLI01";
		inf.claseOrden = "TRD";
		inf.idOrden = "7";
		inf.idDetalle = 1;
		inf.codCabOrigen = 1;
		inf.importe = importe;
		inf.codDivisa = "MXN";
		return inf;
	}

	/**
	 * Only the destination description varies, which gives ANTIGUO before the change and NUEVO
	 * after it.
	 */
	private static TLCLNeInfDestinoOrden des(String nombre) {
		TLCLNeInfDestinoOrden inf = new TLCLNeInfDestinoOrden();
		inf.codCliente = "CLI01";
		inf.claseOrden = "TRD";
		inf.idOrden = "7";
		inf.idDetalle = 1;
		inf.codCabOrigen = 1;
		inf.descDestino = nombre;
		return inf;
	}

	/**
	 * antes and despues are the old and new amounts of detail 1. The old destination is always
	 * ANTIGUO and the new one NUEVO.
	 */
	private static TLCLOmComModificacionDetalleOrden modificar(String asunto, double antes, double despues)
			throws Exception {
		TLCLOmComModificacionDetalleOrden op = new TLCLOmComModificacionDetalleOrden("TLCLOmComModificacionDetalleOrden",
				sesion());
		op.setValueAt("tipoOrden", "TRD");
		op.setValueAt("idOrden", "7");
		op.setValueAt("flujoAuditoria", "true");
		op.setValueAt("entrada.codCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", "TRD");
		op.setValueAt("entrada.infDetalleOrdenAntiguo", det(antes));
		op.setValueAt("entrada.infDetalleOrdenModificado", det(despues));
		op.setValueAt("entrada.infDestinoOrdenAntiguo", des("ANTIGUO"));
		op.setValueAt("entrada.infDestinoOrdenModificado", des("NUEVO"));
		op.setValueAt("entrada.vConceptos", new Vector());
		op.setValueAt("entrada.asuntoOrdenante", asunto);
		op.setValueAt("entrada.sUsuarioModif", "USUARIO01");
		return op;
	}

	/**
	 * The header's 500 and count of 2 match the two details inserted: 100 + 400.
	 */
	private void orden() throws Exception {
		sql("INSERT INTO TLCL.TTLBHCAB (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, QTY_TOTIMPOR, QNU_TOTREGIS)"
				+ " VALUES ('CLI01', 'TRD', '7', 500, 2)");
		sql(detalle("TRD", "7", 1, 100, "ANTIGUO"));
		sql(detalle("TRD", "7", 2, 400, "OTRO"));
	}

	@Test
	void modificaElDetalleReajustaLaCabeceraYAudita() throws Exception {
		orden();

		// Changes detail 1 from 100 to 150 and leaves detail 2 at 400.
		TLCLOmComModificacionDetalleOrden op = modificar(ASUNTO, 100, 150);
		op.execute();

		assertEquals(150.0, ((Number) valor("SELECT QTY_DETALLE FROM TLCL.TTLBHDOR WHERE COD_DETALL = 1")).doubleValue());
		assertEquals(400.0, ((Number) valor("SELECT QTY_DETALLE FROM TLCL.TTLBHDOR WHERE COD_DETALL = 2")).doubleValue());
		assertEquals("NUEVO", texto(valor("SELECT DES_DESTINO FROM TLCL.TTLBHDEO WHERE COD_DETALL = 1")));
		// Worked total: 500 - 100 + 150 = 550, so the header follows the difference and not a sum
		// of the new amounts alone.
		assertEquals(550.0, ((Number) valor(IMPORTE)).doubleValue());
		// The audit row for this order carries action 2.
		assertEquals("2", texto(valor("SELECT COD_ACCION FROM TLCL.TTLBHFUA WHERE COD_CLIECASH = 'CLI01'"
				+ " AND COD_CLASEORD = 'TRD' AND COD_IDORDEN = '7'")));
		// The flag was "true" before execution and must be "false" afterwards.
		assertEquals("false", op.getValueAt("flujoAuditoria"));
	}

	@Test
	void asuntoNoContratadoNoModificaNada() throws Exception {
		orden();

		// A foreign subject must fail with GGE9900018.
		BbvaNGException ex = assertThrows(BbvaNGException.class, modificar(AJENO, 100, 150)::execute);

		assertEquals("GGE9900018", ex.getCodeError());
		// Detail 1 keeps 100, the header keeps 500 and no audit row is written.
		assertEquals(100.0, ((Number) valor("SELECT QTY_DETALLE FROM TLCL.TTLBHDOR WHERE COD_DETALL = 1")).doubleValue());
		assertEquals(500.0, ((Number) valor(IMPORTE)).doubleValue());
		assertEquals(0, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHFUA")));
	}
}
