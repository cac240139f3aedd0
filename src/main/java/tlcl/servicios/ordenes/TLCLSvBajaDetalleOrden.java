/*
 * Deletes the detail rows of one order through TLCLNeTBDetalleOrden.baja. The client code, order
 * class, order id and user come from elements 0 to 3 of the input, and the vector from that call
 * is returned as it is. Errors are traced at level 8 and rethrown.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBDetalleOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvBajaDetalleOrden extends TLCLSvServicioGenerico {

   	public Vector execute(Vector vDatos) throws BbvaARQException {

        Vector vRespuesta = new Vector();
        // The casts happen before the try block, so a short input or a non-String element throws
        // an exception that is neither wrapped nor traced.
        String sCodigoCliente = (String)vDatos.elementAt(0);
        String sClaseOrden = (String)vDatos.elementAt(1);
        String sIdOrden = (String)vDatos.elementAt(2);
        String sUsuario = (String)vDatos.elementAt(3);

        try{
           cargarDatosFijos(vDatos);
           TLCLNeTBDetalleOrden tbDetalleOrden = new TLCLNeTBDetalleOrden(sUsuario);
           tbDetalleOrden.setControlServicio(getControlServicio());
           vRespuesta = tbDetalleOrden.baja(sCodigoCliente, sClaseOrden, sIdOrden);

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
