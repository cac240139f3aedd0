/*
 * Holds one balance line with debit and credit amounts for assets and liabilities as doubles, plus
 * contract, portfolio, description and audit data, and registers all thirteen field names in
 * declaration order through the inherited getVAtributos().
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfBalanceGeneral extends TLCLClaseInformacion {

  public String cliecash;
  public String claseord;
  public String codContrato;
  public String portafolio;
  public int incremental;
  public Date fecha;
  public String descripcion;
  public double debeActivo;
  public double haberActivo;
  public double debePasivo;
  public double haberPasivo;
  public Date sFechaModif;
  public String sUsuarioModif;
  
  /**
   * Every string except portafolio starts empty; portafolio is not set here, so it stays null
   * until assigned, while the four amounts start at 0.0 and both dates null.
   */
  public TLCLNeInfBalanceGeneral() {
    super();
    cliecash = "";
    claseord = "";
    codContrato = "";
    incremental = 0;
    fecha = null;
    descripcion = "";
    debeActivo = 0;
    haberActivo = 0;
    debePasivo = 0;
    haberPasivo = 0;
    sFechaModif = null;
    sUsuarioModif = "";
  }

  public void establecerAtributos() {
    getVAtributos().add("cliecash");
    getVAtributos().add("claseord");
    getVAtributos().add("codContrato");
    getVAtributos().add("portafolio");
    getVAtributos().add("incremental");
    getVAtributos().add("fecha");
    getVAtributos().add("descripcion");
    getVAtributos().add("debeActivo");
    getVAtributos().add("haberActivo");
    getVAtributos().add("debePasivo");
    getVAtributos().add("haberPasivo");
    getVAtributos().add("sFechaModif");
    getVAtributos().add("sUsuarioModif");
  }
}
