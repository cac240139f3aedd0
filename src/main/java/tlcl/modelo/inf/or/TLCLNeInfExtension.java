package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Is responsible for representing the information of the extensions of the ORs for the respective
 * service.
 *
 * <p>Title: Tarjeta de Crédito</p>
 */
public class TLCLNeInfExtension extends TLCLClaseInformacion {
  /** Almacena el nombre de la clase de la orden. */
  public String claseOrden = "";
  /** Almacena la descripción de la clase de la orden. */
  public String descClase = "";
  /** Almacena el código de servicio. */
  public String sCodServicio = "";
  /** Almacena la Extensión. */
  public String sExtension = "";
  /** Almacena la fecha de la modificación. */
  public Date sFechaModif = null;
  /** Almacena el código de usuario que hizo la modificación o ingreso. */
  public String sUsuarioModif = "";

  /** Crea una nueva instancia de TLCLNeInfExtension. */
  public TLCLNeInfExtension() {
  }

  /** Establece los atributos de persistencia, es decir que se van a guardar y su orden. */
  public void establecerAtributos() {
	// The order places the order class and its description first, then the service code and
	// extension, then the audit date and user. A name here must match a field exactly, or that
	// field will not be persisted.
	getVAtributos().add("claseOrden");
	getVAtributos().add("descClase");
	getVAtributos().add("sCodServicio");
	getVAtributos().add("sExtension");
	getVAtributos().add("sFechaModif");
	getVAtributos().add("sUsuarioModif");
  }
}
