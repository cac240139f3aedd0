/*
 * Looks up origin-header data for one interbank order by delegating to TLCLNeTBCabeceraOrigen,
 * which runs with the inherited user and the service's shared control; any failure is traced and
 * converted through BbvaARQException.tipificarExcepcion. The vector overload only returns its
 * input.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrigen;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvConsultaInterbancariosEnvioDirecto extends TLCLSvServicioGenerico {

    /**
     * 
     * @param codMoviiti String
     * @param idOrden String
     * @param clase_Orden String
     * @return Vector
     * @throws BbvaNGException 
     */
    
    public Vector execute(String codMoviiti, String idOrden, String clase_Orden) throws BbvaNGException {
        Vector<Object> vrespuesta = new Vector<Object>();

        try {
            TLCLNeTBCabeceraOrigen tablaDetalleOrden = new TLCLNeTBCabeceraOrigen(sUsuario);
            tablaDetalleOrden.setControlServicio(getControlServicio());
            // The data layer takes the order class before the order id, the reverse of this
            // method's parameter order.
            vrespuesta = tablaDetalleOrden.obtenerDatos(codMoviiti, clase_Orden,idOrden);
            return vrespuesta;
        } catch (Exception ex) {
            // Every exception, including one that is already a BbvaARQException, goes through the
            // conversion below.
            TLCLTrace.trace(8, this.getClass().getName(),
                    "execute", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null,
                    ex);
        }
    }

    @Override
    public Vector execute(Vector vDatos) throws BbvaNGException {
        return vDatos;
    }
    
    
}
