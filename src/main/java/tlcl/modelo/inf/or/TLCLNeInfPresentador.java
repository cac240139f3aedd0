package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/*****************************************************************************
*Nombre de la clase: TLCLNeInfPresentador
*
*Descripcion:        Objeto que se asocia a la tabla "TLCLDTO_PRESENTADOR"
******************************************************************************/
public class TLCLNeInfPresentador extends TLCLClaseInformacion {
  /**
   * C¢digo del cliente
   */
  public String codCliente = "";

  /**
   * Tipo de orden del cliente
   */
  public String claseOrden = "";

  /**
   * N£mero del presentador
   */
  public String codPresentador = "";

  /**
   * Sufijo del presentador
   */
  public String sufijoPresentador = "";

  /**
   * Descripci¢n del presentador
   */
  public String descPresentador = "";

  /**
   * Banco del presentador
   */
  public String bancoPresentador = "";

  /**
   * Alfanumero del presentador
   */
  public String alfaNumero = "";

  /**
   * Oficina del presentador
   */
  public String oficinaPresentador = "";

  /**
   * Fecha de modificaci¢n
   */
  public java.sql.Date sFechaModif = null;

  /**
   * Usuario que modific¢
   */
  public String sUsuarioModif = "";

  /*****************************************************************************
  *Establece los atributos que tendr  el objeto.
  *
  *Valor de retorno: ninguno
  *
  *Responsabilidad: Establecer los atributos del objeto al cual se le hace
  *                 override
  *
  *Acciones:
  *
  ******************************************************************************/
  public void establecerAtributos() {
    // Each name must match a public field of this class exactly. The list follows declaration
    // order. The field is claseOrden, not the clasOrden used by the contract position classes, so
    // any name copied between these classes must be checked against the target class.
    getVAtributos().add("codCliente");
    getVAtributos().add("claseOrden");
    getVAtributos().add("codPresentador");
    getVAtributos().add("sufijoPresentador");
    getVAtributos().add("descPresentador");
    getVAtributos().add("bancoPresentador");
    getVAtributos().add("alfaNumero");
    getVAtributos().add("oficinaPresentador");
    getVAtributos().add("sFechaModif");
    getVAtributos().add("sUsuarioModif");
  }
}
