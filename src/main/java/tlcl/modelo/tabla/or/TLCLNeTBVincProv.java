package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.TLCLSvPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfVincProv;
import tlcl.utilidades.TLCLTrace;

/**
 * Clase que hereda la de la clase <CODE>TLCLSvPresentacion</CODE>. Se encarga del acceso a la tabla
 * 'TTLCLVIP'.
 */
public class TLCLNeTBVincProv extends TLCLSvPresentacion {
	/**
	 * Objeto que contiene la fila a insertar en la tabla.
	 */
	protected TLCLNeInfVincProv tLCLNeInfVincProv = new TLCLNeInfVincProv();

	/**
	 * Constructor de la clase. Inicializa la superclase con el código de usuario y da formato a la tabla
	 * @param sUser <CODE>String</CODE> código de usuario
	 */
	public TLCLNeTBVincProv (String sUser) {
		// The field initializer has already created tLCLNeInfVincProv before this body runs, so
		// formatoTabla can register it.
		super(sUser);
		formatoTabla();
	}

	/**
	 * Baja todos los registros que tengan la Referencia pasada como parametro en la
	 * funci&oacute;n y una clase de orden no vac&iacute;a.
	 * @param sRefLocal <CODE>String</CODE> Referencia del Cliente.
	 * @return <CODE>Vector</CODE> con el n&uacute;mero de registros borrados.
	 * @exception BbvaARQException Si se produce un error de arquitectura o en la ejecuci&oacute;n.
	 */
	public Vector bajaVipRut(String sRefLocal)throws BbvaARQException{
		try{
			Vector respuesta = null;
			// The reference is trimmed before escaping, so surrounding spaces in sRefLocal never
			// reach the filter.
			sFiltro = new StringBuffer("TTLCLVIP.COD_CLIECASH = '").append(escaparLiteral(sRefLocal.trim())).append("'").toString();
			// Rows whose order class is an empty string are excluded, so they survive this delete
			// for the same reference.
			sFiltro += new StringBuffer(" AND TTLCLVIP.COD_CLASEORD <> ''").toString();
			respuesta = baja();
			return respuesta;
		}catch (BbvaARQException ex) {
			ex.setOrigen(this);
			TLCLTrace.trace(8,getClass().getName(),"bajaOrigenes", "Se ha producido un error de arquitectura.", ex);
			throw ex;
		}catch(Exception ex){
			TLCLTrace.trace(8,getClass().getName(),"bajaOrigenes", "Se ha producido un error genérico.", ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**
	 * Formatea el objeto que se utiliza para los datos de inserci&oacute;n con todal la informaci&oacute;n
	 * necesaria para crear la tabla.
	 */
	public void formatoTabla(){
		cargarObjetoClase(tLCLNeInfVincProv);
		// The four columns flagged true are client, order class, contract and link identifier. The
		// two query overloads filter on the first three, and the second overload adds the fourth.
		Texto("COD_CLIECASH",true);
		Texto("COD_CLASEORD",true);
		Texto("COD_NCONTRAT",true);
		Texto("COD_IDVINPRO",true);
		Texto("DES_VINPRO",false);
		Texto("DES_DIRECCVP",false);
		Texto("DES_TELEFVP",false);
		Texto("DES_FAXVP",false);
		Texto("DES_RIFPROV",false);
	}

	/**
	 * Devuelve el nombre de la tabla TTLCLVIP.
	 * @return Nombre de la tabla a la que se accede.
	 */
	public String nombreTabla() {
		return "TTLCLVIP";
	}

	/**
	 * Duplica las comillas simples de un valor para usarlo dentro de un literal SQL.
	 * @param valor <CODE>String</CODE> Valor a incluir en el filtro.
	 * @return Valor con las comillas simples duplicadas, o <CODE>null</CODE> si el valor es nulo.
	 */
	private static String escaparLiteral(String valor) {
		if (valor == null)
			return null;
		StringBuffer sb = new StringBuffer(valor.length());
		for (int i = 0; i < valor.length(); i++) {
			char c = valor.charAt(i);
			if (c == '\'')
				sb.append('\'');
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Recupera un Objeto de tipo <CODE>TLCLNeInfPresentacion</CODE> que tengan los datos pasados como
	 * par&aacute;metro en la funci&oacute;n
	 * @param cod_ClienteCash <CODE>String</CODE>. C&oacute;digo de Cliente de la Cuenta.
	 * @param claseOrden <CODE>String</CODE>. Clase de la Orden.
	 * @param contrato <CODE>String</CODE>. C&oacute;digo del Contrato.
	 * @param ordenar <CODE>String</CODE>. Tipo de Ordenaci&oacute;n. Si es 1, se ordena por <CODE>COD_IDVINPRO</CODE>, sino por <CODE>DES_VINPRO</CODE>.
	 * @return <CODE>TLCLNeInfPresentacion</CODE>. Resultado de Presentaci&oacute;n.
	 * @exception BbvaARQException Si se produce un error de arquitectura o en la ejecuci&oacute;n.
	 */
	public TLCLNeInfPresentacion obtenerDatos(String cod_ClienteCash, String claseOrden, String contrato, String ordenar) 
			throws BbvaARQException {
		TLCLNeInfPresentacion infPresentaResul = new TLCLNeInfPresentacion();
		try{
			sFiltro = new StringBuffer("TTLCLVIP.COD_CLIECASH = '").append(escaparLiteral(cod_ClienteCash.trim())).append("'").toString();
			sFiltro += new StringBuffer(" AND TTLCLVIP.COD_CLASEORD ='").append(escaparLiteral(claseOrden.trim())).append("'").toString();
			sFiltro += new StringBuffer(" AND TTLCLVIP.COD_NCONTRAT ='").append(escaparLiteral(contrato.trim())).append("'").toString();
			// The comparison is case-insensitive, but "1" has no case. Any other value, including
			// an empty one, orders by the link description.
			if (ordenar.equalsIgnoreCase("1"))
				sOrden = "TTLCLVIP.COD_IDVINPRO";
			else
				sOrden = "TTLCLVIP.DES_VINPRO";

			// The result comes back wrapped in a presentation object rather than as a raw Vector
			// of rows.
			infPresentaResul = obtenerDatosPresentacion();
			return infPresentaResul;
		} catch(BbvaARQException  exARQ){
			exARQ.setOrigen(this);
			TLCLTrace.trace (8, getClass().getName(), "obtenerDatos", exARQ.getMessage(), exARQ);
			throw exARQ;
		}catch(Exception ex){
			TLCLTrace.trace (8, getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**
	 * Recupera un Objeto de Tipo <CODE>TLCLNeInfPresentacion</CODE> que tengan los datos pasados como
	 * par&aacute;metro en la funci&oacute;n.
	 * @param cod_ClienteCash <CODE>String</CODE>. C&oacute;digo de Cliente de la Cuenta.
	 * @param claseOrden <CODE>String</CODE>. Clase de la Orden.
	 * @param contrato <CODE>String</CODE>. C&oacute;digo del Contrato.
	 * @param ordenar <CODE>String</CODE>. Tipo de Ordenaci&oacute;n. Si es 1, se ordena por <CODE>COD_IDVINPRO</CODE>, sino por <CODE>DES_VINPRO</CODE>.
	 * @param vincProv <CODE>String</CODE>. Vinculo del Proveedor.
	 * @return <CODE>TLCLNeInfPresentacion</CODE> con las filas resultantes y la informaci&oacute;n de presentaci&oacute;n.
	 * @exception BbvaARQException Si se produce un error de arquitectura o en la ejecuci&oacute;n.
	 */
	public TLCLNeInfPresentacion obtenerDatos(
			String cod_ClienteCash, 
			String claseOrden, 
			String contrato, 
			String ordenar, 
			String vincProv) throws BbvaARQException{
		TLCLNeInfPresentacion infPresentaResul = 
			new TLCLNeInfPresentacion();
		try{
			sFiltro = new StringBuffer("TTLCLVIP.COD_CLIECASH = '").append(escaparLiteral(cod_ClienteCash.trim())).append("'").toString();
			sFiltro += new StringBuffer(" AND TTLCLVIP.COD_CLASEORD ='").append(escaparLiteral(claseOrden.trim())).append("'").toString();
			sFiltro += new StringBuffer(" AND TTLCLVIP.COD_NCONTRAT ='").append(escaparLiteral(contrato.trim())).append("'").toString();
			// Adding the link identifier narrows the result to a single link under that client,
			// class and contract, whatever the ordering chosen.
			sFiltro += new StringBuffer(" AND TTLCLVIP.COD_IDVINPRO ='").append(escaparLiteral(vincProv.trim())).append("'").toString();
			if (ordenar.equalsIgnoreCase("1"))
				sOrden = "TTLCLVIP.COD_IDVINPRO";
			else
				sOrden = "TTLCLVIP.DES_VINPRO";

			infPresentaResul = obtenerDatosPresentacion();

			return infPresentaResul;
		} catch(BbvaARQException  exARQ) {
			exARQ.setOrigen(this);
			TLCLTrace.trace (8, getClass().getName(), "obtenerDatos", exARQ.getMessage(), exARQ);
			throw exARQ;
		}catch(Exception ex){
			TLCLTrace.trace (8, getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**
	 * Devuelve el objeto de informaci&oacute;n sin modificarlo.
	 * @param objInf <CODE>Object</CODE>. Objeto de informaci&oacute;n.
	 * @return El mismo objeto recibido.
	 * @exception BbvaARQException Si se produce un error de arquitectura o en la ejecuci&oacute;n.
	 */
	public Object rellenarFechaUsuario(Object objInf) throws BbvaARQException{
		// The object is returned unchanged, so rows of this table get no date or user stamping at
		// this step.
		return objInf;
	}

}
