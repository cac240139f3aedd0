package tlcl.modelo.inf.pi;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Row of a table of an international payment (order class TIN) that hangs from one detail of an
 * order: its key, then the audit date and user.
 */
public abstract class TLCLNeInfDetallePagoInternacional extends TLCLClaseInformacion {

	public String codCliente;
	public String claseOrden;
	public String idOrden;
	public int idDetalle;
	/**
	 * Paired with the order in every filter of TLCLNeTBDetallePagoInternacional.
	 */
	public int codCabOrigen;
	public java.sql.Date sFechaModif;
	public String sUsuarioModif;

	/**
	 * The names follow the column order of TLCLNeTBDetallePagoInternacional.formatoTabla, with the
	 * audit fields last.
	 */
	public void establecerAtributos() {
		getVAtributos().add("codCliente");
		getVAtributos().add("claseOrden");
		getVAtributos().add("idOrden");
		getVAtributos().add("idDetalle");
		getVAtributos().add("codCabOrigen");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
	}
}
