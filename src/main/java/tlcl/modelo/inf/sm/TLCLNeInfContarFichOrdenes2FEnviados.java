package tlcl.modelo.inf.sm;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Count of the documents of the sent order files.
 */
public class TLCLNeInfContarFichOrdenes2FEnviados extends TLCLClaseInformacion {

	/**
	 * The only attribute, so a row of this class carries just the count.
	 */
	public int numDocumentos;

	public void establecerAtributos() {
		getVAtributos().add("numDocumentos");
	}
}
