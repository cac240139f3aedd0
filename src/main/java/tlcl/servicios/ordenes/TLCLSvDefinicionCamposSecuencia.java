package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBDefinicionCamposSecuencia;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * <p>Esta clase se encarga de obtener la definición de los campos de una secuencia
 * en función de la clase de orden, el banco global, la secuencia, el campo y el
 * tipo de campo.
 * </p>
 */

public class TLCLSvDefinicionCamposSecuencia extends TLCLSvServicioGenerico
{


	/**
	 * Recibirá el banco global, la secuencia, el campo y el tipo de campo
	 * @param vDatos
	 */
	public Vector execute(Vector vDatos) throws BbvaARQException {

		// The reply starts out as an empty vector, but it is replaced by whatever obtenerDatos
		// returns.
		Vector vRespuesta = new Vector();
		
		try {
			
			//Guarda los datos comunes en la clase de servicio
			cargarDatosFijos (vDatos);

			//Crea el objeto configuración para recuperar los datos			
			TLCLNeTBDefinicionCamposSecuencia definicionCamposSecuencia = 
				new TLCLNeTBDefinicionCamposSecuencia(sUsuario);					
			// The service control must be set before the lookup.
			definicionCamposSecuencia.setControlServicio(getControlServicio());
							
			//Prepara campo : banco global
			String codBancoGbl = (String) vDatos.elementAt(2);
			
			//Prepara campo : identificador de secuencia
			String codIdSecuencia = (String) vDatos.elementAt(3);

			//Prepara campo : campo 
			String codIdCampo = (String) vDatos.elementAt(4);
			
			// Positions 2 to 5 are cast directly to String, so they must hold String or null.
			String xtiTipoCamp = (String) vDatos.elementAt(5);
			
				
			vRespuesta = 
				definicionCamposSecuencia.obtenerDatos(
					sClaseOrden,
					codBancoGbl,
					codIdSecuencia,
					codIdCampo,
					xtiTipoCamp);

		} 
		catch (BbvaARQException exArq){
				exArq.setOrigen(this);
				TLCLTrace.trace ( 8, "TLCLSvDefinicionCamposSecuencia",
			                "execute", exArq.getMessage(), exArq );
				// Architecture exceptions are tagged with this service as origin and rethrown,
				// while other exceptions are converted below.
				throw exArq;
		}
		catch( Exception ex ) {
				TLCLTrace.trace( 8, "TLCLSvDefinicionCamposSecuencia",
			                "execute", ex.getMessage(), ex);
				throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		// This can be null if obtenerDatos returns null.
		return vRespuesta;
	}

}
