/*
 * Checks the creation of an originator with its accounts for CLI01, class NOM, in a session at
 * bank reference 0074. The alta helper fixes originator o1 and takes the accounts as a Vector of
 * account records, leaving execute to each test. The assertions read TTLBHORI for the originator
 * and TTLBHCUO for its accounts.
 */
package tlcl.multipais.multicanal.comdfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.multipais.multicanal.comdfo.Datos.infCuenta;
import static tlcl.multipais.multicanal.comdfo.Datos.infOrigen;
import static tlcl.multipais.multicanal.comdfo.Datos.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.PruebaBD;

class TLCLOmComAltaOrdenanteTest extends PruebaBD {

	private TLCLOmComAltaOrdenante alta(Vector cuentas) throws Exception {
		TLCLOmComAltaOrdenante op = new TLCLOmComAltaOrdenante("TLCLOmComAltaOrdenante", Datos.sesion("0074"));
		op.setValueAt("entrada.codigoCliente", "CLI01");
		op.setValueAt("entrada.claseOrden", "NOM");
		op.setValueAt("entrada.origen", infOrigen("NOM", "o1", "Ordenante uno", false));
		op.setValueAt("entrada.cuentasOrigen", cuentas);
		op.setValueAt("entrada.usuario", "USUARIO02");
		return op;
	}

	@Test
	void daDeAltaElOrdenanteYSusCuentasEnMayusculas() throws Exception {
		// Keys go in as lower case "o1" and are found as O1 with the asterisk presenter and
		// suffix. infOrigen left those fields empty because the record was not read from the
		// table.
		TLCLOmComAltaOrdenante op = alta(v(infCuenta("NOM", "o1", "C1", 182), infCuenta("NOM", "o1", "C2", 15)));
		op.execute();

		assertEquals("OK", op.getValueAt("salida.Ok"));
		assertEquals("Ordenante uno", valor("SELECT DES_ORIGEN FROM TLCL.TTLBHORI WHERE COD_CLIECASH = 'CLI01'"
				+ " AND COD_CLASEORD = 'NOM' AND COD_IDORIGEN = 'O1' AND COD_CDNITR = '*********' AND COD_SUFPRESE = '***'"));
		assertEquals("USUARIO02", valor("SELECT AUD_USUARIO FROM TLCL.TTLBHORI"));
		// Each account row keeps its own bank: C1 with 182 and C2 with 15 join as "C1:182,C2:15".
		assertEquals("C1:182,C2:15", valor("SELECT LISTAGG(DES_CUENORIG || ':' || COD_BANCSB, ',') WITHIN GROUP"
				+ " (ORDER BY DES_CUENORIG) FROM TLCL.TTLBHCUO WHERE COD_CLIECASH = 'CLI01' AND COD_IDORIGEN = 'O1'"));
	}

	@Test
	void unaCuentaRepetidaDeshaceTambienElOrdenante() throws Exception {
		// Both accounts are C1, so the second insert collides and the generic code is raised.
		// Neither table keeps a row, which shows the originator insert is undone along with its
		// accounts.
		TLCLOmComAltaOrdenante op = alta(v(infCuenta("NOM", "o1", "C1", 182), infCuenta("NOM", "o1", "C1", 15)));
		BbvaNGException e = assertThrows(BbvaNGException.class, op::execute);

		assertEquals("GGE9900001", e.getCodeError());
		assertEquals(0L, valor("SELECT COUNT(*) FROM TLCL.TTLBHORI"));
		assertEquals(0L, valor("SELECT COUNT(*) FROM TLCL.TTLBHCUO"));
	}
}
