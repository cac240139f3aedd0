package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBOrigenConInfBanco;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * 
 *	Servicio para comprobar la existencia de un emisor
 * 
 *
 */
public class TLCLSvExisteEmisorTB extends TLCLSvServicioGenerico {
	
	/**
	 * Constructor de la clase. Deja la inicializacion a la opción por defecto.
	 * 
	 */
	public TLCLSvExisteEmisorTB(){
		
		super();
		
	}
	
	/**
	 * Metodo execute de la clase que ejecuta el servicio dado.
	 * 
	 * @param vDatos	Vector de datos que necesita el servicio para ejecutarse 
	 * 					correctamente.
	 */
	public Vector execute(Vector vDatos) throws BbvaARQException{
		
		try{
			
			Vector vRespuesta = null;
			
			//Carga de parametros fijos
			this.cargarDatosFijos(vDatos);
			
			// Positions 2 to 5 of vDatos hold presenter code, presenter suffix, issuer code and
			// bank code, all Strings.
			String sCodigoPresentador = (String)vDatos.elementAt(2);
			String sSufijoPresentador = (String)vDatos.elementAt(3);
			String sCodigoEmisor = (String)vDatos.elementAt(4);
			String sCodigoBanco = (String)vDatos.elementAt(5);
			
			TLCLNeTBOrigenConInfBanco origen = new TLCLNeTBOrigenConInfBanco(this.sUsuario);
        	origen.setControlServicio(this.getControlServicio());
        	
            Vector vRes = origen.existeEmisor(this.sCodigoCliente,this.sClaseOrden,sCodigoPresentador,sSufijoPresentador,sCodigoEmisor,
            		sCodigoBanco, this.sUsuario);

           vRespuesta = new Vector();
            
			// Same response shape as the destination check: ["OK", first row] when rows are
			// selected, ["KO"] otherwise.
			if (this.registrosSeleccionados(vRes)){
				vRespuesta.addElement("OK");
				vRespuesta.addElement(vRes.elementAt(0));
			}else{
				vRespuesta.addElement("KO");
			}
		
		return vRespuesta;
		
		}catch(BbvaARQException ex){
			
			// Architecture errors are rethrown with this service as origin. Other errors are
			// traced and wrapped by tipificarExcepcion.
			ex.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "execute", "Se ha producido un error de arquitectura.", ex);
			throw ex;
			
		}catch(Exception ex1){
			
			TLCLTrace.trace(8, this.getClass().getName(), "execute", "Se ha producido un error genérico.", ex1);
			throw BbvaARQException.tipificarExcepcion(null, ex1);
			
		}
		
	}
	
	

}
