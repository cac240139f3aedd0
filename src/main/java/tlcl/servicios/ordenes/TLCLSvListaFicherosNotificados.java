package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.mx.modelo.inf.or.TLCLNeInfDetalleFicheroNotificacion;
import tlcl.mx.modelo.tabla.or.TLCLNeTBDetalleFicheroNotificacion;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * TLCLSvListaFicherosNotificados
 * Servicio para obtener los datos de los ficheros notificados.
 */
public class TLCLSvListaFicherosNotificados extends TLCLSvServicioGenerico {

	public TLCLSvListaFicherosNotificados() {
		super();
	}

	public TLCLSvListaFicherosNotificados(TLCLControlServicio controlBD) {
		super(controlBD);
	}

	/**
	 * <b>execute</b>
	 * Método heredado de TLCLSvServicioGenerico que obtiene los ficheros notificados.
	 * <br>
	 * Entrada:
	 * <li> <b>vDatos</b> objeto (Vector) que contiene los datos de entrada.
	 * @param vDatos Vector
	 * @return Vector
	 * @throws BbvaNGException
	 */
	public Vector execute(Vector vDatos) throws BbvaNGException {
		Vector vRespuesta = new Vector();

		// Datos de entrada
		TLCLNeInfDetalleFicheroNotificacion infDatos;

		// Ocurrencias
		TLCLNeTBDetalleFicheroNotificacion ficherosNotificacion = null;

		try {
			// Element 0 must be a TLCLNeInfDetalleFicheroNotificacion. A wrong type or an empty
			// Vector fails here and is wrapped as a BbvaARQException.
			infDatos = (TLCLNeInfDetalleFicheroNotificacion) vDatos.elementAt(0);

			ficherosNotificacion = new TLCLNeTBDetalleFicheroNotificacion(sUsuario);
			// The table object reuses this service's control object, so it reads through the same
			// database connection.
			ficherosNotificacion.setControlServicio(getControlServicio());
			// The result Vector from the table object is returned as is, so its layout is defined
			// by TLCLNeTBDetalleFicheroNotificacion.
			vRespuesta = ficherosNotificacion.obtenerDatos(infDatos);

			return vRespuesta;
		} catch (BbvaARQException ex) {
			throw ex;
		} catch (Exception ex) {
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

}
