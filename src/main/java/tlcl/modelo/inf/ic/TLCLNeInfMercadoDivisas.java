/*
 * Holds one currency-market quote for a bank: buy, sell and fixing rates, exchange unit, closing
 * date and last change. establecerAtributos registers all ten field names in declaration order
 * with the inherited attribute collection. The getters and setters simply read or write the same
 * public fields, so direct field access and the accessors always see the same values.
 */
package tlcl.modelo.inf.ic;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Clase de información
 * 
 * @stereotype neinformacion
 */
public class TLCLNeInfMercadoDivisas extends TLCLClaseInformacion {
  
  /**
   * Numeric fields have no initializer, so a fresh instance holds 0 and 0.0 rather than any marker
   * for absent data; sDivisaBanco, sMoneda and sFechaCierre start empty, while sFechaModif and
   * sUsuarioModif start null.
   */
  public int iBanco;
  public String sDivisaBanco = "";
  public String sMoneda = "";
  public double dCompra;
  public double dVenta;
  public double dFixing;
  public int iUnidadCambio;
  /**
   * The closing date is kept as text rather than as a java.sql.Date like sFechaModif, so its
   * format is whatever the caller stores.
   */
  public String sFechaCierre = "";
  public java.sql.Date sFechaModif;
  public String sUsuarioModif;


  public void establecerAtributos()
    {
    getVAtributos().add("iBanco");
    getVAtributos().add("sDivisaBanco");
    getVAtributos().add("sMoneda");
    getVAtributos().add("dCompra");
    getVAtributos().add("dVenta");
    getVAtributos().add("dFixing");
    getVAtributos().add("iUnidadCambio");
    getVAtributos().add("sFechaCierre");
    getVAtributos().add("sFechaModif");
    getVAtributos().add("sUsuarioModif");
    }

  public double getDCompra() {
    return dCompra;
  }

  public double getDVenta() {
    return dVenta;
  }

  public int getIBanco() {
    return iBanco;
  }

  public int getIUnidadCambio() {
    return iUnidadCambio;
  }

  public String getSDivisaBanco() {
    return sDivisaBanco;
  }

  public String getSFechaCierre() {
    return sFechaCierre;
  }

  public java.sql.Date getSFechaModif() {
    return sFechaModif;
  }

  public String getSMoneda() {
    return sMoneda;
  }

  public String getSUsuarioModif() {
    return sUsuarioModif;
  }

  public void setDCompra(double newDCompra) {
    dCompra = newDCompra;
  }

  public void setDVenta(double newDVenta) {
    dVenta = newDVenta;
  }

  public void setIBanco(int newIBanco) {
    iBanco = newIBanco;
  }

  public void setIUnidadCambio(int newIUnidadCambio) {
    iUnidadCambio = newIUnidadCambio;
  }

  public void setSDivisaBanco(String newSDivisaBanco) {
    sDivisaBanco = newSDivisaBanco;
  }

  public void setSFechaCierre(String newSFechaCierre) {
    sFechaCierre = newSFechaCierre;
  }

  public void setSFechaModif(java.sql.Date newSFechaModif) {
    sFechaModif = newSFechaModif;
  }

  public void setSMoneda(String newSMoneda) {
    sMoneda = newSMoneda;
  }

  public void setSUsuarioModif(String newSUsuarioModif) {
    sUsuarioModif = newSUsuarioModif;
  }

}
