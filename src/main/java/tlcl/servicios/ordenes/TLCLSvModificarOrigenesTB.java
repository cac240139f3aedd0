/*
 * Edits an issuer origin and its accounts in two ways. Both entry points first call
 * cargarDatosFijos and bind a TLCLNeTBOrigen and a TLCLNeTBCuentaOrigen to the same control
 * object. Both then pass the old and modified origin, as a two-element vector, to
 * modificacionDetalle. execute then adds the accounts at position 4 and removes the accounts
 * listed at position 5. modificarReemplazandoCuentas instead removes every account of the origin
 * and then adds those at position 4. Each returns a vector holding only "OK".
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfOrigen;
import tlcl.modelo.tabla.or.TLCLNeTBCuentaOrigen;
import tlcl.modelo.tabla.or.TLCLNeTBOrigen;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvModificarOrigenesTB extends TLCLSvServicioGenerico {
	/**
	 * Expects old origin, modified origin, accounts to add and accounts to remove at positions 2,
	 * 3, 4 and 5.
	 */
	public Vector execute (Vector vDatos) throws BbvaARQException {
		try{
			Vector vRespuesta = null;

			cargarDatosFijos(vDatos);

			TLCLNeTBOrigen origen = new TLCLNeTBOrigen(sUsuario);
			TLCLNeTBCuentaOrigen cuentaOrigen = new TLCLNeTBCuentaOrigen(sUsuario);

			origen.setControlServicio(getControlServicio());
			cuentaOrigen.setControlServicio(getControlServicio());

			TLCLNeInfOrigen infOrigenAntiguo = (TLCLNeInfOrigen)vDatos.elementAt(2);
			TLCLNeInfOrigen infOrigenModificado = (TLCLNeInfOrigen)vDatos.elementAt(3);
			Vector cuentasInsertar = (Vector)vDatos.elementAt(4);
			Vector cuentasEliminar = (Vector)vDatos.elementAt(5);

			//Formo el vector de datos a introducir en el modificacionDetalle
			Vector entrada = new Vector();

			entrada.addElement(infOrigenAntiguo);
			entrada.addElement(infOrigenModificado);

			// Runs before any account change, so a failure here stops the method before accounts
			// are touched.
			origen.modificacionDetalle(entrada);

			//Alta de las nuevas cuentas.
			cuentaOrigen.alta(cuentasInsertar);

			//Elimina las cuentas indicadas.
			cuentaOrigen.bajaCuentasEmisor(cuentasEliminar);

			// The response carries no data; success is signalled only by "OK" and by the absence
			// of an exception.
			vRespuesta = new Vector();
			vRespuesta.addElement("OK");

			return vRespuesta;
		}catch (BbvaARQException ex){
			ex.setOrigen(this);
			TLCLTrace.trace(8, getClass().getName(), "execute", "Se ha producido un error de arquitectura.", ex);
			throw ex;
		}catch (Exception ex1){
			TLCLTrace.trace(8, getClass().getName(), "execute", "Se ha producido un error genérico.", ex1);
			throw BbvaARQException.tipificarExcepcion(null, ex1);
		}
	}

	/**
	 * Ignores any position 5 in the input: the origin's whole account list is dropped and rebuilt
	 * from position 4.
	 */
	public Vector modificarReemplazandoCuentas (Vector vDatos) throws BbvaARQException {
		try{
			Vector vRespuesta = null;

			cargarDatosFijos(vDatos);

			TLCLNeTBOrigen origen = new TLCLNeTBOrigen(sUsuario);
			TLCLNeTBCuentaOrigen cuentaOrigen = new TLCLNeTBCuentaOrigen(sUsuario);

			origen.setControlServicio(getControlServicio());
			cuentaOrigen.setControlServicio(getControlServicio());

			TLCLNeInfOrigen infOrigenAntiguo = (TLCLNeInfOrigen)vDatos.elementAt(2);
			TLCLNeInfOrigen infOrigenModificado = (TLCLNeInfOrigen)vDatos.elementAt(3);
			Vector cuentasInsertar = (Vector)vDatos.elementAt(4);

			//Formo el vector de datos a introducir en el modificacionDetalle

			Vector entrada = new Vector();

			entrada.addElement(infOrigenAntiguo);
			entrada.addElement(infOrigenModificado);

			// The old origin is also the source of the key used below to delete its accounts.
			origen.modificacionDetalle(entrada);

			//Elimina todas las cuentas del origen que se esta modificando
			 String sCodigoCliente = infOrigenAntiguo.codCliente;
			 // These locals hide the inherited fields with the same names, so the deletion key
			 // comes from the old origin and not from cargarDatosFijos.
			 String sClaseOrden = infOrigenAntiguo.claseOrden;
			 String sCodigoOrigen = infOrigenAntiguo.codOrigen;

			// Empty strings are passed for the two middle arguments, and only client, class and
			// origin code are used to select the accounts to delete.
			cuentaOrigen.bajaCuentasEmisor(sCodigoCliente,sClaseOrden,"","",sCodigoOrigen);

			//Alta de las nuevas cuentas.
			cuentaOrigen.alta(cuentasInsertar);

			vRespuesta = new Vector();
			vRespuesta.addElement("OK");

			return vRespuesta;
		}catch (BbvaARQException ex){
			ex.setOrigen(this);
			TLCLTrace.trace(8, getClass().getName(), "execute", "Se ha producido un error de arquitectura.", ex);
			throw ex;
		}catch (Exception ex1){
			TLCLTrace.trace(8, getClass().getName(), "execute", "Se ha producido un error genérico.", ex1);
			throw BbvaARQException.tipificarExcepcion(null, ex1);
		}
	}

}
