/*
 * Passes the TLCLNeInfDestinos filter found at position 2 of the input Vector to a
 * TLCLNeTBDestinos model bound to the inherited service control, and returns that model's data
 * unchanged.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfDestinos;
import tlcl.modelo.tabla.or.TLCLNeTBDestinos;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvDestinos extends TLCLSvServicioGenerico {	

	// CABECERA: servicio.execute(Vector vDatos) Vector
	public  Vector execute(Vector vDatos) throws BbvaARQException {
		Vector vRespuesta = new Vector();
		// This cast runs before the try, so a short vDatos or an element of another type raises
		// its runtime exception directly instead of being traced and wrapped in a
		// BbvaARQException.
		TLCLNeInfDestinos tLCLNeInfDestinos = (TLCLNeInfDestinos)vDatos.elementAt(2);
		try {
			
			// Obtenemos los datos de entrada
			cargarDatosFijos(vDatos);
		
			TLCLNeTBDestinos tLCLNeTBDestinos = new TLCLNeTBDestinos(sUsuario);
			tLCLNeTBDestinos.setControlServicio(getControlServicio());
			// Invocamos al metodo correspondiente del objeto del modelo		
			vRespuesta = tLCLNeTBDestinos.obtenerDatos(tLCLNeInfDestinos);
					
			return vRespuesta ;
		} catch(BbvaARQException exARQ) {
			TLCLTrace.trace( 8, getClass().getName(), "execute", exARQ.getMessage(), exARQ );
			throw(exARQ);
		} catch(Exception ex) {
			TLCLTrace.trace( 8, getClass().getName(), "execute", ex.getMessage(), ex );
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}
	
	
	
}
