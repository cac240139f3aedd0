/*
 * Writes notification detail lines with linea. lista then builds a
 * TLCLNeInfDetalleFicheroNotificacion filter and passes it as the only element of the input Vector
 * to TLCLSvListaFicherosNotificados. Each returned row is the same type, carrying file name, line
 * number, detail text and notification date.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.mx.modelo.inf.or.TLCLNeInfDetalleFicheroNotificacion;

/**
 * The lines of the client's notified files (TTLCLDFN), of one class and file when the filter
 * gives them.
 */
class TLCLSvListaFicherosNotificadosTest extends PruebaBD {

	/**
	 * Each line gets notification date 2024-03-01, which the first test compares as a
	 * java.sql.Date.
	 */
	private static String linea(String cli, String clase, String fichero, int linea, String texto) {
		return "INSERT INTO TTLCLDFN (COD_CLIECASH, COD_CLASEORD, DES_NOMFICH, QNU_LINEA, DES_DETALLE, FEC_NOTIFIC) VALUES ('" + cli
				+ "', '" + clase + "', '" + fichero + "', " + linea + ", '" + texto + "', '2024-03-01')";
	}

	private Vector lista(String clase, String fichero) throws Exception {
		TLCLNeInfDetalleFicheroNotificacion filtro = new TLCLNeInfDetalleFicheroNotificacion();
		filtro.codCliente = "CLI1";
		filtro.claseOrden = clase;
		filtro.nombreFichero = fichero;
		return new TLCLSvListaFicherosNotificados(cs).execute(new Vector(Arrays.asList(filtro)));
	}

	@Test
	void listaLasLineasNotificadasPorFicheroYLinea() throws Exception {
		// Lines go in out of order. The REC line and the CLI2 line are there to be excluded.
		sql(linea("CLI1", "NOM", "F2", 1, "Segundo"), linea("CLI1", "NOM", "F1", 2, "Rechazado"), linea("CLI1", "NOM", "F1", 1, "Aceptado"),
				linea("CLI1", "REC", "F3", 1, "Otra clase"), linea("CLI2", "NOM", "F1", 1, "Ajeno"));

		Vector filas = lista("NOM", "");

		// Three NOM lines of CLI1 are expected in the order F1/1, F1/2, F2/1, that is by file and
		// then by line.
		assertEquals(3, filas.size());
		TLCLNeInfDetalleFicheroNotificacion primera = (TLCLNeInfDetalleFicheroNotificacion) filas.elementAt(0);
		assertEquals("F1", primera.nombreFichero);
		assertEquals(1, primera.numLinea);
		assertEquals("Aceptado", primera.detalle);
		assertEquals(java.sql.Date.valueOf("2024-03-01"), primera.fechaNotificacion);
		assertEquals("Rechazado", ((TLCLNeInfDetalleFicheroNotificacion) filas.elementAt(1)).detalle);
		assertEquals("Segundo", ((TLCLNeInfDetalleFicheroNotificacion) filas.elementAt(2)).detalle);
	}

	@Test
	void unFicheroAcotaYSinFiltroFalla() throws Exception {
		sql(linea("CLI1", "NOM", "F1", 1, "Aceptado"), linea("CLI1", "NOM", "F2", 1, "Segundo"), linea("CLI1", "REC", "F2", 1, "Otra"));

		// A null class with file F2 matches both the NOM and the REC line of F2.
		assertEquals(2, lista(null, "F2").size());
		assertEquals(1, lista("REC", "F2").size());
		// A plain String in place of the filter object makes execute throw the framework
		// exception.
		assertThrows(BbvaARQException.class, () -> new TLCLSvListaFicherosNotificados(cs).execute(new Vector(Arrays.asList("CLI1"))));
	}
}
