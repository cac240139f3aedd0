package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/*****************************************************************************
*Nombre de la clase: TLCLNeInfServicios
*
*Descripcion:        Este objeto es utilizado para invocar al servicio que se
*                    encarga de procesar las ordenes
******************************************************************************/
public class TLCLNeInfServicios extends TLCLClaseInformacion {
  /**
   * Emisora en donde aplicar la orden
   */
  public String emisora = "";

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
    // emisora is the only attribute registered. Its name must stay the same as the field name. The
    // field starts as an empty string, not null.
    getVAtributos().add("emisora");
  }
}
