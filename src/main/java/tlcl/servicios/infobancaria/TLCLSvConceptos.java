package tlcl.servicios.infobancaria;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.sm.TLCLNeTBConceptos;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * The concept catalogue of a set of banks.
 */
public class TLCLSvConceptos extends TLCLSvServicioGenerico {

	public TLCLSvConceptos() {
		super();
	}

	public TLCLSvConceptos(TLCLControlServicio controlBD) {
		super(controlBD);
	}

	/**
	 * @param vDatos 0 the global bank codes (a Vector of text)
	 * @return the concepts of those banks (TLCLNeInfConceptos), ordered by bank and concept; empty
	 *         when there is none
	 */
	public Vector execute(Vector vDatos) throws BbvaARQException {
		try {
			// Element 0 must be a Vector. Any other type throws ClassCastException, which the
			// outer catch rethrows as BbvaARQException.
			Vector vBancos = (Vector) vDatos.elementAt(0);
			TLCLNeTBConceptos conceptos = new TLCLNeTBConceptos(sUsuario);
			// The table shares the service's control, so the read runs on the service's
			// connection.
			conceptos.setControlServicio(getControlServicio());
			Vector vRes = conceptos.obtenerDatos(vBancos);
			// Null is turned into an empty Vector, so callers never test for null.
			return vRes == null ? new Vector() : vRes;
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, getClass().getName(), "execute", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, getClass().getName(), "execute", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}
}
