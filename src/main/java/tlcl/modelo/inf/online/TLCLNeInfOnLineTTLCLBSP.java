/*
 * Holds a bank code and bank description with the last modification date and user.
 * establecerAtributos registers all four field names with the inherited attribute collection, and
 * the getters and setters read or write the code and description fields.
 */
package tlcl.modelo.inf.online;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Clase de información
 * 
 * @stereotype neinformacion
 */
public class TLCLNeInfOnLineTTLCLBSP extends TLCLClaseInformacion {
	
	public int iCodBanco = 0;
	public String sDesBanco = "";
	public java.sql.Date sFechaModif;
	public String sUsuarioModif;

	public void establecerAtributos()
	{
		getVAtributos().add("iCodBanco");
		getVAtributos().add("sDesBanco");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
	}

	public int getICodBanco() {
		return iCodBanco;
	}

	public String getSDesBanco() {
		return sDesBanco;
	}

	public void setICodBanco(int newICodBanco) {
		iCodBanco = newICodBanco;
	}

	public void setSDesBanco(String newSDesBanco) {
		sDesBanco = newSDesBanco;
	}

}
