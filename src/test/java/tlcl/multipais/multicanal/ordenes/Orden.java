package tlcl.multipais.multicanal.ordenes;

import java.util.Arrays;
import java.util.Vector;


import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfCreacionManualOrdenes2F;

/** Session and rows shared by the tests of the order operations. */
final class Orden {

	/** Subject that EMPRESA01 has contracted for TRD (101), NOM (105) and MSF (109). */
	static final String ASUNTO = "00740001000100000001";

	/** Subject that only EMPRESA02 has contracted. */
	static final String AJENO = "00850001000200000001";

	private Orden() {
	}


	/**
	 * A raw Vector, the type the model fields hold.
	 */
	static Vector v(Object... valores) {
		return new Vector(Arrays.asList(valores));
	}

	/** An order header of CLI01 (TTLBHCAB). */
	static String cabecera(String clase, String id, String estado) {
		// Values are spliced into the SQL as text, so they must not contain quotes. The file name
		// is F plus the id plus .txt, e.g. id 7 gives F7.txt.
		return "INSERT INTO TLCL.TTLBHCAB (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_ESTACASH, DES_NOMFICH,"
				+ " FEC_PROCESCA, QTY_TOTIMPOR, QNU_TOTREGIS, COD_DIISOALF) VALUES ('CLI01', '" + clase + "', '" + id
				+ "', '" + estado + "', 'F" + id + ".txt', '20240101', 100, 2, 'MXN')";
	}

	/** An origin header of CLI01 (TTLBHCOR), presenter P1 with suffix 00&lt;cabOri&gt;. */
	static String cabeceraOrigen(String clase, String id, int cabOri, String origen, String cuenta) {
		// cabOri is used twice: as the number, and as a suffix of "00" plus its digits. So 1 gives
		// '001', while 12 would give '0012'.
		return "INSERT INTO TLCL.TTLBHCOR (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_CDNITR, COD_SUFPRESE,"
				+ " COD_CABECORI, COD_IDORIGEN, DES_CUENORIG, COD_BANCSB) VALUES ('CLI01', '" + clase + "', '" + id
				+ "', 'P1', '00" + cabOri + "', " + cabOri + ", '" + origen + "', '" + cuenta + "', 74)";
	}

	/** An originator of CLI01 (TTLBHORI) for the origin headers of suffix 00&lt;cabOri&gt;. */
	static String origen(String clase, int cabOri, String codigo, String nombre) {
		// Uses the same suffix rule as cabeceraOrigen, so an originator matches the origin headers
		// built with the same cabOri.
		return "INSERT INTO TLCL.TTLBHORI (COD_CLIECASH, COD_CLASEORD, COD_CDNITR, COD_SUFPRESE, COD_IDORIGEN,"
				+ " DES_ORIGEN, DES_ONOMBRE, DES_DOCIDENT) VALUES ('CLI01', '" + clase + "', 'P1', '00" + cabOri + "', '"
				+ codigo + "', '" + nombre + "', 'PROV " + nombre + "', 'NIF-" + codigo + "')";
	}

	/** A detail line of CLI01 (TTLBHDOR) and its destination (TTLBHDEO), origin header 1. */
	static String[] detalle(String clase, String id, int detall, double importe, String destino) {
		// The key shared by both rows: client, class, id, line and origin header 1.
		String clave = "'CLI01', '" + clase + "', '" + id + "', " + detall + ", 1";
		return new String[] {
				"INSERT INTO TLCL.TTLBHDOR (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL, COD_CABECORI,"
						+ " QTY_DETALLE, COD_DIISOALF, XSN_CONCEPTO) VALUES (" + clave + ", " + importe + ", 'MXN', 'N')",
				"INSERT INTO TLCL.TTLBHDEO (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL, COD_CABECORI,"
						+ " DES_DESTINO, DES_CUENDEST, COD_IDESTINO) VALUES (" + clave + ", '" + destino + "', 'CTA-"
						+ destino + "', 'ID-" + destino + "')"};
	}

	/** A concept of a detail line of CLI01 (TTLBHCOD). */
	static String concepto(String clase, String id, int detall, int idConcep, String desc) {
		return "INSERT INTO TLCL.TTLBHCOD (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL, COD_IDCONCEP,"
				+ " COD_CABECORI, DES_CONCCASH, IMP_CONCEPTO) VALUES ('CLI01', '" + clase + "', '" + id + "', " + detall
				+ ", " + idConcep + ", 1, '" + desc + "', 1)";
	}

	/** The manual-creation list of the given rows with the given rows selected. */
	static TLCLNeInfPresentacion lista(Vector filas, Integer... seleccion) {
		TLCLNeInfPresentacion pres = new TLCLNeInfPresentacion();
		pres.vContenido = filas;
		// Copied into a new Vector, so selecting nothing gives an empty Vector, not null.
		pres.vSeleccion = v((Object[]) seleccion);
		return pres;
	}

	/** A row of the manual-creation list, identified by its key. */
	static TLCLNeInfCreacionManualOrdenes2F fila(String clase, String id, int detall, double importe) {
		TLCLNeInfCreacionManualOrdenes2F inf = new TLCLNeInfCreacionManualOrdenes2F();
		inf.codCliente = "CLI01";
		inf.claseOrden = clase;
		inf.idOrden = id;
		inf.idDetalle = detall;
		// Origin header 1, the same one detalle writes.
		inf.codCabOrigen = 1;
		inf.importe = importe;
		return inf;
	}

	/** A value read back as trimmed text (null stays null). */
	static String texto(Object valor) {
		// Trimmed so that column values padded with blanks compare equal to the plain text.
		return valor == null ? null : valor.toString().trim();
	}

	/** A count read back. */
	static long n(Object valor) {
		// Accepts whatever Number type the driver returns for COUNT(*).
		return ((Number) valor).longValue();
	}
}
