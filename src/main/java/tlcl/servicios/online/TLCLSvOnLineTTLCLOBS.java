package tlcl.servicios.online;

import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.online.TLCLNeTBOnLineTTLCLOBS;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * Servicio general de tlcl
 * 
 */

public class TLCLSvOnLineTTLCLOBS extends TLCLSvServicioGenerico {

    /**
     * Constructor básico.
     */
    public TLCLSvOnLineTTLCLOBS() {
        super();

    }

    /**
     * Constructor con control del servicio.
     * 
     * @param controlBD
     *            TLCLControlServicio
     */
    public TLCLSvOnLineTTLCLOBS(TLCLControlServicio controlBD) {
        super(controlBD);
    }

    /**
     * Obtiene el detalle según las condiciones recibidas
     * 
     * @param vDatos
     *            Vector
     * @return Vector
     * @throws Exception
     *             si se produce algún error
     */

    public Vector detalle(Vector vDatos) throws Exception {
        cargarDatosFijos(vDatos);

        // Inicializa NeTB_ con el usuario obtenido
        TLCLNeTBOnLineTTLCLOBS detalle = new TLCLNeTBOnLineTTLCLOBS(sUsuario);

        detalle.setControlServicio(getControlServicio());
        Vector vCondiciones = (Vector) vDatos.elementAt(2);
        // Obtiene los datos para recuperarlos posteriormente
        return detalle.obtenerDetalle(vCondiciones);
    }

    /**
     * Implementación del método abstracto execute.
     * 
     * @param vDatos
     *            Vector
     * @return Vector
     * @throws BbvaNGException
     * @see BDFVServicio#execute(Vector)
     */
    public Vector execute(Vector vDatos) throws BbvaNGException {
        return null;
    }

    /**
     * Lista todas ordenadas por el criterio solicitado
     * 
     * @param vDatos
     *            Vector
     * @return Vector
     * @throws Exception
     *             si se produce algún error
     */
    public Vector listar(Vector vDatos) throws Exception {
        cargarDatosFijos(vDatos);

        // Inicializa NeTB_ con el usuario obtenido
        TLCLNeTBOnLineTTLCLOBS lista = new TLCLNeTBOnLineTTLCLOBS(sUsuario);

        lista.setControlServicio(getControlServicio());
        Vector vCondiciones = (Vector) vDatos.elementAt(2);
        // Obtiene los datos para recuperarlos posteriormente
        return lista.obtenerDatosOrdenados(vCondiciones);
    }

}
