/*
 * Fetches historical vouchers for an order. cargarDatosFijos loads the fixed request data, the
 * order id and two numeric codes are read from positions 2 to 4, and TLCLNeTBJustificante runs the
 * query with the inherited client, order class and user. Failures are traced, with
 * BbvaARQException rethrown as it is and anything else converted.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.pi.TLCLNeTBJustificante;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvConsultaJustificantesHistorico extends TLCLSvServicioGenerico {
	/**
	 * TLCLSvConsultaJustificantesHistorico constructor comment.
	 */
	public TLCLSvConsultaJustificantesHistorico() {
		super();
	}

	/**
	 * @param controlBD
	 *            TLCLControlServicio
	 */
	public TLCLSvConsultaJustificantesHistorico(TLCLControlServicio controlBD) {
		super(controlBD);
	}

	/**
	 * obtener datos.
	 * 
	 * @param vDatos
	 *            parametros de b&uacute;squeda Vector
	 * @return vector con el resultado de la b&uacute;squeda.
	 * @exception BbvaARQException -
	 *                exepcion
	 */
	public Vector execute(Vector vDatos) throws BbvaARQException {
		Vector resultado = new Vector();
		try {
			cargarDatosFijos(vDatos);
			String idOrden = (String) vDatos.elementAt(2);// cadena
			String codCabecori = (String) vDatos.elementAt(3);
			String codDetalle = (String) vDatos.elementAt(4);
			// Both codes must be decimal integers, for example "15" becomes 15; null or
			// non-numeric text throws NumberFormatException, which the generic catch converts.
			int cabecori = Integer.parseInt(codCabecori);
			int detalle = Integer.parseInt(codDetalle);

			TLCLNeTBJustificante tLCLNeTBJustificante = new TLCLNeTBJustificante(
					sUsuario);
			tLCLNeTBJustificante.setControlServicio(getControlServicio());
			resultado = tLCLNeTBJustificante.obtenerDatos(sCodigoCliente,
					sClaseOrden, idOrden, cabecori, detalle);
			return resultado;
		} catch (BbvaARQException exARQ) {
			TLCLTrace.trace(8,
					"TLCLSvConsultaJustificantesHistorico", "execute", exARQ
							.getMessage(), exARQ);
			throw exARQ;
		} catch (Exception ex) {
			TLCLTrace.trace(8,
					"TLCLSvConsultaJustificantesHistorico", "execute", ex
							.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null,
					ex);
		}
	}
}
