/*
 * Deletes the selected lines of a manual order-creation screen. The presentation object in element
 * 2 is judged by its first content element. Only when that element is a
 * TLCLNeInfCreacionManualOrdenes2F does TLCLNePTCreacionManualOrdenes2F remove the selected
 * entries. The answer is a one-element vector holding that call's result string, or an empty
 * string when the content is of another type.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfCreacionManualOrdenes2F;
import tlcl.modelo.presentacion.or.TLCLNePTCreacionManualOrdenes2F;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

	public class TLCLSvBajaDetallePT extends TLCLSvServicioGenerico {
	
	public Vector execute(Vector vDatos) throws BbvaNGException {
                Vector vRespuesta = new Vector();
                TLCLNeInfPresentacion infPresentacion = null;
                
	try{
			
			cargarDatosFijos(vDatos);
			
			infPresentacion = (TLCLNeInfPresentacion)vDatos.elementAt(2);
			// An empty content vector makes elementAt(0) throw; the generic catch wraps that
			// exception and rethrows it.
			Object objeto = infPresentacion.vContenido.elementAt(0);
			String s = "";
			String idOrden = "";
			
			if (objeto instanceof TLCLNeInfCreacionManualOrdenes2F)
			{
				TLCLNePTCreacionManualOrdenes2F creacionManual = new TLCLNePTCreacionManualOrdenes2F(infPresentacion,sUsuario);
				creacionManual.setControlServicio(getControlServicio());
				s = creacionManual.eliminarSeleccionados();
				TLCLNeInfCreacionManualOrdenes2F infCreacion = (TLCLNeInfCreacionManualOrdenes2F)infPresentacion.vContenido.elementAt(0);
				idOrden = infCreacion.idOrden;
			}

			
			vRespuesta.addElement(s);
				
		}catch( BbvaARQException exArq ) {
			exArq.setOrigen(this);
			TLCLTrace.trace(
						8, 
						"TLCLSvBajaDetallePT", 
						"execute(Vector vDatos)", 
						"Se ha producido ...", exArq);
			throw exArq;
		} catch( Exception ex ) {
			TLCLTrace.trace(
						8, 
						"TLCLSvBajaDetallePT", 
						"execute(Vector vDatos)", 
						"Se ha producido ...", ex);
			throw BbvaARQException.tipificarExcepcion( null, ex );
		}
	
	return vRespuesta; 
	}
}
