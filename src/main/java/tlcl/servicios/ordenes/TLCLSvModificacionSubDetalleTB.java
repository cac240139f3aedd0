/*
 * Passes a sub-detail modification through: after cargarDatosFijos, the whole input vector goes to
 * modificacionSubDetalle on a TLCLNeTBSubDetalle bound to this service's control object.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBSubDetalle;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvModificacionSubDetalleTB  extends TLCLSvServicioGenerico {

	public Vector execute(Vector vDatos) throws BbvaNGException{
	      	Vector vRespuesta = new Vector();
	    
	    try{
	        
	    	this.cargarDatosFijos(vDatos);
	    	
	        TLCLNeTBSubDetalle subdetalle = new TLCLNeTBSubDetalle(sUsuario);
	    	subdetalle.setControlServicio(this.getControlServicio());
	    	// Any value that modificacionSubDetalle returns is ignored; callers always receive an
	    	// empty vector unless an exception is thrown.
	    	subdetalle.modificacionSubDetalle(vDatos);
	        return vRespuesta;
			
	    } catch(BbvaARQException exArq) {
	        // The origin is set on architecture exceptions before they are rethrown; other
	        // exceptions are wrapped without a code.
	        exArq.setOrigen(this);
	        TLCLTrace.trace(8,"TLCLSvModificacionDetalleTB","execute(Vector vDatos)","Se ha producido ...",exArq);
	        throw exArq;
			
	    } catch(Exception ex) {
	        TLCLTrace.trace(8,"TLCLSvModificacionDetalleTB","execute(Vector vDatos)","Se ha producido ...",ex);
	        throw BbvaARQException.tipificarExcepcion(null, ex);
	    }
	}
}
