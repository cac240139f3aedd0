package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBClaseOrdenExtension;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Service that returns the order class descriptions; both execute variants build the same model
 * object and return its data unchanged.
 */
public class TLCLSvDescripcionOrdenes extends TLCLSvServicioGenerico {

    public TLCLSvDescripcionOrdenes() {}

    public TLCLSvDescripcionOrdenes(TLCLControlServicio controlBD) {
      super(controlBD);
    }

    //Este &eacute;todo me sirve para obtener todos los tipos de operacion.
    public Vector execute() throws BbvaARQException {
      Vector vRespuesta = new Vector();
      try {
          // INSTANCIAMOS EL EJB CON LOS DATOS  
          TLCLNeTBClaseOrdenExtension desClaseOrden = new TLCLNeTBClaseOrdenExtension(sUsuario);
          desClaseOrden.setControlServicio(getControlServicio());
          // Invocamos al metodo correspondiente
          vRespuesta = desClaseOrden.obtenerDatos();
          return vRespuesta;
	        
      } catch(BbvaARQException exArq) {
          // The architecture exception is tagged with this service as origin and rethrown as is,
          // so its error code is kept.
          exArq.setOrigen(this);
          TLCLTrace.trace( 8, "TLCLSvListaEstablecimientos", "execute(Vector vDatos)", "Se ha producido ...", exArq );
          throw(exArq);
      } catch (Exception ex) {
	    	  // Any other failure is typed with code GMO9900011 so callers only ever see
	    	  // BbvaARQException.
	    	  throw (BbvaARQException.tipificarExcepcion("GMO9900011", ex));
	    }	
    }
    
    // Devuelve lo mismo que execute(); vDatos no se utiliza
    // CABECERA: servicio.execute(Vector vDatos) Vector
    public Vector execute(Vector vDatos) throws BbvaARQException {
      Vector vRespuesta = new Vector();
      TLCLNeTBClaseOrdenExtension desClaseOrden = null;
      // vDatos is never read here, so any vector, including null, gives the same result as
      // execute().
      try {
          // INSTANCIAMOS EL EJB CON LOS DATOS   de entrada
          desClaseOrden = new TLCLNeTBClaseOrdenExtension(sUsuario);
          desClaseOrden.setControlServicio(getControlServicio());
          // Invocamos al metodo correspondiente
          vRespuesta = desClaseOrden.obtenerDatos();
          return vRespuesta;
	        
      } catch(BbvaARQException exArq) {
          exArq.setOrigen(this);
          TLCLTrace.trace( 8, "TLCLSvListaEstablecimientos", "execute(Vector vDatos)", "Se ha producido ...", exArq );
          throw(exArq);
    } catch (Exception ex) {
	    	  throw (BbvaARQException.tipificarExcepcion("GMO9900011", ex));
  }
  }
}
