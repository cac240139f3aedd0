package tlcl.modelo.tabla.ic;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.ic.TLCLNeInfInstruccion;

/**
 * Table access for instructions, keyed by the instruction code.
 */
public class TLCLNeTBInstruccion extends TLCLSvBDconExcepcion {

	/**
	 * Objeto con el formato de una fila de la tabla
	 */

	TLCLNeInfInstruccion tLCLNeInfInstruccion = null;
	
	/**
	 * Este contructor sirve para tomar un fichero y guardarlo en una tabla de la Base de Datos
	 *
	 * @param fFich	Fichero del que se sacar\u00e1n los datos
	 * @param sUser	C\u00f3digo del usuario para las auditor\u00edas
	 *
	 */
	public TLCLNeTBInstruccion(File fFich, String sUser) {
		super(fFich, sUser);
	}

	/**
	 * Este contructor sirve para acceder a los datos en base de datos
	 *
	 * @param sUser	C\u00f3digo del usuario para las auditor\u00edas
	 *
	 */
	public TLCLNeTBInstruccion(String sUser) {
		super(sUser);
		tLCLNeInfInstruccion = new TLCLNeInfInstruccion();
		formatoTabla();
	}

	/**
	 * Este contructor sirve para acceder a los registros para borrar o modificar en base de datos sin recoger datos
	 * conviertiendo la clave a may\u00fascula
	 *
	 * @param sUser	C\u00f3digo del usuario para las auditor\u00edas
	 *
	 */
	public TLCLNeTBInstruccion ( String sUser, boolean bRecogerClave )
    {
		super(sUser, bRecogerClave);
    }
	
	/**
	 * Este contructor sirve para tomar datos de un fichero pasado como vector y
	 * guardarlos en base de datos
	 *
	 * @param vFicheros	Vector que contiene el fichero con los datos a tomar (solo el primer elemento)
	 * @param sUser	C\u00f3digo de usuario para las auditor\u00edas
	 *
	 */
	public TLCLNeTBInstruccion(Vector vFicheros, String sUser) {
		super(vFicheros, sUser);
	}
	
	/** M\u00e9todo para borrar datos.
	 *
	 * @param idInstr ID de la instrucci\u00f3n en BBDD.
	 * @return Vector con datos en caso de error
	 * @exception BbvaARQException en caso de error
	 */
	public Vector baja(String idInstr) throws BbvaARQException {
		// The code is not trimmed here, unlike in the other tables. Surrounding spaces therefore
		// take part in the match.
		sFiltro = 
			new StringBuffer("COD_INSTRUC")
			.append("='")
			.append(escaparLiteral(idInstr))
			.append("'")
			.toString();
		
		return baja();
	}
	
	public void formatoTabla(){
		
		cargarObjetoClase(tLCLNeInfInstruccion);
		Texto("COD_INSTRUC", true);
		Texto("DES_INSTRUCC", false);
		Texto("XSN_DESOBLIG", false);
		cargarCamposModificacion();
	}
	
	public String nombreTabla() {
		return "TTLBHINS";
	}

	
	/**
	 * Metodo para obtener los datos de la tabla Instrucci\u00f3n
	 *
	 * @param idInstr ID de la instrucci\u00f3n
	 * @return Vector con los datos obtenidos, ordenados por descripci\u00f3n
	 * @exception BbvaARQException saltar\u00e1 si falla acceso a datos
	 */
	public Vector obtenerDatos (String idInstr)
    	  throws BbvaARQException {
		
		Vector vRes = null;
		
		sFiltro = 
			new StringBuffer("COD_INSTRUC")
				.append("='")
				.append(escaparLiteral(idInstr))
				.append("'")
				.toString();
		// Results are sorted by description.
		sOrden = 
			new StringBuffer("DES_INSTRUCC")
				.append(" ASC")
				.toString();
		vRes=obtenerDatos();
		return vRes;
	}
	
	/** M\u00e9todo para modificar los datos de una instrucci\u00f3n en la BBDD.
	 *
	 * @param objModif Objeto con los datos nuevos
	 * @return resultado devuelto por updateCurrent()
	 * @exception BbvaARQException en caso de error.
	 */
	public int update(TLCLNeInfInstruccion objModif) throws BbvaARQException{		
		Vector vRes;
		
		sFiltro = 
			new StringBuffer("COD_INSTRUC")
			.append("='")
			.append(escaparLiteral(objModif.sIdInstruccion))
			.append("'")
			.toString();
		// The current row is reread so updateCurrent can compare the new values with it. If no row
		// matches, the new object stands for it and updateCurrent updates no row.
		vRes = obtenerDatos();
		TLCLNeInfInstruccion original = vRes == null ? objModif : (TLCLNeInfInstruccion) vRes.elementAt(0);
		return updateCurrent(objModif, original);
	}
	
	/**
	 * Doubles each single quote for use inside a SQL string literal. Null passes through
	 * unchanged.
	 */
	private static String escaparLiteral(String valor) {
		return valor == null ? null : valor.replaceAll("'", "''");
	}
	
}
