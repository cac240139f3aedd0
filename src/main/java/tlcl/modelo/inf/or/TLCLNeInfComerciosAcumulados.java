/*
 * Holds per-merchant totals for an accounting date, a transaction count, a total amount and a
 * record count, keyed by client and order class, and registers its nine field names through
 * getVAtributos().
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfComerciosAcumulados extends TLCLClaseInformacion {

  public String codCliente;
  public String claseOrden;
  public String numComercio;
  public Date fechaContable;
  /**
   * The counts are int, so each holds at most 2147483647.
   */
  public int totalTransaccionesComercio;
  public double montoTotalComercio;
  public int numTotalReg;
  public Date sFechaModif;
  public String sUsuarioModif;
  
  
  /**
   * Counts start at 0, montoTotalComercio at 0.0, both dates null and strings empty.
   */
  public TLCLNeInfComerciosAcumulados() {
    super();
    codCliente = "";
    claseOrden = "";
    numComercio = "";
    fechaContable =null;
    totalTransaccionesComercio = 0;
    montoTotalComercio = 0.0;
    numTotalReg = 0;
    sFechaModif = null;
    sUsuarioModif = "";
  }

  public void establecerAtributos() {
    getVAtributos().add("codCliente");
    getVAtributos().add("claseOrden");
    getVAtributos().add("numComercio");
    getVAtributos().add("fechaContable");
    getVAtributos().add("totalTransaccionesComercio");
    getVAtributos().add("montoTotalComercio");
    getVAtributos().add("numTotalReg");
    getVAtributos().add("sFechaModif");
    getVAtributos().add("sUsuarioModif");
  }
}
