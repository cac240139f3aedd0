/*
 * Reads rows of table TTLCLESC that match the fields of a TLCLNeInfEmiSerCue. The constructor
 * binds the column layout through formatoTabla. obtenerDatos(inf) then has cargarFiltro write the
 * condition into the inherited sFiltro before it runs the inherited no-argument obtenerDatos.
 * Quoted text values go through escaparLiteral, and every failure leaves as a BbvaARQException.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfEmiSerCue;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBEmiSerCue extends TLCLSvBDconExcepcion {

	/**
	 * Template handed to cargarObjetoClase; field initializers run right after super(usuario), so
	 * it is already set when the constructor calls formatoTabla.
	 */
	protected TLCLNeInfEmiSerCue tLCLNeInfEmiSerCue = new TLCLNeInfEmiSerCue();

	public TLCLNeTBEmiSerCue(String usuario) {
		super(usuario);
		this.formatoTabla();
	}

	private void cargarFiltro(TLCLNeInfEmiSerCue infEmiSerCue)
			throws BbvaARQException {
		try {
			TLCLTrace.trace(32, "TLCLNeTBEmiSerCue", "cargarFiltro", "Inicio", null);
			// Only a codEmpEmiso above zero adds its condition, so zero leaves that column out.
			// Text fields count only when non-null and non-blank after trim; for example,
			// codServiArg "  " is skipped.
			boolean bcodEmpEmiso = new Double(infEmiSerCue.codEmpEmiso) != null && new Double(
					infEmiSerCue.codEmpEmiso).doubleValue() > 0;
			boolean bcodServiArg = infEmiSerCue.codServiArg != null && !"".equalsIgnoreCase(infEmiSerCue.codServiArg.trim());
			boolean bdesNumCuenc = infEmiSerCue.desNumCuenc != null && !"".equalsIgnoreCase(infEmiSerCue.desNumCuenc.trim());
			
			// La clase de orden NOC se consulta como NOM
			if(infEmiSerCue.codClaseOrd.equals("NOC"))
				infEmiSerCue.codClaseOrd="NOM";
			
			// COD_CLASEORD is always part of the condition, and codClaseOrd must be non-null
			// because of the equals call above. It is escaped but not trimmed, and the NOC-to-NOM
			// rewrite also changes the caller's object.
			sFiltro = sFiltro + "TTLCLESC.COD_CLASEORD = '" + escaparLiteral(infEmiSerCue.codClaseOrd) + "'";
			if (bcodEmpEmiso) {
				sFiltro = sFiltro + " AND TTLCLESC.COD_EMPEMISO = "
						+ infEmiSerCue.codEmpEmiso;
			}
						
			if (bcodServiArg) {
				sFiltro = sFiltro + " AND TTLCLESC.COD_SERVIARG = '"
						+ escaparLiteral(infEmiSerCue.codServiArg) + "'";
			}
			
			if (bdesNumCuenc) {
				sFiltro = sFiltro + " AND TTLCLESC.DES_NUMCUENC = '"
						+ escaparLiteral(infEmiSerCue.desNumCuenc) + "'";
			}	
				

			TLCLTrace.trace(32, "TLCLNeTBEmisora", "cargarFiltro", "Fin", null);
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLNeTBEmisora", "cargarFiltro", e.getMessage(), e);
			throw BbvaARQException.tipificarExcepcion(null, e);
		}
	}

	private static String escaparLiteral(String valor) {
		return valor == null ? null : valor.replaceAll("'", "''");
	}

	public void formatoTabla() {
		super.cargarObjetoClase(tLCLNeInfEmiSerCue);
		this.Entero("COD_EMPEMISO", true);
		this.Texto("COD_CLASEORD", true);
		this.Texto("COD_SERVIARG", true);
		this.Texto("DES_NUMCUENC", false);
		
	}

	public String nombreTabla() {
		return "TTLCLESC";
	}
	
    public Vector obtenerDatos(final TLCLNeInfEmiSerCue tLCLNeInfEmiSerCue)
	    throws BbvaARQException {
	Vector vRespuesta = new Vector();
	try {
	    this.cargarFiltro(tLCLNeInfEmiSerCue);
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
