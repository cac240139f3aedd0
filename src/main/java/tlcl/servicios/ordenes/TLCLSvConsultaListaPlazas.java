/*
 * Reads plaza data through TLCLNeTBPlazas: a plaza description, the list of plazas for a user, and
 * a single plaza, with each call building a fresh table object bound to the service's shared
 * control. The two vector-based methods read order class, client, plaza code and user from
 * positions 0 to 3. Each of these is optional, with empty or zero defaults. execute returns null,
 * so callers use the named methods.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBPlazas;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvConsultaListaPlazas extends TLCLSvServicioGenerico {
	private Vector datos = new Vector();

	public TLCLSvConsultaListaPlazas() {
		super();
	}

	/**
	 * @param controlBD
	 *            TLCLControlServicio
	 */
	public TLCLSvConsultaListaPlazas(TLCLControlServicio controlBD) {
		super(controlBD);
	}

	public Vector execute(Vector vDatos) throws BbvaNGException {
		return null;
	}

	/**
	 * Obtener descripcion de plaza.
	 * 
	 * @param datos -
	 *            parametros Vector
	 * @return Vector
	 * @exception BbvaARQException -
	 *                exepcion
	 */
	public Vector obtenerDesPlaza(Vector datos) throws BbvaARQException {		
		String claseOrden = "";
		String codCliente = "";
		int codPlaza = 0;
		String codUsuario = "";
		Vector resultado = new Vector();
		try {
			// A null vector or missing positions leave the defaults, so an empty vector queries
			// plaza 0 with an empty order class, client and user.
			if (datos != null) {
				if (datos.size() > 0)
					claseOrden = (String) datos.get(0);
				if (datos.size() > 1)
					codCliente = (String) datos.get(1);
				if (datos.size() > 2)
					codPlaza = Integer.parseInt((String) datos.get(2));
				if (datos.size() > 3)
					codUsuario = (String) datos.get(3);
			}
			TLCLNeTBPlazas tLCLNeTBPlazas = new TLCLNeTBPlazas(codUsuario);
			tLCLNeTBPlazas.setControlServicio(getControlServicio());
			resultado = tLCLNeTBPlazas.obtenerDescPlaza(claseOrden, codCliente, codPlaza);		

			return resultado;

		} catch (BbvaARQException exARQ) {
			TLCLTrace.trace(8,
					"TLCLSvConsultaDetalleOrdenHistorico", "execute", exARQ
							.getMessage(), exARQ);
			throw exARQ;
		} catch (Exception ex) {
			TLCLTrace.trace(8,
					"TLCLSvConsultaDetalleOrdenHistorico", "execute", ex
							.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null,
					ex);
		}
	}

	/**
	 * Obtener lista de plazas.
	 * 
	 * @param codigoUsuario -
	 *            String
	 * @return Vector
	 * @exception BbvaARQException -
	 *                exepcion
	 */
	public Vector obtenerListaPlazas(String codigoUsuario)
			throws BbvaARQException {
		Vector resultado = new Vector();
		try {

			TLCLNeTBPlazas tLCLNeTBPlazas = new TLCLNeTBPlazas(codigoUsuario);
			tLCLNeTBPlazas.setControlServicio(getControlServicio());
			// The same user code both sets up the table object and filters the list.
			resultado = tLCLNeTBPlazas.obtenerListaPlazas(codigoUsuario);

			return resultado;

		} catch (BbvaARQException exARQ) {
			TLCLTrace.trace(8,
					"TLCLSvConsultaDetalleOrdenHistorico", "execute", exARQ
							.getMessage(), exARQ);
			throw exARQ;
		} catch (Exception ex) {
			TLCLTrace.trace(8,
					"TLCLSvConsultaDetalleOrdenHistorico", "execute", ex
							.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null,
					ex);
		}
	}

	/**
	 * Obtener plaza.
	 * 
	 * @param datos -
	 *            parametros Vector
	 * @return Vector
	 */
	public Vector obtenerPlaza(Vector datos) {
		
		// Same positional reading as obtenerDesPlaza but with no try block, so a non-numeric plaza
		// code or a non-String element sends its runtime exception straight to the caller.
		String claseOrden = "";
		String codCliente = "";
		int codPlaza = 0;
		String codUsuario = "";

		if (datos != null) {
			if (datos.size() > 0)
				claseOrden = (String) datos.get(0);
			if (datos.size() > 1)
				codCliente = (String) datos.get(1);
			if (datos.size() > 2)
				codPlaza = Integer.parseInt((String) datos.get(2));
			if (datos.size() > 3)
				codUsuario = (String) datos.get(3);
		}
		TLCLNeTBPlazas tLCLNeTBPlazas = new TLCLNeTBPlazas(codUsuario);
		tLCLNeTBPlazas.setControlServicio(getControlServicio());
		// The user code is passed both to the constructor and to the query.
		return tLCLNeTBPlazas.obtenerPlaza(claseOrden, codCliente, codPlaza,
				codUsuario);

	}
}
