/*
 * Updates the description and alias of an establishment. After cargarDatosFijos runs, every value,
 * including the client, order class and user, is read again from fixed positions 0 to 7 of the
 * input vector. The values go to modificarDesYAlias on a TLCLNeTBEstablecimientoModificado bound
 * to this service's control object.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBEstablecimientoModificado;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvModificarEstablecimiento extends TLCLSvServicioGenerico{




	/** Descripcion: public Vector execute(Vector vDatos) throws BbvaARQException
	 *  @param vDatos
	 *  @return
	 *  @throws BbvaARQException
	 */
    public Vector execute(Vector vDatos) throws BbvaARQException {
        Vector vRespuesta = null;
        try {
        	
        	this.cargarDatosFijos(vDatos);

        	// The table object is created with the inherited user, while the call below passes the
        	// user read from position 7.
        	TLCLNeTBEstablecimientoModificado establecimiento = new TLCLNeTBEstablecimientoModificado(this.sUsuario);

        	establecimiento.setControlServicio(this.getControlServicio());
         
         // These locals shadow the inherited names, so the call below uses the vector's own values
         // for client, order class and user.
         String sCodigoCliente = (String) vDatos.elementAt(0);
         String sClaseOrden = (String) vDatos.elementAt(1);
         // Positions 2 to 6 must be strings in this order: commerce, establishment, contract,
         // description and alias; any other type fails the cast and is converted.
         String sComercio = (String) vDatos.elementAt(2);
         String sEstablecimiento = (String) vDatos.elementAt(3);
         String sContrato = (String) vDatos.elementAt(4);
         String sDescripcion = (String) vDatos.elementAt(5);
         String sAlias = (String) vDatos.elementAt(6);
		 String sUsuario = (String) vDatos.elementAt(7);
		
		 vRespuesta = establecimiento.modificarDesYAlias(sCodigoCliente, sClaseOrden, sComercio, sEstablecimiento, sContrato, sDescripcion, sAlias, sUsuario);
        	
            return vRespuesta;
        } catch(BbvaARQException exArq) {
            // The origin is set before tracing at level 8; other exceptions are wrapped without a
            // code.
            exArq.setOrigen(this);
           	TLCLTrace.trace(8,this.getClass().getName(),"execute",exArq.getMessage(),exArq);
            throw exArq;
        } catch(Exception ex) {
        	TLCLTrace.trace(8,this.getClass().getName(),"execute",ex.getMessage(),ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }
	

	}
