package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfCreacionHistoricoMA;
import tlcl.utilidades.TLCLTrace;

/**
 * Descripcion
 * Clase para el acceso a las tablas TTLCLTMA, TTLBHCAB y TTLBHCOR en la BD.
 */

public class TLCLNeTBCreacionHistoricoMA extends TLCLSvBDconExcepcion {

  /**
   * atributo que se utilizará en los methodos de acceso a la BD.
   */
  protected TLCLNeInfCreacionHistoricoMA tLCLNeInfCreacionHistoricoMA;

  /**
   * Constructor de la clase.
   * @param sUser String identificador de la aplicacion
   */
  public TLCLNeTBCreacionHistoricoMA(String sUser) {
    super(sUser);
    tLCLNeInfCreacionHistoricoMA = new TLCLNeInfCreacionHistoricoMA();
    formatoTabla();
  }

  /**
   * Metodo para crear la descripción de la tabla.
   */
  public void formatoTabla() {
    // The descriptor is bound before any columns are declared, and the columns are qualified by
    // table because the query spans three tables.
    cargarObjetoClase(tLCLNeInfCreacionHistoricoMA);

    Texto("TTLCLTMA.COD_IDORDEN", true);
    Texto("TTLBHCAB.DES_NOMFICH", false);
    Texto("TTLCLTMA.DES_REFMA", false);
    // FEC_PROCESCA is read as text even though it is also the sort key.
    Texto("TTLBHCAB.FEC_PROCESCA", false);
    Texto("TTLCLTMA.DES_DESTMA", false);
    Entero("TTLBHCOR.COD_BANCSB", false);
  }

  /**
   * Obtiene el nombre de la tabla.
   * @return Nombre de la tabla o vista correspondiente al objeto.
   */
  public String nombreTabla() {
    // The comma list makes an implicit join, so the join conditions in sFiltro are the only thing
    // that limits the cross product.
    return "TTLCLTMA,TTLBHCAB,TTLBHCOR";
  }

  /**
   * Metodo para obtener un listado de las altas de mandatos de un grupo.
   * @param cod_Estacash String
   * @return Vector con los registros almacenados de la tabla.
   * @throws BbvaARQException Excepcion generica.
   */
  public Vector obtenerListado(String cod_Estacash) throws BbvaARQException {
    Vector vRespuesta = null;
    try {

      // cod_Estacash is not trimmed, unlike the other classes; a null value is passed as null and
      // does not fail here.
      sFiltro = new StringBuffer("TTLBHCAB.COD_ESTACASH = '").append(
          escaparComillas(cod_Estacash)).append("'").toString();

      // The opening parenthesis here is closed on the last join condition; the join conditions
      // must stay inside that group.
      sFiltro = new StringBuffer(sFiltro).append(
             " AND (TTLCLTMA.COD_CLIECASH = TTLBHCAB.COD_CLIECASH").toString();
      sFiltro = new StringBuffer(sFiltro).append(
            " AND TTLCLTMA.COD_CLASEORD = TTLBHCAB.COD_CLASEORD").toString();
      sFiltro = new StringBuffer(sFiltro).append(
            " AND TTLCLTMA.COD_IDORDEN = TTLBHCAB.COD_IDORDEN").toString();
      sFiltro = new StringBuffer(sFiltro).append(
           " AND TTLBHCAB.COD_CLIECASH = TTLBHCOR.COD_CLIECASH").toString();
      sFiltro = new StringBuffer(sFiltro).append(
          " AND TTLBHCAB.COD_CLASEORD = TTLBHCOR.COD_CLASEORD").toString();
      sFiltro = new StringBuffer(sFiltro).append(
          " AND TTLBHCAB.COD_IDORDEN = TTLBHCOR.COD_IDORDEN)").toString();
      // String.valueOf makes a null sOrden into the text "null", and any existing order text is
      // joined directly with no separator, so sOrden must be empty before this call.
      sOrden = new StringBuffer(String.valueOf(sOrden)).append("TTLBHCAB.FEC_PROCESCA DESC").
          toString();
      vRespuesta = obtenerDatos();
    }
    catch (BbvaARQException exARQ) {
      exARQ.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(),
                      "obtenerListado", exARQ.getMessage(), exARQ);
      throw exARQ;
    }
    catch (Exception ex) {
      TLCLTrace.trace(8, this.getClass().getName(),
                      "obtenerListado", ex.getMessage(), ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }
    return vRespuesta;
  }

  /**
   * Metodo para obtener un listado de las altas de mandatos de un grupo
   * filtrados por el codigo de cliente cash.
   * @param cod_Estacash String
   * @param cod_ClieCash String identificador del grupo
   * @return Vector con los registros almacenados de la(s) tabla(s).
   * @throws BbvaARQException Excepcion generica.
   */
  public Vector obtenerListadoCodClieCash(String cod_Estacash, String cod_ClieCash)
      throws BbvaARQException {
    Vector vRespuesta = null;
    try {
      // This uses the same filter as obtenerListado, with the client condition added inside the
      // parentheses, which close after the client literal.
      sFiltro = new StringBuffer("TTLBHCAB.COD_ESTACASH = '").append(
          escaparComillas(cod_Estacash)).append("'").toString();
      sFiltro = new StringBuffer(sFiltro).append(
             " AND (TTLCLTMA.COD_CLIECASH = TTLBHCAB.COD_CLIECASH").toString();
      sFiltro = new StringBuffer(sFiltro).append(
            " AND TTLCLTMA.COD_CLASEORD = TTLBHCAB.COD_CLASEORD").toString();
      sFiltro = new StringBuffer(sFiltro).append(
            " AND TTLCLTMA.COD_IDORDEN = TTLBHCAB.COD_IDORDEN").toString();
      sFiltro = new StringBuffer(sFiltro).append(
           " AND TTLBHCAB.COD_CLIECASH = TTLBHCOR.COD_CLIECASH").toString();
      sFiltro = new StringBuffer(sFiltro).append(
          " AND TTLBHCAB.COD_CLASEORD = TTLBHCOR.COD_CLASEORD").toString();
      sFiltro = new StringBuffer(sFiltro).append(
          " AND TTLBHCAB.COD_IDORDEN = TTLBHCOR.COD_IDORDEN").toString();
      // A null cod_ClieCash gives the condition COD_CLIECASH = 'null'.
      sFiltro = new StringBuffer(sFiltro).append(
          " AND TTLBHCAB.COD_CLIECASH = '").append(escaparComillas(cod_ClieCash)).append("')").toString();
      // The ordering is appended to the current sOrden, so repeated calls on the same instance
      // pile up order clauses.
      sOrden = new StringBuffer(String.valueOf(sOrden)).append("TTLBHCAB.FEC_PROCESCA DESC").
          toString();
      vRespuesta = obtenerDatos();
    }
    catch (BbvaARQException exARQ) {
      exARQ.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(),
                      "obtenerListadoCodClieCash", exARQ.getMessage(), exARQ);
      throw exARQ;
    }
    catch (Exception ex) {
      TLCLTrace.trace(8, this.getClass().getName(),
                      "obtenerListadoCodClieCash", ex.getMessage(), ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }
    return vRespuesta;
  }

  /**
   * Duplica las comillas simples de un valor para incluirlo en un literal SQL.
   * @param valor String valor a escapar.
   * @return El valor escapado, o null si el valor es null.
   */
  private static String escaparComillas(String valor) {
    return valor == null ? null : valor.replace("'", "''");
  }

}
