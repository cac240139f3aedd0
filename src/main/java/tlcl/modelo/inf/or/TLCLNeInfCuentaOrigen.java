/*
 * Carries sixteen public fields: bancSB and fmtAsuntoEntrada are ints starting at 0, sFechaModif
 * is a date starting null, and the rest are strings starting empty. establecerAtributos appends
 * all sixteen names, in declaration order, to the inherited getVAtributos list.
 */
package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfCuentaOrigen extends TLCLClaseInformacion
{
	public String codCliente 						= "";
	public String claseOrden			 			= "";
	public String codPresentador	 				= "";
	public String sufijoPresentador	    			= "";
	public String codOrigen	     					= "";
	public String codigoCuentaOrigen	       		= "";
	public String codBancoInt   	        		= "";
	public String codBanco	   	                    = "";
	public int bancSB	   	    		            = 0;
	public String codSwift	   	    	            = "";
	/**
	 * codBanAba, codigoDivisa, fmtAsuntoEntrada and claseAsunto are the four fields this class has
	 * beyond TLCLNeInfCuentaOrigenOrden; the ten fields before them match that class in name, type
	 * and order.
	 */
	public String codBanAba			   	    		= "";
	public String codigoDivisa	   	    			= "";
	public int fmtAsuntoEntrada	   	    			= 0;
	public String claseAsunto	   	    			= "";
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
		getVAtributos().add("codBanAba");
        getVAtributos().add("codigoDivisa");
        getVAtributos().add("fmtAsuntoEntrada");
        getVAtributos().add("claseAsunto");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
	}


	
}
