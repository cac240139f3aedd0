/*
 * Carries a row of six public fields, all starting as empty strings except sFechaModif, which
 * starts null. establecerAtributos writes the names of all six, in declaration order, into the
 * list returned by the inherited getVAtributos.
 */
package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Estructura utilizada para la tabla de contratos
 */
public class TLCLNeInfContratoPortafolio extends TLCLClaseInformacion
{

	public String codCliente 						= "";
	public String clasOrden			 				= "";
	public String codContrato		 				= "";
	public String descripcionContrato	    		= "";
	public java.sql.Date sFechaModif 				= null;
	public String sUsuarioModif						= "";
	
	/**......................................METODOS DE INSTANCIA............................... */ 

 
	public void establecerAtributos()
	{
		getVAtributos().add("codCliente");
		getVAtributos().add("clasOrden");
		getVAtributos().add("codContrato");
		getVAtributos().add("descripcionContrato");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
	}



	
}
