package tlcl.modelo;

import java.util.Vector;

/**
 * Base of the row classes (TLCLNeInf*): a row of a table with public fields. Each subclass lists
 * its field names in establecerAtributos(), in the order of the columns that its table class
 * declares, so that the i-th column is read into and written from the i-th attribute.
 */
public abstract class TLCLClaseInformacion implements Cloneable {

	/** Delimiter that formatoDelimitar puts after each value of a load-file line. */
	public static final char DELIMITADOR = ',';

	/** Encloses a text value of a load-file line. */
	public static final char ENCERRADOR = '"';

	private Vector vAtributos;

	/**
	 * Names of the public fields of the row, in column order.
	 */
	public Vector getVAtributos() {
		if (vAtributos == null) {
			vAtributos = new Vector();
			establecerAtributos();
		}
		return vAtributos;
	}

	/**
	 * Adds the field names of the row to getVAtributos().
	 */
	public abstract void establecerAtributos();

	/**
	 * Null becomes an empty string.
	 */
	public String eliminarNulos(String valor) {
		return valor == null ? "" : valor;
	}

	/**
	 * One value of a load-file line: the value enclosed in double quotes (a quote inside doubled),
	 * then the delimiter.
	 */
	public String formatoDelimitar(String valor) {
		StringBuffer sb = new StringBuffer();
		sb.append(ENCERRADOR);
		sb.append(eliminarNulos(valor).replace("\"", "\"\""));
		sb.append(ENCERRADOR);
		sb.append(DELIMITADOR);
		return sb.toString();
	}

	/**
	 * The row by its attributes: Class{attribute=value, ...}.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer(getClass().getSimpleName()).append('{');
		Vector nombres = getVAtributos();
		for (int i = 0; i < nombres.size(); i++) {
			String nombre = String.valueOf(nombres.elementAt(i));
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(nombre).append('=');
			try {
				sb.append(getClass().getField(nombre).get(this));
			} catch (ReflectiveOperationException e) {
				sb.append('?');
			}
		}
		return sb.append('}').toString();
	}

	/**
	 * An independent copy of the row: the fields are copied, the attribute list is not shared.
	 */
	public Object clone() {
		try {
			TLCLClaseInformacion copia = (TLCLClaseInformacion) super.clone();
			copia.vAtributos = null;
			return copia;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
