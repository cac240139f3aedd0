/*
 * Checks the originator modification and its Argentina variant. Before each test originator O1
 * gets accounts C1 (bank 182) and C2 (bank 15). Each call sends client, class, the old and new
 * originator, the accounts to add, the accounts to remove and the user. cuentas renders the
 * originator's accounts as "account:bank" pairs ordered by account.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosOrigen.cuenta;
import static tlcl.servicios.ordenes.DatosOrigen.infCuenta;
import static tlcl.servicios.ordenes.DatosOrigen.infOrigen;
import static tlcl.servicios.ordenes.DatosOrigen.origen;
import static tlcl.servicios.ordenes.DatosOrigen.v;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfOrigen;

/** The originator modification and its Argentina variant (TLCLSvModificarOrigenesARGTB). */
class TLCLSvModificarOrigenesTBTest extends PruebaBD {

	@BeforeEach
	void ordenante() throws Exception {
		sql(origen("CLI1", "NOM", "O1", "Viejo"), cuenta("CLI1", "NOM", "O1", "C1", 182),
				cuenta("CLI1", "NOM", "O1", "C2", 15));
	}

	/** The originator as read from the table: with the asterisk presenter. */
	private static TLCLNeInfOrigen leido(String desc) {
		// The asterisk presenter code and suffix are what the read originator object carries.
		TLCLNeInfOrigen inf = infOrigen("CLI1", "NOM", "O1", desc);
		inf.codPresentador = "*********";
		inf.sufijoPresentador = "***";
		return inf;
	}

	/**
	 * Renames the originator from "Viejo" to "Nuevo" and passes the account lists unchanged.
	 */
	private Vector datos(Vector altas, Vector bajas) {
		return v("CLI1", "NOM", leido("Viejo"), leido("Nuevo"), altas, bajas, "usu1");
	}

	/**
	 * String.valueOf turns an empty aggregate into the text "null".
	 */
	private String cuentas() throws Exception {
		return String.valueOf(valor("SELECT LISTAGG(DES_CUENORIG || ':' || COD_BANCSB, ',') WITHIN GROUP (ORDER BY DES_CUENORIG)"
				+ " FROM TLCL.TTLBHCUO WHERE COD_CLIECASH = 'CLI1' AND COD_IDORIGEN = 'O1'"));
	}

	@Test
	void modificaElOrdenanteAnadeYQuitaCuentas() throws Exception {
		TLCLSvModificarOrigenesTB sv = new TLCLSvModificarOrigenesTB();
		sv.setControlServicio(cs);

		// Adds C3 with bank 49 and removes C1.
		Vector res = sv.execute(datos(v(infCuenta("CLI1", "NOM", "O1", "C3", 49)), v(infCuenta("CLI1", "NOM", "O1", "C1", 0))));
		cs.commitBD();

		assertEquals(v("OK"), res);
		assertEquals("Nuevo", valor("SELECT DES_ORIGEN FROM TLCL.TTLBHORI WHERE COD_IDORIGEN = 'O1'"));
		// C1 is gone, C2 keeps bank 15 and C3 is added with bank 49.
		assertEquals("C2:15,C3:49", cuentas());
	}

	@Test
	void reAltaDeUnaCuentaSoloEnLaVarianteQueBorraAntes() throws Exception {
		Vector cambio = v(infCuenta("CLI1", "NOM", "O1", "C1", 99));
		TLCLSvModificarOrigenesTB tb = new TLCLSvModificarOrigenesTB();
		tb.setControlServicio(cs);
		// adding before removing, the account that is still there is a duplicate
		assertThrows(BbvaARQException.class, () -> tb.execute(datos(cambio, v(infCuenta("CLI1", "NOM", "O1", "C1", 0)))));
		// The rollback restores the seeded accounts, as the check shows.
		cs.rollbackBD();
		assertEquals("C1:182,C2:15", cuentas());

		// The Argentina variant removes before adding, so C1 can be re-added with bank 99.
		TLCLSvModificarOrigenesARGTB arg = new TLCLSvModificarOrigenesARGTB();
		arg.setControlServicio(cs);
		assertEquals(v("OK"), arg.execute(datos(v(infCuenta("CLI1", "NOM", "O1", "C1", 99)),
				v(infCuenta("CLI1", "NOM", "O1", "C1", 0)))));
		cs.commitBD();
		assertEquals("C1:99,C2:15", cuentas());

		// the replacing entry drops every account of the originator and loads the new list
		assertEquals(v("OK"), tb.modificarReemplazandoCuentas(
				v("CLI1", "NOM", leido("Nuevo"), leido("Otro"), v(infCuenta("CLI1", "NOM", "O1", "C7", 7)), "usu1")));
		cs.commitBD();
		assertEquals("C7:7", cuentas());
		assertEquals("Otro", valor("SELECT DES_ORIGEN FROM TLCL.TTLBHORI WHERE COD_IDORIGEN = 'O1'"));
	}
}
