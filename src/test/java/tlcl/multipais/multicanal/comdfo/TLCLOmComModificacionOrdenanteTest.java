/*
 * Checks the change of an originator together with the addition and removal of its accounts. Each
 * test starts from O1 "Viejo" with accounts C1 on bank 182 and C2 on bank 15. modificacion takes
 * the session bank reference and the vectors of accounts to add and to remove. estado reads back
 * the description and the account:bank list.
 */
package tlcl.multipais.multicanal.comdfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.multipais.multicanal.comdfo.Datos.cuenta;
import static tlcl.multipais.multicanal.comdfo.Datos.infCuenta;
import static tlcl.multipais.multicanal.comdfo.Datos.infOrigen;
import static tlcl.multipais.multicanal.comdfo.Datos.v;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.PruebaBD;

class TLCLOmComModificacionOrdenanteTest extends PruebaBD {

	@BeforeEach
	void ordenante() throws Exception {
		sql(Datos.origen("NOM", "O1", "Viejo"), cuenta("NOM", "O1", "C1", 182), cuenta("NOM", "O1", "C2", 15));
	}

	private TLCLOmComModificacionOrdenante modificacion(String banco, Vector altas, Vector bajas) throws Exception {
		TLCLOmComModificacionOrdenante op = new TLCLOmComModificacionOrdenante("TLCLOmComModificacionOrdenante",
				Datos.sesion(banco));
		op.setValueAt("entrada.codigoCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", "NOM");
		op.setValueAt("entrada.origenAntiguo", infOrigen("NOM", "O1", "Viejo", true));
		op.setValueAt("entrada.origenModificado", infOrigen("NOM", "O1", "Nuevo", true));
		op.setValueAt("entrada.cuentasInsertar", altas);
		op.setValueAt("entrada.cuentasEliminar", bajas);
		op.setValueAt("entrada.usuario", "USUARIO01");
		return op;
	}

	private String estado() throws Exception {
		return valor("SELECT DES_ORIGEN FROM TLCL.TTLBHORI WHERE COD_IDORIGEN = 'O1'") + " "
				+ valor("SELECT LISTAGG(DES_CUENORIG || ':' || COD_BANCSB, ',') WITHIN GROUP (ORDER BY DES_CUENORIG)"
						+ " FROM TLCL.TTLBHCUO WHERE COD_CLIECASH = 'CLI01' AND COD_IDORIGEN = 'O1'");
	}

	@Test
	void modificaElOrdenanteAnadeYQuitaCuentas() throws Exception {
		// C3 on bank 49 is added and C1 removed. The removed account is sent with bank 0 yet still
		// deletes C1 stored with 182, so the account code, not its bank, picks the row.
		TLCLOmComModificacionOrdenante op = modificacion("0074", v(infCuenta("NOM", "O1", "C3", 49)),
				v(infCuenta("NOM", "O1", "C1", 0)));
		op.execute();

		assertEquals("OK", op.getValueAt("salida.Ok"));
		// The description becomes Nuevo and the accounts end as "C2:15,C3:49".
		assertEquals("Nuevo C2:15,C3:49", estado());
	}

	@Test
	void cambiarUnaCuentaPorSiMismaSoloValeConElBancoArgentino() throws Exception {
		// outside 0085 the accounts are added before the removed ones go: the account is a
		// duplicate and the change of the originator is undone
		assertThrows(BbvaNGException.class, modificacion("0074", v(infCuenta("NOM", "O1", "C1", 99)),
				v(infCuenta("NOM", "O1", "C1", 0)))::execute);
		// The state read back is exactly the seed, "Viejo C1:182,C2:15".
		assertEquals("Viejo C1:182,C2:15", estado());

		// At reference 0085 the same request succeeds: C1 is removed first and then added again
		// with bank 99, ending as "C1:99,C2:15".
		TLCLOmComModificacionOrdenante op = modificacion("0085", v(infCuenta("NOM", "O1", "C1", 99)),
				v(infCuenta("NOM", "O1", "C1", 0)));
		op.execute();
		assertEquals("OK", op.getValueAt("salida.Ok"));
		assertEquals("Nuevo C1:99,C2:15", estado());
	}
}
