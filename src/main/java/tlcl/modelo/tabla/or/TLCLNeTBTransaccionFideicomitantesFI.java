package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfTransaccionFideicomitantesFI;
import tlcl.utilidades.TLCLTrace;

/**
 * Clase que hereda la clase <CODE>TLCLSvBDconExcepcion</CODE>. Se encarga del acceso a la
 * tabla 'TTLCLTFI'.
 */
public class TLCLNeTBTransaccionFideicomitantesFI extends TLCLSvBDconExcepcion 
{
	/**
	 * Objeto que contiene la fila a insertar en la tabla.
	 */
	protected TLCLNeInfTransaccionFideicomitantesFI tLCLNeInfTransaccionFideicomitantesFI;
	
	/**
	 * Atributo que almacena el código de Error de clave duplicada
	 */

	private String sESTADO_CLAVE_DUPLICADA = "23505";

	/**
	 * Constructor de la clase. Inicializa la superclase con el codigo de usuario y formatea la tabla.
	 * @param sUser <CODE>String</CODE> Código de usuario .
	 */
	public TLCLNeTBTransaccionFideicomitantesFI (String sUser) 
	{
		super(sUser);
		// The row object must exist before formatoTabla runs, because cargarObjetoClase registers
		// it as the layout target.
		tLCLNeInfTransaccionFideicomitantesFI = new TLCLNeInfTransaccionFideicomitantesFI();
		formatoTabla();
	}

	/**
	 * Baja todos los registros que tengan el codigo de cliente caja, la clase orden, el codigo de contrato
	 * y el mes y a&ntilde;o de la fecha pasados como par&aacute;metro en la funci&oacute;n.
	 * @param tLCLNeInfTransaccionFideicomitantesFI <CODE>Objeto de tipo TLCLNeInfTransaccionFideicomitantesFI</CODE>.
	 * @return <CODE>Vector</CODE> con el n&uacute;mero de registros borrados.
	 * @exception BbvaARQException Si se produce un error de arquitectura o en la ejecuci&oacute;n.
	 */
	public Vector bajaPorFecha(TLCLNeInfTransaccionFideicomitantesFI tLCLNeInfTransaccionFideicomitantesFI) 
														throws BbvaARQException {
		Vector vRespuesta = null;
		StringBuffer sWhere = new StringBuffer();
		// The "yyyy-MM-dd" pattern fixes where the year and month sit. For 2024-03-15, anio is
		// "2024" and mes is "03". A null fecha fails here, before the try block, so it is not
		// wrapped or traced.
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		Date fechaDate = tLCLNeInfTransaccionFideicomitantesFI.fecha;
		String fecha = f.format(fechaDate).trim();
		String anio = fecha.substring(0, 4);
		String mes = fecha.substring(5, 7);
		
		sWhere.append("COD_CLIECASH = '").append(escaparLiteral(tLCLNeInfTransaccionFideicomitantesFI.codCliente.trim())).append("'");
		sWhere.append(" AND COD_CLASEORD = '").append(escaparLiteral(tLCLNeInfTransaccionFideicomitantesFI.claseOrden.trim())).append("'");
		sWhere.append(" AND DES_ASUNACCE  = '").append(escaparLiteral(tLCLNeInfTransaccionFideicomitantesFI.codContrato.trim())).append("'");
		// Month and year go in unquoted, as numbers. "03" compares equal to MONTH()=3, so the
		// delete covers the whole calendar month for this client, order class and contract.
		sWhere.append(" AND MONTH(FEC_FECHA) = ").append(mes.trim());
		sWhere.append(" AND YEAR(FEC_FECHA) = ").append(anio.trim());
		sFiltro = sWhere.toString();
		
		try {
			// baja() uses the sFiltro field set just above. sFiltro is shared instance state, so
			// each call rebuilds it completely before querying.
			vRespuesta = baja();
			return vRespuesta;
		}catch(BbvaARQException exArq){
			exArq.setOrigen(this);
			TLCLTrace.trace(8, getClass().getName(), "bajaCabeceraOrden", exArq.getMessage(), exArq);
			throw exArq;
		}catch(Exception ex){
			TLCLTrace.trace(8, getClass().getName(), "bajaCabeceraOrden", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**
	 * Formatea el objeto que se utiliza para los datos de inserci&oacute;n con todal la informaci&oacute;n
	 * necesaria para crear la tabla.
	 */
	public void formatoTabla() {
		cargarObjetoClase(tLCLNeInfTransaccionFideicomitantesFI);
		// The three columns flagged true here are the same three that every filter in this class
		// matches on: client, order class and contract.
		Texto("COD_CLIECASH",true);//Referencia
		Texto("COD_CLASEORD",true);//Clase Orden
		Texto("DES_ASUNACCE",true);//Asunto Acceso
		Texto("DES_CEDULA",false);//Cedula o RIF de la Compañia
		Entero("QNU_MOVIMIEN", false);//Movimiento en la cuenta
		Fecha("FEC_FECHA",false);//Fecha de Registro
		Texto("DES_TRANS",false); //Descripcion de la Transaccion
		DecimalGrande("IMP_MONTO",false);//Monto a Transferir
		Fecha("AUD_FMODIFIC",false);//Fecha de Modificación
		Texto("AUD_USUARIO",false);//Nombre del Usuario de Sesión 
	}

	/**
	 * Realiza una llamada al m&eacute;todo para insertar en la base de datos de la superclase.
	 * @param tLCLNeInfTransaccionFideicomitantesFI <CODE>Objeto de tipo TLCLNeInfTransaccionFideicomitantesFI</CODE> con los datos a insertar.
	 * @return <CODE>Vector</CODE> resultado del alta realizado.
	 * @exception BbvaException Si se produce un <CODE>BbvaARQException</CODE>
	 */
	public Vector insertarDatos(TLCLNeInfTransaccionFideicomitantesFI tLCLNeInfTransaccionFideicomitantesFI)throws BbvaException {
		Vector vRespuesta = new Vector();
		try{
			// The row object passed in is sent to the superclass insert. The instance field loaded
			// by formatoTabla only describes the column layout.
			vRespuesta = super.alta(tLCLNeInfTransaccionFideicomitantesFI);
		} catch (BbvaARQException arqException) {
			Exception exception = (Exception) arqException.getException();
			if (exception instanceof SQLException){
				SQLException sqlException =  (SQLException)exception; 
				String sEstado = sqlException.getSQLState();
				// SQLState 23505 is the standard duplicate-key state. A row with the same key
				// already existing is reported as success with a single "OK" element instead of an
				// error.
				if (sEstado.equals(sESTADO_CLAVE_DUPLICADA)) {
					// la fila ya existe..
					vRespuesta.add("OK");
					return vRespuesta;
				}else {
					arqException.setOrigen(this);
					TLCLTrace.trace (8, getClass().getName(), "obtenerDatos", arqException.getMessage(), arqException);
					throw arqException;
				}
			}
			throw arqException;
		}
		return vRespuesta;
	}

	/**
	 * Devuelve el nombre de la tabla TTLCLTFI.
	 * @return Nombre de la tabla a la que se accede.
	 */
	public String nombreTabla() {
		return "TTLCLTFI";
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
	 * Recupera un Vector de Objetos de tipo <CODE>TLCLNeInfTransaccionFideicomitantesFI</CODE>
	 * que tengan los datos pasados como par&aacute;metro en la funci&oacute;n.
	 * @param cod_ClienteCash <CODE>String</CODE>. C&oacute;digo de Cliente de la Cuenta
	 * @param claseOrden <CODE>String</CODE> Clase de la Orden.
	 * @param comercio <CODE>String</CODE> Asunto de acceso; si est&aacute; vac&iacute;o no se filtra por &eacute;l.
	 * @return <CODE>Vector</CODE> con todas las filas tipadas como <CODE>TLCLNeInfTransaccionFideicomitantesFI</CODE>.
	 * @exception BbvaARQException Si se produce un error de arquitectura o en la ejecuci&oacute;n.
	 */
	public Vector obtenerDatos(String cod_ClienteCash, String claseOrden, String comercio) throws BbvaARQException {
		Vector vRespuesta =	null;
		try {
			sFiltro = new StringBuffer("COD_CLIECASH = '").append(escaparLiteral(cod_ClienteCash.trim())).append("'").toString();
			sFiltro += new StringBuffer(" AND COD_CLASEORD ='").append(escaparLiteral(claseOrden.trim())).append("'").toString();
			//Si el comercio es "" no tomar en cuenta el contrato
			if( !comercio.trim().equals(""))
				sFiltro += new StringBuffer(" AND DES_ASUNACCE ='").append(escaparLiteral(comercio.trim())).append("'").toString();
			vRespuesta = obtenerDatos();
			return vRespuesta;
		} catch (BbvaARQException  exARQ) {
			exARQ.setOrigen(this);
			TLCLTrace.trace (8, getClass().getName(), "obtenerDatos", exARQ.getMessage(), exARQ);
			throw exARQ;
		}catch(Exception ex){
			TLCLTrace.trace (8, getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**
	 * Recupera un Vector de Objetos de tipo <CODE>TLCLNeInfTransaccionFideicomitantesFI</CODE>
	 * que tengan los datos pasados como par&aacute;metro en la funci&oacute;n.
	 * @param cod_ClienteCash <CODE>String</CODE>. C&oacute;digo de Cliente de la Cuenta.
	 * @param claseOrden <CODE>String</CODE>. Clase de la Orden.
	 * @param contrato <CODE>String</CODE>. Codigo de Contrato
	 * @param fechaD <CODE>String</CODE>. Fecha Desde con la cual se va a comparar el campo <CODE>FEC_FECHA</CODE>.
	 * @param fechaH <CODE>String</CODE>. Fecha Hasta con la cual se va a comparar el campo <CODE>FEC_FECHA</CODE>.
	 * @param ordenacion <CODE>String</CODE>. Clave mediante la cual se realiza el orden.
	 * @param cedula <CODE>String</CODE> Cedula o Rif del Cliente
	 * @return <CODE>Vector</CODE>. Vector con todas las filas tipadas como <CODE>TLCLNeInfTransaccionFideicomitantesFI</CODE>.
	 * @exception BbvaARQException Si se produce un error de arquitectura o en la ejecuci&oacute;n.
	 */
	public Vector obtenerDatos(String cod_ClienteCash, String claseOrden, String contrato, String fechaD, String fechaH, String ordenacion, String cedula) 
		throws BbvaARQException {
			Vector vRespuesta = new Vector();
			try 
			{
				sFiltro = new StringBuffer("COD_CLIECASH = '").append(escaparLiteral(cod_ClienteCash.trim())).append("'").toString();
				sFiltro += new StringBuffer(" AND COD_CLASEORD ='").append(escaparLiteral(claseOrden.trim())).append("'").toString();
				sFiltro += new StringBuffer(" AND DES_ASUNACCE ='").append(escaparLiteral(contrato.trim())).append("'").toString();
				sFiltro += new StringBuffer(" AND DES_CEDULA ='").append(escaparLiteral(cedula.trim())).append("'").toString();
				// The latest-date lookup applies only when both bounds are empty. If just one is
				// empty, that side of the range is left open.
				if (fechaD.equals("") && fechaH.equals("")){
					// The subquery reuses sFiltro as it stands before this clause is appended. So
					// the MAX date is taken only among rows with the same client, class, contract
					// and cedula, and only rows on that latest date are returned.
					sFiltro += new StringBuffer(" AND FEC_FECHA  = (select MAX(FEC_FECHA) from TTLCLTFI where ").append(sFiltro).append(")").toString();

				} else {
					// Both bounds are inclusive and compared as text literals. The caller must
					// supply them in a format the database accepts for FEC_FECHA.
					if (!fechaD.equals(""))
						sFiltro += new StringBuffer(" AND FEC_FECHA >= '").append(escaparLiteral(fechaD.trim())).append("'").toString();
					if (!fechaH.equals(""))
						sFiltro += new StringBuffer(" AND FEC_FECHA <= '").append(escaparLiteral(fechaH.trim())).append("'").toString();
				}
				// Only the exact lowercase "fecha" sorts by date. Any other value, including an
				// empty one, sorts by amount.
				if (ordenacion.equals("fecha"))
					sOrden = "FEC_FECHA";
				else
					sOrden = "IMP_MONTO";

				vRespuesta = obtenerDatos();  
				return vRespuesta;
			} catch(BbvaARQException  exArq) {
				TLCLTrace.trace (8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos", exArq.getMessage(), exArq);
				throw exArq;
			}catch(Exception ex){
				TLCLTrace.trace (8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos", ex.getMessage(), ex);
				throw BbvaARQException.tipificarExcepcion(null, ex);
			}
	}

	/**
	 * Recupera un Vector de Objetos de tipo <CODE>TLCLNeInfTransaccionFideicomitantesFI</CODE> que tengan los datos pasados como par&aacute;metro en la funci&oacute;n
	 * @param inf <CODE>TLCLNeInfTransaccionFideicomitantesFI</CODE>
	 * @return <CODE>Vector</CODE> con todas las filas de tipo <CODE>TLCLNeInfTransaccionFideicomitantesFI</CODE>
	 * @exception BbvaARQException Si se produce un error de arquitectura o en la ejecuci&oacute;n
	 */
	public Vector obtenerDatos(TLCLNeInfTransaccionFideicomitantesFI inf) throws BbvaARQException{
		Vector vRespuesta = new Vector();
		try {
			// Client and class are not trimmed here, unlike the other overloads, so padded values
			// must match the stored padding exactly.
			sFiltro = new StringBuffer("COD_CLIECASH = '").append(escaparLiteral(inf.codCliente)).append("'").toString();
			sFiltro += new StringBuffer(" AND COD_CLASEORD ='").append(escaparLiteral(inf.claseOrden)).append("'").toString();
			sFiltro += new StringBuffer(" AND DES_ASUNACCE  = '").append(escaparLiteral(inf.codContrato != null ? inf.codContrato.trim() : inf.codContrato)).append("'").toString();
			// These substrings assume that fecha.toString() starts with "yyyy-MM-dd", as
			// java.sql.Date does. For 2024-03-15, the month is "03" and the year is "2024".
			sFiltro += new StringBuffer(" AND MONTH(FEC_FECHA) = ").append(inf.fecha.toString().substring(5, 7)).toString();
			sFiltro += new StringBuffer(" AND YEAR(FEC_FECHA) = ").append(inf.fecha.toString().substring(0, 4)).toString();

			vRespuesta = obtenerDatos();

			return vRespuesta;
		} catch(BbvaARQException  exArq) {
			TLCLTrace.trace (8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos", exArq.getMessage(), exArq);
			throw exArq;
		}catch(Exception ex){
			TLCLTrace.trace (8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**
	 * Calcula el siguiente n&uacute;mero de movimiento para el cliente, clase de orden y contrato indicados.
	 * @param inf <CODE>TLCLNeInfTransaccionFideicomitantesFI</CODE> con los datos de b&uacute;squeda.
	 * @return <CODE>Vector</CODE> con un <CODE>Integer</CODE>: 0 si no hay registros, o el &uacute;ltimo movimiento m&aacute;s uno.
	 * @exception BbvaARQException Si se produce un error de arquitectura o en la ejecuci&oacute;n.
	 */
	public Vector obtenerIndice(TLCLNeInfTransaccionFideicomitantesFI inf) throws BbvaARQException {
		Vector vRespuesta = new Vector();
		Vector vConsulta = null; 
		try {
			sFiltro = new StringBuffer("COD_CLIECASH = '").append(escaparLiteral(inf.codCliente.trim())).append("'").toString();
			sFiltro += new StringBuffer(" AND COD_CLASEORD ='").append(escaparLiteral(inf.claseOrden.trim())).append("'").toString();
			sFiltro += new StringBuffer(" AND DES_ASUNACCE ='").append(escaparLiteral(inf.codContrato.trim())).append("'").toString();
			// Sorting by movement number ascending puts the highest number last, which is the one
			// lastElement reads below.
			sOrden = "QNU_MOVIMIEN";

			vConsulta = obtenerDatos(); 

			// A null result means no rows, and numbering then starts at 0.
			if ( vConsulta == null )
				vRespuesta.add(new Integer(0));
			else{
				// If obtenerDatos returned an empty Vector instead of null, lastElement would
				// throw. That exception is wrapped by the generic catch below.
				TLCLNeInfTransaccionFideicomitantesFI intereses = (TLCLNeInfTransaccionFideicomitantesFI)vConsulta.lastElement();
				// The next movement is the last one plus one. For example, if the last movement is
				// 7, this returns 8.
				vRespuesta.add(new Integer(intereses.incremental + 1));
			}
			return vRespuesta;
		} catch(Exception ex) {
			TLCLTrace.trace (8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}
}
