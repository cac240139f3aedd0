/*
 * Looks up the services available to a company for an order class. Both query methods build a
 * TLCLNeTBServicio for the user, set its criterion to the order class, get the type list and
 * subtype for that class from TLCLOnTiposXOrden, attach the shared control and run the query. They
 * differ only in the constructor used and in calling obtenerServicios or obtenerServiciosXRut.
 * Neither method catches exceptions.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Hashtable;
import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBServicio;
import tlcl.servicios.TLCLSvServicioGenerico;

public class TLCLSvConsultaListaServicios extends TLCLSvServicioGenerico {

	private Vector datos = new Vector();

	private static final Hashtable TIPOSxORDEN = new Hashtable();

	public TLCLSvConsultaListaServicios() {
		super();
	}

	/**
	 * @param controlBD
	 *            TLCLControlServicio
	 */
	public TLCLSvConsultaListaServicios(TLCLControlServicio controlBD) {
		super(controlBD);
	}

	public Vector execute(Vector vDatos) throws BbvaNGException {
		return null;
	}
	
	public Vector getCodigosServicioPorClaseOrden(String claseOrden) {		
		// Reads the static TIPOSxORDEN table; Hashtable.get returns null for an unknown class and
		// throws NullPointerException for a null one.
		return (Vector) TIPOSxORDEN.get(claseOrden);
	}

	/**
	 * Obtener lista de servicios.
	 * 
	 * @param claseOrden
	 *            String
	 * @param codEmpresa
	 *            String
	 * @param codUsuario
	 *            String
	 * @return Vector
	 * @exception BbvaARQException -
	 *                exepcion
	 */
	public Vector obtenerListaServicios(String claseOrden, String codEmpresa,
			String codUsuario) throws BbvaARQException {

		Vector resultado = new Vector();
		TLCLNeTBServicio tLCLNeTBServicio = new TLCLNeTBServicio(codUsuario);
		tLCLNeTBServicio.asignarCriterio(claseOrden);

		TLCLOnTiposXOrden tlclOnTiposXOrden = new TLCLOnTiposXOrden();
		Vector vTipos = new Vector();
		// vTipos and subTipo come from the same claseOrden as the criterion, so all three filters
		// refer to one class.
		vTipos = tlclOnTiposXOrden.obtenerTipos(claseOrden);
		String subTipo = tlclOnTiposXOrden.obtenerSubtipo(claseOrden);

		// The control is attached after the criterion is set and before obtenerServicios runs the
		// query.
		tLCLNeTBServicio.setControlServicio(getControlServicio());

		resultado = tLCLNeTBServicio.obtenerServicios(codEmpresa, vTipos,
				subTipo);

		return resultado;
	}

	/**
	 * Obtener servicios por rut.
	 * 
	 * @param claseOrden
	 *            String
	 * @param codEmpresa
	 *            String
	 * @param codUsuario
	 *            String
	 * @return Vector
	 * @exception BbvaARQException -
	 *                exepcion
	 */
	public Vector obtenerServicioPorRut(String claseOrden, String codEmpresa,
			String codUsuario) throws BbvaARQException {

		Vector resultado = new Vector();
		String sCadena = "";

		// The second constructor argument is the empty sCadena; the rest of the flow matches
		// obtenerListaServicios.
		TLCLNeTBServicio tLCLNeTBServicio = new TLCLNeTBServicio(codUsuario,
				sCadena);
		tLCLNeTBServicio.asignarCriterio(claseOrden);
		TLCLOnTiposXOrden tlclOnTiposXOrden = new TLCLOnTiposXOrden();
		Vector vTipos = new Vector();
		vTipos = tlclOnTiposXOrden.obtenerTipos(claseOrden);
		String subTipo = tlclOnTiposXOrden.obtenerSubtipo(claseOrden);
		tLCLNeTBServicio.setControlServicio(getControlServicio());
		resultado = tLCLNeTBServicio.obtenerServiciosXRut(codEmpresa, vTipos,
				subTipo);

		return resultado;
	}

}
