package tlcl.modelo.inf.sm;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * The latest date of a query (a MAX over a date column).
 */
public class TLCLNeInfUltimaFecha extends TLCLClaseInformacion {

	/**
	 * Held as text, unlike the java.sql.Date audit fields of the other rows.
	 */
	public String ultimaFecha;

	public void establecerAtributos() {
		getVAtributos().add("ultimaFecha");
	}
}
