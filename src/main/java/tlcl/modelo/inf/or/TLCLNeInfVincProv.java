package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/*****************************************************************************
*Nombre de la clase: TLCLNeInfVincProv
*
*Descripcion:        Objeto que se asocia a la tabla "TLCLVINCPROV"
******************************************************************************/
public class TLCLNeInfVincProv extends TLCLClaseInformacion {
  /**
   * Código de cliente
   */
  public String codigoCliente = "";

  /**
   * Tipo de orden
   */
  public String tipoOrden = "";

  /**
   * Número del contrato
   */
  public String numeroContrato = "";

  /**
   * Número de vinculado al proveedor
   */
  public String numeroVincProv = "";

  /**
   * Nombre del vinculado al proveedor
   */
  public String nombreVincProv = "";

  /**
   * Dirección del vinculado al proveedor
   */
  public String direccVincProv = "";

  /**
   * Número de teléfono del vinculado al proveedor
   */
  public String tlfonoVincProv = "";

  /**
   * Número de fax del vinculado al proveedor
   */
  public String faxVincProv = "";
  /**
   * cedRifVincProv starts as an empty string like the other fields of this class, and it is the
   * last attribute registered.
   */
  public String cedRifVincProv = "";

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
    // declaration order. The names here (codigoCliente, tipoOrden, numeroContrato) differ from the
    // codCliente and claseOrden used in other classes of this package. This class declares no
    // modification date or user fields.
    getVAtributos().add("codigoCliente");
    getVAtributos().add("tipoOrden");
    getVAtributos().add("numeroContrato");
    getVAtributos().add("numeroVincProv");
    getVAtributos().add("nombreVincProv");
    getVAtributos().add("direccVincProv");
    getVAtributos().add("tlfonoVincProv");
    getVAtributos().add("faxVincProv");
    getVAtributos().add("cedRifVincProv");
  }
}
