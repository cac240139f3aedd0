/*
 * Reads, adds and removes rows of the TTLCLFAC table for one client, order class and contract, and
 * can also filter by the month and year of FEC_FECHA. The constructor loads a
 * TLCLNeInfConsultaActivos as the row template and registers its columns through formatoTabla, so
 * the instance is ready before any query. Each query method writes its WHERE text into the
 * inherited sFiltro and then calls an inherited operation (obtenerDatos, baja or alta) that reads
 * it, so calls on one instance must not interleave. Text values are quote-escaped through
 * escaparLiteral, while month and year go in unquoted as numbers. The try blocks trace errors and
 * rethrow them as BbvaARQException.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfConsultaActivos;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBConsultaActivos extends TLCLSvBDconExcepcion
{
	//**********************************************************************
	//	Atributos y Objetos
	/**
	 * Objeto con la información de la consulta de activos
	 */	
	protected TLCLNeInfConsultaActivos tLCLNeInfConsultaActivos;
	/**
	 * SQLState that insertarDatos treats as a duplicate key; 23505 is the code DB2 and PostgreSQL
	 * report for a unique-key violation.
	 */
	private String sESTADO_CLAVE_DUPLICADA = "23505";
	//**********************************************************************
	//	Metodos
	
	//*******************************************************************

	/**
	 * Constructor con el usuario
	 */	
	public TLCLNeTBConsultaActivos(String sUser)
	{
		super(sUser);		
		// formatoTabla passes this object to cargarObjetoClase, so it has to exist before that
		// call.
		tLCLNeInfConsultaActivos = new TLCLNeInfConsultaActivos();
		formatoTabla();
	}
	
	/**
	 * Duplica las comillas simples para usar el valor dentro de un literal SQL
	 */
	private static String escaparLiteral(String valor)
	{
		// Example: a'b becomes a''b, so the quote cannot end the SQL literal early; null is
		// returned unchanged.
		return valor == null ? null : valor.replace("'", "''");
	}
	
	/**
	 * Runs the inherited baja over the rows of one client, order class and contract whose
	 * FEC_FECHA falls in the month and year of fecha. codCliente, claseOrden, codContrato and
	 * fecha must be non-null; they are read before the try block, so a failure there is neither
	 * traced nor wrapped.
	 */
	public Vector bajaPorFecha(TLCLNeInfConsultaActivos tLCLNeInfConsultaActivos) throws BbvaARQException
	{	
		Vector vRespuesta = null;
		StringBuffer sWhere = new StringBuffer();
		
		SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd");
		Date fechaDate = tLCLNeInfConsultaActivos.fecha;
		String fecha = formato.format(fechaDate).trim();
		
		// The yyyy-MM-dd pattern fixes the positions: characters 0-3 are the year and 5-6 the
		// month with a leading zero, for example 03, which the SQL reads as the number 3.
		String anio = fecha.substring(0,4);
		String mes = fecha.substring(5,7);
		
		sWhere.append("COD_CLIECASH = '")
		      .append(escaparLiteral(tLCLNeInfConsultaActivos.codCliente.trim())).append("'");
		sWhere.append(" AND COD_CLASEORD = '")
		      .append(escaparLiteral(tLCLNeInfConsultaActivos.claseOrden.trim())).append("'");
		sWhere.append(" AND DES_ASUNACCE  = '")
		      .append(escaparLiteral(tLCLNeInfConsultaActivos.codContrato.trim())).append("'");
		sWhere.append(" AND MONTH(FEC_FECHA) = ")
			  .append(mes.trim());
		sWhere.append(" AND YEAR(FEC_FECHA) = ")
		      .append(anio.trim());
				
		// baja reads its filter from this inherited field, so it must be set before the call.
		sFiltro = sWhere.toString();
		try
		{
			vRespuesta = baja();
		}		
		catch (BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8,	getClass().getName(),
					"bajaCabeceraOrden", exArq.getMessage(), exArq);
			throw exArq;
		}
		catch (Exception ex)
		{
			TLCLTrace.trace(8,	getClass().getName(),
					"bajaCabeceraOrden", ex.getMessage(), ex);
			// Any other exception, such as a runtime failure inside baja, is converted by
			// tipificarExcepcion, so this block only throws BbvaARQException.
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		return vRespuesta;
	}
	
	/**
	 * Binds the column layout to the template object: each call names a TTLCLFAC column and its
	 * type, in the order the object's attributes are filled. The flag is true for the three
	 * columns the filters use and for DES_CEDULA and DES_FIDEICOM, and false for the rest.
	 */
	public void formatoTabla()
	{
		cargarObjetoClase(tLCLNeInfConsultaActivos);
		
		Texto("COD_CLIECASH", true);
		Texto("COD_CLASEORD", true);
		Texto("DES_ASUNACCE", true);
    	
    	Entero("QNU_MOVIMIEN", false);
    	Fecha("FEC_FECHA", false);
				
    	Texto("DES_CEDULA", true);
    	Texto("DES_FIDEICOM", true);
    	Fecha("FAP_FIDEICOM", false);
    	
		DecimalGrande("IMP_SALCAPIT", false);
    	DecimalGrande("IMP_PRESTAMO", false);
    	DecimalGrande("IMP_ANTICIPO", false);
    	DecimalGrande("IMP_DISPONIB", false);
    	DecimalGrande("IMP_EMBARGO", false);
		
		Fecha("AUD_FMODIFIC", false);
		Texto("AUD_USUARIO", false);
	}
	
	/**
	 * Inserts one row through alta and returns its result. When alta fails with SQLState 23505,
	 * the failure is swallowed and the returned Vector holds just "OK", so inserting the same key
	 * twice is not reported as an error.
	 */
	public Vector insertarDatos(TLCLNeInfConsultaActivos tLCLNeInfConsultaActivos) throws BbvaException
	{
		Vector vRespuesta = new Vector();
		
		try{
			vRespuesta = super.alta(tLCLNeInfConsultaActivos);
		}
		catch (BbvaARQException arqException)
		{
			// The wrapped cause decides the path: another SQLState is traced and rethrown, while a
			// non-SQL cause is rethrown without a trace or setOrigen.
			Exception exception = (Exception) arqException.getException();
			if(exception instanceof SQLException)
			{
				SQLException sqlException = (SQLException) exception;
				String sEstado = sqlException.getSQLState();
				if(sESTADO_CLAVE_DUPLICADA.equals(sEstado)){
					// vRespuesta is still the empty Vector created above, because alta threw
					// before its result could be assigned.
					vRespuesta.add("OK");
				}
				
				else{ 
					arqException.setOrigen(this);
					TLCLTrace.trace(8,	getClass().getName(),
							"obtenerDatos", arqException.getMessage(), arqException);
					throw arqException;
				}							
			}
			else
				throw arqException;
		}
		
		return vRespuesta;
	}
		
	public String nombreTabla()
	{
		// The inherited queries use this table name together with sFiltro.
		return "TTLCLFAC";
	}
	
	
	/**
	 * Metodo para consulta por clave
	 * @param	cod_ClienteCash	Código del cliente.
	 * @param	claseOrden		Clase de orden.
	 * @param	comercio		Contrato; si viene vacío no se filtra por él.
	 * @return	vRespuesta		vector con la tabla rellena
	 */
	public Vector obtenerDatos(String cod_ClienteCash, String claseOrden, String comercio) throws BbvaARQException
	{
		Vector vRespuesta = null;
		try
		{
			sFiltro = new StringBuffer("COD_CLIECASH = '")
						.append(escaparLiteral(cod_ClienteCash.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND COD_CLASEORD ='")
						.append(escaparLiteral(claseOrden.trim())).append("'").toString();
			// A blank comercio skips the contract condition, so ("C1", "A", "") gives COD_CLIECASH
			// = 'C1' AND COD_CLASEORD ='A'. A null argument throws inside the try and is returned
			// wrapped by tipificarExcepcion.
			if (!comercio.trim().equals(""))
				sFiltro = new StringBuffer(sFiltro).append(" AND DES_ASUNACCE ='")
							.append(escaparLiteral(comercio.trim())).append("'").toString();
			
			vRespuesta = obtenerDatos();
		}
		catch (BbvaARQException exARQ)
		{
			exARQ.setOrigen(this);
			TLCLTrace.trace(8,	getClass().getName(),
					"obtenerDatos", exARQ.getMessage(), exARQ);
			throw exARQ;			
		}
		catch (Exception ex)
		{
			TLCLTrace.trace(8,	getClass().getName(),
					"obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return vRespuesta;
	
	}
	
	/**
	 * Returns the rows of one client, order class and contract for a month and year, sorted by the
	 * chosen column. mes and anio go through Integer.parseInt, so "03" becomes 3 in the SQL, and
	 * non-numeric text throws NumberFormatException, which the second catch wraps.
	 */
	public Vector obtenerDatos(String sCodClieCash, String sClaseOrden, String contrato, String mes, String anio, String ordenacion) throws BbvaARQException
	{
		Vector vRespuesta =  new Vector();
		
		// La ordenación viene dada por:
		//  - cedula
		//  - fapertura
				
		try
		{
			sFiltro = new StringBuffer("COD_CLIECASH = '")
						.append(escaparLiteral(sCodClieCash.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND COD_CLASEORD ='")
						.append(escaparLiteral(sClaseOrden.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND DES_ASUNACCE ='")
					    .append(escaparLiteral(contrato.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND MONTH(FEC_FECHA) = ")
				        .append(Integer.parseInt(mes.trim())).toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND YEAR(FEC_FECHA) = ")
				        .append(Integer.parseInt(anio.trim())).toString();
			
			// The ORDER BY is appended to the filter text itself. Only "cedula", matched exactly
			// and case-sensitively after trim, sorts by DES_CEDULA; any other value, including an
			// empty one, sorts by FAP_FIDEICOM.
			if ((ordenacion.trim()).compareTo("cedula") == 0){	// Ordenamos por cedula
				sFiltro = new StringBuffer(sFiltro).append(" ORDER BY TLCL.TTLCLFAC.DES_CEDULA")
				                                   .toString();
			}
			else{	// Ordenamos por fecha de apertura del fideicomiso.
				sFiltro = new StringBuffer(sFiltro).append(" ORDER BY TLCL.TTLCLFAC.FAP_FIDEICOM")
			                					   .toString();
			}

			vRespuesta = obtenerDatos();
		}
		catch (BbvaARQException ex)
		{
			ex.setOrigen(this);
			TLCLTrace.trace(8,	getClass().getName(),
					"obtenerDatos", "Se ha producido un error de arquitectura.", ex);
			throw ex;
		}
		catch (Exception ex)
		{
			TLCLTrace.trace(8,	getClass().getName(),
					"execute", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	  
		return vRespuesta;
   }
	
	/**
	 * Builds the same filter as bajaPorFecha but passes it to obtenerDatos instead of baja. Month
	 * and year are cut from fecha.toString() at characters 5-6 and 0-3, the positions of a
	 * yyyy-mm-dd text, and are appended as text without being parsed.
	 */
	public Vector obtenerDatos(TLCLNeInfConsultaActivos infConsultaActivos) throws BbvaARQException
	{
		Vector vRespuesta = null;
		try
		{
			
			sFiltro = new StringBuffer("COD_CLIECASH = '")
						.append(escaparLiteral(infConsultaActivos.codCliente.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND COD_CLASEORD ='")
						.append(escaparLiteral(infConsultaActivos.claseOrden.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND DES_ASUNACCE  = '")
					    .append(escaparLiteral(infConsultaActivos.codContrato.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND MONTH(FEC_FECHA) = ")
				        .append(infConsultaActivos.fecha.toString().substring(5, 7)).toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND YEAR(FEC_FECHA) = ")
				        .append(infConsultaActivos.fecha.toString().substring(0, 4)).toString();
			
			vRespuesta = obtenerDatos();
		}
		catch (BbvaARQException exARQ)
		{
			exARQ.setOrigen(this);
			TLCLTrace.trace(8,	getClass().getName(),
					"obtenerDatos", exARQ.getMessage(), exARQ);
			throw exARQ;			
		}
		catch (Exception ex)
		{
			TLCLTrace.trace(8,	getClass().getName(),
					"obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return vRespuesta;	
	}
	
	/**
	 * Computes the next movement number for one client, order class and contract. Rows are fetched
	 * ordered by QNU_MOVIMIEN, and the last row's contador plus one is returned as text, so 7
	 * gives "8"; a null result gives "0". The returned Vector holds that single string.
	 */
	public Vector obtenerIndice(TLCLNeInfConsultaActivos infConsultaActivos) throws BbvaARQException
	{
		Vector vRespuesta = new Vector();
		Vector vConsulta = null;
		
		try
		{
			sFiltro = new StringBuffer("COD_CLIECASH = '")
						.append(escaparLiteral(infConsultaActivos.codCliente.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND COD_CLASEORD ='")
						.append(escaparLiteral(infConsultaActivos.claseOrden.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND DES_ASUNACCE ='")
					    .append(escaparLiteral(infConsultaActivos.codContrato)).append("'").toString();
			// sOrden is an inherited field, and it keeps this value on the instance after the
			// call.
			sOrden = "QNU_MOVIMIEN";
			
			vConsulta = obtenerDatos();
			if (vConsulta == null)
				vRespuesta.add("0");
			else
			{
			   // A result that is empty but not null makes lastElement throw
			   // NoSuchElementException, which the second catch wraps.
			   infConsultaActivos = (TLCLNeInfConsultaActivos)vConsulta.lastElement();
			   vRespuesta.add(Integer.toString(infConsultaActivos.contador + 1));
			}
		}
		catch (BbvaARQException exARQ)
		{
			exARQ.setOrigen(this);
			TLCLTrace.trace(8,	getClass().getName(),
					"obtenerDatos", exARQ.getMessage(), exARQ);
			throw exARQ;			
		}
		catch (Exception ex)
		{
			TLCLTrace.trace(8,	getClass().getName(),
					"obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return vRespuesta;		
	}
   
}
