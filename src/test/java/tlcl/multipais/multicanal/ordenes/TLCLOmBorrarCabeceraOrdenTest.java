/*
 * Tests the order-header deletion for CLI01. borrar fills in the client, order class, id,
 * modifying user and ordering subject, and each test seeds rows with the SQL builders of Orden.
 * Deletion removes the header and all its origin headers, leaves those of another order id, and
 * writes an audit row in TTLBHFUA. With a subject that only EMPRESA02 has contracted, a TRD order
 * is refused with GGE9900018 and nothing changes, while a PNM order is still deleted.
 */
package tlcl.multipais.multicanal.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.multipais.multicanal.ordenes.Orden.AJENO;
import static tlcl.multipais.multicanal.ordenes.Orden.ASUNTO;
import static tlcl.multipais.multicanal.ordenes.Orden.cabecera;
import static tlcl.multipais.multicanal.ordenes.Orden.cabeceraOrigen;
import static tlcl.multipais.multicanal.ordenes.Orden.n;
import static tlcl.multipais.multicanal.ordenes.Orden.texto;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.PruebaBD;

/** Deleting an order header with its origin headers, audited, after the ownership check. */
public class TLCLOmBorrarCabeceraOrdenTest extends PruebaBD {

	private static TLCLOmBorrarCabeceraOrden borrar(String clase, String id, String asunto) throws Exception {
		// sesion() here is PruebaBD's own, without the mailbox that Datos.sesion adds.
		TLCLOmBorrarCabeceraOrden op = new TLCLOmBorrarCabeceraOrden("TLCLOmBorrarCabeceraOrden", sesion());
		op.setValueAt("entrada.codigoCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", clase);
		op.setValueAt("entrada.idOrden", id);
		op.setValueAt("entrada.sUsuarioModif", "USUARIO01");
		op.setValueAt("entrada.asuntoOrdenante", asunto);
		return op;
	}

	@Test
	void borraLaCabeceraYSusOrigenesYAudita() throws Exception {
		// Order 8 shares class and origin with order 7, so it shows that the deletion is keyed on
		// the order id.
		sql(cabecera("TRD", "7", "001"), cabecera("TRD", "8", "001"),
				cabeceraOrigen("TRD", "7", 1, "ORI1", ASUNTO), cabeceraOrigen("TRD", "7", 2, "ORI2", ASUNTO),
				cabeceraOrigen("TRD", "8", 1, "ORI1", ASUNTO));

		TLCLOmBorrarCabeceraOrden op = borrar("TRD", "7", ASUNTO);
		op.execute();

		assertEquals("OK", op.getValueAt("salida.Ok"));
		assertEquals(0, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHCAB WHERE COD_IDORDEN = '7'")));
		assertEquals(0, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHCOR WHERE COD_IDORDEN = '7'")));
		assertEquals(1, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHCAB WHERE COD_IDORDEN = '8'")));
		assertEquals(1, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHCOR WHERE COD_IDORDEN = '8'")));
		// Action 0 is what a deletion records in the audit row.
		assertEquals("0", texto(valor("SELECT COD_ACCION FROM TLCL.TTLBHFUA WHERE COD_CLIECASH = 'CLI01'"
				+ " AND COD_CLASEORD = 'TRD' AND COD_IDORDEN = '7'")));
		// The audit row holds state 999, not the 001 the header had when seeded.
		assertEquals("999", texto(valor("SELECT COD_ESTACASH FROM TLCL.TTLBHFUA WHERE COD_IDORDEN = '7'")));
	}

	@Test
	void soloLasPrenotificacionesSeBorranSinAsuntoContratado() throws Exception {
		sql(cabecera("TRD", "7", "001"), cabeceraOrigen("TRD", "7", 1, "ORI1", AJENO),
				cabecera("PNM", "9", "001"), cabeceraOrigen("PNM", "9", 1, "ORI1", AJENO));

		// AJENO is not contracted by the session's company, so the ownership check refuses the TRD
		// order.
		BbvaNGException ex = assertThrows(BbvaNGException.class, borrar("TRD", "7", AJENO)::execute);
		assertEquals("GGE9900018", ex.getCodeError());
		assertEquals(1, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHCAB WHERE COD_IDORDEN = '7'")));
		// The audit table stays empty, so a refused deletion writes no audit row.
		assertEquals(0, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHFUA")));

		// The same foreign subject is accepted for a PNM order, which skips the ownership check.
		TLCLOmBorrarCabeceraOrden prenot = borrar("PNM", "9", AJENO);
		prenot.execute();
		assertEquals("OK", prenot.getValueAt("salida.Ok"));
		assertEquals(0, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHCAB WHERE COD_IDORDEN = '9'")));
		// The audit row is written for the prenotification too, with the same state 999.
		assertEquals("999", texto(valor("SELECT COD_ESTACASH FROM TLCL.TTLBHFUA WHERE COD_CLASEORD = 'PNM'")));
	}
}
