/*
 * Checks the order-file listing. Orders are seeded in chosen states through orden, and the
 * operation returns one row per listed order in salida.datosPresentacion.presentacion0. The first
 * test covers the state filter and the ascending process-date order. The second covers the
 * case-insensitive payment-form filter and the NOM reference, which changes with the session's
 * bank.
 */
package tlcl.multipais.multicanal.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tlcl.multipais.multicanal.ordenes.Orden.ASUNTO;
import static tlcl.multipais.multicanal.ordenes.Orden.cabecera;
import static tlcl.multipais.multicanal.ordenes.Orden.cabeceraOrigen;
import static tlcl.multipais.multicanal.ordenes.Orden.origen;

import org.junit.jupiter.api.Test;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.PruebaBD;
import tlcl.configuracion.TLCLGnAplicacion;

/** The order files of a client being prepared (state 001 or 011), by process date. */
public class TLCLOmListaFicherosTest extends PruebaBD {

	/**
	 * Takes the session as a parameter so a test can pass one with extra values set. A null
	 * formaPago applies no payment-form filter: the first test gets both of its orders back.
	 */
	private static IndexedCollection ficheros(Context sesion, String clase, String formaPago) throws Exception {
		TLCLOmListaFicheros op = new TLCLOmListaFicheros("TLCLOmListaFicheros", sesion);
		op.setValueAt("entrada.codigoCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", clase);
		op.setValueAt("entrada.piTipoOrden", formaPago);
		op.setValueAt("entrada.sUsuarioModif", "USUARIO01");
		op.execute();
		return (IndexedCollection) op.getElementAt("salida.datosPresentacion.presentacion0");
	}

	/** An order of the class in the state, with its origin header, originator and account. */
	private static void orden(String clase, String id, String estado, String fecha, String formaPago) throws Exception {
		// The header is updated after insertion to set process date, payment form, reference and
		// description. The reference and description are derived from the id, so order 7 gets REF7
		// and DESC7.
		sql(cabecera(clase, id, estado), cabeceraOrigen(clase, id, 1, "ORI1", ASUNTO),
				"UPDATE TLCL.TTLBHCAB SET FEC_PROCESCA = '" + fecha + "', XSN_FORMPAGO = '" + formaPago
						+ "', DES_REFICHER = 'REF" + id + "', DES_FICHEROH = 'DESC" + id + "' WHERE COD_IDORDEN = '" + id + "'");
	}

	/**
	 * Seeds originator ORI1 (description UNO) and its account ASUNTO at bank 74. These are shared
	 * by every order of the class.
	 */
	private static void origenYCuenta(String clase) throws Exception {
		sql(origen(clase, 1, "ORI1", "UNO"), "INSERT INTO TLCL.TTLBHCUO (COD_CLIECASH, COD_CLASEORD, COD_CDNITR,"
				+ " COD_SUFPRESE, COD_IDORIGEN, DES_CUENORIG, COD_BANCSB) VALUES ('CLI01', '" + clase + "', 'P1', '001',"
				+ " 'ORI1', '" + ASUNTO + "', 74)");
	}

	private static Object campo(IndexedCollection filas, int i, String nombre) throws Exception {
		return ((KeyedCollection) filas.getElementAt(i)).getValueAt(nombre);
	}

	@Test
	void listaLasOrdenesEnConfeccion() throws Exception {
		origenYCuenta("TRD");
		orden("TRD", "7", "001", "20240105", "T");
		orden("TRD", "8", "011", "20240102", "T");
		// Order 9 has the earliest date but is in state 024, so it must be left out.
		orden("TRD", "9", "024", "20240101", "T");

		IndexedCollection filas = ficheros(sesion(), "TRD", null);

		assertEquals(2, filas.size());
		// Order 8 (20240102) comes before order 7 (20240105), which shows the listing is sorted by
		// ascending process date.
		assertEquals("8", campo(filas, 0, "idOrden"));
		assertEquals("7", campo(filas, 1, "idOrden"));
		assertEquals("REF7", campo(filas, 1, "referencia"));
		assertEquals("F7.txt", campo(filas, 1, "nombreFichero"));
		assertEquals(100.0, campo(filas, 1, "sumImportes"));
		assertEquals(ASUNTO, campo(filas, 1, "codCuentaOrigen"));
		// transfers show the originator's province as its description
		assertEquals("PROV UNO", campo(filas, 1, "descOrigen"));
	}

	@Test
	void formaDePagoEnMayusculasYNominaMexicana() throws Exception {
		origenYCuenta("NOM");
		orden("NOM", "7", "001", "20240105", "T");
		orden("NOM", "8", "001", "20240102", "C");
		Context mexico = sesion();
		// Copies the configured bank code into the mexico session only. The first ficheros call in
		// this test uses a session without it.
		mexico.setValueAt("s_cod_bancocsb", TLCLGnAplicacion.valor("sesion.s_cod_bancocsb", null));

		// Lowercase "t" still matches order 7's T, while order 8 with C is left out. For NOM the
		// description is the originator's plain name, UNO.
		IndexedCollection filas = ficheros(sesion(), "NOM", "t");
		assertEquals(1, filas.size());
		assertEquals("REF7", campo(filas, 0, "referencia"));
		assertEquals("UNO", campo(filas, 0, "descOrigen"));

		// a payroll file of the Mexican bank, as in the shipped session, shows its file description as reference
		assertEquals("DESC7", campo(ficheros(mexico, "NOM", "T"), 0, "referencia"));
	}
}
