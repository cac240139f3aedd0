package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Información relativa al permiso de alta automática de beneficiarios de un cliente.  
 */
public class TLCLNeInfPermisoAltaBeneficiario extends TLCLClaseInformacion
{        
    /**
     * These three Strings have no initialiser, so they start as null, unlike sUsuarioModif.
     */
    public String   codCliente;   // Identificador del cliente.
    public String   codClaseORD; 	 // Clase de orden.
    public String   sAltaBeneficiario;  // Permiso de alta automática de Beneficiarios.
    public Date		sFechaModif   = null;	 // Tratamiento de campos "flex" de Base de datos.
	public String	sUsuarioModif = "";
	
	
	/**.
	 * Rellena los atributos de la clase información con las columnas de la tabla.  
	 */
    public void establecerAtributos()
    {        
    	// The names must match the field names exactly, including the upper-case ORD.
    	getVAtributos().add("codCliente"); 
    	getVAtributos().add("codClaseORD"); 
    	getVAtributos().add("sAltaBeneficiario");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
    }
}
