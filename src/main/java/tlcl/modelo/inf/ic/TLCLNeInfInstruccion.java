/*
 * Holds an instruction's identifier, description, obligation text and last modification date and
 * user. establecerAtributos registers all five field names with the inherited attribute
 * collection, and plain getters and setters read and write the same public fields.
 */
package tlcl.modelo.inf.ic;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Clase de información
 * 
 * @stereotype neinformacion
 */
public class TLCLNeInfInstruccion extends TLCLClaseInformacion {

	/**
	 * The three text fields start null, and the modification date and user fall back to Java's
	 * null default, so a fresh instance holds no values at all.
	 */
	public String sIdInstruccion = null;
	public String sDesInstruccion = null;
	public String sDesOblig = null;
	public java.sql.Date sFechaModif;
	public String sUsuarioModif;

public void establecerAtributos()
    {
	getVAtributos().add("sIdInstruccion");
	getVAtributos().add("sDesInstruccion");
	getVAtributos().add("sDesOblig");
	getVAtributos().add("sFechaModif");
	getVAtributos().add("sUsuarioModif");
    }

  public String getSDesInstruccion() {
    return sDesInstruccion;
  }

  public String getSDesOblig() {
    return sDesOblig;
  }

  public java.sql.Date getSFechaModif() {
    return sFechaModif;
  }

  public String getSIdInstruccion() {
    return sIdInstruccion;
  }

  public String getSUsuarioModif() {
    return sUsuarioModif;
  }

  public void setSDesInstruccion(String newSDesInstruccion) {
    sDesInstruccion = newSDesInstruccion;
  }

  public void setSDesOblig(String newSDesOblig) {
    sDesOblig = newSDesOblig;
  }

  public void setSFechaModif(java.sql.Date newSFechaModif) {
    sFechaModif = newSFechaModif;
  }

  public void setSIdInstruccion(String newSIdInstruccion) {
    sIdInstruccion = newSIdInstruccion;
  }

  public void setSUsuarioModif(String newSUsuarioModif) {
    sUsuarioModif = newSUsuarioModif;
  }

}
