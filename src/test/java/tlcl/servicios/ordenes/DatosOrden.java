/*
 * Static builders shared by the order tests. They produce INSERT text for header, detail with
 * destination, concept, sub-detail and authorised-message rows, plus model objects with the same
 * key. The SQL builders take the client as an argument, while the objects use CLI, and every key
 * uses origin header 1. An object built here therefore addresses a row inserted here when the
 * tests pass CLI. The builders that return String[] give the two statements that make up one item.
 */
package tlcl.servicios.ordenes;

import java.util.Arrays;
import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfConceptoDetalle;
import tlcl.modelo.inf.or.TLCLNeInfCreacionManualOrdenes2F;
import tlcl.modelo.inf.or.TLCLNeInfDestinoOrden;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;
import tlcl.modelo.inf.or.TLCLNeInfSubDetalle;

/** Rows and row objects of an order's content and its authorised message, shared by the tests of groups B and G. */
final class DatosOrden {

	/**
	 * Client code set by every inf builder and by fila.
	 */
	static final String CLI = "CLI1";

	private DatosOrden() {
	}

	/**
	 * Untyped vector for positional requests and expected replies.
	 */
	static Vector v(Object... valores) {
		return new Vector(Arrays.asList(valores));
	}

	/**
	 * A minimal header: key, total amount, record count and EUR. The double is concatenated as is,
	 * so 250 becomes 250.0.
	 */
	static String cabecera(String cli, String clase, String id, double importe, int registros) {
		return "INSERT INTO TTLBHCAB (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, QTY_TOTIMPOR, QNU_TOTREGIS, COD_DIISOALF)"
				+ " VALUES ('" + cli + "', '" + clase + "', '" + id + "', " + importe + ", " + registros + ", 'EUR')";
	}

	/** A detail row (TTLBHDOR) and its destination row (TTLBHDEO). */
	static String[] detalle(String cli, String clase, String id, int detall, double importe, String destino) {
		// Key columns are client, class, order, detail and origin header 1. Single quotes in id
		// are doubled to keep the SQL valid: A'B becomes 'A''B'.
		String clave = "'" + cli + "', '" + clase + "', '" + id.replace("'", "''") + "', " + detall + ", 1";
		return new String[] {
				"INSERT INTO TTLBHDOR (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL, COD_CABECORI, QTY_DETALLE,"
						+ " COD_DIISOALF, XSN_CONCEPTO) VALUES (" + clave + ", " + importe + ", 'EUR', 'N')",
				"INSERT INTO TTLBHDEO (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL, COD_CABECORI, DES_DESTINO,"
						+ " DES_CUENDEST, COD_IDESTINO) VALUES (" + clave + ", '" + destino + "', 'CTA-" + destino
						+ "', 'ID-" + destino + "')"};
	}

	/**
	 * A concept row with amount 1. Its id is quoted the same way as in detalle, so the concept
	 * matches a detail with a quoted id.
	 */
	static String concepto(String cli, String clase, String id, int detall, int idConcep, String desc) {
		return "INSERT INTO TTLBHCOD (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL, COD_IDCONCEP, COD_CABECORI,"
				+ " DES_CONCCASH, IMP_CONCEPTO) VALUES ('" + cli + "', '" + clase + "', '" + id.replace("'", "''") + "', " + detall + ", "
				+ idConcep + ", 1, '" + desc + "', 1)";
	}

	/**
	 * A sub-detail, always of class PAP under origin header 1. The document is DOC followed by
	 * idConcep, so 3 gives DOC3.
	 */
	static String subDetalle(String cli, String id, int detall, int idConcep, double importe) {
		return "INSERT INTO TTLCLDPP (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_CABECORI, COD_DETALL, COD_IDCONCEP,"
				+ " DES_DOC, IMP_CONCEP) VALUES ('" + cli + "', 'PAP', '" + id + "', 1, " + detall + ", " + idConcep
				+ ", 'DOC" + idConcep + "', " + importe + ")";
	}

	/**
	 * Matches the key and amount of a row from detalle, with currency EUR.
	 */
	static TLCLNeInfDetalleOrden infDetalle(String clase, String id, int detall, double importe) {
		TLCLNeInfDetalleOrden inf = new TLCLNeInfDetalleOrden();
		inf.codCliente = CLI;
		inf.claseOrden = clase;
		inf.idOrden = id;
		inf.idDetalle = detall;
		inf.codCabOrigen = 1;
		inf.importe = importe;
		inf.codDivisa = "EUR";
		return inf;
	}

	/**
	 * Keyed like the destination row that detalle inserts.
	 */
	static TLCLNeInfDestinoOrden infDestino(String clase, String id, int detall, String desc) {
		TLCLNeInfDestinoOrden inf = new TLCLNeInfDestinoOrden();
		inf.codCliente = CLI;
		inf.claseOrden = clase;
		inf.idOrden = id;
		inf.idDetalle = detall;
		inf.codCabOrigen = 1;
		inf.descDestino = desc;
		return inf;
	}

	/**
	 * Carries the order-level key only, with no detail number.
	 */
	static TLCLNeInfConceptoDetalle infConcepto(String clase, String id, String desc) {
		TLCLNeInfConceptoDetalle inf = new TLCLNeInfConceptoDetalle();
		inf.codCliente = CLI;
		inf.claseOrden = clase;
		inf.idOrden = id;
		inf.codCabOrigen = 1;
		inf.descConcepto = desc;
		return inf;
	}

	/**
	 * Its document is NUEVO, which differs from the DOC n that subDetalle inserts.
	 */
	static TLCLNeInfSubDetalle infSub(String id, int detall, int idConcep, double importe) {
		TLCLNeInfSubDetalle inf = new TLCLNeInfSubDetalle();
		inf.cliecash = CLI;
		inf.claseord = "PAP";
		inf.idOrden = id;
		inf.cabecori = 1;
		inf.detalle = detall;
		inf.idConcep = idConcep;
		inf.descDoc = "NUEVO";
		inf.impConcep = importe;
		return inf;
	}

	/** An authorised message (TTLCLTMA) of an MA order, with its header (TTLBHCAB) in the given state. */
	static String[] mensaje(String cli, String id, String estado, String fecha) {
		// The class is fixed to MA. The message has COD_DESTMA 7, and the header holds 250.5 USD
		// with file F id .txt.
		String clave = "'" + cli + "', 'MA', '" + id + "'";
		return new String[] {
				"INSERT INTO TTLCLTMA (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, DES_REFMA, COD_DESTMA, DES_DESTMA, DES_TEXTMA)"
						+ " VALUES (" + clave + ", 'REF" + id + "', 7, 'DEST" + id + "', 'TEXTO" + id + "')",
				"INSERT INTO TTLBHCAB (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_ESTACASH, FEC_PROCESCA, DES_NOMFICH,"
						+ " DES_REFICHER, QTY_TOTIMPOR, COD_DIISOALF) VALUES (" + clave + ", '" + estado + "', '" + fecha
						+ "', 'F" + id + ".txt', 'RF" + id + "', 250.5, 'USD')"};
	}

	/** A row of the manual-creation list, identified by its key. */
	static TLCLNeInfCreacionManualOrdenes2F fila(String clase, String id, int detall, double importe) {
		// Sets only the key and the amount; every other field keeps its default.
		TLCLNeInfCreacionManualOrdenes2F inf = new TLCLNeInfCreacionManualOrdenes2F();
		inf.codCliente = CLI;
		inf.claseOrden = clase;
		inf.idOrden = id;
		inf.idDetalle = detall;
		inf.codCabOrigen = 1;
		inf.importe = importe;
		return inf;
	}
}
