/*
 * Holds one row keyed by client, order class, contract and a running number, with a fund, its
 * portfolio description, a float share and audit fields, and registers all ten field names in
 * declaration order in the inherited getVAtributos() list.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfAlicuatosParticipacion extends TLCLClaseInformacion {

  public String cliecash;
  public String claseord;
  public String codContrato;
  public int incremental;
  public Date fecha;
  public String fondo;
  public String descripcionPortafolios;
  public float alicuotaParticipacion;
  public Date sFechaModif;
  public String sUsuarioModif;
  
  public TLCLNeInfAlicuatosParticipacion() {
    super();
    cliecash = "";
    claseord = "";
    codContrato = "";
    incremental = 0;
    fecha = null;
    fondo = "";
    descripcionPortafolios = "";
    // The share is a float, so it keeps only about seven significant digits and a value such as
    // 0.1 is stored approximately.
    alicuotaParticipacion = (float)0.0;
    sFechaModif = null;
    sUsuarioModif = "";
  }

  public void establecerAtributos() {
    getVAtributos().add("cliecash");
    getVAtributos().add("claseord");
    getVAtributos().add("codContrato");
    getVAtributos().add("incremental");
    getVAtributos().add("fecha");
    getVAtributos().add("fondo");
    getVAtributos().add("descripcionPortafolios");
    getVAtributos().add("alicuotaParticipacion");
    getVAtributos().add("sFechaModif");
    getVAtributos().add("sUsuarioModif");
  }
}
