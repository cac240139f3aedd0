/*
 * Tests the online payment order service. Requests are positional: client, order class, payload,
 * then user. The status updates carry the order id in slot 3, before the user. listar filters by
 * state, date and origin accounts. detalle fetches orders by id. insertar takes the vector built
 * by alta. actualizar, actualizar_ar and actualizar_pe_CCE each write a different set of columns,
 * as the read-backs show.
 */
package tlcl.servicios.online;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.online.TLCLNeInfOnLineTTLCLOOL;

/** Online payment orders (TTLCLOOL): today's list, detail and the status updates per country. */
class TLCLSvOnLineTTLCLOOLTest extends PruebaBD {

	private static Vector v(Object... valores) {
		return new Vector(Arrays.asList(valores));
	}

	/**
	 * The amount is the bank code followed by ".5" (182 gives 182.5). The destination is D-id, the
	 * beneficiary Benef id and the movement M-id. fecha is SQL text inserted without quotes, such
	 * as CURRENT_DATE.
	 */
	private static String orden(String id, int banco, String cuenta, String estado, String fecha) {
		return "INSERT INTO TTLCLOOL (COD_IDORDEN, DES_OFICINA, COD_CLIECASH, COD_CLASEORD, COD_BANCOGBL, DES_CUENORIG,"
				+ " DES_CUENDEST, QTY_TOTIMPOR, COD_DIISOALF, COD_ESTACASH, DES_NOMBENF, COD_MOVIMI, AUD_FMODIFIC) VALUES ('"
				+ id + "', '0001', 'CLI1', 'TRF', " + banco + ", '" + cuenta + "', 'D-" + id + "', " + banco + ".5, 'PEN', '"
				+ estado + "', 'Benef " + id + "', 'M-" + id + "', " + fecha + ")";
	}

	/**
	 * Joins the ids in returned order, so the assertions check the sort.
	 */
	private static String ids(Vector filas) {
		StringBuilder sb = new StringBuilder();
		for (Object o : filas) {
			sb.append(((TLCLNeInfOnLineTTLCLOOL) o).sIdOrden).append(' ');
		}
		return sb.toString().trim();
	}

	/**
	 * Reads back one column of one order by COD_IDORDEN.
	 */
	private Object columna(String col, String id) throws Exception {
		return valor("SELECT " + col + " FROM TTLCLOOL WHERE COD_IDORDEN = '" + id + "'");
	}

	@Test
	void listaLasDeHoyPendientesDeLasCuentasYLeeElDetalle() throws Exception {
		// T1 and T2 qualify. T3 is in state 102, T4 is on account A9 and T5 was modified
		// yesterday, so each excluded row tests one filter.
		sql(orden("T1", 182, "A1", "101", "CURRENT_DATE"), orden("T2", 11, "A2", "101", "CURRENT_DATE"),
				orden("T3", 200, "A1", "102", "CURRENT_DATE"), orden("T4", 300, "A9", "101", "CURRENT_DATE"),
				orden("T5", 400, "A1", "101", "DATEADD(DAY, -1, CURRENT_DATE)"));
		TLCLSvOnLineTTLCLOOL servicio = new TLCLSvOnLineTTLCLOOL(cs);

		// state 101, modified today, on the given origin accounts, by bank descending
		Vector lista = servicio.listar(v("CLI1", "TRF", v("A1", "A2"), "usu1"));
		// T1 (bank 182) comes before T2 (bank 11).
		assertEquals("T1 T2", ids(lista));
		TLCLNeInfOnLineTTLCLOOL primera = (TLCLNeInfOnLineTTLCLOOL) lista.elementAt(0);
		// In the list, COD_BANCOGBL fills iCodBcoOrd, DES_CUENORIG fills sAsuntoOrd and
		// QTY_TOTIMPOR fills dImporte.
		assertEquals(182, primera.iCodBcoOrd);
		assertEquals("A1", primera.sAsuntoOrd);
		assertEquals(182.5, primera.dImporte);

		Vector detalle = servicio.detalle(v("CLI1", "TRF", v("T2"), "usu1"));
		assertEquals(1, detalle.size());
		TLCLNeInfOnLineTTLCLOOL inf = (TLCLNeInfOnLineTTLCLOOL) detalle.elementAt(0);
		assertEquals("D-T2", inf.sAsuntoBen);
		assertEquals("Benef T2", inf.sNomBen);
		assertEquals("0001", inf.sOficina);
		// sRefExterna holds the client code COD_CLIECASH.
		assertEquals("CLI1", inf.sRefExterna);
		assertEquals("M-T2", inf.sNumMovimiento);
		// An unknown order id gives null.
		assertNull(servicio.detalle(v("CLI1", "TRF", v("T9"), "usu1")));
	}

	/** The 23 values of an order to insert: client, class, order, currency, date, VAT, amount, state, bank... */
	private static Vector alta(String id, int banco, String benef) {
		// Slot 6 is the amount (bank + 0.5), slot 7 the state 101 that listar selects, slot 8 the
		// bank and slot 9 the origin account A1. Slots 13 and 14 are the beneficiary and the legal
		// id.
		return v("CLI1", "TRF", id, "PEN", "2024-03-15", 1.5, banco + 0.5, "101", banco, "A1", 20, "CTE", "D-" + id, benef,
				"L-" + id, "Banco", "Lima", "", "", "", "Pago", "usu1", "Obs");
	}

	@Test
	void insertaDosOrdenesYLasListaConSusCampos() throws Exception {
		TLCLSvOnLineTTLCLOOL servicio = new TLCLSvOnLineTTLCLOOL(cs);
		// The alta vector goes in slot 2 as the payload.
		servicio.insertar(v("CLI1", "TRF", alta("T1", 182, "Ana"), "usu1"));
		servicio.insertar(v("CLI1", "TRF", alta("T2", 11, "Luis"), "usu1"));
		cs.commitBD();

		TLCLNeInfOnLineTTLCLOOL t2 = (TLCLNeInfOnLineTTLCLOOL) servicio.detalle(v("CLI1", "TRF", v("T2"), "usu1")).elementAt(0);
		assertEquals("Luis", t2.sNomBen);
		assertEquals("L-T2", t2.sIdLegal);
		assertEquals(11.5, t2.dImporte);
		assertEquals("Ana", columna("DES_NOMBENF", "T1"));

		Vector lista = servicio.listar(v("CLI1", "TRF", v("A1"), "usu1"));
		// Both inserted orders are listed, bank 182 before bank 11.
		assertEquals("T1 T2", ids(lista));
		TLCLNeInfOnLineTTLCLOOL segunda = (TLCLNeInfOnLineTTLCLOOL) lista.elementAt(1);
		assertEquals(11.5, segunda.dImporte);
		// the list has no name or legal id: the audit values go to the audit attributes
		assertEquals("", segunda.sNomBen);
		assertEquals("", segunda.sIdLegal);
		assertEquals("usu1", segunda.sUsuarioModif);
	}

	@Test
	void actualizaElEstadoSegunElPais() throws Exception {
		sql(orden("T1", 1, "A1", "101", "CURRENT_DATE"), orden("T2", 2, "A1", "101", "CURRENT_DATE"),
				orden("T3", 3, "A1", "101", "CURRENT_DATE"));
		TLCLSvOnLineTTLCLOOL servicio = new TLCLSvOnLineTTLCLOOL(cs);

		// The payload is status, error text and two justification codes. The quote in J'2 is
		// stored intact, as the read-back shows. The reply is just ("OK").
		assertEquals(v("OK"), servicio.actualizar(v("CLI1", "TRF", v("103", "Sin error", "J1", "J'2"), "T1", "usu1")));
		// Argentina: status and error only
		servicio.actualizar_ar(v("CLI1", "TRF", v("104", "Rechazada"), "T2", "usu1"));
		// Peru CCE: the amounts come as text
		servicio.actualizar_pe_CCE(v("CLI1", "TRF", v("105", "", "Nuevo benef", "MOV9", "3.75", "100", "USD", "Cuenta",
				"TR", "S", "10.5", "1.25", "0.75", "Banco X"), "T3", "usu1"));
		cs.commitBD();

		assertEquals("103", columna("COD_ESTACASH", "T1"));
		assertEquals("J'2", columna("COD_JUSTPAG2", "T1"));
		assertEquals("Rechazada", columna("DES_ERRORTRA", "T2"));
		// actualizar_ar leaves the beneficiary name and the movement as seeded.
		assertEquals("Benef T2", columna("DES_NOMBENF", "T2"));
		assertEquals("M-T2", columna("COD_MOVIMI", "T2"));
		assertEquals("105", columna("COD_ESTACASH", "T3"));
		assertEquals("Nuevo benef", columna("DES_NOMBENF", "T3"));
		// The text amounts "10.5" and "1.25" land in numeric columns that read back as BigDecimal.
		assertEquals(10.5, ((BigDecimal) columna("IMP_OPERACIO", "T3")).doubleValue());
		assertEquals(1.25, ((BigDecimal) columna("IMP_COMISIOO", "T3")).doubleValue());
		assertEquals("Banco X", columna("DES_BANCO", "T3"));
	}
}
