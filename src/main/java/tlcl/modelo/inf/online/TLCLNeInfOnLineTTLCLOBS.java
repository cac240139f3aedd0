/*
 * Holds the iCodOficPlaz code and its description with the last modification date and user.
 * establecerAtributos registers all four field names with the inherited attribute collection, and
 * the accessors read or write the code and description fields.
 */
package tlcl.modelo.inf.online;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Clase de información
 * 
 * @stereotype neinformacion
 */
public class TLCLNeInfOnLineTTLCLOBS extends TLCLClaseInformacion {
	/**
	 * sFechaModif and sUsuarioModif have no initializer, so they stay null until set, unlike the
	 * code, which starts at 0, and the description, which starts empty.
	 */
	public int iCodOficPlaz = 0;
	public String sDesOficPlaz = "";
	public java.sql.Date sFechaModif;
	public String sUsuarioModif;

	public void establecerAtributos() {
		getVAtributos().add("iCodOficPlaz");
		getVAtributos().add("sDesOficPlaz");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
	}
	
	public int getICodOficPlaz() {
		return iCodOficPlaz;
	}

	public String getSDesOficPlaz() {
		return sDesOficPlaz;
	}

	public void setICodOficPlaz(int newICodOficPlaz) {
		iCodOficPlaz = newICodOficPlaz;
	}

	public void setSDesOficPlaz(String newSDesOficPlaz) {
		sDesOficPlaz = newSDesOficPlaz;
	}

}
