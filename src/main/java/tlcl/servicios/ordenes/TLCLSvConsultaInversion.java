/*
 * Queries an investment portfolio for a client by unpacking nine positional string arguments and
 * handing them to TLCLNeTBCarteraInversion under the service's shared data-access control. No
 * exception handling is added, so data-layer exceptions and cast or index errors reach the caller
 * unchanged.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBCarteraInversion;
import tlcl.servicios.TLCLSvServicioGenerico;

public class TLCLSvConsultaInversion extends TLCLSvServicioGenerico {

	/**
	 * TLCLSvConsultaInversion constructor comment.
	 */
	public TLCLSvConsultaInversion()
	{
		super();
	}

	/**
	 * @param controlBD
	 *            TLCLControlServicio
	 */
	public TLCLSvConsultaInversion(TLCLControlServicio controlBD)
	{
		super(controlBD);
	}
	
	/**
	 * @param vDatos
	 *            Vector
	 * @return vector
	 * @exception BbvaNGException - exepcion
	 */
	public Vector execute(Vector vDatos) throws BbvaNGException {
		Vector resultado = new Vector();
		// vDatos must hold String elements at indexes 0 to 8; fewer raise
		// ArrayIndexOutOfBoundsException and a non-String raises ClassCastException.
		String codCliente = (String) vDatos.get(0);
		String clasOrden = (String) vDatos.get(1);
		String usuario = (String) vDatos.get(2);
		String mes = (String) vDatos.get(3);
		String portafolio = (String) vDatos.get(4);
		String inversion = (String) vDatos.get(5);
		String divisa = (String) vDatos.get(6);
		String ordenacion = (String) vDatos.get(7);
		String anio = (String) vDatos.get(8);
	
		// The user at index 2 only sets up the table object; it is not passed to the query.
		TLCLNeTBCarteraInversion tlclNeTBConsultaInversion = new TLCLNeTBCarteraInversion(usuario);	
		tlclNeTBConsultaInversion.setControlServicio(getControlServicio());	
		resultado = tlclNeTBConsultaInversion.obtenerDatos(codCliente,clasOrden, mes, portafolio, inversion, divisa, ordenacion, anio );
		
		return resultado;
	}

}
