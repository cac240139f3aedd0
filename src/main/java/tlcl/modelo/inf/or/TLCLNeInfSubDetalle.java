package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/**
 ** Clase TLCLNeInfSubDetalle: Clase que representa la tabla TLCLSubdeta1
**/
public class TLCLNeInfSubDetalle extends TLCLClaseInformacion {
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
    // Each name must match a public field of this class exactly. The list follows field
    // declaration order. The field names here (cliecash, claseord) differ from the codCliente and
    // claseOrden used elsewhere in this package. The historical class keeps the same list but ends
    // with sUsuario instead of sUsuarioModif.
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
    getVAtributos().add("sUsuarioModif");
  }
}
