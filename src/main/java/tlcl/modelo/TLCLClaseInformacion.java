package tlcl.modelo;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;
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

	/**
	 * Built on first use by getVAtributos, and not shared between clones.
	 */
	private Vector vAtributos;

	/** Forms of the dates and amounts of a print, see formatosImpresion. */
	private String formatoFecha;
	private String formatoImporte;
	private boolean sinImportes;

	/**
	 * Names of the public fields of the row, in column order.
	 */
	public Vector getVAtributos() {
		// Assigned before establecerAtributos runs, so the subclass's calls to getVAtributos get
		// this Vector instead of starting over.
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
		// Quotes are doubled inside: a"b becomes "a""b", and null becomes "",.
		sb.append(eliminarNulos(valor).replace("\"", "\"\""));
		sb.append(ENCERRADOR);
		sb.append(DELIMITADOR);
		return sb.toString();
	}

	/**
	 * Sets the forms in which textoFecha and textoImporte write the row's dates and amounts (a print
	 * file): a date pattern (dd/MM/yyyy), an amount pattern (#,##0.00, where ',' groups and '.'
	 * separates the decimals), each null or empty for the held form, and whether the amounts are
	 * left out (blind payroll).
	 */
	public void formatosImpresion(String formatoFecha, String formatoImporte, boolean sinImportes) {
		this.formatoFecha = formatoFecha;
		this.formatoImporte = formatoImporte;
		this.sinImportes = sinImportes;
	}

	/**
	 * A date of the row, AAAAMMDD or AAAA-MM-DD (a SQL date's text), in the date form set; as it is
	 * held when none is set or it is no such date (an empty one).
	 */
	public String textoFecha(String fecha) {
		String texto = eliminarNulos(fecha);
		if (formatoFecha == null || formatoFecha.length() == 0) {
			return texto;
		}
		try {
			// An eight-character text is read as AAAAMMDD; any other length as AAAA-MM-DD.
			LocalDate dia = texto.trim().length() == 8 ? LocalDate.parse(texto.trim(), DateTimeFormatter.BASIC_ISO_DATE)
					: LocalDate.parse(texto.trim());
			// A pattern that ofPattern rejects throws IllegalArgumentException to the caller. Only
			// parse failures fall back to the held text.
			return dia.format(DateTimeFormatter.ofPattern(formatoFecha));
		} catch (DateTimeParseException e) {
			return texto;
		}
	}

	/**
	 * An amount of the row in the amount form set (rounded half up), else Double's text; empty when
	 * the amounts are left out.
	 */
	public String textoImporte(double importe) {
		if (sinImportes) {
			return "";
		}
		if (formatoImporte == null || formatoImporte.length() == 0) {
			// With no form set, Double's text is used: 1234.5 gives "1234.5", but ten million
			// gives "1.0E7".
			return String.valueOf(importe);
		}
		// Locale.ROOT fixes ',' for grouping and '.' for decimals whatever the JVM's locale:
		// 1234.5 with #,##0.00 gives "1,234.50".
		DecimalFormat formato = new DecimalFormat(formatoImporte, DecimalFormatSymbols.getInstance(Locale.ROOT));
		// HALF_UP instead of DecimalFormat's default HALF_EVEN: 0.125 with 0.00 gives "0.13"
		// rather than "0.12".
		formato.setRoundingMode(RoundingMode.HALF_UP);
		return formato.format(importe);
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
				// Values are read by attribute name. A name with no public field writes '?'
				// instead of failing.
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
			// The copy is shallow, so reference fields still point at the same objects. The list
			// is nulled so that the copy rebuilds its own on first use.
			copia.vAtributos = null;
			return copia;
		} catch (CloneNotSupportedException e) {
			// This cannot happen here, because the class implements Cloneable.
			throw new IllegalStateException(e);
		}
	}
}
