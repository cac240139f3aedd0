/*
 * Has the same shape as TLCLNeInfContratoPortafolio, with desAsunto and desNombre in place of
 * codContrato and descripcionContrato. It carries six public fields, with empty-string defaults
 * except a null sFechaModif, and establecerAtributos appends each field name, in declaration
 * order, to the inherited getVAtributos list.
 */
package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Estructura utilizada para la tabla de contratos
 */
public class TLCLNeInfContratos extends TLCLClaseInformacion
{
	public String codCliente 						= "";
	public String clasOrden			 				= "";
	public String desAsunto		 					= "";
	public String desNombre	    					= "";
	public java.sql.Date sFechaModif 				= null;
	public String sUsuarioModif						= "";
	
	/**......................................METODOS DE INSTANCIA............................... */ 

 
	public void establecerAtributos()
	{
		getVAtributos().add("codCliente");
		getVAtributos().add("clasOrden");
		getVAtributos().add("desAsunto");
		getVAtributos().add("desNombre");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
	}


	
}
