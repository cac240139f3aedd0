/*
 * Describes a legal-identity document type for a global bank code, with its name and last change.
 * establecerAtributos registers all five field names with the inherited attribute collection, and
 * the accessors read or write the public fields directly.
 */
package tlcl.modelo.inf.ic;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Clase de información
 * 
 * @stereotype neinformacion
 */
public class TLCLNeInfTipoDocumentosIdLegal extends TLCLClaseInformacion{
  
  /**
   * No field has an initializer, so a new instance holds 0 for iBancoGlobal and null for every
   * other field.
   */
  public int iBancoGlobal;
  public String sTipoDoc;
  public String sNombreDoc;
  public java.sql.Date sFechaModif;
  public String sUsuarioModif;
  

  public void establecerAtributos()
    {
    getVAtributos().add("iBancoGlobal");
    getVAtributos().add("sTipoDoc");
    getVAtributos().add("sNombreDoc");
    getVAtributos().add("sFechaModif");
    getVAtributos().add("sUsuarioModif");
    }

  public int getIBancoGlobal() {
    return iBancoGlobal;
  }

  public java.sql.Date getSFechaModif() {
    return sFechaModif;
  }

  public String getSTipoDoc() {
    return sTipoDoc;
  }

  public String getSUsuarioModif() {
    return sUsuarioModif;
  }

  public void setIBancoGlobal(int newIBancoGlobal) {
    iBancoGlobal = newIBancoGlobal;
  }

  public void setSFechaModif(java.sql.Date newSFechaModif) {
    sFechaModif = newSFechaModif;
  }

  public void setSTipoDoc(String newSTipoDoc) {
    sTipoDoc = newSTipoDoc;
  }

  public void setSUsuarioModif(String newSUsuarioModif) {
    sUsuarioModif = newSUsuarioModif;
  }

}
