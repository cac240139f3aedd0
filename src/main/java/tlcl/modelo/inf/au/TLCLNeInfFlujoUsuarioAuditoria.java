package tlcl.modelo.inf.au;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * A step of the audit flow of an order: who did which action on it, with two free data and the
 * order's state.
 */
public class TLCLNeInfFlujoUsuarioAuditoria extends TLCLClaseInformacion {

	public String codCliente;
	public String claseOrden;
	public String idOrden;
	/**
	 * Set by altaFlujo to the next number of the order, so any value the caller puts here is
	 * replaced.
	 */
	public int secuencia;
	public String idAccion;
	public String dato1;
	public String dato2;
	public String codEstado;
	public java.sql.Date sFechaModif;
	public String sUsuarioModif;

	/**
	 * The names follow the column order of TLCLNeTBFlujoUsuarioAuditoria.formatoTabla, and the two
	 * audit fields come last, matching the point where formatoTabla calls
	 * cargarCamposModificacion.
	 */
	public void establecerAtributos() {
		getVAtributos().add("codCliente");
		getVAtributos().add("claseOrden");
		getVAtributos().add("idOrden");
		getVAtributos().add("secuencia");
		getVAtributos().add("idAccion");
		getVAtributos().add("dato1");
		getVAtributos().add("dato2");
		getVAtributos().add("codEstado");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
	}
}
