package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/**
 *
 * Clase que maneja la información de la emisora.
 *
 */

public class TLCLNeInfEmisora extends TLCLClaseInformacion{
	
	/**
	 * Same key as the emitter, service and account entity, plus the grouping and length settings.
	 */
	public int 		codEmpEmiso;				// 	N
	public String 	codClaseOrd;				//  C
	public String 	codServiArg;				//  C
	public String 	xtiAgrupaci;				//  C
	public int 		xtiLongDest;				//  N

	
	/**
	 * Constructor
	 */
	public TLCLNeInfEmisora(){
		// Zero and empty are the defaults; the class itself checks no value.
		super();
		codEmpEmiso     = 0;
		codClaseOrd     = "";
		codServiArg     = "";
		xtiAgrupaci     = "";
		xtiLongDest     = 0;
	}
	
	/**
	 * Método que establece los miembros que contendrán la información de la entidad.
	 * Método sobreescrito de la clase padre.
	 */
	public void establecerAtributos (){
	
		// These strings must keep matching the field names declared above.
		getVAtributos().add("codEmpEmiso");			
		getVAtributos().add("codClaseOrd");			
		getVAtributos().add("codServiArg");			
		getVAtributos().add("xtiAgrupaci");			
		getVAtributos().add("xtiLongDest");			
	}
}
