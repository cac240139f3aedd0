package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/**.
 * Informaci—n relativa a un registro de la tabla Plazas.  
 */
public class TLCLNeInfPlazas extends TLCLClaseInformacion {
	/**
	 * codPlaza is an int defaulting to 0, and nomPlaza defaults to "".
	 */
	public int codPlaza = 0;		// C—digo de la plaza.
	public String nomPlaza = "";	// Nombre de la plaza

	/**.
	 * Establece las columnas de la tabla con los atributos de la clase Informacion.
	 */
	public void establecerAtributos() {
		// The two strings must equal the field names.
		getVAtributos().add("codPlaza");
		getVAtributos().add("nomPlaza");
	}		
}
