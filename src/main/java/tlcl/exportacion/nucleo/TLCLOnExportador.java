package tlcl.exportacion.nucleo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Base of the exporters: writes the file NombreFichero under PathExport with the lines that the
 * subclass gives in escribir, one row a line (UTF-8, ending in a line feed), and answers the number
 * of bytes written (SizeFichExportacion) and the path of the file (NomFichExportacion).
 */
public abstract class TLCLOnExportador {

	/** Formats the values that no row class of their own carries. */
	private static final TLCLClaseInformacion FORMATO = new TLCLClaseInformacion() {
		// There are no attributes. This instance only lends formatoDelimitar to delimitar.
		public void establecerAtributos() {
		}
	};

	/**
	 * The stream of the file being written, set only while escribirFichero runs. A call to linea
	 * outside it finds null.
	 */
	private OutputStream salida;

	/**
	 * The UTF-8 bytes written so far to the current file.
	 */
	private long longitud;

	/**
	 * Writes the file of the parameters.
	 *
	 * @param parametros PathExport, NombreFichero and what the subclass reads
	 * @return SizeFichExportacion (the bytes written, as text) and NomFichExportacion (the path)
	 */
	public Hashtable generarFichero(Hashtable parametros) throws BbvaARQException {
		// A null PathExport makes NombreFichero relative to the working directory.
		File fichero = new File(texto(parametros, "PathExport"), texto(parametros, "NombreFichero"));
		Hashtable respuesta = new Hashtable();
		respuesta.put("SizeFichExportacion", String.valueOf(escribirFichero(fichero, parametros)));
		respuesta.put("NomFichExportacion", fichero.getPath());
		return respuesta;
	}

	/**
	 * Writes the file anew with the lines of escribir.
	 *
	 * @return the number of bytes written
	 */
	protected long escribirFichero(File fichero, Hashtable parametros) throws BbvaARQException {
		// A bare file name has no parent. When mkdirs cannot create the directory, the open below
		// throws instead.
		if (fichero.getParentFile() != null) {
			fichero.getParentFile().mkdirs();
		}
		// FileOutputStream truncates an existing file, so each export starts from empty.
		try (OutputStream out = new BufferedOutputStream(new FileOutputStream(fichero))) {
			salida = out;
			longitud = 0;
			escribir(parametros);
			return longitud;
		} catch (BbvaARQException e) {
			// This is passed on as it is, so the catch below does not wrap it a second time.
			throw e;
		} catch (Exception e) {
			throw BbvaARQException.tipificarExcepcion(null, e);
		} finally {
			// Cleared so that a later linea cannot reach the closed stream.
			salida = null;
		}
	}

	/** Writes the lines of the file with linea. */
	protected abstract void escribir(Hashtable parametros) throws Exception;

	/** Writes one line and counts its bytes. */
	protected void linea(CharSequence texto) throws IOException {
		// The count is of encoded bytes: "año" plus the line feed is 5 bytes, not 4 characters.
		byte[] bytes = (texto + "\n").getBytes(StandardCharsets.UTF_8);
		salida.write(bytes);
		longitud += bytes.length;
	}

	/** The values in the delimited form of TLCLClaseInformacion.formatoDelimitar, the last delimiter dropped. */
	protected static String delimitar(List valores) {
		StringBuffer sb = new StringBuffer();
		for (Object valor : valores) {
			sb.append(FORMATO.formatoDelimitar(valor == null ? null : valor.toString()));
		}
		// Each value ends in the delimiter, so the last character is cut: a and b give "a","b"
		// (from "a","b",). An empty list gives "".
		return sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1);
	}

	/**
	 * The fields of the row, in the order of its attributes; its dates (SQL dates and the fields
	 * named fecha...) and amounts (the double fields named importe...) as the row's textoFecha and
	 * textoImporte write them.
	 */
	protected static List valores(TLCLClaseInformacion fila) throws ReflectiveOperationException {
		List valores = new ArrayList();
		for (Object atributo : fila.getVAtributos()) {
			// getField finds only public fields. An attribute with no such field throws
			// NoSuchFieldException.
			Field campo = fila.getClass().getField(atributo.toString());
			Object valor = campo.get(fila);
			// A field named fecha... goes to textoFecha whatever its type, and a null date reaches
			// it as null.
			if (valor instanceof java.util.Date || campo.getName().startsWith("fecha")) {
				valor = fila.textoFecha(valor == null ? null : valor.toString());
			} else if (campo.getType() == double.class && campo.getName().startsWith("importe")) {
				// This unboxes the value that Field.get wrapped. It is never null, because the
				// field's type is double.
				valor = fila.textoImporte(((Double) valor).doubleValue());
			}
			valores.add(valor);
		}
		return valores;
	}

	/** The parameter as text, or null. */
	protected static String texto(Hashtable parametros, String clave) {
		Object valor = parametros.get(clave);
		return valor == null ? null : valor.toString();
	}
}
