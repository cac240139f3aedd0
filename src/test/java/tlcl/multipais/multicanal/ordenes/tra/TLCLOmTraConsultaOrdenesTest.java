/*
 * Checks the transfer consultation operation. Detail lines of order 7 must come back in
 * detail-number order, each with the payee name, account, amount, detail number and payee id.
 * Order 8's line must be left out.
 */
package tlcl.multipais.multicanal.ordenes.tra;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.PruebaBD;

/** The detail lines of a transfer order, as the screen lists them. */
public class TLCLOmTraConsultaOrdenesTest extends PruebaBD {

	/**
	 * Returns the two inserts as an array so that it can be passed straight to sql. It is
	 * package-private and static so other tests can reuse it.
	 */
	static String[] detalle(String clase, String id, int detall, double importe, String destino) {
		String clave = "'CLI01', '" + clase + "', '" + id + "', " + detall + ", 1";
		return new String[] {
				"INSERT INTO TLCL.TTLBHDOR (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL, COD_CABECORI,"
						+ " QTY_DETALLE, COD_DIISOALF) VALUES (" + clave + ", " + importe + ", 'MXN')",
				"INSERT INTO TLCL.TTLBHDEO (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL, COD_CABECORI,"
						+ " DES_DESTINO, DES_CUENDEST, COD_IDESTINO) VALUES (" + clave + ", '" + destino + "', 'CTA-"
						+ destino + "', 'ID-" + destino + "')"};
	}

	@Test
	void listaLosDetallesDeLaOrden() throws Exception {
		// Detail 2 is inserted before detail 1, and order 8 shares the client and class. Together
		// they test the ordering and the filter on order id.
		sql(detalle("TRA", "7", 2, 20, "BETA"));
		sql(detalle("TRA", "7", 1, 10.5, "ALFA"));
		sql(detalle("TRA", "8", 1, 30, "OTRA"));

		// Built with no session argument, unlike the operations that take sesion().
		TLCLOmTraConsultaOrdenes op = new TLCLOmTraConsultaOrdenes();
		op.setValueAt("entrada.codigoCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", "TRA");
		op.setValueAt("entrada.idOrden", "7");
		op.setValueAt("entrada.sUsuarioModif", "USUARIO01");
		op.execute();

		IndexedCollection filas = (IndexedCollection) op.getElementAt("salida.datosPresentacion.presentacion0");
		assertEquals(2, filas.size());
		KeyedCollection f = (KeyedCollection) filas.getElementAt(0);
		assertEquals("ALFA", f.getValueAt("descDestino"));
		assertEquals("CTA-ALFA", f.getValueAt("nifCuenta"));
		assertEquals(10.5, f.getValueAt("importe"));
		// assertEquals(1, Object) boxes the 1 to Integer, so this passes only if idDetalle is
		// returned as an Integer.
		assertEquals(1, f.getValueAt("idDetalle"));
		assertEquals("ID-ALFA", f.getValueAt("codDestino"));
		assertEquals("BETA", ((KeyedCollection) filas.getElementAt(1)).getValueAt("descDestino"));
	}
}
