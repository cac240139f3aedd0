package tlcl.modelo.tabla.pi;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.pi.TLCLNeInfDetallePagoInternacional;

/**
 * Table access for the rows that hang from a detail of an international payment, keyed by
 * client, order class, order, detail and origin header.
 */
public abstract class TLCLNeTBDetallePagoInternacional extends TLCLSvBDconExcepcion {

	public TLCLNeTBDetallePagoInternacional(String usuario) {
		super(usuario);
	}

	public TLCLNeTBDetallePagoInternacional(Vector ficheroParam, String usuario) {
		super(ficheroParam, usuario);
	}

	/** A new, empty row of this table. */
	protected abstract TLCLNeInfDetallePagoInternacional nuevaFila();

	public void formatoTabla() {
		// The subclass supplies the row class, so the same key columns serve all four tables.
		cargarObjetoClase(nuevaFila());
		Texto("COD_CLIECASH", true);
		Texto("COD_CLASEORD", true);
		Texto("COD_IDORDEN", true);
		Entero("COD_DETALL", true);
		Entero("COD_CABECORI", true);
		cargarCamposModificacion();
	}

	/**
	 * The rows of an order's origin header, null when there are none.
	 */
	public Vector obtenerDatos(String codCliente, String claseOrden, String idOrden, int codCabOrigen)
			throws BbvaARQException {
		// codCabOrigen is an int and goes in unquoted. Text values go through literal.
		sFiltro = "COD_CLIECASH = '" + literal(codCliente) + "' AND COD_CLASEORD = '" + literal(claseOrden)
				+ "' AND COD_IDORDEN = '" + literal(idOrden) + "' AND COD_CABECORI = " + codCabOrigen;
		// sOrden is a field that outlives the call. Each overload sets it so that an earlier
		// call's ordering is not reused.
		sOrden = "COD_DETALL";
		return obtenerDatos();
	}

	/**
	 * The rows of one detail of an order's origin header, null when there are none.
	 */
	public Vector obtenerDatos(String codCliente, String claseOrden, String idOrden, int codCabOrigen,
			int idDetalle) throws BbvaARQException {
		sFiltro = "COD_CLIECASH = '" + literal(codCliente) + "' AND COD_CLASEORD = '" + literal(claseOrden)
				+ "' AND COD_IDORDEN = '" + literal(idOrden) + "' AND COD_CABECORI = " + codCabOrigen
				+ " AND COD_DETALL = " + idDetalle;
		// Cleared here, because the other overload leaves it set to COD_DETALL.
		sOrden = "";
		return obtenerDatos();
	}

	private static String literal(String valor) {
		// Null compares as blank. Trimming and doubled quotes keep the value a single SQL literal.
		return valor == null ? "" : valor.trim().replace("'", "''");
	}
}
