/*
 * Looks up the detail of one contract by reading seven positional String parameters and handing
 * them to a TLCLNeTBDetalleContrato built for the user at position 2. Unlike the sibling services
 * it does not call cargarDatosFijos and has no catch, so client and order class come from
 * positions 0 and 1 and any failure propagates unchanged.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBDetalleContrato;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * Servicio para la consulta del detalle
 * de un contrato
*/
public class TLCLSvConsultaContrato extends TLCLSvServicioGenerico {
	
	/**
	 * Constructor por defecto 
	 */
	public TLCLSvConsultaContrato(){
	}
	/**
	 * Constructor 
	 */
	public TLCLSvConsultaContrato(TLCLControlServicio controlBD){
		super(controlBD);
	}
		
	public Vector execute(Vector vDatos) throws BbvaNGException{
		Vector resultado = new Vector();
		String codCliente=(String)vDatos.get(0);
		String clasOrden=(String)vDatos.get(1);
		// Position 2 holds the user the data component is built with.
		String usuario=(String)vDatos.get(2);
		String fechaDesde=(String)vDatos.get(3);
		String fechaHasta=(String)vDatos.get(4);
		String contrato=(String)vDatos.get(5);
		String ordenacion=(String)vDatos.get(6);		
		
		TLCLNeTBDetalleContrato tlclNeTBConsultaContrato = new TLCLNeTBDetalleContrato(usuario);
		
		tlclNeTBConsultaContrato.setControlServicio(this.getControlServicio());
		
		// The argument order differs from the vector: contract and ordering come before the date
		// range.
		resultado = tlclNeTBConsultaContrato.obtenerDatos(codCliente, clasOrden, contrato, ordenacion,fechaDesde, fechaHasta);
		
		return resultado;	
	}

}
