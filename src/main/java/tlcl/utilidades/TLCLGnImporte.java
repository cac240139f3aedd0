package tlcl.utilidades;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatter for amounts, e.g. 1234.5 with two decimals, a dot and no grouping gives
 * "1234.50".
 */
public class TLCLGnImporte {

	/**
	 * With these defaults, 1234.5 formats as "1.234,50".
	 */
	private boolean useThousandsSeparator = true;
	private int decimalPlaces = 2;
	private char decimalSeparator = ',';

	public void setUseThousandsSeparator(boolean usar) {
		this.useThousandsSeparator = usar;
	}

	public void setDecimalPlaces(int decimales) {
		this.decimalPlaces = decimales;
	}

	public void setDecimalSeparator(char separador) {
		this.decimalSeparator = separador;
	}

	/** Only one style exists, the plain number: optional minus sign, digits, separator, decimals. */
	public void setFormatStyle(int estilo) {
	}

	/**
	 * The amount rounded half up to the decimal places, with the separators set.
	 */
	public String format(Double importe) {
		// Going through Double.toString rounds the decimal as printed: 2.675 gives 2.68, not the
		// binary 2.67499…. A null amount throws NullPointerException, and NaN throws
		// NumberFormatException.
		BigDecimal valor = new BigDecimal(importe.toString()).setScale(decimalPlaces, RoundingMode.HALF_UP);
		String texto = valor.abs().toPlainString();
		String entera = texto;
		String decimales = "";
		int punto = texto.indexOf('.');
		if (punto >= 0) {
			entera = texto.substring(0, punto);
			decimales = texto.substring(punto + 1);
		}
		StringBuffer sb = new StringBuffer();
		if (useThousandsSeparator) {
			// The group mark is whichever of '.' and ',' is not the decimal separator.
			char grupo = decimalSeparator == '.' ? ',' : '.';
			for (int i = 0; i < entera.length(); i++) {
				// A mark goes before every third digit counted from the right: "1234567" gives
				// 1.234.567.
				if (i > 0 && (entera.length() - i) % 3 == 0) {
					sb.append(grupo);
				}
				sb.append(entera.charAt(i));
			}
		} else {
			sb.append(entera);
		}
		if (decimalPlaces > 0) {
			sb.append(decimalSeparator).append(decimales);
		}
		// The sign comes from the rounded value, so -0.001 at two places prints "0,00" and not
		// "-0,00".
		if (valor.signum() < 0) {
			sb.insert(0, '-');
		}
		return sb.toString();
	}
}
