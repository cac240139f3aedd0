package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBListadoCuits;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * Servicio para obtener la lista de CUITs
 */
public class TLCLSvListaCuits extends TLCLSvServicioGenerico
{
    /**
     * Constructor de TLCLSvListaCuits
     */
    public TLCLSvListaCuits()
    {
        super();
    }

    /**
     * Constructor de TLCLSvListaCuits con control por parametro
     * @param controlBD TLCLControlServicio
     */
    public TLCLSvListaCuits(TLCLControlServicio controlBD)
    {
        super( controlBD );
    }

    /**
     * Devuelve la lista de CUITs
     * @param vDatos Vector
     * @return Vector
     * @throws BbvaNGException
     */
    public Vector execute(Vector vDatos) throws BbvaNGException
    {
        // Positional contract: 0 client, 1 order class, 2 user.
        Vector resultado           = new Vector();

        // Recogemos los datos de entrada y efectuamos la consulta al modelo
        String codCliente  = (String) vDatos.get( 0 );
        String clasOrden   = (String) vDatos.get( 1 );
        String usuario     = (String) vDatos.get( 2 );
        
        TLCLNeTBListadoCuits tlclNeTBListadoCuits = new TLCLNeTBListadoCuits( usuario );
        tlclNeTBListadoCuits.setControlServicio( this.getControlServicio() );
        resultado = tlclNeTBListadoCuits.obtenerDatos( codCliente, clasOrden );

        return resultado;
    }
}
