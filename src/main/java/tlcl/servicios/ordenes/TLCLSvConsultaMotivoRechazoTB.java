/*
 * Fetches the rejection reasons of one order by passing the client code, order class and order id
 * from the input vector to the rejection-reason table object, which is built with the inherited
 * user and shares this service's control service. Architecture exceptions are tagged with this
 * service as origin, traced and rethrown; any other exception is traced and converted.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBMotivoRechazo;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvConsultaMotivoRechazoTB extends TLCLSvServicioGenerico {


    public TLCLSvConsultaMotivoRechazoTB() {
    }

    public TLCLSvConsultaMotivoRechazoTB(TLCLControlServicio controlBD) {
        super(controlBD);
    }

    public Vector execute(Vector vDatos) throws BbvaARQException {
        Vector vRespuesta = new Vector();
        try {
            TLCLNeTBMotivoRechazo motivoRechazo = new TLCLNeTBMotivoRechazo(this.sUsuario);
            String codCliente = (String)vDatos.get(0);
            String claseOrden = (String)vDatos.get(1);
            String idOrden = (String)vDatos.get(2);
            motivoRechazo.setControlServicio(getControlServicio());
            // The vector is returned exactly as the table object builds it.
            vRespuesta = motivoRechazo.obtenerDatos(codCliente,claseOrden,idOrden);
            return vRespuesta;

        } catch (BbvaARQException exArq) {
            exArq.setOrigen( this );
            TLCLTrace.trace(8, this.getClass().getName(), "execute", exArq.getMessage(), exArq);
            throw exArq;
        } catch (Exception ex) {
            TLCLTrace.trace(8, this.getClass().getName(), "execute", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null,ex);
        }
     }
}
