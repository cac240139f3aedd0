package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Responsible for representing the information of runways of requests in Almacena file the data for
 * traceability. <p>Titulo: Tarjeta de Crédito</p>
 */
public class TLCLNeInfFichHistorico extends TLCLClaseInformacion {
  /** Almacena el Id de la orden. */
  public String idOrden;
  /** Almacena la referencia del fichero de la orden. */
  public String referencia = "";
  /** Almacena el nombre del fichero. */
  public String nombreFichero = "";
  /** Almacena la fecha de proceso. */
  public String fechaProceso = "";
  /** Almacena la fecha del estado RDN. */
  public String fechaEstadoRDN = "";
  /** Almacena el número de ordenes. */
  public String numOrdenes = "0";
  /** Almacena el código de la divisa. */
  public String codDivisa = "";
  /** Almacena la suma total de los montos. */
  public double sumImportes = 0;
  /** Almacena el código del cliente propietario de la orden. */
  public String codCliente = "";
  /** Almacena el código de la clase de la orden. */
  public String claseOrden = "";
  /** Almacena el código del modo de creación. */
  public String codModoCreacion = "";
  /** Almacena el medio de creación. */
  public String medioCreacion = "";
  /** Almacena el banco destino. */
  public String bancoCsb;
  /** Almacena la fecha de modificación. */
  public Date sFechaModif = null;
  /** Almacena el usuario que hizo la modificación de la linea del detalle. */
  public String sUsuarioModif = "";

  /** Crea un nuevo Objeto TLCLNeInfFichHistorico. */
  public TLCLNeInfFichHistorico() {

  }

  /** Establece los atributos de persistencia (los guarda en el orden correspondiente). */
  public void establecerAtributos() {

    // idOrden has no initialiser and bancoCsb has no initialiser either, so both are persisted as
    // null unless set, while other strings default to empty. numOrdenes is a string that defaults
    // to "0" and sumImportes is a double, so the count and the total differ in type.
    getVAtributos().add("idOrden");
    getVAtributos().add("referencia");
    getVAtributos().add("nombreFichero");
    getVAtributos().add("fechaProceso");
    getVAtributos().add("fechaEstadoRDN");
    getVAtributos().add("numOrdenes");
    getVAtributos().add("codDivisa");
    // sumImportes is the only numeric field. All counts and dates in this class are stored as
    // strings.
    getVAtributos().add("sumImportes");
    getVAtributos().add("codCliente");
    getVAtributos().add("claseOrden");
    getVAtributos().add("codModoCreacion");
    getVAtributos().add("medioCreacion");
    getVAtributos().add("bancoCsb");
    getVAtributos().add("sFechaModif");
    getVAtributos().add("sUsuarioModif");

  }
}
