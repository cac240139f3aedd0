/*
 * Fetches participation share data by passing the caller's input vector straight to the table
 * object, after giving that object this service's database control, and returns the table object's
 * result unchanged.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBAlicuatosParticipacion;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * Servicio que obtiene los datos de alícuotas de participación.
 */

public class  TLCLSvAlicuotasParticipacion extends TLCLSvServicioGenerico  {
	
	/**
	 * Constructor de la clase.
	 */
	public TLCLSvAlicuotasParticipacion() {
	}
		public TLCLSvAlicuotasParticipacion(TLCLControlServicio controlBD){
		          	super(controlBD);
		          }
		

	public Vector execute (Vector vDatos) throws BbvaNGException{
		Vector resultado=new Vector();
		// sUsuario is inherited from the base service, and this method does not call
		// cargarDatosFijos before reading it.
		TLCLNeTBAlicuatosParticipacion tLCLNeTBAlicuatosParticipacion=new TLCLNeTBAlicuatosParticipacion(sUsuario);
        tLCLNeTBAlicuatosParticipacion.setControlServicio(getControlServicio());
		resultado=tLCLNeTBAlicuatosParticipacion.obtenerDatos(vDatos);
		return resultado;
		
	}

}
