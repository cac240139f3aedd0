/*
 * Tests moving an order to pending signature, which copies the originators of its origin headers
 * into TTLBHORO. The tests insert origin headers and originators, run the operation for order 7,
 * and count the copies. The second test already has a copy for one header, expects an error, and
 * checks that only that earlier row remains.
 */
package tlcl.multipais.multicanal.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.multipais.multicanal.ordenes.Orden.ASUNTO;
import static tlcl.multipais.multicanal.ordenes.Orden.cabeceraOrigen;
import static tlcl.multipais.multicanal.ordenes.Orden.n;
import static tlcl.multipais.multicanal.ordenes.Orden.origen;
import static tlcl.multipais.multicanal.ordenes.Orden.texto;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.PruebaBD;

/** An order going to pending signature keeps a copy of each of its originators. */
public class TLCLOmComEstadoAPteFirmaTest extends PruebaBD {

	/**
	 * Builds the operation for client CLI01, class TRD and presenter P1 with suffix 001. The order
	 * id is the only argument.
	 */
	private static TLCLOmComEstadoAPteFirma pteFirma(String id) throws Exception {
		TLCLOmComEstadoAPteFirma op = new TLCLOmComEstadoAPteFirma("TLCLOmComEstadoAPteFirma", sesion());
		op.setValueAt("entrada.codCliente", "CLI01");
		op.setValueAt("entrada.claseOrden", "TRD");
		op.setValueAt("entrada.idOrden", id);
		op.setValueAt("entrada.codPresentador", "P1");
		op.setValueAt("entrada.sufijoPresentador", "001");
		op.setValueAt("entrada.sUsuarioModif", "USUARIO01");
		return op;
	}

	@Test
	void copiaLosOrdenantesDeCadaCabeceraDeOrigen() throws Exception {
		// the third origin header has no originator: it is left out
		sql(cabeceraOrigen("TRD", "7", 1, "ORI1", ASUNTO), cabeceraOrigen("TRD", "7", 2, "ORI2", ASUNTO),
				cabeceraOrigen("TRD", "7", 3, "ORI3", ASUNTO), cabeceraOrigen("TRD", "8", 1, "ORI1", ASUNTO),
				origen("TRD", 1, "ORI1", "UNO"), origen("TRD", 2, "ORI2", "DOS"));

		// Order 7 has three origin headers, but only ORI1 and ORI2 have originator rows, so two
		// copies are expected.
		TLCLOmComEstadoAPteFirma op = pteFirma("7");
		op.execute();

		assertEquals("OK", op.getValueAt("salida.Ok"));
		assertEquals(2, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHORO WHERE COD_CLIECASH = 'CLI01'"
				+ " AND COD_CLASEORD = 'TRD' AND COD_IDORDEN = '7'")));
		// Each copy keeps the description of its own originator: header 2 gets DOS.
		assertEquals("DOS", texto(valor("SELECT DES_ORIGEN FROM TLCL.TTLBHORO WHERE COD_CABECORI = 2")));
		assertEquals("ORI1", texto(valor("SELECT COD_IDORIGEN FROM TLCL.TTLBHORO WHERE COD_CABECORI = 1")));
		// Order 8 shares ORI1 but is not the order moved, so it gets no copy.
		assertEquals(0, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHORO WHERE COD_IDORDEN = '8'")));
	}

	@Test
	void unaCopiaQueYaExisteDeshaceLasDemas() throws Exception {
		// A copy for header 2 exists before the run, so copying header 2 collides with it.
		sql(cabeceraOrigen("TRD", "7", 1, "ORI1", ASUNTO), cabeceraOrigen("TRD", "7", 2, "ORI2", ASUNTO),
				origen("TRD", 1, "ORI1", "UNO"), origen("TRD", 2, "ORI2", "DOS"),
				"INSERT INTO TLCL.TTLBHORO (COD_IDORDEN, COD_CLIECASH, COD_CLASEORD, COD_CABECORI, DES_ORIGEN)"
						+ " VALUES ('7', 'CLI01', 'TRD', 2, 'PREVIA')");

		// The collision must fail with GGE9900001.
		BbvaNGException ex = assertThrows(BbvaNGException.class, pteFirma("7")::execute);

		assertEquals("GGE9900001", ex.getCodeError());
		// Only the earlier row survives: the copy of header 1 made in the same run is gone too.
		assertEquals(1, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHORO")));
		assertEquals("PREVIA", texto(valor("SELECT DES_ORIGEN FROM TLCL.TTLBHORO")));
	}
}
