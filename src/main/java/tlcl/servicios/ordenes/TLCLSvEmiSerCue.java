/*
 * Looks up data through TLCLNeTBEmiSerCue using the TLCLNeInfEmiSerCue filter found at position 2
 * of the input Vector, and returns the model's Vector unchanged. Start and end traces are written
 * at level 32.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.or.TLCLNeInfEmiSerCue;
import tlcl.modelo.tabla.or.TLCLNeTBEmiSerCue;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvEmiSerCue extends TLCLSvServicioGenerico {
	/**
	 * Constructor
	 */
	public TLCLSvEmiSerCue() {
	}

	/**
	 * Constructor
	 */
	public TLCLSvEmiSerCue(TLCLControlServicio controlBD) {
		super(controlBD);
	}
	
	public  Vector execute(Vector vDatos) throws BbvaARQException {
	  TLCLNeInfEmiSerCue infEmiserCue = new TLCLNeInfEmiSerCue();	
		try {
			TLCLTrace.trace(32, "TLCLSvEmiserCue", "execute", "Inicio", null);
			// Obtenemos los datos de entrada
			cargarDatosFijos(vDatos);
			TLCLNeTBEmiSerCue  tbEmiserCue = new TLCLNeTBEmiSerCue(sUsuario);

			// Replaces the instance created at its declaration. The cast sits inside the try, so a
			// short vDatos or a wrong element type is traced and wrapped as a BbvaARQException.
			// The Fin trace is written only on success.
			infEmiserCue = (TLCLNeInfEmiSerCue) vDatos.elementAt(2);
					
		    // INSTANCIAMOS EL EJB CON LOS DATOS    
		    tbEmiserCue.setControlServicio(getControlServicio());
			// Invocamos al metodo correspondiente 	
		    Vector resultado = tbEmiserCue.obtenerDatos(infEmiserCue);
			TLCLTrace.trace(32, "TLCLSvEmiserCue", "execute", "Fin", null);
			return resultado;
					
		} catch(BbvaARQException exARQ) {
			TLCLTrace.trace( 8, "TLCLSvEmiserCue", "execute", exARQ.getMessage(), exARQ );
			throw(exARQ);
		} catch(Exception ex) {
			TLCLTrace.trace( 8, "TLCLSvEmiserCue", "execute", ex.getMessage(), ex );
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}
	
	
}
