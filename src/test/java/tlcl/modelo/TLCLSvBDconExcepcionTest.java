/*
 * Exercises the table base through TLCLNeTBInstruccion and TLCLNeTBContrato on the batch
 * connection cs. The table objects write, read, filter, sort and delete rows, and report SQL
 * failures. When built with a load-file vector, they write lines to that file instead of rows,
 * until load moves the lines into the table. Answers are either vectors whose element 0 is a
 * status text such as OK or ND, or row counts where -1 means failure.
 */
package tlcl.modelo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.SQLException;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.ic.TLCLNeInfInstruccion;
import tlcl.modelo.inf.or.TLCLNeInfContrato;
import tlcl.modelo.tabla.ic.TLCLNeTBInstruccion;
import tlcl.modelo.tabla.or.TLCLNeTBContrato;
import tlcl.utilidades.TLCLGnFecha;
import tlcl.utilidades.TLCLGnFicherosLOAD;

/**
 * The data-access base through real table classes on the database.
 */
class TLCLSvBDconExcepcionTest extends PruebaBD {

	private TLCLNeTBInstruccion tabla() {
		TLCLNeTBInstruccion tb = new TLCLNeTBInstruccion("usu1");
		tb.setControlServicio(cs);
		return tb;
	}

	private static TLCLNeInfInstruccion instruccion(String id, String des, String oblig) {
		TLCLNeInfInstruccion inf = new TLCLNeInfInstruccion();
		inf.sIdInstruccion = id;
		inf.sDesInstruccion = des;
		inf.sDesOblig = oblig;
		return inf;
	}

	@Test
	void escribeLeeModificaYBorraUnaFila() throws Exception {
		TLCLNeTBInstruccion tb = tabla();
		// The table stamps each row with the user given to its constructor and with today's date,
		// as the next reads show.
		assertEquals("OK", tb.alta(instruccion("X1", "Primera", "N")).elementAt(0));

		TLCLNeInfInstruccion leida = (TLCLNeInfInstruccion) tb.obtenerDatos("X1").elementAt(0);
		assertEquals("Primera", leida.sDesInstruccion);
		assertEquals("usu1", leida.sUsuarioModif);
		assertEquals(TLCLGnFecha.fechaActual(), leida.sFechaModif);

		// update answers the number of rows changed: 1 for the key X1.
		assertEquals(1, tb.update(instruccion("X1", "Cambiada", "S")));
		leida = (TLCLNeInfInstruccion) tb.obtenerDatos("X1").elementAt(0);
		assertEquals("Cambiada", leida.sDesInstruccion);
		assertEquals("S", leida.sDesOblig);

		Vector baja = tb.baja("X1");
		assertEquals("OK", baja.elementAt(0));
		assertEquals(1, baja.elementAt(1));
		// A key with no row gives null, not an empty vector.
		assertNull(tb.obtenerDatos("X1"));
	}

	@Test
	void consultaFiltradaYOrdenada() throws Exception {
		TLCLNeTBInstruccion tb = tabla();
		tb.alta(instruccion("A", "Beta", "S"));
		tb.alta(instruccion("B", "Alfa", "N"));
		tb.alta(instruccion("C", "Gamma", "S"));

		// sFiltro and sOrden are SQL text for the query. The filter keeps A (Beta) and C (Gamma),
		// and descending description puts Gamma first, so C comes before A.
		tb.sFiltro = "XSN_DESOBLIG = 'S'";
		tb.sOrden = "DES_INSTRUCC DESC";
		Vector filas = tb.obtenerDatos();
		assertEquals(2, filas.size());
		assertEquals("C", ((TLCLNeInfInstruccion) filas.elementAt(0)).sIdInstruccion);
		assertEquals("A", ((TLCLNeInfInstruccion) filas.elementAt(1)).sIdInstruccion);
	}

	@Test
	void claveDuplicada() throws Exception {
		TLCLNeInfContrato inf = new TLCLNeInfContrato();
		inf.codCliente = "CLI";
		inf.clasOrden = "TRA";
		inf.codContrato = "0001";
		TLCLNeTBContrato contrato = new TLCLNeTBContrato("usu1");
		contrato.setControlServicio(cs);
		assertEquals("OK", contrato.insertarDatos(inf).elementAt(0));
		// the repeated row is answered OK, and the table keeps one row
		assertEquals("OK", contrato.insertarDatos(inf).elementAt(0));
		// The commit comes before the count because valor reads on a connection of its own, which
		// sees only committed rows.
		cs.commitBD();
		assertEquals(1L, ((Number) valor("SELECT COUNT(*) FROM TTLCLPOR")).longValue());

		// the base alta raises the SQL error inside the architecture exception, with DB2's code
		TLCLNeTBInstruccion tb = tabla();
		tb.alta(instruccion("X1", "Una", "N"));
		BbvaARQException ex = assertThrows(BbvaARQException.class, () -> tb.alta(instruccion("X1", "Otra", "N")));
		// 23505 is the standard SQLSTATE for a unique key violation.
		assertEquals("23505", ((SQLException) ex.getException()).getSQLState());
		assertEquals(-803, tb.objError.iErrorSQL);
		// insert reports the same duplicate as -1 instead of throwing.
		assertEquals(-1, tb.insert(instruccion("X1", "Otra", "N")));
	}

	@Test
	void errorDeSentenciaDevuelveMenosUno() {
		TLCLNeTBInstruccion tb = tabla();
		// An unknown column makes the statement fail, so deleteWhere answers -1 and leaves BD-000
		// in objError.
		assertEquals(-1, tb.deleteWhere("COLUMNA_QUE_NO_EXISTE = 1"));
		assertEquals("BD-000", tb.objError.devolverCodigo());
	}

	@Test
	void altaPorFicheroDeCargaYCarga(@TempDir Path dir) throws Exception {
		// The directory is passed with a trailing separator.
		Vector fichero = TLCLGnFicherosLOAD.crearFichero("carga", dir.toString() + File.separator);
		TLCLNeTBInstruccion porFichero = new TLCLNeTBInstruccion(fichero, "usu1");
		porFichero.setControlServicio(cs);
		// The description holds quotes and a comma, which must survive the load file's quoting for
		// load to read the value back whole.
		porFichero.alta(instruccion("L1", "Con \"comillas\", y coma", "N"));
		porFichero.alta(instruccion("L2", "Segunda", "S"));
		assertEquals(2, Files.readAllLines(((File) fichero.elementAt(0)).toPath()).size());
		// Rows added through the file are not in the table yet.
		assertNull(tabla().obtenerDatos("L1"));

		assertEquals("OK", porFichero.load().elementAt(0));
		TLCLNeInfInstruccion leida = (TLCLNeInfInstruccion) tabla().obtenerDatos("L1").elementAt(0);
		assertEquals("Con \"comillas\", y coma", leida.sDesInstruccion);
		assertEquals("usu1", leida.sUsuarioModif);

		TLCLGnFicherosLOAD.borrarFichero(fichero);
		// Once the file is deleted, load answers ND.
		assertEquals("ND", porFichero.load().elementAt(0));
	}
}
