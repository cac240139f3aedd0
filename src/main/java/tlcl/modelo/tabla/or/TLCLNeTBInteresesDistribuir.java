/*
 * Reads, inserts and deletes rows of table TTLCLIDI through the inherited table machinery. The
 * constructor binds a TLCLNeInfInteresesDistribuir template and declares the column layout. Each
 * query method writes its condition text into the inherited sFiltro field, and sometimes sOrden,
 * before calling the inherited obtenerDatos() or baja(). That filter is instance state that every
 * call overwrites, and sOrden is never reset, so it keeps its last value for later calls on the
 * same object. Quoted values pass through literal(), and errors are traced and rethrown as
 * architecture exceptions.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfInteresesDistribuir;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBInteresesDistribuir extends TLCLSvBDconExcepcion{

	
	protected TLCLNeInfInteresesDistribuir tLCLNeInfInteresesDistribuir;
	/**
	 * SQLState that insertarDatos compares against to turn a failed insert into an OK reply.
	 */
	private String sESTADO_CLAVE_DUPLICADA								= "23505";
	
	/**
	 * The info object has to exist before formatoTabla runs, because formatoTabla hands it to
	 * cargarObjetoClase.
	 */
	public TLCLNeTBInteresesDistribuir(String sUser){
		super(sUser);
		tLCLNeInfInteresesDistribuir = new TLCLNeInfInteresesDistribuir();
		formatoTabla();
	}

	/**
	 * Registers the template and then the fourteen columns with their types; QNU_MOVIMIEN,
	 * AUD_FMODIFIC and AUD_USUARIO are the only ones declared with false.
	 */
	public void formatoTabla() {
		cargarObjetoClase(tLCLNeInfInteresesDistribuir);
		
		Texto("COD_CLIECASH",  true);
		Texto("COD_CLASEORD", true);
		Texto("DES_ASUNACCE", true);
		Entero("QNU_MOVIMIEN", false);
		Fecha("FEC_FECHA", true);
		Texto("DES_CEDULA", true);
		Texto("DES_FIDEICOM", true);
		DecimalGrande("IMP_INTEREPA", true);
		DecimalGrande("IMP_GASTOS", true);
		DecimalGrande("IMP_COMISION", true);
		DecimalGrande("IMP_INTERPAG", true);
		DecimalGrande("IMP_INTERCAP", true);
		Fecha("AUD_FMODIFIC", false);
		Texto("AUD_USUARIO", false);
	}

	/**
	 * Inserts through the inherited alta and returns its vector. When alta throws, vRespuesta is
	 * never reassigned, so on the duplicate-key state the caller gets the fresh vector holding
	 * only the string OK instead of an error.
	 */
	@SuppressWarnings("rawtypes")
	public Vector insertarDatos(TLCLNeInfInteresesDistribuir tLCLNeInfInteresesDistribuir) throws BbvaException {
		Vector <Object> 	vRespuesta 		= new Vector <Object>();	
		
		try {
			vRespuesta = super.alta(tLCLNeInfInteresesDistribuir);
			
		}
		catch (BbvaARQException arqException) {
			Exception		exception		= (Exception) arqException.getException();
			if (exception instanceof SQLException){
				SQLException sqlException = (SQLException) exception;
				String sEstado = sqlException.getSQLState();
				// A duplicate key means the row is already stored
				if (sEstado.equals(sESTADO_CLAVE_DUPLICADA)) {
					vRespuesta.add("OK");	
					return vRespuesta;							
				}
			}
			// Any other SQL state, or an architecture error that does not wrap an SQLException,
			// is logged and rethrown.
			arqException.setOrigen(this);
			TLCLTrace.trace(8,this.getClass().getName(),"obtenerDatos",arqException.getMessage(),arqException);
			throw arqException;
		}
		
		return vRespuesta;
	}

	@Override
	public String nombreTabla() {
		return "TTLCLIDI";
	}

	/**
	 * Doubles every single quote so the value stays one SQL string literal once wrapped in quotes;
	 * for example a'b becomes a''b. Null returns null.
	 */
	private String literal(String sValor) {
		return sValor == null ? null : sValor.replace("'", "''");
	}

	/**
	 * Deletes the rows of one client, order class and contract whose FEC_FECHA lies in the same
	 * month and year as the template's fecha. The date is formatted as yyyy-MM-dd, so characters 0
	 * to 3 are the year and 5 to 6 the month. A month such as 07 is appended unquoted and read as
	 * the number 7. cliecash, claseord, codContrato and fecha must be non-null.
	 */
	public Vector bajaPorFecha(TLCLNeInfInteresesDistribuir tLCLNeInfInteresesDistribuir) throws BbvaARQException{
		Vector vRespuesta = null;
		StringBuffer sWhere = new StringBuffer();
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		Date fechaDate = tLCLNeInfInteresesDistribuir.fecha;
		String fecha = f.format(fechaDate).trim();
		String anio = fecha.substring(0, 4);
		String mes = fecha.substring(5, 7);
		
		sWhere.append("COD_CLIECASH = '").append(literal(tLCLNeInfInteresesDistribuir.cliecash.trim())).append("'");
		sWhere.append(" AND COD_CLASEORD = '").append(literal(tLCLNeInfInteresesDistribuir.claseord.trim())).append("'");
		sWhere.append(" AND DES_ASUNACCE  = '").append(literal(tLCLNeInfInteresesDistribuir.codContrato.trim())).append("'");
		sWhere.append(" AND MONTH(FEC_FECHA) = ").append(mes.trim());
		sWhere.append(" AND YEAR(FEC_FECHA) = ").append(anio.trim());		
		
		sFiltro = sWhere.toString();
		
		try {
			vRespuesta = baja();
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),
					"bajaCabeceraOrden", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),
					"bajaCabeceraOrden", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return vRespuesta;
	}
	
	/**
	 * Lists rows for a client and order class. The DES_ASUNACCE condition is added only when
	 * comercio is not blank after trimming, so a blank comercio returns every contract of that
	 * pair. All three arguments must be non-null.
	 */
	@SuppressWarnings("rawtypes")
	public Vector obtenerDatos(String cod_ClienteCash,String claseOrden,String comercio) throws BbvaARQException{
		Vector vRespuesta = null;
		
		try{
			sFiltro=new StringBuffer("COD_CLIECASH = '").append(literal(cod_ClienteCash.trim())).append("'").toString();
			sFiltro=new StringBuffer(sFiltro).append(" AND COD_CLASEORD ='").append(literal(claseOrden.trim())).append("'").toString();			
			if (!comercio.trim().equals(""))
				sFiltro=new StringBuffer(sFiltro).append(" AND DES_ASUNACCE ='").append(literal(comercio.trim())).append("'").toString();					

			vRespuesta=obtenerDatos();
		}
		catch(BbvaARQException exARQ){
			exARQ.setOrigen(this);
			TLCLTrace.trace(8,this.getClass().getName(),"obtenerDatos",exARQ.getMessage(),exARQ);
			throw exARQ;
		}
		catch(Exception ex){
			TLCLTrace.trace(8,this.getClass().getName(),"obtenerDatos",ex.getMessage(),ex);
			throw BbvaARQException.tipificarExcepcion(null,ex);
		}
		return vRespuesta;
	}
	/**
	 * Positions 0 to 4 of vDatos must hold, as strings, the client code, order class, date from,
	 * date to and contract. Results are ordered on DES_CEDULA.
	 */
	@SuppressWarnings("rawtypes")
	public Vector obtenerDatos(Vector vDatos) throws BbvaARQException {
		Vector vRespuesta = new Vector();

		String sCodigoCliente	= (String) vDatos.get(0);
		String sClaseOrden	= (String) vDatos.get(1);
		String sFechaDesde	= (String) vDatos.get(2);
		String sFechaHasta  = (String) vDatos.get(3);
		String sContrato    = (String)vDatos.get(4);
		String sUsuario		= (String) vDatos.elementAt(vDatos.size() - 1);

		try {
			sFiltro = new StringBuffer("COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND COD_CLASEORD ='").append(literal(sClaseOrden.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND DES_ASUNACCE ='").append(literal(sContrato.trim())).append("'").toString();
			// Without a date range, only the latest date is returned
            if(sFechaDesde.equals("") && sFechaHasta.equals("")){
            	// The subquery repeats the client, class and contract conditions built so far.
            	// MAX(FEC_FECHA) is therefore the latest date of that same contract, not of the
            	// whole table: if a contract has rows on two dates, only the later date's rows
            	// come back.
            	sFiltro = new StringBuffer(sFiltro).append(" AND FEC_FECHA  = (select MAX(FEC_FECHA) from TTLCLIDI where ").append(sFiltro).append(")").append("").toString();
    	   }else{
    	      // Both bounds are inclusive and are compared as date text, so they must already be
    	      // in a form the database reads as a date. An empty bound leaves that side open.
    	      if (!sFechaDesde.equals(""))
    	         sFiltro = new StringBuffer(sFiltro).append(" AND FEC_FECHA >= '").append(literal(sFechaDesde)).append("'").toString();
    	      if (!sFechaHasta.equals(""))
    	         sFiltro = new StringBuffer(sFiltro).append(" AND FEC_FECHA <= '").append(literal(sFechaHasta)).append("'").toString();
    	   }            
        
			sOrden="DES_CEDULA";
			vRespuesta = obtenerDatos();

		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		return vRespuesta;			
	}
	
	/**
	 * Same month-and-year lookup as bajaPorFecha, but year and month are cut from fecha.toString()
	 * at positions 0 to 3 and 5 to 6. This needs that text to begin in year-month-day form.
	 */
	@SuppressWarnings("rawtypes")
	public Vector obtenerDatos(TLCLNeInfInteresesDistribuir inf) throws BbvaARQException {			
		Vector vRespuesta = null;
		
		 
		try{
			sFiltro = new StringBuffer("COD_CLIECASH = '").append(literal(inf.cliecash.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND COD_CLASEORD ='").append(literal(inf.claseord.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND DES_ASUNACCE  = '").append(literal(inf.codContrato.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND MONTH(FEC_FECHA) = ").append(inf.fecha.toString().substring(5, 7)).toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND YEAR(FEC_FECHA) = ").append(inf.fecha.toString().substring(0, 4)).toString();
			
			vRespuesta=obtenerDatos();
		}
		catch(Exception ex){
			TLCLTrace.trace(8,"TLCLNeTBDefinicionCamposSecuencia" , "obtenerDatos",ex.getMessage(),ex);
			throw BbvaARQException.tipificarExcepcion(null,ex);
		}
		
		
		return vRespuesta;
		
	}
	
	/**
	 * Returns a one-element vector with the next movement number for a client, order class and
	 * contract. Rows are read ordered on QNU_MOVIMIEN, and the last one's incremental plus one is
	 * returned: a last value of 4 yields 5. A null query result gives 0.
	 */
	@SuppressWarnings("rawtypes")
	public Vector obtenerIndice(TLCLNeInfInteresesDistribuir inf) throws BbvaARQException {
		Vector vRespuesta= new Vector();
		Vector vConsulta = null;
		
		try {
			sFiltro = new StringBuffer("COD_CLIECASH = '").append(literal(inf.cliecash.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND COD_CLASEORD ='").append(literal(inf.claseord.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND DES_ASUNACCE ='").append(literal(inf.codContrato.trim())).append("'").toString();
			sOrden = "QNU_MOVIMIEN";
			vConsulta = obtenerDatos();
			// Next movement number: one past the last stored one
			if(vConsulta==null){
				vRespuesta.add( new Integer(0) );
			} else {
				TLCLNeInfInteresesDistribuir intereses = (TLCLNeInfInteresesDistribuir) vConsulta.lastElement();
				vRespuesta.add( new Integer(intereses.incremental + 1) );				
			}	
		} catch(Exception ex){
			TLCLTrace.trace(8,"TLCLNeTBDefinicionCamposSecuencia" , "obtenerDatos",ex.getMessage(),ex);
			throw BbvaARQException.tipificarExcepcion(null,ex);
		}		
		
		return vRespuesta;		
	}
	
}
