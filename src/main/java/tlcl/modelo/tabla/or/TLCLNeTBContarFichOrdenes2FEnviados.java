/*
 * Counts the rows that result from joining TTLBHCAB, TTLBHORO and TTLBHCOR for one COD_CLIECASH
 * value. The count column is declared by formatoTabla, which runs from the constructors, and
 * nombreTabla supplies the table list. Each query method rebuilds the inherited sFiltro field from
 * its arguments, sets sOrden where it chooses to, and then calls the inherited obtenerDatos,
 * returning its Vector. The filter must be complete before obtenerDatos runs, because these shared
 * fields are the only way the conditions reach it. Text values pass through texto, which doubles
 * apostrophes, and amount bounds pass through numero, which rejects text that is not a decimal.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.math.BigDecimal;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.sm.TLCLNeInfContarFichOrdenes2FEnviados;
import tlcl.utilidades.TLCLTrace;

//vswf:begin:class_designer

public class TLCLNeTBContarFichOrdenes2FEnviados extends TLCLSvBDconExcepcion
{
   /**
    * Field initializers run after the superclass constructor returns and before the constructor
    * body, so this object already exists when formatoTabla passes it to cargarObjetoClase.
    */
   private TLCLNeInfContarFichOrdenes2FEnviados tLCLNeInfContarFichOrdenes2FEnviados = new TLCLNeInfContarFichOrdenes2FEnviados();





  /**
   * Both constructors hand their arguments to the superclass and then call formatoTabla, so the
   * result column is declared before any query method runs.
   */
  public TLCLNeTBContarFichOrdenes2FEnviados (String sUser )
  {
    super(sUser);
	formatoTabla();
  }

  public TLCLNeTBContarFichOrdenes2FEnviados (Vector ficheroParam, String usuario )
  {
	super(ficheroParam, usuario);
	formatoTabla();
  }

	/**
	 * Registers the info object and declares one integer column, a COUNT over
	 * TTLBHCAB.QNU_TOTREGIS aliased TOTREGIS. With no grouping, the query yields a single count of
	 * the joined rows that pass sFiltro.
	 */
	public void formatoTabla() {
		cargarObjetoClase(tLCLNeInfContarFichOrdenes2FEnviados);
		Entero("COUNT (TTLBHCAB.QNU_TOTREGIS) AS TOTREGIS",false);
	}


  /**
   * The three tables are listed with commas, so every join condition between them comes from the
   * TTLBHCOR equalities that each query method appends to sFiltro.
   */
  public String nombreTabla(){return "TTLBHCAB, TTLBHORO, TTLBHCOR";}

//vswf:end:class_designer

//vswf:begin:methods_designer

  public Vector obtenerEnviados ( String codCliente, String claseOrden, String fechaDesde, String fechaHasta, String importeDesde, String importeHasta, Vector tipoOrdenes, Vector tipoEstados, String sUsuario, String idOrden ) throws BbvaARQException {
	// Only codCliente is required. Every other filter is added only when its argument is non-null;
	// claseOrden must also be non-blank, and the lists must also be non-empty. A null codCliente
	// fails on trim and reaches the generic catch below.
	Vector resultado= new Vector();
	String comando = new String();
	try{
		//Importante meter el trim en las condiciones
		sFiltro ="TTLBHCAB.COD_CLIECASH = '" + texto(codCliente.trim()) + "'";
		// Date bounds are inclusive and go in as quoted text literals. Amount bounds go in
		// unquoted, which is why they pass through numero first.
		if (fechaDesde != null){
		  sFiltro += " and TTLBHCAB.FEC_PROCESCA >= '" + texto(fechaDesde) + "' ";
		};
		if (fechaHasta != null){
		  sFiltro += " and TTLBHCAB.FEC_PROCESCA <= '" + texto(fechaHasta) + "' ";
		};
		if (importeDesde != null){
		  sFiltro += " and TTLBHCAB.QTY_TOTIMPOR >= " + numero(importeDesde) + " ";
		};
		if (importeHasta != null){
		  sFiltro += " and TTLBHCAB.QTY_TOTIMPOR <= " + numero(importeHasta) + " ";
		};
		// The first state code opens the IN list and each later one adds a comma and a quoted
		// literal, so ["01", "02"] gives IN ('01' ,'02'). Elements are cast to String, so a
		// non-String element throws ClassCastException.
		if (tipoEstados != null && tipoEstados.size()>0)
		{
			String aux = (String)tipoEstados.elementAt(0);
			sFiltro += " and TTLBHCAB.COD_ESTACASH IN ('" + texto(aux) + "' ";
			for (int i=1; i<tipoEstados.size(); i++)
			{
				String tipoEstado = (String)tipoEstados.elementAt(i);
				sFiltro += " ,'" + texto(tipoEstado) + "'";
			};
			sFiltro += ")";
		};
		// Builds the same kind of IN list over COD_CLASEORD from the order types. When a
		// claseOrden filter is also added below, a row must satisfy both conditions.
		if (tipoOrdenes != null && tipoOrdenes.size()>0)
		{
			String aux = (String)tipoOrdenes.elementAt(0);
			sFiltro+="and TTLBHCAB.COD_CLASEORD IN ('"+texto(aux)+"'";
			for (int i=1; i<tipoOrdenes.size(); i++)
			{
				String tipoOrden = (String)tipoOrdenes.elementAt(i);
				sFiltro += " ,'" + texto(tipoOrden) + "'";
			};
			sFiltro += ")";
		};
		/* Añado clase de orden si viene informada.
		    -TINC y TINT se filtran como TIN con su forma de pago.
		                        */
		if (claseOrden != null && !claseOrden.trim().equals(""))
		{
			// For TINC or TINT, the class is matched as TIN and the fourth character selects the
			// payment form, so TINC gives XSN_FORMPAGO = 'C' and TINT gives 'T'. These equals
			// checks use the untrimmed value, so " TINC" falls to the else branch and is matched
			// as the literal class TINC.
			if (claseOrden.equals("TINC") || claseOrden.equals("TINT")) {
			sFiltro += " AND TTLBHCAB.COD_CLASEORD = 'TIN'";
			sFiltro += " AND TTLBHCAB.XSN_FORMPAGO = '" + claseOrden.substring(3,4) + "'";
			} else{
				sFiltro += " AND TTLBHCAB.COD_CLASEORD = '" + texto(claseOrden.trim())+"'";
		    }
		};
		//Añado para seleccionar un idOrden concreto
		if (idOrden != null) {
			sFiltro += " AND TTLBHCAB.COD_IDORDEN = '"+texto(idOrden)+"'";
		}
		// Only TTLBHCOR rows with COD_CABECORI 0 are counted. The equalities that follow tie each
		// such row to its TTLBHCAB header and to a TTLBHORO row by client, order id and class.
		sFiltro += " AND TTLBHCOR.COD_CABECORI = 0";
		sFiltro += " AND TTLBHCOR.COD_IDORDEN = TTLBHCAB.COD_IDORDEN";
		sFiltro += " AND TTLBHCOR.COD_CLIECASH = TTLBHCAB.COD_CLIECASH";
		sFiltro += " AND TTLBHCOR.COD_CLASEORD = TTLBHCAB.COD_CLASEORD";
		sFiltro += " AND TTLBHCOR.COD_CLIECASH = TTLBHORO.COD_CLIECASH";
		// For the classes PRD, PNM, PPE, PPA and PTR, the TTLBHCOR class is pinned to the
		// claseOrden literal instead of being equated with TTLBHORO.COD_CLASEORD. TTLBHORO rows
		// are then matched on client, order id and COD_CABECORI only.
		if(claseOrden != null && (claseOrden.equals("PRD") || claseOrden.equals("PNM") || claseOrden.equals("PPE") || claseOrden.equals("PPA") || claseOrden.equals("PTR"))){
		    sFiltro += " AND  TTLBHCOR.COD_CLASEORD = '"+texto(claseOrden.trim())+"' ";
		}else {
			sFiltro += " AND TTLBHCOR.COD_CLASEORD = TTLBHORO.COD_CLASEORD";
		}
		sFiltro += " AND TTLBHCOR.COD_IDORDEN = TTLBHORO.COD_IDORDEN";
		sFiltro += " AND TTLBHCOR.COD_CABECORI = TTLBHORO.COD_CABECORI";
		// sOrden is an inherited field and is cleared before obtenerDatos: the query returns a
		// single count, so it has no ordering.
		sOrden = "";
		resultado = obtenerDatos();


	} catch (BbvaARQException exARQ) {
		// Architecture exceptions are traced and rethrown unchanged. Anything else, such as a
		// NullPointerException or a NumberFormatException from numero, is traced and rethrown
		// wrapped as a BbvaARQException.
		TLCLTrace.trace (8,"TLCLNeTBFichOrdenes2FEnviados","obtenerEnviados",exARQ.getMessage(),exARQ);
		throw exARQ;
	}catch (Exception ex) {
		TLCLTrace.trace (8,"TLCLNeTBFichOrdenes2FEnviados","obtenerEnviados",ex.getMessage(),ex);
		throw BbvaARQException.tipificarExcepcion(null, ex);
	}


	return resultado;
  }

	/**
	 * Builds the same filter as the shorter overload, except that the TTLBHCOR class is always
	 * joined to TTLBHORO.COD_CLASEORD, with no special case for particular classes.
	 */
	public Vector obtenerEnviados ( String codCliente, String claseOrden, String fechaDesde, String fechaHasta, String importeDesde, String importeHasta, Vector tipoOrdenes, Vector tipoEstados, String sUsuario, String idOrden, String ordenacion1, String ordenacion2, String sFuncionalidad ) throws BbvaARQException {
		Vector resultado= new Vector();
		try{
			//Importante meter el trim en las condiciones
			sFiltro ="TTLBHCAB.COD_CLIECASH = '" + texto(codCliente.trim()) + "'";
			if (fechaDesde != null){
			  sFiltro += " and TTLBHCAB.FEC_PROCESCA >= '" + texto(fechaDesde) + "' ";
			};
			if (fechaHasta != null){
			  sFiltro += " and TTLBHCAB.FEC_PROCESCA <= '" + texto(fechaHasta) + "' ";
			};
			if (importeDesde != null){
			  sFiltro += " and TTLBHCAB.QTY_TOTIMPOR >= " + numero(importeDesde) + " ";
			};
			if (importeHasta != null){
			  sFiltro += " and TTLBHCAB.QTY_TOTIMPOR <= " + numero(importeHasta) + " ";
			};
			if (tipoEstados != null && tipoEstados.size()>0)
			{
				String aux = (String)tipoEstados.elementAt(0);
				sFiltro += " and TTLBHCAB.COD_ESTACASH IN ('" + texto(aux) + "' ";
				for (int i=1; i<tipoEstados.size(); i++)
				{
					String tipoEstado = (String)tipoEstados.elementAt(i);
					sFiltro += " ,'" + texto(tipoEstado) + "'";
				};
				sFiltro += ")";
			};
			if (tipoOrdenes != null && tipoOrdenes.size()>0)
			{
				String aux = (String)tipoOrdenes.elementAt(0);
				sFiltro+="and TTLBHCAB.COD_CLASEORD IN ('"+texto(aux)+"'";
				for (int i=1; i<tipoOrdenes.size(); i++)
				{
					String tipoOrden = (String)tipoOrdenes.elementAt(i);
					sFiltro += " ,'" + texto(tipoOrden) + "'";
				};
				sFiltro += ")";
			};
			/* Añado clase de orden si viene informada.
			    -TINC y TINT se filtran como TIN con su forma de pago.
			                        */
			if (claseOrden != null && !claseOrden.trim().equals(""))
			{
				if (claseOrden.equals("TINC") || claseOrden.equals("TINT")) {
				sFiltro += " AND TTLBHCAB.COD_CLASEORD = 'TIN'";
				sFiltro += " AND TTLBHCAB.XSN_FORMPAGO = '" + claseOrden.substring(3,4) + "'";
				} else{
					sFiltro += " AND TTLBHCAB.COD_CLASEORD = '" + texto(claseOrden.trim())+"'";
			    }
			};
			//Añado para seleccionar un idOrden concreto
			if (idOrden != null) {
				sFiltro += " AND TTLBHCAB.COD_IDORDEN = '"+texto(idOrden)+"'";
			}
			sFiltro += " AND TTLBHCOR.COD_CABECORI = 0";
			sFiltro += " AND TTLBHCOR.COD_IDORDEN = TTLBHCAB.COD_IDORDEN";
			sFiltro += " AND TTLBHCOR.COD_CLIECASH = TTLBHCAB.COD_CLIECASH";
			sFiltro += " AND TTLBHCOR.COD_CLASEORD = TTLBHCAB.COD_CLASEORD";
			
			sFiltro += " AND TTLBHCOR.COD_CLIECASH = TTLBHORO.COD_CLIECASH";
			sFiltro += " AND TTLBHCOR.COD_IDORDEN = TTLBHORO.COD_IDORDEN";
			sFiltro += " AND TTLBHCOR.COD_CABECORI = TTLBHORO.COD_CABECORI";
			sFiltro += " AND TTLBHCOR.COD_CLASEORD = TTLBHORO.COD_CLASEORD";
			
			String sOrd1="",sOrd2="";
			resultado = obtenerDatos();
		} catch (BbvaARQException exARQ) {
			TLCLTrace.trace (8,"TLCLNeTBFichOrdenes2FEnviados","obtenerEnviados",exARQ.getMessage(),exARQ);
			throw exARQ;
		}catch (Exception ex) {
			TLCLTrace.trace (8,"TLCLNeTBFichOrdenes2FEnviados","obtenerEnviados",ex.getMessage(),ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	
	
		return resultado;
	  }

	/**
	 * Uses the same filters and joins as the second overload, plus an optional row cap passed to
	 * obtenerDatos through sOrden.
	 */
	public Vector obtenerEnviadosLimite ( String codCliente, String claseOrden, String fechaDesde, String fechaHasta, String importeDesde, String importeHasta, Vector tipoOrdenes, Vector tipoEstados, String sUsuario, String idOrden, String limite ) throws BbvaARQException {
	Vector resultado= new Vector();
	try{
		//Importante meter el trim en las condiciones
		sFiltro ="TTLBHCAB.COD_CLIECASH = '" + texto(codCliente.trim()) + "'";
		if (fechaDesde != null){
		  sFiltro += " and TTLBHCAB.FEC_PROCESCA >= '" + texto(fechaDesde) + "' ";
		};
		if (fechaHasta != null){
		  sFiltro += " and TTLBHCAB.FEC_PROCESCA <= '" + texto(fechaHasta) + "' ";
		};
		if (importeDesde != null){
		  sFiltro += " and TTLBHCAB.QTY_TOTIMPOR >= " + numero(importeDesde) + " ";
		};
		if (importeHasta != null){
		  sFiltro += " and TTLBHCAB.QTY_TOTIMPOR <= " + numero(importeHasta) + " ";
		};
		if (tipoEstados != null && tipoEstados.size()>0)
		{
			String aux = (String)tipoEstados.elementAt(0);
			sFiltro += " and TTLBHCAB.COD_ESTACASH IN ('" + texto(aux) + "' ";
			for (int i=1; i<tipoEstados.size(); i++)
			{
				String tipoEstado = (String)tipoEstados.elementAt(i);
				sFiltro += " ,'" + texto(tipoEstado) + "'";
			};
			sFiltro += ")";
		};
		if (tipoOrdenes != null && tipoOrdenes.size()>0)
		{
			String aux = (String)tipoOrdenes.elementAt(0);
			sFiltro+="and TTLBHCAB.COD_CLASEORD IN ('"+texto(aux)+"'";
			for (int i=1; i<tipoOrdenes.size(); i++)
			{
				String tipoOrden = (String)tipoOrdenes.elementAt(i);
				sFiltro += " ,'" + texto(tipoOrden) + "'";
			};
			sFiltro += ")";
		};
		/* Añado clase de orden si viene informada.
		    -TINC y TINT se filtran como TIN con su forma de pago.
		                        */
		if (claseOrden != null && !claseOrden.trim().equals(""))
		{
			if (claseOrden.equals("TINC") || claseOrden.equals("TINT")) {
			sFiltro += " AND TTLBHCAB.COD_CLASEORD = 'TIN'";
			sFiltro += " AND TTLBHCAB.XSN_FORMPAGO = '" + claseOrden.substring(3,4) + "'";
			} else{
				sFiltro += " AND TTLBHCAB.COD_CLASEORD = '" + texto(claseOrden.trim())+"'";
		    }
		};
		//Añado para seleccionar un idOrden concreto
		if (idOrden != null) {
			sFiltro += " AND TTLBHCAB.COD_IDORDEN = '"+texto(idOrden)+"'";
		}
		sFiltro += " AND TTLBHCOR.COD_CABECORI = 0";
		sFiltro += " AND TTLBHCOR.COD_IDORDEN = TTLBHCAB.COD_IDORDEN";
		sFiltro += " AND TTLBHCOR.COD_CLIECASH = TTLBHCAB.COD_CLIECASH";
		sFiltro += " AND TTLBHCOR.COD_CLASEORD = TTLBHCAB.COD_CLASEORD";
		sFiltro += " AND TTLBHCOR.COD_CLIECASH = TTLBHORO.COD_CLIECASH";
		sFiltro += " AND TTLBHCOR.COD_IDORDEN = TTLBHORO.COD_IDORDEN";
		sFiltro += " AND TTLBHCOR.COD_CABECORI = TTLBHORO.COD_CABECORI";
		sFiltro += " AND TTLBHCOR.COD_CLASEORD = TTLBHORO.COD_CLASEORD";
		// sOrden is reset first, so a clause left by an earlier call on this instance does not
		// carry into this query.
		sOrden = "";
		// A limit of "0" means no row limit. Any other value is validated as a number and given
		// as a fetch-first clause; a null limit throws here.
		if(!limite.equals("0"))
			sOrden = sOrden +" fetch first "+numero(limite)+" rows only";
		resultado = obtenerDatos();


	} catch (BbvaARQException exARQ) {
		TLCLTrace.trace (8,"TLCLNeTBFichOrdenes2FEnviados","obtenerEnviados",exARQ.getMessage(),exARQ);
		throw exARQ;
	}catch (Exception ex) {
		TLCLTrace.trace (8,"TLCLNeTBFichOrdenes2FEnviados","obtenerEnviados",ex.getMessage(),ex);
		throw BbvaARQException.tipificarExcepcion(null, ex);
	}


	return resultado;
  }

  /**
   * Doubles each apostrophe so the value can sit inside a single-quoted SQL literal; for example,
   * O'Neil becomes O''Neil. Null comes back as null, which string concatenation then writes as the
   * text null.
   */
  private static String texto(String valor) {
	if (valor == null) {
		return valor;
	}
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
   * Checks that the trimmed value parses as a BigDecimal, as "1500.75" or " 20 " do, then returns
   * the original untrimmed string and discards the parsed object. Non-numeric text throws
   * NumberFormatException, and null throws NullPointerException.
   */
  private static String numero(String valor) {
	new BigDecimal(valor.trim());
	return valor;
  }

//vswf:end:methods_designer

}
