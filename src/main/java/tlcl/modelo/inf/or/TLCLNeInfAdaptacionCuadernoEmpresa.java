/*
 * Carries one row of seven public fields, the two codes, a global bank code, xtiAdaptaci, an
 * active flag and audit date and user, and registers their names, in declaration order, in the
 * list returned by the inherited getVAtributos().
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfAdaptacionCuadernoEmpresa extends TLCLClaseInformacion {

  public String codClieCash;
  public String codClaseOrd;
  public int codBancoGbl;
  public int xtiAdaptaci;
  public String xsnActivo;
  public Date audFModific;
  public String audUsuario;
  
  /**
   * Strings start empty instead of null, the two ints at 0, and audFModific stays null until
   * assigned.
   */
  public TLCLNeInfAdaptacionCuadernoEmpresa() {
    super();
    codClieCash = "";
    codClaseOrd = "";
    codBancoGbl = 0;
    xtiAdaptaci = 0;
    xsnActivo = "";
    audFModific = null;
    audUsuario = "";
  }

  public void establecerAtributos() {
    getVAtributos().add("codClieCash");
    getVAtributos().add("codClaseOrd");
    getVAtributos().add("codBancoGbl");
    getVAtributos().add("xtiAdaptaci");
    getVAtributos().add("xsnActivo");
    getVAtributos().add("audFModific");
    getVAtributos().add("audUsuario");
  }
}
