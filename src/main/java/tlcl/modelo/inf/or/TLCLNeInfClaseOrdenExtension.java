/*
 * Holds codClaseOrden, delClaseOrden and the audit user and date, and registers these four names
 * in the inherited getVAtributos() list.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfClaseOrdenExtension extends TLCLClaseInformacion {

  public String codClaseOrden;
  public String delClaseOrden;
  public Date sFechaModif;
  public String sUsuarioModif;

  /**
   * Both codes and the user start empty; the date stays null.
   */
  public TLCLNeInfClaseOrdenExtension() {
    super();
    
    codClaseOrden = "";
    delClaseOrden = "";
    sFechaModif = null;
    sUsuarioModif = "";
  }

  public void establecerAtributos() {
    getVAtributos().add("codClaseOrden");
    getVAtributos().add("delClaseOrden");
    getVAtributos().add("sFechaModif");
    getVAtributos().add("sUsuarioModif");
  }
}
