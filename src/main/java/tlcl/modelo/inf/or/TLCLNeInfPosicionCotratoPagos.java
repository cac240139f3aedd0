package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/**
 ** Clase TLCLNeInfPosicionCotratoPagos: Clase que representa la tabla TLCLPOSICPAGO,
 ** en la misma se indican los pagos relacionados con un contrato
**/
public class TLCLNeInfPosicionCotratoPagos extends TLCLClaseInformacion {
  /**
   * C¢digo de cliente
   */
  public String codCliente = "";

  /**
   * Clase de orden
   */
  public String clasOrden = "";

  /**
   * C¢digo de contrato
   */
  public String codContrato = "";

  /**
   * Incremental del per¡odo
   */
  public int incremental = 0;

  /**
   * Fecha
   */
  public java.sql.Date fecha = null;

  /**
   * Fecha de detalle
   */
  public java.sql.Date fechaDetalle = null;

  /**
   * Beneficiario
   */
  public String beneficiario = "";

  /**
   * Monto del pago
   */
  public double montoPago = 0;

  /**
   * Timbre fiscal
   */
  public double timbreFiscal = 0;

  /**
   * Amortizaci¢n anticipada
   */
  public double amortizacionAnticipada = 0;

  /**
   * Retenci¢n laboral
   */
  public double retencionLaboral = 0;

  /**
   * Retenci¢n Fiel Cumplimiento
   */
  public double retencionFielCumplimiento = 0;

  /**
   * Retenci¢n ISLR
   */
  public double retencionISLR = 0;

  /**
   * Neto cancelado
   */
  public double netoCancelado = 0;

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
    // Each name in this list must match a public field of this class exactly. The list follows
    // field declaration order, from the key fields (codCliente, clasOrden, codContrato,
    // incremental) through the amounts to the audit pair sFechaModif and sUsuarioModif. A field
    // added to the class but left out of this list is not registered here.
    getVAtributos().add("codCliente");
    getVAtributos().add("clasOrden");
    getVAtributos().add("codContrato");
    getVAtributos().add("incremental");
    getVAtributos().add("fecha");
    getVAtributos().add("fechaDetalle");
    getVAtributos().add("beneficiario");
    getVAtributos().add("montoPago");
    getVAtributos().add("timbreFiscal");
    getVAtributos().add("amortizacionAnticipada");
    getVAtributos().add("retencionLaboral");
    getVAtributos().add("retencionFielCumplimiento");
    getVAtributos().add("retencionISLR");
    getVAtributos().add("netoCancelado");
    getVAtributos().add("sFechaModif");
    getVAtributos().add("sUsuarioModif");
  }
}
