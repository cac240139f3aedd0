/*
 * Maps the table TTLCLTCC onto a TLCLNeInfTiposContribucion record and reads its rows for one bank
 * and one order class. The constructor calls formatoTabla to bind the record and declare its five
 * columns. obtenerDatos then writes the filter into the inherited sFiltro field and calls the
 * inherited no-argument read.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfTiposContribucion;
import tlcl.utilidades.TLCLTrace;

/**
 * TLCLNeTBTiposContribucion.java.
 *
 */
public class TLCLNeTBTiposContribucion extends TLCLSvBDconExcepcion {

	protected TLCLNeInfTiposContribucion tLCLNeInfTiposContribucion = new TLCLNeInfTiposContribucion();

	/**
	 * Constructor.
	 *
	 * @param sUser
	 *            String
	 */
	public TLCLNeTBTiposContribucion(String sUser) {
		super(sUser);
		formatoTabla();
	}

	// ****************************************//
	// * M E TO D O S * //
	// ****************************************//

	/**
	 * formato Tabla.
	 */
	@Override
	public void formatoTabla() {

		/*
		 * Asociamos la clase de información correspondiente.
		 */
		cargarObjetoClase(tLCLNeInfTiposContribucion);

		Entero("COD_BANCOGBL", true);
		Texto("COD_CLASEORD", true);
		Texto("COD_TIPCONR", true);
		Texto("XTI_CONCASOC", false);
		Texto("DES_TIPCONR", false);

	}

	/**
	 * Nombre de la tabla.
	 *
	 * @return String
	 */
	@Override
	public String nombreTabla() {
		return "TTLCLTCC";
	}

	/**
	 * obtenerDatos.
	 *
	 * @param Cod_BancoGBL
	 *            int
	 * @param claseOrden
	 *            String
	 * @throws BbvaARQException
	 * @return Vector
	 */
	public Vector obtenerDatos(int Cod_BancoGBL, String claseOrden) throws BbvaARQException {
		Vector vRespuesta = null;
		try {
			// The bank code is numeric and goes in unquoted, and each column is prefixed with the
			// table name. For bank 182 and class " TRF " the filter is TTLCLTCC.COD_BANCOGBL = 182
			// AND TTLCLTCC.COD_CLASEORD ='TRF'. A null class fails on trim and is wrapped.
			sFiltro = "TTLCLTCC.COD_BANCOGBL = " + Cod_BancoGBL;
			sFiltro += " AND TTLCLTCC.COD_CLASEORD" + " ='" + escaparLiteral(claseOrden.trim()) + "'";
			vRespuesta = obtenerDatos();
			return vRespuesta;
		} catch (BbvaARQException exARQ) {
			// This object is recorded as the origin before the exception is traced and rethrown.
			exARQ.setOrigen(this);
			TLCLTrace.trace(8, getClass().getName(), "obtenerDatos", exARQ.getMessage(), exARQ);
			throw exARQ;
		} catch (Exception ex) {
			TLCLTrace.trace(8, getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	private static String escaparLiteral(Object valor) {
		return String.valueOf(valor).replace("'", "''");
	}

}
