package tlcl.co.web.prenot;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * The prenotification order classes: each order class that has one is paired with its
 * prenotification class in the resource prenotificaciones.properties (order class = prenotification
 * class). Classes are compared trimmed.
 */
public class TLCOnRecuperarPrenot {

	/** Resource with the pairs. */
	public static final String FICHERO = "prenotificaciones.properties";

	/** Order class to prenotification class. */
	private static final Properties PRENOT = cargar();

	public TLCOnRecuperarPrenot() {
	}

	/**
	 * Runs during class initialization, so a missing or unreadable file makes the class unusable
	 * (ExceptionInInitializerError).
	 */
	private static Properties cargar() {
		Properties leidas = new Properties();
		try (InputStream in = TLCOnRecuperarPrenot.class.getClassLoader().getResourceAsStream(FICHERO)) {
			if (in == null) {
				throw new IllegalStateException("No se encuentra " + FICHERO);
			}
			leidas.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException("No se puede leer " + FICHERO, e);
		}
		Properties p = new Properties();
		for (Iterator it = leidas.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			// Keys and values are trimmed so they match the trimmed classes of the lookups.
			p.setProperty(((String) e.getKey()).trim(), ((String) e.getValue()).trim());
		}
		return p;
	}

	/** Whether the class is a prenotification class (those skip the ownership check). */
	public static boolean esPrenot(String claseOrden) {
		// A lookup by value, scanning every pair.
		return claseOrden != null && PRENOT.containsValue(claseOrden.trim());
	}

	/**
	 * The prenotification class of an order class; the class itself (trimmed) when it has none.
	 */
	public String getClaseOrdenPreNot(String clase) {
		if (clase == null) {
			return null;
		}
		return PRENOT.getProperty(clase.trim(), clase.trim());
	}

	/**
	 * The order class of a prenotification class; the class itself (trimmed) when it is not one.
	 */
	public String getClaseOrden(String clasePreNot) {
		if (clasePreNot == null) {
			return null;
		}
		String pre = clasePreNot.trim();
		// When two order classes share a prenotification class, the one returned depends on the
		// table's iteration order.
		for (Iterator it = PRENOT.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			if (pre.equals(e.getValue())) {
				return (String) e.getKey();
			}
		}
		return pre;
	}
}
