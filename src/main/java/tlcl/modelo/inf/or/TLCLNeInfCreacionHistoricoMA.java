/*
 * Carries eight public fields: the int COD_BANCOGBL starting at 0, string fields starting empty,
 * and sFechaModif starting null. establecerAtributos appends all eight names, in declaration
 * order, to the inherited getVAtributos list.
 */
package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfCreacionHistoricoMA extends TLCLClaseInformacion
{
	
	
	public String COD_IDORDEN									= "";
	public String DES_NOMFICH									= "";
	public String DES_REFMA										= "";
	public String FEC_PROCESO	                                = "";
	public String DES_DESTMA									= "";
	public int COD_BANCOGBL										= 0;
	public java.sql.Date sFechaModif 						       = null;
	public String sUsuarioModif								     = "";


	public void establecerAtributos() {
		getVAtributos().add("COD_IDORDEN");
		getVAtributos().add("DES_NOMFICH");
		getVAtributos().add("DES_REFMA");
		getVAtributos().add("FEC_PROCESO");
		getVAtributos().add("DES_DESTMA");
		getVAtributos().add("COD_BANCOGBL");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
	}

}
