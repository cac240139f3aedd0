/*
 * Carries twelve public fields: the first ten match TLCLNeInfCuentaOrigen in name, type and order,
 * followed by the modification date and user, and there is no codBanAba, codigoDivisa,
 * fmtAsuntoEntrada or claseAsunto. establecerAtributos appends all twelve names, in declaration
 * order, to the inherited getVAtributos list.
 */
package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfCuentaOrigenOrden extends TLCLClaseInformacion
{
	public String codCliente 						= "";
	public String claseOrden			 			= "";
	public String codPresentador	 				= "";
	public String sufijoPresentador	    			= "";
	public String codOrigen	     					= "";
	public String codigoCuentaOrigen	       		= "";
	public String codBancoInt   	        		= "";
	public String codBanco	   	                    = "";
	/**
	 * bancSB is the only int field in this class and starts at 0; every other field except the
	 * date starts as an empty string.
	 */
	public int bancSB	   	    		            = 0;
	public String codSwift	   	    	            = "";
	public java.sql.Date sFechaModif 				= null;
	public String sUsuarioModif						= "";
	
	
	
	/**......................................METODOS DE INSTANCIA............................... */ 

 
	public void establecerAtributos()
	{
		getVAtributos().add("codCliente");
		getVAtributos().add("claseOrden");
		getVAtributos().add("codPresentador");
		getVAtributos().add("sufijoPresentador");
		getVAtributos().add("codOrigen");
		getVAtributos().add("codigoCuentaOrigen");
		getVAtributos().add("codBancoInt");
		getVAtributos().add("codBanco");
		getVAtributos().add("bancSB");
		getVAtributos().add("codSwift");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
	}


	
}
