package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.sql.SQLException;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfContratoPortafolio;
import tlcl.utilidades.TLCLTrace;

/**
 * <p>Descripcion</p>
 * Clase para el acceso a la tabla TTLCLPOR en la BD.
 */

public class TLCLNeTBContratoPortafolio extends TLCLSvBDconExcepcion {

  /**
   * atributo que se utilizará en los methodos de acceso a la BD.
   */
  protected TLCLNeInfContratoPortafolio tLCLNeInfContrato;
  /**
   * Constante con el estado de clave duplicada.
   * 23505
   */
  private String sESTADO_CLAVE_DUPLICADA = "23505";

  /**
   * Constructor de la clase.
   * @param sUser String
   */
  public TLCLNeTBContratoPortafolio(String sUser) {
    super(sUser);
    // The descriptor must exist before formatoTabla binds the column layout to it.
    tLCLNeInfContrato = new TLCLNeInfContratoPortafolio();
    formatoTabla();
  }

  /**
   * Metodo para crear la descripción de la tabla.
   */
  public void formatoTabla() {
    cargarObjetoClase(tLCLNeInfContrato);

    // The three true flags mark COD_CLIECASH, COD_CLASEORD and DES_ASUNACCE as the key, and that
    // key is what yields state 23505 on a repeated insert.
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
   * @param infContratos TLCLNeInfContratoPortafolio
   * @throws BbvaException Excepcion generica.
   */
  public Vector insertarDatos(TLCLNeInfContratoPortafolio infContratos)
      throws BbvaException {
    Vector vRespuesta = new Vector();

    try {
      vRespuesta = super.alta(infContratos);
    }
    catch (BbvaARQException e) {
      // Only SQL causes are handled; other causes are rethrown.
      Exception ex = (Exception) e.getException();
      if (ex instanceof SQLException) {
        SQLException excSQL = (SQLException) ex;
        // A null SQL state makes the equals call below throw NullPointerException.
        String sEstado = excSQL.getSQLState();
        // Si el registro ya existe, se contesta con OK.
        if (sEstado.equals(sESTADO_CLAVE_DUPLICADA)) {
          vRespuesta.add("OK");
          return vRespuesta;
        }
        else {
          e.setOrigen(this);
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
      // Trimmed values have single quotes doubled, so a'b becomes 'a''b' in the filter. Null
      // arguments fail at trim and are rethrown wrapped.
      sFiltro = new StringBuffer("COD_CLIECASH = '").append(escaparComillas(
          sCodClieCash.trim())).append("'").toString();
      sFiltro = new StringBuffer(sFiltro).append(" AND COD_CLASEORD ='").append(
          escaparComillas(sClaseOrden.trim())).append("'").toString();
      vRespuesta = obtenerDatos();
    }
    catch (BbvaARQException ex) {
      ex.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(),
                      "obtenerDatos", "Se ha producido un error de arquitectura.",
                      ex);
      throw ex;
    }
    catch (Exception ex) {
    	// The trace origin here is the fixed name TLCLNeTBDefinicionCamposSecuencia.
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
   * @param sCodClieCash String identificador del grupo.
   * @param sClaseOrden String clase de orden.
   * @param sDesAsunacce String comercio del grupo.
   * @return Vector con las filas de la tabla.
   * @throws BbvaARQException Excepcion generica.
   */
  public Vector obtenerDatos(String sCodClieCash, String sClaseOrden
                             , String sDesAsunacce) throws BbvaARQException {
    Vector vRespuesta = new Vector();

    try {
      sFiltro = new StringBuffer("COD_CLIECASH = '").append(escaparComillas(
          sCodClieCash.trim())).append("'").toString();
      sFiltro = new StringBuffer(sFiltro).append(" AND COD_CLASEORD ='").append(
          escaparComillas(sClaseOrden.trim())).append("'").toString();
      // The empty check runs on the untrimmed value, so "  " still adds the condition, comparing
      // against an empty string after trim. The three-argument version in TLCLNeTBContrato trims
      // before checking.
      if (!sDesAsunacce.equals("")) {
        sFiltro = new StringBuffer(sFiltro).append(" AND DES_ASUNACCE ='").
            append(escaparComillas(sDesAsunacce.trim())).append("'").toString();
      }
      vRespuesta = obtenerDatos();
    }
    catch (BbvaARQException ex) {
      ex.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(),
                      "obtenerDatos", "Se ha producido un error de arquitectura.",
                      ex);
      throw ex;
    }
    catch (Exception ex) {
      TLCLTrace.trace(8,
                      "TLCLNeTBDefinicionCamposSecuencia",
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
