/*
 * Same detail-row access as its sibling classes, here for voucher rows in table TTLBHJUS; only
 * nuevaFila and nombreTabla differ from the base class.
 */
package tlcl.modelo.tabla.pi;

import java.util.Vector;

import tlcl.modelo.inf.pi.TLCLNeInfDetallePagoInternacional;
import tlcl.modelo.inf.pi.TLCLNeInfJustificante;

/**
 * Table access for TTLBHJUS.
 */
public class TLCLNeTBJustificante extends TLCLNeTBDetallePagoInternacional {

	public TLCLNeTBJustificante(String usuario) {
		super(usuario);
	}

	public TLCLNeTBJustificante(Vector ficheroParam, String usuario) {
		super(ficheroParam, usuario);
	}

	/**
	 * Gives the base formatoTabla a voucher row to load.
	 */
	protected TLCLNeInfDetallePagoInternacional nuevaFila() {
		return new TLCLNeInfJustificante();
	}

	public String nombreTabla() {
		return "TTLBHJUS";
	}
}
