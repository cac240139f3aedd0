/*
 * Builds and runs a filtered query over two joined tables, file headers and order records, for one
 * client. The constructor registers the column layout with the inherited table support. Each
 * obtenerDatos overload then writes a WHERE text into the inherited sFiltro and an ordering into
 * sOrden, and only after that calls the inherited no-argument obtenerDatos, whose Vector it
 * returns. Text values are placed inside quoted literals with their single quotes doubled, and
 * amounts are re-rendered through BigDecimal before being inserted unquoted. The second overload
 * adds an optional bank filter; apart from that, both build the same conditions in the same order.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.math.BigDecimal;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfSituacionArchivos;

/**
 * Inherits the sFiltro and sOrden fields and the no-argument obtenerDatos, none of which are
 * declared here.
 */
public class TLCLNeTBSituacionArchivos extends TLCLSvBDconExcepcion
{
	/**
	 * Set by its field initializer, which runs after super(usuario) but before the constructor
	 * body, so it already exists when formatoTabla passes it to cargarObjetoClase.
	 */
	TLCLNeInfSituacionArchivos infSituacionArchivos = new TLCLNeInfSituacionArchivos();
	
	 public String codCliente;
	 public String claseOrden;
	 
	private static final String DF_VERSION = "1.15";
	
	public TLCLNeTBSituacionArchivos(String usuario)
	{
		super(usuario);
		// Columns are declared here, once per instance, before either query method can be called.
		formatoTabla();
	}

	public void formatoTabla()
	{
		// The info object is loaded before any column is declared; the boolean passed with each
		// column is true only for the first two entries.
		cargarObjetoClase(infSituacionArchivos);

		Texto("TTLBHCAB.COD_IDORDEN", true); 
		Texto("TTLBHCAB.COD_CLASEORD", true);
		Texto("TTLBHCAB.DES_NOMFICH", false);
		Entero("TTLBHCAB.QNU_TOTREGIS", false);
		DecimalGrande("TTLBHCAB.QTY_TOTIMPOR", false);
		Texto("TTLBHCAB.COD_DIISOALF", false);
		Texto("TTLBHCAB.FEC_ESTACASH", false);//Fecha Estado
		Texto("TTLBHCAB.FEC_PROCESCA", false); //Fecha Pre Empaq
		Texto("TTLBHCAB.COD_ESTACASH", false);
		Texto("TTLBHCOR.COD_BANCSB", false);
		Texto("TTLBHCOR.DES_CUENORIG", false);
		Texto("TTLBHCAB.COD_CLASEORD", false);	
		Texto("TTLBHCAB.XSN_MEDCREAC", false);
		Texto("TTLBHCAB.XSN_MODCREAC", false);
		Texto("TTLBHCAB.DES_PATHXML", false);
		Texto("TTLBHCAB.DES_FXMLHTML", false);		
		Largo("TTLBHCAB.QNU_SIZE", false);		
		Texto("TTLBHCAB.XSN_FORMPAGO", false);
		Texto("TTLBHCOR.COD_IDORIGEN", false);	
	}

	public String nombreTabla()
	{
		// The two tables are related only by the join condition that each obtenerDatos appends to
		// sFiltro, so removing that condition would pair every header row with every order row.
		return "TTLBHCAB,TTLBHCOR";
	}

	//duplica las comillas simples para que el valor no rompa el literal SQL
	private static String escaparComillas(Object valor)
	{
		// String.valueOf turns null into the text "null" rather than throwing, and a value a'b
		// becomes a''b, so it stays inside one quoted literal.
		return String.valueOf(valor).replace("'", "''");
	}

	//valida que el importe sea numerico antes de incluirlo en la consulta
	private static String importeNumerico(String valor)
	{
		// A non-numeric value throws NumberFormatException and null throws NullPointerException,
		// and both reach the caller's generic catch. For example, " 12.50 " gives 12.50 and 1E+3
		// gives 1000, so the amount is always inserted in plain notation.
		return new BigDecimal(valor.trim()).toPlainString();
	}

	/**
	 * Conditions are added in this order: client, status date range, optional amount range, fixed
	 * status list, currencies, file types, then the join.
	 */
	public Vector obtenerDatos(String codigoCliente, String fechaDesde,
			String fechaHasta, String importeDesde, String importeHasta,
			Vector vdivisaSeleccion, Vector vtipoFicheroSeleccion, String ordenacion1, String ordenacion2)
	throws BbvaARQException
	{
		 Vector vRespuesta = new Vector();
		 try
		 {
			 vRespuesta=null;	
			 	
			 sFiltro="";
			 // All terms are joined with AND; the date bounds are compared as quoted text, and
			 // both bounds are inclusive.
			 sFiltro+="TTLBHCAB.COD_CLIECASH='"+escaparComillas(codigoCliente)+"'";			 
			 sFiltro+=" AND (";
			 sFiltro+="TTLBHCAB.FEC_ESTACASH>='"+escaparComillas(fechaDesde)+"' AND TTLBHCAB.FEC_ESTACASH <='"+escaparComillas(fechaHasta)+"'";//rango de fechas
			 sFiltro+=")";			 

			 // The amount range is applied only when the maximum is not the exact string "0.0". A
			 // value like "0" or "0.00" still filters, and a zero maximum disables the range.
			 // A null bound of an applied range throws before any query runs.
			 if(!importeHasta.equals("0.0"))
			 {			 
				 sFiltro+=" AND (";
				 sFiltro+="TTLBHCAB.QTY_TOTIMPOR>="+importeNumerico(importeDesde)+" AND TTLBHCAB.QTY_TOTIMPOR <="+importeNumerico(importeHasta);//rango de importes
				 sFiltro+=")";			
			 }

			  //siempre se va a filtrar por estos codigos
			  sFiltro+=" AND (TTLBHCAB.COD_ESTACASH = '001'";
			  sFiltro+=" OR TTLBHCAB.COD_ESTACASH = '019'";
			  sFiltro+=" OR TTLBHCAB.COD_ESTACASH = '020'";
			  sFiltro+=" OR TTLBHCAB.COD_ESTACASH = '023'";
			  sFiltro+=" OR TTLBHCAB.COD_ESTACASH = '024'";			  		 
			  sFiltro+=" OR TTLBHCAB.COD_ESTACASH = '026'"; 
			  sFiltro+=" OR TTLBHCAB.COD_ESTACASH = '025'";  
			  sFiltro+=" OR TTLBHCAB.COD_ESTACASH = 'NTE'"; 
			  // The nine status codes form one parenthesised OR group, so together they act as a
			  // single AND term.
			  sFiltro+=" OR TTLBHCAB.COD_ESTACASH = 'NTF')";	

			 //AHORA LA DIVISA Y EL TIPO DE FICHERO 
			 //SON SELECCIONES MULTIPLES
			 //se pueden haber seleccionado varias divisas
			  if (vdivisaSeleccion != null && vdivisaSeleccion.size() > 0) 
			  {     
				sFiltro+=" AND ";
				sFiltro+="(";
	            for (int i = 0; i < vdivisaSeleccion.size(); i++) 
	            {      	    	
	        	  // Only the first item has no OR prefix; for example, EUR and USD give
	        	  // (TTLBHCAB.COD_DIISOALF = 'EUR' OR TTLBHCAB.COD_DIISOALF = 'USD'). A null or
	        	  // empty Vector adds no currency condition at all.
	        	  if (i == 0)
	        	   {
	        		  sFiltro+="TTLBHCAB.COD_DIISOALF = '" +escaparComillas(vdivisaSeleccion.get(i))+ "'";
	        	   }	    	    	
	        	  else
	        	   {
	        		  sFiltro+=" OR TTLBHCAB.COD_DIISOALF = '" +escaparComillas(vdivisaSeleccion.get(i))+ "'";
	        	   }
	            }      	    
	            sFiltro+=")";
			  }      			  

			 //se pueden haber seleccionado varios tipos de fichero
			  if (vtipoFicheroSeleccion != null && vtipoFicheroSeleccion.size() > 0) 
			  {     
				sFiltro+=" AND ";
				sFiltro+="(";				 
	            for (int i = 0; i < vtipoFicheroSeleccion.size(); i++) 
	            {      	    	
	        	  // Built the same way as the currency group; a null or empty Vector leaves file
	        	  // types unrestricted.
	        	  if (i == 0)
	        	   {
	        		  sFiltro+="TTLBHCAB.COD_CLASEORD= '" +escaparComillas(vtipoFicheroSeleccion.get(i))+ "'";
	        	   }	    	    	
	        	  else
	        	   {
	        		  sFiltro+=" OR TTLBHCAB.COD_CLASEORD= '" +escaparComillas(vtipoFicheroSeleccion.get(i))+ "'";
	        	   }
	            }
	            sFiltro+=")";
			  }      			  			  

			  //union de la cabecera con la tabla de orden
			  sFiltro+=" AND (TTLBHCOR.COD_IDORDEN = TTLBHCAB.COD_IDORDEN";
			  sFiltro+=" AND TTLBHCOR.COD_CLIECASH = TTLBHCAB.COD_CLIECASH";
			  sFiltro+=" AND TTLBHCOR.COD_CLASEORD = TTLBHCAB.COD_CLASEORD)";
			  
			  // sOrden is inherited and reset on every call. Codes "0" to "4" select FEC_PROCESCA,
			  // QTY_TOTIMPOR, COD_DIISOALF, COD_ESTACASH or COD_BANCSB, and any other value adds
			  // nothing. For example, ordenacion1 "1" and ordenacion2 "0" give
			  // QTY_TOTIMPOR,FEC_PROCESCA.
			  sOrden = "";
			 		  
			 if(ordenacion1.equals("0"))
			 {
				sOrden += "FEC_PROCESCA"; 
			 }
			 if(ordenacion1.equals("1"))
			 {
					sOrden += "QTY_TOTIMPOR"; 
			 }
			 if(ordenacion1.equals("2"))
			 {
					sOrden += "COD_DIISOALF"; 
			 }
			 if(ordenacion1.equals("3"))
			 {
					sOrden += "COD_ESTACASH"; 
			 }			 
			 
			 if(ordenacion1.equals("4"))
			 {
					sOrden += "COD_BANCSB"; 
			 }			 
			 
			 if(ordenacion2.equals("0"))
			 {
				sOrden += ",FEC_PROCESCA"; 
			 }
			 if(ordenacion2.equals("1"))
			 {
					sOrden += ",QTY_TOTIMPOR"; 
			 }
			 if(ordenacion2.equals("2"))
			 {
					sOrden += ",COD_DIISOALF"; 
			 }
			 if(ordenacion2.equals("3"))
			 {
					sOrden += ",COD_ESTACASH"; 
			 }			 				 
			 if(ordenacion2.equals("4"))
			 {
					sOrden += ",COD_BANCSB"; 
			 }			 
			  
			 // The inherited query runs only after both sFiltro and sOrden have been assigned, and
			 // its Vector is returned unchanged.
			 vRespuesta=obtenerDatos();
			
			  return vRespuesta;
		 	
		 }	catch (BbvaARQException e)
		 {
			// An architecture exception keeps its type: its error code is set and this object is
			// recorded as its origin before it is rethrown.
			e.setCodeError("");
			e.setOrigen(this);
			throw e;
		 }	catch (Exception e)
		 {
			// Any other failure, such as a bad amount or a null argument, is converted by
			// tipificarExcepcion, so callers only ever receive BbvaARQException.
			throw BbvaARQException.tipificarExcepcion(null, e);
		 }	
	}	
	
	/**
	 * Builds the same filter as the nine-argument overload, plus a bank condition placed between
	 * the status list and the currencies.
	 */
	public Vector obtenerDatos(String codigoCliente, String fechaDesde,
			String fechaHasta, String importeDesde, String importeHasta,
			Vector vdivisaSeleccion, Vector vtipoFicheroSeleccion, String ordenacion1, String ordenacion2,
			String bancoSeleccion)
	throws BbvaARQException
	{
		 Vector vRespuesta = new Vector();
		 try
		 {
			 vRespuesta=null;	
			 	
			 sFiltro="";
			 sFiltro+="TTLBHCAB.COD_CLIECASH='"+escaparComillas(codigoCliente)+"'";			 
			 sFiltro+=" AND (";
			 sFiltro+="TTLBHCAB.FEC_ESTACASH>='"+escaparComillas(fechaDesde)+"' AND TTLBHCAB.FEC_ESTACASH <='"+escaparComillas(fechaHasta)+"'";//rango de fechas
			 sFiltro+=")";			 

			 // For example, importeDesde "10" and importeHasta "250.5" add
			 // (TTLBHCAB.QTY_TOTIMPOR>=10 AND TTLBHCAB.QTY_TOTIMPOR <=250.5).
			 if(!importeHasta.equals("0.0"))
			 {			 
				 sFiltro+=" AND (";
				 sFiltro+="TTLBHCAB.QTY_TOTIMPOR>="+importeNumerico(importeDesde)+" AND TTLBHCAB.QTY_TOTIMPOR <="+importeNumerico(importeHasta);//rango de importes
				 sFiltro+=")";			
			 }

			  //siempre se va a filtrar por estos codigos
			  sFiltro+=" AND (TTLBHCAB.COD_ESTACASH = '001'";
			  sFiltro+=" OR TTLBHCAB.COD_ESTACASH = '019'";
			  sFiltro+=" OR TTLBHCAB.COD_ESTACASH = '020'";
			  sFiltro+=" OR TTLBHCAB.COD_ESTACASH = '023'";
			  sFiltro+=" OR TTLBHCAB.COD_ESTACASH = '024'";			  		 
			  sFiltro+=" OR TTLBHCAB.COD_ESTACASH = '026'"; 
			  sFiltro+=" OR TTLBHCAB.COD_ESTACASH = '025'";  
			  sFiltro+=" OR TTLBHCAB.COD_ESTACASH = 'NTE'"; 
			  sFiltro+=" OR TTLBHCAB.COD_ESTACASH = 'NTF')";	
			 
			  //seleccion de banco
			 if(!bancoSeleccion.equals("-1"))
			  {
				  sFiltro+=" AND (";
				  // The value is trimmed and parsed as an int, so " 7 " gives
				  // TTLBHCOR.COD_BANCSB=7, unquoted. A non-integer throws NumberFormatException
				  // before the query runs.
				  sFiltro+="TTLBHCOR.COD_BANCSB="+Integer.parseInt(bancoSeleccion.toString().trim())+"";
				  sFiltro+=")";
			  }			  

			 //Fin seleccion de banco

			 //AHORA LA DIVISA Y EL TIPO DE FICHERO 
			 //SON SELECCIONES MULTIPLES
			 //se pueden haber seleccionado varias divisas
			  if (vdivisaSeleccion != null && vdivisaSeleccion.size() > 0) 
			  {     
				sFiltro+=" AND ";
				sFiltro+="(";				 
	            for (int i = 0; i < vdivisaSeleccion.size(); i++) 
	            {      	    	
	        	  if (i == 0)
	        	   {
	        		  sFiltro+="TTLBHCAB.COD_DIISOALF = '" +escaparComillas(vdivisaSeleccion.get(i))+ "'";
	        	   }	    	    	
	        	  else
	        	   {
	        		  sFiltro+=" OR TTLBHCAB.COD_DIISOALF = '" +escaparComillas(vdivisaSeleccion.get(i))+ "'";
	        	   }
	            }	    
	            sFiltro+=")";
			  }      			  
			  
			 //se pueden haber seleccionado varios tipos de fichero
			  if (vtipoFicheroSeleccion != null && vtipoFicheroSeleccion.size() > 0) 
			  {     
				sFiltro+=" AND ";
				sFiltro+="(";				 
	            for (int i = 0; i < vtipoFicheroSeleccion.size(); i++) 
	            {      	    	
	        	  if (i == 0)
	        	   {
	        		  sFiltro+="TTLBHCAB.COD_CLASEORD= '" +escaparComillas(vtipoFicheroSeleccion.get(i))+ "'";
	        	   }	    	    	
	        	  else
	        	   {
	        		  sFiltro+=" OR TTLBHCAB.COD_CLASEORD= '" +escaparComillas(vtipoFicheroSeleccion.get(i))+ "'";
	        	   }
	            }	    
	            sFiltro+=")";
			  }      			  			  

			  //union de la cabecera con la tabla de orden
			  sFiltro+=" AND (TTLBHCOR.COD_IDORDEN = TTLBHCAB.COD_IDORDEN";
			  sFiltro+=" AND TTLBHCOR.COD_CLIECASH = TTLBHCAB.COD_CLIECASH";
			  sFiltro+=" AND TTLBHCOR.COD_CLASEORD = TTLBHCAB.COD_CLASEORD)";
			  
			  sOrden = "";
			 		  
			 if(ordenacion1.equals("0"))
			 {
				sOrden += "FEC_PROCESCA"; 
			 }
			 if(ordenacion1.equals("1"))
			 {
					sOrden += "QTY_TOTIMPOR"; 
			 }
			 if(ordenacion1.equals("2"))
			 {
					sOrden += "COD_DIISOALF"; 
			 }
			 if(ordenacion1.equals("3"))
			 {
					sOrden += "COD_ESTACASH"; 
			 }			 
			 
			 if(ordenacion1.equals("4"))
			 {
					sOrden += "COD_BANCSB"; 
			 }			 
			 
			 if(ordenacion2.equals("0"))
			 {
				sOrden += ",FEC_PROCESCA"; 
			 }
			 if(ordenacion2.equals("1"))
			 {
					sOrden += ",QTY_TOTIMPOR"; 
			 }
			 if(ordenacion2.equals("2"))
			 {
					sOrden += ",COD_DIISOALF"; 
			 }
			 if(ordenacion2.equals("3"))
			 {
					sOrden += ",COD_ESTACASH"; 
			 }			 				 
			 if(ordenacion2.equals("4"))
			 {
					sOrden += ",COD_BANCSB"; 
			 }			 
			  
			 // As in the first overload, the query runs only after the filter and ordering are
			 // complete.
			 vRespuesta=obtenerDatos();

			  return vRespuesta;
		 	
		 }	catch (BbvaARQException e)
		 {
			e.setCodeError("");
			e.setOrigen(this);
			throw e;
		 }	catch (Exception e)
		 {
			throw BbvaARQException.tipificarExcepcion(null, e);
		 }	
	}	

}
