/*
 * Tests the file-copy operation inside a JUnit temporary directory. copia sets the source and
 * target paths as text and executes at once. A copied file is reproduced byte for byte with
 * resultado "true". A missing source gives "false" without throwing and creates no target.
 */
package tlcl.multipais.multicanal.comun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tlcl.PruebaBD;

class TLCLOmGenCopiarFicheroTest extends PruebaBD {

	@TempDir
	Path dir;

	/**
	 * Built with no name or session; the paths go in top-level fields rather than under entrada.
	 */
	private static TLCLOmGenCopiarFichero copia(Path origen, Path destino) throws Exception {
		TLCLOmGenCopiarFichero op = new TLCLOmGenCopiarFichero();
		op.setValueAt("ficheroLectura", origen.toString());
		op.setValueAt("ficheroSalida", destino.toString());
		op.execute();
		return op;
	}

	@Test
	void copiaElFichero() throws Exception {
		Path origen = Files.write(dir.resolve("orden.txt"), "linea 1\nlinea 2\n".getBytes("UTF-8"));

		TLCLOmGenCopiarFichero op = copia(origen, dir.resolve("copia.txt"));

		assertEquals("true", op.getValueAt("resultado"));
		assertEquals("linea 1\nlinea 2\n", new String(Files.readAllBytes(dir.resolve("copia.txt")), "UTF-8"));
	}

	@Test
	void sinFicheroDeOrigenResultadoFalseSinError() throws Exception {
		TLCLOmGenCopiarFichero op = copia(dir.resolve("no-existe.txt"), dir.resolve("copia.txt"));

		assertEquals("false", op.getValueAt("resultado"));
		// The false result alone is not enough; the target must also not have been created empty.
		assertFalse(Files.exists(dir.resolve("copia.txt")));
	}
}
