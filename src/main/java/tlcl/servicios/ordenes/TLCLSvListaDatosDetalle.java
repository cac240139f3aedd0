/*
 * Fetches beneficiary data for orders in two shapes. execute builds a presentation object through
 * the beneficiaries presentation class and returns it as the only element of a vector.
 * obtenerListaDestinos returns the vector produced by the detail-list table object. Both first
 * pass the request to cargarDatosFijos, then use the inherited user, order class and client code,
 * and take the origin code and ordering type from positions 2 and 3. An environment value is read
 * from position 5 only when the vector has exactly six elements.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.presentacion.or.TLCLNePTBeneficiariosOrdenes2F;
import tlcl.modelo.tabla.or.TLCLNeTBListaDatosDetalle;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Servicio que utilizamos para obtener las ordenes
 */
public class TLCLSvListaDatosDetalle extends TLCLSvServicioGenerico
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
            // This runs before the inherited sUsuario, sClaseOrden and sCodigoCliente are read on
            // the following lines.
            super.cargarDatosFijos( vDatos );
            TLCLNePTBeneficiariosOrdenes2F infBeneficiarios = new TLCLNePTBeneficiariosOrdenes2F( super.sUsuario,super.sClaseOrden );
            String sCodigoOrigen = vDatos.elementAt( 2 ).toString();
            String tipoOrdenacion = vDatos.elementAt( 3 ).toString();
            String tipoEntorno = "";
            // Any other size leaves the environment as an empty string; a five- or seven-element
            // request, for example, sends "".
            if (vDatos.size() == 6)
            {
                tipoEntorno = vDatos.elementAt( 5 ).toString();
            }
            
            infBeneficiarios.setControlServicio( this.getControlServicio() );
            infPresentacion = infBeneficiarios.obtenerDatos( super.sCodigoCliente, super.sClaseOrden, sCodigoOrigen, tipoEntorno, tipoOrdenacion );
            
            vRespuesta.addElement( infPresentacion );
            return vRespuesta;
        }
        catch ( BbvaARQException arqEx )
        {
            // Architecture exceptions keep their own code, gain this service as origin, are traced
            // at level 8 and are rethrown. Any other exception is traced and then wrapped with a
            // null code.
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
			 TLCLNeTBListaDatosDetalle tbListaDatosDetalle = new TLCLNeTBListaDatosDetalle( super.sUsuario );
			 String sCodigoOrigen = vDatos.elementAt( 2 ).toString();
			 String tipoOrdenacion = vDatos.elementAt( 3 ).toString();
			 String tipoEntorno = "";

			 if (vDatos.size() == 6)
			 {
				 tipoEntorno = vDatos.elementAt( 5 ).toString();
			 }
			 
			 tbListaDatosDetalle.setControlServicio( this.getControlServicio() );
			 // Unlike execute, this returns the table object's vector as it is, without wrapping
			 // it in a response vector.
			 vRespuesta = tbListaDatosDetalle.obtener (super.sCodigoCliente, super.sClaseOrden, sCodigoOrigen, tipoEntorno, tipoOrdenacion);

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
