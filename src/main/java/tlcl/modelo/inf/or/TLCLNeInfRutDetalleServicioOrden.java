package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/*****************************************************************************
*Nombre de la clase: TLCLNeInfRutDetalleServicioOrden
*
*Descripcion:        Objeto que se asocia a la tabla "TLCLRut_Detser_Or"
******************************************************************************/
public class TLCLNeInfRutDetalleServicioOrden extends TLCLClaseInformacion {
  /**
   * Código de la ruta
   */
  public String codRut = "";

  /**
   * Código del detalle
   */
  public String codDetseror = "";

  /**
   * Descripción de la cuenta origen
   */
  public String desCuenOrig = "";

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
    // Each name must match a public field of this class exactly, including the mixed casing of
    // codDetseror and desCuenOrig. The list follows field declaration order. It ends with the
    // usual modification date and user pair.
    getVAtributos().add("codRut");
    getVAtributos().add("codDetseror");
    getVAtributos().add("desCuenOrig");
    getVAtributos().add("sFechaModif");
    getVAtributos().add("sUsuarioModif");
  }
}
