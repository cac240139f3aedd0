/*
 * Wraps table TTLCLSUS for the inherited database layer. The constructor declares its fourteen
 * columns, and insertarDatos adds a row, treating a duplicate key as success. The query methods
 * write a WHERE text into the inherited sFiltro, plus an ORDER BY list into sOrden in the
 * ten-argument overload, then call the inherited no-argument obtenerDatos(). obtenerMax reads the
 * row or rows that carry the highest QNU_NUM in the whole table. Every value placed between quotes
 * goes through literalSql first.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.sql.SQLException;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfListadoSuscripcion;
import tlcl.utilidades.TLCLTrace;


public class TLCLNeTBListadoSuscripcion extends TLCLSvBDconExcepcion {
  protected TLCLNeInfListadoSuscripcion tLCLNeInfListadoSuscripcion;

  /**
   * SQLSTATE 23505 is the standard unique-constraint violation code, checked in insertarDatos.
   */
  private String sESTADO_CLAVE_DUPLICADA = "23505";

  public TLCLNeTBListadoSuscripcion(String sUser) {
    super(sUser);
    tLCLNeInfListadoSuscripcion = new TLCLNeInfListadoSuscripcion();

    formatoTabla();
  }

  /**
   * Column types differ here: FEC_MOVIM and AUD_FMODIFIC are dates, QNU_NUM is an integer and
   * COD_MOVIMM a large decimal; the rest are text.
   */
  public void formatoTabla() {
    cargarObjetoClase(tLCLNeInfListadoSuscripcion);
    Texto("COD_CLIECASH", true);
    Texto("COD_CLASEORD", true);
    Texto("DES_ASUNACCE", true);
    Texto("COD_SERVCIO", false);
    Texto("COD_ADHEREN", false);
    Texto("COD_CBU", false);
    Fecha("FEC_MOVIM", false);
    Entero("QNU_NUM", false);
    DecimalGrande("COD_MOVIMM", true);
    Texto("DES_NOMBRE", true);
    Texto("DES_DATMODF", true);
    Texto("XTI_ORIGEN", true);
    Fecha("AUD_FMODIFIC", false);
    Texto("AUD_USUARIO", false);
  }

  /**
   * A duplicate-key insert returns a Vector holding only "OK"; any other error is rethrown.
   */
  public Vector insertarDatos(TLCLNeInfListadoSuscripcion tLCLNeInfListadoSuscripcion) throws BbvaException {

    Vector vRespuesta = new Vector();

    try {
      vRespuesta = super.alta(tLCLNeInfListadoSuscripcion);
    }
    catch (BbvaARQException arqException) {

      Exception exception = (Exception) arqException.getException();

      if (exception instanceof SQLException) {
        SQLException sqlException = (SQLException) exception;
        String sEstado = sqlException.getSQLState();

        if (sEstado.equals(sESTADO_CLAVE_DUPLICADA)) {
          vRespuesta.add("OK");
          return vRespuesta;
        }
        else {
          // Other SQL states get this object as origin and a level-8 trace before the rethrow.
          arqException.setOrigen(this);
          TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos",
              arqException.getMessage(), arqException);
          throw arqException;
        }

      }
      // A cause that is not an SQLException is rethrown without setOrigen or tracing.
      throw arqException;
    }

    return vRespuesta;

  }

  public String nombreTabla() {
    return "TTLCLSUS";
  }

  /**
   * Doubles single quotes so a value cannot close its quoted literal early, e.g. D'AC becomes
   * D''AC; null passes through as null.
   */
  private static String literalSql(String sValor) {
    return sValor == null ? null : sValor.replaceAll("'", "''");
  }

  public Vector obtenerDatos(String sCodClieCash, String sClaseOrden) throws BbvaARQException {

    Vector vRespuesta = new Vector();

    try {

      // Both keys are trimmed and required. A null key throws NullPointerException, which the
      // generic catch converts with tipificarExcepcion.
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
      TLCLTrace.trace(8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos",
          ex.getMessage(), ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }

    return vRespuesta;
  }

  public Vector obtenerDatos(String sCodClieCash, String sClaseOrden, String sDesAsunacce)
      throws BbvaARQException {

    Vector vRespuesta = new Vector();

    try {

      sFiltro = new StringBuffer("COD_CLIECASH = '").append(literalSql(sCodClieCash.trim())).append("'")
          .toString();
      sFiltro += new StringBuffer(" AND COD_CLASEORD ='").append(literalSql(sClaseOrden.trim())).append("'")
          .toString();
      // An empty DES_ASUNACCE means no filter. The test comes before trim(), so a blank value adds
      // DES_ASUNACCE =''.
      if (!sDesAsunacce.equals("")) {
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
      TLCLTrace.trace(8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos",
          ex.getMessage(), ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }

    return vRespuesta;
  }
  
  
  public Vector obtenerDatos(String sCodClieCash, String sClaseOrden, String sDesAsunacce, String sDesServicio, String dFechaDesde, String dFechaHasta, 
      String dNumAdheDesde, String dNumAdheHasta, String sCriterioOrden1, String sCriterioOrden2)
      throws BbvaARQException {

    Vector vRespuesta = new Vector();

    try {

      sFiltro = new StringBuffer("COD_CLIECASH = '").append(literalSql(sCodClieCash.trim())).append("'").toString();
      sFiltro += new StringBuffer(" AND COD_CLASEORD ='").append(literalSql(sClaseOrden.trim())).append("'").toString();
      // Null, "" or "T" in either case all mean every value, so no DES_ASUNACCE condition is
      // added. The service code below uses the same rule but, unlike the emitter, is not trimmed.
      if ( sDesAsunacce != null && !sDesAsunacce.equals("") && !sDesAsunacce.equalsIgnoreCase("T")) {
        sFiltro += new StringBuffer(" AND DES_ASUNACCE ='").append(literalSql(sDesAsunacce.trim())).append("'").toString();
      }
      if ( sDesServicio != null && !sDesServicio.equals("") && !sDesServicio.equalsIgnoreCase("T")) {
        sFiltro += new StringBuffer(" AND COD_SERVCIO ='").append(literalSql(sDesServicio)).append("'").toString();
      }
      // Date bounds are checked only for null, so an empty string still adds a condition such as
      // FEC_MOVIM <=''. Each bound is inclusive and optional on its own.
      if (dFechaHasta != null) {
        sFiltro += new StringBuffer(" AND FEC_MOVIM <='").append(literalSql(dFechaHasta)).append("'").toString();
      }
      if (dFechaDesde != null) {
        sFiltro += new StringBuffer(" AND FEC_MOVIM >='").append(literalSql(dFechaDesde)).append("'").toString();
      }
      // The adherent-number bounds follow the same null-only, inclusive rule and are also compared
      // as quoted values.
      if (dNumAdheHasta != null) {
        sFiltro += new StringBuffer(" AND COD_ADHEREN <='").append(literalSql(dNumAdheHasta)).append("'").toString();
      }
      if (dNumAdheDesde != null) {
        sFiltro += new StringBuffer(" AND COD_ADHEREN >='").append(literalSql(dNumAdheDesde)).append("'").toString();
      }
      
      
      // A null sCriterioOrden1 or sCriterioOrden2 throws NullPointerException in the comparisons
      // below, which ends in the generic catch.
      String sOrd1 = "";
      // sOrd1 always ends with ", " when set; that comma is dropped if sCriterioOrden2 matches
      // nothing, and an unknown sCriterioOrden1 contributes nothing.
      if(sCriterioOrden1.equalsIgnoreCase("orden1Emisora")){
        sOrd1 =  "DES_ASUNACCE, ";
      }else{
        if(sCriterioOrden1.equalsIgnoreCase("orden1Servicio")){
          sOrd1 =  "COD_SERVCIO, ";
        }else{
          if(sCriterioOrden1.equalsIgnoreCase("orden1Fecha")){
            // The "Fecha" criterion sorts by FEC_MOVIM.
            sOrd1 =  "FEC_MOVIM, ";
          }
        }
      }
      
      
      // sOrd2 never carries a comma, so it can always close the list.
      String sOrd2 =  "";
      if(sCriterioOrden2.equalsIgnoreCase("orden2Emisora")){
        sOrd2 =  "DES_ASUNACCE ";
      }else{
        if(sCriterioOrden2.equalsIgnoreCase("orden2Servicio")){
          sOrd2 =  "COD_SERVCIO ";
        }else{
          if(sCriterioOrden2.equalsIgnoreCase("orden2Fecha")){
            sOrd2 =  "FEC_MOVIM ";
          }
        }
      }

      // Worked cases: (orden1Servicio, orden2Fecha) gives "COD_SERVCIO, FEC_MOVIM "; (orden1Fecha,
      // unknown) gives "FEC_MOVIM" once the regex strips the trailing ", "; (unknown,
      // orden2Emisora) gives "DES_ASUNACCE "; two unknowns give "". sOrden is set on every call,
      // but the other overloads leave it untouched, so an order set here stays on the instance.
      sOrden = sOrd2.equals("") ? sOrd1.replaceAll(", $", "") : sOrd1 + sOrd2;
      
      
      vRespuesta = obtenerDatos();

    }
    catch (BbvaARQException ex) {
      ex.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos",
          "Se ha producido un error de arquitectura.", ex);
      throw ex;
    }
    catch (Exception ex) {
      TLCLTrace.trace(8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos",
          ex.getMessage(), ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }

    return vRespuesta;
  }
  

  

  public Vector obtenerMax() throws BbvaARQException {

    Vector vRespuesta = new Vector();

    try {

      // The subquery has no client filter, so this returns the rows holding the largest QNU_NUM
      // across all of TTLCLSUS. It returns several rows on a tie, and none on an empty table,
      // because MAX is then NULL. The table name repeats nombreTabla().
      sFiltro = "QNU_NUM IN (SELECT MAX(QNU_NUM) FROM TTLCLSUS)";

      vRespuesta = obtenerDatos();

    }
    catch (BbvaARQException ex) {
      ex.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos",
          "Se ha producido un error de arquitectura.", ex);
      throw ex;
    }
    catch (Exception ex) {
      TLCLTrace.trace(8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos",
          ex.getMessage(), ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }

    return vRespuesta;
  }


}
