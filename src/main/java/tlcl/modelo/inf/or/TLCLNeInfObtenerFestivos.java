package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Información relativa a un registro de la tabla Festivos.  
 */
public class TLCLNeInfObtenerFestivos extends TLCLClaseInformacion
{        
    /**
     * fecFestivo is a String, not a Date, so any date parsing or formatting happens outside this
     * class.
     */
    public String   codPais   = "";   // Código del país
    public String   fecFestivo   = ""; 
        
	/**.
	 * Rellena los atributos de la clase información con las columnas de la tabla.  
	 */
    public void establecerAtributos()
    {        
    	// The two strings must match the field names exactly.
    	getVAtributos().add("codPais"); 
    	getVAtributos().add("fecFestivo"); 
    }		
}
