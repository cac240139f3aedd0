package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/**
 ** Clase TLCLNeInfTotComerciosAcumulados: Clase que contiene los totales de los comercios.
**/
public class TLCLNeInfTotComerciosAcumulados extends TLCLClaseInformacion {

  /**
   * Importe total de los comercios
   */

  public double totalImporteComercio;
  
  /**
  * Total de transacciones de los comercios
  */
  public int totalTransaccionesComercio;
  
  /**
  * Número total de registros
  */
  public int numTotalReg;
  
  
  /**
   * Each name must match a public field exactly. None of the fields has an initializer, so they
   * start at the numeric default of 0.
   */
  public void establecerAtributos() {
    getVAtributos().add("totalImporteComercio");
    getVAtributos().add("totalTransaccionesComercio");
    getVAtributos().add("numTotalReg");
  }
}
