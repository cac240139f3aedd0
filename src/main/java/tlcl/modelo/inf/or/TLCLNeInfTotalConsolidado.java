package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/**
 ** Clase TLCLNeInfTotalConsolidado: Clase que contiene el total consolidado.
**/
public class TLCLNeInfTotalConsolidado extends TLCLClaseInformacion {

  /**
   * Tipo de orden
   */

  public String sTipoOrden;
  
  /**
  * Total de ficheros
  */

  public int totalFicheros;
  
  /**
  * Total de documentos
  */

  public int totalDocumentos;
  
  /**
  * Código de la divisa
  */

  public String codDivisa;
  
  /**
  * Importe total
  */

  public double totalImporte;
  
  
  /**
   * Each name must match a public field exactly. No field has an initializer, so sTipoOrden and
   * codDivisa start as null and the numbers at 0.
   */
  public void establecerAtributos() {
    getVAtributos().add("sTipoOrden");
    getVAtributos().add("totalFicheros");
    getVAtributos().add("totalDocumentos");
    getVAtributos().add("codDivisa");
    getVAtributos().add("totalImporte");
  }
}
