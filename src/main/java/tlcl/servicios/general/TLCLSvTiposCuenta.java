package tlcl.servicios.general;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.ic.TLCLNeTBTiposCuenta;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
*	Clase: TLCLSvTiposCuenta
*
*
*/
public class TLCLSvTiposCuenta extends TLCLSvServicioGenerico
{

	/**
	 * Constructor vacío de la clase
	 */
	public TLCLSvTiposCuenta() {
		super();
	}

	/**
	 * Constructor de la clase
	 * @param controlBD le asignamos un control BD
	 */
	public TLCLSvTiposCuenta(TLCLControlServicio controlBD) {
		super(controlBD);
	}

	/**
	 * <b>execute</b> Ejecución del servicio. <br>
	 * 
	 * @param vDatos Vector con la entidad 
	 */
	public Vector execute(Vector vDatos) throws BbvaARQException 
	{
		try {
			Vector vRespuesta = null;							// Vector de salida
			cargarDatosFijos(vDatos);
			// Positions 2 to 4 are all cast to String; the vector must carry at least five
			// elements.
			String codigoBanco = (String)vDatos.elementAt(2);	// El código de banco siempre está en esa posición
			String codigoServicioGlobal = (String)vDatos.elementAt(3); // El código de servicio global siempre está en esa posición
			String tipoAsunto = (String)vDatos.elementAt(4);	// El tipo de Asunto siempre está en esa posición
			TLCLNeTBTiposCuenta tipoCuenta = new TLCLNeTBTiposCuenta(sUsuario);
			tipoCuenta.setControlServicio(getControlServicio());
			
			// The entity's result vector is returned as is, without the "OK" status prefix used by
			// other services.
			vRespuesta = tipoCuenta.obtenerDatos(codigoBanco, codigoServicioGlobal, tipoAsunto);
			return vRespuesta;
		}
		catch(BbvaARQException arqEx) {
			// The service is recorded as the origin before logging and rethrowing, so trace and
			// exception both point here.
			arqEx.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "execute()", "No se han obtenido los tipos de cuenta.", arqEx);
			throw arqEx;
		}
		catch(Exception ex) { // Otra excepción
			TLCLTrace.trace(8, this.getClass().getName(), "execute()", "No se han obtenido los tipos de cuenta.", ex);
			// Any other failure, including a bad cast or missing element, is wrapped into a
			// BbvaARQException with no specific code.
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}	
} // Fin de la clase
