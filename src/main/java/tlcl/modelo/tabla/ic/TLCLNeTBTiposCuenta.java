package tlcl.modelo.tabla.ic;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.ic.TLCLNeInfTiposCuenta;
import tlcl.utilidades.TLCLTrace;

/**
 * Clase para los tipos de cuenta en la ic
 */
public class TLCLNeTBTiposCuenta extends TLCLSvBDconExcepcion {

	/**
	 * This is only created by the sUser constructor. The other constructors leave it null and skip
	 * formatoTabla.
	 */
	protected TLCLNeInfTiposCuenta tLCLNeInfTiposCuenta;

	/**
	 * Este contructor sirve para tomar los datos de un fichero
	 *
	 * @param fFich	Fichero del que se sacar\u00e1n los datos
	 * @param sUser	C\u00f3digo del usuario para las auditor\u00edas
	 *
	 */
	public TLCLNeTBTiposCuenta(File fFich, String sUser) {
		super(fFich, sUser);
	}

	/**
	 * Este contructor sirve para acceder a los datos en base de datos
	 *
	 * @param sUser	C\u00f3digo del usuario para las auditor\u00edas
	 *
	 */
	public TLCLNeTBTiposCuenta(String sUser) {
		super(sUser);
		tLCLNeInfTiposCuenta = new TLCLNeInfTiposCuenta();
		formatoTabla();
	}

	public TLCLNeTBTiposCuenta ( String sUser, boolean bRecogerClave )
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
	public TLCLNeTBTiposCuenta(Vector vFicheros, String sUser) {
		super(vFicheros, sUser);
	}

	public void formatoTabla(){
		
		cargarObjetoClase(tLCLNeInfTiposCuenta);
		// Columns here carry the table prefix, but the filters in obtenerDatos use bare names.
		Entero("TTLCLITC.COD_BANCOGBL", true);
		Entero("TTLCLITC.COD_SERVIGBL", true);
		Texto("TTLCLITC.XTI_TIPOASUN", true);
		Texto("TTLCLITC.XTI_CLASEASU", true);
		Entero("TTLCLITC.COD_FORMASUN", false);
		cargarCamposModificacion();
	}
	
	/**
	 * Obtiene el nombre de la tabla de la base de datos asociada a este objeto de acceso a los
	 * datos.
	 *
	 * @return nombre de la tabla en la base de datos.
	 */
	public String nombreTabla() {
		return "TTLCLITC";
	}



	/**
	 * Obtiene los tipos de cuenta de un banco, servicio global y tipo de asunto.
	 *
	 * @throws BbvaARQException
	 */
	public Vector obtenerDatos(String codBanco,
			String codServicioGlobal, String tipoAsunto) throws BbvaARQException {
		try {
			Vector vRespuesta = null;

			// The bank and service codes are parsed as longs, so non-numeric or null text fails
			// there. That failure reaches the caller as BbvaARQException.
			sFiltro = new StringBuffer("COD_BANCOGBL = ")
					.append(Long.parseLong(codBanco.trim())).toString();
			
			sFiltro += new StringBuffer(" AND COD_SERVIGBL =")
					.append(Long.parseLong(codServicioGlobal.trim())).toString();

			// The asset type is the only quoted value. It is trimmed and has its quotes doubled.
			sFiltro += new StringBuffer(" AND XTI_TIPOASUN ='")
					.append(escaparLiteral(tipoAsunto.trim())).append("'")
					.toString();

			vRespuesta = obtenerDatos();

			return vRespuesta;
		} catch (BbvaARQException arqEx) {
			arqEx.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),
					"obtenerDatos()",
					"No se han obtenido los tipos de cuentas.", arqEx);
			throw arqEx;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),
					"obtenerDatos()",
					"No se han obtenido los tipos de cuentas.", ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**
	 * Doubles each single quote for use inside a SQL string literal. Null passes through
	 * unchanged.
	 */
	private static String escaparLiteral(String valor) {
		return valor == null ? null : valor.replaceAll("'", "''");
	}
		
}
