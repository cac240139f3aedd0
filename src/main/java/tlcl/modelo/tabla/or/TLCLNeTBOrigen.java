/*
 * Reads, inserts, deletes and updates rows of the TTLBHORI table through the inherited data-access
 * methods, using TLCLNeInfOrigen objects as rows. The constructor declares the table's columns
 * once, through formatoTabla. The query methods build a filter into the inherited sFiltro field as
 * one ANDed equality per key value, then call the base obtenerDatos() or baja() right after.
 * Because sFiltro and sOrden are instance fields, each call rebuilds the filter from scratch, and
 * one instance holds only one filter at a time. An empty presenter code or suffix is replaced by
 * an asterisk placeholder both before storing and before matching, so stored and searched values
 * agree.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfOrigen;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBOrigen extends TLCLSvBDconExcepcion
{
	  /**
	   * Row template handed to cargarObjetoClase in formatoTabla. It is created once per instance
	   * and is not read anywhere else in this class.
	   */
	  TLCLNeInfOrigen tLCLNeInfOrigen;

	  public TLCLNeTBOrigen(String pUsuario)
	  {
	    super(pUsuario);
	    // Must be assigned before formatoTabla runs, because formatoTabla passes this field to
	    // cargarObjetoClase and would otherwise pass null.
	    this.tLCLNeInfOrigen = new TLCLNeInfOrigen();
	    formatoTabla();
	  }

	  public Vector actualizarOrigen(String pCodigoCliente, String pClaseOrden, String pCodigoPresentador, String pSufijoPresentador, String pCodigoOrigen, int pNumReferencia)
	    throws BbvaARQException
	  {
	    Vector vRespuesta = null;

	    return vRespuesta;
	  }

	  public Vector alta(TLCLNeInfOrigen pInfOrigen)
	    throws BbvaARQException
	  {
	    String sNombreMetodo = "alta";
	    String sMensaje = "Se ha producido un error genérico.";
	    try
	    {
	      Vector vResultado = new Vector();
	      // Normalizes the presenter fields in place on the caller's object, so afterwards an
	      // empty code reads "*********" and an empty suffix reads "***". Values are not trimmed
	      // here, so a blank "  " is stored as it is.
	      pInfOrigen.codPresentador = corregirPresentador(pInfOrigen.codPresentador);
	      pInfOrigen.sufijoPresentador = corregirSufijoPresentador(pInfOrigen.sufijoPresentador);
	      vResultado = super.alta(pInfOrigen);
	      return vResultado;
	    }
	    catch (BbvaARQException bbvaExc)
	    {
	      // Architecture exceptions are tagged with this instance as origin, traced and rethrown
	      // unchanged. Any other exception is traced and wrapped by tipificarExcepcion in the next
	      // branch; a NullPointerException from a null argument is one example.
	      bbvaExc.setOrigen(this);
	      String sMensajeB = "Se ha producido un error de arquitectura.";
	      TLCLTrace.trace(8, getClass().getName(), sNombreMetodo, sMensajeB, bbvaExc);

	      throw bbvaExc;
	    } catch (Exception exc) {
	      TLCLTrace.trace(8, getClass().getName(), sNombreMetodo, sMensaje, exc);

	      throw BbvaARQException.tipificarExcepcion(null, exc);
	    }
	  }

	  public String altaDetalle(Vector vDatos)
	    throws BbvaARQException
	  {
	    return "";
	  }

	  public String altaOrigen(Vector vDatos)
	    throws BbvaARQException
	  {
	    String resultado = "";

	    return resultado;
	  }

	  public Vector altaPCertificados(TLCLNeInfOrigen pInfOrigen) throws BbvaARQException
	  {
	    Vector vRespuesta = null;

	    return vRespuesta;
	  }

	  public String bajaDetalle(Vector vDatos)
	    throws BbvaARQException
	  {
	    return "";
	  }

	  public Vector bajaOrigenes(String pCodigoCliente, String pClaseOrden, String pCodigoPresentador, String pSufijoPresentador, String pCodigoOrigen)
	    throws BbvaARQException
	  {
	    String sNombreMetodo = "bajaOrigenes";
	    String sMensaje = "Se ha producido un error genérico.";
	    try
	    {
	      Vector respuesta = null;

	      // Starts a fresh filter, discarding any filter left by an earlier call, and each
	      // following step appends one AND clause. Every value is trimmed and quote-escaped. A
	      // null argument throws NullPointerException, which the generic catch wraps.
	      this.sFiltro = new StringBuffer()
	        .append("TTLBHORI.COD_CLIECASH = '").append(escaparComillas(pCodigoCliente.trim())).append("'").toString();

	      this.sFiltro = new StringBuffer()
	        .append(this.sFiltro).append(" AND TTLBHORI.COD_CLASEORD = '").append(escaparComillas(pClaseOrden.trim())).append("'").toString();

	      // Trimming happens before corregirPresentador, so a blank "   " becomes "" and then
	      // "*********". This matches the placeholder alta stores for an empty code.
	      this.sFiltro = new StringBuffer()
	        .append(this.sFiltro).append(" AND TTLBHORI.COD_CDNITR = '").append(escaparComillas(corregirPresentador(pCodigoPresentador.trim()))).append("'").toString();

	      this.sFiltro = new StringBuffer()
	        .append(this.sFiltro).append(" AND TTLBHORI.COD_SUFPRESE = '").append(escaparComillas(corregirSufijoPresentador(pSufijoPresentador.trim()))).append("'").toString();

	      this.sFiltro = new StringBuffer()
	        .append(this.sFiltro).append(" AND TTLBHORI.COD_IDORIGEN = '").append(escaparComillas(pCodigoOrigen.trim())).append("'").toString();
	      // Deletes the rows that match the five-clause filter just built. The class order is used
	      // exactly as given, without the code mapping that obtenerDatos applies.
	      respuesta = baja();
	      return respuesta;
	    }
	    catch (BbvaARQException bbvaExc)
	    {
	      bbvaExc.setOrigen(this);

	      String sMensajeB = "Se ha producido un error de arquitectura.";
	      TLCLTrace.trace(8, getClass().getName(), sNombreMetodo, sMensajeB, bbvaExc);

	      throw bbvaExc;
	    }
	    catch (Exception exc) {
	      TLCLTrace.trace(8, getClass().getName(), sNombreMetodo, sMensaje, exc);

	      throw BbvaARQException.tipificarExcepcion(null, exc);
	    }
	  }

	  public Vector cargarTabla(String pCodCliente, String pClaseOrden)
	    throws BbvaARQException
	  {
	    Vector vRespuesta = new Vector();

	    return vRespuesta;
	  }

	  public String corregirPresentador(String pPresentador)
	  {
	    // Only the exact empty string is replaced: null throws NullPointerException and whitespace
	    // is kept, so callers trim first when they want "  " treated as empty. For example, ""
	    // gives "*********" and "A12" stays "A12".
	    if (pPresentador.equals("")) pPresentador = new StringBuffer().append(pPresentador).append("*********").toString();
	    return pPresentador;
	  }

	  public String corregirSufijoPresentador(String pSufijo)
	  {
	    // Same rule as corregirPresentador, with a three-asterisk placeholder: "" gives "***", and
	    // anything else, including "  ", comes back unchanged.
	    if (pSufijo.equals("")) pSufijo = new StringBuffer().append(pSufijo).append("***").toString();
	    return pSufijo;
	  }

	  // Dobla las comillas simples para usar el valor dentro de un literal SQL
	  private String escaparComillas(String pValor)
	  {
	    // Example: O'Neil becomes O''Neil, so the value cannot end the quoted literal early.
	    return pValor.replace("'", "''");
	  }

	  public Vector existeEmisor(String pCodigoCliente, String pClaseOrden, String pCodigoPresentador, String pSufijoPresentador, String pCodigoEmisor, String pUsuario)
	    throws BbvaARQException
	  {
	    String sNombreMetodo = "existeEmisor";
	    String sMensaje = "Se ha producido un error genérico.";
	    try
	    {
	      Vector vRespuesta = null;

	      // Builds the same five-clause filter as bajaOrigenes, matching pCodigoEmisor against
	      // COD_IDORIGEN. The class order is not mapped, and pUsuario is not used.
	      this.sFiltro = new StringBuffer()
	        .append("TTLBHORI.COD_CLIECASH = '").append(escaparComillas(pCodigoCliente.trim())).append("'").toString();

	      this.sFiltro = new StringBuffer()
	        .append(this.sFiltro).append(" AND TTLBHORI.COD_CLASEORD = '").append(escaparComillas(pClaseOrden.trim())).append("'").toString();

	      this.sFiltro = new StringBuffer()
	        .append(this.sFiltro).append(" AND TTLBHORI.COD_CDNITR = '").append(escaparComillas(corregirPresentador(pCodigoPresentador.trim()))).append("'").toString();

	      this.sFiltro = new StringBuffer()
	        .append(this.sFiltro).append(" AND TTLBHORI.COD_SUFPRESE = '").append(escaparComillas(corregirSufijoPresentador(pSufijoPresentador.trim()))).append("'").toString();

	      this.sFiltro = new StringBuffer()
	        .append(this.sFiltro).append(" AND TTLBHORI.COD_IDORIGEN = '").append(escaparComillas(pCodigoEmisor.trim())).append("'").toString();

	      // Returns the base query result for this filter. sOrden is not set here, so any order
	      // left by an earlier obtenerDatos call on this instance still applies.
	      vRespuesta = obtenerDatos();
	      return vRespuesta;
	    }
	    catch (BbvaARQException bbvaExc)
	    {
	      bbvaExc.setOrigen(this);

	      String sMensajeB = "Se ha producido un error de arquitectura.";
	      TLCLTrace.trace(8, getClass().getName(), sNombreMetodo, sMensajeB, bbvaExc);

	      throw bbvaExc;
	    }
	    catch (Exception exc) {
	      TLCLTrace.trace(8, getClass().getName(), sNombreMetodo, sMensaje, exc);

	      throw BbvaARQException.tipificarExcepcion(null, exc);
	    }
	  }

	  public String existeNumeroReferencia(String pCodigoCliente, String pClaseOrden, String pCodigoPresentador, String pSufijoPresentador, String pCodigoEmisor, int pNumReferencia)
	    throws BbvaARQException
	  {
	    Vector vRespuesta = new Vector();
	    String respuesta = "";

	    return respuesta;
	  }

	  public void formatoTabla()
	  {
	    // Registers the row template before any column is declared, and cargarCamposModificacion
	    // runs only after the full column list. The five columns flagged true are exactly the five
	    // that the filters in this class match on.
	    cargarObjetoClase(this.tLCLNeInfOrigen);

	    Texto("TTLBHORI.COD_CLIECASH", true);
	    Texto("TTLBHORI.COD_CLASEORD", true);
	    Texto("TTLBHORI.COD_CDNITR", true);
	    Texto("TTLBHORI.COD_SUFPRESE", true);
	    Texto("TTLBHORI.COD_IDORIGEN", true);
	    Texto("TTLBHORI.XTI_DOCIDENT", false);
	    Texto("TTLBHORI.DES_DOCIDENT", false);
	    Texto("TTLBHORI.DES_PRSCONT", false);
	    Texto("TTLBHORI.DES_TFNOCONT", false);
	    Entero("TTLBHORI.COD_PROVINCI", false);
	    Texto("TTLBHORI.DES_ORIGEN", false);
	    Texto("TTLBHORI.DES_DOMIORI1", false);
	    Texto("TTLBHORI.DES_DOMIORI2", false);
	    Texto("TTLBHORI.DES_DOMIORI3", false);
	    Texto("TTLBHORI.DES_LOCALI", false);
	    Entero("TTLBHORI.COD_CDIPOS", false);
	    Entero("TTLBHORI.QNU_REFEREN", false);
	    Texto("TTLBHORI.XSN_REFEREN", false);
	    Texto("TTLBHORI.DES_REFEROPE", false);
	    Texto("TTLBHORI.XSN_CONCEPTO", false);
	    Texto("TTLBHORI.COD_ALFANUM", false);
	    Texto("TTLBHORI.COD_REFEREXT", false);
	    Texto("TTLBHORI.COD_SWIFT", false);
	    Texto("TTLBHORI.COD_SOCIEDAD", false);
	    Texto("TTLBHORI.DES_ONOMBRE", false);
	    Texto("TTLBHORI.DES_ODIRECC", false);
	    Entero("TTLBHORI.COD_OCP2", false);
	    Texto("TTLBHORI.XTI_EMISOR", false);

	    cargarCamposModificacion();
	  }

	  /**
	   * Sets the reference number (QNU_REFEREN) of the origin to numPago; null when there is no
	   * such origin.
	   */
	  public Vector modificacion(String codCliente, String claseOrden, String codPresentador, String sufijoPresentador, String identificador, String numPago) throws BbvaARQException
	  {
	    Vector vRespuesta = null;
	    // Looks the origin up through the five-argument obtenerDatos, so the class order is mapped
	    // (for example "MNO" to "NOM") before matching.
	    Vector vOrigen = obtenerDatos(codCliente, claseOrden, codPresentador, sufijoPresentador, identificador);
	    if (vOrigen != null) {
	      // Only the first matching row is updated. A non-null but empty result throws
	      // ArrayIndexOutOfBoundsException here. A non-numeric numPago makes parseInt throw
	      // NumberFormatException. Neither exception is caught in this method.
	      TLCLNeInfOrigen infOrigen = (TLCLNeInfOrigen) vOrigen.elementAt(0);
	      infOrigen.numeroReferencia = Integer.parseInt(numPago);
	      vRespuesta = modificar(infOrigen);
	    }

	    return vRespuesta;
	  }

	  public String modificacionDetalle(Vector vDatos)
	    throws BbvaARQException
	  {
	    String sNombreMetodo = "modificacionDetalle";
	    String sMensaje = "Se ha producido un error genérico.";
	    try
	    {
	      String resultado = "";

	      // vDatos must hold the old row at index 0 and the edited row at index 1. modificar takes
	      // them in the other order, with the modified row first.
	      TLCLNeInfOrigen infOrigenAntiguo = (TLCLNeInfOrigen)vDatos.elementAt(0);
	      TLCLNeInfOrigen infOrigenModificado = (TLCLNeInfOrigen)vDatos.elementAt(1);

	      // The first element of modificar's result is cast to String and trimmed. A shorter
	      // vector or a non-String element throws, and the generic catch wraps the exception.
	      resultado = ((String)modificar(infOrigenModificado, infOrigenAntiguo).elementAt(0)).trim();

	      return resultado;
	    }
	    catch (BbvaARQException bbvaExc)
	    {
	      bbvaExc.setOrigen(this);

	      String sMensajeB = "Se ha producido un error de arquitectura.";
	      TLCLTrace.trace(8, getClass().getName(), sNombreMetodo, sMensajeB, bbvaExc);

	      throw bbvaExc;
	    }
	    catch (Exception exc) {
	      TLCLTrace.trace(8, getClass().getName(), sNombreMetodo, sMensaje, exc);

	      throw BbvaARQException.tipificarExcepcion(null, exc);
	    }
	  }

	  public String modificarOrigen(Vector vDatos)
	    throws BbvaARQException
	  {
	    String codError = "";
	    String resultado = "";

	    return resultado;
	  }

	  public Vector modificarPCertificado(TLCLNeInfOrigen objInf)
	    throws BbvaARQException
	  {
	    Vector vRespuesta = null;

	    return vRespuesta;
	  }

	  public Vector modificarPCertificados(TLCLNeInfOrigen inforigenNuevo, TLCLNeInfOrigen inforigenAnt)
	    throws BbvaARQException
	  {
	    Vector vRespuesta = null;

	    return vRespuesta;
	  }

	  public String nombreTabla()
	  {
	    // Matches the prefix used on every column in formatoTabla and in every filter.
	    return "TTLBHORI";
	  }

	  public Vector obtenerDatos(String codCliente, String claseOrden, String idOrden) throws BbvaARQException
	  {
	    return null;
	  }

	  public Vector obtenerDatos(String codCliente, String claseOrden, String codPresentador, String sufPresentador, String codOrigen) throws BbvaARQException
	  {
	    String sNombreMetodo = "obtenerDatos";
	    String sMensaje = "Se ha producido un error genérico.";
	    try
	    {
	      Vector vRespuesta = null;

	      String sClaseOrdenAux = new String("");
	      // Maps request class codes to the stored class before filtering. MNO and PNM become NOM,
	      // MRE and PRD become REC, PLS becomes TRD, PPE becomes PNS, PPA becomes PAP, and PTR
	      // becomes TRA. Any other code, for example NOM, passes through unchanged.
	      if (claseOrden.equals("MNO"))
	        sClaseOrdenAux = "NOM";
	      else if (claseOrden.equals("MRE"))
	        sClaseOrdenAux = "REC";
	      else if (claseOrden.equals("PLS"))
	        sClaseOrdenAux = "TRD";
	      else if (claseOrden.equals("PRD"))
	        sClaseOrdenAux = "REC";
	      else if (claseOrden.equals("PNM"))
	        sClaseOrdenAux = "NOM";
	      else if (claseOrden.equals("PPE"))
	        sClaseOrdenAux = "PNS";
	      else if (claseOrden.equals("PPA"))
	        sClaseOrdenAux = "PAP";
	      else if (claseOrden.equals("PTR"))
	        sClaseOrdenAux = "TRA";
	      else {
	        sClaseOrdenAux = claseOrden;
	      }

	      // These untrimmed corrections replace only exact empty strings. The filter steps below
	      // trim and correct again, so "  " still ends up as the placeholder.
	      codPresentador = corregirPresentador(codPresentador);
	      sufPresentador = corregirSufijoPresentador(sufPresentador);

	      // With codCliente "C1 ", claseOrden "PRD", an empty presenter and suffix, and codOrigen
	      // "X", the filter becomes TTLBHORI.COD_CLIECASH = 'C1' AND TTLBHORI.COD_CLASEORD ='REC'
	      // AND TTLBHORI.COD_CDNITR ='*********' AND TTLBHORI.COD_SUFPRESE ='***' AND
	      // TTLBHORI.COD_IDORIGEN ='X'.
	      this.sFiltro = new StringBuffer()
	        .append("TTLBHORI.COD_CLIECASH = '").append(escaparComillas(codCliente.trim())).append("'").toString();

	      this.sFiltro = new StringBuffer()
	        .append(this.sFiltro).append(" AND TTLBHORI.COD_CLASEORD ='").append(escaparComillas(sClaseOrdenAux.trim())).append("'").toString();

	      this.sFiltro = new StringBuffer()
	        .append(this.sFiltro).append(" AND TTLBHORI.COD_CDNITR ='").append(escaparComillas(corregirPresentador(codPresentador.trim()))).append("'").toString();

	      this.sFiltro = new StringBuffer()
	        .append(this.sFiltro).append(" AND TTLBHORI.COD_SUFPRESE ='").append(escaparComillas(corregirSufijoPresentador(sufPresentador.trim()))).append("'").toString();

	      this.sFiltro = new StringBuffer()
	        .append(this.sFiltro).append(" AND TTLBHORI.COD_IDORIGEN ='").append(escaparComillas(codOrigen.trim())).append("'").toString();

	      // Unlike bajaOrigenes and existeEmisor, this lookup sets an ascending order on the
	      // origin id.
	      this.sOrden = "TTLBHORI.COD_IDORIGEN ASC";

	      // Returns whatever the base query yields for this filter. modificacion treats a null
	      // result as no origin found and skips the update.
	      vRespuesta = obtenerDatos();

	      return vRespuesta;
	    }
	    catch (BbvaARQException bbvaExc)
	    {
	      bbvaExc.setOrigen(this);

	      String sMensajeB = "Se ha producido un error de arquitectura.";
	      TLCLTrace.trace(8, getClass().getName(), sNombreMetodo, sMensajeB, bbvaExc);

	      throw bbvaExc;
	    }
	    catch (Exception exc) {
	      TLCLTrace.trace(8, getClass().getName(), sNombreMetodo, sMensaje, exc);

	      throw BbvaARQException.tipificarExcepcion(null, exc);
	    }
	  }

	  public Vector recuperarDatos(String codCliente, String claseOrden, String codOrigen) throws BbvaARQException
	  {
	    return null;
	  }
}
