/*
 * Checks the deletion of originators for CLI01, class NOM. Before each test, three originators O1
 * to O3 are seeded, each with two accounts and one beneficiary: 3 originators, 6 accounts and 3
 * beneficiaries in all. baja runs the operation with a Vector of originator records, and quedan
 * summarises what is left.
 */
package tlcl.multipais.multicanal.comdfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tlcl.multipais.multicanal.comdfo.Datos.cuenta;
import static tlcl.multipais.multicanal.comdfo.Datos.infOrigen;
import static tlcl.multipais.multicanal.comdfo.Datos.origen;
import static tlcl.multipais.multicanal.comdfo.Datos.v;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;

class TLCLOmComBajaOrdenantesTest extends PruebaBD {

	@BeforeEach
	void ordenantes() throws Exception {
		for (String o : new String[] {"O1", "O2", "O3"}) {
			sql(origen("NOM", o, "Ord " + o), cuenta("NOM", o, "C1", 182), cuenta("NOM", o, "C2", 15),
					"INSERT INTO TLCL.TTLBHDES (COD_CLIECASH, COD_CLASEORD, COD_CDNITR, COD_SUFPRESE, COD_IDORIGEN,"
							+ " COD_IDESTINO) VALUES ('CLI01', 'NOM', '*********', '***', '" + o + "', 'D1')");
		}
	}

	private TLCLOmComBajaOrdenantes baja(Vector ordenantes) throws Exception {
		TLCLOmComBajaOrdenantes op = new TLCLOmComBajaOrdenantes("TLCLOmComBajaOrdenantes", Datos.sesion("0074"));
		op.setValueAt("entrada.codigoCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", "NOM");
		op.setValueAt("entrada.listaOrdenantes", ordenantes);
		op.setValueAt("entrada.usuario", "USUARIO01");
		op.execute();
		return op;
	}

	/** The originators left in the three tables, as "ori/cuo/des" row counts. */
	private String quedan() throws Exception {
		return valor("SELECT LISTAGG(COD_IDORIGEN, ',') WITHIN GROUP (ORDER BY COD_IDORIGEN) FROM TLCL.TTLBHORI")
				+ "/" + valor("SELECT COUNT(*) FROM TLCL.TTLBHCUO") + "/" + valor("SELECT COUNT(*) FROM TLCL.TTLBHDES");
	}

	@Test
	void borraLosOrdenantesConSusCuentasYBeneficiarios() throws Exception {
		TLCLOmComBajaOrdenantes op = baja(v(infOrigen("NOM", "O1", "", false), infOrigen("NOM", "O3", "", false)));

		assertEquals("OK", op.getValueAt("salida.Ok"));
		// Removing O1 and O3 takes their accounts and beneficiaries with them. O2 remains with 2
		// accounts and 1 beneficiary, so the summary is "O2/2/1".
		assertEquals("O2/2/1", quedan());
	}

	@Test
	void unOrdenanteConOrdenAbiertaSeGuardaYLosDemasSeBorran() throws Exception {
		// Header ID1 in state 002, with an origin row pointing at O2, makes O2 the originator of
		// an order that is still held.
		sql("INSERT INTO TLCL.TTLBHCAB (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_CDNIFTR, COD_SUFPRESE, COD_ESTACASH)"
				+ " VALUES ('CLI01', 'NOM', 'ID1', '*********', '***', '002')",
				"INSERT INTO TLCL.TTLBHCOR (COD_IDORDEN, COD_CLIECASH, COD_CLASEORD, COD_CDNITR, COD_SUFPRESE, COD_IDORIGEN)"
						+ " VALUES ('ID1', 'CLI01', 'NOM', '*********', '***', 'O2')");

		TLCLOmComBajaOrdenantes op = baja(v(infOrigen("NOM", "O1", "", false), infOrigen("NOM", "O2", "", false)));

		// O2 is kept and the result is KO, yet O1 still goes: O2 and O3 remain with 4 accounts and
		// 2 beneficiaries. One blocked originator therefore does not stop the others from being
		// removed.
		assertEquals("KO", op.getValueAt("salida.Ok"));
		// On this KO the message is the empty string rather than null.
		assertEquals("", op.getValueAt("salida.mensaje"));
		assertEquals("O2,O3/4/2", quedan());
	}
}
