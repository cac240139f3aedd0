/*
 * Lists order creation modes for the inherited order class and a bank taken from position 2 of the
 * request, via a catalogue table object bound to this service's control service. Failures are
 * traced with a fixed message and rethrown as BbvaARQException.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.tabla.cf.TLCLNeTBCatalogoModosCreacion;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvCatalogoModosCreacion extends TLCLSvServicioGenerico {
  public Vector execute(Vector vDatos) throws BbvaARQException {
    Vector vRespuesta = null;
    try {
      this.cargarDatosFijos(vDatos);
      // toString accepts an element of any type; a null element throws and is typified below.
      String banco = vDatos.elementAt(2).toString();
      TLCLNeTBCatalogoModosCreacion modoCreacionOrden = new TLCLNeTBCatalogoModosCreacion(this.sUsuario);
      modoCreacionOrden.setControlServicio(this.getControlServicio());
      vRespuesta = modoCreacionOrden.obtenerDatos(this.sClaseOrden, banco);
      return vRespuesta;
    }
    catch (BbvaARQException arqEx) {
      arqEx.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(), "execute()", "No se han obtenido los modos de creación.", arqEx);
      throw arqEx;
    }
    catch (Exception ex) {
      TLCLTrace.trace(8, this.getClass().getName(), "execute()", "No se han obtenido los modos de creación.", ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }
  }
}
