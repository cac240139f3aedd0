/*
 * Static builders for originator data in schema TLCL. They give INSERT text for originators
 * (TTLBHORI), their accounts (TTLBHCUO) and beneficiaries (TTLBHDES), plus model objects with the
 * same values. The presenter and suffix are the asterisk values. The inf builders copy the client,
 * class and codes, so each object names the row its SQL counterpart inserts.
 */
package tlcl.servicios.ordenes;

import java.util.Arrays;
import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfCuentaOrigen;
import tlcl.modelo.inf.or.TLCLNeInfDestino;
import tlcl.modelo.inf.or.TLCLNeInfOrigen;

/** Originators, their accounts and beneficiaries, shared by the tests of groups C and F. */
final class DatosOrigen {

	private DatosOrigen() {
	}

	/**
	 * Untyped vector for positional requests and expected replies.
	 */
	static Vector v(Object... valores) {
		return new Vector(Arrays.asList(valores));
	}

	/** An originator row (TTLBHORI) with no presenter (the asterisk values). */
	static String origen(String cli, String clase, String cod, String desc) {
		// The originator code cod is what cuenta and destino later take as origen.
		return "INSERT INTO TLCL.TTLBHORI (COD_CLIECASH, COD_CLASEORD, COD_CDNITR, COD_SUFPRESE, COD_IDORIGEN, DES_ORIGEN)"
				+ " VALUES ('" + cli + "', '" + clase + "', '*********', '***', '" + cod + "', '" + desc + "')";
	}

	/** An account row (TTLBHCUO) of an originator, on a bank. */
	static String cuenta(String cli, String clase, String origen, String cuenta, int banco) {
		// The bank is inserted as a number into COD_BANCSB. infCuenta holds the same value in
		// bancSB.
		return "INSERT INTO TLCL.TTLBHCUO (COD_CLIECASH, COD_CLASEORD, COD_CDNITR, COD_SUFPRESE, COD_IDORIGEN, DES_CUENORIG,"
				+ " COD_BANCSB) VALUES ('" + cli + "', '" + clase + "', '*********', '***', '" + origen + "', '" + cuenta
				+ "', " + banco + ")";
	}

	/** A beneficiary row (TTLBHDES) of an originator. */
	static String destino(String cli, String clase, String origen, String cod, String desc) {
		// The origen argument links the beneficiary to an originator row from origen.
		return "INSERT INTO TLCL.TTLBHDES (COD_CLIECASH, COD_CLASEORD, COD_CDNITR, COD_SUFPRESE, COD_IDORIGEN, COD_IDESTINO,"
				+ " DES_DESTINO) VALUES ('" + cli + "', '" + clase + "', '*********', '***', '" + origen + "', '" + cod
				+ "', '" + desc + "')";
	}

	/**
	 * Matches an origen row; the presenter fields are left unset.
	 */
	static TLCLNeInfOrigen infOrigen(String cli, String clase, String cod, String desc) {
		TLCLNeInfOrigen inf = new TLCLNeInfOrigen();
		inf.codCliente = cli;
		inf.claseOrden = clase;
		inf.codOrigen = cod;
		inf.descOrigen = desc;
		return inf;
	}

	/**
	 * Matches a cuenta row: the originator, the account and the bank number.
	 */
	static TLCLNeInfCuentaOrigen infCuenta(String cli, String clase, String origen, String cuenta, int banco) {
		TLCLNeInfCuentaOrigen inf = new TLCLNeInfCuentaOrigen();
		inf.codCliente = cli;
		inf.claseOrden = clase;
		inf.codOrigen = origen;
		inf.codigoCuentaOrigen = cuenta;
		inf.bancSB = banco;
		return inf;
	}

	/**
	 * Matches a destino row: the originator, the beneficiary code and its description.
	 */
	static TLCLNeInfDestino infDestino(String cli, String clase, String origen, String cod, String desc) {
		TLCLNeInfDestino inf = new TLCLNeInfDestino();
		inf.codCliente = cli;
		inf.claseOrden = clase;
		inf.codOrigen = origen;
		inf.codDestino = cod;
		inf.descDestino = desc;
		return inf;
	}
}
