/*
 * Tests deleting selected detail lines of order TRD 7. Both tests first insert a header with three
 * details. The baja helper then builds a presentation list of three rows and marks the selected
 * indexes. After execution the tests check the remaining details and destinations, the header's
 * amount and count, the audit row, and the audit flag.
 */
package tlcl.multipais.multicanal.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.multipais.multicanal.ordenes.Orden.AJENO;
import static tlcl.multipais.multicanal.ordenes.Orden.ASUNTO;
import static tlcl.multipais.multicanal.ordenes.Orden.cabecera;
import static tlcl.multipais.multicanal.ordenes.Orden.detalle;
import static tlcl.multipais.multicanal.ordenes.Orden.fila;
import static tlcl.multipais.multicanal.ordenes.Orden.lista;
import static tlcl.multipais.multicanal.ordenes.Orden.n;
import static tlcl.multipais.multicanal.ordenes.Orden.texto;
import static tlcl.multipais.multicanal.ordenes.Orden.v;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.PruebaBD;

/** Deleting the selected detail lines of an order after the ownership check, audited on request. */
public class TLCLOmComBajaDetalleOrdenTest extends PruebaBD {

	/**
	 * The presentation always holds the three rows for details 1, 2 and 3 with amounts 10, 20 and
	 * 30. seleccion gives the zero-based indexes of the rows to delete.
	 */
	private static TLCLOmComBajaDetalleOrden baja(String asunto, Integer... seleccion) throws Exception {
		TLCLOmComBajaDetalleOrden op = new TLCLOmComBajaDetalleOrden("TLCLOmComBajaDetalleOrden", sesion());
		op.setValueAt("tipoOrden", "TRD");
		op.setValueAt("flujoAuditoria", "true");
		op.setValueAt("entrada.codCliente", "CLI01");
		op.setValueAt("entrada.claseOrden", "TRD");
		op.setValueAt("entrada.usuario", "USUARIO01");
		op.setValueAt("entrada.asuntoOrdenante", asunto);
		op.setValueAt("entrada.presentacion",
				lista(v(fila("TRD", "7", 1, 10), fila("TRD", "7", 2, 20), fila("TRD", "7", 3, 30)), seleccion));
		return op;
	}

	/**
	 * The header total of 60 and record count of 3 match the three details inserted below: 10 + 20
	 * + 30 and three rows.
	 */
	private void tresDetalles() throws Exception {
		sql("INSERT INTO TLCL.TTLBHCAB (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, QTY_TOTIMPOR, QNU_TOTREGIS)"
				+ " VALUES ('CLI01', 'TRD', '7', 60, 3)");
		for (int d = 1; d <= 3; d++) {
			sql(detalle("TRD", "7", d, d * 10, "B" + d));
		}
	}

	@Test
	void borraLosDetallesSeleccionadosYAudita() throws Exception {
		tresDetalles();

		// Indexes 0 and 2 select details 1 and 3.
		TLCLOmComBajaDetalleOrden op = baja(ASUNTO, 0, 2);
		op.execute();

		assertEquals("OK", op.getValueAt("salida.Ok"));
		assertEquals(1, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHDOR")));
		// The only destination left belongs to detail 2.
		assertEquals(2, n(valor("SELECT COD_DETALL FROM TLCL.TTLBHDEO")));
		// Worked total: 60 minus the deleted 10 and 30 gives 20, and the count drops from 3 to 1.
		assertEquals(20.0, ((Number) valor("SELECT QTY_TOTIMPOR FROM TLCL.TTLBHCAB")).doubleValue());
		assertEquals(1, n(valor("SELECT QNU_TOTREGIS FROM TLCL.TTLBHCAB")));
		// The audit row for this order carries action 2.
		assertEquals("2", texto(valor("SELECT COD_ACCION FROM TLCL.TTLBHFUA WHERE COD_CLIECASH = 'CLI01'"
				+ " AND COD_CLASEORD = 'TRD' AND COD_IDORDEN = '7'")));
		// The flag was set to "true" before execution and must be "false" afterwards.
		assertEquals("false", op.getValueAt("flujoAuditoria"));
	}

	@Test
	void asuntoNoContratadoNoBorraNada() throws Exception {
		tresDetalles();

		// A foreign subject must fail with GGE9900018 even with a single row selected.
		BbvaNGException ex = assertThrows(BbvaNGException.class, baja(AJENO, 0)::execute);

		assertEquals("GGE9900018", ex.getCodeError());
		// All three details remain and no audit row is written.
		assertEquals(3, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHDOR")));
		assertEquals(0, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHFUA")));
	}
}
