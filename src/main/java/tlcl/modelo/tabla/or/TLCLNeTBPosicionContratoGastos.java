/*
 * Reads, inserts and deletes rows of table TTLCLGPC by building SQL filter text and handing it to
 * the operations inherited from TLCLSvBDconExcepcion. Each query or delete method writes the
 * shared sFiltro field and then calls the inherited no-argument obtenerDatos() or baja(), so the
 * filter written last is the one used. Text keys are trimmed and quote-escaped with
 * escaparLiteral, while month and year go in as bare numbers. The constructor registers the column
 * layout through formatoTabla before any other call. Errors are traced at level 8 and reach the
 * caller as BbvaARQException, except that a duplicate-key insert counts as success.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfPosicionCotratoGastos;
import tlcl.utilidades.TLCLTrace;

/**
 * <B>Descripcion: </B><br>
 * Maneja la Tabla TTLCLGPC (Posiciones Contratos de Gastos) de la Base de Datos <BR>
 */

public class TLCLNeTBPosicionContratoGastos extends TLCLSvBDconExcepcion {

  /**
   * Template row object passed to cargarObjetoClase in formatoTabla; the constructor creates it
   * before formatoTabla runs.
   */
  protected TLCLNeInfPosicionCotratoGastos tLCLNeInfPosicionCotratoGastos; 
  /**
   * SQLState 23505 is the standard SQL code for a unique-key violation; insertarDatos compares the
   * failure state against it.
   */
  private String sESTADO_CLAVE_DUPLICADA = "23505";

  /**
   * Constructor con parametros de la clase TLCLNeTBPosicionContratoGastos.
   *
   * @param <B>sUser</B> Usuario.
   */
	public TLCLNeTBPosicionContratoGastos(String sUser){
		
		super(sUser);
		// Must be assigned before formatoTabla, which hands this object to cargarObjetoClase.
		this.tLCLNeInfPosicionCotratoGastos = new TLCLNeInfPosicionCotratoGastos();
		formatoTabla(); 
			  
	}

	/**
	 * Passes the inherited baja() a filter on client, order class and contract plus the calendar
	 * month and year of fecha; the day and time of fecha play no part in the filter.
	 */
	public Vector bajaPorFecha(TLCLNeInfPosicionCotratoGastos tLCLNeInfPosicionCotratoGastos) throws BbvaARQException {
		
		Vector vRespuesta = null;
		StringBuffer sWhere = new StringBuffer();
    	
		// Formatting as yyyyMMdd puts the year at characters 0 to 4 and the month at 4 to 6, so
		// the month keeps its leading zero, e.g. "07", which SQL reads as the number 7. A null
		// fecha makes format throw before the try block, so that failure is not traced.
		SimpleDateFormat f=new SimpleDateFormat("yyyyMMdd");    	
        Date fechaDate = tLCLNeInfPosicionCotratoGastos.fecha;
        String fecha = f.format(fechaDate).trim();

		String anio = fecha.substring(0,4);	   		
		String mes = fecha.substring(4,6);	   		

		sWhere.append("COD_CLIECASH = '")
		      .append(escaparLiteral(tLCLNeInfPosicionCotratoGastos.codCliente.trim())).append("'");
		sWhere.append(" AND COD_CLASEORD = '")
		      .append(escaparLiteral(tLCLNeInfPosicionCotratoGastos.clasOrden.trim())).append("'");
		sWhere.append(" AND DES_ASUNACCE  = '")
			  .append(escaparLiteral(tLCLNeInfPosicionCotratoGastos.codContrato.trim())).append("'");
			  
		sWhere.append(" AND MONTH(FEC_FECHA) = ").append(mes.trim());
		sWhere.append(" AND YEAR(FEC_FECHA) = ").append(anio.trim());
			  
		// sFiltro is the inherited filter that the no-argument baja() call below works with, so it
		// is written right before that call.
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
    		// Any exception other than BbvaARQException is converted by tipificarExcepcion, so
    		// callers only ever deal with the one declared type.
    		throw BbvaARQException.tipificarExcepcion(null, ex);
    	}
	}

	/**
	 * Loads the template object, then declares eleven columns, each with its kind (text, integer,
	 * date or big decimal) and a boolean flag.
	 */
	public void formatoTabla() {
		
		cargarObjetoClase(tLCLNeInfPosicionCotratoGastos);
		
		Texto("COD_CLIECASH", true); 
    	Texto("COD_CLASEORD", true); 
		Texto("DES_ASUNACCE", true); 
    	Entero("QNU_MOVIMIEN", false);
    	Fecha("FEC_FECHA", true);
    	Fecha("FEC_DETALLE", true);
		Texto("DES_CONCEPTS", true);
		DecimalGrande("IMP_MONGASTO", false);		
		DecimalGrande("IMP_TIMBRES", true); 
		Fecha("AUD_FMODIFIC", false);
    	Texto("AUD_USUARIO", false);
		
	}


  /**
   * Inserta un registro en la base de datos.
   * @throws BbvaException Excepcion general
   * @param <B>tLCLNeInfPosicionCotratoGastos</B> Objeto a insertar.
   * @return <B>Vector</B> status.
   */

  public Vector insertarDatos(TLCLNeInfPosicionCotratoGastos tLCLNeInfPosicionCotratoGastos) throws BbvaException {
	  
    // Created up front because a failing alta leaves this vector unchanged, and the duplicate-key
    // branch adds "OK" to it.
    Vector vRespuesta = new Vector();

    try{
      vRespuesta = super.alta(tLCLNeInfPosicionCotratoGastos);
    }
    catch (BbvaARQException arqException){
    	
      // If alta fails with a cause other than SQLException, the exception is rethrown.
      Exception exception = (Exception)arqException.getException();
      // Only an SQLException cause is examined; any other cause falls through to the rethrow at
      // the end of this catch without being traced.
      if (exception instanceof SQLException){

        SQLException sqlException = (SQLException)exception;
        String sEstado = sqlException.getSQLState();
        // A duplicate key is reported as success: inserting the same key a second time returns a
        // vector holding just "OK" instead of an error.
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
	  
    return "TTLCLGPC";
  }

  /**
   * Doubles every single quote so it stays inside the SQL literal, e.g. a'b becomes a''b; a null
   * value throws NullPointerException.
   */
  private static String escaparLiteral(String valor) {
    return valor.replaceAll("'", "''");
  }

  /**
   * Obtiene datos de la tabla de Posicion de Contrato Gastos por cliente, clase de orden y comercio.
   *
   * @param   cod_ClienteCash String
   * @param   claseOrden      String
   * @param   comercio        String
   * @return <B>Vector</B> Vector de TLCLNeInfPosicionCotratoGastos.
   */

  public Vector obtenerDatos(String cod_ClienteCash, String claseOrden, String comercio) throws BbvaARQException {
  
    Vector vRespuesta=null;
    
    try {
		this.sFiltro="COD_CLIECASH = '" + escaparLiteral(cod_ClienteCash.trim()) + "'";
		this.sFiltro+=" AND COD_CLASEORD ='" + escaparLiteral(claseOrden.trim()) + "'";

    	// A blank comercio leaves out the contract condition, so rows for every contract of that
    	// client and order class are returned.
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
   * Obtiene datos de la tabla de Posicion de Contrato Gastos por AÑO y MES.
   *
   * @param sCodClieCash String
   * @param sClaseOrden  String
   * @param contrato     String
   * @param mes          String
   * @param anio         String
   * @return <B>Vector</B> Vector de TLCLNeInfPosicionCotratoGastos.
   */

  public Vector obtenerDatos(String sCodClieCash, String sClaseOrden, String contrato, String mes, String anio) throws BbvaARQException{
  
    Vector vRespuesta = new Vector();
    
    try {
		
		this.sFiltro = "COD_CLIECASH = '" + escaparLiteral(sCodClieCash.trim()) + "'";
		this.sFiltro += " AND COD_CLASEORD ='" + escaparLiteral(sClaseOrden.trim()) + "'";
		this.sFiltro += " AND DES_ASUNACCE =" + "'" + escaparLiteral(contrato.trim()) + "'";
		// parseInt validates and normalises the text: " 07" becomes 7, and a non-numeric value
		// throws NumberFormatException, which the generic catch wraps.
		this.sFiltro += " AND MONTH(FEC_FECHA) = " + Integer.parseInt(mes.trim());
		this.sFiltro += " AND YEAR(FEC_FECHA) = " + Integer.parseInt(anio.trim());
    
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
   * Obtiene datos de la tabla de Posicion de Contrato Gastos.
   *
   * @param tLCLNeInfPosicionCotratoGastos TLCLNeInfPosicionCotratoGastos
   * @return <B>Vector</B> Vector de TLCLNeInfPosicionCotratoGastos.
   */

  public Vector obtenerDatos(TLCLNeInfPosicionCotratoGastos tLCLNeInfPosicionCotratoGastos) throws BbvaARQException {
	  
    Vector vRespuesta=null;
    
    try {
    	
      	this.sFiltro = "COD_CLIECASH = '" + escaparLiteral(tLCLNeInfPosicionCotratoGastos.codCliente.trim()) + "'";
		this.sFiltro += " AND COD_CLASEORD ='" + escaparLiteral(tLCLNeInfPosicionCotratoGastos.clasOrden.trim()) + "'";
		this.sFiltro += " AND DES_ASUNACCE  = '" + escaparLiteral(tLCLNeInfPosicionCotratoGastos.codContrato.trim()) + "'";
		// The month is cut from characters 5 to 7 and the year from 0 to 4 of fecha.toString(),
		// positions that match text laid out as yyyy-mm-dd, the form java.sql.Date prints.
		this.sFiltro += " AND MONTH(FEC_FECHA) = " + tLCLNeInfPosicionCotratoGastos.fecha.toString().substring(5,7);
		this.sFiltro += " AND YEAR(FEC_FECHA) = " + tLCLNeInfPosicionCotratoGastos.fecha.toString().substring(0,4);
  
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
   * @param tLCLNeInfPosicionCotratoGastos TLCLNeInfPosicionCotratoGastos
   * @return <B>Vector</B> Vector de clase String
   */

  public Vector obtenerIndice(TLCLNeInfPosicionCotratoGastos tLCLNeInfPosicionCotratoGastos) throws BbvaARQException {
	  
	Vector vRespuesta = new Vector();
	Vector vConsulta = null;
    
    try {
    	
      	// The filter covers client, order class and contract only, so every movement of that
      	// contract is fetched.
      	this.sFiltro = "COD_CLIECASH = '" + escaparLiteral(tLCLNeInfPosicionCotratoGastos.codCliente.trim()) + "'";
		this.sFiltro += " AND COD_CLASEORD ='" + escaparLiteral(tLCLNeInfPosicionCotratoGastos.clasOrden.trim()) + "'";
		this.sFiltro += " AND DES_ASUNACCE = '" + escaparLiteral(tLCLNeInfPosicionCotratoGastos.codContrato.trim()) + "'";
  
      	vConsulta = this.obtenerDatos();

		// A null result gives "0"; otherwise the last row's incremental plus one is returned, e.g.
		// incremental 4 gives "5". A non-null but empty vector makes lastElement() throw
		// NoSuchElementException, which the generic catch wraps.
		if (vConsulta == null){
			
			vRespuesta.add("0");
		}
		else{
			
			 // Reassigns only the local parameter to the fetched row, so the caller's object is
			 // left as it was.
			 tLCLNeInfPosicionCotratoGastos = (TLCLNeInfPosicionCotratoGastos) vConsulta.lastElement();
			 vRespuesta.add(Integer.toString(tLCLNeInfPosicionCotratoGastos.incremental + 1));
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
