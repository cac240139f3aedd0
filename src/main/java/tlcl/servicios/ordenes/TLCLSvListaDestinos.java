/*
 * Fetches beneficiary (destination) data for orders. execute returns a presentation object built
 * by the beneficiaries presentation class, and obtenerListaDestinos returns the vector from the
 * order-list table object. Both pass the request to cargarDatosFijos first, then use the inherited
 * client, order class and user, with the origin code and ordering type at positions 2 and 3.
 * execute also chooses optional environment or destination filters by the size of the vector.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.presentacion.or.TLCLNePTBeneficiariosOrdenes2F;
import tlcl.modelo.tabla.or.TLCLNeTBListaOrdenes;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Servicio que utilizamos para obtener las ordenes
 */
public class TLCLSvListaDestinos extends TLCLSvServicioGenerico
{
    /**
     * Llamada al servicio para obtener la lista de beneficiarios
     * @param vDatos Vector
     * @return Vector
     * @throws BbvaARQException
     */
    public Vector execute( Vector vDatos ) throws BbvaARQException
    { 
        TLCLNeInfPresentacion                  infPresentacion = new TLCLNeInfPresentacion();
        Vector                                 vRespuesta      = new Vector();

        try
        {
            // This runs before the inherited sUsuario, sClaseOrden and sCodigoCliente are used
            // below.
            this.cargarDatosFijos( vDatos );
            TLCLNePTBeneficiariosOrdenes2F infBeneficiarios = new TLCLNePTBeneficiariosOrdenes2F( sUsuario,sClaseOrden );
            String sCodigoOrigen = vDatos.elementAt( 2 ).toString();
            String tipoOrdenacion = vDatos.elementAt( 3 ).toString();
            String tipoEntorno = "";
            String sCodDestino = "";
            String sDesDestino = "";
            // The vector's size selects the extras. Size 6 gives the environment at position 5.
            // Size 7 gives destination code and description at positions 5 and 6. Size 8 gives
            // them at 6 and 7 and leaves 5 unread. Any other size sends all three as empty
            // strings.
            if (vDatos.size() == 6)
            {
                tipoEntorno = vDatos.elementAt( 5 ).toString();
            }
            else if (vDatos.size() == 7 )
            {
                // Either both values are used or neither is. With position 5 set and position 6
                // null, code and description both stay "".
                if ( vDatos.elementAt( 5 ) != null && vDatos.elementAt( 6 ) != null )
                {
                	
                    sCodDestino = vDatos.elementAt( 5 ).toString();
                    sDesDestino = vDatos.elementAt( 6 ).toString();
                }
            }    
            else if (vDatos.size() == 8)
            {
                if ( vDatos.elementAt( 6 ) != null && vDatos.elementAt( 7 ) != null )
                {
                	
                    sCodDestino = vDatos.elementAt( 6 ).toString();
                    sDesDestino = vDatos.elementAt( 7 ).toString();
                }
            }               
            infBeneficiarios.setControlServicio( this.getControlServicio() );
            infPresentacion = infBeneficiarios.obtenerDatos( sCodigoCliente, sClaseOrden, sCodigoOrigen, tipoEntorno, tipoOrdenacion,sCodDestino,sDesDestino );
            // The presentation object is returned as the single element of the response vector.
            vRespuesta.addElement( infPresentacion );
            return vRespuesta;
        }
        catch ( BbvaARQException arqEx )
        {
            // Architecture exceptions keep their code, gain this service as origin, are traced at
            // level 8 and are rethrown. Other exceptions are traced and wrapped with a null code.
            arqEx.setOrigen( this );
            TLCLTrace.trace( 8, this.getClass().getName(), "execute()", "No se han obtenido los beneficiarios.", arqEx );
            throw arqEx;
        }
        catch ( Exception ex )
        {
            TLCLTrace.trace( 8, this.getClass().getName(), "execute()", "No se han obtenido los beneficiarios.", ex );
            throw BbvaARQException.tipificarExcepcion( null, ex );
        }
    }
    
    /**
     * Obtiene la lista de beneficiarios
     * @param vDatos Vector
     * @return Vector 
     * @throws BbvaARQException
     */
	public Vector obtenerListaDestinos(Vector vDatos) throws BbvaARQException
	{
		 Vector vRespuesta = new Vector();

		 try
		 {
			 this.cargarDatosFijos( vDatos );
			 TLCLNeTBListaOrdenes tbListaDestinos = new TLCLNeTBListaOrdenes( sUsuario );
			 String sCodigoOrigen = vDatos.elementAt( 2 ).toString();
			 String tipoOrdenacion = vDatos.elementAt( 3 ).toString();
			 String tipoEntorno = "";

			 if (vDatos.size() == 6)
			 {
				 tipoEntorno = vDatos.elementAt( 5 ).toString();
			 }
			 tbListaDestinos.setControlServicio( this.getControlServicio() );
			 // The ordering type and the inherited user are passed as the last two arguments of
			 // the table query.
			 vRespuesta = tbListaDestinos.obtenerDatos (sCodigoCliente, sClaseOrden, sCodigoOrigen, tipoOrdenacion, sUsuario);
	
			 return vRespuesta;
		 }
		 catch ( BbvaARQException arqEx )
		 {
			 arqEx.setOrigen( this );
			 TLCLTrace.trace( 8, this.getClass().getName(), "execute()", "No se han obtenido los beneficiarios.", arqEx );
			 throw arqEx;
		 }
		 catch ( Exception ex )
		 {
			 TLCLTrace.trace( 8, this.getClass().getName(), "execute()", "No se han obtenido los beneficiarios.", ex );
			 throw BbvaARQException.tipificarExcepcion( null, ex );
		 }
	}    
}
