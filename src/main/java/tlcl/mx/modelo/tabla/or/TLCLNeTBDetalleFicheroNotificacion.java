package tlcl.mx.modelo.tabla.or;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.mx.modelo.inf.or.TLCLNeInfDetalleFicheroNotificacion;

/**
 * Table access for the lines of the notified files (Mexico).
 */
public class TLCLNeTBDetalleFicheroNotificacion extends TLCLSvBDconExcepcion {

	TLCLNeInfDetalleFicheroNotificacion tLCLNeInfDetalleFicheroNotificacion;

	public TLCLNeTBDetalleFicheroNotificacion(String usuario) {
		super(usuario);
		tLCLNeInfDetalleFicheroNotificacion = new TLCLNeInfDetalleFicheroNotificacion();
		formatoTabla();
	}

	public void formatoTabla() {
		cargarObjetoClase(tLCLNeInfDetalleFicheroNotificacion);
		Texto("COD_CLIECASH", true);
		Texto("COD_CLASEORD", true);
		Texto("DES_NOMFICH", true);
		Entero("QNU_LINEA", true);
		Texto("DES_DETALLE", false);
		Fecha("FEC_NOTIFIC", false);
		cargarCamposModificacion();
	}

	public String nombreTabla() {
		return "TTLCLDFN";
	}

	/**
	 * The lines of the client's notified files, of the order class and file of the filter when it
	 * gives them, in file and line order; null when there are none.
	 */
	public Vector obtenerDatos(TLCLNeInfDetalleFicheroNotificacion filtro) throws BbvaARQException {
		// The client is always in the filter. A null client is compared as blank.
		StringBuffer sb = new StringBuffer("COD_CLIECASH = '").append(literal(filtro.codCliente)).append("'");
		// A null or blank order class or file name widens the search instead of filtering on
		// blank.
		if (filtro.claseOrden != null && filtro.claseOrden.trim().length() > 0) {
			sb.append(" AND COD_CLASEORD = '").append(literal(filtro.claseOrden)).append("'");
		}
		if (filtro.nombreFichero != null && filtro.nombreFichero.trim().length() > 0) {
			sb.append(" AND DES_NOMFICH = '").append(literal(filtro.nombreFichero)).append("'");
		}
		sFiltro = sb.toString();
		// Sorting by file first keeps each file's lines together and in line order.
		sOrden = "DES_NOMFICH, QNU_LINEA";
		return obtenerDatos();
	}

	private static String literal(String valor) {
		return valor == null ? "" : valor.trim().replace("'", "''");
	}
}
