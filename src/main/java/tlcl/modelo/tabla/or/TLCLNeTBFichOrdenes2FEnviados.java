package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.math.BigDecimal;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfFicherosHistorico;
import tlcl.utilidades.TLCLTrace;

/**
 * Acceso a la tabla del catalogo "TTLBHCAB,TTLBHORO,TTLBHCOR"<br>
 */
public class TLCLNeTBFichOrdenes2FEnviados extends TLCLSvBDconExcepcion
{
	/** Objeto con las informacion de cada fichero */
	private TLCLNeInfFicherosHistorico tLCLNeInfFicherosHistorico = new TLCLNeInfFicherosHistorico();
	
	//*************************************************************************************************
	// CONSTRUCTORES Y METODOS SOBREESCRITOS
	//*************************************************************************************************
		
	/**
	* Constructor de la clase cuando se utiliza el parsing de la tabla de parametros
	* @param sUsuario Usuario de conexion con el codigo.
	*/
	public  TLCLNeTBFichOrdenes2FEnviados (String sUsuario)
	{
		// The column layout is defined after the parent constructor has run, so the parent's state
		// exists when the columns are registered.
		super(sUsuario);
		formatoTabla();
	}
	
	/**
	* Constructor de la clase cuando se le pasa la tabla directamente
	* @param ficheroParam Vector que almacena la estructura de la tabla de base de datos
	* @param usuario Usuario de conexion con el codigo.
	*/
	public  TLCLNeTBFichOrdenes2FEnviados (Vector ficheroParam , String usuario )
	{
		// The same layout is applied when the table structure is passed in directly.
		super(ficheroParam, usuario);
		formatoTabla();
	}
	

	
	/**
	 * Define las columnas de la consulta
	 */
	public void formatoTabla()
	{		
		// The info object is registered before any column is declared, so every column below is
		// declared against it.
		this.cargarObjetoClase(tLCLNeInfFicherosHistorico);
		
		Texto("TTLBHCAB.DES_REFICHER",false);
		Texto("TTLBHORO.DES_ORIGEN",false);
		Texto("TTLBHORO.COD_IDORIGEN",false);
		Texto("TTLBHCAB.DES_NOMFICH",false);					
		Texto("TTLBHCAB.FEC_PROCESCA",false);
		Entero("TTLBHCAB.QNU_TOTREGIS",false);
		Texto("TTLBHCAB.COD_CLASEORD",true);
		Texto("TTLBHCAB.COD_IDORDEN",true);
		Entero("TTLBHCOR.COD_CABECORI",true);
		Texto("TTLBHCAB.XSN_MEDCREAC",false);
		Texto("TTLBHCAB.XSN_MODCREAC",false);
		Texto("TTLBHCOR.DES_CUENORIG",false);		
		Texto("TTLBHCOR.COD_BANCINTE",false);
		DecimalGrande("TTLBHCAB.QTY_TOTIMPOR",false);
		Texto("TTLBHCOR.COD_BANCSB",false);	
		Entero("TTLBHCOR.COD_FORMASUN",false);	
		Texto("TTLBHCOR.XTI_CLASEASU",false);
		Texto("TTLBHCAB.COD_DIISOALF",false);
		Texto("TTLBHCAB.XSN_FORMPAGO",false);
		Texto("TTLBHCAB.COD_DETSEROR",false);
		Texto("TTLBHCAB.COD_PRODCART",false);
		Texto("TTLBHORO.XTI_DOCIDENT",false);		
		Texto("TTLBHCAB.XTI_VALPERT",false);
		Texto("TTLBHCAB.COD_ESTACASH",false);
		Texto("TTLBHCOR.DES_ORDPAGO",false);
		Texto("TTLBHORO.DES_ONOMBRE",false);
		Texto("TTLBHORO.DES_DOCIDENT",false);
		DecimalGrande("TTLBHCAB.QTY_IMPFINA",false);
		DecimalGrande("TTLBHCAB.QNU_NUMREME",false);
		Texto("TTLBHCAB.COD_LTIPO",false);
		Texto("TTLBHCAB.DES_LDESC",false);
		
		Texto("TTLBHCAB.DES_FICHEROH",false);
		DecimalGrande("TTLBHCAB.QNU_SIZE",false);
		Texto("TTLBHCAB.DES_PATHXML",false);
		Texto("TTLBHCAB.DES_PATHHTML",false);
		Texto("TTLBHCAB.DES_FXMLHTML",false);		
		
	}
	
	/**
	 * Tablas sobre las que se realiza la consulta
	 */
	public String nombreTabla ()
	{
		// Only the table names are given here. The join conditions between the three tables are
		// added to the filter by each query method.
		return "TTLBHCAB, TTLBHORO, TTLBHCOR";
	}
	
	/**
	 * Duplica las comillas simples de un valor que se incluye como literal de texto en la consulta
	 * @param valor valor del literal
	 * @return valor con las comillas simples duplicadas
	 */
	private static String escaparLiteral(String valor)
	{
		// A null value returns null and is not escaped. Every other value gets each single quote
		// doubled. Example: "O'Brien" becomes "O''Brien", so it stays inside one SQL text literal.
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
	 * Comprueba que el valor es un numero antes de incluirlo en la consulta
	 * @param valor valor numerico
	 * @return valor numerico sin espacios
	 */
	private static String valorNumerico(String valor)
	{
		// Parsing with BigDecimal makes any non-numeric text fail before it reaches the query. The
		// NumberFormatException, or a NullPointerException for null, reaches the generic catch and
		// is rethrown as a BbvaARQException. Example: " 1500.50 " is accepted and returned as
		// "1500.50".
		new BigDecimal(valor.trim());
		return valor.trim();
	}
	
	//*****************************************************************************************************
	// METODOS ESPECIFICOS PARA LA TABLA
	//*****************************************************************************************************

	/**
	 * obtener las ordenes enviadas
	 * @param codCliente identificador del cliente
	 * @param codTipoOrden clase de orden
	 * @param fechaInicial fecha Inicial
	 * @param fechaFinal fecha Final
	 * @param importeInicial importe Inicial
	 * @param importeFinal importe Final
	 * @param codModeCrea clases de orden a filtrar
	 * @param codIdTipoOrd estados de las ordenes a filtrar
	 * @param usuario usuario
	 * @param idFichero identificador de la orden
	 * @return Vector con los ficheros enviados
	 * @throws BbvaARQException Error al ejecutar el metodo
	 */
	public Vector obtenerEnviados(String codCliente,String codTipoOrden, String fechaInicial
			,String fechaFinal, String importeInicial,String importeFinal,
			Vector codModeCrea,Vector codIdTipoOrd,String usuario,String idFichero)throws BbvaARQException
	{

		Vector vFicheros = new Vector();
		
		String tipoOrdenSigFormaPago = new String();
		
		try{
			
		    // Filtro Clave Alta Cliente
			   sFiltro = new StringBuffer("TTLBHCAB.COD_CLIECASH = '")
			   					.append(escaparLiteral(codCliente.trim()))
			   					.append("'")
			   					.toString();
			   
			    // Filtro Fecha Desde
			    if(fechaInicial!=null){
				    // Dates are compared as text literals, so the ordering follows the text format
				    // used in FEC_PROCESCA. A null bound adds no condition.
				    sFiltro += new StringBuffer(" and TTLBHCAB.FEC_PROCESCA >= '")
				    	.append(escaparLiteral(fechaInicial))
				    	.append("' ")
				    	.toString();
			    }
			    
			    // Filtro Fecha Hasta
			    if(fechaFinal!=null){
			    	sFiltro += new StringBuffer(" and TTLBHCAB.FEC_PROCESCA <= '")
				    	.append(escaparLiteral(fechaFinal))
				    	.append("' ")
				    	.toString();
			    }
			    
			    // Filtro Importe Desde
			    if(importeInicial!=null){
			    	// Amounts are inserted without quotes, which is why the value is checked as a
			    	// number first.
			    	sFiltro += new StringBuffer(" and TTLBHCAB.QTY_TOTIMPOR >= ")
				    	.append(valorNumerico(importeInicial))
				    	.append(" ")
				    	.toString();
			    }
			    
			    // Filtro Importe Hasta
			    if(importeFinal!=null){
			    	sFiltro += new StringBuffer(" and TTLBHCAB.QTY_TOTIMPOR <= ")
				    	.append(valorNumerico(importeFinal))
				    	.append(" ")
				    	.toString();
			    }
			    
			    // Filtro Estados
			    if(codIdTipoOrd != null && codIdTipoOrd.size()>0){
			    	// The first state opens the IN list and later states are appended with a
			    	// leading comma. Every element must be a String, or a ClassCastException is
			    	// wrapped as a BbvaARQException. A null or empty vector adds no state filter.
			    	String aux =(String)codIdTipoOrd.elementAt(0);
			    	
			    	sFiltro += new StringBuffer(" and TTLBHCAB.COD_ESTACASH IN ('")
			    				.append(escaparLiteral(aux))
			    				.append("' ")
			    				.toString();
			    	
			    	// Si hay mas de un estado los aniadimos tambien
			    	for(int i=1;i<codIdTipoOrd.size();i++){
			    		String tipoEstado = (String)codIdTipoOrd.elementAt(i);
			    		sFiltro += new StringBuffer(" ,'")
			    					.append(escaparLiteral(tipoEstado))
			    					.append("'")
			    					.toString();
			    	}
			    	sFiltro += ")";
			    }
			    
			    
			    // Filtro Tipos de Ordenes generica
			    if(codModeCrea != null && codModeCrea.size()>0){
			    	
			    	// The same list-building rule applies to order classes. The first element
			    	// opens the list and the closing parenthesis is added after the loop.
			    	String aux =(String)codModeCrea.elementAt(0);
				    sFiltro += new StringBuffer("and TTLBHCAB.COD_CLASEORD IN ")
			    				.append("('")
			    				.append(escaparLiteral(aux))
				    		    .append("'")
				    		    .toString();
			    	
			    	for(int i=1;i<codModeCrea.size();i++){
			    		String tipoOrden = (String)codModeCrea.elementAt(i);
			    		sFiltro += new StringBuffer(" ")
			    					.append(",'")
			    					.append(escaparLiteral(tipoOrden))
			    					.append("'")
			    					.toString();
			    	}
			    	sFiltro += ")";
			    	
			    }
			    
			    
			    // Clase de orden
			    if(codTipoOrden!=null && !codTipoOrden.trim().equals("")){
			    	
			    	// Se diferencia entre las ordenes que tienen varias formas de pago 
			    	// y se filtra cada una de ellas por separado
			    	
			    	if(codTipoOrden.equals("TINC") || codTipoOrden.equals("TINT")){
			    		
			    		sFiltro += " AND TTLBHCAB.COD_CLASEORD = 'TIN'";
			    		// Only "TINC" and "TINT" reach this line, so the fourth character is
			    		// always "C" or "T". The class filter is fixed to 'TIN', and that
			    		// character becomes the XSN_FORMPAGO value. The test uses the untrimmed
			    		// value, so " TINC" falls through to the generic class filter instead.
			    		sFiltro += " AND TTLBHCAB.XSN_FORMPAGO = '" + codTipoOrden.substring(3,4) + "'";
			    		
			    	}
			    	else
			    		sFiltro += " AND TTLBHCAB.COD_CLASEORD = '" + escaparLiteral(codTipoOrden.trim()) + "'";
			    }
			    
			    // A non-null identifier restricts the result to that single order.
			    if (idFichero != null)
			    	sFiltro += " AND TTLBHCAB.COD_IDORDEN = '" + escaparLiteral(idFichero) + "'";
			    
			    // Datos de Cabecera de Orden
				sFiltro += " AND TTLBHCOR.COD_CABECORI = 0" ;
				// Both tables are matched on order id, client and class, so a header row is never
				// paired with another client's order of the same id.
				sFiltro += " AND TTLBHCOR.COD_IDORDEN = TTLBHCAB.COD_IDORDEN" ;
				sFiltro += " AND TTLBHCOR.COD_CLIECASH = TTLBHCAB.COD_CLIECASH" ;
				sFiltro += " AND TTLBHCOR.COD_CLASEORD = TTLBHCAB.COD_CLASEORD" ;
				
			    // Datos de Origen de la Orden
				sFiltro += " AND TTLBHCOR.COD_CLIECASH = TTLBHORO.COD_CLIECASH" ;
				// For the five classes PRD, PNM, PPE, PPA and PTR, the TTLBHCOR class is pinned to
				// the requested code. It is not joined to TTLBHORO.COD_CLASEORD, so origin rows of
				// any class for the same client, order and header take part in the join. Every
				// other class, and a null class, uses the class join.
				if (codTipoOrden != null &&
					(codTipoOrden.equals("PRD") || 
					codTipoOrden.equals("PNM") || 
					codTipoOrden.equals("PPE") ||
					codTipoOrden.equals("PPA") ||
					codTipoOrden.equals("PTR")))
					sFiltro += " AND  TTLBHCOR.COD_CLASEORD = '" + codTipoOrden.trim() + "' ";
				else
					sFiltro += " AND TTLBHCOR.COD_CLASEORD = TTLBHORO.COD_CLASEORD" ;
				
				sFiltro += " AND TTLBHCOR.COD_IDORDEN = TTLBHORO.COD_IDORDEN" ;
				sFiltro += " AND TTLBHCOR.COD_CABECORI = TTLBHORO.COD_CABECORI" ;

				// Results are sorted by bank code, then by largest amount, then by most recent
				// processing date.
				sOrden = "TTLBHCOR.COD_BANCSB ASC, TTLBHCAB.QTY_TOTIMPOR DESC, TTLBHCAB.FEC_PROCESCA DESC";
			    /*  Cargamos los registros  */
			    vFicheros = obtenerDatos();			
				
		} catch (BbvaARQException exARQ) {
			// Architecture exceptions are logged and rethrown unchanged. Any other exception is
			// logged and then converted, so callers only ever see a BbvaARQException.
			TLCLTrace.trace(8, "TLCLNeTBFichOrdenes2FEnviados","obtenerEnviados", exARQ.getMessage(), exARQ);
			throw exARQ;
		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBFichOrdenes2FEnviados","obtenerEnviados", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}		
		return vFicheros;

	}
	
	/**
	 * obtener las ordenes enviadas
	 * @param codCliente identificador del cliente
	 * @param codTipoOrden clase de orden
	 * @param fechaInicial fecha Inicial
	 * @param fechaFinal fecha Final
	 * @param importeInicial importe Inicial
	 * @param importeFinal importe Final
	 * @param codModeCrea clases de orden a filtrar
	 * @param codIdTipoOrd estados de las ordenes a filtrar
	 * @param usuario usuario
	 * @param idFichero identificador de la orden
	 * @param ordenacion1 primera forma de ordenar los datos
	 * @param ordenacion2 segunda forma de ordenar los datos
	 * @param sFuncionalidad funcionalidad que determina los criterios de ordenacion
	 * @return Vector con los ficheros enviados
	 * @throws BbvaARQException Error al ejecutar el metodo
	 */
	public Vector obtenerEnviados(String codCliente,String codTipoOrden, String fechaInicial
			,String fechaFinal, String importeInicial,String importeFinal,
			Vector codModeCrea,Vector codIdTipoOrd,String usuario,String idFichero,
			String ordenacion1,String ordenacion2,String sFuncionalidad)throws BbvaARQException
	{

		Vector vFicheros = new Vector();
		
		try{
			
		    // Filtro Clave Alta Cliente
			   sFiltro = new StringBuffer("TTLBHCAB.COD_CLIECASH = '")
			   					.append(escaparLiteral(codCliente.trim()))
			   					.append("'")
			   					.toString();
			   
			    // Filtro Fecha Desde
			    if(fechaInicial!=null){
				    sFiltro += new StringBuffer(" and TTLBHCAB.FEC_PROCESCA >= '")
				    	.append(escaparLiteral(fechaInicial))
				    	.append("' ")
				    	.toString();
			    }
			    
			    // Filtro Fecha Hasta
			    if(fechaFinal!=null){
			    	sFiltro += new StringBuffer(" and TTLBHCAB.FEC_PROCESCA <= '")
				    	.append(escaparLiteral(fechaFinal))
				    	.append("' ")
				    	.toString();
			    }
			    
			    // Filtro Importe Desde
			    if(importeInicial!=null){
			    	sFiltro += new StringBuffer(" and TTLBHCAB.QTY_TOTIMPOR >= ")
				    	.append(valorNumerico(importeInicial))
				    	.append(" ")
				    	.toString();
			    }
			    
			    // Filtro Importe Hasta
			    if(importeFinal!=null){
			    	sFiltro += new StringBuffer(" and TTLBHCAB.QTY_TOTIMPOR <= ")
				    	.append(valorNumerico(importeFinal))
				    	.append(" ")
				    	.toString();
			    }
			    
			    // Filtro Estados
			    if(codIdTipoOrd != null && codIdTipoOrd.size()>0){
			    	String aux =(String)codIdTipoOrd.elementAt(0);
			    	
			    	sFiltro += new StringBuffer(" and TTLBHCAB.COD_ESTACASH IN ('")
			    				.append(escaparLiteral(aux))
			    				.append("' ")
			    				.toString();
			    	
			    	// Si hay mas de un estado los aniadimos tambien
			    	for(int i=1;i<codIdTipoOrd.size();i++){
			    		String tipoEstado = (String)codIdTipoOrd.elementAt(i);
			    		sFiltro += new StringBuffer(" ,'")
			    					.append(escaparLiteral(tipoEstado))
			    					.append("'")
			    					.toString();
			    	}
			    	sFiltro += ")";
			    }
			    
			    
			    // Filtro Tipos de Ordenes generica
			    if(codModeCrea != null && codModeCrea.size()>0){
			    	
			    	String aux =(String)codModeCrea.elementAt(0);
				    sFiltro += new StringBuffer("and TTLBHCAB.COD_CLASEORD IN ")
			    				.append("('")
			    				.append(escaparLiteral(aux))
				    		    .append("'")
				    		    .toString();
			    	
			    	for(int i=1;i<codModeCrea.size();i++){
			    		String tipoOrden = (String)codModeCrea.elementAt(i);
			    		sFiltro += new StringBuffer(" ")
			    					.append(",'")
			    					.append(escaparLiteral(tipoOrden))
			    					.append("'")
			    					.toString();
			    	}
			    	sFiltro += ")";
			    	
			    }
			    
			    
			    // Clase de orden
			    if(codTipoOrden!=null && !codTipoOrden.trim().equals("")){
			    	
			    	// Se diferencia entre las ordenes que tienen varias formas de pago 
			    	// y se filtra cada una de ellas por separado
			    	
			    	if(codTipoOrden.equals("TINC") || codTipoOrden.equals("TINT")){
			    		
			    		sFiltro += " AND TTLBHCAB.COD_CLASEORD = 'TIN'";
			    		sFiltro += " AND TTLBHCAB.XSN_FORMPAGO = '" + codTipoOrden.substring(3,4) + "'";
			    		
			    	}
			    	else
			    		sFiltro += " AND TTLBHCAB.COD_CLASEORD = '" + escaparLiteral(codTipoOrden.trim()) + "'";
			    }
			    
			    if (idFichero != null)
			    	sFiltro += " AND TTLBHCAB.COD_IDORDEN = '" + escaparLiteral(idFichero) + "'";
			    
			    // Datos de Cabecera de Orden
				sFiltro += " AND TTLBHCOR.COD_CABECORI = 0" ;
				sFiltro += " AND TTLBHCOR.COD_IDORDEN = TTLBHCAB.COD_IDORDEN" ;
				sFiltro += " AND TTLBHCOR.COD_CLIECASH = TTLBHCAB.COD_CLIECASH" ;
				sFiltro += " AND TTLBHCOR.COD_CLASEORD = TTLBHCAB.COD_CLASEORD" ;
				
			    // Datos de Origen de la Orden
				sFiltro += " AND TTLBHCOR.COD_CLIECASH = TTLBHORO.COD_CLIECASH" ;
				sFiltro += " AND TTLBHCOR.COD_IDORDEN = TTLBHORO.COD_IDORDEN" ;
				sFiltro += " AND TTLBHCOR.COD_CABECORI = TTLBHORO.COD_CABECORI" ;
				// Unlike the method without ordering parameters, this one always joins the origin
				// table on class, whatever class is requested.
				sFiltro += " AND TTLBHCOR.COD_CLASEORD = TTLBHORO.COD_CLASEORD" ;

				// ordenacion por defecto
				String sOrd1 = "";
				String sOrd2 = "";
				
				
				// si la funcionalidad es AFP
				if (sFuncionalidad.equals("AFP")){
			        // Only the last character of the sort code is checked. For example, "orden2"
			        // selects the processing date. A code ending in any other character leaves
			        // this part of the ordering empty.
			        if(ordenacion1.endsWith("0"))
			        	sOrd1 = "TTLBHCAB.DES_NOMFICH, ";
			        else if(ordenacion1.endsWith("1"))
			        	sOrd1 = "TTLBHCOR.COD_BANCSB ASC, ";
			        else if(ordenacion1.endsWith("2"))
			        	sOrd1 = "TTLBHCAB.FEC_PROCESCA DESC, ";
			        else if(ordenacion1.endsWith("3"))
			        	sOrd1 = "TTLBHCAB.COD_CLASEORD, ";
			        else if(ordenacion1.endsWith("4"))
			        	sOrd1 = "TTLBHCAB.QTY_TOTIMPOR DESC, ";       
			        
			        if(ordenacion2.endsWith("0"))
			        	sOrd2 = "TTLBHCAB.DES_NOMFICH ";
			        else if(ordenacion2.endsWith("1"))
			        	sOrd2 = "TTLBHCOR.COD_BANCSB ASC ";
			        else if(ordenacion2.endsWith("2"))
			        	sOrd2 = "TTLBHCAB.FEC_PROCESCA DESC ";
			        else if(ordenacion2.endsWith("3"))
			        	sOrd2 = "TTLBHCAB.COD_CLASEORD ";
			        else if(ordenacion2.endsWith("4"))
			        	sOrd2 = "TTLBHCAB.QTY_TOTIMPOR DESC ";			
				}
				else if (sFuncionalidad.equals("DEV")){
			        // substr takes six characters of DES_CUENORIG starting at position 15 (SQL
			        // positions start at 1). They are put in front of the file name so the
			        // descending sort groups by that part of the account first.
			        if(ordenacion1.endsWith("0"))
			        	sOrd1 = "concat(substr(TTLBHCOR.DES_CUENORIG,15,6),TTLBHCAB.DES_NOMFICH) DESC, ";
			        else if(ordenacion1.endsWith("1"))
			        	sOrd1 = "TTLBHCOR.COD_BANCSB DESC, ";
			        else if(ordenacion1.endsWith("2"))
			        	sOrd1 = "TTLBHCAB.FEC_PROCESCA DESC, ";
			        else if(ordenacion1.endsWith("3"))
			        	sOrd1 = "TTLBHCAB.QNU_TOTREGIS DESC, ";
			        else if(ordenacion1.endsWith("4"))
			        	sOrd1 = "TTLBHCAB.COD_CLASEORD DESC, ";
			        else if(ordenacion1.endsWith("5"))
			        	sOrd1 = "TTLBHCAB.QTY_TOTIMPOR DESC, ";
			        else if(ordenacion1.endsWith("6"))
			        	sOrd1 = "TTLBHCAB.COD_DIISOALF DESC, ";
			        
			        if(ordenacion2.endsWith("0"))
			        	sOrd2 = "concat(substr(TTLBHCOR.DES_CUENORIG,15,6),TTLBHCAB.DES_NOMFICH) DESC ";
			        else if(ordenacion2.endsWith("1"))
			        	sOrd2 = "TTLBHCOR.COD_BANCSB DESC ";
			        else if(ordenacion2.endsWith("2"))
			        	sOrd2 = "TTLBHCAB.FEC_PROCESCA DESC ";
			        else if(ordenacion2.endsWith("3"))
			        	sOrd2 = "TTLBHCAB.QNU_TOTREGIS DESC ";
			        else if(ordenacion2.endsWith("4"))
			        	sOrd2 = "TTLBHCAB.COD_CLASEORD DESC ";
			        else if(ordenacion2.endsWith("5"))
			        	sOrd2 = "TTLBHCAB.QTY_TOTIMPOR DESC ";		
			        else if(ordenacion2.endsWith("6"))
			        	sOrd2 = "TTLBHCAB.COD_DIISOALF DESC";		
				}
				
				// The first sort part ends in ", ", which is dropped when no second part was chosen.
				// When neither part was chosen, sOrden is the empty string.
				sOrden = sOrd2.equals("") ? sOrd1.replaceAll(", $", "") : sOrd1 + sOrd2;
			    /*  Cargamos los registros  */
			    vFicheros = obtenerDatos();			
				
		} catch (BbvaARQException exARQ) {
			TLCLTrace.trace(8, "TLCLNeTBFichOrdenes2FEnviados","obtenerEnviados", exARQ.getMessage(), exARQ);
			throw exARQ;
		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBFichOrdenes2FEnviados","obtenerEnviados", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}		
		return vFicheros;

	}
	
	
	/**
	 * obtener las ordenes enviadas
	 * @param codCliente identificador del cliente
	 * @param codTipoOrden clase de orden
	 * @param fechaInicial fecha Inicial
	 * @param fechaFinal fecha Final
	 * @param importeInicial importe Inicial
	 * @param importeFinal importe Final
	 * @param codModeCrea clases de orden a filtrar
	 * @param codIdTipoOrd estados de las ordenes a filtrar
	 * @param usuario usuario
	 * @param idFichero identificador de la orden
	 * @param limite numero maximo de registros ("0" sin limite)
	 * @return Vector con los ficheros enviados
	 * @throws BbvaARQException Error al ejecutar el metodo
	 */
	public Vector obtenerEnviadosLimite(String codCliente,String codTipoOrden, String fechaInicial
			,String fechaFinal, String importeInicial,String importeFinal,
			Vector codModeCrea,Vector codIdTipoOrd,String usuario,String idFichero,String limite)throws BbvaARQException
	{

		Vector vFicheros = new Vector();
		
		try{
			
		    // Filtro Clave Alta Cliente
			   sFiltro = new StringBuffer("TTLBHCAB.COD_CLIECASH = '")
			   					.append(escaparLiteral(codCliente.trim()))
			   					.append("'")
			   					.toString();
			   
			    // Filtro Fecha Desde
			    if(fechaInicial!=null){
				    sFiltro += new StringBuffer(" and TTLBHCAB.FEC_PROCESCA >= '")
				    	.append(escaparLiteral(fechaInicial))
				    	.append("' ")
				    	.toString();
			    }
			    
			    // Filtro Fecha Hasta
			    if(fechaFinal!=null){
			    	sFiltro += new StringBuffer(" and TTLBHCAB.FEC_PROCESCA <= '")
				    	.append(escaparLiteral(fechaFinal))
				    	.append("' ")
				    	.toString();
			    }
			    
			    // Filtro Importe Desde
			    if(importeInicial!=null){
			    	sFiltro += new StringBuffer(" and TTLBHCAB.QTY_TOTIMPOR >= ")
				    	.append(valorNumerico(importeInicial))
				    	.append(" ")
				    	.toString();
			    }
			    
			    // Filtro Importe Hasta
			    if(importeFinal!=null){
			    	sFiltro += new StringBuffer(" and TTLBHCAB.QTY_TOTIMPOR <= ")
				    	.append(valorNumerico(importeFinal))
				    	.append(" ")
				    	.toString();
			    }
			    
			    // Filtro Estados
			    if(codIdTipoOrd != null && codIdTipoOrd.size()>0){
			    	String aux =(String)codIdTipoOrd.elementAt(0);
			    	
			    	sFiltro += new StringBuffer(" and TTLBHCAB.COD_ESTACASH IN ('")
			    				.append(escaparLiteral(aux))
			    				.append("' ")
			    				.toString();
			    	
			    	// Si hay mas de un estado los aniadimos tambien
			    	for(int i=1;i<codIdTipoOrd.size();i++){
			    		String tipoEstado = (String)codIdTipoOrd.elementAt(i);
			    		sFiltro += new StringBuffer(" ,'")
			    					.append(escaparLiteral(tipoEstado))
			    					.append("'")
			    					.toString();
			    	}
			    	sFiltro += ")";
			    }
			    
			    
			    // Filtro Tipos de Ordenes generica
			    if(codModeCrea != null && codModeCrea.size()>0){
			    	
			    	String aux =(String)codModeCrea.elementAt(0);
				    sFiltro += new StringBuffer("and TTLBHCAB.COD_CLASEORD IN ")
			    				.append("('")
			    				.append(escaparLiteral(aux))
				    		    .append("'")
				    		    .toString();
			    	
			    	for(int i=1;i<codModeCrea.size();i++){
			    		String tipoOrden = (String)codModeCrea.elementAt(i);
			    		sFiltro += new StringBuffer(" ")
			    					.append(",'")
			    					.append(escaparLiteral(tipoOrden))
			    					.append("'")
			    					.toString();
			    	}
			    	sFiltro += ")";
			    	
			    }
			    
			    
			    // Clase de orden
			    if(codTipoOrden!=null && !codTipoOrden.trim().equals("")){
			    	
			    	// Se diferencia entre las ordenes que tienen varias formas de pago 
			    	// y se filtra cada una de ellas por separado
			    	
			    	if(codTipoOrden.equals("TINC") || codTipoOrden.equals("TINT")){
			    		
			    		sFiltro += " AND TTLBHCAB.COD_CLASEORD = 'TIN'";
			    		sFiltro += " AND TTLBHCAB.XSN_FORMPAGO = '" + codTipoOrden.substring(3,4) + "'";
			    		
			    	}
			    	else
			    		sFiltro += " AND TTLBHCAB.COD_CLASEORD = '" + escaparLiteral(codTipoOrden.trim()) + "'";
			    }
			    
			    if (idFichero != null)
			    	sFiltro += " AND TTLBHCAB.COD_IDORDEN = '" + escaparLiteral(idFichero) + "'";
			    
			    // Datos de Cabecera de Orden
				sFiltro += " AND TTLBHCOR.COD_CABECORI = 0" ;
				sFiltro += " AND TTLBHCOR.COD_IDORDEN = TTLBHCAB.COD_IDORDEN" ;
				sFiltro += " AND TTLBHCOR.COD_CLIECASH = TTLBHCAB.COD_CLIECASH" ;
				sFiltro += " AND TTLBHCOR.COD_CLASEORD = TTLBHCAB.COD_CLASEORD" ;
				
			    // Datos de Origen de la Orden
				sFiltro += " AND TTLBHCOR.COD_CLIECASH = TTLBHORO.COD_CLIECASH" ;
				sFiltro += " AND TTLBHCOR.COD_IDORDEN = TTLBHORO.COD_IDORDEN" ;
				sFiltro += " AND TTLBHCOR.COD_CABECORI = TTLBHORO.COD_CABECORI" ;
				sFiltro += " AND TTLBHCOR.COD_CLASEORD = TTLBHORO.COD_CLASEORD" ;

				sOrden = "TTLBHCOR.COD_BANCSB ASC, TTLBHCAB.QTY_TOTIMPOR DESC, TTLBHCAB.FEC_PROCESCA DESC";
				// The value "0" means no row limit. Any other value must parse as an int after
				// trimming, or the NumberFormatException is wrapped as a BbvaARQException.
				// Example: "25" appends " fetch first 25 rows only" after the order columns. The
				// comparison with "0" uses the untrimmed text, so " 0" is parsed and produces
				// "fetch first 0 rows only". A null limite throws a NullPointerException, which is
				// also wrapped.
				if (!limite.equals("0"))
					sOrden += " fetch first " + Integer.parseInt(limite.trim()) + " rows only";
			    /*  Cargamos los registros  */
			    vFicheros = obtenerDatos();			
				
		} catch (BbvaARQException exARQ) {
			TLCLTrace.trace(8, "TLCLNeTBFichOrdenes2FEnviados","obtenerEnviados", exARQ.getMessage(), exARQ);
			throw exARQ;
		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBFichOrdenes2FEnviados","obtenerEnviados", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}		
		return vFicheros;

	}
	

}
