package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfConsultaCabeceraOrdenTotal;
import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrigen;
import tlcl.modelo.tabla.or.TLCLNeTBConsultaCabeceraOrdenTotal;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Servicio para la consulta de la cabecera de una orden.
 */
public class TLCLSvConsultaCabeceraOrdenTotal extends TLCLSvServicioGenerico {
	
	/**
	 * Consulta la cabecera total de la orden y cabecera de origen
	 * indicadas en vDatos. Devuelve un vector con los datos obtenidos.
	 * @return Vector Contiene los registros obtenidos de las tablas de consulta
	 * @param vDatos Vector de parámetros para el servicio
	 * @throws BbvaARQException
	 */
	public Vector execute(Vector vDatos) throws BbvaARQException {	
		Vector vRespuesta = null;
		try {
			// cargarDatosFijos runs first because it fills sUsuario, sCodigoCliente and
			// sClaseOrden, which the lines below read.
			cargarDatosFijos(vDatos);
			TLCLNeTBConsultaCabeceraOrdenTotal cabeceraOrdenTotal = 
				new TLCLNeTBConsultaCabeceraOrdenTotal(sUsuario); 

			cabeceraOrdenTotal.setControlServicio(this.getControlServicio());
			
			
			String sIdOrden = (String)(vDatos.elementAt(2));
			// Element 3 goes through toString and Integer.valueOf, so it may hold an Integer or a
			// numeric String; anything non-numeric ends up in the generic catch.
			Integer iIdCabeceraOrigen = Integer.valueOf(vDatos.elementAt(3).toString());
			
			vRespuesta = cabeceraOrdenTotal.obtenerDatos(sCodigoCliente,
														 sClaseOrden,
														 sIdOrden,
														 iIdCabeceraOrigen);
			return vRespuesta;					
		} catch (com.grupobbva.ii.sf.base.BbvaARQException exArq){
			// The architecture exception is tagged with this service as origin before being logged
			// and rethrown unchanged.
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),
				"execute", exArq.getMessage(), exArq);
			throw exArq ;
		}
		catch(Exception ex){
			TLCLTrace.trace(8, this.getClass().getName(),
				"execute", ex.getMessage(), ex);
			// Any other exception is logged and rethrown wrapped by tipificarExcepcion, so callers
			// only see BbvaARQException.
			throw com.grupobbva.ii.sf.base.BbvaARQException.tipificarExcepcion(null, ex);
		}
	}
	
	
	/**
	 * Updates the order number of a source header. Element 2 of vDatos must be a
	 * TLCLNeInfConsultaCabeceraOrdenTotal; a different type fails the cast and is rethrown
	 * wrapped.
	 */
	public String modificar(Vector vDatos) throws BbvaARQException {
		// "KO" is only returned if no exception is thrown and the assignment below is skipped; the
		// call's result otherwise replaces it.
		String sRespuesta = "KO";
		try {
			cargarDatosFijos(vDatos);
	
			TLCLNeTBCabeceraOrigen cabeceraOrigen =
				new TLCLNeTBCabeceraOrigen(sUsuario); 

			cabeceraOrigen.setControlServicio(this.getControlServicio());
			
			sRespuesta = cabeceraOrigen.modificarNumeroOrden((TLCLNeInfConsultaCabeceraOrdenTotal)vDatos.elementAt(2)).toString();

		} catch (com.grupobbva.ii.sf.base.BbvaARQException exARQ) {
			TLCLTrace.trace(8,
				"TLCLSvConsultaOrigen", "modificar", exARQ.getMessage(), exARQ);
			throw exARQ;
		} catch (java.lang.Exception ex) {
			TLCLTrace.trace(8,
				"TLCLSvConsultaOrigen", "modificar", ex.getMessage(), ex);
			throw com.grupobbva.ii.sf.base.BbvaARQException.tipificarExcepcion(null, ex);			   
									   
		}	  
		
		return sRespuesta;
	}	
	
}
