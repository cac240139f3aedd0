/*
 * Changes the value date on the detail of one order by handing the order id and new date to
 * TLCLNeTBDetalleOrden.modificarFechaValor. The order id is at position 2 of the input and the new
 * date at position 3. Client code, class and user come from inherited fields after
 * cargarDatosFijos runs.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBDetalleOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvModificarFechaValor extends TLCLSvServicioGenerico {
	//Cambia la fecha de valor del detalle de una orden
	public Vector execute (Vector vDatos) throws BbvaARQException {
		Vector vRespuesta = null;

		try{
			cargarDatosFijos(vDatos);

			TLCLNeTBDetalleOrden detalleOrden = new TLCLNeTBDetalleOrden(sUsuario);
			detalleOrden.setControlServicio(getControlServicio());

			String sIdOrden = (String) vDatos.elementAt(2);
			String sNuevaFecha = (String) vDatos.elementAt(3);

			// Whatever the table object returns is passed back to the caller unchanged.
			vRespuesta = detalleOrden.modificarFechaValor(sCodigoCliente, sClaseOrden, sIdOrden, sNuevaFecha, sUsuario);
		}catch(BbvaARQException exArq){
			exArq.setOrigen(this);
			TLCLTrace.trace(8, getClass().getName(), "execute", exArq.getMessage(), exArq);
			throw exArq;
		}catch (Exception ex){
			TLCLTrace.trace(8, getClass().getName(), "execute", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		return vRespuesta;
	}
}
