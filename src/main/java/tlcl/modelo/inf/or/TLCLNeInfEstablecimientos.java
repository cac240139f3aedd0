package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Contiene los datos que identifican al establecimiento.
 * <p>Título: Tarjeta de Crédito</p>
 */
public class TLCLNeInfEstablecimientos extends TLCLClaseInformacion {
	
	/** Contiene el código único del cliente. */
	public String codCliente = "";
	/** Contiene el código de la clase orden. */
	public String claseOrden = "";
	/** Contiene el código del comercio. */
	public String codComercio = "";
	/** Contiene el código estableciminiento	. */
	public String codEstablecimiento = "";
	/** Contiene el código de contrato. */
	public String codContrato = "";
	/** Contiene la descripción del establecimiento. */
	public String desEstablecimiento = "";
	/** Contiene el alias del establecimiento. */
	public String desAliasEstablecimiento = "";
	/** Contiene la descripción del comercio. */
	public String desComercio = "";
	/** Contiene la fecha de modificación. */
	public Date sFechaModif = null;
	/** Contiene el usuario de modificación. */
	public String sUsuarioModif = "";
	  
	/**
	 * Establece los atributos de persistencia, es decir que se van a guardar y su orden.
	 */
	public void establecerAtributos() {
		// The list fixes which fields are persisted and in what order, so a name here must match a
		// declared field exactly and the order must stay in step with what reads this list. All
		// fields start as empty strings or null, so an unfilled record is persisted with those
		// values rather than absent ones.
		getVAtributos().add("codCliente");
		getVAtributos().add("claseOrden");
		getVAtributos().add("codComercio");
		getVAtributos().add("codEstablecimiento");
		getVAtributos().add("codContrato");
		getVAtributos().add("desEstablecimiento");
		getVAtributos().add("desAliasEstablecimiento");
		getVAtributos().add("desComercio");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
	}
}
