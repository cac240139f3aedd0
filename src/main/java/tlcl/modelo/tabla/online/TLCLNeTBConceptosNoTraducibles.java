package tlcl.modelo.tabla.online;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.online.TLCLNeInfConceptosNoTraducibles;

/**
 * Deriva de TLCLSvBDconExcepcion
 * Consulta de los conceptos no traducibles.
 * identificacion: Tabla - TTLCLCNT - ONLINE - TTLCLCNT para Conceptos No Traducibles
 */
public class TLCLNeTBConceptosNoTraducibles extends TLCLSvBDconExcepcion{
	/**
	 * Instancia a Ne.
	 */
	protected TLCLNeInfConceptosNoTraducibles tLCLNeInfConceptosNoTraducibles;

	/**
	 * Inicializa el fichero y usuario
	 */
	public TLCLNeTBConceptosNoTraducibles(File fFich, String sUser){

		super(fFich, sUser);
	}

	/**
	 * Crea una tabla de código para acceder a los datos con el parámetro de usuario iniciado
	 */
	public TLCLNeTBConceptosNoTraducibles(String sUser){
		// Only this constructor creates the information object and loads the field layout; the
		// others leave tLCLNeInfConceptosNoTraducibles null and do not call formatoTabla.
		super(sUser);
		tLCLNeInfConceptosNoTraducibles = new TLCLNeInfConceptosNoTraducibles();
		formatoTabla();
	}

	/**
	 * Crea una tabla de código para acceder a los datos con el parámetro de usuario iniciado
	 */
	public TLCLNeTBConceptosNoTraducibles(String sUser, boolean bRecogerClave){
		super(sUser, bRecogerClave);
	}

	/**
	 * Inicializa el fichero y usuario
	 */
	public TLCLNeTBConceptosNoTraducibles(Vector vFicheros, String sUser){
		super(vFicheros, sUser);
	}

	/**
	 * Carga los campos de la Tabla segùn el objeto información con su informaciòn
	 */
	public void formatoTabla(){

		//carga los datos de tLCLNeInfConceptosNoTraducibles a la tabla
		cargarObjetoClase(tLCLNeInfConceptosNoTraducibles);
		// Only the description is declared here, as a non-key text field, on top of what
		// cargarObjetoClase loads.
		Texto("DES_VALORDEC", false);
		cargarCamposModificacion();
	}

	/**
	 * Solicita el nombre de la tabla del catálogo
	 */
	public String nombreTabla(){
		return "TTLCLCNT";
	}


	/**
	 * Obtiene la descripción de un concepto.
	 *
	 * @param snomcatalog El nombre del catálogo.
	 * @param ibancogbl El código del banco.
	 * @param scod El código del valor.
	 * @return Vector El vector de datos.
	 *
	 * @throws BbvaARQException BbvaARQException.
	 */
	public Vector obtenerDatos(String snomcatalog, int ibancogbl,
					String scod) throws BbvaARQException{
		// The catalog name and value code are quoted and escaped; the bank code is an int, so it
		// goes in unquoted. Example: catalog a'b, bank 182, code X gives COD_NCATALOG='a''b' AND
		// COD_BANCOGBL=182 AND COD_VALORDEC='X'.
		sFiltro  = new StringBuffer("COD_NCATALOG='").
						append(escaparLiteral(snomcatalog)).toString();
		sFiltro += new StringBuffer("' AND COD_BANCOGBL=").
						append(ibancogbl).toString();
		sFiltro += new StringBuffer(" AND COD_VALORDEC='").
						append(escaparLiteral(scod)).append("'").toString();
		// Runs the inherited query with the filter just stored in sFiltro, so the filter must be
		// fully built before this call.
		return obtenerDatos();
	}

	/**
	 * Duplica las comillas simples de un valor que va dentro de un literal SQL.
	 */
	private static String escaparLiteral(String sValor){
		// A null value is returned as null; StringBuffer.append then writes the text null inside
		// the quotes.
		if (sValor == null) {
			return sValor;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < sValor.length(); i++) {
			char c = sValor.charAt(i);
			// Each single quote is written twice, so a'b becomes a''b and the literal stays closed
			// only at the intended quote.
			if (c == '\'') {
				sb.append('\'');
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
