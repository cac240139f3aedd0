/*
 * Updates order header records through TLCLNeTBCabeceraOrden; execute returns null, so callers use
 * the named methods. modificar and modificarConImporte first run cargarDatosFijos on the request
 * and read the header at position 2, while actualizarNumOrdenes takes the header directly and
 * skips that step. Each method builds a fresh table object for sUsuario on this service's control
 * service and returns its vector. Errors are traced under the label "modificar" and surface as
 * BbvaARQException.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;
import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvCabeceraOrden extends TLCLSvServicioGenerico {
  public TLCLSvCabeceraOrden() {
    super();
  }

  public TLCLSvCabeceraOrden(TLCLControlServicio controlBD) {
    super(controlBD);
  }

  /**
   * Uses whatever sUsuario the instance already holds, since cargarDatosFijos is not called here.
   * It passes client, class, order id and the new order count, with an empty string as the fifth
   * argument.
   */
  public Vector actualizarNumOrdenes(TLCLNeInfCabeceraOrden infCabeceraOrden) throws BbvaARQException {
    Vector vRespuesta = null;
    try {
        TLCLNeTBCabeceraOrden cabeceraOrden = new TLCLNeTBCabeceraOrden(this.sUsuario);
        cabeceraOrden.setControlServicio(this.getControlServicio());
        vRespuesta = cabeceraOrden.actualizarNumOrdenes(infCabeceraOrden.codCliente,
                                                    infCabeceraOrden.claseOrden, 
                                                    infCabeceraOrden.idOrden,
                                                    infCabeceraOrden.numOrdenes,
                                                    "");
        return vRespuesta;
    } 
    catch (BbvaARQException exArq)
    {
        // Marks this service as the exception's origin and rethrows the same instance.
        exArq.setOrigen(this);
        TLCLTrace.trace(8, this.getClass().getName(), "modificar", exArq.getMessage(), exArq);
        throw exArq;
    }
    catch(Exception ex) {
        TLCLTrace.trace(8, this.getClass().getName(), "modificar", ex.getMessage(), ex);
        throw BbvaARQException.tipificarExcepcion(null, ex);
    }
  }

  public Vector execute(Vector vDatos) throws BbvaNGException {
    return null;
    } 
  public Vector modificar(Vector vDatos) throws BbvaARQException {
    Vector vRespuesta = null;
    try 
    {
      this.cargarDatosFijos(vDatos);
      TLCLNeTBCabeceraOrden cabeceraOrden = new TLCLNeTBCabeceraOrden(this.sUsuario);
      cabeceraOrden.setControlServicio(this.getControlServicio());
      // The user goes both to the constructor and as the first argument of modificar.
      vRespuesta = cabeceraOrden.modificar(this.sUsuario, (TLCLNeInfCabeceraOrden)vDatos.elementAt(2));
      return vRespuesta;
    }
    catch(BbvaARQException exArq)
    {
      exArq.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(), "modificar", exArq.getMessage(), exArq);
      throw exArq;
    }
    catch (Exception ex) {
      TLCLTrace.trace(8, this.getClass().getName(), "modificar", ex.getMessage(), ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }
  }
  public Vector modificarConImporte(Vector vDatos) throws BbvaARQException {
    Vector vRespuesta = null;
    try 
    {
      this.cargarDatosFijos(vDatos);
      TLCLNeTBCabeceraOrden cabeceraOrden = new TLCLNeTBCabeceraOrden(this.sUsuario);
      cabeceraOrden.setControlServicio(this.getControlServicio());
      // Positions 3 and 4 become booleans through toString and Boolean.valueOf: "true" in any
      // letter case gives true, "1" or "S" give false, and a null element throws and is typified
      // below.
      vRespuesta = cabeceraOrden.modificar(this.sUsuario,
                                           (TLCLNeInfCabeceraOrden)vDatos.elementAt(2),
                                           Boolean.valueOf(vDatos.elementAt(3).toString()).booleanValue(),
                                           Boolean.valueOf(vDatos.elementAt(4).toString()).booleanValue());
      return vRespuesta;
    }
    catch(BbvaARQException exArq)
    {
      exArq.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(), "modificar", exArq.getMessage(), exArq);
      throw exArq;
    }
    catch (Exception ex) {
      TLCLTrace.trace(8, this.getClass().getName(), "modificar", ex.getMessage(), ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }
  }
}
