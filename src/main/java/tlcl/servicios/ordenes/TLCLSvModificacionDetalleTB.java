/*
 * Modifies an order detail line and keeps the order header's totals in step. modificarDetalle
 * receives the whole input vector. Only when it answers "OK" and the amount or currency changed
 * are the header totals adjusted, by taking off the old amount and then adding the new one. The
 * returned vector holds either the detail result or the last header answer.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;
import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrden;
import tlcl.modelo.tabla.or.TLCLNeTBDetalleOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvModificacionDetalleTB  extends TLCLSvServicioGenerico{

	public Vector execute(Vector vDatos) throws BbvaNGException
	{
      	Vector vRespuesta = new Vector();
	    	  
	    try
	    {
	    	this.cargarDatosFijos(vDatos);

	        TLCLNeTBDetalleOrden detalleOrden = new TLCLNeTBDetalleOrden(sUsuario);
	        TLCLNeTBCabeceraOrden cabeceraOrden = new TLCLNeTBCabeceraOrden(sUsuario);
	        TLCLNeInfDetalleOrden infDetalleOrdenAntiguo, infDetalleOrdenModific;
			double dCambioAntiguo, dCambioNuevo;
	        boolean bTotalesActualizados=false;

			detalleOrden.setControlServicio(this.getControlServicio());
			cabeceraOrden.setControlServicio(this.getControlServicio());
	    	// A null answer makes equals throw NullPointerException, which the generic catch
	    	// converts.
	    	String s = detalleOrden.modificarDetalle(vDatos); // modificar (Int. Sist.)
			if(s.equals("OK")){
				vRespuesta.addElement(s);
				
					
				// Solo se recalculan los totales de la cabecera si cambia el importe o la divisa
				infDetalleOrdenAntiguo = (TLCLNeInfDetalleOrden)vDatos.elementAt(2);
				infDetalleOrdenModific = (TLCLNeInfDetalleOrden)vDatos.elementAt(3);
					
				// The old and new versions sit at positions 2 and 3. A change in either the amount
				// or the currency code triggers the recalculation.
				if (infDetalleOrdenAntiguo.importe!=infDetalleOrdenModific.importe ||
					!infDetalleOrdenAntiguo.codDivisa.equals(infDetalleOrdenModific.codDivisa)) {
				
					// For TIN and MT1 orders, the amounts are first multiplied by the rates at
					// positions 7 and 8: an old amount of 100 at rate 1.2 takes 120 off the
					// header. These objects belong to the caller's vector, so the caller sees them
					// changed.
					if(sClaseOrden.trim().equals("TIN") || sClaseOrden.trim().equals("MT1")){
						dCambioAntiguo = ((Double)vDatos.elementAt(7)).doubleValue();
						dCambioNuevo = ((Double)vDatos.elementAt(8)).doubleValue();
						
						infDetalleOrdenAntiguo.importe *= dCambioAntiguo;
						infDetalleOrdenModific.importe *= dCambioNuevo;
					}
					// The old amount is subtracted first. If that answer is not "OK", the addition
					// is skipped and the subtraction's answer is returned.
					vRespuesta = cabeceraOrden.actualizarImporte(sCodigoCliente, sClaseOrden,
															infDetalleOrdenAntiguo.idOrden, 
															infDetalleOrdenAntiguo.importe, "-");
					if(vRespuesta.elementAt(0).equals("OK")){
						vRespuesta = cabeceraOrden.actualizarImporte(sCodigoCliente, sClaseOrden,
															infDetalleOrdenModific.idOrden, 
															infDetalleOrdenModific.importe, "+");
						bTotalesActualizados = true;	
					}
				}	
			} 
			else{
				// A non-"OK" result from the detail change is returned alone, and the header is
				// left untouched.
				vRespuesta.addElement(s);	
			}
		
	        return vRespuesta;
			
	    } catch(BbvaARQException exArq) 
	    {
	        exArq.setOrigen(this);
	        TLCLTrace.trace(8,"TLCLSvModificacionDetalleTB","execute(Vector vDatos)","Se ha producido ...",exArq);
	        throw exArq;
			
	    } catch(Exception ex) 
	    {
	        TLCLTrace.trace(8,"TLCLSvModificacionDetalleTB","execute(Vector vDatos)","Se ha producido ...",ex);
	        throw BbvaARQException.tipificarExcepcion(null, ex);
	    }
	}
}
