/*
 * Loads the fixed data from the input vector and, when that succeeds, answers with a one-element
 * vector holding the literal "asignarcptosfijossincalculo". Failures are rethrown as architecture
 * exceptions without tracing.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.servicios.TLCLSvServicioGenerico;

public class TLCLSvConsultaOrigen extends TLCLSvServicioGenerico {

    public TLCLSvConsultaOrigen() {
        super();
    }

    public TLCLSvConsultaOrigen(TLCLControlServicio controlBD) {
        super(controlBD);
    }


    public Vector execute(Vector vDatos) throws BbvaARQException {

        Vector vRespuesta = new Vector();

        try {
        	this.cargarDatosFijos(vDatos);
            vRespuesta.addElement( "asignarcptosfijossincalculo" );
        } catch(BbvaARQException exARQ) {
            throw exARQ;
        } catch(Exception ex) {
            throw BbvaARQException.tipificarExcepcion(null,ex);
        }

        return vRespuesta;
    }
}
