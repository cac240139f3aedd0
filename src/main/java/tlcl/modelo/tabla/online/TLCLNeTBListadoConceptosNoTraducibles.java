package tlcl.modelo.tabla.online;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.online.TLCLNeInfListadoConceptosNoTraducibles;

/**
 * Deriva de TLCLSvBDconExcepcion
 * Consultar listado de los conceptos no traducibles.
 * identificacion: Tabla - TTLCLCNT - ONLINE - TTLCLCNT para Conceptos No Traducibles
 */
public class TLCLNeTBListadoConceptosNoTraducibles extends TLCLSvBDconExcepcion{
	/**
	 * Instancia a Ne.
	 */
	protected TLCLNeInfListadoConceptosNoTraducibles tLCLNeInfListadoConceptosNoTraducibles;
	
	/**
	 * Inicializa el fichero y usuario
	 */
	public TLCLNeTBListadoConceptosNoTraducibles(File fFich, String sUser){
		super(fFich, sUser);
	}
	
	/**
	 * Crea una tabla de código para acceder a los datos con el parámetro de usuario iniciado
	 */
	public TLCLNeTBListadoConceptosNoTraducibles(String sUser){
		// Only this constructor creates the information object and calls formatoTabla; the other
		// constructors leave the field null.
		super(sUser);
		tLCLNeInfListadoConceptosNoTraducibles = new TLCLNeInfListadoConceptosNoTraducibles();
		formatoTabla();
	}
	
	/**
	 * Crea una tabla de código para acceder a los datos con el parámetro de usuario iniciado
	 */
	public TLCLNeTBListadoConceptosNoTraducibles(String sUser, boolean bRecogerClave){
		super(sUser, bRecogerClave);
	}
	
	/**
	 * Inicializa el fichero y usuario
	 */
	public TLCLNeTBListadoConceptosNoTraducibles(Vector vFicheros, String sUser){
		super(vFicheros, sUser);
	}

	/**
	 * Carga los campos de la Tabla según el objeto información con su informaciòn
	 */
	public void formatoTabla(){
		
		//carga los datos de tLCLNeInfListadoConceptosNoTraducibles a la tabla
		cargarObjetoClase(tLCLNeInfListadoConceptosNoTraducibles);
		// Both the value code and its description are declared as non-key text fields.
		Texto("COD_VALORDEC", false);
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
	 * Obtiene la lista de conceptos que no son traducibles.
	 * 
	 * @param snomcatalog El nombre de catálogo.
	 * @param ibancogbl El código del banco global.
	 * 
	 * @return Vector La lista de conceptos.
	 * 
	 * @throws BbvaARQException Es un BbvaARQException.
	 */
	public Vector obtenerDatos(String snomcatalog, 
					int ibancogbl) throws BbvaARQException{
		// Filters by catalog and bank only, so every concept of that catalog and bank is returned.
		sFiltro  = new StringBuffer("COD_NCATALOG='").
						append(escaparLiteral(snomcatalog)).toString();
		sFiltro += new StringBuffer("' AND COD_BANCOGBL=").
						append(ibancogbl).toString();
		// The list is sorted by value code, so the result order is stable for the caller.
		sOrden ="COD_VALORDEC";
		return obtenerDatos();
	}

	/**
	 * Duplica las comillas simples de un valor que va dentro de un literal SQL.
	 */
	private static String escaparLiteral(String sValor){
		// A null value is returned as null, and the filter then holds the text null between
		// quotes.
		if (sValor == null) {
			return sValor;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < sValor.length(); i++) {
			char c = sValor.charAt(i);
			// Doubles each single quote: a'b becomes a''b.
			if (c == '\'') {
				sb.append('\'');
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
