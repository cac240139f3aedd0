package tlcl.modelo.tabla.au;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.au.TLCLNeInfFlujoUsuarioAuditoria;
import tlcl.utilidades.TLCLTrace;

/**
 * Table access for the audit flow of the orders (TTLBHFUA): one row per action of a user on an
 * order, numbered in sequence within the order.
 */
public class TLCLNeTBFlujoUsuarioAuditoria extends TLCLSvBDconExcepcion {

	TLCLNeInfFlujoUsuarioAuditoria tLCLNeInfFlujoUsuarioAuditoria;

	public TLCLNeTBFlujoUsuarioAuditoria(String usuario) {
		super(usuario);
		tLCLNeInfFlujoUsuarioAuditoria = new TLCLNeInfFlujoUsuarioAuditoria();
		// Called only after the row object exists, because formatoTabla loads that object as the
		// table format.
		formatoTabla();
	}

	public void formatoTabla() {
		cargarObjetoClase(tLCLNeInfFlujoUsuarioAuditoria);
		Texto("COD_CLIECASH", true);
		Texto("COD_CLASEORD", true);
		Texto("COD_IDORDEN", true);
		Entero("QNU_SECUEN", true);
		Texto("COD_ACCION", false);
		Texto("DES_DATO1", false);
		Texto("DES_DATO2", false);
		Texto("COD_ESTACASH", false);
		cargarCamposModificacion();
	}

	public String nombreTabla() {
		return "TTLBHFUA";
	}

	/**
	 * Records an action on an order, with the next sequence number of the order.
	 *
	 * @return "OK" in the first element
	 */
	public Vector altaFlujo(TLCLNeInfFlujoUsuarioAuditoria inf) throws BbvaARQException {
		// The filter limits max to the rows of this one order, so each order numbers its actions
		// from 1.
		sFiltro = filtroOrden(inf.codCliente, inf.claseOrden, inf.idOrden);
		Integer ultima = max("QNU_SECUEN");
		// With no row yet the sequence is 1. Otherwise it is the last value plus one: rows 1 to 3
		// give 4.
		inf.secuencia = ultima == null ? 1 : ultima.intValue() + 1;
		return alta(inf);
	}

	/**
	 * Deletes the audit flow of an order.
	 *
	 * @param vDatos client, order class and order
	 * @return "OK", or "KO" when the delete failed
	 */
	public String bajaDetalle(Vector vDatos) {
		try {
			// Fewer than three elements throw an index exception, which is not caught here and so
			// is not turned into "KO".
			sFiltro = filtroOrden((String) vDatos.elementAt(0), (String) vDatos.elementAt(1), (String) vDatos.elementAt(2));
			return (String) baja().elementAt(0);
		} catch (BbvaARQException ex) {
			ex.setOrigen(this);
			TLCLTrace.trace(8, getClass().getName(), "bajaDetalle", ex.getMessage(), ex);
			// A failed delete answers "KO" instead of throwing, so callers must check the string.
			return "KO";
		}
	}

	private static String filtroOrden(String codCliente, String claseOrden, String idOrden) {
		return "COD_CLIECASH = '" + literal(codCliente) + "' AND COD_CLASEORD = '" + literal(claseOrden)
				+ "' AND COD_IDORDEN = '" + literal(idOrden) + "'";
	}

	private static String literal(String valor) {
		// A null value compares as blank. The value is trimmed and each quote is doubled for the
		// SQL literal: A'B becomes A''B.
		return valor == null ? "" : valor.trim().replace("'", "''");
	}
}
