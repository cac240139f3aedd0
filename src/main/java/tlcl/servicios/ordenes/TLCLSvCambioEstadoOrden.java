/*
 * Changes an order's state. After cargarDatosFijos runs on the request, the order id and new state
 * at positions 2 and 3 go, with the inherited client code and order class, to modificarEstado on a
 * header table object bound to this service's control service, and its vector is returned.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvCambioEstadoOrden extends TLCLSvServicioGenerico {
  public Vector execute(Vector vDatos) throws BbvaARQException {
    Vector vRespuesta = null;
    try {
      this.cargarDatosFijos(vDatos);
      String sIdOrden = (String)vDatos.elementAt(2);
      String sNuevoEstado = (String)vDatos.elementAt(3);
      
      TLCLNeTBCabeceraOrden cabeceraOrden = new TLCLNeTBCabeceraOrden(this.sUsuario);
      cabeceraOrden.setControlServicio(this.getControlServicio());
      vRespuesta = new Vector();
      // Client and class come from inherited fields, not from any request position read above.
      vRespuesta = cabeceraOrden.modificarEstado(this.sCodigoCliente,
                                                 this.sClaseOrden,
                                                 sIdOrden,
                                                 sNuevoEstado);
      return vRespuesta;
    }
    catch(BbvaARQException exArq) {
      exArq.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(), "execute", exArq.getMessage(), exArq);
      throw exArq;
    }
    catch (Exception ex) {
      TLCLTrace.trace(8, this.getClass().getName(), "execute", ex.getMessage(), ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }
  }
}
