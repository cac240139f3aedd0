/*
 * Holds a merchant code and description for a client and order class, with audit fields, and
 * registers all six names.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfComercios extends TLCLClaseInformacion {

  public String codCliente;
  public String claseOrden;
  public String codComercio;
  public String desComercio;
  public Date sFechaModif;
  public String sUsuarioModif;


  /**
   * claseOrden, sFechaModif and sUsuarioModif are not set here, so unlike the other strings they
   * stay null.
   */
  public TLCLNeInfComercios() {
    super();
    codCliente = "";
    codComercio = "";
    desComercio = "";
  }

  public void establecerAtributos() {
    getVAtributos().add("codCliente");
    getVAtributos().add("claseOrden");
    getVAtributos().add("codComercio");
    getVAtributos().add("desComercio");
    getVAtributos().add("sFechaModif");
    getVAtributos().add("sUsuarioModif");
  }
}
