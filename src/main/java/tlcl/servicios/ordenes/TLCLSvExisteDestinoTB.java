package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.presentacion.or.TLCLNePTBeneficiariosOrdenes2F;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Checks whether a destination exists for an origin within the service's client and order class.
 */
public class TLCLSvExisteDestinoTB extends TLCLSvServicioGenerico {
	
	/**
	 * Constructor de la clase. Deja la inicializacion a la opción por defecto.
	 * 
	 */
	public TLCLSvExisteDestinoTB(){
		
		super();
		
	}
	
	/**
	 * Metodo execute de la clase que ejecuta el servicio dado.
	 * 
	 * @param vDatos	Vector de datos que necesita el servicio para ejecutarse 
	 * 					correctamente.
	 */
	public Vector execute(Vector vDatos) throws BbvaARQException{
		
		Vector vRespuesta = new Vector();

		try {

			// Carga de parametros fijos 
        	this.cargarDatosFijos(vDatos);
        	
        	// Positions 2 and 3 of vDatos hold the origin code and destination code as Strings.
        	String sCodigoOrigen = (String)vDatos.elementAt(2);
        	String sCodigoDestino = (String)vDatos.elementAt(3);
        	
        	TLCLNePTBeneficiariosOrdenes2F destino = new TLCLNePTBeneficiariosOrdenes2F(this.sUsuario);
        	destino.setControlServicio(this.getControlServicio());
			Vector vResp = destino.existeDestino(this.sCodigoCliente,this.sClaseOrden,sCodigoOrigen,sCodigoDestino);
			
			// The response is ["KO"] when no rows are selected, or ["OK", first row] otherwise.
			// Callers check element 0 before reading element 1.
			if (!this.registrosSeleccionados(vResp)){
				vRespuesta.addElement("KO");
			}
			else{
				vRespuesta.addElement("OK");
				vRespuesta.addElement(vResp.elementAt(0));		
			}
			

		}catch(BbvaARQException arqEx){

			arqEx.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "execute()", "No se ha consultado si existe o no el beneficiario.", arqEx);
			throw arqEx;
			
		} catch (Exception ex) {
        	TLCLTrace.trace(8, this.getClass().getName(), "execute()", "No se ha consultado si existe o no el beneficiario.",ex);
        	throw BbvaARQException.tipificarExcepcion(null, ex);
        }
		
		return vRespuesta;
	}
}
