package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.pi.TLCLNeTBSeguroDetalleOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Esta clase se encarga de consultar los seguros de un detalle
 */
public class TLCLSvConsultaSegurosHistorico extends TLCLSvServicioGenerico {

    /**
     * Constructor por defecto
     */
    public TLCLSvConsultaSegurosHistorico() {
    }

    /**
     * Constructor que establece el contenedor del controlador de la gestión del acceso a datos
     * @param controlBD controlador de la gestión del acceso a datos
     */
    public TLCLSvConsultaSegurosHistorico(TLCLControlServicio controlBD) {
        super(controlBD);
    }

    /**
     * Este método obtiene los codigos de los seguros de un detalle
     * @param vDatos
     * vDatos.elementAt(0): Vector con el contrato
     * vDatos.elementAt(1): Vector con la orden
     * vDatos.elementAt(2): String IdOrden
     * vDatos.elementAt(3): String Codigo de Cabecera
     * vDatos.elementAt(4): String Codigo de Detalle
     * @return Objeto Vector con los codigos de los seguros de un detalle
     * @throws BbvaARQException excepcion de arquitectura
     */
    public Vector execute(Vector vDatos) throws BbvaARQException {
        Vector resultado = new Vector();
        String idOrden;
        int cabecori;
        int detalle;
        String codCabecori;
        String codDetalle;
        try {
            // Fixed session data must be loaded first, since the query uses sCodigoCliente and
            // sClaseOrden set by it.
            this.cargarDatosFijos(vDatos);
            idOrden = (String) vDatos.elementAt(2);
            codCabecori = (String) vDatos.elementAt(3);
            codDetalle = (String) vDatos.elementAt(4);
            // Header and detail codes arrive as Strings and must be numeric; for example "12"
            // becomes 12, while "" or "A1" makes parseInt fail and is wrapped as an architecture
            // exception.
            cabecori = Integer.parseInt(codCabecori);
            detalle = Integer.parseInt(codDetalle);
            TLCLNeTBSeguroDetalleOrden tLCLNeTBSeguroDetalleOrden = new TLCLNeTBSeguroDetalleOrden(this.sUsuario);
            tLCLNeTBSeguroDetalleOrden.setControlServicio(this.getControlServicio());
            resultado = tLCLNeTBSeguroDetalleOrden.obtenerDatos(sCodigoCliente, sClaseOrden,
                    idOrden, cabecori, detalle);
            return resultado;
        } catch (BbvaARQException exARQ) {
            TLCLTrace.trace(8, "TLCLSvConsultaSegurosHistorico", "execute", exARQ.getMessage(), exARQ);
            throw exARQ;
        } catch (Exception ex) {
            TLCLTrace.trace(8, "TLCLSvConsultaSegurosHistorico", "execute", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }
}
