/*
 * Checks that the CNF and FAC consultation operations each list the detail lines of order 7 for
 * their own class. Each row joins the TTLBHDOR amount with the payee fields from TTLBHDEO. One
 * helper drives both because each is a TLCLOperacionMulticanal built with its no-argument
 * constructor.
 */
package tlcl.multipais.multicanal.ordenes.cnf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.PruebaBD;
import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.multipais.multicanal.ordenes.fac.TLCLOmFacConsultaOrdenes;

/** The detail lines of a confirming (CNF) or factoring (FAC) order: one job under two names. */
public class TLCLOmCnfConsultaOrdenesTest extends PruebaBD {

	/**
	 * Inserts the pair of rows sharing the key client CLI01, the class, order 7, the detail number
	 * and origin header 1. The payee account is "CTA-" plus the destination and the id is "ID-"
	 * plus the destination.
	 */
	private void detalle(String clase, int detall, double importe, String destino) throws Exception {
		// The key is built once so that both inserts join on identical values.
		String clave = "'CLI01', '" + clase + "', '7', " + detall + ", 1";
		sql("INSERT INTO TLCL.TTLBHDOR (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL, COD_CABECORI, QTY_DETALLE,"
				+ " COD_DIISOALF) VALUES (" + clave + ", " + importe + ", 'MXN')",
				"INSERT INTO TLCL.TTLBHDEO (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL, COD_CABECORI, DES_DESTINO,"
						+ " DES_CUENDEST, COD_IDESTINO) VALUES (" + clave + ", '" + destino + "', 'CTA-" + destino + "', 'ID-"
						+ destino + "')");
	}

	private static IndexedCollection lista(TLCLOperacionMulticanal op, String clase) throws Exception {
		op.setValueAt("entrada.codigoCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", clase);
		op.setValueAt("entrada.idOrden", "7");
		op.setValueAt("entrada.sUsuarioModif", "USUARIO01");
		op.execute();
		return (IndexedCollection) op.getElementAt("salida.datosPresentacion.presentacion0");
	}

	private static Object campo(IndexedCollection filas, int i, String nombre) throws Exception {
		return ((KeyedCollection) filas.getElementAt(i)).getValueAt(nombre);
	}

	@Test
	void listaLosDetallesDeLaOrden() throws Exception {
		// Detail 2 is inserted before detail 1. ALFA coming first in the result therefore shows
		// the list is ordered by detail number, not by insertion.
		detalle("CNF", 2, 20, "BETA");
		detalle("CNF", 1, 10.5, "ALFA");
		// The FAC row shares client and order with the CNF rows, so the CNF list must ignore it by
		// class.
		detalle("FAC", 1, 30, "GAMMA");

		IndexedCollection cnf = lista(new TLCLOmCnfConsultaOrdenes(), "CNF");
		assertEquals(2, cnf.size());
		assertEquals("ALFA", campo(cnf, 0, "descDestino"));
		assertEquals("CTA-ALFA", campo(cnf, 0, "nifCuenta"));
		// 10.5 checks that the amount comes back as a Double without rounding.
		assertEquals(10.5, campo(cnf, 0, "importe"));
		assertEquals("ID-ALFA", campo(cnf, 0, "codDestino"));
		assertEquals(2, campo(cnf, 1, "idDetalle"));

		IndexedCollection fac = lista(new TLCLOmFacConsultaOrdenes(), "FAC");
		assertEquals(1, fac.size());
		assertEquals("GAMMA", campo(fac, 0, "descDestino"));
		// The amount 30 was inserted as 30.0, and it must come back as the Double 30.0.
		assertEquals(30.0, campo(fac, 0, "importe"));
	}
}
