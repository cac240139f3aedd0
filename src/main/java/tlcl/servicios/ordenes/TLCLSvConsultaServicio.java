/*
 * Returns the description of a service for a company by delegating to the service table object,
 * which is built with the user read from the input vector rather than the inherited one.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBServicio;
import tlcl.servicios.TLCLSvServicioGenerico;

public class TLCLSvConsultaServicio extends TLCLSvServicioGenerico {

    public TLCLSvConsultaServicio() {
        super();
    }

    public TLCLSvConsultaServicio(TLCLControlServicio controlBD) {
        super(controlBD);
    }

    public Vector execute(Vector vDatos) throws BbvaNGException {

    String codCliente = (String)vDatos.get(0);
    String claseOrden = (String)vDatos.get(1);
	String codEmpresa = (String)vDatos.get(2);
    String codServicio = (String)vDatos.get(3);
    String codUsuario =(String)vDatos.get(4);
    TLCLNeTBServicio tLCLNeTBServicio = new TLCLNeTBServicio(codUsuario);
    // The order class is passed to asignarCriterio before the query runs. vDatos must hold the
    // client, order class, company, service and user codes at positions 0 to 4.
    tLCLNeTBServicio.asignarCriterio(claseOrden);

    tLCLNeTBServicio.setControlServicio(this.getControlServicio());

    Vector vRespuesta = tLCLNeTBServicio.obtenerDescripcionServicio(codEmpresa, codServicio);

    return vRespuesta;

    }


}
