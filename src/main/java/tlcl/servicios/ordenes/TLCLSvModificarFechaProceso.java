/*
 * Changes the processing date of one order. After cargarDatosFijos loads the client and order
 * class, the order id at position 2 and the new date at position 3 of the input vector go to
 * modificarFecha on a TLCLNeTBCabeceraOrden bound to this service's control object.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvModificarFechaProceso extends TLCLSvServicioGenerico{




	/** Descripcion: public Vector execute(Vector vDatos) throws BbvaARQException
	 *  @param vDatos
	 *  @return
	 *  @throws BbvaARQException
	 */
    public Vector execute(Vector vDatos) throws BbvaARQException {
        Vector vRespuesta = null;
        try {
         
         this.cargarDatosFijos(vDatos);
         TLCLNeTBCabeceraOrden cabeceraOrden = new TLCLNeTBCabeceraOrden(sUsuario);
         cabeceraOrden.setControlServicio(this.getControlServicio());
         
         //en la posicion 2 y 3 tenemos la idOrden y la nueva fecha
         String sIdOrden = (String) vDatos.elementAt(2);
         // Both values must be strings; another type fails the cast and is converted in the
         // generic catch.
         String sNuevaFecha = (String) vDatos.elementAt(3);
         
         // The date string is passed through without any check here, and the header object's
         // result vector is returned unchanged.
         vRespuesta = cabeceraOrden.modificarFecha(sCodigoCliente, sClaseOrden, sIdOrden, sNuevaFecha, sUsuario);
        	
            return vRespuesta;
        } catch(BbvaARQException exArq) {
            // Architecture exceptions get this service as origin and are traced at level 8 before
            // rethrow.
            exArq.setOrigen(this);
            TLCLTrace.trace(8,this.getClass().getName(),"execute",exArq.getMessage(),exArq);
            throw exArq;
        } catch(Exception ex) {
        	TLCLTrace.trace(8,this.getClass().getName(),"execute",ex.getMessage(),ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }

}
