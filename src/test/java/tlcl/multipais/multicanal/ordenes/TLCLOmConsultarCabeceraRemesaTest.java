/*
 * Tests loading a remittance header for the screen. The orden helper inserts a header, two origin
 * headers and their originators, and the consulta helper always asks for origin header 2. The
 * tests check the output fields for a normal order, a finished one, a payroll order and a missing
 * order. The last test checks that AFI orders take the payment type of their own header.
 */
package tlcl.multipais.multicanal.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.multipais.multicanal.ordenes.Orden.ASUNTO;
import static tlcl.multipais.multicanal.ordenes.Orden.cabecera;
import static tlcl.multipais.multicanal.ordenes.Orden.cabeceraOrigen;
import static tlcl.multipais.multicanal.ordenes.Orden.origen;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfConsultaCabeceraOrdenTotal;

/** The header of an order with one of its origin headers and its originator, for the screen. */
public class TLCLOmConsultarCabeceraRemesaTest extends PruebaBD {

	/**
	 * Always asks for origin header 2 of client CLI01. impresion may be null. An AFI class also
	 * sets s_Banco before the operation is executed.
	 */
	private static TLCLOmConsultarCabeceraRemesa consulta(String clase, String id, String impresion) throws Exception {
		TLCLOmConsultarCabeceraRemesa op = new TLCLOmConsultarCabeceraRemesa("TLCLOmConsultarCabeceraRemesa",
				sesion());
		// The second test passes "F" for a finished order, and the other calls pass null.
		op.setValueAt("tipoServicioImpresion", impresion);
		op.setValueAt("entrada.codigoCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", clase);
		op.setValueAt("entrada.idOrden", id);
		op.setValueAt("entrada.idCabeceraOrigen", "2");
		op.setValueAt("entrada.usuario", "USUARIO01");
		if ("AFI".equals(clase)) {
			// AFI orders are tried at the bank that sends them directly
			op.setValueAt("s_Banco", "0098");
		}
		op.execute();
		return op;
	}

	/**
	 * Inserts order headers in state 011. Origin header 1 uses subject OTRA and origin header 2
	 * uses ASUNTO, so reading header 2 must return ASUNTO.
	 */
	private static void orden(String clase, String id) throws Exception {
		// The UPDATE has no WHERE clause and rewrites every header already present, so a later
		// call overwrites the reference of an earlier order.
		sql(cabecera(clase, id, "011"), cabeceraOrigen(clase, id, 1, "ORI1", "OTRA"),
				cabeceraOrigen(clase, id, 2, "ORI2", ASUNTO), origen(clase, 1, "ORI1", "UNO"), origen(clase, 2, "ORI2", "DOS"),
				"UPDATE TLCL.TTLBHCAB SET DES_REFICHER = 'REF" + id + "', DES_FICHEROH = 'DESC" + id + "', COD_LTIPO = '01'");
	}

	@Test
	void cargaLaCabeceraDeLaRemesa() throws Exception {
		orden("TRD", "7");

		// Origin header 2 leads to originator ORI2, so the account is ASUNTO and the reference
		// REF7 comes from the UPDATE in orden.
		TLCLOmConsultarCabeceraRemesa op = consulta("TRD", "7", null);

		assertEquals("REF7", op.getValueAt("salida.referencia"));
		// The screen field reads PROV DOS, while the total object below keeps the plain DOS.
		assertEquals("PROV DOS", op.getValueAt("salida.descOrigen"));
		// The date, currency, total, count, file name and descriptions are not set in this test,
		// so they come from the fixture helpers or the operation.
		assertEquals("20240101", op.getValueAt("salida.fechProceso"));
		assertEquals("ORI2", op.getValueAt("salida.codigoOrigen"));
		assertEquals(ASUNTO, op.getValueAt("salida.cuenta"));
		assertEquals("011", op.getValueAt("salida.codEstado"));
		assertEquals("MXN", op.getValueAt("salida.codDivisa"));
		assertEquals(100.0, op.getValueAt("salida.sumImportes"));
		assertEquals("2", op.getValueAt("salida.numeroOrdenes"));
		assertEquals("F7.txt", op.getValueAt("salida.nombreFichero"));
		assertEquals("TRD", op.getValueAt("salida.tipoOrden"));
		assertEquals("Cuenta de nominas", op.getValueAt("salida.descripcion"));
		assertEquals("Tipo de pago 01", op.getValueAt("salida.desTipoPago"));
		assertEquals("DOS", ((TLCLNeInfConsultaCabeceraOrdenTotal) op.getValueAt("salida.infConsultaCabeceraOrdenTotal"))
				.descOrigen);
	}

	@Test
	void finalizadaNominaMexicanaYOrdenInexistente() throws Exception {
		// Order 9 is inserted after order 7, so the UPDATE leaves REF9 and DESC9 on both headers,
		// and the checks below rely only on order 9's values.
		orden("TRD", "7");
		orden("NOM", "9");
		// A copy of ORI2 for origin header 2 of order 7, with its own description PROV COPIA.
		sql("INSERT INTO TLCL.TTLBHORO (COD_IDORDEN, COD_CLIECASH, COD_CLASEORD, COD_CABECORI, COD_CDNITR, COD_SUFPRESE,"
				+ " COD_IDORIGEN, DES_ORIGEN, DES_ONOMBRE) VALUES ('7', 'CLI01', 'TRD', 2, 'P1', '002', 'ORI2', 'COPIA',"
				+ " 'PROV COPIA')");

		// a finished order shows the originator as it was copied when it went to signature
		assertEquals("PROV COPIA", consulta("TRD", "7", "F").getValueAt("salida.descOrigen"));
		// a payroll in Mexico (bank 74) shows its file description as reference, and no province
		TLCLOmConsultarCabeceraRemesa nomina = consulta("NOM", "9", null);
		// The payroll reference is the file description DESC9, not the reference field.
		assertEquals("DESC9", nomina.getValueAt("salida.referencia"));
		assertEquals("DOS", nomina.getValueAt("salida.descOrigen"));
		// Order 8 was never inserted, so the lookup fails with GGE9900001.
		assertEquals("GGE9900001", assertThrows(BbvaNGException.class, () -> consulta("TRD", "8", null)).getCodeError());
	}

	@Test
	void unaAfiDeEnvioDirectoMuestraElTipoDePagoDeSuLinea() throws Exception {
		// Two AFI orders share suffix 002 and the same origin data, and differ only in payment
		// type: L1 for order 1 and L2 for order 2.
		sql(cabecera("AFI", "1", "011"), cabeceraOrigen("AFI", "1", 2, "ORI2", ASUNTO), cabecera("AFI", "2", "011"),
				cabeceraOrigen("AFI", "2", 2, "ORI2", ASUNTO),
				"UPDATE TLCL.TTLBHCAB SET COD_SUFPRESE = '002', COD_LTIPO = 'L' || COD_IDORDEN");

		// Each order returns its own payment type, so the lookup must key on the order and not
		// only on the shared suffix.
		assertEquals("L1", consulta("AFI", "1", null).getValueAt("salida.codTipoPago"));
		assertEquals("L2", consulta("AFI", "2", null).getValueAt("salida.codTipoPago"));
	}
}
