/*
 * Carries twenty-one public fields, with every int starting at 0 and every string starting empty,
 * and no modification date or user field. establecerAtributos appends all twenty-one names, in
 * declaration order, to the inherited getVAtributos list.
 */
package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Estructura de Definición de los campos por Secuencia
 */
public class TLCLNeInfDefinicionCamposSecuencia extends TLCLClaseInformacion
{

	public String codClaseOrd				        = "";
	public int codBancoGbl							= 0;
	public int codIdSecuencia            	        = 0;	
	public int codIdCampo							= 0;
	public String desIdCampo			        	= "";
	public int xtiTipoCamp							= 0;
	public int xtiTipoDato							= 0;
	/**
	 * xsnObligato, xsnValidaNu, xsnChkExpre, xsnChkOperM and xsnCache are plain strings starting
	 * empty; this class places no check or range on what they hold.
	 */
	public String xsnObligato						= "";
	public int codTamano	 	    	    	    = 0;
	public String xsnValidaNu			    	= "";
	public String xsnChkExpre						= "";
	public String xsnChkOperM						= "";
	public String desSeparad	                    = "";
	public String desValoFijo	                    = "";
	public String codCatalog	                    = "";
	public String codClaveLit	                    = "";
	/**
	 * codClaOrRef, codBanGlRef, codIdSecRef and codIcCamRef mirror the types of codClaseOrd,
	 * codBancoGbl, codIdSecuencia and codIdCampo: one string followed by three ints.
	 */
	public String codClaOrRef	                    = "";
	public int codBanGlRef	                        = 0;
	public int codIdSecRef	                        = 0;
	public int codIcCamRef	                        = 0;
    public String xsnCache	                            = "";
	
	/**......................................METODOS DE INSTANCIA............................... */ 

 
	public void establecerAtributos()
	{
		getVAtributos().add("codClaseOrd");
		getVAtributos().add("codBancoGbl");
		getVAtributos().add("codIdSecuencia");
		getVAtributos().add("codIdCampo");
		getVAtributos().add("desIdCampo");
		getVAtributos().add("xtiTipoCamp");
		getVAtributos().add("xtiTipoDato");
		getVAtributos().add("xsnObligato");
		getVAtributos().add("codTamano");
		getVAtributos().add("xsnValidaNu");
		getVAtributos().add("xsnChkExpre");
		getVAtributos().add("xsnChkOperM");
		getVAtributos().add("desSeparad");
		getVAtributos().add("desValoFijo");
		getVAtributos().add("codCatalog");
		getVAtributos().add("codClaveLit");
		getVAtributos().add("codClaOrRef");
		getVAtributos().add("codBanGlRef");
		getVAtributos().add("codIdSecRef");
		getVAtributos().add("codIcCamRef");
		getVAtributos().add("xsnCache");
	}


	
}
