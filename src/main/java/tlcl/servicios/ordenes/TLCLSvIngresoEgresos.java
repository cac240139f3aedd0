/*
 * Returns the income and expense data that TLCLNeTBIngresoEgreso.obtenerDatos gives for a client,
 * order class, month, year and contract. These are read from fixed positions 0 to 5 of the input
 * vector, and the user at position 2 builds the table object.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBIngresoEgreso;
import tlcl.servicios.TLCLSvServicioGenerico;

public class TLCLSvIngresoEgresos extends TLCLSvServicioGenerico {

	// Constructors
	public TLCLSvIngresoEgresos() {
		super();
	}

	/*
	 * Constructor 2
	 */
	public TLCLSvIngresoEgresos(TLCLControlServicio controlBD) {
		super(controlBD);
	}

	/*
	 * Execute
	 */
	public Vector execute(Vector vDatos) throws BbvaNGException{
		
		Vector resultado = new Vector();
		
		// Obtener los valores de entrada
		String codCliente = 	(String) vDatos.get(0); 						//cliente
		String clasOrden = 		(String) vDatos.get(1);		//clase orden
		String usuario = 		(String) vDatos.get(2);
		String mes =			(String) vDatos.get(3); 						//mes
		String anio =			(String) vDatos.get(4);		//año
		String contrato = 		(String) vDatos.get(5); 		//contrato
	
		// Recuperar datos
		TLCLNeTBIngresoEgreso tlclNeTBIngresoEgreso = new TLCLNeTBIngresoEgreso(usuario);
		// Shares this service's control object so the query runs in the same data access context.
		tlclNeTBIngresoEgreso.setControlServicio(getControlServicio());
		// Argument order differs from the input order: contract goes before month and year.
		resultado = tlclNeTBIngresoEgreso.obtenerDatos(codCliente, clasOrden, contrato, mes, anio);
		
		return resultado;		
	}
}
