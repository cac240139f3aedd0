package tlcl.modelo;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.gestionaccesodatos.TLCLSvTablaColumnas;
import tlcl.utilidades.TLCLTrace;

/**
 * Base of the table classes whose rows go to a screen: the query result comes wrapped in a
 * TLCLNeInfPresentacion, and the rows that the user selected in it can be deleted. The
 * 8-argument declarators also carry the column's screen data (heading literal, visibility,
 * position, format, width), which the back end does not use.
 */
public abstract class TLCLSvPresentacion extends TLCLSvBDconExcepcion {

	/** The rows shown and selected on the screen. */
	public TLCLNeInfPresentacion infPresenta;

	/** Order class of the rows. */
	public String claseOrden;

	public TLCLSvPresentacion(String usuario) {
		super(usuario);
	}

	public TLCLSvPresentacion(TLCLNeInfPresentacion infPresenta, String usuario) {
		super(usuario);
		this.infPresenta = infPresenta;
	}

	/** The rows of the query (sFiltro, sOrden) in a presentation object. */
	public TLCLNeInfPresentacion obtenerDatosPresentacion() throws BbvaARQException {
		TLCLNeInfPresentacion resultado = new TLCLNeInfPresentacion();
		Vector filas = obtenerDatos();
		if (filas != null) {
			// When no row matches, vContenido stays as an empty vector.
			resultado.vContenido = filas;
		}
		return resultado;
	}

	/**
	 * Deletes each selected row of infPresenta, identified by the values of its key columns.
	 *
	 * @return "OK", or "KO" when a selected row was not found
	 */
	public String eliminarSeleccionados() throws BbvaARQException {
		String respuesta = "OK";
		try {
			for (int i = 0; i < infPresenta.vSeleccion.size(); i++) {
				// Integer and numeric String selections both work, since each is parsed from its
				// text.
				int indice = Integer.parseInt(infPresenta.vSeleccion.elementAt(i).toString().trim());
				// A row that is not found marks "KO" but does not stop the remaining deletions.
				// Rows already deleted are not restored here.
				if (bajaFila(infPresenta.vContenido.elementAt(indice)) == 0) {
					respuesta = "KO";
				}
			}
		} catch (BbvaARQException ex) {
			ex.setOrigen(this);
			TLCLTrace.trace(8, getClass().getName(), "eliminarSeleccionados", ex.getMessage(), ex);
			throw ex;
		} catch (Exception ex) {
			TLCLTrace.trace(8, getClass().getName(), "eliminarSeleccionados", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		return respuesta;
	}

	public void Texto(String columna, boolean clave, String literal, boolean visible, int posicion,
			boolean enlace, int formato, int ancho) {
		// The screen arguments are ignored. Cuenta and Texto_Especial are stored as text, and Date
		// as FECHA.
		tablaColumnas.anadir(columna, TLCLSvTablaColumnas.TEXTO, clave);
	}

	public void Entero(String columna, boolean clave, String literal, boolean visible, int posicion,
			boolean enlace, int formato, int ancho) {
		tablaColumnas.anadir(columna, TLCLSvTablaColumnas.ENTERO, clave);
	}

	public void ImporteDecimal(String columna, boolean clave, String literal, boolean visible, int posicion,
			boolean enlace, int formato, int ancho) {
		tablaColumnas.anadir(columna, TLCLSvTablaColumnas.DECIMAL, clave);
	}

	public void Cuenta(String columna, boolean clave, String literal, boolean visible, int posicion,
			boolean enlace, int formato, int ancho) {
		tablaColumnas.anadir(columna, TLCLSvTablaColumnas.TEXTO, clave);
	}

	public void Date(String columna, boolean clave, String literal, boolean visible, int posicion,
			boolean enlace, int formato, int ancho) {
		tablaColumnas.anadir(columna, TLCLSvTablaColumnas.FECHA, clave);
	}

	public void Texto_Especial(String columna, boolean clave, String literal, boolean visible, int posicion,
			boolean enlace, int formato, int ancho, int longitud) {
		tablaColumnas.anadir(columna, TLCLSvTablaColumnas.TEXTO, clave);
	}
}
