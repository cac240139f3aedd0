/*
 * Stores an originator and its accounts. After the common fields are loaded, one origin table
 * object and one origin-account table object are built and given the same service control. The
 * originator comes from element 2 of the input and the account vector from element 3. The answer
 * is a one-element vector holding "OK"; any failure is traced at level 8 and rethrown as a
 * BbvaARQException, so a caller never gets a KO vector from this service.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfOrigen;
import tlcl.modelo.tabla.or.TLCLNeTBCuentaOrigen;
import tlcl.modelo.tabla.or.TLCLNeTBOrigen;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvAltaOrigenesTB extends TLCLSvServicioGenerico {

    /**
     * 
     * @param vDatos
     * 
     * @return Vector
     * @exception BbvaARQException
     * 			   	Se ha producido algún error.
     */
    public Vector execute(Vector vDatos) throws BbvaARQException {
		try{

        Vector vRespuesta = null;
        cargarDatosFijos(vDatos);
        TLCLNeTBOrigen origen = new TLCLNeTBOrigen(sUsuario);
        TLCLNeTBCuentaOrigen cuentasOrigen = new TLCLNeTBCuentaOrigen(sUsuario);
        
        origen.setControlServicio(getControlServicio( ));
        cuentasOrigen.setControlServicio(getControlServicio());
        TLCLNeInfOrigen ordenante = (TLCLNeInfOrigen)vDatos.elementAt(2);
        Vector cuentasOrdenante = (Vector)vDatos.elementAt(3);
        // The originator is inserted before its accounts. The vectors returned by both alta calls
        // are discarded, so only an exception changes the outcome.
        origen.alta(ordenante);
        cuentasOrigen.alta(cuentasOrdenante);
        vRespuesta = new Vector();
        vRespuesta.addElement("OK");
        return vRespuesta;
       } catch( BbvaARQException ex ) {
			ex.setOrigen(this);
			TLCLTrace.trace(8, 
							this.getClass().getName(), 
							"execute", 
							"Se ha producido un error de arquitectura.", 
							ex);
			throw ex;
		} catch( Exception ex1 ) {
            TLCLTrace.trace(8, 
        					this.getClass().getName(), 
        					"execute", 
        					"Se ha producido un error genérico.", 
        					ex1);
			throw BbvaARQException.tipificarExcepcion( null, ex1);
		}
    }
}
