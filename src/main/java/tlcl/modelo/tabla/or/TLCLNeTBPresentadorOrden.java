package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfPresentadorOrden;
import tlcl.modelo.tabla.au.TLCLNeTBFlujoUsuarioAuditoria;
import tlcl.utilidades.TLCLTrace;

/**
 * Table TTLBHPOR, one presenter per order, keyed by client, order class and order id.
 */
public class TLCLNeTBPresentadorOrden extends TLCLSvBDconExcepcion {

  /******************************************************************************************************
  *
  * Base de datos para el Presentador de la Orden identificados por: Cliente Cash, Clase de orden e ID de orden
  * 
  */
  TLCLNeInfPresentadorOrden tLCLNeInfPresentadorOrden;
  
  public TLCLNeTBPresentadorOrden(String user) {
    super(user);
    tLCLNeInfPresentadorOrden = new TLCLNeInfPresentadorOrden();
    formatoTabla();
  }
  
  /**
  * inserta un presentador de orden corrigiendo previamente el presentador y su sufijo si vienen vacios.
  * @param infPresentadorOrden datos del presentador de la orden
  * @return Vector: Descripcion del contenido del vector
  * @exception BbvaARQException
  */
  public Vector alta(TLCLNeInfPresentadorOrden infPresentadorOrden) throws BbvaARQException 
  {
    // The caller's object is modified, so it keeps the placeholder values after the insert. A null
    // presenter or suffix throws NullPointerException.
    infPresentadorOrden.codPresentador = corregirPresentador(infPresentadorOrden.codPresentador);
    infPresentadorOrden.sufijoPresentador = corregirSufijoPresentador(infPresentadorOrden.sufijoPresentador);
    return super.alta(infPresentadorOrden);
  }

  /**
  * Borra el presentador de una ORDEN buscando por clave. Se genera un registro en el log en caso de error.
  * @param String
  * @param String
  * @param String
  * @return Vector: Descripcion del contenido del vector
  * @exception BbvaARQException
  */
  public Vector baja(String sCodigoCliente, String sClaseOrden, String sIdOrden) throws BbvaARQException
  {
    Vector vRespuesta         = new Vector();

    try
    {
      // Only BbvaARQException is caught. A null argument throws a NullPointerException that is not
      // wrapped.
      sFiltro = new StringBuffer("TTLBHPOR.COD_CLIECASH = '").append(escaparLiteral(sCodigoCliente.trim())).append("'").toString();
      sFiltro += new StringBuffer(" AND TTLBHPOR.COD_CLASEORD = '").append(escaparLiteral(sClaseOrden.trim())).append("'").toString();
      sFiltro += new StringBuffer(" AND TTLBHPOR.COD_IDORDEN = '").append(escaparLiteral(sIdOrden.trim())).append("'").toString();

      vRespuesta = baja();
    }
    catch(BbvaARQException exArq)
    {
      exArq.setOrigen(this);
      TLCLTrace.trace(8,this.getClass().getName(),"alta",exArq.getMessage(),exArq);
      throw exArq;
    }
    return vRespuesta;
  }
  
 
  /**** borra todos los detalles de presentador en caso de que exista, y el flujo de auditoria.
  * @param Vector con los campos CodigoCliente, ClaseOrden y IDOrden
  * @return String: "OK" si la operacion se realizo, vacio en caso contrario.
  */
  public String bajaDetalle(Vector vDatos) throws BbvaARQException
  {
    // vDatos holds client, order class and order id at positions 0 to 2. The same vector is passed
    // on to the audit-flow delete.
    Vector vRespuesta = new Vector();
    String respuesta  = "";
    String codError   = "";
    
    /***
     *
     * tabla de flujo 
     * 
     */
    TLCLNeTBFlujoUsuarioAuditoria flujoUsuarioAuditoria = new TLCLNeTBFlujoUsuarioAuditoria (sUsuario);
    
    try
    {
      String sCodigoCliente = (String) vDatos.elementAt (0);
      String sClaseOrden    = (String) vDatos.elementAt (1);
      String sIDOrden       = (String) vDatos.elementAt (2);

      sFiltro = new StringBuffer("TTLBHPOR.COD_CLIECASH = '").append(escaparLiteral(sCodigoCliente.trim())).append("'").toString();
      // A blank order class drops both the class and the order id conditions, so every presenter
      // row of the client is deleted.
      if(!sClaseOrden.trim().equals(""))
      {
        sFiltro += new StringBuffer(" AND TTLBHPOR.COD_CLASEORD = '").append(escaparLiteral(sClaseOrden.trim())).append("'").toString();
        sFiltro += new StringBuffer(" AND TTLBHPOR.COD_IDORDEN = '").append(escaparLiteral(sIDOrden.trim())).append("'").toString();
      }
      
      // obtenerDatos and baja both read sFiltro, so the delete uses the same condition as the
      // lookup. When the lookup returns null, only the audit flow is deleted.
      vRespuesta = obtenerDatos();
      if(vRespuesta != null)
      {
        // "OK" is returned only if neither delete reports "KO"; otherwise the result is the empty
        // string.
        if(!((String) (baja()).elementAt(0)).trim().equalsIgnoreCase("KO"))
	    if(!flujoUsuarioAuditoria.bajaDetalle(vDatos).trim().equalsIgnoreCase("KO"))
    	     respuesta = "OK";
      }
      else
      {
	if(!flujoUsuarioAuditoria.bajaDetalle(vDatos).trim().equalsIgnoreCase("KO"))
	  respuesta = "OK";
      }
      
      return respuesta;
    }
    catch (BbvaARQException exc)
    {
      TLCLTrace.trace(8,this.getClass().getName(),"bajaDetalle",exc.getMessage(),exc);
      throw exc;
    }
    catch (Exception ex1)
    {
      TLCLTrace.trace(8,this.getClass().getName(),"bajaDetalle",ex1.getMessage(),ex1);
      throw BbvaARQException.tipificarExcepcion(null,ex1);				
    }
  }
 
  /******************
   * metodo que corrige el presentador. Para el caso de que el presentador sea vacio metera al final 9 asteriscos */
  public String corregirPresentador(String sPresentador)
  {
    // Appends rather than replaces. An untrimmed "  " becomes "  *********", while "" becomes
    // "*********".
    if(sPresentador.trim().equals(""))
      sPresentador+="*********";
    return sPresentador;
  }
  
  /**
   * metodo que corrige el sufijo del presentador. Para el caso de que el sufijo sea vacio lo sustituye por 3 asteriscos */
  public String corregirSufijoPresentador(String sSufijo)
  {
    if(sSufijo.trim().equals(""))
      sSufijo="***";
    return sSufijo;
  }
  
  /**
   * formatoTabla indica los campos a insertar en la base de datos */
  public void formatoTabla()
  {
    //carga el orden
    cargarObjetoClase(tLCLNeInfPresentadorOrden);
    
    /* * clave primaria */
    Texto("COD_CLIECASH",true); //Clave primaria
    Texto("COD_CLASEORD",true); //Clave primaria
    Texto("COD_IDORDEN",true); //Clave primaria
    
    /** resto de campos */
    Texto("COD_CDNIFTR",false); 
    Texto("COD_SUFPRESE",false);
    Texto("DES_NOMPRESE",false);
    Texto("COD_BANCOPRE",false);
    Texto("COD_ALFANUM",false);
    Texto("COD_OFICIPRE",false);
    
    cargarCamposModificacion();
  }
  
  
  /**
   * Deletes the client's rows whose order id is in filtroParaBorrado. That text is appended
   * verbatim after IN, so it must be a parenthesised list of quoted values, e.g. ('A','B'). A
   * blank order class widens the delete to all classes. Returns ["OK"] unless deleteWhere gives
   * -1, in which case the Vector is empty.
   */
  public Vector limpiaTabla (Vector vDatos, String filtroParaBorrado)
  {
    Vector v = new Vector ();
    String sCodigoCliente = (String) vDatos.elementAt (0);
    String sClaseOrden    = (String) vDatos.elementAt (1);
    String idOrden        = (String) vDatos.elementAt (2);
    
    sFiltro = new StringBuffer("TTLBHPOR.COD_CLIECASH = '").append(escaparLiteral(sCodigoCliente.trim())).append("'").toString();
    if(!sClaseOrden.trim().equals(""))
    {
      sFiltro += new StringBuffer(" AND TTLBHPOR.COD_CLASEORD = '").append(escaparLiteral(sClaseOrden.trim())).append("'").toString();
    }
    sFiltro += new StringBuffer(" AND TTLBHPOR.COD_IDORDEN ").toString();
    sFiltro += new StringBuffer(" IN").append(filtroParaBorrado).toString();

    if (deleteWhere (sFiltro) != -1)
    {
      v = new Vector ();
      v.addElement ("OK");
    }

    return v;
  }
  
  /**
   * Utilizado para seleccionar los datos de la tabla */
  public String nombreTabla()
  {
    return "TTLBHPOR";
  }
  
  /**
   * Doubles each single quote so the value stays one SQL literal. Null is returned as null.
   */
  private static String escaparLiteral(String sValor)
  {
    if (sValor == null)
      return sValor;
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < sValor.length(); i++)
    {
      char c = sValor.charAt(i);
      if (c == '\'')
        sb.append('\'');
      sb.append(c);
    }
    return sb.toString();
  }
  
  /**
  * obtiene los datos de la tabla
  * @param String
  * @param String
  * @param String
   * @return vector que contiene los datos
  */
  public Vector obtenerDatos(String codCliente, String claseOrden, String idOrden) throws BbvaARQException 
  {
    Vector vRespuesta = null;

    try
    {
      sFiltro = new StringBuffer("COD_CLIECASH  = '").append(escaparLiteral(codCliente.trim())).append("'").toString();
      sFiltro+= new StringBuffer(" AND COD_CLASEORD = '").append(escaparLiteral(claseOrden.trim())).append("'").toString();
      sFiltro+= new StringBuffer(" AND COD_IDORDEN = '").append(escaparLiteral(idOrden.trim())).append("'").toString();
      vRespuesta = obtenerDatos();
    }
    catch (BbvaARQException exArq)
    {
      exArq.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", exArq.getMessage(), exArq);
      throw exArq;
    }
    catch (Exception ex)
    {
      TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }
    return vRespuesta;
  }
  
}
