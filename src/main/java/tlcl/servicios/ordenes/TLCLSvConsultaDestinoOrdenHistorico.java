/*
 * Serves the historical destinations of an order through TLCLNeTBDestinoOrdenHistorico: baja
 * deletes those of an order detail, execute reads them for an order, detail and optional origin
 * header, and executeExportacion reads them for an order and origin header. Each method reads its
 * positional inputs, calls cargarDatosFijos, then builds the data component for the current user
 * with the shared service control. Architecture exceptions are traced and rethrown; others are
 * traced and wrapped with tipificarExcepcion.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBDestinoOrdenHistorico;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Servicio encargado de ejecutar la consulta de destinos
 * de ordenes de histórico.
 */
public class TLCLSvConsultaDestinoOrdenHistorico extends TLCLSvServicioGenerico {
	
	/**
	 * Constructor por defecto 
	 */
	public TLCLSvConsultaDestinoOrdenHistorico(){
	}
	
	/**
	 * Constructor 
	 * @param controlBD control del servicio
	 */
	public TLCLSvConsultaDestinoOrdenHistorico(TLCLControlServicio controlBD){
		super(controlBD);
	}
	
	
	/**
	 * Baja
	 */
	public Vector baja(Vector vEntrada) throws BbvaARQException {
		Vector vRespuesta = null;
		try {
			//COmpletamos el filtro
			String codIdOrden = (String)vEntrada.elementAt(2);
			String codDetalle = (String)vEntrada.elementAt(3);

			cargarDatosFijos(vEntrada);
			//Componente encargado de acceder a los datos
			TLCLNeTBDestinoOrdenHistorico tLCLNeTBDestinoOrdenHistorico =
				new TLCLNeTBDestinoOrdenHistorico(sUsuario);
			//Asociamos el control del servicio a la entidad
			tLCLNeTBDestinoOrdenHistorico.setControlServicio(this.getControlServicio());
			//Realiza la baja de destinos
			vRespuesta = tLCLNeTBDestinoOrdenHistorico.baja(
							sCodigoCliente, sClaseOrden, codIdOrden, codDetalle);
			return vRespuesta;					
		} catch (BbvaARQException exArq){
			// Only this catch marks the service as the exception origin; the other catches in this
			// class rethrow without it.
			exArq.setOrigen(this);			
			TLCLTrace.trace(8, "TLCLSvConsultaDestinoOrdenHistorico",
						"baja", exArq.getMessage(), exArq);				
			throw exArq ;
		}
		catch(Exception ex){
			TLCLTrace.trace(8, "TLCLSvConsultaDestinoOrdenHistorico",
				"baja", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}		
		
	}		
	
	public Vector execute(Vector vDatos) throws BbvaARQException {	

		Vector vRespuesta = null;
		try {
			
			String idOrden = (String)(vDatos.elementAt(2));
			// Position 4 must be an Integer or null; null is sent as an empty string and 12 as
			// "12", while a String there fails the cast and is wrapped.
			Integer codCabecori=(Integer)(vDatos.elementAt(4));
			String aux = "";
			if (codCabecori != null)
				aux = codCabecori.toString();

			// Here position 3 is the detail code, whereas executeExportacion reads position 3 as
			// the origin header number.
			String codDetalle = (String)(vDatos.elementAt(3));
			
			cargarDatosFijos(vDatos);
			//Componente encargado de acceder a los datos
			TLCLNeTBDestinoOrdenHistorico tLCLNeTBDestinoOrdenHistorico =
				new TLCLNeTBDestinoOrdenHistorico(sUsuario);
			tLCLNeTBDestinoOrdenHistorico.setControlServicio(this.getControlServicio());
			//Consulta de destinos de la orden
			vRespuesta = tLCLNeTBDestinoOrdenHistorico.obtenerDatos(
										sCodigoCliente,sClaseOrden,idOrden,aux,null,codDetalle);

			return vRespuesta;					
		} catch(BbvaARQException exARQ) {
			TLCLTrace.trace(8, "TLCLSvConsultaDestinoOrdenHistorico",
				"execute", exARQ.getMessage(), exARQ);
			throw exARQ;
		} catch(java.lang.Exception ex){
			TLCLTrace.trace(8, "TLCLSvConsultaDestinoOrdenHistorico",
				"execute", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);				
		} 
	}

	public Vector executeExportacion(Vector vDatos) throws BbvaARQException {	

		Vector vRespuesta = null;
		try {
			
			String idOrden = (String)(vDatos.elementAt(2));
			// Any value whose toString is numeric works, so Integer 7 and String "7" both give 7;
			// null or non-numeric text raises an exception that the generic catch wraps.
			int codCabOrigen = new Integer(vDatos.elementAt(3).toString()).intValue();
			cargarDatosFijos(vDatos);
			//Componente encargado de acceder a los datos
			TLCLNeTBDestinoOrdenHistorico tLCLNeTBDestinoOrdenHistorico =
				new TLCLNeTBDestinoOrdenHistorico(sUsuario);
			tLCLNeTBDestinoOrdenHistorico.setControlServicio(this.getControlServicio());
			//Consulta de destinos de la cabecera de origen
			vRespuesta = tLCLNeTBDestinoOrdenHistorico.obtenerDatos(sCodigoCliente,sClaseOrden,idOrden,codCabOrigen);
			return vRespuesta;					
		} catch(BbvaARQException exArq) {
			// Traces from this method carry the method name execute, the same tag that execute
			// uses.
			TLCLTrace.trace(8, "TLCLSvConsultaDestinoOrdenHistorico",
				"execute", exArq.getMessage(), exArq);
			throw exArq;
		} catch(java.lang.Exception ex){
			TLCLTrace.trace(8, "TLCLSvConsultaDestinoOrdenHistorico",
				"execute", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);				
		} 
	}

	
	
}
