package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/*****************************************************************************
*Nombre de la clase: TLCLNeInfPresentadorOrden
*
*Descripcion:        Objeto que se asocia a la tabla "TLCLDTO_PRESENTADOR_ORDEN"
******************************************************************************/
public class TLCLNeInfPresentadorOrden extends TLCLClaseInformacion {
  /**
   * Código del cliente
   */
  public String codCliente = "";

  /**
   * Tipo de orden del cliente
   */
  public String claseOrden = "";

  /**
   * Id de la orden
   */
  public String idOrden = "";

  /**
   * Número del presentador
   */
  public String codPresentador = "";

  /**
   * Sufijo del presentador
   */
  public String sufijoPresentador = "";

  /**
   * Descripción del presentador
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
   * Fecha de modificación
   */
  public java.sql.Date sFechaModif = null;

  /**
   * Usuario que modificó
   */
  public String sUsuarioModif = "";

  /*****************************************************************************
  *Establece los atributos que tendrá el objeto.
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
    // This list is the same as the one in TLCLNeInfPresentador plus idOrden, which sits third,
    // right after the client and order class. Each name must match a public field of this class
    // exactly. Keep the order in step with the field declarations.
    getVAtributos().add("codCliente");
    getVAtributos().add("claseOrden");
    getVAtributos().add("idOrden");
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
