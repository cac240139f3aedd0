/*
 * Wraps table TTLCLTMA, whose columns the constructor declares, and runs delete, read and update
 * calls against it. Each call first writes a WHERE text into the inherited sFiltro, then calls the
 * inherited baja(), obtenerDatos() or modificar(). Every filter column is qualified with the table
 * name, and every quoted value goes through literalSql.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfMensajeAutorizado;
import tlcl.utilidades.TLCLTrace;


public class TLCLNeTBMensajesAutorizados extends TLCLSvBDconExcepcion {

	
	protected TLCLNeInfMensajeAutorizado tLCLNeInfMensajeAutorizado;  
  


  public TLCLNeTBMensajesAutorizados(String sUser) {
    super(sUser);
    
    tLCLNeInfMensajeAutorizado = new TLCLNeInfMensajeAutorizado();
    formatoTabla();    
  }  



  public Vector baja(
    String sCodigoCliente,
    String sClaseOrden,
    String sUsuario,
    TLCLNeInfMensajeAutorizado tLCLNeInfMensajeAutorizado
  ) throws BbvaARQException {
    Vector vRespuesta = null;
    try {

	  String codMensaje = tLCLNeInfMensajeAutorizado.COD_IDORDEN;
	  	
      // A delete matches on all three key columns. None of them is trimmed here, unlike
      // COD_IDORDEN in modificar.
      sFiltro = new StringBuffer("TTLCLTMA.COD_IDORDEN = '").append(literalSql(codMensaje)).append("'").toString();
      sFiltro += new StringBuffer(" AND TTLCLTMA.COD_CLIECASH = '").append(literalSql(sCodigoCliente)).append("'").toString();
      sFiltro += new StringBuffer(" AND TTLCLTMA.COD_CLASEORD = '").append(literalSql(sClaseOrden)).append("'").toString();
      
      
      vRespuesta = baja();
    }
    catch (BbvaARQException exARQ) {
      exARQ.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(), "baja", exARQ.getMessage(),exARQ);
      throw exARQ;
    }
    catch (Exception ex) {
      TLCLTrace.trace(8, this.getClass().getName(), "baja", ex.getMessage(),ex);
      throw BbvaARQException.tipificarExcepcion(null,ex);
    }
    return vRespuesta;
  }
  
  public Vector detalle(String sCodigoCliente, String sClaseOrden, String sUsuario,
      TLCLNeInfMensajeAutorizado tLCLNeInfMensajeAutorizado) throws BbvaARQException {

    Vector vRespuesta = null;
    try {

      String codMensaje = tLCLNeInfMensajeAutorizado.COD_IDORDEN;
      
      // The read filter is the order id alone, taken untrimmed from the info object.
      sFiltro =
          new StringBuffer("TTLCLTMA.COD_IDORDEN = '").append(literalSql(codMensaje)).append("'").toString();
      vRespuesta = obtenerDatos();

    }
    catch (BbvaARQException exARQ) {
      exARQ.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(), "detalle", exARQ.getMessage(),
          exARQ);
      throw exARQ;
    }
    catch (Exception ex) {
      TLCLTrace.trace(8, this.getClass().getName(), "detalle", ex.getMessage(), ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }

    return vRespuesta;
  }


  /**
   * Ten columns are declared, with COD_DESTMA the only integer, and cargarCamposModificacion() is
   * called after them.
   */
  public void formatoTabla() {
	  
    cargarObjetoClase(tLCLNeInfMensajeAutorizado);
    Texto("COD_CLIECASH", true);
    Texto("COD_CLASEORD", true);
    Texto("COD_IDORDEN",true);
    Texto("DES_REFMA",false);
    Entero("COD_DESTMA",false);
    Texto("DES_DESTMA",false);
    Texto("DES_EMISORMA",false);
    Texto("DES_TFNEMIMA",false);
    Texto("DES_EMAILEMI",false);
    Texto("DES_TEXTMA",false);
    cargarCamposModificacion();    
  }  	  
	
  public Vector modificar(String sCodigoCliente, String sClaseOrden, String sUsuario,
      TLCLNeInfMensajeAutorizado tLCLNeInfMensajeAutorizado,
      TLCLNeInfMensajeAutorizado tLCLNeInfMensajesAutorizadosAntiguo) throws BbvaARQException {

    Vector vRespuesta = null;
    try {

      // COD_IDORDEN is trimmed before quoting here. A null id throws NullPointerException, which
      // the generic catch converts via tipificarExcepcion.
      String codMensaje = literalSql(tLCLNeInfMensajeAutorizado.COD_IDORDEN.trim());
      
      sFiltro =
          new StringBuffer("TTLCLTMA.COD_IDORDEN = '").append(codMensaje).append("'").toString();
      
      // The new and the previous info objects are passed together to the inherited modificar,
      // under the filter just set.
      vRespuesta = modificar(tLCLNeInfMensajeAutorizado, tLCLNeInfMensajesAutorizadosAntiguo);

    }
    catch (BbvaARQException exARQ) {
      exARQ.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(), "modificar", exARQ.getMessage(),
          exARQ);
      throw exARQ;
    }
    catch (Exception ex) {
      TLCLTrace.trace(8, this.getClass().getName(), "modificar", ex.getMessage(), ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }
    return vRespuesta;
  }

  public String nombreTabla() {
    return "TTLCLTMA";
  }  

  /**
   * Doubles single quotes, e.g. D'AC becomes D''AC; null is returned as null.
   */
  private static String literalSql(String sValor) {
    return sValor == null ? null : sValor.replaceAll("'", "''");
  }

}
