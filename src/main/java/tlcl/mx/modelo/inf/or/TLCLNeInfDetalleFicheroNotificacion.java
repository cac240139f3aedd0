package tlcl.mx.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * A line of a notified file (Mexico): the client, order class and file, the line number, its
 * text and the notification date.
 */
public class TLCLNeInfDetalleFicheroNotificacion extends TLCLClaseInformacion {

	public String codCliente;
	public String claseOrden;
	public String nombreFichero;
	/**
	 * Together with client, order class and file name, the line number identifies the row.
	 */
	public int numLinea;
	public String detalle;
	public java.sql.Date fechaNotificacion;
	public java.sql.Date sFechaModif;
	public String sUsuarioModif;

	/**
	 * The names follow the column order of TLCLNeTBDetalleFicheroNotificacion.formatoTabla, with
	 * the audit fields last.
	 */
	public void establecerAtributos() {
		getVAtributos().add("codCliente");
		getVAtributos().add("claseOrden");
		getVAtributos().add("nombreFichero");
		getVAtributos().add("numLinea");
		getVAtributos().add("detalle");
		getVAtributos().add("fechaNotificacion");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
	}
}
