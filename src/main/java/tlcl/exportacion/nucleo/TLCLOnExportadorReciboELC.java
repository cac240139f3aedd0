package tlcl.exportacion.nucleo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Hashtable;

/**
 * Exports the receipt of a source file (NombreFicheroorigen under PathFicheroorigen): its lines as
 * they are.
 */
public class TLCLOnExportadorReciboELC extends TLCLOnExportador {

	protected void escribir(Hashtable parametros) throws Exception {
		File origen = new File(texto(parametros, "PathFicheroorigen"), texto(parametros, "NombreFicheroorigen"));
		// readAllLines strips the line ends, and linea adds a line feed back. A source with CRLF
		// endings is therefore written with LF, and a last line without one gets one.
		for (String texto : Files.readAllLines(origen.toPath(), StandardCharsets.UTF_8)) {
			linea(texto);
		}
	}
}
