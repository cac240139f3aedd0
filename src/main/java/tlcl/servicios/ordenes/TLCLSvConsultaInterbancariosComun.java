/*
 * Fetches order header data from TLCLNeTBCabeceraOrden by reference, order class and order id,
 * using the inherited sUsuario and the shared control object. Any failure is traced and rethrown
 * as a typified exception.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvConsultaInterbancariosComun extends TLCLSvServicioGenerico {
	
	public TLCLSvConsultaInterbancariosComun(){
	}
	
	public Vector execute (String Referencia, String IdOrden, String ClaseOrden) throws BbvaNGException 
	{
	 	Vector vrespuesta = new Vector();
	 	
	 	try {	
	 		
	 		TLCLNeTBCabeceraOrden tablaDetalleOrden = new TLCLNeTBCabeceraOrden(sUsuario);
	 		tablaDetalleOrden.setControlServicio(getControlServicio());
	 		// The table expects reference, class, id, so the last two execute parameters are
	 		// swapped here.
	 		vrespuesta =tablaDetalleOrden.obtenerDatos(Referencia, ClaseOrden, IdOrden);
	 		
	 	} catch (Exception ex)
	 	{
	 		TLCLTrace.trace(8, getClass().getName(), "execute", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
	 	}
	 	
	 	
	 	return vrespuesta;
	}
	
	
	
	/**
	 * Does no lookup and hands back the input Vector itself.
	 */
	public Vector execute (Vector vDatos) throws BbvaNGException
	{
		return vDatos ;
		
	}

}
