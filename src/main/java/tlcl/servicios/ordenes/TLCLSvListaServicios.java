package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBListadoServicios;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * Obtiene los servicios del usuario insertado.
 */

public class TLCLSvListaServicios extends TLCLSvServicioGenerico 
{

	public TLCLSvListaServicios()
	{
	}
	
	public TLCLSvListaServicios(TLCLControlServicio controlBD)
	{
		super(controlBD);
	}

	/**
	 * <li>En este metodo se obtiene, mediante la clase modelo TLCLNeTBListadoServicios,
	 * el vector resultado de los servicios</li>
	 * @param vDatos, vector de entrada.
	 * @return Vector con los datos de salida.
	 */
	
	public Vector execute(Vector vDatos) throws BbvaNGException
		
	{
		//valores de salida
		Vector resultado = new Vector();
		   // Positions are 0 client, 1 order class, 2 user, 3 company, and 4
		   // optional issuer.
		   String codCliente = (String) vDatos.get(0);
		    // Clase orden .
		    String clasOrden = (String) vDatos.get(1);
		    //Usuario.
		    String usuario = (String) vDatos.get(2);
		    //Empresa.
		    String empresa = (String) vDatos.get(3);
		    
		    //Parámetros de entrada
		    //	Creacion del objeto de acceso a la BBDD para obtener el
			//    schema de los servicios
			TLCLNeTBListadoServicios tlclNeTBListadoServicios = new TLCLNeTBListadoServicios( usuario );
    		tlclNeTBListadoServicios.setControlServicio(getControlServicio());
    		// The overload is chosen by whether an issuer is present. A null issuer lists the
    		// company's services without that filter.
    		if(vDatos.get(4)!=null)
    		{
    			String emisora = (String) vDatos.get(4);
    			//Obtener los servicios
    			resultado = tlclNeTBListadoServicios.obtenerDatos(codCliente,clasOrden,empresa,emisora);
    		}
    		else
    		{
    			//Obtener los servicios
    			resultado = tlclNeTBListadoServicios.obtenerDatos(codCliente,clasOrden,empresa);
    		}
    
    		//Retornar el vector con los resultados
    		return resultado;
	}

	/**
	 * Requires the issuer at 4 and the service at 5. Both are passed through even when null.
	 */
	public Vector executeDivisa(Vector vDatos) throws BbvaNGException
	
	{
	//valores de salida
	Vector resultado = new Vector();
	   String codCliente = (String) vDatos.get(0);
	    // Clase orden .
	    String clasOrden = (String) vDatos.get(1);
	    //Usuario.
	    String usuario = (String) vDatos.get(2);
	    //Empresa.
	    String empresa = (String) vDatos.get(3);
	    String emisora = (String) vDatos.get(4);
	    String servicio = (String) vDatos.get(5);
	    //Parámetros de entrada
	    //	Creacion del objeto de acceso a la BBDD para obtener el
		//    schema de los servicios
		TLCLNeTBListadoServicios tlclNeTBListadoServicios = new TLCLNeTBListadoServicios( usuario );
		tlclNeTBListadoServicios.setControlServicio(getControlServicio());
		
 

		//Obtener los servicios
		resultado = tlclNeTBListadoServicios.obtenerDatos(codCliente,clasOrden,empresa,emisora,servicio);

		//Retornar el vector con los resultados
		return resultado;
	}

	/**
	 * Uses the two-argument model constructor with an empty string, unlike execute.
	 */
	public Vector executeServicio(Vector vDatos) throws BbvaNGException

	{
		//valores de salida
		Vector resultado = new Vector();
		String codCliente = (String) vDatos.get(0);
		// Clase orden .
		String clasOrden = (String) vDatos.get(1);
		//Usuario.
		String usuario = (String) vDatos.get(2);
		//Empresa.
		String empresa = (String) vDatos.get(3);
    
		//Parámetros de entrada
	    //	Creacion del objeto de acceso a la BBDD para obtener el
		//    schema de los servicios
		TLCLNeTBListadoServicios tlclNeTBListadoServicios = new TLCLNeTBListadoServicios( usuario, "" );
    	tlclNeTBListadoServicios.setControlServicio(getControlServicio());
    
		//Obtener los servicios
		resultado = tlclNeTBListadoServicios.obtenerDatos(codCliente,clasOrden,empresa);

		//Retornar el vector con los resultados
		return resultado;
	}
	
	
}
