package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/**
 ** Clase TLCLNeInfSubDetalleHistorico: Clase que representa la tabla TLCLSubdeta1H
**/
public class TLCLNeInfSubDetalleHistorico extends TLCLClaseInformacion {
  /**
   * Código del cliente
   */
  public String cliecash = "";

  /**
   * Clase de orden
   */
  public String claseord = "";

  /**
   * Identificador de la orden
   */
  public String idOrden = "";

  /**
   * Número de cabecera
   */
  public int cabecori = 0;

  /**
   * Número de detalle
   */
  public int detalle = 0;

  /**
   * Id del concepto
   */
  public int idConcep = 0;

  /**
   * indicador de tipo de concepto
   */
  public int xtiConcep = 0;

  /**
   * Fecha del documento
   */
  public java.sql.Date fecDoc = null;

  /**
   * Número del documento
   */
  public String codNumDoc = "";

  /**
   * Descripción del documento
   */
  public String descDoc = "";

  /**
   * Importe del concepto
   */
  public double impConcep = 0;

  /**
   * Fecha de modificación
   */
  public java.sql.Date sFechaModif;

  /**
   * Usuario que modificó
   */
  public String sUsuario;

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
    // This list is the same as the one in TLCLNeInfSubDetalle except for its last entry, sUsuario,
    // which replaces sUsuarioModif. Code that copies values between the two classes by name has to
    // account for that one difference. sFechaModif and sUsuario have no initializer and start as
    // null.
    getVAtributos().add("cliecash");
    getVAtributos().add("claseord");
    getVAtributos().add("idOrden");
    getVAtributos().add("cabecori");
    getVAtributos().add("detalle");
    getVAtributos().add("idConcep");
    getVAtributos().add("xtiConcep");
    getVAtributos().add("fecDoc");
    getVAtributos().add("codNumDoc");
    getVAtributos().add("descDoc");
    getVAtributos().add("impConcep");
    getVAtributos().add("sFechaModif");
    getVAtributos().add("sUsuario");
  }
}
