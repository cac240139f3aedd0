/*
 * Passes the TLCLNeInfEmisora filter at position 2 of the input Vector to a TLCLNeTBEmisora model
 * bound to the inherited service control, and returns its Vector as is, tracing start and end at
 * level 32.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.or.TLCLNeInfEmisora;
import tlcl.modelo.tabla.or.TLCLNeTBEmisora;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvEmisora extends TLCLSvServicioGenerico {
	/**
	 * Constructor
	 */
	public TLCLSvEmisora() {
	}

	/**
	 * Constructor
	 */
	public TLCLSvEmisora(TLCLControlServicio controlBD) {
		super(controlBD);
	}
	
	public  Vector execute(Vector vDatos) throws BbvaARQException {
	  TLCLNeInfEmisora infEmisora = new TLCLNeInfEmisora();	
		try {
			TLCLTrace.trace(32, "TLCLSvEmisora", "execute", "Inicio", null);
			// Obtenemos los datos de entrada
			cargarDatosFijos(vDatos);
			// Created after cargarDatosFijos(vDatos), so sUsuario is read only once that call has
			// run.
			TLCLNeTBEmisora  tbEmisora = new TLCLNeTBEmisora(sUsuario);

			infEmisora = (TLCLNeInfEmisora) vDatos.elementAt(2);
					
		    // INSTANCIAMOS EL EJB CON LOS DATOS    
		    tbEmisora.setControlServicio(getControlServicio());
			// Invocamos al metodo correspondiente 	
		    Vector resultado = tbEmisora.obtenerDatos(infEmisora);
			TLCLTrace.trace(32, "TLCLSvEmisora", "execute", "Fin", null);
			return resultado;
					
		} catch(BbvaARQException exARQ) {
			// The BbvaARQException is rethrown without an origin being set. Other exceptions,
			// including a ClassCastException from the cast on element 2, are wrapped with a null
			// error code.
			TLCLTrace.trace( 8, "TLCLSvEmisora", "execute", exARQ.getMessage(), exARQ );
			throw(exARQ);
		} catch(Exception ex) {
			TLCLTrace.trace( 8, "TLCLSvEmisora", "execute", ex.getMessage(), ex );
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}
	
	
}
