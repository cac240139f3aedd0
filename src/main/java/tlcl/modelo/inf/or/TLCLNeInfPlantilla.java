package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Información relativa a una plantilla de mensaje autorizado.  
 */
public class TLCLNeInfPlantilla extends TLCLClaseInformacion
{   
	/**
	 * The int codes default to 0, so an unset code cannot be told apart from code 0.
	 */
	public int COD_PLANTMA = 0;  // Código de la plantilla.
	public int COD_DESTMA = 0;   // Código del destinatario del mensaje autorizado.
	public String DES_PLANTMA = "";  // Nombre de la plantilla. 
	public String DES_TEXTPMA = "";  // Mensaje de la plantilla.
	public int COD_BANCOGBL = 0; // Emisor del mensaje.	
	
	public Date sFechaModif = null;	// Tratamiento de campos "flex" de Base de datos.
	public String sUsuarioModif = "";
		
	
	/**.
	 * Rellena los atributos de la clase información con los campos de la tabla.  
	 */
	public void establecerAtributos() {
		// The names must match the fields exactly. The two flex fields come last.
		getVAtributos().add("COD_PLANTMA");
		getVAtributos().add("COD_DESTMA");
		getVAtributos().add("DES_PLANTMA");
		getVAtributos().add("DES_TEXTPMA");
		getVAtributos().add("COD_BANCOGBL");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
	}
}
