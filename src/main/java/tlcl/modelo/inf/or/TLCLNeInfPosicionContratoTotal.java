package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/*****************************************************************************
*Nombre de la clase: TLCLNeInfPosicionContratoTotal
*
*Descripcion:        Objeto que se asocia a la tabla "TLCLPOSICCONTR"
******************************************************************************/
public class TLCLNeInfPosicionContratoTotal extends TLCLClaseInformacion {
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
   * Fecha
   */
  public java.sql.Date fecha = null;

  /**
   * Intereses acumulados del mes anterior
   */
  public double intMesAnterior = 0;

  /**
   * Intereses para el mes actual
   */
  public double intMesActual = 0;

  /**
   * Intereses pagados
   */
  public double intPagados = 0;

  /**
   * Total intereses
   */
  public double totalIntereses = 0;

  /**
   * Total gastos de la obra
   */
  public double totalGastosObra = 0;

  /**
   * Total intereses de la obra
   */
  public double totalInteresesObra;

  /**
   * Total retenci¢n laboral
   */
  public double totalRetencionLaboral;

  /**
   * Total retenci¢n cumplimiento
   */
  public double totalRetencionCumplimiento = 0;

  /**
   * Total retenci¢n ISLR
   */
  public double totalRetencionISRL = 0;

  /**
   * Total gastos del contrato
   */
  public double totalGastosContrato = 0;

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
    // Each name added here must match a public field of this class exactly, since the list is kept
    // as strings and nothing here checks it against the fields. The list runs in field declaration
    // order, so fields and list can be compared side by side. totalInteresesObra and
    // totalRetencionLaboral have no initializer and start at the double default of 0.
    getVAtributos().add("codCliente");
    getVAtributos().add("clasOrden");
    getVAtributos().add("codContrato");
    getVAtributos().add("fecha");
    getVAtributos().add("intMesAnterior");
    getVAtributos().add("intMesActual");
    getVAtributos().add("intPagados");
    getVAtributos().add("totalIntereses");
    getVAtributos().add("totalGastosObra");
    getVAtributos().add("totalInteresesObra");
    getVAtributos().add("totalRetencionLaboral");
    getVAtributos().add("totalRetencionCumplimiento");
    getVAtributos().add("totalRetencionISRL");
    getVAtributos().add("totalGastosContrato");
    getVAtributos().add("sFechaModif");
    getVAtributos().add("sUsuarioModif");
  }
}
