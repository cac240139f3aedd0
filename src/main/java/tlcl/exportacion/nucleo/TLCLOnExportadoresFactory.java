package tlcl.exportacion.nucleo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.grupobbva.ii.sf.base.BbvaARQException;

/**
 * Gives the exporter of a format key, as the configuration file says: a properties file of
 * format key = exporter class. A key without an entry of its own takes the entry of its longest
 * prefix cut at an underscore (IMP_DET_NOM_MX, then IMP_DET_NOM, then IMP_DET...).
 */
public class TLCLOnExportadoresFactory {

	private TLCLOnExportadoresFactory() {
	}

	/**
	 * A new exporter for the format key.
	 *
	 * @param tipoFormato    format key, e.g. ORD_NOM_MX
	 * @param ficheroConfig  the configuration file: a classpath resource, else a file path
	 */
	public static TLCLOnExportador getInstance(String tipoFormato, String ficheroConfig) throws BbvaARQException {
		try {
			Properties config = leerConfiguracion(ficheroConfig);
			String clave = tipoFormato;
			// The key is cut at its last underscore while no entry matches: IMP_DET_NOM_MX tries
			// IMP_DET_NOM, then IMP_DET, then IMP. An underscore in the first position is never
			// cut.
			while (config.getProperty(clave) == null && clave.lastIndexOf('_') > 0) {
				clave = clave.substring(0, clave.lastIndexOf('_'));
			}
			String clase = config.getProperty(clave);
			if (clase == null) {
				throw new BbvaARQException("GGE9900001", "99", "Sin exportador para " + tipoFormato);
			}
			// The class needs a no-argument constructor and must extend TLCLOnExportador.
			// Otherwise the failure is wrapped by the catch below.
			return (TLCLOnExportador) Class.forName(clase.trim()).getDeclaredConstructor().newInstance();
		} catch (BbvaARQException e) {
			throw e;
		} catch (Exception e) {
			throw BbvaARQException.tipificarExcepcion(null, e);
		}
	}

	private static Properties leerConfiguracion(String fichero) throws IOException {
		// The classpath comes first. The text is taken as a file path only when no resource has
		// that name.
		InputStream in = TLCLOnExportadoresFactory.class.getClassLoader().getResourceAsStream(fichero);
		try (InputStream entrada = in != null ? in : new FileInputStream(fichero)) {
			Properties config = new Properties();
			config.load(entrada);
			return config;
		}
	}
}
