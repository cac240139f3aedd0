/*
 * Builds SQL filter text for the investment portfolio table TTLCLCVE and hands it to the base
 * class's no-argument baja, alta and obtenerDatos calls. Each query method writes the inherited
 * sFiltro, and some also write sOrden, before calling the base method, so these instance fields
 * carry state from one call to the next. The constructor creates the TLCLNeInfCarteraInversiones
 * row object before formatoTabla registers the column layout against it. Every text value placed
 * inside a quoted literal goes through escaparLiteral first.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfCarteraInversiones;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBCarteraInversion extends TLCLSvBDconExcepcion {
	/**
	 * Row object passed to cargarObjetoClase in formatoTabla. The per-call methods take a
	 * parameter with the same name, which hides this field inside them.
	 */
	protected TLCLNeInfCarteraInversiones tLCLNeInfCarteraInversiones;
	/**
	 * SQLSTATE that insertarDatos treats as a successful insert rather than an error. It is
	 * compared with equals, so it must match the driver's state text exactly.
	 */
	private String sESTADO_CLAVE_DUPLICADA = "23505";

	public TLCLNeTBCarteraInversion(String sUser) {
		super(sUser);
		// Must come before formatoTabla, because formatoTabla passes this object to
		// cargarObjetoClase.
		tLCLNeInfCarteraInversiones = new TLCLNeInfCarteraInversiones();
		formatoTabla();
	}
	
	public Vector bajaPorFecha(TLCLNeInfCarteraInversiones tLCLNeInfCarteraInversiones) throws BbvaARQException{
	    Vector vRespuesta=null;

        StringBuffer sWhere = new StringBuffer();
        
        // The yyyy-MM-dd pattern puts the year at characters 0-3 and the month at 5-6, which the
        // substrings below read. The month is appended unquoted, so a month text of 03 is read by
        // SQL as the number 3. These steps run outside the try, so a null fecha throws an
        // unwrapped NullPointerException.
        SimpleDateFormat formateador = new SimpleDateFormat("yyyy-MM-dd"); 
        Date fechaDate = tLCLNeInfCarteraInversiones.fecha; 
        String fecha = formateador.format(fechaDate).trim();
        
        String anio = fecha.substring(0, 4);
        String mes = fecha.substring(5, 7);
        
        // Each key is trimmed and its quotes doubled before it is wrapped in quotes, so a value
        // such as AB'C becomes AB''C inside the literal.
        sWhere.append("COD_CLIECASH = '").append(escaparLiteral(tLCLNeInfCarteraInversiones.cliecash.trim())).append("'");
        sWhere.append(" AND COD_CLASEORD = '").append(escaparLiteral(tLCLNeInfCarteraInversiones.claseord.trim())).append("'");
        sWhere.append(" AND DES_ASUNACCE  = '").append(escaparLiteral(tLCLNeInfCarteraInversiones.codContrato.trim())).append("'");
        sWhere.append(" AND MONTH(FEC_FECHA) = ").append(mes.trim());
        sWhere.append(" AND YEAR(FEC_FECHA) = ").append(anio.trim());
       
        // baja takes no arguments, so the filter reaches it only through this inherited field.
        sFiltro = sWhere.toString();
        try{        
        		
            vRespuesta=baja();
            
            return vRespuesta;
        }   	
        catch(BbvaARQException exArq){
            exArq.setOrigen(this);
            TLCLTrace.trace(8, this.getClass().getName(),
                      "bajaCabeceraOrden", exArq.getMessage(), exArq);
            throw exArq;
        }
        catch(Exception ex){
	            TLCLTrace.trace(8, this.getClass().getName(),
		            	  "bajaCabeceraOrden", ex.getMessage(), ex);
	            throw BbvaARQException.tipificarExcepcion(null, ex);		            
	    }	
	}

	/**
	 * Registers each column with its kind (text, integer, date or large decimal) against the row
	 * object. The filters and sort columns elsewhere in this class name these same columns.
	 */
	public void formatoTabla() {
		cargarObjetoClase(tLCLNeInfCarteraInversiones);
		Texto("COD_CLIECASH", true);
		Texto("COD_CLASEORD", true);
		Texto("DES_ASUNACCE", true);
		Entero("QNU_MOVIMIEN", false);
		Fecha("FEC_FECHA", true);
		Texto("DES_TIPOINV", true);
		Texto("DES_DIVPAIS", true);
		DecimalGrande("IMP_VALNOMI", false);
		Texto("DES_EMISOR", true);
		DecimalGrande("IMP_PRECIOS", true);
		Fecha("FEC_ADQUISI", false);
		Fecha("FEC_VENCIDA", true);
		DecimalGrande("IMP_RENDIM", true);
		Texto("DES_DECRETO", true);
		Entero("QNU_PLAZO", false);
		Fecha("AUD_FMODIFIC", false);
		Texto("AUD_USUARIO", false);
				
	}
	
	public Vector insertarDatos(TLCLNeInfCarteraInversiones tLCLNeInfCarteraInversiones) throws BbvaException{
	    Vector vRespuesta = new Vector();
        try{
           // On success, the vector that alta returns is passed straight back.
           vRespuesta=super.alta(tLCLNeInfCarteraInversiones);         
		}
	        catch(BbvaARQException arqException){
	            // Causes that are not SQLException, or a missing wrapped exception, are rethrown.
	            Exception exception = (Exception)arqException.getException();
	            if(exception instanceof java.sql.SQLException){
	                SQLException sqlException = (SQLException) exception;
	                String sEstado = sqlException.getSQLState();	                
	                // A state equal to sESTADO_CLAVE_DUPLICADA counts as a completed insert. The
	                // caller gets a one-element vector holding OK and no exception, so inserting
	                // the same row twice does not fail.
	                if(sEstado.equals(sESTADO_CLAVE_DUPLICADA)){
	                    vRespuesta.add("OK");
	                    return vRespuesta;
	                }
	                else{
	                    // Any other SQL state is traced with this object as origin and then
	                    // rethrown unchanged.
	                    arqException.setOrigen(this);
	                    TLCLTrace.trace(8, this.getClass().getName(),
	                        "obtenerDatos", arqException.getMessage(), arqException);
	                    throw arqException;
	                }
	            }
	            throw arqException;
	     }	
	     return vRespuesta;
	}	
	
	/**
	 * The same name is used in the MAX(FEC_FECHA) subquery of the seven-argument obtenerDatos, so
	 * changing it changes that query too.
	 */
	public String nombreTabla() {
		
		return "TTLCLCVE";
	}

	/**
	 * Doubles each single quote so the value stays inside one quoted SQL literal. A null input
	 * comes back as null and is appended as the text null.
	 */
	private static String escaparLiteral(String valor) {
		return valor == null ? null : valor.replaceAll("'", "''");
	}

	/**
	 * Filters by client and order class. DES_ASUNACCE is added only when comercio is non-blank
	 * after trimming, so a comercio of three spaces drops that clause. A null argument throws
	 * inside the try and comes back wrapped by tipificarExcepcion. This method does not set sOrden
	 * itself.
	 */
	public Vector obtenerDatos(String cod_ClienteCash,String claseOrden,String comercio) throws
    BbvaARQException{

      Vector vRespuesta=null;
      
      try{
          sFiltro = new StringBuffer().append("COD_CLIECASH = '").append(escaparLiteral(cod_ClienteCash.trim())).append("'").toString();
          sFiltro = sFiltro + " AND COD_CLASEORD ='"+escaparLiteral(claseOrden.trim())+"'";          
          if(!comercio.trim().equals(""))
        	  sFiltro = sFiltro + " AND DES_ASUNACCE ='"+escaparLiteral(comercio.trim())+"'";
          vRespuesta=obtenerDatos();          
          return vRespuesta;
      }   	
      catch(BbvaARQException exARQ){
          exARQ.setOrigen(this);
          TLCLTrace.trace(8, this.getClass().getName(),
                    "obtenerDatos", exARQ.getMessage(), exARQ);
          throw exARQ;
      }
      catch(Exception ex){
            TLCLTrace.trace(8, this.getClass().getName(),
	            	  "obtenerDatos", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);		            
        }		
	}	
			
    /**
     * Unlike the other queries, these arguments are not trimmed, so any surrounding spaces become
     * part of the compared literals.
     */
    public Vector obtenerDatos(String cod_ClienteCash,String claseOrden, String contrato, String fechaD,
    		String fechaH, String ordenacion, String cedula) throws BbvaARQException{
  	Vector vRespuesta=new Vector();
	      try {
	          sFiltro = new StringBuffer().append("COD_CLIECASH = '").append(escaparLiteral(cod_ClienteCash)).append("'").toString();
	          sFiltro = sFiltro + " AND COD_CLASEORD ='"+escaparLiteral(claseOrden)+"'";
	    	  sFiltro = sFiltro + " AND DES_ASUNACCE ='"+escaparLiteral(contrato)+"'";
	    	  // With both bounds empty, only rows at the newest FEC_FECHA are returned. The
	    	  // subquery copies sFiltro as it stands here, before the DES_CEDULA clause is added.
	    	  // The maximum is therefore taken over every cedula of the client, class and
	    	  // contract, and the outer query then keeps only the given cedula.
	    	  if (fechaD.equals("") && fechaH.equals("")) {
		    	  sFiltro = sFiltro + " AND FEC_FECHA " +
				  " = (select MAX(FEC_FECHA) from " + nombreTabla() + " where "+sFiltro+")";
	    	  }else{
	    		  // An empty bound leaves that side of the range open.
	    		  if (!fechaD.equals(""))
	    			  sFiltro = sFiltro + " AND FEC_FECHA >= " + "'"+escaparLiteral(fechaD)+"'";
	    		  if (!fechaH.equals(""))
	    			  sFiltro = sFiltro + " AND FEC_FECHA <= " + "'"+escaparLiteral(fechaH)+"'";
	    	  }
	    	 
	    	  // The cedula clause is always added; an empty cedula matches only rows whose
	    	  // DES_CEDULA equals the empty literal. Below it, an ordenacion of fecha sorts by
	    	  // FEC_FECHA and any other value sorts by IMP_MONTO.
	    	  sFiltro = sFiltro + " AND DES_CEDULA ='"+escaparLiteral(cedula)+"'";
	    	  
	    	  //ordenacion
	    	  if (ordenacion.equals("fecha"))
	    		  sOrden = "FEC_FECHA";
	    	  else
	    		  sOrden = "IMP_MONTO";
	    	  
	    	  vRespuesta=obtenerDatos();
	         
	      }	
	        catch(BbvaARQException exArq){
	            TLCLTrace.trace(8, "TLCLNeTBDefinicionCamposSecuencia",
	            	      "obtenerDatos", exArq.getMessage(), exArq);
	            throw exArq;
	        }
	        catch(Exception ex){
	            TLCLTrace.trace(8, "TLCLNeTBDefinicionCamposSecuencia",
	            	      "obtenerDatos", ex.getMessage(), ex);
	            throw BbvaARQException.tipificarExcepcion(null, ex);		            
	        }	
	        
	        // The initial empty vector is replaced by whatever obtenerDatos() returns, and that
	        // result is what reaches the caller.
	        return vRespuesta;
      }
    
    public Vector obtenerDatos(String cod_ClienteCash,String claseOrden, String mes, String portafolio, String inversion, String divisa, String ordenacion, String anio) throws BbvaARQException{
  	Vector vRespuesta=new Vector();
	      try {
	          sFiltro = new StringBuffer().append("COD_CLIECASH = '").append(escaparLiteral(cod_ClienteCash)).append("'").toString();
	          sFiltro = sFiltro + " AND COD_CLASEORD ='"+escaparLiteral(claseOrden)+"'";
	    	  sFiltro = sFiltro + " AND DES_ASUNACCE ='"+escaparLiteral(portafolio)+"'";
	    	  // Month and year pass through Integer.parseInt, so a mes of 03 is written as 3. A
	    	  // non-numeric value throws NumberFormatException, which the generic catch wraps.
	    	  sFiltro = sFiltro + " AND MONTH(FEC_FECHA) = "+Integer.parseInt(mes.trim());
	    	  sFiltro = sFiltro + " AND YEAR(FEC_FECHA) = "+Integer.parseInt(anio.trim());
	    	  // An empty inversion or divisa leaves that column unfiltered.
	    	  if (!inversion.equals("")) {
		    	  sFiltro = sFiltro + " AND DES_TIPOINV ='"+escaparLiteral(inversion)+"'";
	    	  }
	    	  if (!divisa.equals("")) {
		    	  sFiltro = sFiltro + " AND DES_DIVPAIS ='"+escaparLiteral(divisa)+"'";
		    	  
	    	  }
	    	  //ordenacion
	    	  if (ordenacion.equals("nominal"))
	    		  sOrden = "IMP_VALNOMI";
	    	  else if (ordenacion.equals("emisor"))
	    		  sOrden = "DES_EMISOR";
	    	  else if (ordenacion.equals("adquisicion"))
		    	  sOrden = "FEC_ADQUISI";
	    	  else
		    	  sOrden = "FEC_VENCIDA";
	    	  
	    	  // The sort column was chosen above: nominal maps to IMP_VALNOMI, emisor to
	    	  // DES_EMISOR, adquisicion to FEC_ADQUISI, and any other value to FEC_VENCIDA.
	    	  vRespuesta=obtenerDatos();
	         
	      }	
	        catch(BbvaARQException exArq){
	            TLCLTrace.trace(8, "TLCLNeTBDefinicionCamposSecuencia",
	            	      "obtenerDatos", exArq.getMessage(), exArq);
	            throw exArq;
	        }
	        catch(Exception ex){
	            TLCLTrace.trace(8, "TLCLNeTBDefinicionCamposSecuencia",
	            	      "obtenerDatos", ex.getMessage(), ex);
	            throw BbvaARQException.tipificarExcepcion(null, ex);		            
	        }	
	        
	        return vRespuesta;
      }	
  
    public Vector obtenerDatos(TLCLNeInfCarteraInversiones tLCLNeInfCarteraInversiones) throws
    BbvaARQException{
      Vector vRespuesta=null;
      
      try{
    	  sFiltro = new StringBuffer().append("COD_CLIECASH = '").append(escaparLiteral(tLCLNeInfCarteraInversiones.cliecash.trim())).append("'").toString();
          sFiltro = sFiltro + " AND COD_CLASEORD ='"+escaparLiteral(tLCLNeInfCarteraInversiones.claseord.trim())+"'";
          sFiltro = sFiltro + " AND DES_ASUNACCE  = '"+escaparLiteral(tLCLNeInfCarteraInversiones.codContrato.trim())+"'";
          // Year and month come from characters 0-3 and 5-6 of fecha.toString(), so that text must
          // begin with a four-digit year, one separator and a two-digit month. The month is
          // appended unquoted.
          sFiltro = sFiltro + " AND MONTH(FEC_FECHA) = "+tLCLNeInfCarteraInversiones.fecha.toString().substring(5,7);
          sFiltro = sFiltro + " AND YEAR(FEC_FECHA) = "+tLCLNeInfCarteraInversiones.fecha.toString().substring(0,4);
          // sOrden is not set here, so the call uses whatever order the field already holds.
          vRespuesta=obtenerDatos();
          
          return vRespuesta;
      }   	
      catch(BbvaARQException exARQ){
          exARQ.setOrigen(this);
          TLCLTrace.trace(8, this.getClass().getName(),
                    "obtenerDatos", exARQ.getMessage(), exARQ);
          throw exARQ;
      }
      catch(Exception ex){
          TLCLTrace.trace(8, this.getClass().getName(),
	            	  "obtenerDatos", ex.getMessage(), ex);
          throw BbvaARQException.tipificarExcepcion(null, ex);		            
      }		
	}
    
    public Vector obtenerIndice(TLCLNeInfCarteraInversiones tLCLNeInfCarteraInversiones) throws
    BbvaARQException{
  	  Vector vRespuesta=new Vector();
      Vector vConsulta = null;
      
      try{
    	  sFiltro = new StringBuffer().append("COD_CLIECASH = '").append(escaparLiteral(tLCLNeInfCarteraInversiones.cliecash.trim())).append("'").toString();
    	  sFiltro = sFiltro + " AND COD_CLASEORD ='"+escaparLiteral(tLCLNeInfCarteraInversiones.claseord.trim())+"'";
    	  // codContrato has its quotes doubled but is not trimmed, unlike the two keys above.
    	  sFiltro = sFiltro + " AND DES_ASUNACCE ='"+escaparLiteral(tLCLNeInfCarteraInversiones.codContrato)+"'";
    	  
    	  // Sorting by QNU_MOVIMIEN makes the last element the row the next index is computed
    	  // from. A last incremental of 7 yields 8, and a null result yields 0, each returned as a
    	  // one-element vector of String.
    	  sOrden = "QNU_MOVIMIEN";
          vConsulta=obtenerDatos();
          if(vConsulta==null)
        	  vRespuesta.add("0");
          else {
        	  // A non-null but empty result makes lastElement throw NoSuchElementException, which
        	  // the generic catch wraps.
        	  TLCLNeInfCarteraInversiones inf = (TLCLNeInfCarteraInversiones) vConsulta.lastElement();
              vRespuesta.add(Integer.toString(inf.incremental + 1));
          }
          
          return vRespuesta;
      }   	
      catch(BbvaARQException exARQ){
          exARQ.setOrigen(this);
          TLCLTrace.trace(8, this.getClass().getName(),
                    "obtenerDatos", exARQ.getMessage(), exARQ);
          throw exARQ;
      }
      catch(Exception ex){
          TLCLTrace.trace(8, this.getClass().getName(),
	            	  "obtenerDatos", ex.getMessage(), ex);
          throw BbvaARQException.tipificarExcepcion(null, ex);		            
      }		
	}
}
