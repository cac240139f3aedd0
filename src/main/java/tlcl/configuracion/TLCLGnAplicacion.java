package tlcl.configuracion;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The application's settings, read from the file tlcl.properties of the classpath. A system
 * property "tlcl.&lt;key&gt;" overrides the key of the file.
 */
public final class TLCLGnAplicacion {

	/** Settings file in the classpath. */
	public static final String FICHERO = "tlcl.properties";

	/**
	 * This must stay above the fields below. Their initialisers call valor, which reads it, and
	 * static fields initialise in textual order, so moving it after them would leave it null while
	 * they run.
	 */
	private static final Properties PROPIEDADES = cargar();

	/** Environment: WEB writes straight to the tables, LOCAL through load files. */
	public static String ENTORNO = valor("ENTORNO", "WEB");

	/** Directory of the load files. */
	public static String RUTA_BACKUP = valor("RUTA_BACKUP", "").trim().isEmpty()
			? System.getProperty("java.io.tmpdir") : valor("RUTA_BACKUP", "").trim();

	/** Highest trace level written by TLCLTrace. */
	public static int NIVEL_TRAZA = Integer.parseInt(valor("NIVEL_TRAZA", "8").trim());

	private TLCLGnAplicacion() {
	}

	private static Properties cargar() {
		Properties p = new Properties();
		try (InputStream in = TLCLGnAplicacion.class.getClassLoader().getResourceAsStream(FICHERO)) {
			// A missing file is not an error. Every key then takes its system property or its
			// default.
			if (in != null) {
				// The file is read as UTF-8 rather than the ISO-8859-1 that
				// Properties.load(InputStream) assumes, so non-Latin-1 text comes through as
				// written.
				p.load(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8));
			}
		} catch (IOException e) {
			throw new IllegalStateException("No se puede leer " + FICHERO, e);
		}
		return p;
	}

	/**
	 * The value of a key: the system property "tlcl.&lt;key&gt;", else the file's, else the default.
	 */
	public static String valor(String clave, String porDefecto) {
		String v = System.getProperty("tlcl." + clave);
		if (v == null) {
			v = PROPIEDADES.getProperty(clave, porDefecto);
		}
		return v;
	}

	/**
	 * The message of an error code ("excepcion.&lt;code&gt;" in the settings); the code itself when
	 * the catalogue has no text for it.
	 */
	public static String obtenerExcepcion(String codigo) {
		return valor("excepcion." + codigo, codigo);
	}
}
