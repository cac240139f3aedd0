package tlcl.servicios.online;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.online.TLCLNeTBOnLineTTLCLBSP;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Servicio general de tlclnetwork
 * 
 */

public class TLCLSvOnLineTTLCLBSP extends TLCLSvServicioGenerico {

    /**
     * Constructor básico.
     */
    public TLCLSvOnLineTTLCLBSP() {
        super();

    }

    /**
     * Constructor con control del servicio.
     * 
     * @param controlBD
     *            TLCLControlServicio
     */
    public TLCLSvOnLineTTLCLBSP(TLCLControlServicio controlBD) {
        super(controlBD);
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
        TLCLNeTBOnLineTTLCLBSP lista = new TLCLNeTBOnLineTTLCLBSP(sUsuario);

        lista.setControlServicio(getControlServicio());
        Vector vCondiciones = (Vector) vDatos.elementAt(2);
        // Obtiene los datos para recuperarlos posteriormente
        return lista.obtenerDatosOrdenados(vCondiciones);
    }

    /**
     * Lista todas ordenadas por el criterio solicitado sin codBancoInt de la
     * tabla
     * 
     * @param vDatos
     *            Vector
     * @return Vector
     * @throws Exception
     *             si se produce algún error
     */
    public Vector listarSinBancoInt(Vector vDatos) throws Exception {
        cargarDatosFijos(vDatos);

        // Inicializa NeTB_ con el usuario obtenido
        TLCLNeTBOnLineTTLCLBSP lista = new TLCLNeTBOnLineTTLCLBSP(sUsuario);

        lista.setControlServicio(getControlServicio());
        Vector vCondiciones = (Vector) vDatos.elementAt(2);
        // Obtiene los datos para recuperarlos posteriormente
        return lista.obtenerDatosOrdenadosSinBancoInt(vCondiciones);
    }

    /**
     * Lista todos sin filtro ordenados por el criterio solicitado
     * 
     * @param vDatos
     *            Vector
     * @return Vector
     * @throws Exception
     *             si se produce algún error
     */
    public Vector listarTodosOrdenadosPor(Vector vDatos) throws Exception {
        cargarDatosFijos(vDatos);

        // Inicializa NeTB_ con el usuario obtenido
        TLCLNeTBOnLineTTLCLBSP lista = new TLCLNeTBOnLineTTLCLBSP(sUsuario);

        lista.setControlServicio(getControlServicio());
        Vector vCondiciones = (Vector) vDatos.elementAt(2);
        // Obtiene los datos para recuperarlos posteriormente
        return lista.listarTodosOrdenadosPor(vCondiciones,
                (String) vDatos.elementAt(3));
    }

    /**
     * Obtiene la descripcion de los bancos destinatarios
     * 
     * @param vDatos
     *            Vector que contiene los elementos necesarios para realizar el
     *            servicio: - Datos de session del usuario - Descripcion de
     *            Banco Destinatario
     * @return Vector Vector de resultados de la ejecucion del servicio
     * @exception BbvaARQException
     */
    public Vector obtenerDescripBanco(Vector vDatos) throws BbvaARQException {

        Vector vRespuesta = new Vector();

        try {
            this.cargarDatosFijos(vDatos);

            TLCLNeTBOnLineTTLCLBSP descripcionBanco = new TLCLNeTBOnLineTTLCLBSP(
                    this.sUsuario);

            descripcionBanco.setControlServicio(this.getControlServicio());

            String codBancoGlobal = (String) vDatos.elementAt(2);
            int codBanco = Integer.parseInt(vDatos.elementAt(3).toString());

            vRespuesta.addElement(descripcionBanco.obtenerDatos(codBancoGlobal,
                    codBanco));

            return vRespuesta;

        } catch (BbvaARQException exArq) {
            // Architecture exceptions get this service set as origin and are rethrown unchanged
            // after the trace at level 8.
            exArq.setOrigen(this);
            TLCLTrace.trace(8, this.getClass().getName(),
                    "obtenerDescripBanco", exArq.getMessage(), exArq);
            throw exArq;
        } catch (Exception ex) {
            TLCLTrace.trace(8, this.getClass().getName(),
                    "obtenerDescripBanco", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }

}
