package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/*****************************************************************************
*Nombre de la clase: TLCLNeInfServicio
*
*Descripcion:        Objeto que se asocia a la tabla "TLCLTIPOSER_BIG"
******************************************************************************/
public class TLCLNeInfServicio extends TLCLClaseInformacion {
  /**
   * Código del servicio
   */
  public String codigoServicio = "";

  /**
   * Descripción del servicio
   */
  public String descripcionDetalladaServicio = "";

  /**
   * Descripción breve del servicio
   */
  public String descripcionBreveServicio = "";

  /**
   * Tipo del servicio
   */
  public String tipoServicio = "";

  /**
   * Subtipo del servicio
   */
  public String subTipoServicio = "";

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
    // Each name must match a public field of this class exactly. This class has no sFechaModif or
    // sUsuarioModif field, so those names are not registered here. All five fields are strings
    // that start as empty strings.
    getVAtributos().add("codigoServicio");
    getVAtributos().add("descripcionDetalladaServicio");
    getVAtributos().add("descripcionBreveServicio");
    getVAtributos().add("tipoServicio");
    getVAtributos().add("subTipoServicio");
  }
}
