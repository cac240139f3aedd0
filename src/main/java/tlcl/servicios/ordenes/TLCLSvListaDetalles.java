/*
 * Loads the details of an order not yet executed by building the manual-order-creation
 * presentation object and asking it for the client, order class and order code. Classes NOM, CTS
 * and NOC build that object with a flag taken from the request. Other classes build it with the
 * order class itself. Either result is returned as the only element of a vector.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.presentacion.or.TLCLNePTCreacionManualOrdenes2F;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Servicio que nos va ha permitir obtener la lista de detalles de la orden sin ejecutar
 */
public class TLCLSvListaDetalles extends TLCLSvServicioGenerico
{
    /**
     * Constructor 
     */
    public TLCLSvListaDetalles()
    {
        super();
    }
    
    /**
     * Se llama al servicio desde la clase
     * @param vDatos Vector
     * @return vector
     * @throws BbvaNGException
     */
    public Vector execute( Vector vDatos ) throws BbvaNGException
    {
       Vector vRespuesta = new Vector();
       TLCLNeInfPresentacion infPresentacion= null;
                
       try 
       {
             // This runs before the inherited sClaseOrden, sUsuario and sCodigoCliente are read
             // below.
             this.cargarDatosFijos( vDatos );
			 String sCodigoOrden                  = (String)vDatos.elementAt( 2 );
        
            // Trimming lets a padded class such as " NOM " take this branch. A null class throws
            // NullPointerException, which the generic catch wraps.
            if( sClaseOrden.trim().equals( "NOM" ) || sClaseOrden.trim().equals( "CTS" ) || sClaseOrden.trim().equals( "NOC" ) )
            {
                // Only these three classes read position 3, and it must hold a Boolean; any other
                // type raises ClassCastException.
                boolean bNominasCiegas   = ((Boolean)vDatos.elementAt( 3 )).booleanValue();
                
                TLCLNePTCreacionManualOrdenes2F creacionManual = new TLCLNePTCreacionManualOrdenes2F( this.sUsuario, bNominasCiegas );
                creacionManual.setControlServicio( this.getControlServicio() );
                infPresentacion = creacionManual.obtenerDatos( this.sCodigoCliente, this.sClaseOrden, sCodigoOrden );
            }
            else
            {
                TLCLNePTCreacionManualOrdenes2F creacionManual = new TLCLNePTCreacionManualOrdenes2F( this.sUsuario, this.sClaseOrden );
                creacionManual.setControlServicio( this.getControlServicio() );
                infPresentacion = creacionManual.obtenerDatos( this.sCodigoCliente, this.sClaseOrden, sCodigoOrden );
            }
            vRespuesta.addElement( infPresentacion );
            return vRespuesta;
       }
       catch ( BbvaARQException exArq )
       {
           // Architecture exceptions keep their code and gain this service as origin before they
           // are traced and rethrown. Other exceptions are traced and wrapped with a null code.
           exArq.setOrigen( this );
           TLCLTrace.trace( 8, "TLCLSvListaDetalles", "execute(Vector vDatos)", "Se ha producido ...", exArq );
           throw exArq;
       }         
       catch( Exception ex )
       {
           TLCLTrace.trace( 8, "TLCLSvListaDetalles", "execute(Vector vDatos)", "Se ha producido ...", ex );
           throw BbvaARQException.tipificarExcepcion( null, ex );
       }         
        
    }

}
