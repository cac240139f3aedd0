/*
 * Builds one order, O1 of client C1 and class NOM, with one row in each of five tables. The export
 * and print services then run over it into a temporary directory. Both services answer a vector
 * whose element 0 is the written file's size. comprobar checks that size and that the file holds
 * one quoted, comma-separated line per table, in the order header, origin, detail, destination,
 * concept. Export writes stored values as they are, while print applies the date and amount
 * patterns it is given.
 */
package tlcl.exportacion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tlcl.PruebaBD;
import tlcl.servicios.ordenes.TLCLSvCrearFicheroImpresion;
import tlcl.servicios.ordenes.TLCLSvExportarFicheros;

/** An order in the database, exported by name and through the factory as held, and printed. */
class TLCLExportacionOrdenTest extends PruebaBD {

	@TempDir
	Path dir;

	@BeforeEach
	void orden() throws Exception {
		// The rows share the keys C1, NOM and O1, plus origin 1 and detail 1. The dates are
		// AAAAMMDD text, and the amounts 1234.5 and 12.5 show the effect of formatting in the
		// prints.
		sql("INSERT INTO TTLBHCAB (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_ESTACASH, FEC_PROCESCA, QTY_TOTIMPOR)"
						+ " VALUES ('C1', 'NOM', 'O1', '001', '20240315', 1234.5)",
				"INSERT INTO TTLBHCOR (COD_IDORDEN, COD_CLIECASH, COD_CLASEORD, COD_CDNITR, COD_SUFPRESE, COD_IDORIGEN, COD_CABECORI)"
						+ " VALUES ('O1', 'C1', 'NOM', 'P', 'S', 'ORI1', 1)",
				"INSERT INTO TTLBHDOR (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL, COD_CABECORI, QTY_DETALLE, FEC_VALOCASH)"
						+ " VALUES ('C1', 'NOM', 'O1', 1, 1, 12.5, '20240315')",
				"INSERT INTO TTLBHDEO (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL, COD_CABECORI, COD_IDESTINO)"
						+ " VALUES ('C1', 'NOM', 'O1', 1, 1, 'DEST1')",
				"INSERT INTO TTLBHCOD (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL, COD_IDCONCEP, COD_CABECORI, DES_CONCCASH)"
						+ " VALUES ('C1', 'NOM', 'O1', 1, 1, 1, 'SUELDO')");
	}

	@Test
	void exportaPorNombreDeClase() throws Exception {
		Vector r = exportar("MX");
		// Element 1 is the full path of the file in the target directory, and element 2 is the
		// origin code stored in TTLBHCOR.
		assertEquals(dir.resolve("ord.txt").toString(), r.elementAt(1));
		assertEquals("ORI1", r.elementAt(2));
		comprobar(r, "ord.txt");
	}

	@Test
	void exportaPorLaFactoria() throws Exception {
		List<String> lineas = comprobar(exportar("ES"), "ord.txt");
		assertTrue(lineas.get(0).contains("\"20240315\"") && lineas.get(2).contains("\"12.5\""), lineas.toString());
	}

	@Test
	void imprimeFechasEImportesEnSusFormatosYSinImportesLaNominaCiega() throws Exception {
		List<String> lineas = imprimir("");
		// With pattern dd/MM/yyyy the date 20240315 prints as 15/03/2024, and with #,##0.00 the
		// amount 1234.5 prints as 1,234.50.
		assertTrue(lineas.get(0).contains("\"15/03/2024\"") && lineas.get(0).contains("\"1,234.50\""), lineas.get(0));
		assertTrue(lineas.get(2).contains("\"0.00\",\"12.50\",\"\",\"15/03/2024\""), lineas.get(2));
		lineas = imprimir("true");
		// With the blind payroll flag set to true, dates are still formatted but the header total
		// no longer appears.
		assertTrue(lineas.get(0).contains("\"15/03/2024\"") && !lineas.get(0).contains("1,234"), lineas.get(0));
		// In the detail line the amount columns print empty, while the date keeps its pattern.
		assertTrue(lineas.get(2).contains("\"1\",\"\",\"\",\"\",\"\",\"15/03/2024\""), lineas.get(2));
	}

	@Test
	void imprimeSinIdiomaNiFormatos() throws Exception {
		TLCLSvCrearFicheroImpresion sv = new TLCLSvCrearFicheroImpresion();
		sv.setControlServicio(cs);
		sv.setRutaCompletaSv(dir.toString());
		// Uses the same positions as imprimir, with null in place of its language, country, both
		// patterns and the options after them. The print still holds all five rows.
		comprobar(sv.execute(new Vector(Arrays.asList("C1", "NOM", "O1", "imp.txt", "MX", null, null, "1", null, null,
				null, null, null, null, null, null, null, null, "U1"))), "imp.txt");
	}

	private List<String> imprimir(String nominasCiegas) throws Exception {
		TLCLSvCrearFicheroImpresion sv = new TLCLSvCrearFicheroImpresion();
		sv.setControlServicio(cs);
		sv.setRutaCompletaSv(dir.toString());
		// Positions 9 and 10 carry the date and amount patterns, and position 11 carries the blind
		// payroll flag.
		return comprobar(sv.execute(new Vector(Arrays.asList("C1", "NOM", "O1", "imp.txt", "MX", null, "es", "1", "ES",
				"dd/MM/yyyy", "#,##0.00", nominasCiegas, "global", new Vector(), null, null, null, "sesion", "U1"))), "imp.txt");
	}

	private Vector exportar(String pais) throws Exception {
		TLCLSvExportarFicheros sv = new TLCLSvExportarFicheros();
		sv.setControlServicio(cs);
		sv.setRutaCompletaSv(dir.toString());
		return sv.execute(new Vector(Arrays.asList("C1", "NOM", "O1", "ord.txt", pais, new Vector(), "N", "sesion", "U1")));
	}

	/** The file holds the order's rows, one a line, and the length answered is its size. */
	private List<String> comprobar(Vector respuesta, String nombre) throws Exception {
		File f = dir.resolve(nombre).toFile();
		// The size answered must equal the size of the file on disk.
		assertEquals(f.length(), ((Long) respuesta.elementAt(0)).longValue());
		List<String> lineas = Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
		String[] tablas = { "TTLBHCAB", "TTLBHCOR", "TTLBHDOR", "TTLBHDEO", "TTLBHCOD" };
		assertEquals(tablas.length, lineas.size(), lineas.toString());
		for (int i = 0; i < tablas.length; i++) {
			// Each line opens with its table's name in quotes and carries the order id O1.
			assertTrue(lineas.get(i).startsWith("\"" + tablas[i] + "\",") && lineas.get(i).contains("\"O1\""), lineas.get(i));
		}
		assertTrue(lineas.get(3).contains("\"DEST1\"") && lineas.get(4).contains("\"SUELDO\""), lineas.toString());
		return lineas;
	}
}
