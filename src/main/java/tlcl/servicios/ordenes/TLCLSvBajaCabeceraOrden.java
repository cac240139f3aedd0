/*
 * Deletes an order's header and then its origin header. Both are keyed by the client code and
 * order class that cargarDatosFijos loads, and by the order id in element 2 of the input. Both
 * table objects share the same service control. Only the vector from the origin-header deletion is
 * returned. Errors are traced at level 8 and rethrown as BbvaARQException.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrden;
import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrigen;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvBajaCabeceraOrden extends TLCLSvServicioGenerico {
	/**
	 * 
	 * @param vDatos
	 * 
	 * @return Vector
	 * @exception BbvaARQException
	 * 			   	Se ha producido algún error.
	 */
   public Vector execute(Vector vDatos) throws BbvaARQException {

       Vector vRespuesta = new Vector();
       // The order id is cast before the try block, so a missing or non-String element 2 throws
       // without being traced.
       String sIdOrden = (String)vDatos.elementAt(2);

       try{
           cargarDatosFijos(vDatos);
           TLCLNeTBCabeceraOrden cabeceraOrden = new TLCLNeTBCabeceraOrden(sUsuario);
           cabeceraOrden.setControlServicio(getControlServicio());
           vRespuesta = cabeceraOrden.bajaCabeceraOrden(sCodigoCliente, sClaseOrden, sIdOrden);
           TLCLNeTBCabeceraOrigen cabeceraOrigen = new TLCLNeTBCabeceraOrigen(sUsuario);
               cabeceraOrigen.setControlServicio(getControlServicio());
               // This assignment replaces the vector from bajaCabeceraOrden, so the first
               // deletion's result does not reach the caller.
               vRespuesta = cabeceraOrigen.baja(sCodigoCliente, sClaseOrden, sIdOrden);

       }catch( BbvaARQException exArq ) {
           exArq.setOrigen(this);
           TLCLTrace.trace(8, 
           				this.getClass().getName(), 
           				"execute", 
           				exArq.getMessage(), 
           				exArq);
			throw exArq;
	   } catch( Exception ex ) {
           TLCLTrace.trace(8, 
           				this.getClass().getName(), 
           				"execute", 
           				ex.getMessage(), 
           				ex);
		   throw BbvaARQException.tipificarExcepcion( null, ex );
       }
       return vRespuesta;
   }
}
