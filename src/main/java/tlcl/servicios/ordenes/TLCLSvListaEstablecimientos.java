/*
 * Lists a merchant's establishments by reading six positional Strings from the request and passing
 * them to the establishments table object under this service's control object.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBEstablecimientos;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Servicio para obtener lista de establecimientos
 */
public class TLCLSvListaEstablecimientos extends TLCLSvServicioGenerico
{

    /**
     * Constructor de TLCLSvListaEstablecimientos
     */
    public TLCLSvListaEstablecimientos()
    {
        super();
    }

    /**
     * Constructor de TLCLSvListaEstablecimientos con control por parametro. 
     * @param controlBD TLCLControlServicio
     */
    public TLCLSvListaEstablecimientos(TLCLControlServicio controlBD)
    {
        super( controlBD );
    }


    /**
     * Consulta los establecimientos en función al comercio y el tipo de orden
     * @param vDatos Vector
     * @return Vector
     * @throws BbvaARQException
     */
    public Vector execute( Vector vDatos ) throws BbvaARQException
    {
         Vector vRespuesta = new Vector();

         try
         {
            // Positions 0 to 5 are cash client, order class, merchant, establishment, contract and
            // user. A shorter vector or a non-String raises an exception that the generic catch
            // wraps with GMO9900011.
            String sClienteCash                                             = (String)vDatos.get(0);   
            String sClaseOrden                                              = (String)vDatos.get(1); 
            String sComercio                                                = (String)vDatos.get(2); 
            String sEstablecimiento                                         = (String)vDatos.get(3); 
            String sContrato                                                = (String)vDatos.get(4); 
            String sUsuario                                                 = (String)vDatos.get(5);
            
            TLCLNeTBEstablecimientos listaEstablecimientos = new TLCLNeTBEstablecimientos(sUsuario);

            // The table object receives the control object before obtenerDatos runs, so it queries
            // under the same control as this service.
            listaEstablecimientos.setControlServicio( this.getControlServicio() );
            vRespuesta =  listaEstablecimientos.obtenerDatos(sClienteCash,sClaseOrden,sComercio,sEstablecimiento, sContrato);
           
            return vRespuesta;
         }
         catch(BbvaARQException exArq)
         {
        	 // Architecture exceptions keep their own code and only gain this service as origin
        	 // before a level-8 trace and rethrow. All other exceptions are wrapped with
        	 // GMO9900011 and are not traced.
        	 exArq.setOrigen( this );
        	 TLCLTrace.trace( 8, "TLCLSvListaEstablecimientos", "execute(Vector vDatos)", "Se ha producido ...", exArq  );
            throw exArq;
         }
         catch(Exception ex)
         {
            throw BbvaARQException.tipificarExcepcion(  "GMO9900011", ex);
         }
    }
}
