/*
 * Checks the NOM and NOC consultation operations on order 7. Detail lines are seeded for both
 * classes, and each operation must list only its own class. With bNominasCiegas set to TRUE,
 * descDestino carries the payee id (ID1, ID2) instead of the name. A null flag counts as not
 * blind.
 */
package tlcl.multipais.multicanal.ordenes.nom;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.PruebaBD;
import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.multipais.multicanal.ordenes.noc.TLCLOmNocConsultaOrdenes;

/**
 * The detail lines of a payroll order, NOM and NOC (one job under two names); a blind payroll
 * shows the payee's id, not the name.
 */
public class TLCLOmNomConsultaOrdenesTest extends PruebaBD {

	/**
	 * The flag is a Boolean rather than a boolean so that a test can pass null.
	 */
	private static IndexedCollection lista(TLCLOperacionMulticanal op, String clase, Boolean ciega) throws Exception {
		op.setValueAt("entrada.codigoCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", clase);
		op.setValueAt("entrada.idOrden", "7");
		op.setValueAt("entrada.bNominasCiegas", ciega);
		op.setValueAt("entrada.sUsuarioModif", "USUARIO01");
		op.execute();
		return (IndexedCollection) op.getElementAt("salida.datosPresentacion.presentacion0");
	}

	private static Object campo(IndexedCollection filas, int i, String nombre) throws Exception {
		return ((KeyedCollection) filas.getElementAt(i)).getValueAt(nombre);
	}

	@Test
	void listaLosDetallesDeLaNomina() throws Exception {
		// For each class this seeds details 1 and 2 with amounts 100 and 200. The payee names are
		// the class plus the detail number (NOM1, NOC2, and so on), the accounts are CTA1 and
		// CTA2, and the ids are ID1 and ID2.
		for (String clase : new String[] {"NOM", "NOC"}) {
			for (int d = 1; d <= 2; d++) {
				String clave = "'CLI01', '" + clase + "', '7', " + d + ", 1";
				sql("INSERT INTO TLCL.TTLBHDOR (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL, COD_CABECORI,"
						+ " QTY_DETALLE, COD_DIISOALF) VALUES (" + clave + ", " + (d * 100) + ", 'MXN')",
						"INSERT INTO TLCL.TTLBHDEO (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL, COD_CABECORI,"
								+ " DES_DESTINO, DES_CUENDEST, COD_IDESTINO) VALUES (" + clave + ", '" + clase + d
								+ "', 'CTA" + d + "', 'ID" + d + "')");
			}
		}

		// no flag: not blind
		IndexedCollection filas = lista(new TLCLOmNomConsultaOrdenes(), "NOM", null);
		// Two rows and not four, so the NOC rows of the same order are excluded.
		assertEquals(2, filas.size());
		assertEquals("NOM1", campo(filas, 0, "descDestino"));
		assertEquals("CTA1", campo(filas, 0, "nifCuenta"));
		assertEquals(100.0, campo(filas, 0, "importe"));
		assertEquals(200.0, campo(filas, 1, "importe"));
		// With the blind flag, detail 2 shows ID2 where NOM2 would otherwise appear.
		assertEquals("ID2", campo(lista(new TLCLOmNomConsultaOrdenes(), "NOM", Boolean.TRUE), 1, "descDestino"));

		filas = lista(new TLCLOmNocConsultaOrdenes(), "NOC", null);
		assertEquals(2, filas.size());
		assertEquals("NOC2", campo(filas, 1, "descDestino"));
		// The blind rule applies to NOC as well: detail 1 shows ID1 instead of NOC1.
		assertEquals("ID1", campo(lista(new TLCLOmNocConsultaOrdenes(), "NOC", Boolean.TRUE), 0, "descDestino"));
	}
}
