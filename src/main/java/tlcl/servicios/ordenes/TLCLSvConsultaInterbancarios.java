/*
 * Fetches order destination data from TLCLNeTBDestinoOrden by reference, order class and order id,
 * using the inherited sUsuario and the shared control object. Any failure is traced and rethrown
 * as a typified exception.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBDestinoOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvConsultaInterbancarios extends TLCLSvServicioGenerico {
	
	public TLCLSvConsultaInterbancarios(){
	}
	
	public Vector execute (String Referencia, String IdOrden, String ClaseOrden) throws BbvaNGException 
	{
	 	Vector vrespuesta = new Vector();
	 	
	 	try {	
	 		
	 		TLCLNeTBDestinoOrden tablaDetalleOrden = new TLCLNeTBDestinoOrden(sUsuario);
	 		tablaDetalleOrden.setControlServicio(getControlServicio());
	 		// The arguments are passed as reference, class, id, which differs from the order in
	 		// the execute signature.
	 		vrespuesta =tablaDetalleOrden.obtenerDatos(Referencia, ClaseOrden, IdOrden);
	 		
	 	} catch (Exception ex)
	 	{
	 		TLCLTrace.trace(8, getClass().getName(), "execute", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
	 	}
	 	
	 	
	 	return vrespuesta;
	}
	
	
	
	/**
	 * Does no query and returns the same Vector it receives.
	 */
	public Vector execute (Vector vDatos) throws BbvaNGException
	{
		return vDatos ;
		
	}

}
