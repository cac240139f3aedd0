package tlcl.modelo.tabla.ic;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.ic.TLCLNeInfMercadoDivisas;

/**
 * Clase para la base de datos de mercado de divisas
 */
public class TLCLNeTBMercadoDivisas extends TLCLSvBDconExcepcion {

	/**
	 * This is only created by the sUser constructor. The other constructors leave it null and skip
	 * formatoTabla.
	 */
	protected TLCLNeInfMercadoDivisas tLCLNeInfMercadoDivisas;

	/**
	 * Este contructor sirve para tomar un fichero y guardarlo en una tabla de la Base de Datos
	 *
	 * @param fFich	Fichero del que se sacar\u00e1n los datos
	 * @param sUser	C\u00f3digo del usuario para las auditor\u00edas
	 *
	 */
	public TLCLNeTBMercadoDivisas(File fFich, String sUser) {
		super(fFich, sUser);
	}

	/**
	 * Este contructor sirve para acceder a los datos en base de datos
	 *
	 * @param sUser	C\u00f3digo del usuario para las auditor\u00edas
	 *
	 */
	public TLCLNeTBMercadoDivisas(String sUser) {
		super(sUser);
		tLCLNeInfMercadoDivisas = new TLCLNeInfMercadoDivisas();
		formatoTabla();
	}

	/**
	 * Este contructor sirve para acceder a los registros para borrar o modificar en base de datos sin recoger datos
	 * conviertiendo la clave a may\u00fascula
	 *
	 * @param sUser	C\u00f3digo del usuario para las auditor\u00edas
	 *
	 */
	public TLCLNeTBMercadoDivisas ( String sUser, boolean bRecogerClave )
    {
		  super(sUser, bRecogerClave);
    }
	
	/**
	 * Este contructor sirve para tomar datos de un fichero pasado como vector y
	 * guardarlos en base de datos
	 *
	 * @param vFicheros	Vector que contiene el fichero con los datos a tomar (s\u00f3lo el primer elemento)
	 * @param sUser	C\u00f3digo de usuario para las auditor\u00edas
	 *
	 */
	public TLCLNeTBMercadoDivisas(Vector vFicheros, String sUser) {
		super(vFicheros, sUser);
	}

	/**
	 * The key is the bank plus the quoted currency. The buy, sell and fixing amounts are doubles.
	 * QNU_UDCAMBIO is an integer.
	 */
	public void formatoTabla(){
		
		cargarObjetoClase(tLCLNeInfMercadoDivisas);
		Entero("COD_BANCOGBL", true);
		Texto("COD_DIVCOTIZ", true);
		Texto("COD_MONEDALC", false);
		Doble("IMP_COMPRADV", false);
		Doble("IMP_VENTADIV", false);
		Doble("IMP_CFIXING", false);
		Entero("QNU_UDCAMBIO", false);
		Texto("FEC_CIERREMD", false);

		cargarCamposModificacion();
	}
	
	/**
	 * Obtiene el nombre de la tabla de la base de datos asociada a este objeto de acceso a los
	 * datos.
	 *
	 * @return nombre de la tabla en la base de datos.
	 */
	public String nombreTabla() {
		return "TTLCLMDV";
	}

	public Vector obtenerDatos(int banco, String divisa) throws BbvaARQException
    {
		  Vector vRes = null;

		  // The bank is an int, so it goes in unquoted. The currency is quoted and escaped but not
		  // trimmed.
		  sFiltro = new StringBuffer("COD_BANCOGBL").append("=").append(banco).append(" AND ")
		  	.append("COD_DIVCOTIZ").append("='").append(escaparLiteral(divisa)).append("'").toString();

		  vRes = obtenerDatos();
		  return vRes;
	 }

	public Vector obtenerDatos(int banco, String divisaOrigen, String divisaDestino) throws BbvaARQException
    {
		  Vector vRes = null;

		  // This also restricts the local currency, so one origin and destination pair is
		  // selected.
		  sFiltro = new StringBuffer("COD_BANCOGBL").append("=").append(banco).append(" AND ")
		  	.append("COD_DIVCOTIZ").append("='").append(escaparLiteral(divisaOrigen)).append("'")
		  	.append(" AND ").append("COD_MONEDALC")
		  	.append("='").append(escaparLiteral(divisaDestino)).append("'").toString();

		  vRes = obtenerDatos();
		  return vRes;
	 }

	public Vector obtenerDivisasPais(int banco) throws BbvaARQException
	{
		Vector vRes = null;
		
		// Only the bank is filtered here, so every currency row of that bank is returned.
		sFiltro = new StringBuffer("COD_BANCOGBL").append("=").append(banco).toString();
	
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
