/*
 * Fetches the file data to be prepared for one client. execute calls cargarDatosFijos, reads the
 * order type from index 2 of the input vector and passes it to a TLCLNePTFichOrdenes2FConfeccion
 * object bound to this service's control object, together with the inherited client code and order
 * class. The result comes back as the only element of a new vector. Failures are traced at level 8
 * and rethrown, and exceptions that are not BbvaARQException are wrapped by tipificarExcepcion.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.presentacion.or.TLCLNePTFichOrdenes2FConfeccion;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * TLCLSvListaFich
 * Se obtienen los datos de los ficheros enviados recibidos por el cliente
 * para ser confeccionados.
 */
public class TLCLSvListaFich extends TLCLSvServicioGenerico {

	public Vector execute(Vector vDatos) throws BbvaARQException {
		Vector vRespuesta = new Vector();
		TLCLNeInfPresentacion infPresentacion = null;

		try {
			cargarDatosFijos(vDatos);
			TLCLNePTFichOrdenes2FConfeccion infOrdenes =
				new TLCLNePTFichOrdenes2FConfeccion(sUsuario);
			// toString() on a null element, or a vector shorter than three elements, throws here,
			// and the generic catch wraps that exception.
			String piTipoOrden = vDatos.elementAt(2).toString();
			infOrdenes.setControlServicio(getControlServicio());
			infPresentacion = infOrdenes.obtenerDatos(sCodigoCliente, sClaseOrden,	piTipoOrden);

			vRespuesta.addElement(infPresentacion);

			return vRespuesta;
		} catch (BbvaARQException arqEx) {
			// setOrigen marks this service as the source before the same exception is traced and
			// rethrown.
			arqEx.setOrigen(this);
			TLCLTrace.trace(
				8,
				this.getClass().getName(),
				"execute()",
				"No se han obtenido los datos de los ficheros.",
				arqEx);
			throw arqEx;
		} catch (Exception ex) {

			TLCLTrace.trace(
				8,
				this.getClass().getName(),
				"execute()",
				"No se han obtenido los datos de los ficheros.",
				ex);

			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

}
