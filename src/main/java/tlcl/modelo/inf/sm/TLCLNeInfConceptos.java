package tlcl.modelo.inf.sm;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * A concept of the concept catalogue of a bank: its cash code, the bank, and its description.
 */
public class TLCLNeInfConceptos extends TLCLClaseInformacion {

	public String codCONCASH;
	/**
	 * Held as an int. The bank codes that callers pass as text are parsed to int before the query.
	 */
	public int codBANCOGBL;
	public String desCONCEPTO;

	public void establecerAtributos() {
		getVAtributos().add("codCONCASH");
		getVAtributos().add("codBANCOGBL");
		getVAtributos().add("desCONCEPTO");
	}
}
