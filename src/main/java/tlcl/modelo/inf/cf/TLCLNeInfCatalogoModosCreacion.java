/*
 * Holds one row of creation-mode catalogue data in four public fields, and establecerAtributos
 * registers their names with the inherited attribute collection returned by getVAtributos.
 */
package tlcl.modelo.inf.cf;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Clase de información
 * 
 * @stereotype neinformacion
 */
public class TLCLNeInfCatalogoModosCreacion extends TLCLClaseInformacion {
  public String sClaseOrden = "";
  public int codBancoGBL = 0;
  public String medioCreacion = "";
  public double codModoCreacion = 0;

  public void establecerAtributos() {
    getVAtributos().add("sClaseOrden");
    getVAtributos().add("codBancoGBL");
    getVAtributos().add("medioCreacion");
    getVAtributos().add("codModoCreacion");
  }
  
}
