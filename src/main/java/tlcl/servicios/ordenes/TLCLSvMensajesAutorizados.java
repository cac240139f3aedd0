/*
 * Registers one authorized message. After cargarDatosFijos reads the common request data, the
 * message object at position 2 of the input vector goes to the alta operation of a
 * TLCLNeTBMensajesAutorizados built for sUsuario. That operation's vector is returned unchanged.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfMensajeAutorizado;
import tlcl.modelo.tabla.or.TLCLNeTBMensajesAutorizados;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvMensajesAutorizados extends TLCLSvServicioGenerico{




	/** Descripcion: public Vector execute(Vector vDatos) throws BbvaARQException
	 *  @param vDatos
	 *  @return
	 *  @throws BbvaARQException
	 */
    public Vector execute(Vector vDatos) throws BbvaARQException {

        Vector vRespuesta = null;

        // The cast runs outside the try, so a wrong type or a vector shorter than three elements
        // escapes without tracing or conversion.
        TLCLNeInfMensajeAutorizado tLBHNeInfMensajesAutorizados = (TLCLNeInfMensajeAutorizado) vDatos.elementAt(2);

        try {
        	this.cargarDatosFijos(vDatos);
			TLCLNeTBMensajesAutorizados tLBHNeTBMensajesAutorizados = new TLCLNeTBMensajesAutorizados(sUsuario);

        	vRespuesta = new Vector();

        	tLBHNeTBMensajesAutorizados.setControlServicio(this.getControlServicio());

        	vRespuesta = tLBHNeTBMensajesAutorizados.alta(tLBHNeInfMensajesAutorizados);

            return vRespuesta;
        } catch(BbvaARQException exARQ) {
        	// Failures are traced at level 8 before they leave; other exceptions are wrapped
        	// without an error code.
        	TLCLTrace.trace(8,this.getClass().getName(),"execute",exARQ.getMessage(),exARQ);
			throw exARQ;
        } catch(Exception ex) {
        	TLCLTrace.trace(8,this.getClass().getName(),"execute",ex.getMessage(),ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }
}
