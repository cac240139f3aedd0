/*
 * Holds one entry in a list of non-translatable concepts: a code, its description, and the last
 * modification date and user. establecerAtributos registers the four field names in declaration
 * order with the inherited attribute collection. The accessors read or write the public fields, so
 * either route sees the same value.
 */
package tlcl.modelo.inf.online;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Clase de información
 * 
 * @stereotype neinformacion
 */
public class TLCLNeInfListadoConceptosNoTraducibles extends TLCLClaseInformacion{

	/**
	 * Code and description start as empty strings, so a fresh entry reads as blank rather than
	 * null.
	 */
	public String sCodValorDec = "";
	
	public String sDesValorDec = "";
	
	/**
	 * Fecha de última modificación.
	 */
	public java.sql.Date sFechaModif = null;

	/**
	 * Usuario de última modificación.
	 */
	public String sUsuarioModif = "";

	public void establecerAtributos() {
		getVAtributos().add("sCodValorDec");
		getVAtributos().add("sDesValorDec");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
	}

	public String getSCodValorDec() {
		return sCodValorDec;
	}

	public String getSDesValorDec() {
		return sDesValorDec;
	}

	public java.sql.Date getSFechaModif() {
		return sFechaModif;
	}

	public String getSUsuarioModif() {
		return sUsuarioModif;
	}

	public void setSCodValorDec(String newSCodValorDec) {
		sCodValorDec = newSCodValorDec;
	}

	public void setSDesValorDec(String newSDesValorDec) {
		sDesValorDec = newSDesValorDec;
	}

	public void setSFechaModif(java.sql.Date newSFechaModif) {
		sFechaModif = newSFechaModif;
	}

	public void setSUsuarioModif(String newSUsuarioModif) {
		sUsuarioModif = newSUsuarioModif;
	}

}
