/*
 * Checks the lookup of an originator by key and bank for CLI01, class REC. Two issuers are seeded:
 * E1 with account C1 on bank 182, and E2 with account C1 on bank 15. existe runs the operation
 * with an empty presenter and suffix and returns it for the salida.* checks.
 */
package tlcl.multipais.multicanal.comdfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfOrigenConInfBanco;

class TLCLOmComExisteOrdenanteTest extends PruebaBD {

	@BeforeEach
	void emisores() throws Exception {
		sql(Datos.origen("REC", "E1", "Emisor uno"), Datos.cuenta("REC", "E1", "C1", 182),
				Datos.origen("REC", "E2", "Emisor dos"), Datos.cuenta("REC", "E2", "C1", 15));
	}

	private TLCLOmComExisteOrdenante existe(String origen, String banco) throws Exception {
		TLCLOmComExisteOrdenante op = new TLCLOmComExisteOrdenante("TLCLOmComExisteOrdenante", Datos.sesion("0074"));
		op.setValueAt("entrada.codigoCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", "REC");
		op.setValueAt("entrada.codigoPresentador", "");
		op.setValueAt("entrada.sufijoPresentador", "");
		op.setValueAt("entrada.codigoOrigen", origen);
		op.setValueAt("entrada.codigoBanco", banco);
		op.setValueAt("entrada.usuario", "USUARIO01");
		op.execute();
		return op;
	}

	@Test
	void devuelveElOrdenanteBuscadoEnMayusculasConSuBanco() throws Exception {
		// Asking for "e2" on bank "15" finds E2. The key is matched in upper case, and the result
		// carries the description and the bank as the int 15.
		TLCLOmComExisteOrdenante op = existe("e2", "15");

		assertEquals("OK", op.getValueAt("salida.Ok"));
		TLCLNeInfOrigenConInfBanco fila = (TLCLNeInfOrigenConInfBanco) op.getValueAt("salida.infOrigen");
		assertEquals("E2", fila.codigoOrigen);
		assertEquals("Emisor dos", fila.descripcionOrigen);
		assertEquals(15, fila.codigoBancoCSB);
	}

	@Test
	void sinCuentaEnEseBancoDaKO() throws Exception {
		// E1 exists, but its only account is on bank 182, so asking on bank 15 gives KO and no
		// record: the bank is part of the match.
		TLCLOmComExisteOrdenante op = existe("E1", "15");

		assertEquals("KO", op.getValueAt("salida.Ok"));
		assertNull(op.getValueAt("salida.infOrigen"));
	}
}
