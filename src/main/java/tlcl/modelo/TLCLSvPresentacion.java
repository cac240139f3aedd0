package tlcl.modelo;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.gestionaccesodatos.TLCLSvTablaColumnas;
import tlcl.gestionaccesodatos.TLCLSvTablaColumnas.Columna;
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
		String filtroAnterior = sFiltro;
		try {
			for (int i = 0; i < infPresenta.vSeleccion.size(); i++) {
				int indice = Integer.parseInt(infPresenta.vSeleccion.elementAt(i).toString().trim());
				sFiltro = filtroClave(infPresenta.vContenido.elementAt(indice));
				Vector v = baja();
				if (((Integer) v.elementAt(1)).intValue() == 0) {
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
		} finally {
			sFiltro = filtroAnterior;
		}
		return respuesta;
	}

	/** The condition on the key columns with the row's values. */
	private String filtroClave(Object fila) throws IllegalAccessException {
		TLCLClaseInformacion inf = (TLCLClaseInformacion) fila;
		tlcl.gestionaccesodatos.TLCLSvMetaClase meta = new tlcl.gestionaccesodatos.TLCLSvMetaClase(inf);
		StringBuffer filtro = new StringBuffer();
		for (int i = 0; i < tablaColumnas.size(); i++) {
			Columna c = tablaColumnas.getColumna(i);
			java.lang.reflect.Field campo = meta.campo(i);
			if (!c.clave || campo == null) {
				continue;
			}
			Object valor = campo.get(fila);
			if (filtro.length() > 0) {
				filtro.append(" AND ");
			}
			if (valor == null) {
				filtro.append(c.nombre).append(" IS NULL");
			} else if (valor instanceof Number) {
				filtro.append(c.nombre).append(" = ").append(valor);
			} else {
				filtro.append(c.nombre).append(" = '").append(valor.toString().replace("'", "''")).append("'");
			}
		}
		if (filtro.length() == 0) {
			throw new IllegalStateException("La tabla " + nombreTabla() + " no tiene columnas clave");
		}
		return filtro.toString();
	}

	public void Texto(String columna, boolean clave, String literal, boolean visible, int posicion,
			boolean enlace, int formato, int ancho) {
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
