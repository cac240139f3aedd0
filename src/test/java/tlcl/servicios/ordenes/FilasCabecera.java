package tlcl.servicios.ordenes;

import java.util.Arrays;
import java.util.Vector;

/** Rows of the order header tables, shared by the tests of group A (order header lifecycle). */
final class FilasCabecera {

	private FilasCabecera() {
	}

	/**
	 * Builds a raw Vector of the arguments in order, because the services read their parameters by
	 * position.
	 */
	static Vector v(Object... valores) {
		return new Vector(Arrays.asList(valores));
	}

	/** An order header (TTLBHCAB). */
	static String cabecera(String cli, String clase, String id, String estado, String fichero) {
		// The process date, amount 100, record count 3 and weight 50 are fixed. Arguments are
		// pasted in without escaping, so none may contain a single quote.
		return "INSERT INTO TTLBHCAB (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_ESTACASH, DES_NOMFICH, FEC_PROCESCA,"
				+ " QTY_TOTIMPOR, QNU_TOTREGIS, QNU_PESOFIR) VALUES ('" + cli + "', '" + clase + "', '" + id + "', '"
				+ estado + "', '" + fichero + "', '20240101', 100, 3, 50)";
	}

	/** The presenter suffix of origin header cabOri: 001 for 0, 002 for 1... */
	static String suf(int cabOri) {
		// Pads correctly only for cabOri 0 to 8. For example, cabOri 9 gives "0010", which is four
		// characters.
		return "00" + (cabOri + 1);
	}

	/** An origin header (TTLBHCOR) of presenter P1. */
	static String cabeceraOrigen(String cli, String clase, String id, int cabOri, String origen, String cuenta) {
		// The presenter is always P1 and the bank 182. An originator built with the same cabOri
		// shares this suffix.
		return "INSERT INTO TTLBHCOR (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_CDNITR, COD_SUFPRESE, COD_CABECORI,"
				+ " COD_IDORIGEN, DES_CUENORIG, COD_BANCSB) VALUES ('" + cli + "', '" + clase + "', '" + id + "', 'P1', '"
				+ suf(cabOri) + "', " + cabOri + ", '" + origen + "', '" + cuenta + "', 182)";
	}

	/** An originator (TTLBHORI) of presenter P1 with the suffix of origin header cabOri. */
	static String origen(String cli, String clase, int cabOri, String origen, String nombre) {
		return "INSERT INTO TTLBHORI (COD_CLIECASH, COD_CLASEORD, COD_CDNITR, COD_SUFPRESE, COD_IDORIGEN, DES_ORIGEN,"
				+ " DES_DOCIDENT, COD_PROVINCI) VALUES ('" + cli + "', '" + clase + "', 'P1', '"
				+ suf(cabOri) + "', '" + origen + "', '" + nombre + "', 'NIF-" + origen + "', 28)";
	}
}
