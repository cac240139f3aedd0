package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/*****************************************************************************
*Nombre de la clase: TLCLNeInfSituacionArchivos
*
*Descripcion:        Objeto que se asocia a la tabla "TLCLSITCONSO"
******************************************************************************/
public class TLCLNeInfSituacionArchivos extends TLCLClaseInformacion {
  /**
   * Identificador de la orden
   */
  public String idOrden = "";

  /**
   * Clase de orden
   */
  public String claseOrden = "";

  /**
   * Nombre del archivo
   */
  public String nombreArchivo = "";

  /**
   * N£mero de ¢rdenes
   */
  public int numOrdenes = 0;

  /**
   * Importe a procesar
   */
  public double importe = 0;

  /**
   * C¢digo de la divisa
   */
  public String divisa = "";

  /**
   * Fecha del estado
   */
  public String fechaEstado = "";

  /**
   * Fecha de proceso
   */
  public String fechaProceso = "";

  /**
   * Situaci¢n
   */
  public String situacion = "";

  /**
   * bancsb has no initializer, so it starts as null, unlike most strings in this class.
   * asuntoOrdenante, codClaseOrden and codIdOrigen also start as null.
   */
  public String bancsb;

  /**
   * Asunto de la orden
   */
  public String asuntoOrdenante;

  /**
   * C¢digo de clase de orden
   */
  public String codClaseOrden;

  /**
   * Medio de creaci¢n
   */
  public String medioCreacion = "";

  /**
   * C¢digo de modo de creaci¢n
   */
  public String codModoCreacion = "";

  /**
   * Path donde esta ubicado el xml
   */
  public String desPathXML = "";

  /**
   * Archivo html generado a partir del xml
   */
  public String desFXmlHtml = "";

  /**
   * Tama¤o del contenido
   */
  public long tamanio = 0;

  /**
   * Forma de pago
   */
  public String formaPago = "";

  /**
   * C¢digo del archivo origen
   */
  public String codIdOrigen;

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
    // declaration order. fechaEstado and fechaProceso are strings here, not dates. tamanio is a
    // long, numOrdenes an int and importe a double. Any string field without an initializer starts
    // as null rather than empty.
    getVAtributos().add("idOrden");
    getVAtributos().add("claseOrden");
    getVAtributos().add("nombreArchivo");
    getVAtributos().add("numOrdenes");
    getVAtributos().add("importe");
    getVAtributos().add("divisa");
    getVAtributos().add("fechaEstado");
    getVAtributos().add("fechaProceso");
    getVAtributos().add("situacion");
    getVAtributos().add("bancsb");
    getVAtributos().add("asuntoOrdenante");
    getVAtributos().add("codClaseOrden");
    getVAtributos().add("medioCreacion");
    getVAtributos().add("codModoCreacion");
    getVAtributos().add("desPathXML");
    getVAtributos().add("desFXmlHtml");
    getVAtributos().add("tamanio");
    getVAtributos().add("formaPago");
    getVAtributos().add("codIdOrigen");
    getVAtributos().add("sFechaModif");
    getVAtributos().add("sUsuarioModif");
  }
}
