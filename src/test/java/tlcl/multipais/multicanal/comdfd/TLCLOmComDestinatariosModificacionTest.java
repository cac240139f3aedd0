/*
 * Checks the change of a beneficiary, starting from two seeded rows, D1 and D2, under ORI1. Each
 * test passes the record as it was shown (infDestinoAntiguo) and the edited record. The old record
 * locates the row and the new one supplies the values written, the key included. modificacion
 * builds the operation without running it, so a failing call can be wrapped in assertThrows.
 */
package tlcl.multipais.multicanal.comdfd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfDestino;

class TLCLOmComDestinatariosModificacionTest extends PruebaBD {

	@BeforeEach
	void beneficiarios() throws Exception {
		sql(Datos.destino("ORI1", "D1", "Primero"), Datos.destino("ORI1", "D2", "Segundo"));
	}

	private TLCLOmComDestinatariosModificacion modificacion(TLCLNeInfDestino antiguo, TLCLNeInfDestino nuevo) throws Exception {
		TLCLOmComDestinatariosModificacion op = new TLCLOmComDestinatariosModificacion("TLCLOmComDestinatariosModificacion",
				sesion());
		op.setValueAt("entrada.codigoCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", "TRD");
		op.setValueAt("entrada.infDestinoAntiguo", antiguo);
		op.setValueAt("entrada.infDestinoModificado", nuevo);
		op.setValueAt("entrada.sUsuarioModif", "USUARIO02");
		return op;
	}

	private String desc(String destino) throws Exception {
		return String.valueOf(valor("SELECT DES_DESTINO FROM TLCL.TTLBHDES WHERE COD_IDESTINO = '" + destino + "'"));
	}

	@Test
	void modificaElBeneficiarioYLoGraba() throws Exception {
		TLCLNeInfDestino nuevo = Datos.infDestino("ORI1", "D1", "Cambiado");
		// cuentaDestino is set only on the new record, so finding 0074999 in DES_CUENDEST shows
		// that the account column is written too. The D2 check shows no other row was touched.
		nuevo.cuentaDestino = "0074999";
		TLCLOmComDestinatariosModificacion op = modificacion(Datos.infDestino("ORI1", "D1", "Primero"), nuevo);
		op.execute();

		assertEquals("OK", op.getValueAt("salida.Ok"));
		assertEquals("Cambiado", desc("D1"));
		assertEquals("0074999", valor("SELECT DES_CUENDEST FROM TLCL.TTLBHDES WHERE COD_IDESTINO = 'D1'"));
		assertEquals("Segundo", desc("D2"));
	}

	@Test
	void sinFilaDaKOYConClaveRepetidaFallaSinCambiarNada() throws Exception {
		TLCLNeInfDestino nuevo = Datos.infDestino("ORI1", "D9", "Nuevo");
		// D8 is not in the table. execute returns normally with KO, hands back the very same new
		// record as salida.infDestino, and inserts nothing, so the count stays at 2.
		TLCLOmComDestinatariosModificacion op = modificacion(Datos.infDestino("ORI1", "D8", ""), nuevo);
		op.execute();
		assertEquals("KO", op.getValueAt("salida.Ok"));
		assertSame(nuevo, op.getValueAt("salida.infDestino"));
		assertEquals(2L, valor("SELECT COUNT(*) FROM TLCL.TTLBHDES"));

		// D1 renamed to the key of D2
		BbvaNGException e = assertThrows(BbvaNGException.class,
				modificacion(Datos.infDestino("ORI1", "D1", ""), Datos.infDestino("ORI1", "D2", "Choca"))::execute);
		// Renaming D1 to the key of D2 collides and throws the generic code. Both descriptions are
		// unchanged afterwards, so the failed update leaves nothing half done.
		assertEquals("GGE9900001", e.getCodeError());
		assertEquals("Primero", desc("D1"));
		assertEquals("Segundo", desc("D2"));
	}
}
