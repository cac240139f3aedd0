package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/*****************************************************************************
*Nombre de la clase: TLCLNeInfPosicionCotratoGastos
*
*Descripcion:        Objeto que se asocia a la tabla "TLCLPOSICGASTO"
******************************************************************************/
public class TLCLNeInfPosicionCotratoGastos extends TLCLClaseInformacion {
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
   * Concepto
   */
  public String concepto = "";

  /**
   * Monto del gasto
   */
  public double montoGasto = 0;

  /**
   * Timbre fiscal
   */
  public double timbreFiscal;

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
    // Each name in this list must match a public field of this class exactly. The list runs in
    // field declaration order. Only timbreFiscal has no initializer, so it starts at the double
    // default of 0, the same starting value montoGasto gets from its explicit assignment.
    getVAtributos().add("codCliente");
    getVAtributos().add("clasOrden");
    getVAtributos().add("codContrato");
    getVAtributos().add("incremental");
    getVAtributos().add("fecha");
    getVAtributos().add("fechaDetalle");
    getVAtributos().add("concepto");
    getVAtributos().add("montoGasto");
    getVAtributos().add("timbreFiscal");
    getVAtributos().add("sFechaModif");
    getVAtributos().add("sUsuarioModif");
  }
}
