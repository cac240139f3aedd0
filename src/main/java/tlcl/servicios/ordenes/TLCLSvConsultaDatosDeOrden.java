package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.inf.cf.TLCLNeInfModoCreacion;
import tlcl.modelo.tabla.cf.TLCLNeTBModoCreacionOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Servicio encargado de ejecutar la consulta de los modos
 * de creación de ordenes del cliente y clase de orden.
 */
public class TLCLSvConsultaDatosDeOrden extends TLCLSvServicioGenerico {


	/**
	 * Returns the creation modes for the client and order class. If none exist, it creates a
	 * default row and returns it.
	 */
	public Vector execute(Vector vDatos) throws BbvaARQException {	
		Vector vRespuesta = null;
		try {
			cargarDatosFijos(vDatos);
			//Componente de acceso a datos 
			TLCLNeTBModoCreacionOrden modoCreacionOrden = new TLCLNeTBModoCreacionOrden(sUsuario);
			modoCreacionOrden.setControlServicio(this.getControlServicio());
			//Obtenemos la información de los modos de creación
			vRespuesta = modoCreacionOrden.obtenerDatos(sCodigoCliente, sClaseOrden);
			//Si no hay resultado entonces se da de alta
			if (!registrosSeleccionados(vRespuesta)) {
				TLCLNeInfModoCreacion infModoCreacion = new TLCLNeInfModoCreacion();
				//Inicializamos con un 1 lo que podemos hacer, sobre todo para alta manual y de histórico
				infModoCreacion.sCodCliente	 = sCodigoCliente;
				infModoCreacion.sClaseOrden = sClaseOrden;
				// Default modes: historical and manual creation allowed, adaptation off,
				// incorporation type "0".
				infModoCreacion.sCreacionHistorico = "1";
				infModoCreacion.sCreacionManual = "1";
				// The comparison is case sensitive, so only exactly "OMF" disables incorporation.
				if (sClaseOrden.equals("OMF")) {
					//No se pueden dar de alta por incorporación ordenes de MF
					infModoCreacion.sCreacionIncorporacion = "0";
				} else {
					//Por defecto se pueden dar de alta ordenes por incorporación
					infModoCreacion.sCreacionIncorporacion = "1";
				}
				//Adaptación y tipo de incorporación se inicializan con 0
				infModoCreacion.sCreacionAdaptacion = "0";
				infModoCreacion.sTipoIncorporacion = "0";
				modoCreacionOrden.alta(infModoCreacion);
				// Rereads with the no-argument obtenerDatos, which relies on the component still
				// holding the filter used by the previous query.
				vRespuesta = modoCreacionOrden.obtenerDatos();					
			}
			return vRespuesta;	
		} catch (BbvaARQException arqEx) {
			arqEx.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),
				"execute()", "No se han obtenido los modos de creación.", arqEx);
			throw arqEx;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),
				"execute()", "No se han obtenido los modos de creación.", ex);			
			throw BbvaARQException.tipificarExcepcion(null, ex);			
		}	
	}
}
