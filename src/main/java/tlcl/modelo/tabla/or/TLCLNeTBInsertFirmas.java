/*
 * Queries and inserts rows of the TTLBHGMF table, mapped onto TLCLNeInfInsertGmf records. Both
 * constructors call formatoTabla, so the column layout is declared before any query or insert.
 * obtenerDatos writes a WHERE condition into the inherited sFiltro field and then runs the
 * inherited no-argument query. alta inserts a vector of records one at a time through the
 * inherited single-record alta.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfInsertGmf;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBInsertFirmas extends TLCLSvBDconExcepcion{
	
	 /**
	  * Initialized at declaration, so it already exists when the constructors call formatoTabla
	  * and bind it there as the row object.
	  */
	 TLCLNeInfInsertGmf tlCLNeInfInsertGmf = new TLCLNeInfInsertGmf();


	public TLCLNeTBInsertFirmas(String usuario) {
		super(usuario);
		// Formateamos los datos de la tabla
		formatoTabla();

	}

	public TLCLNeTBInsertFirmas(Vector ficheroParam, String usuario) {
		super(ficheroParam, usuario);
		// Formateamos los datos de la tabla
		formatoTabla();
	}

	public String nombreTabla() {
		return "TTLBHGMF";
	}

	/**
	 * Doubles each apostrophe so the value can sit inside a single-quoted SQL literal; null is
	 * returned unchanged.
	 */
	private static String literal(String valor) {
		if (valor == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < valor.length(); i++) {
			char c = valor.charAt(i);
			if (c == '\'') {
				sb.append('\'');
			}
			sb.append(c);
		}
		return sb.toString();
	}
	/**
	 * Selects one client's rows whose GMF_FEC_CERTIF is after fechaDesde and up to and including
	 * fechaHasta. Both bounds are embedded as quoted text, so they must be in a form the database
	 * can compare with the date column. A null argument fails on trim inside the try, and
	 * tipificarExcepcion converts it.
	 */
	public Vector obtenerDatos(String codCliente, String fechaDesde, String fechaHasta) throws BbvaARQException {

		Vector vRespuesta = null;
		try {
			this.sFiltro = (new StringBuffer("TTLBHGMF.COD_CLIECASH  = '")).append(literal(codCliente.trim())).append("'").toString();
			this.sFiltro = this.sFiltro + (new StringBuffer(" AND TTLBHGMF.GMF_FEC_CERTIF > '")).append(literal(fechaDesde.trim())).append("'").toString();
			this.sFiltro = this.sFiltro + (new StringBuffer(" AND TTLBHGMF.GMF_FEC_CERTIF <= '")).append(literal(fechaHasta.trim())).append("'").toString();
			
			vRespuesta = obtenerDatos();
			return vRespuesta;
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, "TLCLNeTBInsertFirmas", "obtenerDatos(String codCliente, String claseOrden,", "Se ha producido ...", exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBInsertFirmas", "obtenerDatos(String codCliente, String claseOrden,", "Se ha producido ...", ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}
	

	/**
	 * Declares the table's columns with a type and a flag each; GMF_VALOR_ARCHIVO is the only
	 * column typed as a double.
	 */
	public void formatoTabla() {
		cargarObjetoClase(tlCLNeInfInsertGmf);

		
			Texto("COD_CLIECASH", true);
			Texto("COD_CLASEORD", true);
			Texto("COD_IDORDEN", true);
			Fecha("GMF_FEC_CERTIF", false);
			Texto("GMF_HORA_CERTIF", false);
			Doble("GMF_VALOR_ARCHIVO", false);
			Texto("GMF_NOM_FIC", false);
			Texto("GMF_NOM_FIC_LARGO", false);
			Texto("GMF_RUTA_FIC", false);
			Texto("GMF_USER_CERTIF", false);
			Texto("GMF_DETALLE_CERTIF", false);
			Texto("GMF_CONCEPTO", false);
		

		
	}
	
/**
 * Inserts the elements in order, and each must be a TLCLNeInfInsertGmf, otherwise the
 * ClassCastException is converted by tipificarExcepcion. The first failure stops the loop, and the
 * elements before it have already been passed to super.alta.
 */
public void alta(Vector vDatos) throws BbvaARQException{

		
		try{
			for(int i=0;i<vDatos.size();i++){
				TLCLNeInfInsertGmf infCuentaOrigen = (TLCLNeInfInsertGmf)vDatos.elementAt(i);
				super.alta(infCuentaOrigen);
			}
		} catch (BbvaARQException ex) {
			ex.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),
					"alta", "Se ha producido un error de arquitectura.", ex);
			throw ex;
		} catch (Exception ex1) {
			TLCLTrace.trace(8, this.getClass().getName(),
					"alta", "Se ha producido un error genérico.", ex1);
			throw BbvaARQException.tipificarExcepcion(null, ex1);
		}
	}

}
