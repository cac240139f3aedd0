/*
 * Fetches the configuration for a bank and order class pair: a TLCLNeInfConfBancoClaseOrden at
 * position 2 supplies the integer bank code and the class code for obtenerDatos on a table object
 * bound to this service's control service.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.ibm.dse.base.Trace;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.or.TLCLNeInfConfBancoClaseOrden;
import tlcl.modelo.tabla.or.TLCLNeTBConfBancoClaseOrden;
import tlcl.servicios.TLCLSvServicioGenerico;

public class TLCLSvConfBancoClaseOrden extends TLCLSvServicioGenerico {
  public TLCLSvConfBancoClaseOrden() {
    super();
  }

  public TLCLSvConfBancoClaseOrden(TLCLControlServicio controlBD) {
    super(controlBD);
  }

  public Vector execute(Vector vDatos) throws BbvaARQException {
    Vector vRespuesta = new Vector();
    // The cast runs before the try, so a wrong type at position 2 escapes as a plain
    // ClassCastException.
    TLCLNeInfConfBancoClaseOrden infConfBancoClaseOrden = (TLCLNeInfConfBancoClaseOrden)vDatos.elementAt(2);
    try {
        this.cargarDatosFijos(vDatos);
        TLCLNeTBConfBancoClaseOrden confBancoClaseOrden = new TLCLNeTBConfBancoClaseOrden(this.sUsuario);
        confBancoClaseOrden.setControlServicio(this.getControlServicio());
        int iCodBanco = infConfBancoClaseOrden.codBancoGBL;
        String sCodClase = infConfBancoClaseOrden.codClaseORD;
        vRespuesta = confBancoClaseOrden.obtenerDatos(iCodBanco, sCodClase);
        return vRespuesta;
      }
    catch (BbvaARQException arqEx)
    {
        // Logs through the framework Trace rather than TLCLTrace and rethrows without setting this
        // service as origin.
        Trace.trace(64, new StringBuffer(this.getClass().getName()).append(" execute() ").append(arqEx.toString()).toString());
        throw arqEx;
    }
    catch (Exception ex) {
        Trace.trace(64, new StringBuffer(this.getClass().getName()).append(" execute() ").append(ex.toString()).toString());
        throw BbvaARQException.tipificarExcepcion(null, ex);
    }
  }
}
