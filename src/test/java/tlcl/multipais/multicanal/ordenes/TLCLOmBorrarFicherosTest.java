/*
 * Tests the batch delete against the database that PruebaBD provides. Each test inserts order
 * headers with sql, builds the operation through the borrar helper, executes it, and checks the
 * output fields, the header rows and the audit rows. The passing case marks only the listed
 * orders. The failing case expects an error and no changed row.
 */
package tlcl.multipais.multicanal.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.multipais.multicanal.ordenes.Orden.AJENO;
import static tlcl.multipais.multicanal.ordenes.Orden.ASUNTO;
import static tlcl.multipais.multicanal.ordenes.Orden.cabecera;
import static tlcl.multipais.multicanal.ordenes.Orden.n;
import static tlcl.multipais.multicanal.ordenes.Orden.texto;
import static tlcl.multipais.multicanal.ordenes.Orden.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.PruebaBD;

/** Deleting a batch of orders (logically, state 999), one audit record each. */
public class TLCLOmBorrarFicherosTest extends PruebaBD {

	/**
	 * Builds the operation for client CLI01 and order class TRD without executing it, so each test
	 * chooses the subjects and order ids that form the batch.
	 */
	private static TLCLOmBorrarFicheros borrar(Vector asuntos, Vector ids) throws Exception {
		TLCLOmBorrarFicheros op = new TLCLOmBorrarFicheros("TLCLOmBorrarFicheros", sesion());
		op.setValueAt("entrada.vAsuntosOrdenantes", asuntos);
		op.setValueAt("entrada.claseOrden", "TRD");
		op.setValueAt("entrada.codCliente", "CLI01");
		op.setValueAt("entrada.vIdOrdenesABorrar", ids);
		op.setValueAt("entrada.usuario", "USUARIO01");
		return op;
	}

	@Test
	void marcaBorradasLasOrdenesYAuditaCadaUna() throws Exception {
		// Three orders start in state 001. Only 7 and 8 are deleted, so order 9 is the control row
		// checked below.
		sql(cabecera("TRD", "7", "001"), cabecera("TRD", "8", "001"), cabecera("TRD", "9", "001"));

		TLCLOmBorrarFicheros op = borrar(v(ASUNTO, ASUNTO), v("7", "8"));
		op.execute();

		assertEquals("OK", op.getValueAt("salida.Ok"));
		assertEquals("BD-003", op.getValueAt("salida.codigo"));
		// vBorrados must equal the value built the same way from the two ids that were deleted.
		assertEquals(v("7", "8"), op.getValueAt("salida.vBorrados"));
		// Each deleted header must carry state 999 and a deletion date, which is the logical
		// delete.
		assertEquals(2, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHCAB WHERE COD_ESTACASH = '999'"
				+ " AND COD_IDORDEN IN ('7', '8') AND FEC_BORRCASH IS NOT NULL")));
		assertEquals("001", texto(valor("SELECT COD_ESTACASH FROM TLCL.TTLBHCAB WHERE COD_IDORDEN = '9'")));
		// One audit row per deleted order: two ids give two rows, each with action 8 and state
		// 999.
		assertEquals(2, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHFUA WHERE COD_CLIECASH = 'CLI01'"
				+ " AND COD_CLASEORD = 'TRD' AND COD_ACCION = '8' AND COD_ESTACASH = '999'")));
	}

	@Test
	void unAsuntoNoContratadoRechazaTodoElLote() throws Exception {
		sql(cabecera("TRD", "7", "001"), cabecera("TRD", "8", "001"));

		// The second subject is AJENO, so the whole batch must fail with GGE9900023, although
		// order 7's subject alone passes in the test above.
		BbvaNGException ex = assertThrows(BbvaNGException.class, borrar(v(ASUNTO, AJENO), v("7", "8"))::execute);

		assertEquals("GGE9900023", ex.getCodeError());
		// No header may be left in state 999 and no audit row may exist, so even order 7 is not
		// partly deleted.
		assertEquals(0, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHCAB WHERE COD_ESTACASH = '999'")));
		assertEquals(0, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHFUA")));
	}
}
