/*
 * Exercises TLCLSvEstadoOrden against TTLBHESO. alta inserts a state, execute lists states
 * filtered by types and an audit flag, modificar updates one and baja deletes one. Each write
 * records the user. alta, modificar and baja return KO without a code or audit flag, and a
 * repeated code raises an exception.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.FilasCabecera.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfEstadoOrden;

/** Maintaining the order status table: list by type and audit flag, insert, modify, delete. */
class TLCLSvEstadoOrdenTest extends PruebaBD {

	/**
	 * Builds the state record that alta, modificar and baja read at index 2 of their input.
	 */
	private static TLCLNeInfEstadoOrden estado(String cod, String des, String tipo, String auditable) {
		TLCLNeInfEstadoOrden inf = new TLCLNeInfEstadoOrden();
		inf.codEstaCash = cod;
		inf.desEstado = des;
		inf.tipoEstado = tipo;
		inf.esAuditable = auditable;
		return inf;
	}

	/**
	 * Joins the returned state codes in result order, so ordering is part of the check.
	 */
	private static String codigos(Vector filas) {
		StringBuilder sb = new StringBuilder();
		for (Object o : filas) {
			sb.append(((TLCLNeInfEstadoOrden) o).codEstaCash).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	void daDeAltaListaModificaYBorraEstados() throws Exception {
		TLCLSvEstadoOrden servicio = new TLCLSvEstadoOrden(cs);
		// alta answers a vector holding "OK".
		assertEquals(v("OK"), servicio.alta(v("CLI1", "TRA", estado("004", "Exportada", "B", "S"), "usu1")));
		servicio.alta(v("CLI1", "TRA", estado("002", "Pendiente de firma", "A", "S"), "usu1"));
		servicio.alta(v("CLI1", "TRA", estado("001", "En confeccion", "A", "N"), "usu1"));
		servicio.alta(v("CLI1", "TRA", estado("999", "Borrada", "C", "S"), "usu1"));
		cs.commitBD();
		// The user from the input vector is stored as the audit user.
		assertEquals("usu1", valor("SELECT AUD_USUARIO FROM TTLBHESO WHERE COD_ESTACASH = '004'"));

		// types A and B, auditable only, ordered by type then code
		Vector lista = servicio.execute(v("CLI1", "TRA", v("A", "B"), "S", "usu1"));
		assertEquals("002 004", codigos(lista));
		assertEquals("Pendiente de firma", ((TLCLNeInfEstadoOrden) lista.elementAt(0)).desEstado);
		// no type list and no flag: every state
		assertEquals("001 002 004 999", codigos(servicio.execute(v("CLI1", "TRA", null, "", "usu1"))));

		// modificar and baja answer "OK" plus the number of rows touched, 1 here.
		assertEquals(v("OK", 1), servicio.modificar(v("CLI1", "TRA", estado("004", "Enviada", "", "N"), "usu2")));
		assertEquals(v("OK", 1), servicio.baja(v("CLI1", "TRA", estado("999", "", "", "S"), "usu2")));
		cs.commitBD();
		assertEquals("Enviada", valor("SELECT DES_ESTADO FROM TTLBHESO WHERE COD_ESTACASH = '004'"));
		// an empty type keeps the stored one
		assertEquals("B", valor("SELECT XTI_ESTADOCV FROM TTLBHESO WHERE COD_ESTACASH = '004'"));
		assertEquals("N", valor("SELECT XSN_ESTAUDIT FROM TTLBHESO WHERE COD_ESTACASH = '004'"));
		assertEquals("usu2", valor("SELECT AUD_USUARIO FROM TTLBHESO WHERE COD_ESTACASH = '004'"));
		// Four states were inserted and one deleted.
		assertEquals(3L, valor("SELECT COUNT(*) FROM TTLBHESO"));
	}

	@Test
	void sinCodigoOSinIndicadorDeAuditoriaContestaKOYUnCodigoRepetidoEsUnError() throws Exception {
		TLCLSvEstadoOrden servicio = new TLCLSvEstadoOrden(cs);
		servicio.alta(v("CLI1", "TRA", estado("004", "Exportada", "B", "S"), "usu1"));

		// An empty code answers KO and writes nothing.
		assertEquals(v("KO"), servicio.alta(v("CLI1", "TRA", estado("", "Sin codigo", "A", "S"), "usu1")));
		assertEquals(v("KO"), servicio.alta(v("CLI1", "TRA", estado("005", "Sin indicador", "A", ""), "usu1")));
		// modificar also needs the audit flag.
		assertEquals(v("KO"), servicio.modificar(v("CLI1", "TRA", estado("004", "Otra", "B", ""), "usu1")));
		// baja too answers KO when the flag is null, even though it only deletes.
		assertEquals(v("KO"), servicio.baja(v("CLI1", "TRA", estado("004", "", "", null), "usu1")));
		BbvaARQException e = assertThrows(BbvaARQException.class,
				() -> servicio.alta(v("CLI1", "TRA", estado("004", "Repetida", "B", "S"), "usu1")));
		// 23505 is the SQLSTATE for a unique-key violation, passed through as the error subtype.
		assertEquals("23505", e.getSubtipoError());
		cs.commitBD();

		// After all the rejected calls, only the first state remains, unchanged.
		assertEquals(1L, valor("SELECT COUNT(*) FROM TTLBHESO"));
		assertEquals("Exportada", valor("SELECT DES_ESTADO FROM TTLBHESO WHERE COD_ESTACASH = '004'"));
	}
}
