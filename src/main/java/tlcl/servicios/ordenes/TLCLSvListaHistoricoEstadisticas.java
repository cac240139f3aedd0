/*
 * Fetches historical data on the client's files. execute calls cargarDatosFijos and then reads the
 * client code, order id, currency code, date range and an order vector from indices 0 to 5. It
 * passes them to a TLCLNeTBFichHistorico table object bound to this service's control object and
 * returns the result as the only element of a new vector. Errors are traced at level 64 through
 * the platform Trace class; BbvaARQException is rethrown as it is and other exceptions are wrapped
 * by tipificarExcepcion.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.ibm.dse.base.Trace;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBFichHistorico;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * TLCLSvListaHistoricoEstadisticas
 * Se obtienen las estadisticas de la lista de ficheros o ordenes enviadas filtradas
 */
public class TLCLSvListaHistoricoEstadisticas extends TLCLSvServicioGenerico {
    public TLCLSvListaHistoricoEstadisticas() {
        super();
    }

    public TLCLSvListaHistoricoEstadisticas(TLCLControlServicio controlBD) {
        super(controlBD);
    }

    public Vector execute(Vector vDatos) throws BbvaARQException {
        String s = "H";
        Vector vRespuesta = new Vector();

        try {
            cargarDatosFijos(vDatos);

            // cliecash comes from index 0 of the input vector, while the table object is built
            // with the inherited sCodigoCliente and two empty strings.
            String cliecash = (String) vDatos.elementAt(0);
            String idOrden = (String) vDatos.elementAt(1);
            String codDivisa = (String) vDatos.elementAt(2);
            String fechaDesde = (String) vDatos.elementAt(3);
            String fechaHasta = (String) vDatos.elementAt(4);
            Vector vOrdenes = (Vector) vDatos.elementAt(5);

            TLCLNeTBFichHistorico historico =
                new TLCLNeTBFichHistorico(sCodigoCliente, "", "");
            historico.setControlServicio(getControlServicio());

            vRespuesta.addElement(historico.obtenerDatos(cliecash,
                                                         idOrden, codDivisa,
                                                         fechaDesde, fechaHasta,
                                                         vOrdenes));
            return vRespuesta;
        } catch (BbvaARQException e) {
            Trace.trace(64,
                        getClass().getName() + " execute() " + e.toString());
            throw e;
        } catch (Exception e) {
            Trace.trace(64,
                        getClass().getName() + " execute() " + e.toString());
            throw BbvaARQException.tipificarExcepcion(null, e);
        }
    }

}
