package tlcl.servicios.online;

import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.online.TLCLNeTBOnLineTTLCLOOL;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * Servicio general de tlclnetwork
 * 
 */

public class TLCLSvOnLineTTLCLOOL extends TLCLSvServicioGenerico {

    /**
     * Constructor básico.
     */
    public TLCLSvOnLineTTLCLOOL() {
        super();

    }

    /**
     * Constructor con control del servicio.
     * 
     * @param controlBD
     *            TLCLControlServicio
     */
    public TLCLSvOnLineTTLCLOOL(TLCLControlServicio controlBD) {
        super(controlBD);
    }

    /**
     * actualiza el estado de una orden de pago
     * 
     * @param vDatos
     *            Vector
     * @return Vector
     * @throws Exception
     *             si se produce algún error
     */
    public Vector actualizar(Vector vDatos) throws Exception {
        cargarDatosFijos(vDatos);

        // Inicializa NeTB_ con el usuario obtenido
        TLCLNeTBOnLineTTLCLOOL actualizar = new TLCLNeTBOnLineTTLCLOOL(sUsuario,
                3);

        actualizar.setControlServicio(getControlServicio());
        return actualizar.actualizar((Vector) vDatos.elementAt(2),
                vDatos.elementAt(3).toString());
    }

    /**
     * actualiza el estado de una orden de pago
     * 
     * @param vDatos
     *            Vector
     * @return Vector
     * @throws Exception
     *             si se produce algún error
     */
    public Vector actualizar_ar(Vector vDatos) throws Exception {
        cargarDatosFijos(vDatos);

        // Inicializa NeTB_ con el usuario obtenido
        TLCLNeTBOnLineTTLCLOOL actualizar = new TLCLNeTBOnLineTTLCLOOL(sUsuario,
                3);

        actualizar.setControlServicio(getControlServicio());
        return actualizar.actualizar_ar((Vector) vDatos
                .elementAt(2), vDatos.elementAt(3).toString());
    }

    /**
     * actualiza el estado de una orden de pago
     * 
     * @param vDatos
     *            Vector
     * @return Vector
     * @throws Exception
     *             si se produce algún error
     */
    public Vector actualizar_cl(Vector vDatos) throws Exception {
        cargarDatosFijos(vDatos);

        // Inicializa NeTB_ con el usuario obtenido
        TLCLNeTBOnLineTTLCLOOL actualizar = new TLCLNeTBOnLineTTLCLOOL(sUsuario,
                4);

        actualizar.setControlServicio(getControlServicio());
        return actualizar.actualizar_cl((Vector) vDatos
                .elementAt(2), vDatos.elementAt(3).toString());
    }

    /**
     * actualiza el estado de una orden de pago
     * 
     * @param vDatos
     *            Vector
     * @return Vector
     * @throws Exception
     *             si se produce algún error
     */
    public Vector actualizar_co(Vector vDatos) throws Exception {
        cargarDatosFijos(vDatos);

        // Inicializa NeTB_ con el usuario obtenido
        TLCLNeTBOnLineTTLCLOOL actualizar = new TLCLNeTBOnLineTTLCLOOL(sUsuario,
                3);

        actualizar.setControlServicio(getControlServicio());
        return actualizar.actualizar_co((Vector) vDatos
                .elementAt(2), vDatos.elementAt(3).toString());
    }

    /**
     * actualiza el estado de una orden de pago
     * 
     * @param vDatos
     *            Vector
     * @return Vector
     * @throws Exception
     *             si se produce algún error
     */
    public Vector actualizar_pe(Vector vDatos) throws Exception {
        cargarDatosFijos(vDatos);

        // Inicializa NeTB_ con el usuario obtenido
        TLCLNeTBOnLineTTLCLOOL actualizar = new TLCLNeTBOnLineTTLCLOOL(sUsuario,
                5);

        actualizar.setControlServicio(getControlServicio());
        return actualizar.actualizar_pe((Vector) vDatos
                .elementAt(2), vDatos.elementAt(3).toString());
    }

    /**
     * actualiza el estado de una orden de pago
     * 
     * @param vDatos
     *            Vector
     * @return Vector
     * @throws Exception
     *             si se produce algún error
     */
    public Vector actualizar_pe_BCR(Vector vDatos) throws Exception {
        cargarDatosFijos(vDatos);

        // Inicializa NeTB_ con el usuario obtenido
        TLCLNeTBOnLineTTLCLOOL actualizar = new TLCLNeTBOnLineTTLCLOOL(sUsuario,
                5);

        actualizar.setControlServicio(getControlServicio());
        return actualizar.actualizar_pe_BCR((Vector) vDatos
                .elementAt(2), vDatos.elementAt(3).toString());
    }

    /**
     * actualiza el estado de una orden de pago
     * 
     * @param vDatos
     *            Vector
     * @return Vector
     * @throws Exception
     *             si se produce algún error
     */
    public Vector actualizar_pe_CCE(Vector vDatos) throws Exception {
        cargarDatosFijos(vDatos);

        // Inicializa NeTB_ con el usuario obtenido
        TLCLNeTBOnLineTTLCLOOL actualizar = new TLCLNeTBOnLineTTLCLOOL(sUsuario,
                5);

        actualizar.setControlServicio(getControlServicio());
        return actualizar.actualizar_pe_CCE((Vector) vDatos
                .elementAt(2), vDatos.elementAt(3).toString());
    }

    /**
     * actualiza el estado de una orden de pago
     * 
     * @param vDatos
     *            Vector
     * @return Vector
     * @throws Exception
     *             si se produce algún error
     */
    public Vector actualizar_ve(Vector vDatos) throws Exception {
        cargarDatosFijos(vDatos);

        // Inicializa NeTB_ con el usuario obtenido
        TLCLNeTBOnLineTTLCLOOL actualizar = new TLCLNeTBOnLineTTLCLOOL(sUsuario,
                3);

        actualizar.setControlServicio(getControlServicio());
        return actualizar.actualizar_ve((Vector) vDatos
                .elementAt(2), vDatos.elementAt(3).toString());
    }

    /**
     * Obtiene el detalle de una orden de pago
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
        TLCLNeTBOnLineTTLCLOOL detalle = new TLCLNeTBOnLineTTLCLOOL(sUsuario,
                1);

        detalle.setControlServicio(getControlServicio());
        Vector aux = (Vector) vDatos.elementAt(2);
        // Obtiene los datos para recuperarlos posteriormente
        return detalle.obtenerDetalle(aux.elementAt(0).toString());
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
     * inserta una orden de pago
     * 
     * @param vDatos
     *            Vector
     * @return Vector
     * @throws Exception
     *             si se produce algún error
     */
    public Vector insertar(Vector vDatos) throws Exception {
        cargarDatosFijos(vDatos);

        // Inicializa NeTB_ con el usuario obtenido
        TLCLNeTBOnLineTTLCLOOL insertar = new TLCLNeTBOnLineTTLCLOOL(sUsuario,
                2);

        insertar.setControlServicio(getControlServicio());
        return insertar.alta((Vector) vDatos.elementAt(2));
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
        TLCLNeTBOnLineTTLCLOOL lista = new TLCLNeTBOnLineTTLCLOOL(sUsuario,
                0);

        lista.setControlServicio(getControlServicio());
        // Obtiene los datos para recuperarlos posteriormente
        return lista.obtenerDatosOrdenados(vDatos);
    }

}
