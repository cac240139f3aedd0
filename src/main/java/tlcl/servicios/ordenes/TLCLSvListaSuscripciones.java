package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBListadoSuscripcion;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * Obtiene el listado de suscripciones de acuerdo con la información de pantalla.
 */
public class TLCLSvListaSuscripciones extends TLCLSvServicioGenerico {

	public TLCLSvListaSuscripciones()
	{
	}

	public TLCLSvListaSuscripciones(TLCLControlServicio controlBD)
	{
		super(controlBD);
	}
	
	/**
	 * <li>En este metodo se obtiene, mediante la clase modelo TLCLNeTBListadoSuscripcion,
	 * el vector resultado del listado de suscripciones</li>
	 * @param vDatos, vector de entrada.
	 * @return Vector con los datos de salida (Lista de suscripciones).
	 */
	public Vector execute(Vector vDatos) throws BbvaNGException{
		
		// valores de salida
		Vector resultado = new Vector();
		
		try{
		// Positions are 0 client, 1 order class, 2 user, 3 company, 4 issuer (read but
		// not sent to the query), 5 service, 6 and 7 dates, 8 and 9 number range, 10 and 11 sort
		// keys.
		String codCliente = (String) vDatos.get(0);
	    // Clase orden
	    String clasOrden = (String) vDatos.get(1);
	    //Usuario
	    String usuario = (String) vDatos.get(2);
	    //Empresa
	    String empresa = (String) vDatos.get(3);
	    //Emisora
	    String emisora = (String) vDatos.get(4);
	        
	    Date fechaDCreacionAntiguo=null;
	    Date fechaHCreacionAntiguo=null;
	    
	    String servicio = (String) vDatos.get(5);
	    
	    // A missing date stays null and is not sent as "".
	    String fechaDCreacionAntiguos=null; // Conversión formato fecha
	    if(vDatos.get(6) != null)
	      {
	        fechaDCreacionAntiguo = (Date) vDatos.get(6);
	        
			// Se pasa la fecha de entrada al formato yyyy-MM-dd (2007-03-26)
			
		    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		    
			fechaDCreacionAntiguos = f.format(fechaDCreacionAntiguo);
	    }
	
	    String fechaHCreacionAntiguos=null; // Conversión formato fecha
	    if(vDatos.get(7) != null)
	      {
	        fechaHCreacionAntiguo = (Date) vDatos.get(7);
	        
			// Se pasa la fecha de entrada al formato yyyy-MM-dd (2007-03-26)
			
		    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		    
			fechaHCreacionAntiguos = f.format(fechaHCreacionAntiguo);
	    }

	    String NumDCreacionAntiguo= null;
	    String NumHCreacionAntiguo= null;
	    // Number bounds are optional strings, and null means no bound.
	    if(vDatos.get(8) != null)
	    {
	    	NumDCreacionAntiguo = (String) vDatos.get(8);
	    } 
    	if(vDatos.get(9) != null)
	     {
	    	NumHCreacionAntiguo = (String) vDatos.get(9);
	     }
	    
	    String indiceOrdenacion1 = (String) vDatos.get(10);
	    String indiceOrdenacion2 = (String) vDatos.get(11);

	    
	    // Creacion del objeto de acceso a la BBDD para obtener el
	    // schema de los datos
	    
	    TLCLNeTBListadoSuscripcion tlclNeTBListadoSuscripciones = new TLCLNeTBListadoSuscripcion( usuario );
	    tlclNeTBListadoSuscripciones.setControlServicio(getControlServicio());
	    // Utilizamos los parámetros para obtener las suscripciones
	    resultado = tlclNeTBListadoSuscripciones.obtenerDatos(codCliente, clasOrden, empresa, servicio, fechaDCreacionAntiguos, fechaHCreacionAntiguos,NumDCreacionAntiguo,NumHCreacionAntiguo, indiceOrdenacion1, indiceOrdenacion2);
	    //Retornar el vector con los resultados
	    return resultado;
	    }
	    catch(BbvaARQException e){
			throw e;
		}
		catch(Exception e){
			// Other runtime errors are wrapped without a code.
			throw BbvaARQException.tipificarExcepcion(null, e);
		}

		}
	}
