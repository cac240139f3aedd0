package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.or.TLCLNeInfEstadosBanxico;
import tlcl.modelo.tabla.or.TLCLNeTBEstadosBanxico;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * 
 * 	Servicio para consultar los estados Banxico
 *	de una transaccion.
 * 
 *
 */
public class TLCLSvEstadosBanxico extends TLCLSvServicioGenerico {

	/**
	 * 	Constructor del servicio.
	 *
	 */
	public TLCLSvEstadosBanxico(){
		
		super();
		
	}
	
	/**
	 * 	Constructor interno del servicio.
	 * 
	 * Debe ser utilizado desde las transacciones que necesiten
	 * invocar a diferentes servicios compartiendo la misma
	 * conexion y en consecuencia las mismas transacciones.
	 * 
	 * @param controlBD especifica el gestor de las transacciones.
	 *
	 */
	public TLCLSvEstadosBanxico(TLCLControlServicio controlBD) {

		super(controlBD);
		
	}
	/**
	 * Consulta los estados Banxico del codigo de transaccion recibido.
	 * 
	 * 
	 * @param vDatos 	Vector que contiene los datos necesarios para
	 * 					ejecutar el servicio.
	 * 
	 * @return vector con los estados obtenidos
	 * @throws BbvaARQException 
	 * 
	 */
	public Vector execute(Vector vDatos )
					throws BbvaARQException {
		
		Vector vRespuestaConsulta = new Vector();
		// This is read before the try block. A missing or wrong-typed element 2 therefore escapes
		// as a plain runtime exception, without trace or wrapping.
		TLCLNeInfEstadosBanxico infEstadosBanxico = (TLCLNeInfEstadosBanxico) vDatos.elementAt(2);
				
		try{
			
			//Carga de parametros fijos
			this.cargarDatosFijos(vDatos);				
			
			TLCLNeTBEstadosBanxico estadosBanxico = new TLCLNeTBEstadosBanxico(this.sUsuario);
			
			estadosBanxico.setControlServicio(this.getControlServicio());

			// Only codTrsc of the received object is used for the query.
			vRespuestaConsulta = estadosBanxico.obtenerDatos(infEstadosBanxico.codTrsc);
						
		}catch(BbvaARQException exArq){
			
			//El origen del error esta en este servicio
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "execute", exArq.getMessage(), exArq);
			throw exArq;
			
		}catch(Exception ex){
			TLCLTrace.trace(8, this.getClass().getName(), "execute", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		return vRespuestaConsulta;
	}	
	
	

}
