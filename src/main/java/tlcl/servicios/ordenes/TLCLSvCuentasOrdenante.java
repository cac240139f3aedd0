/*
 * Fetches the ordering client's accounts. execute calls cargarDatosFijos, reads the emisor code
 * and account description from indices 2 and 3, and queries TLCLNeTBCuentaOrigen with the
 * inherited client and order class.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBCuentaOrigen;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Esta clase se encarga de obtener las cuentas del ordenante en funcion del
 * cliente, la clase de orden, el codigo emisor y la descripcion de la cuenta.
 */

public class TLCLSvCuentasOrdenante extends TLCLSvServicioGenerico
{

	public Vector execute(Vector vDatos) throws BbvaARQException {
		try {
			String sCodigoEmisor = null;
			String sDescCuenta = null;

			cargarDatosFijos(vDatos);
			
			// Both casts throw ClassCastException if the elements are not Strings, and the generic
			// catch converts that.
			sCodigoEmisor = (String) vDatos.elementAt(2);
			sDescCuenta  = (String) vDatos.elementAt(3);
			
			Vector vRes = null;

			TLCLNeTBCuentaOrigen origen =
				new TLCLNeTBCuentaOrigen(sUsuario);
			origen.setControlServicio(getControlServicio()); 
			vRes = origen.obtenerDatos(
				sCodigoCliente,
				sClaseOrden, 
				sCodigoEmisor, 
				sDescCuenta); 
        
			Vector vRespuesta = null;
			// A null query result yields a null response; otherwise the whole result list becomes
			// the response's only element.
			if (vRes != null) {
				vRespuesta = new Vector();
				vRespuesta.addElement(vRes);
			}
			return vRespuesta;
		} catch (BbvaARQException ex) {
			ex.setOrigen(this);
			TLCLTrace.trace(8, getClass().getName(), "execute", "Se ha producido un error de arquitectura.", ex);
			throw ex;
		} catch (Exception ex) {
			TLCLTrace.trace(8, getClass().getName(), "execute", "Se ha producido un error gen\u00e9rico.", ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

}
