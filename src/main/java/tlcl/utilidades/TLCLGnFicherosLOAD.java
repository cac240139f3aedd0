package tlcl.utilidades;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Load files: one row a line, each value enclosed in double quotes and followed by a comma (the
 * form of TLCLClaseInformacion.formatoDelimitar), the last comma dropped.
 */
public class TLCLGnFicherosLOAD {

	/**
	 * Creates an empty load file in the directory.
	 *
	 * @return a vector with the file as its first element
	 */
	public static Vector crearFichero(String nombre, String directorio) throws IOException {
		File dir = new File(directorio);
		// The result is ignored. If the directory cannot be made, createNewFile below throws
		// IOException.
		dir.mkdirs();
		File fichero = new File(dir, nombre);
		if (fichero.exists()) {
			// Opening without append truncates the file to zero length, so every load starts
			// empty.
			new FileOutputStream(fichero).close();
		} else if (!fichero.createNewFile()) {
			throw new IOException("No se puede crear " + fichero);
		}
		Vector v = new Vector();
		v.addElement(fichero);
		return v;
	}

	/** Deletes the load file of the vector made by crearFichero. */
	public static void borrarFichero(Vector fichero) {
		if (fichero != null && !fichero.isEmpty()) {
			// Element 0 is the File. String.valueOf gives its path.
			new File(String.valueOf(fichero.elementAt(0))).delete();
		}
	}

	/** Appends one line to the load file. */
	public void escribirFichero(File fichero, StringBuffer linea) throws IOException {
		// Append mode. Each call opens and closes the file, so lines land in call order, in UTF-8.
		try (Writer w = new OutputStreamWriter(new FileOutputStream(fichero, true), StandardCharsets.UTF_8)) {
			w.write(linea.toString());
			w.write('\n');
		}
	}

	/** The values of one line: quotes removed, a doubled quote read as one. */
	public static List<String> separarCampos(String linea) {
		List<String> campos = new ArrayList<String>();
		StringBuilder actual = new StringBuilder();
		boolean dentro = false;
		// Commas only split values outside quotes. "a""b","c,d" gives [a"b, c,d].
		for (int i = 0; i < linea.length(); i++) {
			char c = linea.charAt(i);
			if (dentro) {
				// Inside quotes, a doubled quote is one literal quote, and both characters are
				// consumed.
				if (c == '"' && i + 1 < linea.length() && linea.charAt(i + 1) == '"') {
					actual.append('"');
					i++;
				} else if (c == '"') {
					dentro = false;
				} else {
					actual.append(c);
				}
			} else if (c == '"') {
				dentro = true;
			} else if (c == ',') {
				campos.add(actual.toString());
				actual.setLength(0);
			} else {
				actual.append(c);
			}
		}
		// The last value is always added. An empty line gives one empty value, and a trailing
		// comma gives an extra empty one.
		campos.add(actual.toString());
		return campos;
	}
}
