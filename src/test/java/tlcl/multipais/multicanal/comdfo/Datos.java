package tlcl.multipais.multicanal.comdfo;

import java.util.Arrays;
import java.util.Vector;

import com.ibm.dse.base.Context;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfCuentaOrigen;
import tlcl.modelo.inf.or.TLCLNeInfOrigen;

/** The session and the originators (TTLBHORI, TTLBHCUO of CLI01) of the comdfo tests. */
final class Datos {

	private Datos() {
	}

	/** The shared session at the given bank reference. */
	static Context sesion(String banco) throws Exception {
		// The bank reference is four digit text such as "0074", and the originator modification
		// behaves differently with "0085".
		Context sesion = PruebaBD.sesion();
		sesion.setValueAt("s_Banco", banco);
		return sesion;
	}

	/**
	 * Builds a raw Vector, the list type the operations take as input.
	 */
	static Vector v(Object... valores) {
		return new Vector(Arrays.asList(valores));
	}

	/**
	 * Insert of an originator of CLI01 under the asterisk presenter. The arguments go into the SQL
	 * text as given.
	 */
	static String origen(String clase, String cod, String desc) {
		return "INSERT INTO TLCL.TTLBHORI (COD_CLIECASH, COD_CLASEORD, COD_CDNITR, COD_SUFPRESE, COD_IDORIGEN, DES_ORIGEN)"
				+ " VALUES ('CLI01', '" + clase + "', '*********', '***', '" + cod + "', '" + desc + "')";
	}

	/**
	 * The bank is numeric and goes in unquoted.
	 */
	static String cuenta(String clase, String origen, String cuenta, int banco) {
		return "INSERT INTO TLCL.TTLBHCUO (COD_CLIECASH, COD_CLASEORD, COD_CDNITR, COD_SUFPRESE, COD_IDORIGEN, DES_CUENORIG,"
				+ " COD_BANCSB) VALUES ('CLI01', '" + clase + "', '*********', '***', '" + origen + "', '" + cuenta + "', "
				+ banco + ")";
	}

	/** An originator as the screen holds it; read from the table it has the asterisk presenter. */
	static TLCLNeInfOrigen infOrigen(String clase, String cod, String desc, boolean leido) {
		TLCLNeInfOrigen inf = new TLCLNeInfOrigen();
		inf.codCliente = "CLI01";
		inf.claseOrden = clase;
		inf.codOrigen = cod;
		inf.descOrigen = desc;
		// Without leido the presenter fields stay unset, as on an originator built by the screen.
		if (leido) {
			inf.codPresentador = "*********";
			inf.sufijoPresentador = "***";
		}
		return inf;
	}

	static TLCLNeInfCuentaOrigen infCuenta(String clase, String origen, String cuenta, int banco) {
		TLCLNeInfCuentaOrigen inf = new TLCLNeInfCuentaOrigen();
		inf.codCliente = "CLI01";
		inf.claseOrden = clase;
		inf.codOrigen = origen;
		inf.codigoCuentaOrigen = cuenta;
		inf.bancSB = banco;
		return inf;
	}
}
