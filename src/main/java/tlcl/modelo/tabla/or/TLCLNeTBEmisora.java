/*
 * Follows the same query pattern as the TTLCLESC class, for table TTLCLEMS. cargarFiltro turns the
 * fields of a TLCLNeInfEmisora into a condition in the inherited sFiltro, and obtenerDatos(inf)
 * then runs the inherited no-argument obtenerDatos. Besides COD_CLASEORD, up to four optional
 * conditions are joined with AND.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfEmisora;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBEmisora extends TLCLSvBDconExcepcion {

	protected TLCLNeInfEmisora tLCLNeInfEmisora = new TLCLNeInfEmisora();

	public TLCLNeTBEmisora(String usuario) {
		super(usuario);
		this.formatoTabla();
	}

	private void cargarFiltro(TLCLNeInfEmisora infEmisora)
			throws BbvaARQException {
		try {
			TLCLTrace.trace(32, "TLCLNeTBEmisora", "cargarFiltro", "Inicio", null);
			// The numeric fields codEmpEmiso and xtiLongDest count only when above zero and are
			// appended unquoted. The text fields count only when non-null and non-blank after
			// trim.
			boolean bcodEmpEmiso = new Double(infEmisora.codEmpEmiso) != null && new Double(
					infEmisora.codEmpEmiso).doubleValue() > 0;
			boolean bcodServiArg = infEmisora.codServiArg != null && !"".equalsIgnoreCase(infEmisora.codServiArg.trim());
			boolean bxtiAgrupaci = infEmisora.xtiAgrupaci != null && !"".equalsIgnoreCase(infEmisora.xtiAgrupaci.trim());
			boolean bxtiLongDest = new Double(infEmisora.xtiLongDest) != null && new Double(
					infEmisora.xtiLongDest).doubleValue() > 0;
			
			// La clase de orden NOC se consulta como NOM
			if(infEmisora.codClaseOrd.equals("NOC"))
				infEmisora.codClaseOrd="NOM";
			
			// Worked example: codClaseOrd "NOC", codServiArg "A'B", xtiAgrupaci "" and both
			// numbers zero give TTLCLEMS.COD_CLASEORD = 'NOM' AND TTLCLEMS.COD_SERVIARG = 'A''B'.
			sFiltro = sFiltro + "TTLCLEMS.COD_CLASEORD = '" + escaparLiteral(infEmisora.codClaseOrd) + "'";
			if (bcodEmpEmiso) {
				sFiltro = sFiltro + " AND TTLCLEMS.COD_EMPEMISO = "
						+ infEmisora.codEmpEmiso;
			}
						
			if (bcodServiArg) {
				sFiltro = sFiltro + " AND TTLCLEMS.COD_SERVIARG = '"
						+ escaparLiteral(infEmisora.codServiArg) + "'";
			}
			
			if (bxtiAgrupaci) {
				sFiltro = sFiltro + " AND TTLCLEMS.XTI_AGRUPACI = '"
						+ escaparLiteral(infEmisora.xtiAgrupaci) + "'";
			}	
			
			if (bxtiLongDest) {
				sFiltro = sFiltro + " AND TTLCLEMS.XTI_LONGDEST = "
						+ infEmisora.xtiLongDest;
			}	

			TLCLTrace.trace(32, "TLCLNeTBEmisora",
					"cargarFiltro", "Fin", null);
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLNeTBEmisora",
					"cargarFiltro", e.getMessage(), e);
			throw BbvaARQException.tipificarExcepcion(null, e);
		}
	}

	/**
	 * Doubles each single quote so the value stays inside its quoted SQL literal. A null comes
	 * back as null, which string concatenation writes as the text null.
	 */
	private static String escaparLiteral(String valor) {
		return valor == null ? null : valor.replaceAll("'", "''");
	}

	public void formatoTabla() {
		super.cargarObjetoClase(tLCLNeInfEmisora);
		this.Entero("COD_EMPEMISO", true);
		this.Texto("COD_CLASEORD", true);
		this.Texto("COD_SERVIARG", true);
		this.Texto("XTI_AGRUPACI", false);
		this.Entero("XTI_LONGDEST", false);
		
	}

	public String nombreTabla() {
		return "TTLCLEMS";
	}
	
    /**
     * cargarFiltro must run first so its condition is in sFiltro for the query. A
     * BbvaARQException, including the one cargarFiltro builds, gets this table as origin and is
     * traced before being rethrown. Any other exception is wrapped with tipificarExcepcion.
     */
    public Vector obtenerDatos(final TLCLNeInfEmisora tLCLNeInfEmisora)
	    throws BbvaARQException {
	Vector vRespuesta = new Vector();
	try {
	    this.cargarFiltro(tLCLNeInfEmisora);
	    vRespuesta = obtenerDatos();
	} catch (BbvaARQException exARQ) {
	    exARQ.setOrigen(this);
	    TLCLTrace.trace(8, this.getClass().getName(),
		    "obtenerDatos", exARQ.getMessage(), exARQ);
	    throw exARQ;
	} catch (Exception ex) {
	    TLCLTrace.trace(8, this.getClass().getName(),
		    "obtenerDatos", ex.getMessage(), ex);
	    throw BbvaARQException.tipificarExcepcion(null, ex);
	}
	return vRespuesta;
    }
}
