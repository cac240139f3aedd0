package tlcl.servicios.online;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.online.TLCLNeTBListadoConceptosNoTraducibles;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * Servicio para listar los conceptos no traducibles de un catálogo
 * 
 */

public class TLCLSvListadoConceptosNoTraducibles extends TLCLSvServicioGenerico {

    protected String sNomCatalog;

    protected int icodBancoGbl;

    /**
     * Constructor básico.
     */
    public TLCLSvListadoConceptosNoTraducibles() {
        super();

    }

    /**
     * Constructor con control del servicio.
     * 
     * @param controlBD
     *            TLCLControlServicio
     */
    public TLCLSvListadoConceptosNoTraducibles(TLCLControlServicio controlBD) {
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
     * Lista los conceptos no traducibles del catálogo y banco indicados
     * 
     * @param vDatos
     *            Vector
     * @return Vector
     * @throws BbvaARQException
     *             si se produce algún error
     */
    public Vector obtenListado(Vector vDatos) throws BbvaARQException {
        icodBancoGbl = ((Integer) vDatos.elementAt(2)).intValue();
        sNomCatalog = (String) vDatos.elementAt(3);

        cargarDatosFijos(vDatos);
        // Inicializa NeTB_ con el usuario obtenido
        TLCLNeTBListadoConceptosNoTraducibles listado = new TLCLNeTBListadoConceptosNoTraducibles(
                sUsuario);

        // Shares this service's control object with the table object.
        listado.setControlServicio(getControlServicio());
        // Obtiene los datos para recuperarlos posteriormente
        return listado.obtenerDatos(sNomCatalog, icodBancoGbl);
    }

}
