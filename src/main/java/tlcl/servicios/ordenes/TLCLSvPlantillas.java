/*
 * Fetches template data for one TLCLNeInfPlantilla, taken from position 2 of the input, by passing
 * it to TLCLNeTBPlantillas.obtenerDatos. The table object is built with the inherited user field
 * after cargarDatosFijos runs.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfPlantilla;
import tlcl.modelo.tabla.or.TLCLNeTBPlantillas;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvPlantillas extends TLCLSvServicioGenerico {

	public Vector execute(Vector vDatos) throws BbvaARQException{
        Vector vRespuesta =new Vector();
        // This read sits outside the try, so a short vector or a wrong type raises its runtime
        // exception without the trace and wrapping below.
        TLCLNeInfPlantilla tLCLNeInfPlantilla = (TLCLNeInfPlantilla)vDatos.elementAt(2);
        try{
            cargarDatosFijos(vDatos);
            TLCLNeTBPlantillas plantillas=new TLCLNeTBPlantillas(this.sUsuario);
            plantillas.setControlServicio(getControlServicio());
            vRespuesta = plantillas.obtenerDatos(tLCLNeInfPlantilla);
        }
        catch(BbvaARQException exARQ){
            TLCLTrace.trace(8,getClass().getName(),"execute",exARQ.getMessage(),exARQ);
            throw exARQ;
        }
        catch(Exception ex){
            TLCLTrace.trace(8,getClass().getName(),"execute", ex.getMessage(),ex);
            throw BbvaARQException.tipificarExcepcion(null,ex);
        }

        return vRespuesta;
    }
}
