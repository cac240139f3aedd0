/*
 * Fetches a contract's portfolio data. It reads client, order class, contract and user from the
 * input vector and builds a TLCLNeTBContratoPortafolio for that user. It gives that object this
 * service's control object and returns its obtenerDatos result unchanged.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBContratoPortafolio;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * Servicio para obtener los datos de ContratoPortafolio
 */

public class TLCLSvRecuperarPortafolio extends TLCLSvServicioGenerico {
	
	public TLCLSvRecuperarPortafolio() {
	}
	
	public TLCLSvRecuperarPortafolio(TLCLControlServicio controlBD) {
	  super(controlBD);
	}
	

	/**
	 * vDatos = [codCliente, clasOrden, codContrato, sUsuario]
	 */ 
	public Vector execute(Vector vDatos) throws BbvaNGException {
		
	 Vector resultado = new Vector();
	  
	  String codCliente = (String)vDatos.get(0);
	  String clasOrden  = (String)vDatos.get(1);
	  String codContrato= (String)vDatos.get(2);
	  // This local sUsuario, read from position 3, shadows the inherited field of the same name,
	  // so the table object gets the caller-supplied user.
	  String sUsuario   = (String)vDatos.get(3);
	  
	  TLCLNeTBContratoPortafolio tlclNeTBContratoPortafolio = new TLCLNeTBContratoPortafolio(sUsuario);  
      tlclNeTBContratoPortafolio.setControlServicio(getControlServicio());

	  resultado = tlclNeTBContratoPortafolio.obtenerDatos(codCliente,clasOrden,codContrato);
	    
	  return resultado; 
	}
	
}
