package tlcl.gestionaccesodatos;

import java.util.ArrayList;
import java.util.List;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * The layout of a table class: its columns in declaration order, each with its type and key
 * flag, and the row class that they are read into.
 */
public class TLCLSvTablaColumnas {

	public static final int TEXTO = 1;
	public static final int ENTERO = 2;
	public static final int DECIMAL = 3;
	public static final int DECIMAL_EXT = 4;
	public static final int FECHA = 5;
	public static final int LARGO = 6;
	public static final int SHORT = 7;
	public static final int DOBLE = 8;
	public static final int FLOAT = 9;

	/** One column: its text as written in the table class, its type and whether it is a key. */
	public static class Columna {
		public final String nombre;
		public final int tipo;
		public final boolean clave;

		Columna(String nombre, int tipo, boolean clave) {
			this.nombre = nombre;
			this.tipo = tipo;
			this.clave = clave;
		}

		/** The qualifier before the dot ("TTLBHCAB" of "TTLBHCAB.COD_X"), or null. */
		public String calificador() {
			// lastIndexOf splits at the last dot: "S.T.COL" has qualifier "S.T" and simple name
			// "COL".
			int punto = nombre.lastIndexOf('.');
			return punto < 0 ? null : nombre.substring(0, punto).trim();
		}

		/** The column name without qualifier. */
		public String nombreSimple() {
			// With no dot, lastIndexOf gives -1 and the whole text is kept, trimmed.
			return nombre.substring(nombre.lastIndexOf('.') + 1).trim();
		}
	}

	private final List columnas = new ArrayList();
	private TLCLSvMetaClase metaClase;

	public TLCLSvTablaColumnas(TLCLClaseInformacion inf) {
		// Without a row class the table still has columns, but getMetaClase gives null.
		this.metaClase = inf == null ? null : new TLCLSvMetaClase(inf);
	}

	/**
	 * The order of these calls is the column order, and it must match the row class's attribute
	 * order.
	 */
	public void anadir(String nombre, int tipo, boolean clave) {
		columnas.add(new Columna(nombre, tipo, clave));
	}

	public boolean contiene(String nombreSimple) {
		for (int i = 0; i < columnas.size(); i++) {
			// Compared case-insensitively and without the qualifier: "cod_x" finds
			// "TTLBHCAB.COD_X".
			if (getColumna(i).nombreSimple().equalsIgnoreCase(nombreSimple)) {
				return true;
			}
		}
		return false;
	}

	public int size() {
		return columnas.size();
	}

	public Columna getColumna(int i) {
		return (Columna) columnas.get(i);
	}

	/** The row class's fields, or null when no row class is bound. */
	public TLCLSvMetaClase getMetaClase() {
		return metaClase;
	}
}
