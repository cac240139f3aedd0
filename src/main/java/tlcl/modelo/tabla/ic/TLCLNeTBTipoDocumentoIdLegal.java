package tlcl.modelo.tabla.ic;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.ic.TLCLNeInfTipoDocumentosIdLegal;

/**
 * Table access for legal identity document types per bank.
 */
public class TLCLNeTBTipoDocumentoIdLegal extends TLCLSvBDconExcepcion{

	/**
	 * Only the sUser constructor creates this and maps the columns.
	 */
	TLCLNeInfTipoDocumentosIdLegal tLCLNeInfTipoDocumentosIdLegal;

	/**
	 * Este contructor sirve para tomar un fichero y guardarlo en una tabla de la Base de Datos
	 *
	 * @param fFich
	 *                       Fichero del que se sacar\u00e1n los datos
	 * @param sUser
	 *                       C\u00f3digo del usuario para las auditor\u00edas
	 *  
	 */
	public TLCLNeTBTipoDocumentoIdLegal(File fFich, String sUser) {
		super(fFich, sUser);
	}

	/**
	 * Este contructor sirve para acceder a los datos en base de datos
	 *
	 * @param sUser
	 *                       C\u00f3digo del usuario para las auditor\u00edas
	 *  
	 */
	public TLCLNeTBTipoDocumentoIdLegal(String sUser) {
		super(sUser);
		tLCLNeInfTipoDocumentosIdLegal = new TLCLNeInfTipoDocumentosIdLegal();
		formatoTabla();
	}

	/**
	 * Este contructor sirve para acceder a los registros para borrar o modificar
	 * en base de datos sin recoger datos conviertiendo la clave a may\u00fascula
	 *
	 * @param sUser
	 *                       C\u00f3digo del usuario para las auditor\u00edas
	 *  
	 */
	public TLCLNeTBTipoDocumentoIdLegal(String sUser, boolean bRecogerClave) {
		super(sUser, bRecogerClave);
	}

	/**
	 * Este contructor sirve para tomar datos de un fichero pasado como vector y
	 * guardarlos en base de datos
	 *
	 * @param vFicheros
	 *                       Vector que contiene el fichero con los datos a tomar
	 *                       (s\u00f3lo el primer elemento)
	 * @param sUser
	 *                       C\u00f3digo de usuario para las auditor\u00edas
	 *  
	 */
	public TLCLNeTBTipoDocumentoIdLegal(Vector vFicheros, String sUser) {
		super(vFicheros, sUser);
	}

	/**
	 * The bank code and the document type form the key. The description is the only other column,
	 * followed by the audit columns.
	 */
	public void formatoTabla() {

		cargarObjetoClase(tLCLNeInfTipoDocumentosIdLegal);
		Entero("COD_BANCOGBL", true);
		Texto("XTI_DOCIDLEG", true);
		Texto("DES_DOCIDLEG", false);
		cargarCamposModificacion();
	}

	/**
	 * Obtiene el nombre de la tabla de la base de datos asociada a este objeto de
	 * acceso a los datos.
	 *
	 * @return nombre de la tabla en la base de datos.
	 */
	public String nombreTabla() {
		return "TTLCLTDL";
	}

	/**
	 * Obtiene los datos de un documento de identidad legal, dependiendo del banco
	 * @param banco
	 *                       c\u00f3digo del banco para la busqueda
	 * @return Vector con el resultado de la b\u00fasqueda
	 * @throws BbvaARQException
	 */
	public Vector obtenerDatos(int banco) throws BbvaARQException {

		Vector vRes = null;

		// This returns every document type of the bank.
		sFiltro = new StringBuffer("COD_BANCOGBL")
				.append("=").append(banco).toString();

		vRes = obtenerDatos();
		return vRes;
	}
	
	/**
	 * Obtiene los datos de un documento de identidad legal, dependiendo del banco
	 * @param banco
	 *                       c\u00f3digo del banco para la busqueda
	 * @param codTipoId
	 * 						codigo del tipo de identificacion legal
	 * @return Vector con el resultado de la b\u00fasqueda
	 * @throws BbvaARQException
	 */

	public Vector obtenerDatos(int banco, String codTipoId) throws BbvaARQException {

		Vector vRes = null;

		// The bank filter is built first. The type condition is then appended to it, so the bank
		// condition comes before the AND.
		this.sFiltro = new StringBuffer(
				"COD_BANCOGBL").append("=").append(
				banco).toString();
		
		// The type is trimmed and has its quotes doubled. A null type throws NullPointerException
		// before escaping, and this method has no catch to wrap it.
		sFiltro += new StringBuffer(" AND XTI_DOCIDLEG= '").append(escaparLiteral(codTipoId.trim())).append("'")
				.toString();

		vRes = obtenerDatos();
		return vRes;
	}	

	/**
	 * Doubles each single quote for use inside a SQL string literal. Null passes through
	 * unchanged.
	 */
	private static String escaparLiteral(String valor) {
		return valor == null ? null : valor.replaceAll("'", "''");
	}
}
