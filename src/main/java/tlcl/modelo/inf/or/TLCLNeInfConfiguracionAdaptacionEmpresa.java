/*
 * Holds one company adaptation configuration row in public fields and registers the seventeen
 * field names through establecerAtributos, in declaration order, for the TLCLClaseInformacion
 * base. Callers fill and read the fields directly, and the class makes no checks or conversions on
 * them.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Esta clase es la informacion de configuracion adaptacion empresa
 *
 */
public class TLCLNeInfConfiguracionAdaptacionEmpresa extends TLCLClaseInformacion {
	
	/**
	 * Every text field starts empty and every int at 0, so on a new instance only audFModific
	 * reads as null.
	 */
	public String codClieCash="";	
	public String codClaseOrd="";	
	public int codBancoGbl=0;	
	public int xtiAdaptaci=0;	
	public String codClaOrRef="";	
	public int codBanGlRef=0;	
	public int codIdSecuencia=0;	
	public int codIdCampo=0;	
	public String desIdenCuad="";	
	public int qnuPosCuade=0;	
	public int qnuIniCuade=0;	
	public int qtyLongCuad=0;	
	public String xsnValFijo="";	
	public String desValoFijo="";
    public String xsnRuptura=""; 	
	public Date audFModific=null;	
	public String audUsuario="";	
	
	/**
	 * Este metodo es para los nombres de los atributos
	 */
	public void establecerAtributos() {
		// Each string is spelled as its field, so adding or renaming a field needs the same change
		// here.
		getVAtributos().add("codClieCash");	
		getVAtributos().add("codClaseOrd");	
		getVAtributos().add("codBancoGbl");	
		getVAtributos().add("xtiAdaptaci");	
		getVAtributos().add("codClaOrRef");	
		getVAtributos().add("codBanGlRef");	
		getVAtributos().add("codIdSecuencia");	
		getVAtributos().add("codIdCampo");	
		getVAtributos().add("desIdenCuad");	
		getVAtributos().add("qnuPosCuade");	
		getVAtributos().add("qnuIniCuade");	
		getVAtributos().add("qtyLongCuad");	
		getVAtributos().add("xsnValFijo");	
		getVAtributos().add("desValoFijo");	
		getVAtributos().add("xsnRuptura");	
		getVAtributos().add("audFModific");	
		getVAtributos().add("audUsuario");	
	}
}
