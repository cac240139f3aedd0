/*
 * Holds the search keys for an issuer state lookup, a client, order class, order id, presenter
 * code and suffix, origin header number and state code, and registers those seven names through
 * getVAtributos().
 */
package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfBusquedaEstadoEmisor extends TLCLClaseInformacion {

  public String codCliente;
    public String ClaseOrden;
    public String idOrden;
    public String codPresentador;
    public String sufPresentador;
    public int idCabeceraOrigen;
    public String codEstado;
  
  /**
   * All strings start empty and idCabeceraOrigen at 0.
   */
  public TLCLNeInfBusquedaEstadoEmisor() {
    super();
    codCliente = "";
    ClaseOrden = "";
    idOrden = "";
    codPresentador = "";
    sufPresentador = "";
    idCabeceraOrigen = 0;
    codEstado ="";
  }

  public void establecerAtributos() {
    getVAtributos().add("codCliente");
    getVAtributos().add("ClaseOrden");
    getVAtributos().add("idOrden");
    getVAtributos().add("codPresentador");
    getVAtributos().add("sufPresentador");
    getVAtributos().add("idCabeceraOrigen");
    getVAtributos().add("codEstado");
  }
}
