/*
 * Holds one investment row: contract keys and a running number, cedula, fideicomitante, nominal
 * value, emisor, purchase price and date, due date, rendimientoTasa, decree number, plazo and
 * audit fields; all seventeen names are registered in declaration order through getVAtributos().
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfCarteraInversiones extends TLCLClaseInformacion {

  public String cliecash;
  public String claseord;
  public String codContrato;
  public int incremental;
  public Date fecha;
  public String cedula;
  public String fideicomitante;
  /**
   * valorNominal, precioAdquisicion and rendimientoTasa are doubles, so decimal amounts may not be
   * exact; for example 0.1 plus 0.2 gives 0.30000000000000004.
   */
  public double valorNominal;
  public String emisor;
  public double precioAdquisicion;
  public Date fechaAdquisicion;
  public Date fechaVencida;
  public double rendimientoTasa;
  public String numeroDecreto;
  public int plazo;
  public Date sFechaModif;
  public String sUsuarioModif;
  
  /**
   * All four Date fields start null, strings empty and numbers zero.
   */
  public TLCLNeInfCarteraInversiones() {
    super();
    cliecash = "";
    claseord = "";
    codContrato = "";
    incremental = 0;
    fecha = null;
    cedula = "";
    fideicomitante = "";
    valorNominal = 0;
    emisor = "";
    precioAdquisicion = 0;
    fechaAdquisicion = null;
    fechaVencida = null;
    rendimientoTasa = 0;
    numeroDecreto = "";
    plazo = 0;
    sFechaModif = null;
    sUsuarioModif = "";
  }

  public void establecerAtributos() {
    getVAtributos().add("cliecash");
    getVAtributos().add("claseord");
    getVAtributos().add("codContrato");
    getVAtributos().add("incremental");
    getVAtributos().add("fecha");
    getVAtributos().add("cedula");
    getVAtributos().add("fideicomitante");
    getVAtributos().add("valorNominal");
    getVAtributos().add("emisor");
    getVAtributos().add("precioAdquisicion");
    getVAtributos().add("fechaAdquisicion");
    getVAtributos().add("fechaVencida");
    getVAtributos().add("rendimientoTasa");
    getVAtributos().add("numeroDecreto");
    getVAtributos().add("plazo");
    getVAtributos().add("sFechaModif");
    getVAtributos().add("sUsuarioModif");
  }
}
