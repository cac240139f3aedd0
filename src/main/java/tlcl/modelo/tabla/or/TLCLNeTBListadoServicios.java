/*
 * Wraps table TTLCLSRV for the inherited database layer. A constructor picks one of two column
 * layouts, and insertarDatos adds a row, treating a duplicate key as success. Each obtenerDatos
 * overload writes a WHERE text into the inherited sFiltro field and then calls the inherited
 * no-argument obtenerDatos(). Every overload rebuilds sFiltro from scratch, so a filter from an
 * earlier call on the same instance is replaced, not extended. Every value is passed through
 * literalSql before it is put between quotes.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.sql.SQLException;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfListadoServicios;
import tlcl.modelo.inf.or.TLCLNeInfServicios;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBListadoServicios extends TLCLSvBDconExcepcion {
  protected TLCLNeInfListadoServicios tLCLNeInfListadoServicios;
  protected TLCLNeInfServicios tLCLNeInfServicios;
  /**
   * SQLSTATE 23505 is the standard code for a unique-constraint violation; insertarDatos compares
   * the driver's state against it.
   */
  private String sESTADO_CLAVE_DUPLICADA = "23505";

  /**
   * Full eight-column layout. Only tLCLNeInfListadoServicios is created, so tLCLNeInfServicios
   * stays null on instances built this way.
   */
  public TLCLNeTBListadoServicios(String sUser) {
    super(sUser);
    tLCLNeInfListadoServicios = new TLCLNeInfListadoServicios();

    formatoTabla();
  }
  
  /**
   * Distinct-emitter layout. Only tLCLNeInfServicios is created, so tLCLNeInfListadoServicios
   * stays null on instances built this way.
   */
  public TLCLNeTBListadoServicios(String sUser, String codServicio) {
    super(sUser);
    tLCLNeInfServicios = new TLCLNeInfServicios();

    formatoTablaDistint();
  }

  /**
   * Declares the eight columns against tLCLNeInfListadoServicios; AUD_FMODIFIC is the one date
   * column and the rest are text.
   */
  public void formatoTabla() {
    cargarObjetoClase(tLCLNeInfListadoServicios);
    Texto("COD_CLIECASH", true);
    Texto("COD_CLASEORD", true);
    Texto("DES_ASUNACCE", true);
    Texto("COD_EMISRA", true);
    Texto("COD_SERVCIO", true);
    Texto("DES_DIVSA", false);
    Fecha("AUD_FMODIFIC", false);
    Texto("AUD_USUARIO", false);
  }
  
  public void formatoTablaDistint() {
    cargarObjetoClase(tLCLNeInfServicios);
    // The column name string itself carries the DISTINCT keyword, so this layout holds a single
    // text column.
    Texto("DISTINCT COD_EMISRA", true);
  }
  
  

  public Vector insertarDatos(TLCLNeInfListadoServicios tLCLNeInfListadoServicios)
      throws BbvaException {

    Vector vRespuesta = new Vector();
    
    try {
      vRespuesta = super.alta(tLCLNeInfListadoServicios);
    }
    catch (BbvaARQException arqException) {

      // getException() may return a non-SQL cause; in that case the exception is rethrown.
      Exception exception = (Exception) arqException.getException();

      if (exception instanceof SQLException) {
        SQLException sqlException = (SQLException) exception;
        String sEstado = sqlException.getSQLState();

        // A duplicate key counts as success. Because alta threw before assigning, vRespuesta is
        // still the empty Vector from above, so the caller receives a one-element Vector holding
        // "OK".
        if (sEstado.equals(sESTADO_CLAVE_DUPLICADA)) {
          vRespuesta.add("OK");
          return vRespuesta;
        }
        else {
          // Any other SQL state is tagged with this object as origin and traced at level 8, then
          // rethrown unchanged.
          arqException.setOrigen(this);
          TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos",
              arqException.getMessage(), arqException);
          throw arqException;
        }

      }
      // A cause that is not an SQLException skips the setOrigen and trace steps above.
      throw arqException;
    }

    return vRespuesta;

  }

  public String nombreTabla() {
    return "TTLCLSRV";
  }

  /**
   * Doubles each single quote so a value stays inside its quoted SQL literal, e.g. D'AC becomes
   * D''AC; null comes back as null.
   */
  private static String literalSql(String sValor) {
    return sValor == null ? null : sValor.replaceAll("'", "''");
  }

  public Vector obtenerDatos(String sCodClieCash, String sClaseOrden) throws BbvaARQException {

    Vector vRespuesta = new Vector();

    try {

      // Both keys are trimmed before quoting, so (" C1 ", "07") yields COD_CLIECASH = 'C1' AND
      // COD_CLASEORD ='07'. A null key fails at trim() and leaves through the generic catch below.
      sFiltro = new StringBuffer("COD_CLIECASH = '").append(literalSql(sCodClieCash.trim())).append("'")
          .toString();
      sFiltro += new StringBuffer(" AND COD_CLASEORD ='").append(literalSql(sClaseOrden.trim())).append("'")
          .toString();

      vRespuesta = obtenerDatos();

    }
    catch (BbvaARQException ex) {
      ex.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos",
          "Se ha producido un error de arquitectura.", ex);
      throw ex;
    }
    catch (Exception ex) {
      TLCLTrace.trace(8, "TLCLNeTBListadoServicios", "obtenerDatos", ex.getMessage(),
          ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }

    return vRespuesta;
  }

  
  public Vector obtenerDatos(String sCodClieCash, String sClaseOrden, String sDesAsunacce) throws BbvaARQException {

    Vector vRespuesta = new Vector();

    try {

      sFiltro = new StringBuffer("COD_CLIECASH = '").append(literalSql(sCodClieCash.trim())).append("'")
          .toString();
      sFiltro += new StringBuffer(" AND COD_CLASEORD ='").append(literalSql(sClaseOrden.trim())).append("'")
          .toString();
      // The emptiness test runs before trim(). An all-blank value such as "  " still adds
      // DES_ASUNACCE ='', while "" adds no condition, and null fails here with a
      // NullPointerException.
      if(!sDesAsunacce.equals("")){
        sFiltro += new StringBuffer(" AND DES_ASUNACCE ='").append(literalSql(sDesAsunacce.trim())).append("'")
            .toString();
      }
      vRespuesta = obtenerDatos();

    }
    catch (BbvaARQException ex) {
      ex.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos",
          "Se ha producido un error de arquitectura.", ex);
      throw ex;
    }
    catch (Exception ex) {
      TLCLTrace.trace(8, "TLCLNeTBListadoServicios", "obtenerDatos", ex.getMessage(),
          ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }

    return vRespuesta;
  }
  
  
  public Vector obtenerDatos(String sCodClieCash, String sClaseOrden, String sDesAsunacce, String sCodEmisora) throws BbvaARQException {

    Vector vRespuesta = new Vector();

    try {

      sFiltro = new StringBuffer("COD_CLIECASH = '").append(literalSql(sCodClieCash.trim())).append("'")
          .toString();
      sFiltro += new StringBuffer(" AND COD_CLASEORD ='").append(literalSql(sClaseOrden.trim())).append("'")
          .toString();
      if(!sDesAsunacce.equals("")){
        sFiltro += new StringBuffer(" AND DES_ASUNACCE ='").append(literalSql(sDesAsunacce.trim())).append("'")
            .toString();
      }
      // Each optional criterion is appended on its own, so ("C1", "07", "", "E9") gives
      // COD_CLIECASH = 'C1' AND COD_CLASEORD ='07' AND COD_EMISRA ='E9'.
      if(!sCodEmisora.equals("")){
        sFiltro += new StringBuffer(" AND COD_EMISRA ='").append(literalSql(sCodEmisora.trim())).append("'")
            .toString();
      }
      vRespuesta = obtenerDatos();

    }
    catch (BbvaARQException ex) {
      ex.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos",
          "Se ha producido un error de arquitectura.", ex);
      throw ex;
    }
    catch (Exception ex) {
      TLCLTrace.trace(8, "TLCLNeTBListadoServicios", "obtenerDatos", ex.getMessage(),
          ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }

    return vRespuesta;
  }
  
  
  public Vector obtenerDatos(String sCodClieCash, String sClaseOrden, String sDesAsunacce, String emisora, String servicio) throws BbvaARQException {

    Vector vRespuesta = new Vector();

    try {

      sFiltro = new StringBuffer("COD_CLIECASH = '").append(literalSql(sCodClieCash.trim())).append("'")
          .toString();
      sFiltro += new StringBuffer(" AND COD_CLASEORD ='").append(literalSql(sClaseOrden.trim())).append("'")
          .toString();
      if(!sDesAsunacce.equals("")){
        sFiltro += new StringBuffer(" AND DES_ASUNACCE ='").append(literalSql(sDesAsunacce.trim())).append("'")
            .toString();
      }
      if(!emisora.equals("")){
        sFiltro += new StringBuffer(" AND COD_EMISRA ='").append(literalSql(emisora.trim())).append("'")
            .toString();
      }
      // The service code follows the same rule: an empty string leaves COD_SERVCIO unfiltered, and
      // any other value is trimmed and matched exactly.
      if(!servicio.equals("")){
        sFiltro += new StringBuffer(" AND COD_SERVCIO ='").append(literalSql(servicio.trim())).append("'")
            .toString();
      }
      
      vRespuesta = obtenerDatos();

    }
    catch (BbvaARQException ex) {
      ex.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos",
          "Se ha producido un error de arquitectura.", ex);
      throw ex;
    }
    catch (Exception ex) {
      TLCLTrace.trace(8, "TLCLNeTBListadoServicios", "obtenerDatos", ex.getMessage(),
          ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }

    return vRespuesta;
  }

}
