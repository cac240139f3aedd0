/*
 * Reads the sub-details of one order detail. It takes the first detail from the vector at position
 * 2 and passes that detail's order id, origin header code and detail id, together with the client
 * and order class, to the sub-detail table object. That table object is built with the user found
 * at position 3.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;
import tlcl.modelo.tabla.or.TLCLNeTBSubDetalle;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvConsultaSubDetalleTB extends TLCLSvServicioGenerico {

    public TLCLSvConsultaSubDetalleTB() {
        super();
    }
    public Vector execute(Vector vDatos) throws BbvaNGException {
        Vector vRespuesta = new Vector();

        // These reads run before the try block. A short vector, a wrong type or an empty detail
        // list therefore throws straight to the caller, without tracing or conversion.
        String codCliente = (String)vDatos.get(0);
        String claseOrd = (String)vDatos.get(1);
        Vector detalles =(Vector)vDatos.get(2);
        TLCLNeInfDetalleOrden detalle = (TLCLNeInfDetalleOrden)detalles.get(0);
		String sUsuario = (String)vDatos.get(3);

        String idOrden = detalle.idOrden;
        int codCabezera = detalle.codCabOrigen;
        int idDetalle = detalle.idDetalle;

        try {

            TLCLNeTBSubDetalle subdetalle = new TLCLNeTBSubDetalle(sUsuario);
            subdetalle.setControlServicio( this.getControlServicio() );
            vRespuesta =subdetalle.obtenerDatos(codCliente,claseOrd,idOrden,codCabezera,idDetalle);
            return vRespuesta;

        } catch(BbvaARQException exArq) {
            exArq.setOrigen( this );
            TLCLTrace.trace(8, "TLCLSvModificacionDetalleTB", "execute(Vector vDatos)", "Se ha producido ...", exArq);
            throw exArq;

        } catch(Exception ex) {
            TLCLTrace.trace(8, "TLCLSvModificacionDetalleTB", "execute(Vector vDatos)", "Se ha producido ...", ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }

    }

}
