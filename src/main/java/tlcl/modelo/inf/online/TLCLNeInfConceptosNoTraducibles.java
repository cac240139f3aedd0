/*
 * Holds a non-translatable concept's description with its last modification date and user.
 * establecerAtributos registers these three field names with the inherited attribute collection,
 * and the getters and setters read or write the same public fields.
 */
package tlcl.modelo.inf.online;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Clase de información
 * 
 * @stereotype neinformacion
 */
public class TLCLNeInfConceptosNoTraducibles extends TLCLClaseInformacion {
  
  public String sDesValorDec = "";
  /**
   * This field starts null while both strings start empty, so the date is the one field a fresh
   * instance leaves unset.
   */
  public java.sql.Date sFechaModif = null;
  public String sUsuarioModif = "";

  public void establecerAtributos() {
    getVAtributos().add("sDesValorDec");
    getVAtributos().add("sFechaModif");
    getVAtributos().add("sUsuarioModif");
  }
  
  /*************************************************
   * Metodos Get y Set
   ************************************************/

  public String getSDesValorDec() {
    return sDesValorDec;
  }

	public java.sql.Date getSFechaModif() {
		return sFechaModif;
	}

	public String getSUsuarioModif() {
		return sUsuarioModif;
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
