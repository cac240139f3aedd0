package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Contiene los datos que identifican al indicador de dirección.
 * <p>Título: Tarjeta de Crédito</p>
 */
public class TLCLNeInfIndicadorDireccion2 extends TLCLClaseInformacion {	
	/**
	 * Both fields start as empty strings, and the class mirrors the first direction indicator
	 * class field for field.
	 */
	public String codIndicador = "";
	public String nombreIndicador = "";

	public void establecerAtributos() {
		// The code is listed before the name, and the names must match the declared fields
		// exactly.
		getVAtributos().add("codIndicador");
		getVAtributos().add("nombreIndicador");
      }
}
