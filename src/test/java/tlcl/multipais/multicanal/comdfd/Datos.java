package tlcl.multipais.multicanal.comdfd;


import tlcl.modelo.inf.or.TLCLNeInfDestino;

/** The session and the beneficiaries (TTLBHDES of CLI01, TRD) of the comdfd tests. */
final class Datos {

	private Datos() {
	}


	/**
	 * Insert of one beneficiary of CLI01 and TRD under the asterisk presenter. The arguments go
	 * into the SQL text as given.
	 */
	static String destino(String origen, String cod, String desc) {
		return "INSERT INTO TLCL.TTLBHDES (COD_CLIECASH, COD_CLASEORD, COD_CDNITR, COD_SUFPRESE, COD_IDORIGEN, COD_IDESTINO,"
				+ " DES_DESTINO) VALUES ('CLI01', 'TRD', '*********', '***', '" + origen + "', '" + cod + "', '" + desc + "')";
	}

	/** A beneficiary as the screen holds it (the default presenter is the asterisk one). */
	static TLCLNeInfDestino infDestino(String origen, String cod, String desc) {
		TLCLNeInfDestino inf = new TLCLNeInfDestino();
		inf.codCliente = "CLI01";
		inf.claseOrden = "TRD";
		inf.codOrigen = origen;
		inf.codDestino = cod;
		inf.descDestino = desc;
		return inf;
	}
}
