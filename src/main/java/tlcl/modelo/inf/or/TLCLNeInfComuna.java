/*
 * Holds a district row tied to a place and a bank code, with its code and two descriptions, and
 * registers the five names.
 */
package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfComuna extends TLCLClaseInformacion {

  public int codPlaza;
  public int codBancoInt;
  public String codDistrit;
  public String desDistrit;
  public String desDisVerna;

  /**
   * Ints start at 0, strings empty.
   */
  public TLCLNeInfComuna() {
    super();
    codPlaza = 0;
    codBancoInt = 0;
    codDistrit = "";
    desDistrit = "";
    desDisVerna = "";
    }

  public void establecerAtributos() {
    getVAtributos().add("codPlaza");
    getVAtributos().add("codBancoInt");
    getVAtributos().add("codDistrit");
    getVAtributos().add("desDistrit");
    getVAtributos().add("desDisVerna");
  }
}
