/*
 * Offers two contract position queries: execute uses TLCLNeTBPosicionContrato and executeTotal
 * uses TLCLNeTBPosicionContratoTotal. Each builds its table object and shares this service's
 * control object with it. Each passes vDatos through unread and returns the table's result as is.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBPosicionContrato;
import tlcl.modelo.tabla.or.TLCLNeTBPosicionContratoTotal;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * Servicio para obtener la Posicion del Contrato 
 */

public class TLCLSvPosicionContratoTotal extends TLCLSvServicioGenerico {
	
	public TLCLSvPosicionContratoTotal() {
	}
	
	public TLCLSvPosicionContratoTotal(TLCLControlServicio controlBD) {
	  super(controlBD);
	}
	

	/**
	 * Obtiene la posicion del contrato.
	 */ 
	public Vector execute(Vector vDatos) throws BbvaNGException {
		
	 Vector resultado = new Vector();
	  
	 // The user comes from the inherited sUsuario field, not from vDatos as in the other services
	 // here.
	 TLCLNeTBPosicionContrato tLCLNeTBPosicionContrato = new TLCLNeTBPosicionContrato(sUsuario);  
     tLCLNeTBPosicionContrato.setControlServicio(getControlServicio());

	 resultado = tLCLNeTBPosicionContrato.obtenerDatos(vDatos);
	    
	  return resultado; 
	}
	

	/**
	 * Obtiene la posicion total del contrato.
	 */ 
	public Vector executeTotal(Vector vDatos) throws BbvaNGException {
		
	 Vector resultado = new Vector();
	  
	 // This differs from execute only in the table class queried.
	 TLCLNeTBPosicionContratoTotal tLCLNeTBPosicionContratoTotal = new TLCLNeTBPosicionContratoTotal(sUsuario);  
     tLCLNeTBPosicionContratoTotal.setControlServicio(getControlServicio());

	 resultado = tLCLNeTBPosicionContratoTotal.obtenerDatos(vDatos);
	    
	  return resultado; 
	}	
}
