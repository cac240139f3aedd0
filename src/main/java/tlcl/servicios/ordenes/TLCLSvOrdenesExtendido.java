/*
 * Serves an extended order search: one entry point returns the matching rows and another returns
 * how many rows match. The row search only unpacks the input and delegates to
 * TLCLNeTBOrdenesExtendido.obtenerDatosLimite. The count builds its own parameterised SQL over
 * five joined order tables. Placeholders and values are appended in step, so parameter i binds to
 * the i-th "?". Filters are on client, order classes, date range, amount range and accepted or
 * rejected return code. execute does nothing and returns null.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBOrdenesExtendido;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvOrdenesExtendido extends TLCLSvServicioGenerico {

  /**
   * Prefix for the count query; the table list and WHERE clause are appended to it.
   */
  private String columnas_count =
                 "select count(*) from ";

	public TLCLSvOrdenesExtendido() {
		super();
	}

	/**
	 * Lets a caller share an existing control object, so work runs on that object's connection.
	 */
	public TLCLSvOrdenesExtendido(TLCLControlServicio controlBD) {
    super(controlBD);
	}

	public Vector execute (Vector vDatos) throws BbvaNGException	{
		return null;
	}

  /**
   * Positions 0 to 10 are required; a limit is read from position 11 only when the vector has
   * exactly 12 elements, otherwise "" is passed.
   */
  public Vector obtenerOrdenesExtendido(Vector vDatos) throws BbvaNGException {

    Vector vRespuesta = new Vector();
    String limite = new String("");

    try{
    	String sCodigoCliente 			= (String) vDatos.elementAt(0);
    	String sSUsuarioModif 			= (String) vDatos.elementAt(1);
    	Vector vTipoOrdenes    			= (Vector) vDatos.elementAt(2);
    	String sFechaDesde 				= (String) vDatos.elementAt(3);
    	String sFechaHasta 				= (String) vDatos.elementAt(4);
    	String sImporteDesde 			= (String) vDatos.elementAt(5);
    	String sImporteHasta 			= (String) vDatos.elementAt(6);
    	String sBNominasCiegas 			= (String) vDatos.elementAt(7);
    	String sOrdenacion1 			= (String) vDatos.elementAt(8);
    	String sOrdenacion2 			= (String) vDatos.elementAt(9);
      String sOrdProcesadas     = (String) vDatos.elementAt(10);

      if(vDatos.size()==12){
        limite          = (String) vDatos.get(11);
      }

    	// Position 1, the modifying user, is used both to build the table object and as a query
    	// argument; cargarDatosFijos is not called here.
    	TLCLNeTBOrdenesExtendido tbOrdenesExtendido = new TLCLNeTBOrdenesExtendido(sSUsuarioModif);

    	tbOrdenesExtendido.setControlServicio(getControlServicio());

      vRespuesta = tbOrdenesExtendido.obtenerDatosLimite(sCodigoCliente,sSUsuarioModif,vTipoOrdenes,sFechaDesde,sFechaHasta, sImporteDesde, sImporteHasta, sBNominasCiegas, sOrdenacion1, sOrdenacion2, sOrdProcesadas, limite);

    }catch(BbvaNGException bbvaEx){
      // Framework exceptions pass through untouched; other exceptions are traced and converted by
      // tipificarExcepcion.
      throw bbvaEx;
    }catch (Exception ex){
      TLCLTrace.trace(8, "TLCLSvConsultaChequesDevueltos", "obtenerFicheros", ex.getMessage(), ex );
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }
    return vRespuesta;
  }

  /**
   * Reads the same first eleven positions as obtenerOrdenesExtendido but ignores any limit, and
   * returns the count as a Double.
   */
  public Double obtenerOrdenesExtendidoCount(Vector vDatos) throws BbvaNGException {

    Vector vRespuesta = new Vector();
    Double numRegistros = new Double(0);

    try{
      String sCodigoCliente      = (String) vDatos.elementAt(0);
      String sSUsuarioModif       = (String) vDatos.elementAt(1);
      Vector vTipoOrdenes          = (Vector) vDatos.elementAt(2);
      String sFechaDesde         = (String) vDatos.elementAt(3);
      String sFechaHasta         = (String) vDatos.elementAt(4);
      String sImporteDesde       = (String) vDatos.elementAt(5);
      String sImporteHasta       = (String) vDatos.elementAt(6);
      String sBNominasCiegas      = (String) vDatos.elementAt(7);
      String sOrdenacion1       = (String) vDatos.elementAt(8);
      String sOrdenacion2       = (String) vDatos.elementAt(9);
      String sOrdProcesadas     = (String) vDatos.elementAt(10);

      //Valores de los parametros de la consulta, en orden de aparicion
      Vector vParametros = new Vector();

      StringBuffer sql = new StringBuffer();
      sql.append(columnas_count);
      sql.append("TTLBHORO, TTLBHCAB, TTLBHCOR, TTLBHDOR, TTLBHDEO where");
      sql.append(" TTLBHCAB.COD_CLIECASH  = ?");
      // The client code is trimmed, so a null client throws here and ends up wrapped in the catch.
      vParametros.addElement(sCodigoCliente.trim());

      // An empty class list adds no class filter, so orders of every class are counted.
      if(vTipoOrdenes.isEmpty() || vTipoOrdenes.size() <= 0){
      }else{
        sql.append(" AND (");

        for(int i=0;i<vTipoOrdenes.size();i++){
          String sTipoOrden = (String)vTipoOrdenes.get(i);
        sql.append("(TTLBHCAB.COD_CLASEORD = ?) OR ");
        vParametros.addElement(sTipoOrden.trim());
      }
        // Drops the trailing " OR " (4 characters); with classes A and B the clause becomes " AND
        // ((TTLBHCAB.COD_CLASEORD = ?) OR (TTLBHCAB.COD_CLASEORD = ?))".
        String ssql = sql.substring(0,sql.length()-4);
        sql = new StringBuffer(ssql);
        sql.append(")");
      }

      // Null or empty bounds are skipped. Given bounds are inclusive and bound as trimmed strings.
      if((sFechaDesde==null) || (sFechaDesde.equals(""))){
      }else{
     sql.append(" AND TTLBHCAB.FEC_PROCESCA >= ?");
     vParametros.addElement(sFechaDesde.trim());
      }

      if((sFechaHasta==null) || (sFechaHasta.equals(""))){
      }else{
     sql.append(" AND TTLBHCAB.FEC_PROCESCA <= ?");
     vParametros.addElement(sFechaHasta.trim());
      }

      if((sImporteDesde==null) || (sImporteDesde.equals(""))){
      }else{
     sql.append(" AND TTLBHDOR.QTY_DETALLE >= ?");
     // Amount bounds are parsed as BigDecimal, so text such as "12,5" throws NumberFormatException
     // and is reported through tipificarExcepcion.
     vParametros.addElement(new BigDecimal(sImporteDesde.trim()));
      }

      if((sImporteHasta==null) || (sImporteHasta.equals(""))){
      }else{
     sql.append(" AND TTLBHDOR.QTY_DETALLE <= ?");
     vParametros.addElement(new BigDecimal(sImporteHasta.trim()));
      }

      // These join conditions link the five tables on client, class, order id, origin header and,
      // for the last pair, detail code.
      sql.append(" AND TTLBHORO.COD_CABECORI \t= TTLBHCOR.COD_CABECORI");
      sql.append(" AND TTLBHORO.COD_IDORDEN \t= TTLBHCAB.COD_IDORDEN");
      sql.append(" AND TTLBHORO.COD_CLIECASH \t= TTLBHCAB.COD_CLIECASH");
      sql.append(" AND TTLBHORO.COD_CLASEORD \t= TTLBHCAB.COD_CLASEORD");

      sql.append(" AND TTLBHCAB.COD_CLIECASH \t= TTLBHCOR.COD_CLIECASH");
      sql.append(" AND TTLBHCAB.COD_CLASEORD \t= TTLBHCOR.COD_CLASEORD");
      sql.append(" AND TTLBHCAB.COD_IDORDEN \t= TTLBHCOR.COD_IDORDEN");

      sql.append(" AND TTLBHCOR.COD_IDORDEN \t= TTLBHDOR.COD_IDORDEN");
      sql.append(" AND TTLBHCOR.COD_CLIECASH \t= TTLBHDOR.COD_CLIECASH");
      sql.append(" AND TTLBHCOR.COD_CLASEORD \t= TTLBHDOR.COD_CLASEORD");
      sql.append(" AND TTLBHCOR.COD_CABECORI \t= TTLBHDOR.COD_CABECORI");

      sql.append(" AND TTLBHDOR.COD_CLIECASH \t= TTLBHDEO.COD_CLIECASH");
      sql.append(" AND TTLBHDOR.COD_CLASEORD \t= TTLBHDEO.COD_CLASEORD");
      sql.append(" AND TTLBHDOR.COD_IDORDEN \t= TTLBHDEO.COD_IDORDEN");
      sql.append(" AND TTLBHDOR.COD_CABECORI \t= TTLBHDEO.COD_CABECORI");
      sql.append(" AND TTLBHDOR.COD_DETALL \t= TTLBHDEO.COD_DETALL");

      //Filtro ordenes procesadas ACEPTADAS
      if(sOrdProcesadas != null && sOrdProcesadas.equals("1")){
        // "1" keeps details whose return code is one of the three all-zero forms. "2" keeps the
        // rest. Any other value adds no filter. Under SQL comparison rules a NULL return code
        // matches neither filter.
        sql.append(" AND (TTLBHDOR.COD_DEVOLORD = '00' OR TTLBHDOR.COD_DEVOLORD = '0000' OR TTLBHDOR.COD_DEVOLORD = '000000')");
      }
      //Filtro ordenes procesadas RECHAZADAS
      else if(sOrdProcesadas != null && sOrdProcesadas.equals("2")){
        sql.append(" AND (TTLBHDOR.COD_DEVOLORD <> '00' AND TTLBHDOR.COD_DEVOLORD <> '0000' AND TTLBHDOR.COD_DEVOLORD <> '000000')");
      }

      setControlServicio(getControlServicio());

    	Connection con = getControlServicio().getConexionBD();
    	PreparedStatement stm = con.prepareStatement(sql.toString());
    	// JDBC indexes start at 1, so element i of vParametros binds to placeholder i+1.
    	for(int i=0;i<vParametros.size();i++){
    		stm.setObject(i+1, vParametros.elementAt(i));
    	}
    	ResultSet rs = stm.executeQuery();

    	// count(*) without GROUP BY always yields exactly one row, so next() is not checked.
    	rs.next();
      numRegistros = new Double(rs.getDouble(1));

      rs.close();
      stm.close();

    }catch (Exception ex){
      TLCLTrace.trace(8, "TLCLSvConsultaChequesDevueltos", "obtenerFicheros", ex.getMessage(), ex );
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }
    return numRegistros;
  }
}
