package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaNGException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBListadoNotificaciones;
import tlcl.servicios.TLCLSvServicioGenerico;

public class TLCLSvListaNotificaciones extends TLCLSvServicioGenerico {

	public TLCLSvListaNotificaciones() {
	}

	public TLCLSvListaNotificaciones(TLCLControlServicio controlBD) {
		super(controlBD);
	}

	/**
	 * <li>En este metodo se obtiene, mediante la clase modelo TLCLNeTBListadoNotificaciones, el vector resultado de las notificaciones</li>
	 * 
	 * @param vDatos,
	 *            vector de entrada.
	 * @return Vector con los datos de salida.
	 */

	public Vector execute(Vector vDatos) throws BbvaNGException

	{
		// valores de salida
		Vector resultado = new Vector();
		// valores de entrada
		String codCliente = (String) vDatos.get(0);
		// Positions are 0 client, 1 order class, 2 user, 3 company, 4 issuer, 5 service, 6 and 7
		// creation dates, 8 and 9 sort keys.
		String clasOrden = (String) vDatos.get(1);
		String usuario = (String) vDatos.get(2);
		String empresa = (String) vDatos.get(3);
		String emisora = (String) vDatos.get(4);
		Date fechaDCreacionAntiguo = null;
		Date fechaHCreacionAntiguo = null;
		
		String servicio = (String) vDatos.get(5);
		
		// An absent date stays null here, unlike the empty string used in the movements service.
		String fechaDCreacionAntiguos = null; // Conversión formato fecha
		if(vDatos.get(6) != null) {
			fechaDCreacionAntiguo = (Date) vDatos.get(6);
			
			// Se pasa la fecha de entrada al formato yyyy-MM-dd (2007-03-26)
			
		    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		    
			fechaDCreacionAntiguos = f.format(fechaDCreacionAntiguo);	
		}	
		
		String fechaHCreacionAntiguos = null; // Conversión formato fecha
		if(vDatos.get(7) != null) {
			fechaHCreacionAntiguo = (Date) vDatos.get(7);
			
			// Se pasa la fecha de entrada al formato yyyy-MM-dd (2007-03-26)
			
		    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		    
			fechaHCreacionAntiguos = f.format(fechaHCreacionAntiguo);			
		}
		
		String indiceOrdenacion1 = (String) vDatos.get(8);
		String indiceOrdenacion2 = (String) vDatos.get(9);
		
		// Creacion del objeto de acceso a la BBDD para obtener el
		// schema de los datos

		TLCLNeTBListadoNotificaciones tlclNeTBListadoNotificaciones = new TLCLNeTBListadoNotificaciones(
				usuario);
		tlclNeTBListadoNotificaciones.setControlServicio(getControlServicio());
	

		// Utilizamos los parámetros para obtener las notificaciones
		
		resultado = tlclNeTBListadoNotificaciones.obtenerDatos(codCliente,
				clasOrden, empresa, emisora,servicio,
				fechaDCreacionAntiguos, fechaHCreacionAntiguos,
				indiceOrdenacion1, indiceOrdenacion2);

		return resultado;
	}
}
