package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Información relativa al detalle de un mensaje autorizado.  
 */
public class TLCLNeInfMensajeAutorizadoDetalle extends TLCLClaseInformacion
{        
    /**
     * Every field is public and starts non-null except FEC_PROCESO and sFechaModif, which start as
     * null.
     */
    public String   COD_IDORDEN   = "";   // Identificador de la orden
    public String   DES_EMISORMA  = ""; 
    public String   DES_EMAILEMI  = "";
    public String   DES_TFNEMIMA  = "";
    public String   FEC_PROCESO   = null;
    /**
     * Primitive fields start at 0, so an unset value cannot be told apart from a real zero.
     */
    public int      COD_DESTMA    = 0;
    public String   DES_DESTMA    = "";
    public String   DES_REFMA     = "";
    public String   DES_TEXTMA    = "";
    public double   QTY_TOTIMPOR  = 0;
	public String	COD_DIISOALF  = "";
	public Date		sFechaModif   = null;	// Tratamiento de campos "flex" de Base de datos.
	public String	sUsuarioModif = "";
	
	/**.
	 * Rellena los atributos de la clase información con las columnas de la tabla.  
	 */
    public void establecerAtributos()
    {        
    	// Each string repeats a field name exactly. Renaming a field means changing its string
    	// here too, and the list order follows the declaration order.
    	getVAtributos().add("COD_IDORDEN"); 
    	getVAtributos().add("DES_EMISORMA"); 
    	getVAtributos().add("DES_EMAILEMI");
    	getVAtributos().add("DES_TFNEMIMA");
    	getVAtributos().add("FEC_PROCESO");
    	getVAtributos().add("COD_DESTMA");
    	getVAtributos().add("DES_DESTMA");
    	getVAtributos().add("DES_REFMA");
    	getVAtributos().add("DES_TEXTMA");
    	getVAtributos().add("QTY_TOTIMPOR");
    	getVAtributos().add("COD_DIISOALF");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
    }
}
