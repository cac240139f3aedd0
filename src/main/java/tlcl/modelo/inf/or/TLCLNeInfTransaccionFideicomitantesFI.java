package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/*****************************************************************************
*Nombre de la clase: TLCLNeInfTransaccionFideicomitantesFI
*
*Descripcion:        Objeto que se asocia a la tabla "TLCLCMOVFIDEI"
******************************************************************************/
public class TLCLNeInfTransaccionFideicomitantesFI extends TLCLClaseInformacion {
  /**
   * Código del cliente
   */
  public String codCliente = "";
  /**
   * These fields have no comments of their own, and the attribute list below still has to name
   * each one exactly.
   */
  public String claseOrden = "";
  public String codContrato = "";
  public String cedula = "";
  public int incremental = 0;
  public java.sql.Date fecha = null;
  public String descripcionTransaccion = "";
  public double monto = 0;
  public java.sql.Date sFechaModif = null;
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
    // This list is the same as the one in the CI class plus incremental, fecha,
    // descripcionTransaccion and monto, and minus fideicomitente. Each name must match a public
    // field exactly. The list follows field declaration order. incremental and monto start at 0,
    // and the dates start as null.
    getVAtributos().add("codCliente");
    getVAtributos().add("claseOrden");
    getVAtributos().add("codContrato");
    getVAtributos().add("cedula");
    getVAtributos().add("incremental");
    getVAtributos().add("fecha");
    getVAtributos().add("descripcionTransaccion");
    getVAtributos().add("monto");
    getVAtributos().add("sFechaModif");
    getVAtributos().add("sUsuarioModif");
  }
}
