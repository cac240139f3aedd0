/*
 * Holds a city code and name, both null until set, and registers both names.
 */
package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfCiudades extends TLCLClaseInformacion {

  public String codCiudad;
  public String  nombreCiudad;

  public void establecerAtributos() {
    getVAtributos().add("codCiudad");
    getVAtributos().add("nombreCiudad");
  }
}
