/*
 * Carries creation-mode settings for a client and order class in nine public fields.
 * establecerAtributos appends each field's name, in declaration order, to the inherited attribute
 * collection.
 */
package tlcl.modelo.inf.cf;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Clase de información
 * 
 * @stereotype neinformacion
 */
public class TLCLNeInfModoCreacion extends TLCLClaseInformacion {
  
  public String sCodCliente			= "";
  public String sClaseOrden			= "";
  public String sCreacionHistorico	= "";
  public String sCreacionManual		= "";
  public String sCreacionIncorporacion = "";
  public String sCreacionAdaptacion 	= "";
  public String sTipoIncorporacion 	= "";
  /**
   * The only non-string field starts null, while every string field starts empty, so code reading
   * it must allow for a missing modification date.
   */
  public java.sql.Date sFechaModif	= null;
  public String sUsuarioModif 		= "";  
  

  public void establecerAtributos() {
    getVAtributos().add("sCodCliente");
    getVAtributos().add("sClaseOrden");
    getVAtributos().add("sCreacionHistorico");
    getVAtributos().add("sCreacionManual");
    getVAtributos().add("sCreacionIncorporacion");
    getVAtributos().add("sCreacionAdaptacion");
    getVAtributos().add("sTipoIncorporacion");
    getVAtributos().add("sFechaModif");
    getVAtributos().add("sUsuarioModif");
  }
  
}
