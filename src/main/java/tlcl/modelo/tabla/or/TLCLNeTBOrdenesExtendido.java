/*
 * Reads payment orders for one client from five related tables, filtered and sorted by criteria
 * the caller chooses, and returns the rows as a Vector. The constructor registers every result
 * column through formatoTabla and binds them to a TLCLNeInfOrdenesExtendido instance. Each query
 * method writes a WHERE fragment into the inherited sFiltro and an ORDER BY fragment into sOrden,
 * then calls the inherited no-argument obtenerDatos(). obtenerDatosLimite takes the same steps and
 * also appends a row cap to sOrden. Any failure is logged through traza and rethrown.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.math.BigDecimal;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfOrdenesExtendido;

/**
 * sFiltro and sOrden are inherited instance fields. Each query call rebuilds both from scratch,
 * and the values from the last call stay set on the instance after it returns.
 */
public class TLCLNeTBOrdenesExtendido extends TLCLSvBDconExcepcion{

	TLCLNeInfOrdenesExtendido infOrdenesExtendido = new TLCLNeInfOrdenesExtendido();
	
	/**
	 * Constructor
	 */	
	public TLCLNeTBOrdenesExtendido(String sUser) {
		super(sUser);
		// Columns are registered at construction, so an instance needs no further setup before the
		// query methods are called.
		formatoTabla();
	}
	
	/**
	 * Formato de la tabla
	 */		
	public void formatoTabla() {
		
		//cargar object
		cargarObjetoClase(infOrdenesExtendido);
		
		// The second argument is true for exactly the columns that the query methods compare in
		// their join conditions. It is false for every other column, including the ones only
		// filtered or sorted on, such as FEC_PROCESCA and QTY_DETALLE.
		Texto("TTLBHORO.COD_IDORDEN",true);
		Texto("TTLBHORO.COD_CLIECASH",true);
		Texto("TTLBHORO.COD_CLASEORD",true);
		Entero("TTLBHORO.COD_CABECORI",true);

		Texto("TTLBHORO.COD_IDORIGEN",false);
		Texto("TTLBHORO.DES_ORIGEN",false);
		
		Texto("TTLBHCAB.COD_CLIECASH",true);
		Texto("TTLBHCAB.COD_CLASEORD",true);
		Texto("TTLBHCAB.COD_IDORDEN",true);
		Texto("TTLBHCAB.FEC_PROCESCA",false);
		Texto("TTLBHCAB.DES_NOMFICH",false);
		Texto("TTLBHCAB.COD_DIISOALF",false);
		Entero("TTLBHCAB.QNU_TOTREGIS",false);
		
		// QTY_TOTIMPOR and QTY_DETALLE are the only columns registered with DecimalGrande.
		// QTY_DETALLE is also the column compared against the amount bounds.
		DecimalGrande("TTLBHCAB.QTY_TOTIMPOR",false);
		Texto("TTLBHCAB.DES_REFICHER",false);
		
		Texto("TTLBHCOR.COD_IDORDEN",true);
		Texto("TTLBHCOR.COD_CLIECASH",true);
		Texto("TTLBHCOR.COD_CLASEORD",true);
		Entero("TTLBHCOR.COD_CABECORI",true);
		Texto("TTLBHCOR.DES_CUENORIG",false);
		Entero("TTLBHCOR.COD_BANCSB",false);
		
		Texto("TTLBHDEO.COD_CLIECASH",true);
		Texto("TTLBHDEO.COD_CLASEORD",true);
		Texto("TTLBHDEO.COD_IDORDEN",true);
		Entero("TTLBHDEO.COD_DETALL",true);
		Entero("TTLBHDEO.COD_CABECORI",true);
		Texto("TTLBHDEO.DES_DESTINO",false);
		Texto("TTLBHDEO.COD_IDESTINO",false);
		
		Texto("TTLBHDOR.COD_CLIECASH",true);
		Texto("TTLBHDOR.COD_CLASEORD",true);
		Texto("TTLBHDOR.COD_IDORDEN",true);
		Entero("TTLBHDOR.COD_CABECORI",true);
		Entero("TTLBHDOR.COD_DETALL",true);
		Texto("TTLBHDOR.COD_DEVOLORD",false);
		Texto("TTLBHDOR.DES_MOTIVDEL",false);
		DecimalGrande("TTLBHDOR.QTY_DETALLE",false);
	}
	
	public String nombreTabla() {
		// Lists the same five tables whose columns formatoTabla registers and whose keys the query
		// methods join. The WHERE fragments use these table names as column prefixes, so a renamed
		// table must change in all three places.
		return "TTLBHORO, TTLBHCAB, TTLBHCOR, TTLBHDOR, TTLBHDEO";
	}
	
	/**
	 * Obtener ordenes
	 */
	public Vector obtenerDatos(String sCodigoCliente, String sSUsuarioModif, Vector vTipoOrdenes, String sFechaDesde, String sFechaHasta, String sImporteDesde,
				String sImporteHasta, String sBNominasCiegas, String sOrdenacion1, String sOrdenacion2, String sOrdProcesadas) throws BbvaNGException {

		// This empty Vector is replaced by the query result on success. Both catch blocks throw,
		// so the method never returns this initial value after a failure.
		Vector vRespuesta = new Vector();
				
		try
		{
			// The client code is trimmed and each single quote is doubled, the standard SQL way to
			// keep it inside the literal: " O'X " becomes 'O''X'. A null client code throws
			// NullPointerException here, and the generic catch wraps it.
			sFiltro = new StringBuffer(" TTLBHCAB.COD_CLIECASH  = '").append(sCodigoCliente.trim().replace("'", "''")).append("'").toString();
			
			if ( !vTipoOrdenes.isEmpty() && vTipoOrdenes.size()>0 )
			{
				
				sFiltro = new StringBuffer(sFiltro).append(" AND (").toString();
				
				for ( int i = 0; i < vTipoOrdenes.size(); i++ )
				{
					String sTipoOrden = (String)vTipoOrdenes.get(i);
					sFiltro = new StringBuffer(sFiltro).append("(TTLBHCAB.COD_CLASEORD = '").append((sTipoOrden).trim().replace("'", "''")).append("') OR ").toString();
				}
				
				sFiltro = sFiltro.substring( 0, (sFiltro.length())-4);
				sFiltro = new StringBuffer(sFiltro).append(")").toString();
			}
			
			// A null or empty date skips that bound. Both date bounds are inclusive, and their
			// values are quoted and escaped the same way as the client code.
			if((sFechaDesde!=null) && (!sFechaDesde.equals(""))){
				sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCAB.FEC_PROCESCA >= '").append(sFechaDesde.trim().replace("'", "''")).append("'").toString();
			}
			
			if((sFechaHasta!=null) && (!sFechaHasta.equals(""))){
				sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCAB.FEC_PROCESCA <= '").append(sFechaHasta.trim().replace("'", "''")).append("'").toString();
			}
			
			// The amount is parsed as a BigDecimal and written back with toPlainString, so "1e3"
			// becomes 1000 and " 12.50 " becomes 12.50. Text that is not a number throws
			// NumberFormatException before any query runs. The bounds apply to each detail amount
			// in TTLBHDOR, not to the header total.
			if((sImporteDesde!=null) && (!sImporteDesde.equals(""))){
				sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDOR.QTY_DETALLE >= ").append(new BigDecimal(sImporteDesde.trim()).toPlainString()).toString();
			}
			
			if((sImporteHasta!=null) && (!sImporteHasta.equals(""))){
				sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDOR.QTY_DETALLE <= ").append(new BigDecimal(sImporteHasta.trim()).toPlainString()).toString();
			}
			
			//Cruce entre tablas
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHORO.COD_CABECORI 	= TTLBHCOR.COD_CABECORI").toString();
			// These equalities link TTLBHORO to TTLBHCAB and TTLBHCOR, TTLBHCOR to TTLBHDOR, and
			// TTLBHDOR to TTLBHDEO on the shared client, order class, order id, origin header and
			// detail codes. Dropping one would pair rows from unrelated orders.
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHORO.COD_IDORDEN 	= TTLBHCAB.COD_IDORDEN").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHORO.COD_CLIECASH 	= TTLBHCAB.COD_CLIECASH").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHORO.COD_CLASEORD 	= TTLBHCAB.COD_CLASEORD").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCAB.COD_CLIECASH 	= TTLBHCOR.COD_CLIECASH").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCAB.COD_CLASEORD 	= TTLBHCOR.COD_CLASEORD").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCAB.COD_IDORDEN 	= TTLBHCOR.COD_IDORDEN").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCOR.COD_IDORDEN 	= TTLBHDOR.COD_IDORDEN").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCOR.COD_CLIECASH 	= TTLBHDOR.COD_CLIECASH").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCOR.COD_CLASEORD 	= TTLBHDOR.COD_CLASEORD").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCOR.COD_CABECORI 	= TTLBHDOR.COD_CABECORI").toString();
			
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDOR.COD_CLIECASH 	= TTLBHDEO.COD_CLIECASH").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDOR.COD_CLASEORD 	= TTLBHDEO.COD_CLASEORD").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDOR.COD_IDORDEN 	= TTLBHDEO.COD_IDORDEN").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDOR.COD_CABECORI 	= TTLBHDEO.COD_CABECORI").toString();
			// After this last join condition, sOrdProcesadas "1" keeps only details whose
			// COD_DEVOLORD is one of the three all-zero codes. "2" keeps only details with any
			// other code, and any other value, including null, adds no filter. Under SQL rules, a
			// null COD_DEVOLORD matches neither filter.
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDOR.COD_DETALL 	= TTLBHDEO.COD_DETALL").toString();

			
			
			//Ordenes procesadas
			if ((sOrdProcesadas != null) && (sOrdProcesadas.equals("1")))
			{
				//procesadas
				sFiltro = new StringBuffer(sFiltro).append(" AND (TTLBHDOR.COD_DEVOLORD = '00' OR TTLBHDOR.COD_DEVOLORD = '0000' OR TTLBHDOR.COD_DEVOLORD = '000000')").toString();
			}
			else if ((sOrdProcesadas != null) && (sOrdProcesadas.equals("2")))
			{				
				//Pendientes de procesar	
				sFiltro = new StringBuffer(sFiltro).append(" AND (TTLBHDOR.COD_DEVOLORD <> '00' AND TTLBHDOR.COD_DEVOLORD <> '0000' AND TTLBHDOR.COD_DEVOLORD <> '000000')").toString();
			}
			
			
			
			// Each sort key is chosen by a code from "0" to "5", and any other code leaves that
			// key empty. A null sOrdenacion1 or sOrdenacion2 throws NullPointerException. Every
			// key sorts descending: codes "1" and "2" give "TTLBHCAB.FEC_PROCESCA DESC,
			// TTLBHDOR.QTY_DETALLE DESC ", and a second key chosen alone is used by itself.
			String sOrd1 = "";
			String sOrd2 = "";
			String sOrd3 = "";
			
			// Code "0" sorts on six characters starting at position 15 of DES_CUENORIG joined with
			// DES_NOMFICH. Rows are therefore ordered by that substring first, and by the file
			// name only where the substrings tie.
			if(sOrdenacion1.equals("0"))
			{
				//Numero de Cuenta/Referencia
				sOrd1 = "concat(substr(TTLBHCOR.DES_CUENORIG,15,6),TTLBHCAB.DES_NOMFICH) DESC, ";
			}
			else if(sOrdenacion1.equals("1"))
			{
				//Fecha Ordenes
				sOrd1 = "TTLBHCAB.FEC_PROCESCA DESC, ";
			}
			else if(sOrdenacion1.equals("2"))
			{
				//Importe Ordenes
				sOrd1 = "TTLBHDOR.QTY_DETALLE DESC, ";
			}
			else if(sOrdenacion1.equals("3"))
			{
				//Divisa Pagos
				sOrd1 = "TTLBHCAB.COD_DIISOALF DESC, ";
			}
			else if(sOrdenacion1.equals("4"))
			{
				//Abonado/Beneficiario	
				sOrd1 = "TTLBHDEO.DES_DESTINO DESC, ";
			}
			else if(sOrdenacion1.equals("5"))
			{
				//Estado Ordenes
				sOrd1 = "TTLBHDOR.COD_DEVOLORD DESC, ";
			}
			
			// Uses the same codes as the first key, but without a trailing comma, because this
			// fragment always comes last in the list.
			if(sOrdenacion2.equals("0"))
			{
				//Numero de Cuenta/Referencia
				sOrd2 = "concat(substr(TTLBHCOR.DES_CUENORIG,15,6),TTLBHCAB.DES_NOMFICH) DESC ";
			}
			else if(sOrdenacion2.equals("1"))
			{
				//Fecha Ordenes
				sOrd2 = "TTLBHCAB.FEC_PROCESCA DESC ";
			}
			else if(sOrdenacion2.equals("2"))
			{
				//Importe Ordenes
				sOrd2 = "TTLBHDOR.QTY_DETALLE DESC ";
			}
			else if(sOrdenacion2.equals("3"))
			{
				//Divisa Pagos
				sOrd2 = "TTLBHCAB.COD_DIISOALF DESC ";
			}
			else if(sOrdenacion2.equals("4"))
			{
				//Abonado/Beneficiario	
				sOrd2 = "TTLBHDEO.DES_DESTINO DESC ";
			}
			else if(sOrdenacion2.equals("5"))
			{
				//Estado Ordenes
				sOrd2 = "TTLBHDOR.COD_DEVOLORD DESC ";
			}
			
		  // sOrd1 ends with ", " and sOrd2 does not. If only the first sort key is chosen, the
		  // trailing comma is removed. If neither is chosen, sOrden is empty.
		  sOrden = sOrd2.equals("") ? sOrd1.replaceAll(", $", "") : sOrd1 + sOrd2;
		
		  // This call takes no arguments, so sFiltro and sOrden must both be assigned before it.
		  vRespuesta = obtenerDatos();
			
		}
		catch(BbvaARQException bbvaE) 
		{
			// Exceptions of this type are logged and rethrown unchanged. Java picks the first
			// matching catch, so the generic catch below never wraps them a second time.
			traza(2, new StringBuffer("Excepción en 'obtenerDatos' de '").append(getClass().getName()).append("': ").append(bbvaE.getMessage()).toString());
			throw bbvaE;
		}
		catch(Exception e) 
		{
			traza(2, new StringBuffer("Excepción en 'obtenerDatos' de '").append(getClass().getName()).append("': ").append(e.getMessage()).toString()); 
			// Wraps any other failure through tipificarExcepcion, for example a
			// NumberFormatException from an amount or a NullPointerException from a null argument.
			throw BbvaARQException.tipificarExcepcion(null, e);
		}
		
		// Reached only when the query succeeds.
		return vRespuesta;
	}

	
	/**
	 * Obtener ordenes limitadas por un parametro
	 */
	public Vector obtenerDatosLimite(String sCodigoCliente, String sSUsuarioModif, Vector vTipoOrdenes, String sFechaDesde, String sFechaHasta, String sImporteDesde,
				String sImporteHasta, String sBNominasCiegas, String sOrdenacion1, String sOrdenacion2, String sOrdProcesadas, String limite) throws BbvaNGException {

		// Builds the same filter and sort as obtenerDatos; the only difference is the optional row
		// cap added after the sort keys.
		Vector vRespuesta = new Vector();
				
		try
		{
			sFiltro = new StringBuffer(" TTLBHCAB.COD_CLIECASH  = '").append(sCodigoCliente.trim().replace("'", "''")).append("'").toString();
			
			if ( !vTipoOrdenes.isEmpty() && vTipoOrdenes.size()>0 )
			{
				
				sFiltro = new StringBuffer(sFiltro).append(" AND (").toString();
				
				for ( int i = 0; i < vTipoOrdenes.size(); i++ )
				{
					String sTipoOrden = (String)vTipoOrdenes.get(i);
					sFiltro = new StringBuffer(sFiltro).append("(TTLBHCAB.COD_CLASEORD = '").append((sTipoOrden).trim().replace("'", "''")).append("') OR ").toString();
				}
				
				sFiltro = sFiltro.substring( 0, (sFiltro.length())-4);
				sFiltro = new StringBuffer(sFiltro).append(")").toString();
			}
			
			if((sFechaDesde!=null) && (!sFechaDesde.equals(""))){
				sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCAB.FEC_PROCESCA >= '").append(sFechaDesde.trim().replace("'", "''")).append("'").toString();
			}
			
			if((sFechaHasta!=null) && (!sFechaHasta.equals(""))){
				sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCAB.FEC_PROCESCA <= '").append(sFechaHasta.trim().replace("'", "''")).append("'").toString();
			}
			
			if((sImporteDesde!=null) && (!sImporteDesde.equals(""))){
				// As in obtenerDatos, the bound is normalized through BigDecimal, so a malformed
				// amount fails here before any query runs.
				sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDOR.QTY_DETALLE >= ").append(new BigDecimal(sImporteDesde.trim()).toPlainString()).toString();
			}
			
			if((sImporteHasta!=null) && (!sImporteHasta.equals(""))){
				sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDOR.QTY_DETALLE <= ").append(new BigDecimal(sImporteHasta.trim()).toPlainString()).toString();
			}
			
			//Cruce entre tablas
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHORO.COD_CABECORI 	= TTLBHCOR.COD_CABECORI").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHORO.COD_IDORDEN 	= TTLBHCAB.COD_IDORDEN").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHORO.COD_CLIECASH 	= TTLBHCAB.COD_CLIECASH").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHORO.COD_CLASEORD 	= TTLBHCAB.COD_CLASEORD").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCAB.COD_CLIECASH 	= TTLBHCOR.COD_CLIECASH").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCAB.COD_CLASEORD 	= TTLBHCOR.COD_CLASEORD").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCAB.COD_IDORDEN 	= TTLBHCOR.COD_IDORDEN").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCOR.COD_IDORDEN 	= TTLBHDOR.COD_IDORDEN").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCOR.COD_CLIECASH 	= TTLBHDOR.COD_CLIECASH").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCOR.COD_CLASEORD 	= TTLBHDOR.COD_CLASEORD").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCOR.COD_CABECORI 	= TTLBHDOR.COD_CABECORI").toString();
			
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDOR.COD_CLIECASH 	= TTLBHDEO.COD_CLIECASH").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDOR.COD_CLASEORD 	= TTLBHDEO.COD_CLASEORD").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDOR.COD_IDORDEN 	= TTLBHDEO.COD_IDORDEN").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDOR.COD_CABECORI 	= TTLBHDEO.COD_CABECORI").toString();
			// This is the last join condition. The sOrdProcesadas codes "1" and "2" that follow
			// work exactly as in obtenerDatos.
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDOR.COD_DETALL 	= TTLBHDEO.COD_DETALL").toString();

			//Ordenes procesadas
			if ((sOrdProcesadas != null) && (sOrdProcesadas.equals("1")))
			{
				//procesadas
				sFiltro = new StringBuffer(sFiltro).append(" AND (TTLBHDOR.COD_DEVOLORD = '00' OR TTLBHDOR.COD_DEVOLORD = '0000' OR TTLBHDOR.COD_DEVOLORD = '000000')").toString();
			}
			else if ((sOrdProcesadas != null) && (sOrdProcesadas.equals("2")))
			{				
				//Pendientes de procesar	
				sFiltro = new StringBuffer(sFiltro).append(" AND (TTLBHDOR.COD_DEVOLORD <> '00' AND TTLBHDOR.COD_DEVOLORD <> '0000' AND TTLBHDOR.COD_DEVOLORD <> '000000')").toString();
			}
			
			// The two sort keys are chosen from the same codes and fragments as in obtenerDatos,
			// and every key sorts descending.
			String sOrd1 = "";
			String sOrd2 = "";
			String sOrd3 = "";
			
			if(sOrdenacion1.equals("0"))
			{
				//Numero de Cuenta/Referencia
				sOrd1 = "concat(substr(TTLBHCOR.DES_CUENORIG,15,6),TTLBHCAB.DES_NOMFICH) DESC, ";
			}
			else if(sOrdenacion1.equals("1"))
			{
				//Fecha Ordenes
				sOrd1 = "TTLBHCAB.FEC_PROCESCA DESC, ";
			}
			else if(sOrdenacion1.equals("2"))
			{
				//Importe Ordenes
				sOrd1 = "TTLBHDOR.QTY_DETALLE DESC, ";
			}
			else if(sOrdenacion1.equals("3"))
			{
				//Divisa Pagos
				sOrd1 = "TTLBHCAB.COD_DIISOALF DESC, ";
			}
			else if(sOrdenacion1.equals("4"))
			{
				//Abonado/Beneficiario	
				sOrd1 = "TTLBHDEO.DES_DESTINO DESC, ";
			}
			else if(sOrdenacion1.equals("5"))
			{
				//Estado Ordenes
				sOrd1 = "TTLBHDOR.COD_DEVOLORD DESC, ";
			}
			
			if(sOrdenacion2.equals("0"))
			{
				//Numero de Cuenta/Referencia
				sOrd2 = "concat(substr(TTLBHCOR.DES_CUENORIG,15,6),TTLBHCAB.DES_NOMFICH) DESC ";
			}
			else if(sOrdenacion2.equals("1"))
			{
				//Fecha Ordenes
				sOrd2 = "TTLBHCAB.FEC_PROCESCA DESC ";
			}
			else if(sOrdenacion2.equals("2"))
			{
				//Importe Ordenes
				sOrd2 = "TTLBHDOR.QTY_DETALLE DESC ";
			}
			else if(sOrdenacion2.equals("3"))
			{
				//Divisa Pagos
				sOrd2 = "TTLBHCAB.COD_DIISOALF DESC ";
			}
			else if(sOrdenacion2.equals("4"))
			{
				//Abonado/Beneficiario	
				sOrd2 = "TTLBHDEO.DES_DESTINO DESC ";
			}
			else if(sOrdenacion2.equals("5"))
			{
				//Estado Ordenes
				sOrd2 = "TTLBHDOR.COD_DEVOLORD DESC ";
			}
		  // sOrd1 ends with ", " and sOrd2 does not. A first key without a second has its
		  // trailing comma removed before any fetch clause.
		  sOrden = sOrd2.equals("") ? sOrd1.replaceAll(", $", "") : sOrd1 + sOrd2;
		
		  // "0" and "" both mean no limit. Any other value is trimmed and parsed, so " 50 "
		  // becomes 50. Non-numeric text, or a blank such as " " that trims to nothing, throws
		  // NumberFormatException, and a null limite throws NullPointerException; the generic
		  // catch wraps both.
		  if ( !limite.equals("0") )
		  {
			  if ( !limite.equals("") )
			  {
				  // The cap is appended to sOrden, so it follows whatever sort keys were chosen.
				  // When no key was chosen, sOrden holds only the fetch clause.
				  sOrden = new StringBuffer(sOrden).append(" fetch first ").append(Integer.parseInt(limite.trim())).append(" rows only").toString();
			  }
		  }
		  
		  
		  // sFiltro and sOrden, including any row cap, must be fully assigned before this
		  // no-argument call.
		  vRespuesta = obtenerDatos();
			
		}
		catch(BbvaARQException bbvaE) 
		{
			traza(2, new StringBuffer("Excepción en 'obtenerDatos' de '").append(getClass().getName()).append("': ").append(bbvaE.getMessage()).toString());
			throw bbvaE;
		}
		catch(Exception e) 
		{
			traza(2, new StringBuffer("Excepción en 'obtenerDatos' de '").append(getClass().getName()).append("': ").append(e.getMessage()).toString()); 
			// Wraps parsing and null-argument failures the same way as obtenerDatos.
			throw BbvaARQException.tipificarExcepcion(null, e);
		}
		
		// Reached only when the query succeeds.
		return vRespuesta;
	}
}
