package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/*****************************************************************************
*Nombre de la clase: TLCLNeInfSubproducto
*
*Descripcion:        Objeto que se asocia a la tabla "TLCLTIPOS2_BIG"
******************************************************************************/
public class TLCLNeInfSubproducto extends TLCLClaseInformacion {
  /**
   * Código del subproducto
   */
  public String codigoSubproducto = "";

  /**
   * Nombre del subproducto
   */
  public String nombreSubproducto = "";

  /**
   * Tipo de subproducto
   */
  public String tipoSubproducto = "";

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
    // declaration order. No modification date or user field is declared or registered here. All
    // three fields start as empty strings.
    getVAtributos().add("codigoSubproducto");
    getVAtributos().add("nombreSubproducto");
    getVAtributos().add("tipoSubproducto");
  }
}
