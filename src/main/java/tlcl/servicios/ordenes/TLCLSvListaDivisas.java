/*
 * Returns the currency list by passing fixed query arguments to the currency table object. That
 * object runs under this service's control object, with the user read after cargarDatosFijos.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.ibm.dse.base.Trace;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.or.TLCLNeInfListaDivisas;
import tlcl.modelo.tabla.or.TLCLNeTBListaDivisas;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * Servicio que obtiene la lista de divisas
 */
public class TLCLSvListaDivisas extends TLCLSvServicioGenerico
{
    /**
     * Constructor de TLCLSvListaDivisas
     */
    public TLCLSvListaDivisas()
    {
        super();
    }

    /**
     * Constructor de TLCLSvListaDivisas con control por parametro
     * @param controlBD TLCLControlServicio
     */
    public TLCLSvListaDivisas(TLCLControlServicio controlBD)
    {
        super( controlBD );
    }

    /**
     * Devuelve la lista de divisas
     * @param vDatos Vector
     * @return Vector
     * @throws BbvaARQException
     */
    public Vector execute( Vector vDatos ) throws BbvaARQException
    {
        Vector vRespuesta = new Vector();
        // This cast sits outside the try, so a short vector or a non-matching element at position
        // 2 escapes as an unchecked exception and is not wrapped.
        TLCLNeInfListaDivisas infCriterios                               = (TLCLNeInfListaDivisas) vDatos.elementAt( 2 );

        try
        {
            // This runs before this.sUsuario is read to build the table object.
            this.cargarDatosFijos( vDatos );

            TLCLNeTBListaDivisas detalleFichero = new TLCLNeTBListaDivisas( this.sUsuario );
            detalleFichero.setControlServicio( this.getControlServicio() );
            vRespuesta = detalleFichero.obtenerDatos( "x", "x" );
            return vRespuesta;
        }
        catch ( BbvaARQException ex )
        {
            // Architecture exceptions pass through unchanged, with no origin set. Other exceptions
            // are logged at level 64 with their text and wrapped with a null code.
            throw ex;
        }
        catch ( Exception ex )
        {
            Trace.trace( 64, getClass().getName() + " execute() " + ex.toString() );
            throw BbvaARQException.tipificarExcepcion( null, ex );
        }
    }
}
