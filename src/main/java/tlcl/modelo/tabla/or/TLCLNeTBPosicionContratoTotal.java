package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfPosicionContratoTotal;
import tlcl.utilidades.TLCLTrace;

/**
 * Access to table TTLCLICT, one row per client, order class, contract and date. Each method builds
 * its SQL condition in the inherited sFiltro, and the inherited baja() or obtenerDatos() then
 * reads it. So sFiltro must be set right before that call.
 */
public class TLCLNeTBPosicionContratoTotal extends TLCLSvBDconExcepcion
{
  protected TLCLNeInfPosicionContratoTotal tLCLNeInfPosicionContratoTotal;
  /**
   * SQLSTATE for a duplicate key. insertarDatos treats it as a successful insert.
   */
  private String sESTADO_CLAVE_DUPLICADA = "23505";
  
  /**
   * Constructor 
   * @param sUser Es un String con el nombre del usuario
   */
  public TLCLNeTBPosicionContratoTotal(String sUser)
  {
    super(sUser);
    // Must exist before formatoTabla, which loads it through cargarObjetoClase.
    tLCLNeInfPosicionContratoTotal = new TLCLNeInfPosicionContratoTotal ();
    formatoTabla();
  }
  
  /**
   * borra un registro por fecha 
   * 
   * @param tLCLNeInfPosicionContratoTotal contiene el codigo del cliente, clase de orden, codigo de contrato y la fecha de insercion
   * @return Vector el cual devuelve "OK" si la opercion se realizo de forma exitosa  en caso contrario devuelve "KO"
   * @throws BbvaARQException
   */
  public Vector bajaPorFecha (TLCLNeInfPosicionContratoTotal tLCLNeInfPosicionContratoTotal) throws BbvaARQException
  {
    Vector vRespuesta = null;
    StringBuffer sWhere = new StringBuffer();
    
    //obtengo el valor para el mes y el anio
    SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
	// yyyyMMdd always yields eight digits, so characters 0-4 are the year and 4-6 the zero-padded
	// month. A month such as "03" goes into the SQL as the numeric literal 03. A null fecha throws
	// here, outside the try, so that exception is not wrapped.
	Date fechaDate = tLCLNeInfPosicionContratoTotal.fecha;
	String fecha = f.format(fechaDate).trim();
	String anio = fecha.substring(0, 4);
	String mes = fecha.substring(4, 6);
    sWhere.append("COD_CLIECASH = '").append(escaparLiteral(tLCLNeInfPosicionContratoTotal.codCliente.trim())).append("'");
    sWhere.append(" AND COD_CLASEORD = '").append(escaparLiteral(tLCLNeInfPosicionContratoTotal.clasOrden.trim())).append("'");
    sWhere.append(" AND DES_ASUNACCE  = '").append(escaparLiteral(tLCLNeInfPosicionContratoTotal.codContrato.trim())).append("'");
    // Only month and year are matched, not the day. Every row for this client, class and contract
    // in the whole month of fecha is deleted.
    sWhere.append(" AND MONTH(FEC_FECHA) = ").append(mes.trim());
    sWhere.append(" AND YEAR(FEC_FECHA) = ").append(anio.trim());
    
    sFiltro = sWhere.toString();
    
    try
    {
      vRespuesta = baja();
    }
    catch(BbvaARQException exArq)
    {
      exArq.setOrigen(this);
      TLCLTrace.trace(8,this.getClass().getName(),"bajaCabeceraOrden",exArq.getMessage(),exArq);
      throw exArq;
    }
    catch(Exception ex)
    {
      TLCLTrace.trace(8,this.getClass().getName(),"bajaCabeceraOrden",ex.getMessage(),ex);
      // Other exceptions, such as a NullPointerException from a missing key field, are wrapped
      // into BbvaARQException.
      throw BbvaARQException.tipificarExcepcion(null,ex);
    }
    return vRespuesta;
  }
  
  /**
   * formatoTabla  * Indica los campos a insertar en la base de datos
   */
  public void formatoTabla()
  {
    /*****
     *  Establecemos el formato fijo  
     */
    cargarObjetoClase(tLCLNeInfPosicionContratoTotal);
    // Columns are declared after cargarObjetoClase so they attach to this object. This table
    // declares its audit columns explicitly and does not call cargarCamposModificacion.
    Texto ("COD_CLIECASH", true);
    Texto ("COD_CLASEORD", true);
    Texto ("DES_ASUNACCE", true);
    Fecha("FEC_FECHA", true);
    DecimalGrande ("IMP_INTMESAN", true);
    DecimalGrande ("IMP_INTMESAC", true);
    DecimalGrande ("IMP_INTPAG", true);
    DecimalGrande ("IMP_TOTINTS", true);
    DecimalGrande ("IMP_TOTGASOB", true);
    DecimalGrande ("IMP_TOTINTOB", true);
    DecimalGrande ("IMP_TOTRETLA", false);
    DecimalGrande ("IMP_TOTRETFI", true);
    DecimalGrande ("IMP_TOTISLR", true);
    DecimalGrande ("IMP_TOTGASCO", false);
    Fecha("AUD_FMODIFIC", false);
    Texto("AUD_USUARIO", false);
  }
  
  /**
   * inserta los datos ne la base de datos
   * 
   * @param  tLCLNeInfPosicionContratoTotal  contiene el cod_cliente, clase_orden, cod_contrato, fecha etc.
   * @return Vector el cual devuelve "OK" si la opercion se realizo de forma exitosa  en caso contrario devuelve "KO"
   * @throws BbvaException
   */
  public Vector insertarDatos (TLCLNeInfPosicionContratoTotal tLCLNeInfPosicionContratoTotal) throws BbvaException
  {
    Vector vRespuesta = new Vector ();
    try
    {
      vRespuesta = super.alta (tLCLNeInfPosicionContratoTotal);
    }
    catch (BbvaARQException arqException)
    {
      // The wrapped cause decides the outcome. A duplicate key returns ["OK"], so inserting an
      // existing row counts as success. Any other SQL error is traced and rethrown. A non-SQL
      // cause is rethrown without a trace.
      Exception  exception = (Exception) arqException.getException ();
      if (exception instanceof SQLException)
      {
        SQLException sqlException = (SQLException) exception;
        String sEstado = sqlException.getSQLState ();
        if (sEstado.equals (sESTADO_CLAVE_DUPLICADA))
        {
          vRespuesta.add ("OK");
          return vRespuesta;
        }
        else
        {
          arqException.setOrigen(this);
          TLCLTrace.trace(8,this.getClass().getName(),"obtenerDatos",arqException.getMessage(),arqException);
          throw arqException;
        }
      }
      throw arqException;
    }
    return vRespuesta;
  }
  
  /**
   * Utilizado para seleccionar los datos de la tabla
   * 
   * @return String con el nombre de la tabla
   */
  public String nombreTabla()
  {
    return "TTLCLICT";
  }
  
  /**
   * Doubles each single quote so the value stays one SQL string literal, e.g. a'b becomes a''b.
   * Null is returned as null.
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
   * Obtiene los datos para mostrar en la pantallas en base al cod_Cliente, clase Orden y comercio
   * 
   * @param  cod_ClienteCash  codigo del cliente
   * @param  claseOrden  clase de orden
   * @param  comercio  comercio
   * @return vector  contiene la informacion aseada a sus opsiciones 
   * @throws BbvaARQException
   */
  public Vector obtenerDatos(String cod_ClienteCash, String claseOrden, String comercio) throws BbvaARQException
  {
    Vector vRespuesta=null;
    
    try
    {
      sFiltro = new StringBuffer("TTLCLICT.COD_CLIECASH = '").append(escaparLiteral(cod_ClienteCash.trim())).append("'").toString();
      sFiltro += new StringBuffer(" AND TTLCLICT.COD_CLASEORD ='").append(escaparLiteral(claseOrden.trim())).append("'").toString();
      
      // A blank comercio drops the contract condition, so every contract of the client and order
      // class is returned. Columns are prefixed with TTLCLICT, which must match nombreTabla.
      if(!comercio.trim().equals(""))
  	    sFiltro += new StringBuffer(" AND TTLCLICT.DES_ASUNACCE ='").append(escaparLiteral(comercio.trim())).append("'").toString();
      
      vRespuesta = obtenerDatos();
    }
    catch(BbvaARQException exARQ)
    {
      exARQ.setOrigen(this);
      TLCLTrace.trace(8,this.getClass().getName(),"obtenerDatos",exARQ.getMessage(),exARQ);
      throw exARQ;
    }
    catch(Exception ex)
    {
      TLCLTrace.trace(8,this.getClass().getName(),"obtenerDatos",ex.getMessage(),ex);
      throw BbvaARQException.tipificarExcepcion(null,ex);
    }
    return vRespuesta;
  }
  
  /**
   * Obtiene los datos para mostrar en la pantallas en base al vector donde contiene los campos de cod_cliente, clase_orden, mes, año y el codigo de contrato
   * 
   * @param vDatos vector donde contiene la informacion de cod_cliente, clase_orden, mes, año y el codigo de contrato
   * @return Vector con los datos mostrar en las respectivas pantallas
   * @throws BbvaARQException
   */
  public Vector obtenerDatos (Vector vDatos) throws BbvaARQException
  {
    // vDatos must hold client, order class, month, year and contract at positions 0 to 4.
    Vector vRespuesta = new Vector ();
    String sCodigoCliente = (String) vDatos.get (0);
    String sClaseOrden = (String) vDatos.get (1);
    String sMes = (String) vDatos.get (2);
    String sAnio = (String) vDatos.get (3);
    String sContrato = (String) vDatos.get (4);
    String sUsuario = (String) vDatos.elementAt(vDatos.size()-1);
    try
    {
      sFiltro = new StringBuffer("COD_CLIECASH = '")
	                        .append (escaparLiteral(sCodigoCliente.trim())).append ("'")
	                        .toString();
      sFiltro += new StringBuffer(" AND COD_CLASEORD ='")
	                      .append (escaparLiteral(sClaseOrden.trim())).append("'")
	                      .toString();
       
      sFiltro += new StringBuffer(" AND DES_ASUNACCE ='")
	                      .append (escaparLiteral(sContrato.trim())).append("'")
	                      .toString();
      // parseInt puts only a number into the SQL text and turns "03" into 3. A non-numeric month
      // or year throws NumberFormatException, which is wrapped below.
      sFiltro += new StringBuffer(" AND MONTH(FEC_FECHA) = ")
                          .append (Integer.parseInt (sMes.trim()))
                          .toString();
      sFiltro += new StringBuffer(" AND YEAR(FEC_FECHA) = ")
                          .append (Integer.parseInt (sAnio.trim()))
                          .toString();
      vRespuesta = obtenerDatos ();
    }
    catch (Exception ex)
    {
      TLCLTrace.trace (8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos", ex.getMessage(), ex);
      throw BbvaARQException.tipificarExcepcion (null, ex);
    }
    return vRespuesta;
  } 
  
  /**
   * Obtiene los datos para mostrar en la pantallas en base al objeto 
   * 
   * @param tLCLNeInfPosicionContratoTotal objeto de la clase de "TLCLNeInfPosicionContratoTotal"
   * @return Vector con los datos mostrar en las respectivas pantallas
   * @throws BbvaARQException
   */
  public Vector obtenerDatos (TLCLNeInfPosicionContratoTotal tLCLNeInfPosicionContratoTotal) throws BbvaARQException
  {
    Vector vRespuesta = new Vector ();
    try
    {
      sFiltro = new StringBuffer("COD_CLIECASH = '")
                            .append (escaparLiteral(tLCLNeInfPosicionContratoTotal.codCliente.trim())).append ("'")
                            .toString();
      sFiltro += new StringBuffer(" AND COD_CLASEORD ='")
                          .append (escaparLiteral(tLCLNeInfPosicionContratoTotal.clasOrden.trim())).append ("'")
                          .toString();
       
      sFiltro += new StringBuffer(" AND DES_ASUNACCE  = '")
                          .append (escaparLiteral(tLCLNeInfPosicionContratoTotal.codContrato.trim())).append ("'")
                          .toString();
      // Expects fecha.toString() in yyyy-mm-dd form, as java.sql.Date prints it. Characters 5-7
      // are then the month and 0-4 the year.
      sFiltro += new StringBuffer (" AND MONTH(FEC_FECHA) = ")
                              .append (tLCLNeInfPosicionContratoTotal.fecha.toString ().substring(5, 7))
                              .toString();
      sFiltro += new StringBuffer (" AND YEAR(FEC_FECHA) = ")
                              .append (tLCLNeInfPosicionContratoTotal.fecha.toString ().substring(0, 4))
                              .toString();
      vRespuesta = obtenerDatos ();
    }
    catch (Exception ex)
    {
      TLCLTrace.trace (8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos", ex.getMessage(), ex);
      throw BbvaARQException.tipificarExcepcion (null, ex);
    }
    return vRespuesta;
  } 
}
