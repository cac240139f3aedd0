package tlcl.servicios.online;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.online.TLCLNeTBConceptosNoTraducibles;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * Servicio para obtener la descripción de conceptos no traducibles
 * de un catálogo
 * 
 */

public class TLCLSvConceptosNoTraducibles extends TLCLSvServicioGenerico {

    protected String sNomCatalog;

    protected int icodBancoGbl;

    /**
     * Constructor básico.
     */
    public TLCLSvConceptosNoTraducibles() {
        super();

    }

    /**
     * Constructor con control del servicio.
     * 
     * @param controlBD
     *            TLCLControlServicio
     */
    public TLCLSvConceptosNoTraducibles(TLCLControlServicio controlBD) {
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
     * Obtiene la descripción del concepto solicitado para el catálogo y
     * banco indicados
     * 
     * @param vDatos
     *            Vector
     * @return Vector
     * @throws BbvaARQException
     *             si se produce algún error
     */
    public Vector obtenDescripcion(Vector vDatos) throws BbvaARQException {

        icodBancoGbl = ((Integer) vDatos.elementAt(2)).intValue();
        sNomCatalog = (String) vDatos.elementAt(3);

        // Must run before the table object is built, because it loads sUsuario.
        cargarDatosFijos(vDatos);
        // Inicializa NeTB_ con el usuario obtenido
        TLCLNeTBConceptosNoTraducibles listado = new TLCLNeTBConceptosNoTraducibles(
                sUsuario);

        // Shares this service's control object so the table object runs on the same connection
        // context.
        listado.setControlServicio(getControlServicio());
        // Obtiene los datos para recuperarlos posteriormente
        return listado.obtenerDatos(sNomCatalog, icodBancoGbl,
                (String) vDatos.elementAt(4));
    }

}
