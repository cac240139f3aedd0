/*
 * Changes the process date of one order header and then puts that order back into
 * pending-signature state. Both steps run on a single TLCLNeTBCabeceraOrden bound to this
 * service's control object. The order id and the new date come from positions 2 and 3 of the input
 * vector. Client code, order class and user are read from inherited fields after
 * cargarDatosFijos(vDatos) has run.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvModificarFechaProceso1 extends TLCLSvServicioGenerico {
	//Cambia la fecha de una Cabecera de Orden
	public Vector execute (Vector vDatos) throws BbvaARQException {
		Vector vRespuesta = null;

		try{
			cargarDatosFijos(vDatos);

			TLCLNeTBCabeceraOrden cabeceraOrden = new TLCLNeTBCabeceraOrden(sUsuario);
			cabeceraOrden.setControlServicio(getControlServicio());

			String sIdOrden = (String) vDatos.elementAt(2);
			String sNuevaFecha = (String) vDatos.elementAt(3);

			TLCLTrace.trace(32, "TLCLSvModificarFechaProceso", "cambiarFecha", "***********1***********", null);

			// This result is replaced by the next call, so the caller only receives what
			// modificarPteFirma2 returns.
			vRespuesta = cabeceraOrden.modificarFecha(sCodigoCliente, sClaseOrden, sIdOrden, sNuevaFecha, sUsuario);

			//Dejamos las órdenes "Pendiente de Firma".
			TLCLTrace.trace(32, "TLCLSvModificarFechaProceso", "modificarPteFirma2", "***********2***********", null);

			vRespuesta = cabeceraOrden.modificarPteFirma2(sCodigoCliente, sClaseOrden, sIdOrden);

			TLCLTrace.trace(32, "TLCLSvModificarFechaProceso", "modificarPteFirmaD2", "***********3***********",null );
		}catch(BbvaARQException exArq){
			// Architecture exceptions are tagged with this service as origin and rethrown as they
			// are; any other exception is traced and wrapped by tipificarExcepcion.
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
