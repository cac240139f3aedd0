/*
 * Points the shared detail-row table access at TTLBHBCO; key columns, filters and ordering all
 * come from TLCLNeTBDetallePagoInternacional.
 */
package tlcl.modelo.tabla.pi;

import java.util.Vector;

import tlcl.modelo.inf.pi.TLCLNeInfDetallePagoInternacional;
import tlcl.modelo.inf.pi.TLCLNeInfBancosCobertura;

/**
 * Table access for TTLBHBCO.
 */
public class TLCLNeTBBancosCobertura extends TLCLNeTBDetallePagoInternacional {

	public TLCLNeTBBancosCobertura(String usuario) {
		super(usuario);
	}

	public TLCLNeTBBancosCobertura(Vector ficheroParam, String usuario) {
		super(ficheroParam, usuario);
	}

	/**
	 * formatoTabla in the base class hands a new row from here to cargarObjetoClase before mapping
	 * the key columns.
	 */
	protected TLCLNeInfDetallePagoInternacional nuevaFila() {
		return new TLCLNeInfBancosCobertura();
	}

	public String nombreTabla() {
		return "TTLBHBCO";
	}
}
