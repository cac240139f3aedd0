/*
 * Detail-row access over table TTLBHSPI for international payment insurance rows, keyed by client,
 * order class, order, detail and origin header as in the base class.
 */
package tlcl.modelo.tabla.pi;

import java.util.Vector;

import tlcl.modelo.inf.pi.TLCLNeInfDetallePagoInternacional;
import tlcl.modelo.inf.pi.TLCLNeInfSegurosPagosInternacionales;

/**
 * Table access for TTLBHSPI.
 */
public class TLCLNeTBSegurosPagosInternacionales extends TLCLNeTBDetallePagoInternacional {

	public TLCLNeTBSegurosPagosInternacionales(String usuario) {
		super(usuario);
	}

	public TLCLNeTBSegurosPagosInternacionales(Vector ficheroParam, String usuario) {
		super(ficheroParam, usuario);
	}

	/**
	 * Supplies the row type that the base formatoTabla loads.
	 */
	protected TLCLNeInfDetallePagoInternacional nuevaFila() {
		return new TLCLNeInfSegurosPagosInternacionales();
	}

	public String nombreTabla() {
		return "TTLBHSPI";
	}
}
