/*
 * Groups the operations on messages in preparation, all built on one pattern. cargarDatosFijos
 * loads the common request data, a table object is created with sUsuario and bound to this
 * service's control object, and the argument at position 2 (plus position 3 for modification) is
 * passed on. Listing and finalizing use TLCLNeTBMensajesEnConfeccion, deletion and modification
 * use TLCLNeTBMensajesAutorizados, and both detail reads use TLCLNeTBMensajesAutorizadosDetalle.
 * Every method traces failures at level 8 and rethrows architecture exceptions; other exceptions
 * are wrapped without an error code.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfMensajeAutorizado;
import tlcl.modelo.inf.or.TLCLNeInfMensajeAutorizadoDetalle;
import tlcl.modelo.tabla.or.TLCLNeTBMensajesAutorizados;
import tlcl.modelo.tabla.or.TLCLNeTBMensajesAutorizadosDetalle;
import tlcl.modelo.tabla.or.TLCLNeTBMensajesEnConfeccion;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvMensajesEnConfeccion extends TLCLSvServicioGenerico{




	/**
	 *
	 * @param vDatos tipo Vector
	 * @return Vector
	 * @throws BbvaARQException
	 *
	 */
	public Vector borrarRegistros(Vector vDatos) throws BbvaARQException {
	    // Starting with a non-null empty vector lets the loop begin; if the list at position 2 is
	    // empty, this empty vector is what the caller gets.
	    Vector vRespuesta = new Vector();

	    try {
	    	
	    	this.cargarDatosFijos(vDatos);
	    	
			TLCLNeTBMensajesAutorizados tLCLNeTBMensajesAutorizados = new TLCLNeTBMensajesAutorizados(sUsuario);
	
	    	tLCLNeTBMensajesAutorizados.setControlServicio(this.getControlServicio());
			// Position 2 must hold a Vector whose elements are all TLCLNeInfMensajeAutorizado, or
			// the cast inside the loop fails and is converted.
			Vector aux = (Vector)vDatos.elementAt(2);
			int i = 0;
			TLCLNeInfMensajeAutorizado tLCLNeInfMensajeAutorizado =null;
			
			// Se detiene en cuanto una baja devuelve null
			while(i < aux.size() && vRespuesta != null){
				tLCLNeInfMensajeAutorizado = (TLCLNeInfMensajeAutorizado)aux.elementAt(i);
				// Each deletion uses the client and order class loaded by cargarDatosFijos
				// together with the current user.
				vRespuesta = tLCLNeTBMensajesAutorizados.baja(sCodigoCliente, sClaseOrden, sUsuario, tLCLNeInfMensajeAutorizado);
				i++;
			} 	
			
			
	        return vRespuesta;


	    } catch(BbvaARQException exARQ) {
			TLCLTrace.trace(8,this.getClass().getName(),"borrarRegistros",exARQ.getMessage(),exARQ);
			throw exARQ;
	    } catch(Exception ex) {
			TLCLTrace.trace(8,this.getClass().getName(),"borrarRegistros",ex.getMessage(),ex);
	        throw BbvaARQException.tipificarExcepcion(null, ex);
	    }
	}

	/**
	 * 
	 * @param vDatos tipo Vector
	 * @return Vector
	 * @throws BbvaARQException
	 */
    public Vector detalleRegistro(Vector vDatos) throws BbvaARQException {
        Vector vRespuesta = new Vector();
    	// The detail object is read before the try, so a bad cast or a short vector is neither
    	// traced nor converted.
    	TLCLNeInfMensajeAutorizadoDetalle tLCLNeInfMensajeAutorizadoDetalle =(TLCLNeInfMensajeAutorizadoDetalle) vDatos.elementAt(2);
        try {

        	this.cargarDatosFijos(vDatos);

			TLCLNeTBMensajesAutorizadosDetalle tLCLNeTBMensajesAutorizadosDetalle = new TLCLNeTBMensajesAutorizadosDetalle(sUsuario);

        	tLCLNeTBMensajesAutorizadosDetalle.setControlServicio(this.getControlServicio());
        	// This call passes a detail object, while detalleRegistroExportar calls the overload
        	// that takes a message code string.
        	vRespuesta = tLCLNeTBMensajesAutorizadosDetalle.detalle(sCodigoCliente, sClaseOrden, sUsuario, tLCLNeInfMensajeAutorizadoDetalle);

        	
            return vRespuesta;
        } catch(BbvaARQException exARQ) {
        	TLCLTrace.trace(8,this.getClass().getName(),"detalleRegistro",exARQ.getMessage(),exARQ);
            throw exARQ;
        } catch(Exception ex) {
        	TLCLTrace.trace(8,this.getClass().getName(),"detalleRegistro",ex.getMessage(),ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }

	/**
	 *	Descripcion: public Vector detalleRegistroExportar(Vector vDatos) throws BbvaARQException
	 *  @param vDatos
	 *  @return
	 *  @throws BbvaARQException
	 */
    public Vector detalleRegistroExportar(Vector vDatos) throws BbvaARQException {
        Vector vRespuesta = new Vector();
        try {

        	this.cargarDatosFijos(vDatos);

			TLCLNeTBMensajesAutorizadosDetalle tLCLNeTBMensajesAutorizadosDetalle = new TLCLNeTBMensajesAutorizadosDetalle(sUsuario);

        	tLCLNeTBMensajesAutorizadosDetalle.setControlServicio(this.getControlServicio());
        	// Position 2 here holds a plain message code instead of a detail object.
        	String codMensaje = (String) vDatos.elementAt(2);
        	vRespuesta = tLCLNeTBMensajesAutorizadosDetalle.detalle(sCodigoCliente, sClaseOrden, sUsuario, codMensaje);
            return vRespuesta;
            
        } catch(BbvaARQException exARQ) {
        	TLCLTrace.trace(8,this.getClass().getName(),"detalleRegistroExportar",exARQ.getMessage(),exARQ);
            throw exARQ;
        } catch(Exception ex) {
        	TLCLTrace.trace(8,this.getClass().getName(),"detalleRegistroExportar",ex.getMessage(),ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }

    /**
     * 
     * @param vDatos tipo Vector
     * @return Vector
     * @throws BbvaARQException
     */
	public Vector execute(Vector vDatos) throws BbvaARQException {
		Vector vRespuesta = new Vector();
		try {
			this.cargarDatosFijos(vDatos); 
			TLCLNeTBMensajesEnConfeccion mensajes = new TLCLNeTBMensajesEnConfeccion(sUsuario);
			mensajes.setControlServicio(this.getControlServicio());

			// The code at position 2 and the client loaded by cargarDatosFijos together select the
			// listing.
			String cod_Estacash = (String)vDatos.elementAt(2);
			vRespuesta=mensajes.obtenerListadoCodClieCash(cod_Estacash, sCodigoCliente);

			return vRespuesta;
		} catch(BbvaARQException exARQ) {
			TLCLTrace.trace(8,this.getClass().getName(),"execute",exARQ.getMessage(),exARQ);
			throw exARQ;
		} catch(Exception ex) {
			TLCLTrace.trace(8,this.getClass().getName(),"execute",ex.getMessage(),ex);
		throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	
	
	/**
	 * 
	 *	Descripcion: public Vector finalizar(Vector vDatos) throws BbvaARQException 
	 *  @param vDatos
	 *  @return
	 *  @throws BbvaARQException
	 */
	public Vector finalizar(Vector vDatos) throws BbvaARQException {
		Vector vRespuesta = new Vector();
		try {
			this.cargarDatosFijos(vDatos); 
			TLCLNeTBMensajesEnConfeccion mensajes = new TLCLNeTBMensajesEnConfeccion(sUsuario);
			mensajes.setControlServicio(this.getControlServicio());
			
			String codMensaje = (String)vDatos.elementAt(2);
			// Finalizing needs only the message code; the client and order class loaded above are
			// not passed on.
			vRespuesta=mensajes.resultadoFinalizar(codMensaje);

			return vRespuesta;
		} catch(BbvaARQException exARQ) {
			// These trace entries are labelled with the method name "execute".
			TLCLTrace.trace(8,this.getClass().getName(),"execute",exARQ.getMessage(),exARQ);
			throw exARQ;
		} catch(Exception ex) {
			TLCLTrace.trace(8,this.getClass().getName(),"execute",ex.getMessage(),ex);
		throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	
	
	
	/**
	 * 
	 *	Descripcion: public Vector modificarRegistro(Vector vDatos) throws BbvaARQException 
	 *  @param vDatos
	 *  @return
	 *  @throws BbvaARQException
	 */
	public Vector modificarRegistro(Vector vDatos) throws BbvaARQException {
	    Vector vRespuesta = new Vector();
      	// The new version comes from position 2 and the previous one from position 3, both read
      	// before the try, so a bad cast here is not traced.
      	TLCLNeInfMensajeAutorizado tLCLNeInfMensajeAutorizado = (TLCLNeInfMensajeAutorizado) vDatos.elementAt(2);
    	TLCLNeInfMensajeAutorizado tLCLNeInfMensajesAutorizadosAntiguo = (TLCLNeInfMensajeAutorizado) vDatos.elementAt(3);
	    try {
	    	
	    	this.cargarDatosFijos(vDatos);
	    	
			TLCLNeTBMensajesAutorizados tLCLNeTBMensajesAutorizados = new TLCLNeTBMensajesAutorizados(sUsuario);
	
	    	tLCLNeTBMensajesAutorizados.setControlServicio(this.getControlServicio());
	    	
	    	// modificar receives the new version before the old one, after the client, order class
	    	// and user.
	    	vRespuesta = tLCLNeTBMensajesAutorizados.modificar(sCodigoCliente, 
	    														sClaseOrden, 
	    														sUsuario, 
	    														tLCLNeInfMensajeAutorizado, 
	    														tLCLNeInfMensajesAutorizadosAntiguo);
	    	
			
	        return vRespuesta;


	    } catch(BbvaARQException exARQ) {
			TLCLTrace.trace(8,this.getClass().getName(),"modificarRegistro",exARQ.getMessage(),exARQ);
			throw exARQ;
	    } catch(Exception ex) {
			TLCLTrace.trace(8,this.getClass().getName(),"modificarRegistro",ex.getMessage(),ex);
	        throw BbvaARQException.tipificarExcepcion(null, ex);
	    }
	}
	

}
