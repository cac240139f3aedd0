package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfPosicionContrato;
import tlcl.utilidades.TLCLTrace;

/**
 * <Code>TLCLNeTBPosicionContrato</code> define la tabla de posiciones de contrato para TLCL -
 * Transferencias Libres Cliente.
 *
 */
public class TLCLNeTBPosicionContrato extends TLCLSvBDconExcepcion {

	//objeto de información de la tabla
	protected TLCLNeInfPosicionContrato tLCLNeInfPosicionContrato;
    /**
     * This is the standard SQLState for a unique-key violation, checked by insertarDatos.
     */
    private String sESTADO_CLAVE_DUPLICADA= "23505";
	
	
	/**
	 * Método constructor de la clase.
	 * 
	 * @param sUser
	 *            Usuario que accede a tabla.
	 *
	 */
	public TLCLNeTBPosicionContrato(String sUser) {
		super(sUser);
		//generamos el objeto de información
		tLCLNeInfPosicionContrato = new TLCLNeInfPosicionContrato();
		// creamos el formato de la tabla
		formatoTabla();
	}

	
	/**
	 * Borra los registros en base a fecha.
	 * @param tLCLNeInfPosicionContrato
	 * @return Vector con la respuesta de la baja
	 * @throws BbvaARQException
	 */
	public Vector bajaPorFecha(TLCLNeInfPosicionContrato tLCLNeInfPosicionContrato) throws BbvaARQException {

		 Vector vRespuesta = null;
		 StringBuffer sWhere = new StringBuffer();
		 
		 // The date is formatted as eight digits, year then month then day, so characters 0-3 are
		 // the year and 4-5 are the month. A month such as "03" is still a valid numeric literal
		 // for MONTH(FEC_FECHA) = 03. A null fecha fails here, outside the try block.
		 SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyyMMdd");
		 Date fechaDate = tLCLNeInfPosicionContrato.fecha;
		 String fecha = formatoFecha.format(fechaDate).trim();
		
		 String anio = fecha.substring(0,4);
		 String mes = fecha.substring(4,6);
		 
		 //generamos el filtro del select con los datos tLCLNeInfPosicionContrato
		 sWhere.append("COD_CLIECASH = '").append(literal(tLCLNeInfPosicionContrato.cliecash.trim())).append("'");
		 sWhere.append(" AND COD_CLASEORD = '").append(literal(tLCLNeInfPosicionContrato.claseord.trim())).append("'");
		 sWhere.append(" AND DES_ASUNACCE  = '").append(literal(tLCLNeInfPosicionContrato.codContrato.trim())).append("'");
		 sWhere.append(" AND MONTH(FEC_FECHA) = ").append(mes.trim());
		 sWhere.append(" AND YEAR(FEC_FECHA) = ").append(anio.trim());
		 
		 // baja() deletes using the sFiltro field. It removes every row of that client, order
		 // class and contract within the month, not only the exact date.
		 sFiltro = sWhere.toString();
	        try {
	            vRespuesta = baja();
	        } catch (BbvaARQException exArq) {
	            //se obtiene el error original
	            exArq.setOrigen(this);
	            TLCLTrace.trace(8, getClass().getName(), "bajaCabeceraOrden",
	                            exArq.getMessage(), exArq);
	            throw exArq;
	        } catch (Exception ex) {
	            TLCLTrace.trace(8, getClass().getName(), "bajaCabeceraOrden",
	                            ex.getMessage(), ex);
	            throw BbvaARQException.tipificarExcepcion(null, ex);
	        }
	    
	    return vRespuesta;

	}
	
	
	/**
	 * Método que carga en la superclase el formato de la tabla de campos.
	 * 
	 */
	public void formatoTabla() {
		// cargamos el objeto de información de la clase
		cargarObjetoClase(tLCLNeInfPosicionContrato);

		// cargamos los campos
		Texto("COD_CLIECASH", true);
		Texto("COD_CLASEORD", true);
		Texto("DES_ASUNACCE",true);
		Fecha("FEC_FECHA",true);
		Texto("COD_IDENTIDA", true);
		DecimalGrande("IMP_CAPIN", true);
		DecimalGrande("IMP_INCRCAP", false);
		DecimalGrande("IMP_TOTCAP", true);
		DecimalGrande("IMP_PAGOS", false);
		DecimalGrande("IMP_CAPDISP", false);
		Fecha("AUD_FMODIFIC", false);
		Texto("AUD_USUARIO", false);
	}

	/**
	    * Método que inserta un registro con los datos informados en el objeto 
	    * recibido. Si el registro ya existe se devuelve "OK".
	    *
	    * @param Objeto con los datos del registro a insertar.
	    * @return Vector con los datos del objeto.
	    * @throws BbvaException Excepción generada por ARQ de BBVA.
	    */
	  public Vector insertarDatos(TLCLNeInfPosicionContrato tLCLNeInfPosicionContrato)
	  	  throws BbvaException{

	  	  Vector vRespuesta = new Vector();

	  	  try {
	  	      vRespuesta = super.alta(tLCLNeInfPosicionContrato);
	  	  } catch (BbvaARQException arqException) {
	  		  Exception exception = (Exception) arqException.getException();
	  		  // A BbvaARQException that does not wrap an SQLException is rethrown.
	  		  if (exception instanceof SQLException){
	  			  SQLException sqlException = (SQLException) exception;
	  			  String sEstado = sqlException.getSQLState();  
	              // SQLState 23505 means duplicate key. An existing row counts as success and the
	              // result is a vector holding only "OK". Any other SQL state is logged and
	              // rethrown. A null state throws NullPointerException.
	              if (sEstado.equals(sESTADO_CLAVE_DUPLICADA)){
		  			  vRespuesta.add("OK");
	  			  }
	  			  else{
	  	    		  //se obtiene el error original
	  	    		  arqException.setOrigen(this);
	  	    		  TLCLTrace.trace(8, getClass().getName(), "obtenerDatos",
	  		            		      arqException.getMessage(), arqException);
	  	    		  throw arqException;
	              }
	  		  }
	  		  else{
	  			  throw arqException;
	  		  }
	  	  }
	  	  
	  	  return vRespuesta;
	  }

	/**
	 * Método que devuelve el nombre de la tabla a la que asocia este objeto.
	 * 
	 * @return String nombre de la tabla en el shera(BD) [TTLCLPOC].
	 */
	public String nombreTabla() {
		return "TTLCLPOC";
	}
	
	/***
	 * Metodo que obtiene los registros de posicion de contrato.
	 * @param cod_ClienteCash cliente de conexion
	 * @param claseOrden clase de orden
	 * @param comercio comercio
	 * @return Vector con el registro, si lo hubiese
	 * @throws BbvaARQException excepcion de arq
	 */
	public Vector obtenerDatos (String cod_ClienteCash, String claseOrden, String comercio) throws BbvaARQException{
		
	  	  
		  Vector vRespuesta = null;
	  	  
	  	  try{
	  		  //generamos el filtro del select
	  		  sFiltro = new StringBuffer("TTLCLPOC.COD_CLIECASH = '").append(literal(cod_ClienteCash.trim())).append("'").toString();
	  		  sFiltro += new StringBuffer(" AND TTLCLPOC.COD_CLASEORD ='").append(literal(claseOrden.trim())).append("'").toString();
			
			// An empty comercio leaves out the DES_ASUNACCE condition, so every contract of that
			// client and order class is returned. A null comercio throws NullPointerException.
			if (!comercio.trim().equals("")){
				sFiltro += new StringBuffer(" AND TTLCLPOC.DES_ASUNACCE ='").append(literal(comercio.trim())).append("'").toString();			
			}
			//obtenemos el registro
		  	vRespuesta = obtenerDatos();
	  	  } catch (BbvaARQException exARQ) {
	  		  //se obtiene el error original
	  		  exARQ.setOrigen(this);
	  		  TLCLTrace.trace(8, getClass().getName(), "obtenerDatos",
	            		      exARQ.getMessage(), exARQ);
	  		  throw exARQ;
	  	  } catch (Exception ex) {
	  		  TLCLTrace.trace(8, getClass().getName(), "obtenerDatos",
	            		      ex.getMessage(), ex);
	  		  throw BbvaARQException.tipificarExcepcion(null, ex);
	  	  }
		return vRespuesta;
	}
	
	/***
	 * Metodo que obtiene los registros de posicion de contrato de un mes.
	 * @param vDatos datos para recuperar la posicion contrato
	 * @return Vector con el registro, si lo hubiese
	 * @throws BbvaARQException excepcion de arq
	 */
	public Vector obtenerDatos (Vector vDatos) throws BbvaARQException{
		  Vector vRespuesta = new Vector();
		  String sCodigoCliente = (String)vDatos.get(0);
		  String sClaseOrden = (String)vDatos.get(1);
		  String sMes = (String)vDatos.get(2);
		  String sAnio = (String)vDatos.get(3);
		  String sContrato = (String)vDatos.get(4);
		  // The user is read from the last position. vDatos needs at least five elements (client,
		  // class, month, year, contract). Fewer elements throw, and the catch wraps that as
		  // BbvaARQException.
		  String sUsuario = (String)vDatos.elementAt(vDatos.size()-1);
		  
	  	  try{
	  		  //generamos el filtro del select
	  		this.sFiltro = new StringBuffer("COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("'").toString();
	  		this.sFiltro += new StringBuffer(" AND COD_CLASEORD ='").append(literal(sClaseOrden.trim())).append("'").toString();
	  		this.sFiltro += new StringBuffer(" AND DES_ASUNACCE ='").append(literal(sContrato.trim())).append("'").toString();
	  		// numero rejects a month or year that is not an integer, so only numbers are appended
	  		// unquoted.
	  		this.sFiltro += new StringBuffer(" AND MONTH(FEC_FECHA) = ").append(numero(sMes)).toString();
	  		this.sFiltro += new StringBuffer(" AND YEAR(FEC_FECHA) = ").append(numero(sAnio)).toString();
	  		 
	  		//obtenemos el registro
	  		vRespuesta = obtenerDatos();	  		 
	  	  } catch (Exception ex) {
	  		  TLCLTrace.trace(8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos",
	            		      ex.getMessage(), ex);
	  		  throw BbvaARQException.tipificarExcepcion(null, ex);
	  	  }
		return vRespuesta;
	}
	
	/***
	 * Metodo que obtiene los registros de posicion de contrato del mes de la fecha recibida.
	 * @param tLCLNeInfPosicionCotrato datos para recuperar del registro
	 * @return Vector con el registro, si lo hubiese
	 * @throws BbvaARQException excepcion de arq
	 */
	public Vector obtenerDatos (TLCLNeInfPosicionContrato tLCLNeInfPosicionCotrato) throws BbvaARQException{
		 Vector vRespuesta = null;
		  try{
		  		//generamos el filtro del select
		  
			  sFiltro = new StringBuffer("COD_CLIECASH = '").append(literal(tLCLNeInfPosicionCotrato.cliecash.trim())).append("'").toString();
		  	  sFiltro += new StringBuffer(" AND COD_CLASEORD ='").append(literal(tLCLNeInfPosicionCotrato.claseord.trim())).append("'").toString();
		  	  sFiltro += new StringBuffer(" AND DES_ASUNACCE  = '").append(literal(tLCLNeInfPosicionCotrato.codContrato.trim())).append("'").toString();
		  	  // This relies on fecha.toString() beginning with "yyyy-mm". Characters 5-6 are taken
		  	  // as the month and 0-3 as the year, and both go into the filter unvalidated.
		  	  sFiltro += new StringBuffer(" AND MONTH(FEC_FECHA) = ").append(tLCLNeInfPosicionCotrato.fecha.toString().substring(5,7)).toString();
		  	  sFiltro += new StringBuffer(" AND YEAR(FEC_FECHA) = ").append(tLCLNeInfPosicionCotrato.fecha.toString().substring(0,4)).toString();
		
		  	  //obtenemos el registro
		  	  vRespuesta = obtenerDatos();
		  } catch (BbvaARQException exARQ) {
			  //se obtiene el error original
			  exARQ.setOrigen(this);
			  TLCLTrace.trace(8, getClass().getName(), "obtenerDatos",
	            		      exARQ.getMessage(), exARQ);
			  throw exARQ;
		  } catch (Exception ex) {
			  TLCLTrace.trace(8, getClass().getName(), "obtenerDatos",
	            		      ex.getMessage(), ex);
			  throw BbvaARQException.tipificarExcepcion(null, ex);
		  }

		return vRespuesta;
	}

	/**
	 * Duplica las comillas simples del valor para usarlo dentro de un literal SQL.
	 */
	private static String literal(String valor) {
		// Each single quote is doubled so that the value stays inside its quoted SQL literal. For
		// example, D'OR becomes D''OR. A null value throws NullPointerException.
		StringBuffer sb = new StringBuffer(valor.length());
		for (int i = 0; i < valor.length(); i++) {
			char c = valor.charAt(i);
			if (c == '\'') {
				sb.append('\'');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Comprueba que el valor recibido es un número entero y lo devuelve sin espacios.
	 */
	private static String numero(String valor) {
		String sValor = valor.trim();
		// The parsed int is not kept. This only throws NumberFormatException for non-integers or
		// values outside int range.
		Integer.parseInt(sValor);
		return sValor;
	}

}
