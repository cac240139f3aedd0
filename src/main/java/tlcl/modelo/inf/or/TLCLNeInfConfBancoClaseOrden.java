package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Esta clase es la informacion de banco clase orden
 *
 */
public class TLCLNeInfConfBancoClaseOrden extends TLCLClaseInformacion {
	
	/**
	 * The numeric fields default to zero and the strings without an initial value to null.
	 */
	public int codBancoGBL;
	public String codClaseORD;
	public String tipoConcepto;
	public String nomFicheroFormato;
	public int plazoOrdenMN;
	public int plazoOrdenMX;
	public int codBancoint;
	public Date sFechaModif=null;
	public String sUsuarioModif="";
	/**
	 * Este metodo es para los nombres de los atributos
	 */
	public void establecerAtributos() {
		// The list holds one entry per public field, with the same spelling.
		getVAtributos().add("codBancoGBL");
		getVAtributos().add("codClaseORD");
		getVAtributos().add("tipoConcepto");
		getVAtributos().add("nomFicheroFormato");
		getVAtributos().add("plazoOrdenMN");
		getVAtributos().add("plazoOrdenMX");
		getVAtributos().add("codBancoint");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
	}
}
