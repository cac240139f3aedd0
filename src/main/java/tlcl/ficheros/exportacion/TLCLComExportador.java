package tlcl.ficheros.exportacion;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.exportacion.nucleo.TLCLOnExportadorOrden;
import tlcl.gestionaccesodatos.TLCLControlServicio;

/**
 * Base of the exporters that TLCLSvExportarFicheros loads by the order class: writes the order to
 * the file under getRutaCompleta(), in the layout of TLCLOnExportadorOrden.
 */
public abstract class TLCLComExportador extends TLCLOnExportadorOrden {

	private TLCLControlServicio controlServicio;

	private String rutaCompleta;

	private String nomFichero;

	public void setControlServicio(TLCLControlServicio controlServicio) {
		this.controlServicio = controlServicio;
	}

	/** Directory of the file. */
	public void setRutaCompleta(String rutaCompleta) {
		this.rutaCompleta = rutaCompleta;
	}

	public String getRutaCompleta() {
		return rutaCompleta;
	}

	/** Name of the last file exported. */
	public String getNomFichero() {
		return nomFichero;
	}

	/** Origin id of the first origin of the last order exported, or null. */
	public String getIdOrigen() {
		return idOrigen;
	}

	/**
	 * Writes the order to the file nombreFichero.
	 *
	 * @return the number of bytes written
	 */
	public long exportar(String codCliente, String nombreFichero, String idOrden, String claseOrden, String usuario)
			throws BbvaARQException {
		Hashtable parametros = new Hashtable();
		// Hashtable rejects null values, so a null control, client, order, class or user throws
		// NullPointerException here.
		parametros.put("ControlServicio", controlServicio);
		parametros.put("CodigoCliente", codCliente);
		parametros.put("Orden", idOrden);
		parametros.put("ClaseOrden", claseOrden);
		parametros.put("Usuario", usuario);
		// Set before writing, so after a failed export it names the file that failed.
		nomFichero = nombreFichero;
		// A null rutaCompleta writes the file relative to the working directory.
		return escribirFichero(new File(rutaCompleta, nombreFichero), parametros);
	}

	/** The same as the export without additional data: the layout does not carry them. */
	public long exportar(String codCliente, String nombreFichero, String idOrden, String claseOrden,
			Vector datosAdicionales, String usuario) throws BbvaARQException {
		return exportar(codCliente, nombreFichero, idOrden, claseOrden, usuario);
	}
}
