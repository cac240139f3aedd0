/*
 * Fetches a contract's payment totals. It reads six strings from the input vector and builds a
 * TLCLNeTBPosicionContratoPagos for the user at position 5. It gives that object this service's
 * control object and returns its obtenerDatos result unchanged.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBPosicionContratoPagos;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * Servicio para obtener el Total de Pagos del Contrato 
 */

public class TLCLSvPosicionContratoPagos extends TLCLSvServicioGenerico {
	
	
	public TLCLSvPosicionContratoPagos() {
	}
	
	public TLCLSvPosicionContratoPagos(TLCLControlServicio controlBD) {
	  super(controlBD);
	}
	

	/**
	 * vDatos = [codCliente, clasOrden, mes, anio, contrato, usuario]
	 */ 
	public Vector execute(Vector vDatos) throws BbvaNGException {
		
	 Vector resultado = new Vector();
	  
	  // A non-String element makes these casts throw ClassCastException, and a vector shorter than
	  // six elements throws ArrayIndexOutOfBoundsException.
	  String codCliente   = (String)vDatos.get(0);
	  String clasOrden    = (String)vDatos.get(1);
	  String mes          = (String)vDatos.get(2);
	  String anio         = (String)vDatos.get(3);
	  String contrato     = (String)vDatos.get(4);
      String usuario      = (String)vDatos.get(5);
	  
      TLCLNeTBPosicionContratoPagos tlclNeTB = new TLCLNeTBPosicionContratoPagos(usuario);  
      tlclNeTB.setControlServicio(getControlServicio());

	  // Contract is passed before month and year here, unlike their order in vDatos.
	  resultado = tlclNeTB.obtenerDatos(codCliente,clasOrden,contrato,mes,anio);
	    
	  return resultado; 
	}
}
