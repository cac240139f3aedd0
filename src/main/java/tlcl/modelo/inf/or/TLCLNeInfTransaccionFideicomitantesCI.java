package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/*****************************************************************************
*Nombre de la clase: TLCLNeInfTransaccionFideicomitantesCI
*
*Descripcion:        Objeto que se asocia a la tabla "TLCLTRANSFIDEI"
******************************************************************************/
public class TLCLNeInfTransaccionFideicomitantesCI extends TLCLClaseInformacion {
  /**
   * C¢digo del cliente
   */
  public String codCliente = "";

  /**
   * C¢digo de clase de orden
   */
  public String claseOrden = "";

  /**
   * C¢digo de contrato
   */
  public String codContrato = "";

  /**
   * C‚dula
   */
  public String cedula = "";

  /**
   * Fideicomitente
   */
  public String fideicomitente = "";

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
    // Each name must match a public field of this class exactly. The list follows field
    // declaration order, with the client, order class and contract first, then cedula and
    // fideicomitente. It ends with the usual modification date and user pair. Every string starts
    // as an empty string and both dates start as null.
    getVAtributos().add("codCliente");
    getVAtributos().add("claseOrden");
    getVAtributos().add("codContrato");
    getVAtributos().add("cedula");
    getVAtributos().add("fideicomitente");
    getVAtributos().add("sFechaModif");
    getVAtributos().add("sUsuarioModif");
  }
}
