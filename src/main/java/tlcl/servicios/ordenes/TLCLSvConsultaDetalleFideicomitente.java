/*
 * Queries TLCLNeTBTransaccionFideicomitantesFI with eight strings taken from fixed positions of
 * vDatos. It uses the service's shared control object and returns the table's Vector as it comes.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBTransaccionFideicomitantesFI;
import tlcl.servicios.TLCLSvServicioGenerico;

public class TLCLSvConsultaDetalleFideicomitente  extends TLCLSvServicioGenerico{

	public TLCLSvConsultaDetalleFideicomitente() {
		super();
	}

	/**
	 * Hands an existing TLCLControlServicio to the base service, so the query runs on the control
	 * object the caller supplies.
	 */
	public TLCLSvConsultaDetalleFideicomitente(TLCLControlServicio controlBD){
		super(controlBD);

	}
	/**
	 * No try/catch here: cast or query failures propagate untouched.
	 */
	public Vector execute(Vector vDatos) throws BbvaNGException {
		Vector resultado = new Vector();

		// Positions 0 to 7 must all exist and hold String or null. A short Vector throws
		// ArrayIndexOutOfBoundsException and any other type throws ClassCastException.
		String codCliente = (String) vDatos.get(0);
		String clasOrden = (String) vDatos.get(1);
		String usuario = (String) vDatos.get(2);
		String contrato = (String) vDatos.get(3);

		String fechaHasta = (String) vDatos.get(4);
		String fechaDesde = (String) vDatos.get(5);
		String ordenacion = (String) vDatos.get(6);
		String cedula = (String) vDatos.get(7);

		// The table is built with the user read from position 2, not with an inherited field.
		TLCLNeTBTransaccionFideicomitantesFI tlclNeTBTransaccionFideicomitente= new TLCLNeTBTransaccionFideicomitantesFI(usuario);
		tlclNeTBTransaccionFideicomitente.setControlServicio(getControlServicio());
		// The table receives fechaDesde before fechaHasta, the reverse of their positions in
		// vDatos.
		resultado=	tlclNeTBTransaccionFideicomitente.obtenerDatos(codCliente,clasOrden, contrato, fechaDesde, fechaHasta, ordenacion, cedula );
		return resultado;
	}

}
