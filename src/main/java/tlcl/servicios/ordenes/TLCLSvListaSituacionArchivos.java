package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.ibm.dse.base.Trace;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBSituacionArchivos;
import tlcl.servicios.TLCLSvServicioGenerico;

public class TLCLSvListaSituacionArchivos extends TLCLSvServicioGenerico
{
	
	private final static String  DF_VERSION = "1.03";

	public TLCLSvListaSituacionArchivos()
	{
	}

	public TLCLSvListaSituacionArchivos(TLCLControlServicio controlBD)
	{
		super(controlBD);
	}	
	/**
   	 * <li>Permite obtener el resultado de la lista de situación de archivos en base al 
   	 * 	   codigo de cliente y los filtros pasados como parámetro.</li> 
   	 *
   	 * @param vDatos Vector con los datos para la visualizacion de la lista 
   	 * 		  de situación de archivos.
   	 * 
   	 * @return Vector vRespuesta con el resultado de la lista de situación de archivos.
   	 *
   	 * @throws BbvaARQException si se produce un error al obtener los datos.
	 */

	public Vector execute(Vector vDatos) throws BbvaARQException  
	{ 
		Vector vRespuesta = new Vector ();

        try
        {
        		// Filtros de entrada
				String codigoCliente = (String) vDatos.elementAt(0);
				// Dates and amounts arrive as strings and are passed through without checks.
				// Currency and file-type filters are vectors.
				String fechaDesde = (String) vDatos.elementAt(1);
				String fechaHasta = (String) vDatos.elementAt(2);
				String importeDesde = (String) vDatos.elementAt(3);
				String importeHasta = (String) vDatos.elementAt(4);
				Vector vdivisaSeleccion = (Vector) vDatos.elementAt(5);
				Vector vtipoFicheroSeleccion = (Vector) vDatos.elementAt(6);
				String ordenacion1 = (String) vDatos.elementAt(7);
				String ordenacion2 = (String) vDatos.elementAt(8);
				String bancoSeleccion = (String) vDatos.elementAt(9);
				
				//Creacion del objeto de acceso a la BBDD para obtener la
				//lista de situación de archivos por código de cliente
				TLCLNeTBSituacionArchivos SituacionArchivos = new TLCLNeTBSituacionArchivos(sCodigoCliente);
				SituacionArchivos.setControlServicio(getControlServicio());

				//Obtener la situación de archivos por el codigo del cliente
				vRespuesta.addElement(SituacionArchivos.obtenerDatos(codigoCliente, fechaDesde, fechaHasta, importeDesde, importeHasta, vdivisaSeleccion, vtipoFicheroSeleccion, ordenacion1, ordenacion2,bancoSeleccion));	

				return vRespuesta; 

			}
        	
        	catch(BbvaARQException e){
        		Trace.trace(64, this.getClass().getName() + " execute() "+e.toString());
				throw e;			
			}catch(Exception e){	
        		Trace.trace(64, this.getClass().getName() + " execute() "+e.toString());
        		throw BbvaARQException.tipificarExcepcion(null, e);
			}
  
	}
}
