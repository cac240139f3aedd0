/*
 * Looks up TLCLNeTBConsultaFideicomitente rows for an integer key taken from position 0 of vDatos.
 * The table's Vector is wrapped as the single element of the response.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBConsultaFideicomitente;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvConsultaFideicomitente extends TLCLSvServicioGenerico{
	
	public Vector  execute(Vector vDatos) throws BbvaARQException {

		
		
		
	 	Vector vRespuesta = null;

	 	try {
	
	 		// Position 0 only needs a text form that is an integer, so "42" and Integer 42 both
	 		// work. Anything else throws NumberFormatException, which is typified below.
	 		Integer iAsunto =  Integer.valueOf(vDatos.elementAt(0).toString());
	 		TLCLNeTBConsultaFideicomitente fideicomitentes = new TLCLNeTBConsultaFideicomitente(sUsuario);
	 		fideicomitentes.setControlServicio(getControlServicio());
	 		Vector vRes = null;
	 		vRes = fideicomitentes.obtenerDatos(iAsunto);
	 		
	 		// A null table result leaves vRespuesta null, so callers must handle a null return as
	 		// well as the wrapped Vector.
	 		if(vRes != null){
	 			vRespuesta = new Vector();
	 			vRespuesta.addElement(vRes);
	 		}
	 			
		
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, getClass().getName(), "execute", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, getClass().getName(), "execute", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		

	 return vRespuesta;
	


	}

}
