package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Información relativa a un mensaje en confección.  
 */
public class TLCLNeInfMensajesEnConfeccion extends TLCLClaseInformacion
{        
    /**
     * Unlike the detail class, FEC_PROCESO here is a String that starts as "" rather than null.
     */
    public String   COD_IDORDEN   = "";   // Identificador de la orden
    public String   DES_NOMFICH   = ""; 
    public String   DES_REFICHER  = "";
    public String   DES_REFMA     = "";
    public String   FEC_PROCESO   = "";
    public String   DES_DESTMA    = "";
	public Date		sFechaModif   = null;	// Tratamiento de campos "flex" de Base de datos.
	public String	sUsuarioModif = "";
	
	/**.
	 * Rellena los atributos de la clase información con las columnas de la tabla.  
	 */
    public void establecerAtributos()
    {        
    	// The strings must match the field names letter for letter. Add any new field both above
    	// and here.
    	getVAtributos().add("COD_IDORDEN"); 
    	getVAtributos().add("DES_NOMFICH"); 
    	getVAtributos().add("DES_REFICHER");
    	getVAtributos().add("DES_REFMA");
    	getVAtributos().add("FEC_PROCESO");
    	getVAtributos().add("DES_DESTMA");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
    }
}
