package tlcl.modelo.tabla.online;

import com.grupobbva.ii.sf.base.BbvaException;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.online.TLCLNeInfOnLineTTLCLOBS;

/**
 * Deriva de TLCLSvBDconExcepcion. Describe la tabla TTLCLOBS.
 * Método para obtener los datos de las oficinas plazas de la tabla TTLCLOBS
 */
public class TLCLNeTBOnLineTTLCLOBS extends TLCLSvBDconExcepcion{

	/**
	 * Inicializa y crea el objeto de tipo TLCLSvBDconExcepcion con el nombre del fichero.
	 *
	 * @param fFich
	 * @param sUser
	 */
	public TLCLNeTBOnLineTTLCLOBS(File fFich, String sUser){
		super(fFich, sUser);
	}

	/**
	 * Crear la tabla de código para acceder a los datos con parámetro de usuario iniciado
	 */
	public TLCLNeTBOnLineTTLCLOBS(String sUser){
		// Only this constructor creates the information object and loads the fields; the other
		// constructors leave the field null.
		super(sUser);
		tlclNeInfOnLineTTLCLOBS = new TLCLNeInfOnLineTTLCLOBS();
		formatoTabla();
	}

	/**
	 * Crea la tabla de código para acceder a los datos con parámetro de usuario iniciado
	 */
	public TLCLNeTBOnLineTTLCLOBS(String sUser, boolean bRecogerClave){
		super(sUser, bRecogerClave);
	}

	/**
	 * Inicializa el fichero y usuario
	 */
	public TLCLNeTBOnLineTTLCLOBS(Vector vFicheros, String sUser){
		super(vFicheros, sUser);
	}

	/**
	 * Objeto información de la tabla.
	 */
	protected TLCLNeInfOnLineTTLCLOBS tlclNeInfOnLineTTLCLOBS;

	/**
	 * Carga los campos de la tabla TTLCLOBS según el objeto información con su información.
	 */
	public void formatoTabla(){
		cargarObjetoClase(tlclNeInfOnLineTTLCLOBS);
		Entero("COD_OFICPLAZ",true);
		Texto("DES_OFICPLAZ", false);
		cargarCamposModificacion();
	}

	/**
	 * Obtiene el nombre de la tabla del catálogo.
	 */
	public String nombreTabla(){
		return "TTLCLOBS";
	}

	/**
	 * Obtiene las oficinas plazas filtradas por banco global y actividad, ordenadas por descripción.
	 */
	public Vector obtenerDatosOrdenados(Vector vDatos) throws BbvaException
	{
		// Both conditions are optional. With an empty or all-null vector the filter stays empty
		// and the query is not narrowed.
		sFiltro = "";
		if (vDatos.size()>0 && vDatos.elementAt(0)!=null) {
			sFiltro += new StringBuffer().append("TTLCLOBS.COD_BANCOGBL = ").append(valorNumerico(vDatos.elementAt(0))).toString();
		}
		if (vDatos.size()>1 && vDatos.elementAt(1)!=null) {
			// AND is added only when a bank condition already exists. An activity on its own
			// starts the filter directly.
			if (!"".equals(sFiltro))
				sFiltro+=" AND ";
			sFiltro += new StringBuffer().append("TTLCLOBS.XTI_ACTIVIDA= '").append(escaparLiteral(vDatos.elementAt(1).toString())).append("'").toString();
		}
		sOrden="DES_OFICPLAZ";
		return obtenerDatos();
	}

	/**
	 * Obtiene una oficina plaza; con tres datos se filtra además por actividad.
	 */
	public Vector obtenerDetalle(Vector vDatos) throws BbvaException{
		// Position 0 is always the global bank. With three or more elements, position 1 is the
		// activity and position 2 the branch; otherwise position 1 is the branch.
		sFiltro = new StringBuffer().append("TTLCLOBS.COD_BANCOGBL = ").append(valorNumerico(vDatos.elementAt(0))).toString();
		if (vDatos.size()>2) {
			sFiltro += new StringBuffer().append(" AND TTLCLOBS.XTI_ACTIVIDA= '").append(escaparLiteral(vDatos.elementAt(1).toString())).append("'").append(" AND TTLCLOBS.COD_OFICPLAZ= ").append(valorNumerico(vDatos.elementAt(2))).toString();
		}else{
			sFiltro += new StringBuffer().append(" AND TTLCLOBS.COD_OFICPLAZ= ").append(valorNumerico(vDatos.elementAt(1))).toString();
		}
		return obtenerDatos();
	}

	/**
	 * Duplica las comillas simples de un valor que va dentro de un literal SQL.
	 */
	private static String escaparLiteral(String sValor){
		StringBuffer sb = new StringBuffer();
		// This version has no null check, so a null value throws NullPointerException.
		for (int i = 0; i < sValor.length(); i++) {
			char c = sValor.charAt(i);
			if (c == '\'') {
				sb.append('\'');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Devuelve el valor como número entero para usarlo en el filtro.
	 */
	private static String valorNumerico(Object oValor){
		// Trims the value and parses it as a long, so " 07 " becomes 7. Non-numeric text throws
		// NumberFormatException.
		return String.valueOf(Long.parseLong(oValor.toString().trim()));
	}

}
