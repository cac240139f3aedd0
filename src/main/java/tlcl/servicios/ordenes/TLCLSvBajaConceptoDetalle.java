/*
 * Deletes the concept-detail rows of one order. The client code, order class, order id and user
 * are read as Strings from elements 0 to 3 of the input. The table object is built with that local
 * user, and the vector from its baja call is returned unchanged. Failures are traced at level 8
 * and rethrown.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBConceptoDetalle;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvBajaConceptoDetalle extends TLCLSvServicioGenerico {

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
        // These locals shadow the inherited sCodigoCliente, sClaseOrden and sUsuario. They are
        // read before the try block, so a short or malformed input throws untraced.
        String sCodigoCliente = (String)vDatos.elementAt(0);
        String sClaseOrden = (String)vDatos.elementAt(1);
        String sIdOrden = (String)vDatos.elementAt(2);
        String sUsuario = (String)vDatos.elementAt(3);

        try{
           cargarDatosFijos(vDatos);
           TLCLNeTBConceptoDetalle tbConceptoDetalle = new TLCLNeTBConceptoDetalle(sUsuario);
           tbConceptoDetalle.setControlServicio(getControlServicio());
           vRespuesta = tbConceptoDetalle.baja(sCodigoCliente, sClaseOrden, sIdOrden);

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
