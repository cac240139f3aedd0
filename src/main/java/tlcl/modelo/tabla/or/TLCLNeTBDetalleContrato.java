package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfDetalleContrato;
import tlcl.utilidades.TLCLTrace;

/**
 * Esta clase es un <b>ORNet</b> que realiza operaciones sobre la tabla ttlcltrc
 */
public class TLCLNeTBDetalleContrato extends TLCLSvBDconExcepcion{

	/** Objeto de información del detalle de contrato */
	protected TLCLNeInfDetalleContrato tLCLNeInfDetalleContrato;
	
	/** Variable para almacenar con el estado de error deseado */
	private  String sESTADO_CLAVE_DUPLICADA = "23505";
	
	/** 
	 * Constructor que recibe un codigo de usuario. Define y llama al formato de la tabla
	 * @param sUser código de usuario
	 */
	public TLCLNeTBDetalleContrato(String sUser) {
		super(sUser);
		// The information object has to exist before formatoTabla(), because formatoTabla() loads
		// it as the row class.
		tLCLNeInfDetalleContrato = new TLCLNeInfDetalleContrato();
		formatoTabla();
	}
	
	/**
	 * Duplica las comillas simples para usar el valor dentro de un literal SQL
	 * @param valor String a escapar
	 * @return String escapado, o null si el valor es null
	 */
	private static String escaparComillas(String valor) {
		// Single quotes are doubled so the value stays inside its SQL literal. For example, O'Neil
		// becomes O''Neil.
		return valor == null ? null : valor.replace("'", "''");
	}

	/**
	 * <b>bajaPorFecha</b>
	 * <p>Este método permite eliminar registros que correspondan a
	 * los parametros entregados
	 * @param tLCLNeInfDetalleContrato TLCLNeInfDetalleContrato
	 * @return java.util.Vector con información de respuesta
	 * @throws BbvaARQException
	 */
	
	public Vector bajaPorFecha(TLCLNeInfDetalleContrato tLCLNeInfDetalleContrato) 
	throws BbvaARQException {
		Vector<String> vRespuesta = null;
		StringBuffer sWhere = new StringBuffer();
		// The year and month are cut out of this pattern by position: characters 0-3 are the year
		// and 5-6 are the month. The month keeps its leading zero, as in "07", and SQL reads it as
		// the number 7.
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		String fecha, anio, mes;
		
		Date fechaDate = tLCLNeInfDetalleContrato.fecha;
		fecha = f.format(fechaDate).trim();
		anio = fecha.substring(0,4);
		mes= fecha.substring(5,7);				
		
		
		// filtros de cliente, clase de la orden, contrato, mes y año
		sWhere.append("COD_CLIECASH = '")
		.append(escaparComillas(tLCLNeInfDetalleContrato.codCliente.trim())).append("'");
		sWhere.append(" AND COD_CLASEORD = '")
		.append(escaparComillas(tLCLNeInfDetalleContrato.claseOrden.trim())).append("'");
		sWhere.append(" AND DES_ASUNACCE  = '")
		.append(escaparComillas(tLCLNeInfDetalleContrato.codContrato.trim())).append("'");
		// The month and year come from the formatted date rather than from caller text. That is
		// why they are appended without quotes or escaping.
		sWhere.append(" AND MONTH(FEC_FECHA) = ")
		.append(mes.trim());
		sWhere.append(" AND YEAR(FEC_FECHA) = ")
		.append(anio.trim());
		
		
		
		
		// sFiltro is inherited state that baja() reads. It must be set before the call, and every
		// method in this class overwrites it.
		sFiltro = sWhere.toString();
		
		try{
			// BAJA: delete from TTLCLTRC con el filtro construido
			vRespuesta = this.baja();
		}catch(BbvaARQException exArq){
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "bajaCabeceraOrden", 
					exArq.getMessage(), exArq);
			throw exArq;
		}catch(Exception ex){
			TLCLTrace.trace(8, this.getClass().getName(), "bajaCabeceraOrden", 
					ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		return vRespuesta;
	}
	
	/**
	 * Define los campos de la tabla ttlcltrc
	 */
	public void formatoTabla(){
		// The row class must be loaded before the columns are declared. Column names must match
		// TTLCLTRC.
		cargarObjetoClase(tLCLNeInfDetalleContrato);

		Texto("COD_CLIECASH", true);
		Texto("COD_CLASEORD", true);
		Texto("DES_ASUNACCE", true);
		Entero("QNU_MOVIMIEN", false);
		Fecha("FEC_FECHA", true);
		Texto("DES_CEDULA", true);
		Texto("DES_FIDEICOM", true);
		Fecha("FEC_TRANSAC", false);
		DecimalGrande("IMP_MONTO", false);
		Texto("DES_TRANS", false);
		Fecha("AUD_FMODIFIC", false);
		Texto("AUD_USUARIO", false);
	}
	
	/**
	 * Agrega registros a la tabla ttlcltrc
	 * @param tLCLNeInfDetalleContrato TLCLNeInfDetalleContrato
	 * @return java.util.Vector con información de respuesta
	 * @throws BbvaException
	 */
	public Vector insertarDatos(TLCLNeInfDetalleContrato tLCLNeInfDetalleContrato)
	throws BbvaException {

		Vector<String> vRespuesta = new Vector<String>();
		try{
			// A duplicate-key SQLException is turned into an "OK" answer. Other SQL errors are
			// logged and rethrown.
			vRespuesta = super.alta(tLCLNeInfDetalleContrato);
		} catch (BbvaARQException arqException) {
			Exception exception = (Exception) arqException.getException();
			if (exception instanceof SQLException) {
				SQLException sqlException = (SQLException) exception;
				String sEstado = sqlException.getSQLState();

				// SQLSTATE 23505 is a duplicate-key error. Repeating the insert of an existing row
				// therefore answers "OK" instead of failing. Any other SQL state is logged and
				// rethrown.
				if (sEstado.equals(sESTADO_CLAVE_DUPLICADA)) {
					vRespuesta.add("OK");
				} else {
					arqException.setOrigen(this);
					TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", 
							arqException.getMessage(), arqException);
					throw arqException;
				}					
			} else {
				throw arqException;
			}
		}
		
		return vRespuesta;
	}
	
	/**
	 * Obtiene el nombre de la tabla
	 * @return java.lang.String con el nombre de la tabla
	 */
	public String nombreTabla() {		
		return "TTLCLTRC";
	}

	/**
	 * <b>obtenerDatos</b>
	 * <p>Realiza una consulta en la tabla ttlcltrc
	 * @param cod_ClienteCash String con el código del cliente
	 * @param claseOrden String con la clase de la orden
	 * @param comercio String con el comercio de la orden
	 * @return java.util.Vector con información de respuesta
	 * @throws BbvaARQException
	 */
	public Vector obtenerDatos(String cod_ClienteCash, String claseOrden, String comercio) 
			throws BbvaARQException {
			Vector vRespuesta = null;
			try {
				// Filtro por cliente
				this.sFiltro = new StringBuffer("COD_CLIECASH = '")
					.append(escaparComillas(cod_ClienteCash.trim())).append("'").toString();
				// Filtro por clase de la orden
				this.sFiltro += new StringBuffer(" AND COD_CLASEORD ='")
					.append(escaparComillas(claseOrden.trim())).append("'").toString();
				// Para los anticipos no se pasa el comercio
				if (!comercio.trim().equals("")) {
					// The comercio value is trimmed before the check, so a blank comercio counts
					// as empty and the contract condition is left out, as with anticipos.
					this.sFiltro += new StringBuffer(" AND DES_ASUNACCE ='")
						.append(escaparComillas(comercio.trim())).append("'").toString();
				}
				// Se crea un vector con los datos del resultado de la consulta
				vRespuesta = this.obtenerDatos();
			} catch (BbvaARQException exARQ) {
				exARQ.setOrigen(this);
				TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", 
					exARQ.getMessage(), exARQ);
				throw exARQ;
			} catch (Exception ex) {
				TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", 
					ex.getMessage(), ex);
				throw BbvaARQException.tipificarExcepcion(null, ex);
			}
			return vRespuesta;
	}

	
	/**
	 * <b>obtenerDatos</b>
	 * <p>Realiza una consulta a la tabla ttlcltrc, con un ordenamiento específico
	 * @param codCliente String con el código del cliente
	 * @param clasOrden	String con la clase de la orden
	 * @param contrato String con nombre del contrato
	 * @param ordenacion String con el orden de la consulta
	 * @param fechaD String con la fecha mínima
	 * @param fechaH String con la fecha máxima
	 * @return java.util.Vector con información de respuesta
	 * @throws BbvaARQException
	 */
	public Vector obtenerDatos(String codCliente, String clasOrden, 
		String contrato, String ordenacion, String fechaD, String fechaH) 
		throws BbvaARQException {
		// This initial empty vector is replaced by the query result.
		Vector<TLCLNeInfDetalleContrato> vRespuesta = new Vector<TLCLNeInfDetalleContrato>();
		try {
			
			// This filter must hold only the client, order class and contract conditions when the
			// no-dates branch runs. That branch copies the whole current sFiltro into the
			// MAX(FEC_TRANSAC) subquery, so the subquery looks for the latest date within the same
			// client, order class and contract. Any condition added before that point would also
			// restrict the subquery.
			this.sFiltro = new StringBuffer("COD_CLIECASH = '").append(escaparComillas(codCliente))
				.append("'").toString();
			// Filtro por código
			this.sFiltro += new StringBuffer(" AND COD_CLASEORD ='").append(escaparComillas(clasOrden)).
				append("'").toString();
			// Filtro por contrato
			this.sFiltro += new StringBuffer(" AND DES_ASUNACCE ='").append(escaparComillas(contrato)).
				append("'").toString();
			
			// filtro por fecha
			if(fechaD.equals("") && fechaH.equals("")){
				// Se obtiene la fecha más reciente y se valida con el filtro de contrato
				 this.sFiltro += new StringBuffer(" AND FEC_TRANSAC  = (select MAX(FEC_TRANSAC) from TTLCLTRC" +
					" where ")
					.append(this.sFiltro).append(")").toString();
		
							
			}else{
				// Each date is compared as a quoted literal. This branch runs when either bound
				// is non-empty, so an empty bound leaves that side of the range open.
				if (!fechaD.equals(""))
					this.sFiltro += new StringBuffer(" AND FEC_TRANSAC >= '").append(escaparComillas(fechaD))
						.append("'").toString();
				if (!fechaH.equals(""))
					this.sFiltro += new StringBuffer(" AND FEC_TRANSAC <= '").append(escaparComillas(fechaH))
						.append("'").toString();
			
			}
				
			// Se añade el ordenamiento de la consulta
			if(ordenacion.equals("Fecha"))
				sOrden="FEC_TRANSAC";
			else if(ordenacion.equals("Descripcion"))
				sOrden="DES_TRANS";
			else if(ordenacion.equals("Monto"))
				sOrden="IMP_MONTO";
			else
				sOrden="DES_CEDULA";
			
			// Consulta
			vRespuesta = this.obtenerDatos();
		} catch (BbvaARQException exArq) {
			TLCLTrace.trace(8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos", 
					exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos", 
					ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		return vRespuesta;
	}

	/**
	 * <b>obtenerDatos</b>
	 * <p>Realiza una consulta en la tabla ttlcltrc
	 * @param tLCLNeInfDetalleContrato TLCLNeInfDetalleContrato
	 * @return java.util.Vector con información de respuesta
	 * @throws BbvaException
	 */
	public Vector obtenerDatos(TLCLNeInfDetalleContrato tLCLNeInfDetalleContrato)
	throws BbvaException {
		Vector vRespuesta = null;
		
		try{
			this.sFiltro = new StringBuffer("COD_CLIECASH = '")
				.append(escaparComillas(tLCLNeInfDetalleContrato.codCliente.trim())).append("'").toString();
			// Filtro por clase de la orden
			this.sFiltro += new StringBuffer(" AND COD_CLASEORD ='")
			.append(escaparComillas(tLCLNeInfDetalleContrato.claseOrden.trim())).append("'").toString();
			
			this.sFiltro += new StringBuffer(" AND DES_ASUNACCE  = '")
			.append(escaparComillas(tLCLNeInfDetalleContrato.codContrato.trim())).append("'").toString();
			
			// Month and year are taken by position from the date's text form: characters 5-6 for
			// the month and 0-3 for the year.
			this.sFiltro += new StringBuffer(" AND MONTH(FEC_FECHA) = ")
			.append(tLCLNeInfDetalleContrato.fecha.toString().substring(5,7)).toString();
			
			this.sFiltro += new StringBuffer(" AND YEAR(FEC_FECHA) = ")
			.append(tLCLNeInfDetalleContrato.fecha.toString().substring(0,4)).toString();
			
			// Se crea un vector con los datos del resultado de la consulta
			vRespuesta = this.obtenerDatos();
		}catch(BbvaARQException exARQ){
			exARQ.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", 
					exARQ.getMessage(), exARQ);
			throw exARQ;
		}catch(Exception ex){
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos",
					ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		return vRespuesta;
	}
	
	
	
	
	
	/**
	 * Obtiene el siguiente número de movimiento para el cliente, la clase de
	 * orden y el contrato indicados
	 * @param tLCLNeInfDetalleContrato TLCLNeInfDetalleContrato
	 * @return java.util.Vector con el siguiente índice como Integer
	 * @throws BbvaException
	 */
	public Vector obtenerIndice(TLCLNeInfDetalleContrato tLCLNeInfDetalleContrato)
	throws BbvaException {
		Vector vRespuesta = new Vector();
		Vector vConsulta = null;
		
		try{
			this.sFiltro = new StringBuffer("COD_CLIECASH = '")
				.append(escaparComillas(tLCLNeInfDetalleContrato.codCliente.trim())).append("'").toString();
			// Filtro por clase de la orden
			this.sFiltro += new StringBuffer(" AND COD_CLASEORD ='")
				.append(escaparComillas(tLCLNeInfDetalleContrato.claseOrden.trim())).append("'").toString();
			// Filtro por contrato
			this.sFiltro += new StringBuffer(" AND DES_ASUNACCE ='")
				.append(escaparComillas(tLCLNeInfDetalleContrato.codContrato.trim())).append("'").toString();
				// Ordenación
			sOrden = "QNU_MOVIMIEN";			
			// sOrden is set before this call so the result comes back ordered by movement number.
			vConsulta = this.obtenerDatos();
			
			// A null result from the query is read as no movements yet, so the first index is 0.
			if (vConsulta == null) {
				vRespuesta.add(new Integer(0));
			} else {
				// Rows are sorted by QNU_MOVIMIEN, so the last element holds the value the next
				// index is based on. For example, if the last row has incremental 7, the method
				// returns 8.
				TLCLNeInfDetalleContrato inf = (TLCLNeInfDetalleContrato)vConsulta.lastElement();
				vRespuesta.add(new Integer(inf.incremental + 1));
			}
			
			
		}catch(BbvaARQException exARQ){
			exARQ.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", 
					exARQ.getMessage(), exARQ);
			throw exARQ;
		}catch(Exception ex){
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos",
					ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		return vRespuesta;
	}
	
	

}
