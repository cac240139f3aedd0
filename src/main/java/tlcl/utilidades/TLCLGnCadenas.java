package tlcl.utilidades;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * String helpers.
 */
public final class TLCLGnCadenas {

	private TLCLGnCadenas() {
	}

	/**
	 * Replaces every occurrence of buscado in cadena by nuevo. Null stays null.
	 */
	public static String sustituirCaracterPorOtroCaracter(String cadena, String buscado, String nuevo) {
		if (cadena == null) {
			return null;
		}
		// String.replace matches literally, not as a regex. An empty buscado puts nuevo between
		// every character: "ab" becomes "-a-b-". A null buscado or nuevo throws
		// NullPointerException.
		return cadena.replace(buscado, nuevo);
	}

	/**
	 * Removes the trailing blanks only; the leading ones stay. Null stays null.
	 */
	public static String trimDerecha(String cadena) {
		if (cadena == null) {
			return null;
		}
		int fin = cadena.length();
		// Any character up to a space counts as blank, tabs and control characters included. An
		// all-blank string gives "".
		while (fin > 0 && cadena.charAt(fin - 1) <= ' ') {
			fin--;
		}
		return cadena.substring(0, fin);
	}

	/**
	 * Trims every public String field of the object on both sides and returns the same object.
	 */
	public static Object tratarCadenasObjeto(Object inf) {
		if (inf == null) {
			return null;
		}
		// getFields returns only public fields, inherited ones included.
		for (Field campo : inf.getClass().getFields()) {
			// Static fields belong to the class, and final ones cannot be set, so both are
			// skipped.
			if (campo.getType() == String.class && !Modifier.isStatic(campo.getModifiers())
					&& !Modifier.isFinal(campo.getModifiers())) {
				try {
					String valor = (String) campo.get(inf);
					if (valor != null) {
						campo.set(inf, valor.trim());
					}
				} catch (IllegalAccessException e) {
					// a field that cannot be written is left as it is
				}
			}
		}
		return inf;
	}
}
