package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.sql.SQLException;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfContrato;
import tlcl.utilidades.TLCLTrace;

/**
 * <p>Descripcion</p>
 * Clase para el acceso a la tabla TTLCLPOR en la BD.
 */

public class TLCLNeTBContrato extends TLCLSvBDconExcepcion {

  /**
   * atributo que se utilizará en los methodos de acceso a la BD.
   */
  protected TLCLNeInfContrato tLCLNeInfContrato;
  /**
   * Constante con el estado de clave duplicada.
   * 23505
   */
  private String sESTADO_CLAVE_DUPLICADA = "23505";

  /**
   * Constructor de la clase.
   * @param sUser String identificador de la aplicacion
   */
  public TLCLNeTBContrato(String sUser) {
    super(sUser);
    // The descriptor must exist before formatoTabla runs, because cargarObjetoClase binds the
    // column layout to this instance.
    tLCLNeInfContrato = new TLCLNeInfContrato();
    formatoTabla();
  }

  /**
   * Metodo para crear la descripción de la tabla.
   */
  public void formatoTabla() {
    cargarObjetoClase(tLCLNeInfContrato);

    // Columns are declared in the order listed; the true flag marks COD_CLIECASH, COD_CLASEORD and
    // DES_ASUNACCE as the key columns, and that key is what raises state 23505 on a repeated
    // insert.
    Texto("COD_CLIECASH", true);
    Texto("COD_CLASEORD", true);
    Texto("DES_ASUNACCE", true);
    Texto("DES_CONTRAT", false);
    Fecha("AUD_FMODIFIC", false);
    Texto("AUD_USUARIO", false);
  }

  /**
   * Metodo para insertar los datos en la bbdd.
   * @return Vector con el resultado de la operacion realizada.
   * @param infContratos TLCLNeInfContrato
   * @throws BbvaException Excepcion generica.
   */
  public Vector insertarDatos(TLCLNeInfContrato infContratos)
      throws BbvaException {
    Vector vRespuesta = new Vector();

    try {
      vRespuesta = super.alta(infContratos);
    }
    catch (BbvaARQException e) {
      // Only SQL failures are inspected; any other wrapped cause is rethrown.
      Exception ex = (Exception) e.getException();
      if (ex instanceof SQLException) {
        SQLException excSQL = (SQLException) ex;
        // getSQLState can return null, and then the equals call below throws NullPointerException
        // instead of the original error.
        String sEstado = excSQL.getSQLState();
        // Si el registro ya existe, se contesta con OK.
        if (sEstado.equals(sESTADO_CLAVE_DUPLICADA)) {
          vRespuesta.add("OK");
          return vRespuesta;
        }
        else {
          e.setOrigen(this);
          // The trace is labelled "obtenerDatos" even though it comes from the insert path.
          TLCLTrace.trace(8, this.getClass().getName(),
                          "obtenerDatos", e.getMessage(), e);
          throw e;
        }
      }
      throw e;
    }
    return vRespuesta;
  }

  /**
   * Obtiene el nombre de la tabla.
   * @return Nombre de la tabla o vista correspondiente al objeto.
   */
  public String nombreTabla() {
    return "TTLCLPOR";
  }

  /**
   * Metodo para obtener los datos de contrato a traves de su identificador.
   * Obtener un vector con todos los campos de una tupla de la tabla.
   * @param sCodClieCash String identificador del grupo.
   * @param sClaseOrden String clase de orden.
   * @return Un vector con las filas de la tabla.
   * @throws BbvaARQException Excepcion generica.
   */
  public Vector obtenerDatos(String sCodClieCash, String sClaseOrden)
      throws BbvaARQException {
    Vector vRespuesta = new Vector();

    try {
      // Values are trimmed and have single quotes doubled before going into the literal, so O'Neil
      // is sent as 'O''Neil'. A null argument throws NullPointerException at trim and is rethrown
      // wrapped by tipificarExcepcion.
      sFiltro = new StringBuffer("COD_CLIECASH = '").append(escaparComillas(
          sCodClieCash.trim())).append("'").toString();
      sFiltro = new StringBuffer(sFiltro).append(" AND COD_CLASEORD ='").append(
          escaparComillas(sClaseOrden.trim())).append("'").toString();
      vRespuesta = obtenerDatos();
    }

    catch(BbvaARQException ex) {
      ex.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(),
                      "obtenerDatos", "Se ha producido un error de arquitectura.",
                      ex);
      throw ex;
    }
    catch (Exception ex) {
      // This branch traces under the fixed name TLCLNeTBDefinicionCamposSecuencia, not this class.
      TLCLTrace.trace(8,
		  						"TLCLNeTBDefinicionCamposSecuencia",
                      "obtenerDatos", ex.getMessage(), ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }
    return vRespuesta;
  }

  /**
   * Metodo para obtener los datos de contrato a traves de su identificador.
   * Obtener un vector con todos los campos de una tupla de la tabla.
   * @param cod_ClienteCash String identificador del grupo.
   * @param claseOrden String clase de orden.
   * @param comercio String
   * @return Vector con las filas de la tabla.
   * @throws BbvaARQException Excepcion generica.
   */
  public Vector obtenerDatos(String cod_ClienteCash, String claseOrden
                             , String comercio) throws BbvaARQException {
    Vector vRespuesta = null;

    try {
      sFiltro = new StringBuffer("COD_CLIECASH = '").append(
          escaparComillas(cod_ClienteCash.trim())).append("'").toString();
      sFiltro = new StringBuffer(sFiltro).append(
          " AND COD_CLASEORD ='").append(escaparComillas(claseOrden.trim())).append(
          "'").toString();

     // A blank comercio leaves out the DES_ASUNACCE condition and returns every row of the client
     // and order class; null throws and is wrapped.
     if (!comercio.trim().equals("")) {
        sFiltro = new StringBuffer(sFiltro).append(
            " AND DES_ASUNACCE ='").append(escaparComillas(comercio.trim())).append(
            "'").toString();
      }
      vRespuesta = obtenerDatos();
    }
    catch (BbvaARQException exARQ) {
      exARQ.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(),
                      "obtenerDatos", exARQ.getMessage(),
                      exARQ);
      throw exARQ;
    }
    catch (Exception ex) {
      TLCLTrace.trace(8, this.getClass().getName(),
                      "obtenerDatos", ex.getMessage(), ex);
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
