package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Responsable de agrupar la informacion correspondiente a la orden.
 * <p>Títulos: Tarjeta de Crédito</p>
 */
public class TLCLNeInfFicherosHistorico extends TLCLClaseInformacion {
  /** Almacena la referencia del fichero de la orden petitoria. */
  public String desRefFicher = "";
  /** Almacena el origen del ordenante. */
  public String desOrigen = "";
  /** Código del origen del ordenante. */
  public String codOrigen = "";
  /** Almacena el nombre del archivo. */
  public String desNomFicher = "";
  /** Almacena la fecha de proceso. */
  public String fecProcesCa = "";
  /** Número de ordenes en el fichero. */
  public int qnuTotRegis = 0;
  /** Clase de la orden petitoria. */
  public String codClaseOrd = "";
  /** Id de la orden petitoria. */
  public String codIdorden = "";
  /** Código de la cabecera orden petitoria. */
  public int codCabecori = 0;
  /** Medio de creación de la orden petitoria. */
  public String xsnMedcreac = "";
  /** Modo de la creación de la orden petitoria .*/
  public String xsnModcreac = "";
  /** Cuenta de origen de la orden petitoria. */
  public String desCuenorig = "";
  /** Banco intermedio de la orden petitoria. */
  public String codBancinte = "";
  /** Monto total de la orden petitoria. */
  public double qtyTotimp = 0;
  /** Código de banco sugerido. */
  public String codBancsb = "";
  /** Código de las formas de de un sub-producto de acuerdo a su clase. */
  public int codFormasun = 0;
  /** Clase de la orden petitoria. */
  public String xtiClaseAsu = "";
  /** Divisa ISO alphabetic de la orden petitoria. */
  public String codDiisoalf = "";
  /** Forma de pago de la orden petitoria. */
  public String codFormPago;
  /** Servicio de la orden petitoria. */
  public String codServicio = "";
  /** Subproducto de la orden petitopria. */
  public String codSubProducto = "";
  /** Tipo del documento id de la orden petitopria. */
  public String xtiDocIdent = "";
  /** Tipo del valor de pertenencia de la orden petitopria. */
  public String xtiValPert = "";
  /** Estado actual de la orden petitopria. */
  public String codEstadoCab;
  /** Orden Petitoria Cliente. */
  public String desOrdPago = "";
  /** Nombre del ordenante. */
  public String desONombre = "";
  /** Descripción del documento id. */
  public String desDocIDent = "";
  /** Importe final. */
  public double qtyImpFina = 0;
  /** Cuenta de origen. */
  public double codNumRem = 0;
  /** Tipo de descripción de la operación. */
  public String codLTipo = "";
  /** Descripción de la operación. */
  public String desLDesc = "";
  /** Descripción del fichero historico. */
  public String desFichero = "";
  /** Tamaño del archivo del fichero históritico. */
  public double qnuSize;
  /** Dirección del archivo XML del fichero histórico. */
  public String desPathXml;
  /** Dirección del archivo HTML del fichero histórico. */
  public String desPathHtml;
  /** Nombre del archivo XML y HTML del fichero histórico. */
  public String desFXmlHtml;

  /** Constructor. */
  public TLCLNeInfFicherosHistorico() {
  }

  /** Establece los atributos de persistencia, es decir que se van a guardar y su orden. */
  public void establecerAtributos() {
	// The order follows the declaration order. codFormPago, codEstadoCab, desPathXml, desPathHtml
	// and desFXmlHtml have no initialisers, so they are persisted as null unless assigned. qnuSize
	// starts at 0.0.
	getVAtributos().add("desRefFicher");
	getVAtributos().add("desOrigen");
	getVAtributos().add("codOrigen");
	getVAtributos().add("desNomFicher");
	getVAtributos().add("fecProcesCa");
	// qnuTotRegis and codCabecori are ints and start at 0. The totals qtyTotimp and qtyImpFina are
	// doubles and also start at 0.
	getVAtributos().add("qnuTotRegis");
	getVAtributos().add("codClaseOrd");
	getVAtributos().add("codIdorden");
	getVAtributos().add("codCabecori");
	getVAtributos().add("xsnMedcreac");
	getVAtributos().add("xsnModcreac");
	getVAtributos().add("desCuenorig");
	getVAtributos().add("codBancinte");
	getVAtributos().add("qtyTotimp");
	getVAtributos().add("codBancsb");
	getVAtributos().add("codFormasun");
	getVAtributos().add("xtiClaseAsu");
	getVAtributos().add("codDiisoalf");
	getVAtributos().add("codFormPago");
	getVAtributos().add("codServicio");
	getVAtributos().add("codSubProducto");
	getVAtributos().add("xtiDocIdent");
	getVAtributos().add("xtiValPert");
	getVAtributos().add("codEstadoCab");
	getVAtributos().add("desOrdPago");
	getVAtributos().add("desONombre");
	getVAtributos().add("desDocIDent");
	getVAtributos().add("qtyImpFina");
	// codNumRem is declared as a double, so a value read into it loses any leading zeros and any
	// digits beyond double precision.
	getVAtributos().add("codNumRem");
	getVAtributos().add("codLTipo");
	getVAtributos().add("desLDesc");
	getVAtributos().add("desFichero");
	// qnuSize, the size of the history file, is a double and defaults to 0.0 when it is never
	// assigned.
	getVAtributos().add("qnuSize");
	getVAtributos().add("desPathXml");
	getVAtributos().add("desPathHtml");
	getVAtributos().add("desFXmlHtml");
  }

}
