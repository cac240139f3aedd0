package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * The fields of this class keep upper-case names, and the attribute list below repeats them in
 * exactly that form. COD_BANCOGBL is an int that starts at 0, and the other fields start as empty
 * strings.
 */
public class TLCLNeInfTiposContribucion extends TLCLClaseInformacion {
  /**
   * Codigo del banco
   */
  public int COD_BANCOGBL = 0;

  /**
   * Codigo de clase de orden 
   */
  public String COD_CLASEORD = "";

  /**
   * Codigo de contribucion 
   */
  public String COD_TIPCONR = "";

  /**
   * Indicador de concepto asociado 
   */
  public String XTI_CONCASOC = "";

  /**
   * Descripcion de contribucion 
   */
  public String DES_TIPCONR = "";


  /********************************************************
   Establece los atributos que tendrá el objeto.
   Valor de retorno: ninguno
   ********************************************************/
  public void establecerAtributos() {
    getVAtributos().add("COD_BANCOGBL");
    getVAtributos().add("COD_CLASEORD");
    getVAtributos().add("COD_TIPCONR");
    getVAtributos().add("XTI_CONCASOC");
    getVAtributos().add("DES_TIPCONR");
  }
}
