/*
 * Deletes the destination rows of one order through TLCLNeTBDestinoOrden.baja, keyed by the client
 * code, order class and order id in elements 0 to 2 of the input. The vector from that call is
 * returned unchanged. Exceptions are traced at level 8 and rethrown as BbvaARQException.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBDestinoOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvBajaDestinoOrden extends TLCLSvServicioGenerico {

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
        String sCodigoCliente = (String)vDatos.elementAt(0);
        String sClaseOrden = (String)vDatos.elementAt(1);
        String sIdOrden = (String)vDatos.elementAt(2);
        // The table object is built with the user in element 3. These local values, not the ones
        // that cargarDatosFijos loads into the inherited fields, are the ones used below.
        String sUsuario = (String)vDatos.elementAt(3);
        try{
           cargarDatosFijos(vDatos);
           TLCLNeTBDestinoOrden tbDestinoOrden = new TLCLNeTBDestinoOrden(sUsuario);
         tbDestinoOrden.setControlServicio(getControlServicio());
           vRespuesta = tbDestinoOrden.baja(sCodigoCliente, sClaseOrden, sIdOrden);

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
