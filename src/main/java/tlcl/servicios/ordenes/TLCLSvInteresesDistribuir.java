/*
 * Passes the whole input vector unchanged to TLCLNeTBInteresesDistribuir.obtenerDatos and returns
 * its result. The table object is built with the sUsuario field and shares this service's control
 * object.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBInteresesDistribuir;
import tlcl.servicios.TLCLSvServicioGenerico;

public class TLCLSvInteresesDistribuir extends TLCLSvServicioGenerico {

	// Constructors
	public TLCLSvInteresesDistribuir() {
		super();
	}

	/*
	 * Constructor 2
	 */
	public TLCLSvInteresesDistribuir(TLCLControlServicio controlBD) {
		super(controlBD);
	}

	/*
	 * Execute
	 */
	public Vector execute(Vector vDatos) throws BbvaNGException{


		Vector resultado = new Vector();

		// Recuperar datos
		TLCLNeTBInteresesDistribuir tLCLNeTBInteresesDistribuir = new TLCLNeTBInteresesDistribuir(sUsuario);
		tLCLNeTBInteresesDistribuir.setControlServicio(getControlServicio());
		resultado = tLCLNeTBInteresesDistribuir.obtenerDatos(vDatos);

		return resultado;
	}
}
