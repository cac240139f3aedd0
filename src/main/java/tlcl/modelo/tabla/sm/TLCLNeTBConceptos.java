package tlcl.modelo.tabla.sm;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.sm.TLCLNeInfConceptos;
import tlcl.utilidades.TLCLTrace;

/**
 * Table access for the concept catalogue of the banks (TTLCLCON), keyed by bank and concept.
 */
public class TLCLNeTBConceptos extends TLCLSvBDconExcepcion {

	/**
	 * Objeto con el formato de una fila de la tabla
	 */
	TLCLNeInfConceptos tLCLNeInfConceptos = null;

	/**
	 * Este contructor sirve para acceder a los datos en base de datos
	 *
	 * @param sUser	C\u00f3digo del usuario para las auditor\u00edas
	 */
	public TLCLNeTBConceptos(String sUser) {
		super(sUser);
		tLCLNeInfConceptos = new TLCLNeInfConceptos();
		formatoTabla();
	}

	public void formatoTabla() {
		cargarObjetoClase(tLCLNeInfConceptos);
		Texto("COD_CONCASH", true);
		Entero("COD_BANCOGBL", true);
		Texto("DES_CONCEPTO", false);
		cargarCamposModificacion();
	}

	public String nombreTabla() {
		return "TTLCLCON";
	}

	/**
	 * The concepts of the banks, ordered by bank and concept.
	 *
	 * @param vBancos global bank codes, as text or numbers
	 * @return the rows (TLCLNeInfConceptos), or null when there is none
	 * @exception BbvaARQException saltar\u00e1 si falla acceso a datos
	 */
	public Vector obtenerDatos(Vector vBancos) throws BbvaARQException {
		// Returns before building any SQL, since an empty list would give "IN ()", which is not
		// valid SQL.
		if (vBancos == null || vBancos.isEmpty()) {
			return null;
		}
		StringBuffer sql = new StringBuffer("SELECT COD_CONCASH, COD_BANCOGBL, DES_CONCEPTO FROM ")
				.append(nombreTabla()).append(" WHERE COD_BANCOGBL IN (");
		// One placeholder per bank: three banks give "IN (?, ?, ?)".
		for (int i = 0; i < vBancos.size(); i++) {
			sql.append(i == 0 ? "?" : ", ?");
		}
		sql.append(") ORDER BY COD_BANCOGBL, COD_CONCASH");
		// Only the statement is closed here. The connection comes from getConexion and is left
		// open.
		try (PreparedStatement ps = getConexion().prepareStatement(sql.toString())) {
			for (int i = 0; i < vBancos.size(); i++) {
				// Elements may be text or numbers, and " 12" becomes 12. A non-numeric element
				// throws NumberFormatException, which this method does not catch.
				ps.setInt(i + 1, Integer.parseInt(String.valueOf(vBancos.elementAt(i)).trim()));
			}
			Vector vRes = new Vector();
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					TLCLNeInfConceptos inf = new TLCLNeInfConceptos();
					inf.codCONCASH = rs.getString(1);
					inf.codBANCOGBL = rs.getInt(2);
					inf.desCONCEPTO = rs.getString(3);
					vRes.addElement(inf);
				}
			}
			// Null rather than empty, as with the other obtenerDatos of the table classes.
			return vRes.isEmpty() ? null : vRes;
		} catch (SQLException e) {
			objError.registrar(e);
			// The trace carries the SQL text with placeholders only, never the bank values.
			TLCLTrace.trace(8, getClass().getName(), "obtenerDatos", sql + ": " + e.getMessage(), e);
			throw BbvaARQException.tipificarExcepcion(null, e);
		}
	}
}
