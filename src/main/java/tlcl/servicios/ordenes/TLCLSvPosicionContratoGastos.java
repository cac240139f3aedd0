/*
 * Gets contract expense position data for a client, order class, contract, month and year through
 * TLCLNeTBPosicionContratoGastos.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBPosicionContratoGastos;
import tlcl.servicios.TLCLSvServicioGenerico;

public class TLCLSvPosicionContratoGastos extends TLCLSvServicioGenerico {

	public TLCLSvPosicionContratoGastos() {
		super();
	}

	public TLCLSvPosicionContratoGastos(TLCLControlServicio controlBD) {
		super(controlBD);
	}

	public Vector execute(Vector vDatos) throws BbvaNGException{
		Vector resultado = new Vector();


		String codCliente = (String)vDatos.get(0);
		String clasOrden = (String)vDatos.get(1);
		String usuario = (String)vDatos.get(2);
		// Input order is month at 3, year at 4 and contract at 5, but obtenerDatos takes contract
		// before month and year.
		String mes = (String)vDatos.get(3);
		String anio = (String)vDatos.get(4);
		String contrato = (String)vDatos.get(5);

		// There is no try block and no cargarDatosFijos call, so the user comes from position 2
		// and exceptions reach the caller unwrapped.
		TLCLNeTBPosicionContratoGastos tlclNeTB= new TLCLNeTBPosicionContratoGastos(usuario);
		tlclNeTB.setControlServicio(getControlServicio());
		resultado=tlclNeTB.obtenerDatos(codCliente,clasOrden,contrato,mes,anio);
		return resultado;
	}
}
