/*
 * Reads, inserts and deletes rows of table TTLCLPPC, whose columns add beneficiary, payment,
 * amortisation, withholding and net amounts to the client, order class and contract keys. Every
 * query or delete first writes the inherited sFiltro text, and obtenerIndice also sets sOrden,
 * then calls the inherited no-argument obtenerDatos() or baja(); the values in place at that
 * moment decide what runs. Key strings are trimmed and escaped through escaparLiteral, and month
 * and year are added as plain numbers. Construction loads the column layout via formatoTabla.
 * Failures are traced at level 8 and rethrown as BbvaARQException, but a duplicate-key insert is
 * treated as success.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfPosicionCotratoPagos;
import tlcl.utilidades.TLCLTrace;

/**
 * <B>Descripcion: </B><br>
 * Maneja la Tabla TTLCLPPC (Posiciones Contratos de Pagos) de la Base de Datos <BR>
 */

public class TLCLNeTBPosicionContratoPagos extends TLCLSvBDconExcepcion {

  	/**
  	 * Template row object for the column mapping; formatoTabla passes it to cargarObjetoClase, so
  	 * it is created first in the constructor.
  	 */
  	protected TLCLNeInfPosicionCotratoPagos tLCLNeInfPosicionCotratoPagos; 
  	/**
  	 * Standard SQLState for a unique-constraint violation, checked in insertarDatos.
  	 */
  	private String sESTADO_CLAVE_DUPLICADA = "23505";

  /**
   * Constructor con parametros de la clase TLCLNeTBPosicionContratoPagos.
   *
   * @param <B>sUser</B> Usuario.
   */
	public TLCLNeTBPosicionContratoPagos(String sUser){
		
		super(sUser);
		// Assigned ahead of formatoTabla, which depends on this object being non-null.
		this.tLCLNeInfPosicionCotratoPagos = new TLCLNeInfPosicionCotratoPagos();
		formatoTabla(); 
			  
	}

	/**
	 * Builds a filter on client, order class and contract plus the month and year of fecha, then
	 * calls the inherited baja(); rows from any day of that month match.
	 */
	public Vector bajaPorFecha(TLCLNeInfPosicionCotratoPagos tLCLNeInfPosicionCotratoPagos) throws BbvaARQException {
		
		Vector vRespuesta = null;
		StringBuffer sWhere = new StringBuffer();
    	
		// With yyyyMMdd, characters 0 to 4 hold the year and 4 to 6 the month, e.g. "03" for
		// March, which SQL compares as 3. A null fecha throws here, outside the try, so it is not
		// traced.
		SimpleDateFormat f=new SimpleDateFormat("yyyyMMdd");    	
        Date fechaDate = tLCLNeInfPosicionCotratoPagos.fecha;
        String fecha = f.format(fechaDate).trim();

		String anio = fecha.substring(0,4);	   		
		String mes = fecha.substring(4,6);	   		

		sWhere.append("COD_CLIECASH = '")
		      .append(escaparLiteral(tLCLNeInfPosicionCotratoPagos.codCliente.trim())).append("'");

		sWhere.append(" AND COD_CLASEORD = '")
		      .append(escaparLiteral(tLCLNeInfPosicionCotratoPagos.clasOrden.trim())).append("'");

		sWhere.append(" AND DES_ASUNACCE  = '")
			  .append(escaparLiteral(tLCLNeInfPosicionCotratoPagos.codContrato.trim())).append("'");
			  
		sWhere.append(" AND MONTH(FEC_FECHA) = ").append(mes.trim());
		sWhere.append(" AND YEAR(FEC_FECHA) = ").append(anio.trim());
			  
		// Stored in the inherited sFiltro so the following baja() call picks it up; any later
		// filter on this instance replaces it.
		sFiltro = sWhere.toString();
			  		  
	    try {

        	vRespuesta = baja();
           	return vRespuesta;
	    }
    	catch (BbvaARQException exArq) {

       		exArq.setOrigen(this); 
       		TLCLTrace.trace(8, this.getClass().getName(),"bajaCabeceraOrden", exArq.getMessage(), exArq);
       		throw exArq;
       	}
    	catch(Exception ex) {

			TLCLTrace.trace(8, this.getClass().getName(),"bajaCabeceraOrden", ex.getMessage(), ex);     
    		// tipificarExcepcion turns unexpected exceptions into a BbvaARQException, keeping the
    		// declared throws clause accurate.
    		throw BbvaARQException.tipificarExcepcion(null, ex);
    	}
	}

	/**
	 * Loads the template object, then declares sixteen columns by kind (text, integer, date, big
	 * decimal), each with a boolean flag.
	 */
	public void formatoTabla() {
		
		cargarObjetoClase(tLCLNeInfPosicionCotratoPagos);
		
		Texto("COD_CLIECASH", true); 
    	Texto("COD_CLASEORD", true); 
		Texto("DES_ASUNACCE", true); 
    	Entero("QNU_MOVIMIEN", false);
    	Fecha("FEC_FECHA", true);
    	Fecha("FEC_DETALLE", true);
		Texto("DES_BENEF", true);
		DecimalGrande("IMP_MONPAGO", false);
		DecimalGrande("IMP_TIMBRES", true);
		DecimalGrande("IMP_AMORTIZA", true);
		DecimalGrande("IMP_RETLAB", true);
		DecimalGrande("IMP_RETFIEL", false); 
		DecimalGrande("IMP_RETISLR", true); 
		DecimalGrande("IMP_NETOS", true);
		Fecha("AUD_FMODIFIC", false);
    	Texto("AUD_USUARIO", false);
		
	}


  /**
   * Inserta un registro en la base de datos.
   * @throws BbvaException Excepcion general
   * @param <B>tLCLNeInfPosicionCotratoPagos</B> Objeto a insertar.
   * @return <B>Vector</B> status.
   */

  public Vector insertarDatos(TLCLNeInfPosicionCotratoPagos tLCLNeInfPosicionCotratoPagos) throws BbvaException {
	  
    // Kept as a fresh vector because alta throwing leaves it untouched, and the duplicate-key
    // branch appends "OK" to it.
    Vector vRespuesta = new Vector();

    try{
      vRespuesta = super.alta(tLCLNeInfPosicionCotratoPagos);
    }
    catch (BbvaARQException arqException){
    	
      // A failure whose cause is not an SQLException is thrown to the caller.
      Exception exception = (Exception)arqException.getException();
      // Only SQLException causes are inspected; anything else is rethrown untraced by the final
      // throw of this catch.
      if (exception instanceof SQLException){

        SQLException sqlException = (SQLException)exception;
        String sEstado = sqlException.getSQLState();
        // An existing row with the same key counts as a successful insert: a repeated insert
        // returns a one-element vector containing "OK".
        if (sEstado.equals(sESTADO_CLAVE_DUPLICADA)){

          vRespuesta.add("OK");
          return vRespuesta;
        }
        else{

          arqException.setOrigen(this);
          TLCLTrace.trace(8, this.getClass().getName(),"obtenerDatos", arqException.getMessage(), arqException);
          throw (arqException);
        }
      }
      throw (arqException);
    }
    return vRespuesta;
  }


  public String nombreTabla() {
	  
    return "TTLCLPPC";
  }

  /**
   * Each single quote is doubled to keep it inside the SQL literal, e.g. x'y turns into x''y; a
   * null argument raises NullPointerException.
   */
  private static String escaparLiteral(String valor) {
    return valor.replaceAll("'", "''");
  }

  /**
   * Obtiene datos de la tabla de posiciones de contrato por cliente, clase de orden y comercio.
   *
   * @param   cod_ClienteCash String
   * @param   claseOrden      String
   * @param   comercio        String
   * @return <B>Vector</B> Vector de tLCLNeInfPosicionContratoPagos.
   */

  public Vector obtenerDatos(String cod_ClienteCash, String claseOrden, String comercio) throws BbvaARQException {
  
    Vector vRespuesta=null;
    
    try {
		this.sFiltro="COD_CLIECASH = '" + escaparLiteral(cod_ClienteCash.trim()) + "'";
		this.sFiltro+=" AND COD_CLASEORD ='" + escaparLiteral(claseOrden.trim()) + "'";

    	// When comercio is blank the DES_ASUNACCE condition is skipped, widening the search to
    	// every contract of the client and order class.
    	if (!comercio.trim().equals("")){
    		
    		this.sFiltro+=" AND DES_ASUNACCE ='" + escaparLiteral(comercio.trim()) + "'";
    	}
  
      	vRespuesta=this.obtenerDatos();
      	return vRespuesta;

    }
    catch (BbvaARQException exARQ) {
    	
        exARQ.setOrigen(this); 
        TLCLTrace.trace(8, this.getClass().getName(),"obtenerDatos", exARQ.getMessage(), exARQ);
        throw exARQ; 
    } 
    catch(Exception ex) {
    	
      TLCLTrace.trace(8, this.getClass().getName(),"obtenerDatos", ex.getMessage(), ex);    
      throw BbvaARQException.tipificarExcepcion(null, ex);
    } 
  } 


  /**
   * Obtiene datos de la tabla de posiciones de contratos por codigo de cliente, clase de orden, 
   * contrato, mes y año.
   *
   * @param sCodClieCash String
   * @param sClaseOrden  String
   * @param contrato     String
   * @param mes          String
   * @param anio         String
   * @return <B>Vector</B> Vector de tLCLNeInfPosicionContratoPagos.
   */

  public Vector obtenerDatos(String sCodClieCash, String sClaseOrden, String contrato, String mes, String anio) throws BbvaARQException{
  
    Vector vRespuesta = new Vector();
    
    try {
		
		this.sFiltro = "COD_CLIECASH = '" + escaparLiteral(sCodClieCash.trim()) + "'";
		this.sFiltro += " AND COD_CLASEORD ='" + escaparLiteral(sClaseOrden.trim()) + "'";
		this.sFiltro += " AND DES_ASUNACCE ="+"'"+escaparLiteral(contrato.trim())+"'";
		// parseInt rejects non-numeric text with NumberFormatException, wrapped by the generic
		// catch, and strips leading zeros, so "09" is added as 9.
		this.sFiltro += " AND MONTH(FEC_FECHA) = "+Integer.parseInt(mes.trim());
		this.sFiltro += " AND YEAR(FEC_FECHA) = "+Integer.parseInt(anio.trim());
    
        vRespuesta = this.obtenerDatos(); 
       
		return vRespuesta;
        
    }   
    catch (BbvaARQException ex) { 
    	
      ex.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(),"obtenerDatos",
                        "Se ha producido un error de arquitectura.",ex);
      throw (ex);
    }
    catch(Exception ex) {

      TLCLTrace.trace(8, this.getClass().getName(),"execute", ex.getMessage(), ex);  
      throw BbvaARQException.tipificarExcepcion(null, ex);
    } 
  }

  /**
   * Obtiene datos de la tabla de posiciones de contrato por cliente, clase de orden, contrato y fecha.
   *
   * @param tLCLNeInfPosicionCotratoPagos TLCLNeInfPosicionCotratoPagos
   * @return <B>Vector</B> Vector de tLCLNeInfPosicionContratoPagos.
   */

  public Vector obtenerDatos(TLCLNeInfPosicionCotratoPagos tLCLNeInfPosicionCotratoPagos) throws BbvaARQException {
	  
    Vector vRespuesta=null;
    
    try {
    	
		this.sFiltro = "COD_CLIECASH = '" + escaparLiteral(tLCLNeInfPosicionCotratoPagos.codCliente.trim()) + "'";
		this.sFiltro += " AND COD_CLASEORD ='" + escaparLiteral(tLCLNeInfPosicionCotratoPagos.clasOrden.trim()) + "'";
		this.sFiltro += " AND DES_ASUNACCE  = '" + escaparLiteral(tLCLNeInfPosicionCotratoPagos.codContrato.trim()) + "'";
		// Month and year are taken from characters 5 to 7 and 0 to 4 of fecha.toString(), which
		// line up only with yyyy-mm-dd text such as java.sql.Date produces.
		this.sFiltro += " AND MONTH(FEC_FECHA) = " + tLCLNeInfPosicionCotratoPagos.fecha.toString().substring(5,7);
		this.sFiltro += " AND YEAR(FEC_FECHA) = " + tLCLNeInfPosicionCotratoPagos.fecha.toString().substring(0,4);
  
      	vRespuesta=this.obtenerDatos();
      	return vRespuesta;

    }
    catch (BbvaARQException exARQ) {
    	
        exARQ.setOrigen(this); 
        TLCLTrace.trace(8, this.getClass().getName(),"obtenerDatos", exARQ.getMessage(), exARQ);
        throw exARQ; 
    }
    catch(Exception ex) {
    	
      TLCLTrace.trace(8, this.getClass().getName(),"obtenerDatos", ex.getMessage(), ex);    
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }
  } 

  /**
   * Obtiene el ultimo incremental de la tabla de acuerdo al cliente 
   * la clase de orden y el contrato. 
   *
   * @param tLCLNeInfPosicionCotratoPagos TLCLNeInfPosicionCotratoPagos
   * @return <B>Vector</B> Vector de clase String
   */

  public Vector obtenerIndice(TLCLNeInfPosicionCotratoPagos tLCLNeInfPosicionCotratoPagos) throws BbvaARQException {
	  
	Vector vRespuesta = new Vector();
	Vector vConsulta = null;
    
    try {
    	
      	this.sFiltro = "COD_CLIECASH = '" + escaparLiteral(tLCLNeInfPosicionCotratoPagos.codCliente.trim()) + "'";
		this.sFiltro += " AND COD_CLASEORD ='" + escaparLiteral(tLCLNeInfPosicionCotratoPagos.clasOrden.trim()) + "'";
		this.sFiltro += " AND DES_ASUNACCE = '" + escaparLiteral(tLCLNeInfPosicionCotratoPagos.codContrato.trim()) + "'";
		// Requests the rows ordered by QNU_MOVIMIEN, so lastElement() below takes the final row in
		// movement-number order.
		sOrden = "QNU_MOVIMIEN";
  
      	vConsulta = this.obtenerDatos();

		// A null result yields "0"; otherwise the next index is the last row's incremental plus
		// one, e.g. 7 becomes "8". An empty non-null vector makes lastElement() throw
		// NoSuchElementException, which the generic catch wraps.
		if (vConsulta == null){
			
			vRespuesta.add("0");
		}
		else{
			
			 // Only the local parameter is reassigned to the fetched row; the object the caller
			 // passed in is not changed.
			 tLCLNeInfPosicionCotratoPagos = (TLCLNeInfPosicionCotratoPagos) vConsulta.lastElement();
			 vRespuesta.add(Integer.toString(tLCLNeInfPosicionCotratoPagos.incremental + 1));
		}

      	return vRespuesta;
    }
    catch (BbvaARQException exARQ) {
    	
        exARQ.setOrigen(this); 
        TLCLTrace.trace(8, this.getClass().getName(),"obtenerDatos", exARQ.getMessage(), exARQ);
        throw exARQ; 
    }
    catch(Exception ex) {
    	
      TLCLTrace.trace(8, this.getClass().getName(),"obtenerDatos", ex.getMessage(), ex);    
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }
  } 
}
