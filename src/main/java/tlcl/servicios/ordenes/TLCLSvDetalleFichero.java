/*
 * Answers file detail queries by reading filters from fixed slots of the input Vector and passing
 * them to a TLCLNeTBDetalleFichero model. The model is created with the inherited user and bound
 * to the inherited service control. Every public method calls cargarDatosFijos(vDatos) first and
 * only then reads sUsuario, sCodigoCliente or sClaseOrden, so that call has to stay first.
 * consultaOnline and consultaOrdenes return the model result as is, while execute and
 * executeFirmas wrap it as the single element of a new Vector. A BbvaARQException gets this
 * service as its origin, is traced at level 8 and rethrown; any other exception is traced and
 * wrapped by tipificarExcepcion with a null code.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBDetalleFichero;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvDetalleFichero extends TLCLSvServicioGenerico {
	
    /**Indicador de version de la clase*/
	private static final String DF_VERSION = "00.16";
	
    /**
     * Constructor
     */
    public TLCLSvDetalleFichero() {
    }
	/**
	 * Constructor
	 */
	public TLCLSvDetalleFichero(TLCLControlServicio controlBD){
		super(controlBD);
	}

    // CABECERA: servicio.consultaOnline(Vector vDatos) Vector
    public  Vector consultaOnline(Vector vDatos) throws BbvaARQException {
        Vector vRespuesta = new Vector();
        try {
			// Cargamos los datos fijos de los vectores 
            cargarDatosFijos(vDatos);
			// INSTANCIAMOS EL EJB CON LOS DATOS  
        	TLCLNeTBDetalleFichero cabeceraOrden = new TLCLNeTBDetalleFichero(sUsuario);
        	cabeceraOrden.setControlServicio(getControlServicio());
			// Invocamos al metodo correspondiente  
		    vRespuesta = cabeceraOrden.obtenerDatosOnLine(sCodigoCliente, sClaseOrden);
		    return vRespuesta;
					
        } catch(BbvaARQException exArq) {
            exArq.setOrigen(this);
            TLCLTrace.trace( 8, getClass().getName(), "execute", exArq.getMessage(), exArq );
            throw(exArq);
        } catch(Exception ex) {
            TLCLTrace.trace( 8, getClass().getName(), "execute", ex.getMessage(), ex );
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }
    	
    
    // CABECERA: servicio.consultaOrdenes(Vector vDatos) Vector
    public  Vector consultaOrdenes(Vector vDatos) throws BbvaARQException {
        Vector vRespuesta = new Vector();
        try {
			// Cargamos los datos fijos de los vectores 
            cargarDatosFijos(vDatos);
			// INSTANCIAMOS EL EJB CON LOS DATOS  
        	TLCLNeTBDetalleFichero cabeceraOrden = new TLCLNeTBDetalleFichero(sUsuario);
        	cabeceraOrden.setControlServicio(getControlServicio());
            
        	// Positions 2 and 3 hold the start and end date strings, and position 4 holds a Vector
        	// of order classes. A missing slot throws ArrayIndexOutOfBoundsException and a wrong
        	// type throws ClassCastException; the generic branch wraps both.
        	String fechaInicio = (String)vDatos.elementAt(2);
            String fechaFin = (String)vDatos.elementAt(3);
			Vector vClaseOrden = (Vector)vDatos.elementAt(4);
        
			// Invocamos al metodo correspondiente  
		    vRespuesta = cabeceraOrden.obtenerDatosOnLine(sCodigoCliente, fechaInicio, fechaFin, vClaseOrden);
		    return vRespuesta;
					
        } catch(BbvaARQException exArq) {
            exArq.setOrigen(this);
            TLCLTrace.trace( 8, getClass().getName(), "execute", exArq.getMessage(), exArq );
            throw(exArq);
        } catch(Exception ex) {
            TLCLTrace.trace( 8, getClass().getName(), "execute", ex.getMessage(), ex );
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }

    // CABECERA: servicio.execute(Vector vDatos) Vector
    public Vector execute(Vector vDatos) throws BbvaARQException {
        Vector vRespuesta = null;
        try {
            cargarDatosFijos(vDatos);
            // Obtenemos los datos de entrada
            TLCLNeTBDetalleFichero detalle = new TLCLNeTBDetalleFichero(sUsuario);
            detalle.setControlServicio(getControlServicio());
            String fechaInicio =((String)vDatos.elementAt(2));   //fecha desde
            String fechaFin = ((String)vDatos.elementAt(3));   //fecha hasta
            String importeDesde = ((String)vDatos.elementAt(4));   //importe desde
            String importeHasta = ((String)vDatos.elementAt(5));   //importe hasta
            String tipoFichero = (String)vDatos.elementAt(6);   //Tipo de fichero
            String tipoDivisa = ((String)vDatos.elementAt(7));   //Tipo de divisa
            String estadoFichero = ((String)vDatos.elementAt(8));   //Estado de fichero
            // Slots 2 to 8 are passed in this order: the two dates, the amount range, file type,
            // currency and file state, all as strings.
            Vector vRes = detalle.obtenerDatos(sCodigoCliente, fechaInicio, fechaFin,importeDesde,importeHasta, tipoFichero,tipoDivisa,estadoFichero);

         vRespuesta = new Vector();
         
	     // Callers of execute get the model Vector at index 0 of a one-element Vector, not its
	     // elements directly. For example, a model result of five elements comes back as a Vector
	     // of size 1 whose only element has size 5.
	     vRespuesta.addElement(vRes);
	     
	    

	       return vRespuesta;
        } catch(BbvaARQException exArq) {
            exArq.setOrigen(this);
            TLCLTrace.trace( 8, getClass().getName(), "execute", exArq.getMessage(), exArq );
            throw(exArq);
        } catch(Exception ex) {
            TLCLTrace.trace( 8, getClass().getName(), "execute", ex.getMessage(), ex );
            throw BbvaARQException.tipificarExcepcion(null, ex);
        } 
    }
    
    
    // CABECERA: servicio.executeFirmas(Vector vDatos) Vector
    public Vector executeFirmas(Vector vDatos) throws BbvaARQException {
         Vector vRespuesta = null;
        try {
            cargarDatosFijos(vDatos);
            // Obtenemos los datos de entrada
            TLCLNeTBDetalleFichero detalle = new TLCLNeTBDetalleFichero(sUsuario);
            detalle.setControlServicio(getControlServicio());
            String fechaInicio =((String)vDatos.elementAt(2));   //fecha desde
            String fechaFin = ((String)vDatos.elementAt(3));   //fecha hasta
            String importeDesde = ((String)vDatos.elementAt(4));   //importe desde
            String importeHasta = ((String)vDatos.elementAt(5));   //importe hasta
            String tipoFichero = (String)vDatos.elementAt(6);   //Tipo de fichero
            String tipoDivisa = ((String)vDatos.elementAt(7));   //Tipo de divisa
            String estadoFichero = ((String)vDatos.elementAt(8));   //Estado de fichero
            // Uses the same slots 2 to 8 as execute, plus position 9 holding a Vector of order
            // classes, so vDatos needs at least ten elements here.
            Vector vClaseOrden = (Vector)vDatos.elementAt(9);  //Clase de orden
            Vector vRes = detalle.obtenerDatosFirmas(sCodigoCliente, fechaInicio, fechaFin,importeDesde,importeHasta, tipoFichero,tipoDivisa,estadoFichero, vClaseOrden);

         vRespuesta = new Vector();
         
	     // Wrapped the same way as in execute, so both methods return the same one-element shape.
	     vRespuesta.addElement(vRes);
	     
	    

	       return vRespuesta;
        } catch(BbvaARQException exArq) {
            exArq.setOrigen(this);
            TLCLTrace.trace( 8, getClass().getName(), "execute", exArq.getMessage(), exArq );
            throw(exArq);
        } catch(Exception ex) {
            TLCLTrace.trace( 8, getClass().getName(), "execute", ex.getMessage(), ex );
            throw BbvaARQException.tipificarExcepcion(null, ex);
        } 
    }
}
