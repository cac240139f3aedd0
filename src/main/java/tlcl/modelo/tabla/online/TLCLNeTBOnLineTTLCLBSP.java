package tlcl.modelo.tabla.online;

import com.grupobbva.ii.sf.base.BbvaException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.online.TLCLNeInfOnLineTTLCLBSP;

/**
 * Deriva de TLCLSvBDconExcepcion. Describe la tabla TTLCLBSP.
 */
public class TLCLNeTBOnLineTTLCLBSP extends TLCLSvBDconExcepcion{

	/**
	 * Inicializa y crea el objeto de tipo TLCLSvBDconExcepcion con el nombre del fichero.
	 *
	 * @param fFich
	 * @param sUser
	 */
	public TLCLNeTBOnLineTTLCLBSP(File fFich, String sUser){
		super(fFich, sUser);
	}

	/**
	 * Crear la tabla de código para acceder a los datos con parámetro de usuario iniciado
	 */
	public TLCLNeTBOnLineTTLCLBSP(String sUser){
		// Only this constructor creates the information object and loads the fields; the others
		// leave tlclNeInfOnLineTTLCLBSP null.
		super(sUser);
		tlclNeInfOnLineTTLCLBSP = new TLCLNeInfOnLineTTLCLBSP();
		formatoTabla();
	}

	/**
	 * Crea la tabla de código para acceder a los datos con parámetro de usuario iniciado
	 */
	public TLCLNeTBOnLineTTLCLBSP(String sUser, boolean bRecogerClave){
		super(sUser, bRecogerClave);
	}

	/**
	 * Inicializa el fichero y usuario
	 */
	public TLCLNeTBOnLineTTLCLBSP(Vector vFicheros, String sUser){
		super(vFicheros, sUser);
	}

	/**
	 * Objeto información de la tabla.
	 */
	protected TLCLNeInfOnLineTTLCLBSP tlclNeInfOnLineTTLCLBSP;

	/**
	 * Carga los campos de la tabla TTLCLBSP según el objeto información con su información.
	 */
	public void formatoTabla(){
		cargarObjetoClase(tlclNeInfOnLineTTLCLBSP);

		// COD_BANCSB is declared as the integer key field, and DES_DNOMCO as plain text.
		Entero("COD_BANCSB",true);
		Texto("DES_DNOMCO", false);

		cargarCamposModificacion();
	}

	/**
	 * Obtiene los registros del banco global con las actividades indicadas, ordenados por el campo recibido.
	 */
	public Vector listarTodosOrdenadosPor(Vector vDatos, String sOrdenadosPor) throws BbvaException
	{
		StringBuffer condicion= new StringBuffer();
		// vDatos must hold the global bank at position 0 and a Vector of activities at position 1.
		// Each activity is written as 'x', with its quotes escaped.
		for(Enumeration cuentas=((Vector) vDatos.elementAt(1)).elements(); cuentas.hasMoreElements();)
		{
			condicion.append(new StringBuffer().append("'").append(escaparLiteral(cuentas.nextElement().toString())).append("',").toString());
		}
		// Drops the trailing comma after the last item. Example: A and B give 'A','B'. An empty
		// activity list leaves the buffer empty, and this call then throws
		// StringIndexOutOfBoundsException.
		condicion.deleteCharAt(condicion.length()-1);
		// The global bank is parsed as a long before it goes into the filter, so it is never
		// written as raw text.
		sFiltro= new StringBuffer().append("TTLCLBSP.COD_BANCOGBL = ").append(valorNumerico(vDatos.elementAt(0))).append(" AND TTLCLBSP.XTI_ACTIVIDA IN(").append(condicion.toString()).append(")").toString();
		// The sort column is taken as given, with no escaping.
		sOrden= sOrdenadosPor;

			return obtenerDatos();
	}

	/**
	 * Obtiene el nombre de la tabla del catálogo.
	 */
	public String nombreTabla(){
		return "TTLCLBSP";
	}

	/**
	 * Obtiene el registro del banco indicado dentro del banco global.
	 */
	public Vector obtenerDatos(String codBancoGlobal, int codBanco) throws BbvaNGException{
		// codBancoGlobal must parse as a long, or NumberFormatException is thrown before any query
		// runs. codBanco is an int and goes in unquoted.
		sFiltro = new StringBuffer().append("TTLCLBSP.COD_BANCOGBL = ").append(valorNumerico(codBancoGlobal)).append(" AND TTLCLBSP.COD_BANCSB =").append(codBanco).toString();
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
		// Trims the value and parses it, so " 0182 " becomes 182. Text that is not a number throws
		// NumberFormatException.
		return String.valueOf(Long.parseLong(oValor.toString().trim()));
	}

	/**
	 * Obtiene los bancos del banco global con las actividades indicadas, ordenados por nombre.
	 */
	public Vector obtenerDatosOrdenados(Vector vDatos) throws BbvaException
	{
		StringBuffer condicion = new StringBuffer();
		for(Enumeration cuentas=((Vector) vDatos.elementAt(1)).elements(); cuentas.hasMoreElements();)
		{
			condicion.append(new StringBuffer().append("'").append(escaparLiteral(cuentas.nextElement().toString())).append("',").toString());
		}
		// With an empty activity list this throws StringIndexOutOfBoundsException, as in
		// listarTodosOrdenadosPor.
		condicion.deleteCharAt(condicion.length()-1);

		sFiltro = new StringBuffer().append("TTLCLBSP.COD_BANCOGBL = ").append(valorNumerico(vDatos.elementAt(0))).append(" AND TTLCLBSP.XTI_ACTIVIDA IN(").append(condicion.toString()).append(")").toString();

		sOrden="DES_DNOMCO";
		return obtenerDatos();
	}

	/**
	 * Igual que obtenerDatosOrdenados, excluyendo el banco recibido en la tercera posición.
	 */
	public Vector obtenerDatosOrdenadosSinBancoInt(Vector vDatos) throws BbvaException
	{
		StringBuffer condicion= new StringBuffer();
		for(Enumeration cuentas=((Vector) vDatos.elementAt(1)).elements(); cuentas.hasMoreElements();)
		{
			condicion.append(new StringBuffer().append("'").append(escaparLiteral(cuentas.nextElement().toString())).append("',").toString());
		}
		condicion.deleteCharAt(condicion.length()-1);

		// The bank to exclude is read from position 2 and must also be numeric.
		sFiltro = new StringBuffer().append("TTLCLBSP.COD_BANCOGBL = ").append(valorNumerico(vDatos.elementAt(0))).append(" AND TTLCLBSP.XTI_ACTIVIDA IN(").append(condicion.toString())
		.append(") AND COD_BANCSB <> ").append(valorNumerico(vDatos.elementAt(2))).toString();

		sOrden="DES_DNOMCO";

		return obtenerDatos();
	}
}
