package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/**
 *
 * Clase que maneja la información de emisora, servicio y cuenta.
 *
 */

public class TLCLNeInfEmiSerCue extends TLCLClaseInformacion{
	
	/**
	 * Ties a sending company and an order class to a service and an account number.
	 */
	public int 	  	codEmpEmiso;				// N
	public String 	codClaseOrd;				// C
	public String 	codServiArg;				// C
	public String 	desNumCuenc;				// C
	
	
	/**
	 * Constructor
	 */
	public TLCLNeInfEmiSerCue(){
		// Zero in codEmpEmiso means no sending company has been set.
		super();
		codEmpEmiso     = 0;
		codClaseOrd     = "";
		codServiArg     = "";
		desNumCuenc     = "";
	}
	
	/**
	 * Método que establece los miembros que contendrán la información de la entidad.
	 * Método sobreescrito de la clase padre.
	 */
	public void establecerAtributos (){
	
		// The names must match the public fields exactly.
		getVAtributos().add("codEmpEmiso");				
		getVAtributos().add("codClaseOrd");				
		getVAtributos().add("codServiArg");				
		getVAtributos().add("desNumCuenc");				
	}
}
