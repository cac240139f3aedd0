package tlcl.servicios.ordenes;

/**
 * INSERT statements for the order tables that the history and search tests fill: header
 * (TTLBHCAB), origin header (TTLBHCOR), originator snapshot (TTLBHORO), detail (TTLBHDOR) and
 * destination (TTLBHDEO). Presenter '*********', suffix '***', originator 'ORI1'.
 */
final class DatosHistorico {

	/**
	 * Holds only static builders.
	 */
	private DatosHistorico() {
	}

	/** A header of file F&lt;id&gt;.TXT with two records. */
	static String cabecera(String cli, String clase, String id, String estado, String fecha, String divisa, String importe) {
		// Arguments are spliced into the SQL unescaped, so none may hold a single quote. importe
		// goes in unquoted and must be a SQL number. fecha fills both FEC_PROCESCA and
		// FEC_ESTACASH.
		return "INSERT INTO TTLBHCAB (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_CDNIFTR, COD_SUFPRESE, COD_DIISOALF, COD_ESTACASH,"
				+ " FEC_PROCESCA, FEC_ESTACASH, DES_REFICHER, DES_NOMFICH, XSN_MEDCREAC, XSN_MODCREAC, QTY_TOTIMPOR, QNU_TOTREGIS, XSN_FORMPAGO)"
				+ " VALUES ('" + cli + "', '" + clase + "', '" + id + "', '*********', '***', '" + divisa + "', '" + estado + "', '" + fecha
				+ "', '" + fecha + "', 'REF " + id + "', 'F" + id + ".TXT', 'W', 'M', " + importe + ", 2, 'C')";
	}

	/** The origin header of an order, account ES..&lt;id&gt;, on the given bank. */
	static String origen(String cli, String clase, String id, int cabecori, int banco) {
		// cabecori links this origin to its snapshot and details, so it must match theirs for the
		// same order. COD_BANCINTE is always '0182', and banco fills COD_BANCSB.
		return "INSERT INTO TTLBHCOR (COD_IDORDEN, COD_CLIECASH, COD_CLASEORD, COD_CDNITR, COD_SUFPRESE, COD_IDORIGEN, DES_CUENORIG,"
				+ " COD_CABECORI, COD_BANCINTE, COD_DIISOALF, COD_BANCSB) VALUES ('" + id + "', '" + cli + "', '" + clase
				+ "', '*********', '***', 'ORI1', 'ES00" + id + "', " + cabecori + ", '0182', 'EUR', " + banco + ")";
	}

	/** The originator's snapshot of an order. */
	static String ordenante(String cli, String clase, String id, int cabecori) {
		// The description is "Empresa " plus the id.
		return "INSERT INTO TTLBHORO (COD_IDORDEN, COD_CLIECASH, COD_CLASEORD, COD_CABECORI, COD_IDORIGEN, DES_ORIGEN)"
				+ " VALUES ('" + id + "', '" + cli + "', '" + clase + "', " + cabecori + ", 'ORI1', 'Empresa " + id + "')";
	}

	/** A detail with its amount and return code. */
	static String detalle(String cli, String clase, String id, int cabecori, int detalle, String importe, String devolucion) {
		// importe is unquoted and must be a SQL number. devolucion is quoted text.
		return "INSERT INTO TTLBHDOR (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL, COD_CABECORI, QTY_DETALLE, COD_DIISOALF,"
				+ " COD_DEVOLORD, COD_MOTPAGOD, COD_REFDETAL) VALUES ('" + cli + "', '" + clase + "', '" + id + "', " + detalle + ", "
				+ cabecori + ", " + importe + ", 'EUR', '" + devolucion + "', '01', 'R" + detalle + "')";
	}

	/** The destination of a detail, beneficiary 'Benef &lt;detalle&gt;'. */
	static String destino(String cli, String clase, String id, int cabecori, int detalle) {
		// detalle must match the TTLBHDOR row. Detail 2 gives D2, "Benef 2" and CTA2.
		return "INSERT INTO TTLBHDEO (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL, COD_CABECORI, COD_IDESTINO, DES_DESTINO,"
				+ " DES_CUENDEST) VALUES ('" + cli + "', '" + clase + "', '" + id + "', " + detalle + ", " + cabecori + ", 'D" + detalle
				+ "', 'Benef " + detalle + "', 'CTA" + detalle + "')";
	}

	/** A row of a table that hangs from a detail of an international payment (TTLBHJUS, TTLBHSOR...). */
	static String pagoInternacional(String tabla, String id, int detalle, int cabecori) {
		// The table name is spliced in, and client and class are always CLI1 and TIN. AUD_USUARIO
		// is "u" + detalle + cabecori, e.g. detail 2, header 1 gives u21, so rows can be told
		// apart.
		return "INSERT INTO " + tabla + " (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL, COD_CABECORI, AUD_USUARIO)"
				+ " VALUES ('CLI1', 'TIN', '" + id + "', " + detalle + ", " + cabecori + ", 'u" + detalle + cabecori + "')";
	}

	/** The originator ORI1 of the client and class. */
	static String emisor(String cli, String clase, String nombre) {
		// DES_ONOMBRE is "N " plus the name, and QNU_REFEREN is always 100.
		return "INSERT INTO TTLBHORI (COD_CLIECASH, COD_CLASEORD, COD_CDNITR, COD_SUFPRESE, COD_IDORIGEN, DES_ORIGEN, DES_ONOMBRE, QNU_REFEREN)"
				+ " VALUES ('" + cli + "', '" + clase + "', '*********', '***', 'ORI1', '" + nombre + "', 'N " + nombre + "', 100)";
	}

	/** An account of originator ORI1, on bank 182. */
	static String cuenta(String cli, String clase, String cuenta) {
		// The bank is always 182, with COD_BANCINTE '0182'.
		return "INSERT INTO TTLBHCUO (COD_CLIECASH, COD_CLASEORD, COD_CDNITR, COD_SUFPRESE, COD_IDORIGEN, DES_CUENORIG, COD_BANCINTE,"
				+ " COD_BANCSB) VALUES ('" + cli + "', '" + clase + "', '*********', '***', 'ORI1', '" + cuenta + "', '0182', 182)";
	}
}
