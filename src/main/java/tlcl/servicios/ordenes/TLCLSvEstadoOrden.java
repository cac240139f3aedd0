package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.or.TLCLNeInfEstadoOrden;
import tlcl.modelo.tabla.or.TLCLNeTBEstadoOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * 
 * Servicio para gestionar el alta, baja, consulta y
 * modificación de los estados de las ordenes.
 * 
 * 
 */

public class TLCLSvEstadoOrden extends TLCLSvServicioGenerico {

	/**
	 * Constructor del servicio.
	 * 
	 */
	public TLCLSvEstadoOrden() {

		// Used when the service runs with its own transaction control.
		super();

	}

	/**
	 * Constructor interno del servicio.
	 * 
	 * Debe ser utilizado desde las transacciones que necesiten invocar a
	 * diferentes servicios compartiendo la misma conexion y en consecuencia las
	 * mismas transacciones.
	 * 
	 * @param controlBD
	 *            especifica el gestor de las transacciones.
	 * 
	 */
	public TLCLSvEstadoOrden(TLCLControlServicio controlBD) {

		// Passing controlBD makes every table access below share the caller's connection and
		// transaction.
		super(controlBD);

	}

	/**
	 * Escribe en la tabla de estados de ordenes un registro.
	 * 
	 * @param vDatos
	 *            Vector que contiene los datos necesarios para ejecutar el
	 *            servicio.
	 * @return vector con el resultado del alta
	 * @throws BbvaARQException
	 */

	public Vector alta(Vector vDatos) throws BbvaARQException {

		Vector vRespuesta = new Vector();
		try {
			// Carga de parametros fijos
			this.cargarDatosFijos(vDatos); // ESTA FUNCION CARGA LOS PARAMETROS
			// FIJOS

			// Se crea un objeto de gestor de estado de ordenes
			TLCLNeTBEstadoOrden estadoOrden = new TLCLNeTBEstadoOrden(this.sUsuario);
			// Insercion de los datos
			estadoOrden.setControlServicio(this.getControlServicio());
			vRespuesta = estadoOrden.alta((TLCLNeInfEstadoOrden) vDatos.elementAt(2));

		} catch (BbvaARQException exArq) {

			// El origen del error esta en este servicio
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),
					"alta", exArq.getMessage(), exArq);
			throw exArq;

		} catch (Exception ex) {

			TLCLTrace.trace(8, this.getClass().getName(),
					"alta", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);

		}

		return vRespuesta;

	}

	/**
	 * Método que borra de la tabla de estado de ordenes un registro.
	 * 
	 * @param vDatos
	 *            Vector que contiene los datos necesarios para ejecutar el
	 *            servicio.
	 * 
	 * @return un vector
	 * @throws BbvaARQException
	 */
	public Vector baja(Vector vDatos) throws BbvaARQException {

		Vector vRespuesta = new Vector();

		try {
			// Carga de parametros fijos
			this.cargarDatosFijos(vDatos); // ESTA FUNCION CARGA LOS PARAMETROS
			// FIJOS

			// Se crea un objeto de gestor de estado de ordenes
			TLCLNeTBEstadoOrden estadoOrden = new TLCLNeTBEstadoOrden(this.sUsuario);

			// baja de los datos
			estadoOrden.setControlServicio(this.getControlServicio());
			vRespuesta = estadoOrden.baja((TLCLNeInfEstadoOrden) vDatos.elementAt(2));

		} catch (BbvaARQException exArq) {

			// El origen del error esta en este servicio
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),
					"baja", exArq.getMessage(), exArq);
			throw exArq;

		} catch (Exception ex) {

			TLCLTrace.trace(8, this.getClass().getName(),
					"baja", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);

		}

		return vRespuesta;

	}

	/**
	 * Crea, y ejecuta el objeto responsable de mostrar datos de la orden de su
	 * estado
	 * 
	 * @param vDatos
	 *            Vector que contiene los datos necesarios para ejecutar el
	 *            servicio.
	 * @return vector con los estados obtenidos
	 * @throws BbvaARQException
	 *             Cuando se produzca cualquier excepción
	 * 
	 */
	public Vector execute(Vector vDatos) throws BbvaARQException {
		

		Vector vRespuesta = new Vector();
		TLCLTrace.trace(32, this.getClass().getName(), "execute", " se esta iniciando el servicio", null);

		try {
			// Carga de parametros fijos
			this.cargarDatosFijos(vDatos);

			// Se crea un objeto de gestor de estado de ordenes
			TLCLNeTBEstadoOrden estadoOrden = new TLCLNeTBEstadoOrden(
					this.sUsuario);

			// Recoger datos
			estadoOrden.setControlServicio(this.getControlServicio());
			// Position 2 must be a Vector and position 3 a String. Both are passed to obtenerDatos
			// as received.
			vRespuesta = estadoOrden.obtenerDatos((Vector) vDatos
					.elementAt(2), (String) vDatos.elementAt(3));
			TLCLTrace.trace(32, this.getClass().getName(), "execute", " ha finalizado el servicio", null);

		} catch (BbvaARQException exArq) {

			// El origen del error esta en este servicio
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),
					"execute", exArq.getMessage(), exArq);
			throw exArq;

		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),
					"execute", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		return vRespuesta;
	}

	/**
	 * Método que modifica un registro de la tabla de estado de ordenes.
	 * 
	 * @param vDatos
	 *            Vector que contiene los datos necesarios para ejecutar el
	 *            servicio.
	 * 
	 * @return un vector
	 * @throws BbvaARQException
	 */

	public Vector modificar(Vector vDatos) throws BbvaARQException {

		Vector vRespuesta = new Vector();

		try {
			// Carga de parametros fijos
			this.cargarDatosFijos(vDatos); // ESTA FUNCION CARGA LOS PARAMETROS
			// FIJOS

			// Se crea un objeto de gestor de estado de ordenes
			TLCLNeTBEstadoOrden estadoOrden = new TLCLNeTBEstadoOrden(this.sUsuario);

			// Modificacion de los datos
			estadoOrden.setControlServicio(this.getControlServicio());
			// The current user is passed on so that the modification is recorded under it.
			vRespuesta = estadoOrden.modificar(this.sUsuario, (TLCLNeInfEstadoOrden) vDatos.elementAt(2));

		} catch (BbvaARQException exArq) {

			// El origen del error esta en este servicio
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),
					"modificar", exArq.getMessage(), exArq);
			throw exArq;

		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),
					"modificar", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		return vRespuesta;
	}

}
