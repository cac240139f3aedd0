/*
 * Lists the files that can be prepared for AMN. execute casts element 0 of the input vector to a
 * TLCLNeInfFicherosConfeccionAMN filter and passes it to a TLCLNeTBFicherosConfeccionAMN table
 * object bound to this service's control object. It returns that object's vector directly instead
 * of wrapping it. It does not call cargarDatosFijos.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.or.TLCLNeInfFicherosConfeccionAMN;
import tlcl.modelo.tabla.or.TLCLNeTBFicherosConfeccionAMN;
import tlcl.servicios.TLCLSvServicioGenerico;

public class TLCLSvListaFicherosConfeccionAMN extends TLCLSvServicioGenerico {

	public TLCLSvListaFicherosConfeccionAMN() {
		super();
	}

	public TLCLSvListaFicherosConfeccionAMN(TLCLControlServicio controlBD) {
		super(controlBD);
	}

	public Vector execute(Vector vDatos) throws BbvaARQException {
		Vector vRespuesta = new Vector();

		// Datos de entrada
		TLCLNeInfFicherosConfeccionAMN infDatos;

		// Ocurrencias
		TLCLNeTBFicherosConfeccionAMN ficherosConfeccion = null;

		try {
			// A wrong type or a missing element at index 0 throws ClassCastException or
			// ArrayIndexOutOfBoundsException, and the generic catch turns either into a
			// BbvaARQException.
			infDatos = (TLCLNeInfFicherosConfeccionAMN) vDatos.elementAt(0);

			ficherosConfeccion = new TLCLNeTBFicherosConfeccionAMN(sUsuario);
			ficherosConfeccion.setControlServicio(getControlServicio());
			vRespuesta = ficherosConfeccion.obtenerDatos(infDatos);

			return vRespuesta;
		} catch (BbvaARQException ex) {
			throw ex;
		} catch (Exception ex) {
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

}
