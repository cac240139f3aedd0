package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Información relativa a un registro de la tabla MotivosRechazo y HistMotivosRechazo.
 */
public class TLCLNeInfMotivoRechazo extends TLCLClaseInformacion 
{
    /**
     * The String fields start as "" and the ints as 0. Only sFechaModif starts as null.
     */
    public String codCliente  			= ""; // Código del cliente
    public String claseOrden  			= ""; // Clase de orden.
    public String idOrden 	  			= ""; // Código de identificación.
    /**
     * idSecuencia and lineaError are int, so an absent value reads as 0.
     */
    public int    idSecuencia			= 0;  // Identificador de la secuencia.    
    public String codigoError 	 		= ""; // Código de error.
    public String detalleError 	      	= ""; // Detalle del error.
    public String campoError		    = ""; // Campo en el que reside el error.
    public int    lineaError	  	  	    = 0;  // Línea en el que reside el error.
	public Date	  sFechaModif   		= null;// Tratamiento de campos "flex" de Base de datos.
	public String sUsuarioModif 		= "";
    
	/**
	 * Utilizado para rellenar los atributos de la clase información.
	 */
    public void establecerAtributos()
    {
        // Names must match the fields exactly, including case. The list follows declaration order,
        // with the two flex fields last.
        getVAtributos().add("codCliente"); 
        getVAtributos().add("claseOrden");
        getVAtributos().add("idOrden");
        getVAtributos().add("idSecuencia");        
    	getVAtributos().add("codigoError");
    	getVAtributos().add("detalleError");
    	getVAtributos().add("campoError");
    	getVAtributos().add("lineaError");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
    }    
}
