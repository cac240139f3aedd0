/*
 * Detail-row access over table TTLBHSOR for order detail insurance rows, inheriting the
 * five-column key and both obtenerDatos queries.
 */
package tlcl.modelo.tabla.pi;

import java.util.Vector;

import tlcl.modelo.inf.pi.TLCLNeInfDetallePagoInternacional;
import tlcl.modelo.inf.pi.TLCLNeInfSeguroDetalleOrden;

/**
 * Table access for TTLBHSOR.
 */
public class TLCLNeTBSeguroDetalleOrden extends TLCLNeTBDetallePagoInternacional {

	public TLCLNeTBSeguroDetalleOrden(String usuario) {
		super(usuario);
	}

	public TLCLNeTBSeguroDetalleOrden(Vector ficheroParam, String usuario) {
		super(ficheroParam, usuario);
	}

	/**
	 * A fresh row on each call, which the base formatoTabla passes to cargarObjetoClase.
	 */
	protected TLCLNeInfDetallePagoInternacional nuevaFila() {
		return new TLCLNeInfSeguroDetalleOrden();
	}

	public String nombreTabla() {
		return "TTLBHSOR";
	}
}
