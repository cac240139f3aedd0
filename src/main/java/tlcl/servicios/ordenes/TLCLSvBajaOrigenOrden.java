/*
 * Deletes one order origin: the client code, order class, order id and user at positions 0 to 3 of
 * the request vector go to the baja call of a table object bound to this service's control
 * service, and the vector that call returns is returned as is.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBOrigenOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvBajaOrigenOrden extends TLCLSvServicioGenerico {
  public Vector execute(Vector vDatos) throws BbvaARQException {
    Vector vRespuesta = new Vector();
    // These reads run before the try, so a short vector or a non-String element escapes as a plain
    // runtime exception rather than a typed one.
    String sCodigoCliente = (String)vDatos.elementAt(0);
    String sClaseOrden = (String)vDatos.elementAt(1);
    String sIdOrden = (String)vDatos.elementAt(2);
    String sUsuario = (String)vDatos.elementAt(3);
    try {
      cargarDatosFijos(vDatos);
      TLCLNeTBOrigenOrden tbOrigenOrden = new TLCLNeTBOrigenOrden(sUsuario);
      tbOrigenOrden.setControlServicio(this.getControlServicio());
      vRespuesta = tbOrigenOrden.baja(sCodigoCliente, sClaseOrden, sIdOrden);
      return vRespuesta;
    } catch (BbvaARQException exArq) {
      exArq.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(), "execute", exArq.getMessage(), exArq);
      throw exArq;
    } catch (Exception ex) {
      TLCLTrace.trace(8, this.getClass().getName(), "execute", ex.getMessage(), ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }
  }
}
