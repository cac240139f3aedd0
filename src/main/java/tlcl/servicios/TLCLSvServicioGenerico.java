package tlcl.servicios;

import java.util.Hashtable;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.utilidades.TLCLTrace;

/**
 * Base of the services: execute(Vector) takes the input values by position and answers a Vector.
 * The table classes that a service creates share its control, so that all of them work on one
 * connection and transaction, which the caller commits or rolls back.
 */
public abstract class TLCLSvServicioGenerico {

	/** User of the request (the last input element). */
	protected String sUsuario;

	/** Client code of the request (input element 0). */
	protected String sCodigoCliente;

	/** Order class of the request (input element 1). */
	protected String sClaseOrden;

	/**
	 * Null until handed in or until getControlServicio fetches the default.
	 */
	private TLCLControlServicio controlServicio;

	public TLCLSvServicioGenerico() {
	}

	public TLCLSvServicioGenerico(TLCLControlServicio controlServicio) {
		this.controlServicio = controlServicio;
	}

	/** Runs the service on the input values. */
	public abstract Vector execute(Vector vDatos) throws BbvaNGException;

	/**
	 * The control of the service; when none was handed to it, the default control, whose
	 * connection commits each statement.
	 */
	public TLCLControlServicio getControlServicio() {
		// A failure of porDefecto is only traced, so this can return null. The next call tries
		// again.
		if (controlServicio == null) {
			try {
				controlServicio = TLCLControlServicio.porDefecto();
			} catch (BbvaARQException e) {
				TLCLTrace.trace(8, getClass().getName(), "getControlServicio", e.getMessage(), e);
			}
		}
		return controlServicio;
	}

	public void setControlServicio(TLCLControlServicio controlServicio) {
		this.controlServicio = controlServicio;
	}

	/**
	 * Reads the fixed input values: element 0 the client, element 1 the order class, the last one
	 * the user, each as it stands (null stays null).
	 */
	protected void cargarDatosFijos(Vector vDatos) throws BbvaARQException {
		try {
			// Empty input throws an index exception here, which is rethrown as BbvaARQException.
			sCodigoCliente = texto(vDatos.elementAt(0));
			// With one element, the order class is null and the user is that same element 0.
			sClaseOrden = vDatos.size() > 1 ? texto(vDatos.elementAt(1)) : null;
			sUsuario = texto(vDatos.lastElement());
		} catch (RuntimeException e) {
			throw BbvaARQException.tipificarExcepcion(null, e);
		}
	}

	private static String texto(Object valor) {
		// Unlike the texto helpers of the table and counter classes, this one does not trim.
		return valor == null ? null : valor.toString();
	}

	/** Whether a query answered rows. */
	protected boolean registrosSeleccionados(Vector vRegistros) {
		// Null and empty both count as no rows.
		return vRegistros != null && vRegistros.size() > 0;
	}

	/** A table of parameters for an exporter that leaves out a value put as null. */
	protected static Hashtable parametrosSinNulos() {
		// Hashtable.put throws NullPointerException on a null value. This override skips such a
		// value and returns null instead. A null key still throws.
		return new Hashtable() {
			public Object put(Object clave, Object valor) {
				return valor == null ? null : super.put(clave, valor);
			}
		};
	}
}
