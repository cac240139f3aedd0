/*
 * Tests the file export through the launcher, which gets the class name and key=value arguments
 * and prints to the given stream. The test inserts a header, an origin header and one detail, runs
 * the export into a temporary directory, and compares the printed output with the file it wrote.
 */
package tlcl.multipais.multicanal.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tlcl.PruebaBD;
import tlcl.TLCLLanzador;

/**
 * Export of an order's file from the operation, started as the launcher starts it.
 */
class TLCLOmComExportarFicheroTest extends PruebaBD {

	/**
	 * JUnit creates a fresh directory for each test, so the file name ord.txt cannot clash between
	 * runs.
	 */
	@TempDir
	Path dir;

	@Test
	void exportsTheOrderUnderTheGivenDirectory() throws Exception {
		sql("INSERT INTO TTLBHCAB (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_ESTACASH) VALUES ('C1', 'NOM', 'O1', '001')",
				"INSERT INTO TTLBHCOR (COD_IDORDEN, COD_CLIECASH, COD_CLASEORD, COD_CDNITR, COD_SUFPRESE, COD_IDORIGEN, COD_CABECORI)"
						+ " VALUES ('O1', 'C1', 'NOM', 'P', 'S', 'ORI1', 1)",
				"INSERT INTO TTLBHDOR (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL, COD_CABECORI, QTY_DETALLE)"
						+ " VALUES ('C1', 'NOM', 'O1', 1, 1, 12.5)");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Every input is passed as key=value text. The printed output goes to an in-memory UTF-8
		// stream so it can be searched afterwards.
		int rc = TLCLLanzador.ejecutar(new String[] {"tlcl.multipais.multicanal.ordenes.TLCLOmComExportarFichero",
				"codCliente=C1", "claseOrden=NOM", "idOrden=O1", "ruta=" + dir, "nombreFichero=ord.txt", "pais=MX",
				"tieneSubdetalle=N", "usuario=U1"}, new PrintStream(bytes, true, StandardCharsets.UTF_8));
		String salida = bytes.toString(StandardCharsets.UTF_8);
		// A return code of 0 means success, and the printed output is the failure message when it
		// is not.
		assertEquals(0, rc, salida);

		File fichero = dir.resolve("ord.txt").toFile();
		// The reported length and path must match the file actually found on disk.
		assertTrue(salida.contains("salida.longitud = " + fichero.length()), salida);
		assertTrue(salida.contains("salida.ruta = " + fichero), salida);
		String contenido = new String(Files.readAllBytes(fichero.toPath()), StandardCharsets.UTF_8);
		// The content must start with the header table's quoted name and must also contain the
		// detail table's.
		assertTrue(contenido.startsWith("\"TTLBHCAB\",") && contenido.contains("\"TTLBHDOR\","), contenido);
	}
}
