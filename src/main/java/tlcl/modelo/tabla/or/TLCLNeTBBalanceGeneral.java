/*
 * Reads and writes balance rows in the TTLCLBGE table as TLCLNeInfBalanceGeneral objects, using
 * the SQL operations inherited from TLCLSvBDconExcepcion. The constructor registers the column
 * layout once. Each query or delete method then writes a WHERE text into the inherited sFiltro
 * field before calling the parent's baja or obtenerDatos. Rows are selected by COD_CLIECASH,
 * COD_CLASEORD and DES_ASUNACCE, and by the MONTH and YEAR of FEC_FECHA where one month is needed.
 * sFiltro and sOrden are instance fields, so every call on the same instance overwrites the filter
 * left by the one before.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfBalanceGeneral;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBBalanceGeneral extends TLCLSvBDconExcepcion {
		
	/**
	 * Prototype info object passed to cargarObjetoClase in formatoTabla. The method parameters of
	 * the same name shadow it.
	 */
	protected TLCLNeInfBalanceGeneral tLCLNeInfBalanceGeneral;
		
	/**
	 * SQLSTATE 23505 is the standard code for a unique-key violation. insertarDatos treats it as
	 * success.
	 */
	private String sESTADO_CLAVE_DUPLICADA = "23505";
	
	/**
	 * Constructor de la clase TLCLNeTBBalanceGeneral
	 * 
	 * @param sUser
	 */
	public TLCLNeTBBalanceGeneral(String sUser)	{
		super(sUser);
		// The info object must exist before formatoTabla runs, because cargarObjetoClase receives
		// it.
		this.tLCLNeInfBalanceGeneral = new TLCLNeInfBalanceGeneral();
		formatoTabla();
	}
	
	/**
	 * Deletes every row for the client, order class and contract in the calendar month of the
	 * given fecha.
	 */
	public Vector bajaPorFecha (TLCLNeInfBalanceGeneral tLCLNeInfBalanceGeneral) throws BbvaARQException {
		Vector vRespuesta = null;
		StringBuffer sWhere = new StringBuffer();
		SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd");
		Date fechaDate = tLCLNeInfBalanceGeneral.fecha;		
		// yyyy-MM-dd always yields ten characters, so characters 0-4 hold the year and 5-7 the
		// two-digit month. A leading zero such as 07 stays in the SQL as written.
		String fecha = formatoFecha.format(fechaDate).trim();
		
		String anio = fecha.substring(0, 4);
		String mes = fecha.substring(5, 7);
		
		sWhere.append("COD_CLIECASH = '");
		// literal doubles single quotes, so each value stays inside its quoted SQL string.
		sWhere.append(literal(tLCLNeInfBalanceGeneral.cliecash.trim())).append("'");		
		sWhere.append(" AND COD_CLASEORD = '");
		sWhere.append(literal(tLCLNeInfBalanceGeneral.claseord.trim())).append("'");	
		sWhere.append(" AND DES_ASUNACCE  = '");
		sWhere.append(literal(tLCLNeInfBalanceGeneral.codContrato.trim())).append("'");
		sWhere.append(" AND MONTH(FEC_FECHA) = "); 
		sWhere.append(mes.trim());
		sWhere.append(" AND YEAR(FEC_FECHA) = "); 
		sWhere.append(anio.trim());
		
		// baja() reads this filter, so it must be set before the call.
		sFiltro = sWhere.toString();
		
	    try{
	      vRespuesta = baja();			
	    } catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "bajaCabeceraOrden", exArq.getMessage(), exArq);
			throw(exArq);
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "bajaCabeceraOrden", ex.getMessage(), ex);
			// Exceptions that are not architecture exceptions are wrapped into a BbvaARQException
			// before being rethrown.
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return vRespuesta;
	}
	
	
	/**
	 * Declares each column with its type through the inherited Texto, Entero, Fecha and
	 * DecimalGrande. The meaning of the boolean flag is defined by the parent class.
	 */
	public void formatoTabla() {
		cargarObjetoClase(this.tLCLNeInfBalanceGeneral);		
		Texto("COD_CLIECASH", true);
		Texto("COD_CLASEORD", true);
		Texto("DES_ASUNACCE", true);
		Texto("COD_PORTAFOL", false);
		
		Entero("QNU_MOVIMIEN", true);
		
		Fecha("FEC_FECHA", true);
				
		Texto("DES_COLUMN", true);
		DecimalGrande("IMP_DEBEACT", false);
		DecimalGrande("IMP_HABERACT", true);
		DecimalGrande("IMP_DEBEPAS", true);
		DecimalGrande("IMP_HABERPAS", true);
		
		Fecha("AUD_FMODIFIC", false);			
		Texto("AUD_USUARIO", false);
		
	}
	
	/**
	 * Inserts one row through alta. If the insert fails with a duplicate key, the call still
	 * succeeds and returns a vector holding only "OK", because vRespuesta is still the fresh empty
	 * vector when alta throws.
	 */
	public Vector insertarDatos(TLCLNeInfBalanceGeneral tLCLNeInfBalanceGeneral) throws BbvaException {
		Vector vRespuesta = new Vector();
		try{
			vRespuesta = super.alta(tLCLNeInfBalanceGeneral);			
		} catch(BbvaARQException arqException){
			// The architecture exception carries the underlying cause, which decides how the
			// failure is handled.
			Exception exception = (Exception) arqException.getException();
			// Only SQL failures are examined here. Any other wrapped cause is rethrown.
			if (exception instanceof SQLException) {
				SQLException sqlException = (SQLException) exception;
				String sEstado = sqlException.getSQLState();
				if (sEstado.equals(sESTADO_CLAVE_DUPLICADA)) {
					vRespuesta.add("OK");				
				} else {
					// Any other SQL state is tagged with this object as origin, traced and
					// rethrown.
					arqException.setOrigen(this);
					TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", arqException.getMessage(), arqException);
					throw (arqException);
				}
			} else {
				// Non-SQL causes are rethrown without setting the origin or tracing.
				throw (arqException);
			}
		}	
		return vRespuesta;		
	}
	
	public String nombreTabla(){
		return "TTLCLBGE";
	}
	
	/**
	 * For example, a'b becomes a''b, which SQL reads back as the original text.
	 */
	private static String literal(String valor) {
		return valor.replaceAll("'", "''");
	}
	
	private static String numero(String valor) {
		// Parsing and printing normalises the value, so " 07 " becomes 7. Non-numeric text throws
		// NumberFormatException, which the caller wraps through tipificarExcepcion.
		return String.valueOf(Integer.parseInt(valor.trim()));
	}
	
	/**
	 * Metodo obtenerDatos
	 * 
	 * @param cod_ClienteCash
	 * @param claseOrden
	 * @param comercio
	 * @return Vector
	 * @throws BbvaARQException
	 */
	public Vector obtenerDatos(String cod_ClienteCash, String claseOrden, String comercio) throws BbvaARQException {

		Vector vRespuesta = null;
		try {
			// This filter uses unqualified columns, like the other queries in this class.
			this.sFiltro = new StringBuffer("COD_CLIECASH = '").append(literal(cod_ClienteCash.trim())).append("'").toString();
			this.sFiltro += (" AND COD_CLASEORD ='" + literal(claseOrden.trim()) + "'");	
			// If comercio is blank after trimming, the DES_ASUNACCE condition is left out and rows
			// for every contract of the client and class are returned.
			if(!comercio.trim().equals("")){this.sFiltro += (" AND DES_ASUNACCE ='" + literal(comercio.trim()) + "'");};
			vRespuesta = obtenerDatos();
			
		} catch (BbvaARQException exARQ) {
			exARQ.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", exARQ.getMessage(), exARQ);
			throw(exARQ);
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		return vRespuesta;
	}
	
	/**
	 * Método obtenerDatos para filtrado por fecha (MES y AÑO) y contrato
	 * 
	 * @param sCodClieCash
	 * @param sClaseOrden
	 * @param contrato
	 * @param mes
	 * @param anio
	 * @return Vector
	 */
	public Vector obtenerDatos(String sCodClieCash, String sClaseOrden, String contrato, String mes, String anio) throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try {
			this.sFiltro = new StringBuffer("COD_CLIECASH = '").append(literal(sCodClieCash.trim())).append("'").toString();
			this.sFiltro += (" AND COD_CLASEORD ='" + literal(sClaseOrden.trim()) + "'");
			this.sFiltro += (" AND DES_ASUNACCE ='" + literal(contrato.trim()) + "'");
			// mes and anio go through numero, so only integer text reaches the SQL.
			this.sFiltro += (" AND MONTH(FEC_FECHA) = " + numero(mes));
			this.sFiltro += (" AND YEAR(FEC_FECHA) = " + numero(anio));			
			vRespuesta = obtenerDatos();			
		} catch (BbvaARQException ex){
			ex.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),"obtenerDatos", "Se ha producido un error de arquitectura.", ex);
			throw (ex);
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),"execute", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null,ex);			
		}		
		return vRespuesta;
	}
	
	/**
	 * Metodo obtenerDatos
	 * 
	 * @param tLCLNeInfBalanceGeneral
	 * @return Vector
	 * @throws BbvaARQException
	 */
	public Vector obtenerDatos(TLCLNeInfBalanceGeneral tLCLNeInfBalanceGeneral) throws BbvaARQException {
		Vector vRespuesta = null;
		try {						
			this.sFiltro = new StringBuffer("COD_CLIECASH = '").append(literal(tLCLNeInfBalanceGeneral.cliecash.trim())).append("'").toString();
			this.sFiltro += (" AND COD_CLASEORD ='" + literal(tLCLNeInfBalanceGeneral.claseord.trim()) + "'");	
			this.sFiltro += (" AND DES_ASUNACCE  = '" + literal(tLCLNeInfBalanceGeneral.codContrato.trim()) + "'");
			// Month and year are cut from fixed positions of fecha's text form: characters 5-7 and
			// 0-4.
			this.sFiltro += (" AND MONTH(FEC_FECHA) = " + (tLCLNeInfBalanceGeneral.fecha.toString()).substring(5, 7));
			this.sFiltro += (" AND YEAR(FEC_FECHA) = " + (tLCLNeInfBalanceGeneral.fecha.toString()).substring(0, 4));
			vRespuesta = obtenerDatos();			
		} catch (BbvaARQException exARQ) {
			exARQ.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", exARQ.getMessage(), exARQ);
			throw(exARQ);
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
				
		return vRespuesta;		
	}
	
	/**
	 * Works out the next movement number for a client, order class and contract. A null query
	 * result gives "0". Otherwise the result is the incremental of the last row plus one, so a
	 * last incremental of 4 yields "5".
	 */
	public Vector obtenerIndice(TLCLNeInfBalanceGeneral tLCLNeInfBalanceGeneral) throws BbvaARQException {
		Vector vRespuesta = new Vector();
		Vector vConsulta = null;
		try {						
			this.sFiltro = new StringBuffer("COD_CLIECASH = '").append(literal(tLCLNeInfBalanceGeneral.cliecash.trim())).append("'").toString();
			this.sFiltro += (" AND COD_CLASEORD ='" + literal(tLCLNeInfBalanceGeneral.claseord.trim()) + "'");	
			// Unlike the other filters, codContrato is not trimmed here, so stray spaces take part
			// in the comparison.
			this.sFiltro += (" AND DES_ASUNACCE ='" + literal(tLCLNeInfBalanceGeneral.codContrato) + "'");
			// Results are sorted by QNU_MOVIMIEN so that lastElement picks the row at the end of
			// that ordering. sOrden is not reset afterwards.
			sOrden = "QNU_MOVIMIEN";	
			vConsulta = obtenerDatos();
			if (vConsulta == null){
				vRespuesta.add("0");
			}else{
				TLCLNeInfBalanceGeneral inf = (TLCLNeInfBalanceGeneral)vConsulta.lastElement();				
				vRespuesta.add(Integer.toString(inf.incremental + 1));
			}
			
		} catch (BbvaARQException exARQ) {
			exARQ.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", exARQ.getMessage(), exARQ);
			throw(exARQ);
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
				
		return vRespuesta;		
	}
}
