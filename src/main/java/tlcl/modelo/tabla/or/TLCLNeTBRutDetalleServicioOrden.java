package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfRutDetalleServicioOrden;
import tlcl.utilidades.TLCLTrace;

/**
 * Table TTLCLRDS, keyed by RUT, service detail code and source account.
 */
public class TLCLNeTBRutDetalleServicioOrden extends TLCLSvBDconExcepcion {

  /******************************************************************************************************
  *
  * Base de datos para listar los servicios de la orden identificados por 3 campos: RUT, CODIGO DE SERVICIO, CUENTA DE ORIGEN
  * 
  */
  TLCLNeInfRutDetalleServicioOrden tLCLNeInfRutDetalleServicioOrden;

  public TLCLNeTBRutDetalleServicioOrden(File fFich, String user) 
  {
    // Each constructor builds the info object before formatoTabla, which loads it through
    // cargarObjetoClase.
    super(fFich, user);
    tLCLNeInfRutDetalleServicioOrden = new TLCLNeInfRutDetalleServicioOrden();
    formatoTabla();
  }

  public TLCLNeTBRutDetalleServicioOrden(String user) 
  {
    super(user);
    tLCLNeInfRutDetalleServicioOrden = new TLCLNeInfRutDetalleServicioOrden();
    formatoTabla();
  }

  public TLCLNeTBRutDetalleServicioOrden(String user, boolean bRecogerClave) 
  {
    super(user, bRecogerClave);
    tLCLNeInfRutDetalleServicioOrden = new TLCLNeInfRutDetalleServicioOrden();
    formatoTabla();
  }

  public TLCLNeTBRutDetalleServicioOrden(Vector vFicheros, String user) 
  {
    super(vFicheros, user);
    tLCLNeInfRutDetalleServicioOrden = new TLCLNeInfRutDetalleServicioOrden();
    formatoTabla();
  }
  
  /**
  * consulta la cuenta de cargo. Se genera un registro en el log en caso de error.
  * @param String
  * @param String
  * @return Vector: Descripcion del contenido del vector
  * @exception BbvaARQException
  */
  public Vector existeCuentaRut(String codRut, String desCuenta) throws BbvaARQException
  {
    Vector vRespuesta = null;
    String codError = "";

    StringBuffer sFiltro1 = new StringBuffer();
    try
    {
      sFiltro1.append("TTLCLRDS.COD_RUT = '").append(escaparLiteral(codRut.trim())).append("'");
      // A null account filters by RUT alone. An empty account still adds the condition
      // DES_CUENORIG = ''.
      if(desCuenta != null)
        sFiltro1.append(" AND TTLCLRDS.DES_CUENORIG ='").append(escaparLiteral(desCuenta.trim())).append("'");

      sFiltro=sFiltro1.toString();

      vRespuesta = obtenerDatos();
    }
    catch(BbvaARQException exArq)
    {
      exArq.setOrigen(this);
      TLCLTrace.trace(8,this.getClass().getName(),"obtenerDatos",exArq.getMessage(),exArq);
      throw exArq;
    }
    catch(Exception ex)
    {
      TLCLTrace.trace(8,this.getClass().getName(),"obtenerDatos",ex.getMessage(),ex);
      throw BbvaARQException.tipificarExcepcion(null,ex);
    }
    return vRespuesta;
  }
  
  public void formatoTabla()
  {
    //carga el orden
    cargarObjetoClase(tLCLNeInfRutDetalleServicioOrden);

    /* clave primaria */
    Texto("COD_RUT",true); //Clave primaria
    Texto("COD_DETSEROR",true); //Clave primaria
    Texto("DES_CUENORIG",true); //Clave primaria

    /* Campos de auditoria */
    Fecha("AUD_FMODIFIC",false);
    Texto("AUD_USUARIO",false);

    cargarCamposModificacion();
  }
  
  /**
   * Utilizado para seleccionar los datos de la tabla */
  public String nombreTabla()
  {
    return "TTLCLRDS";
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
  * consulta los servicios asociados al rut activo.
  * @param String con el RUT
  * @return Vector con los servicios de ese RUT
  * @exception BbvaARQException
  */
  public Vector obtenerCodigosServicioRUT(String rut) throws BbvaARQException
  {
    Vector vRespuesta = new Vector();

    try
    {
      // rut is not trimmed here, so any padding is part of the comparison.
      sFiltro= new StringBuffer("COD_RUT='").append(escaparLiteral(rut)).append("'").toString();
      vRespuesta= obtenerDatos();
    }
    catch(BbvaARQException exArq)
    {
      exArq.setOrigen(this);
      TLCLTrace.trace(8,this.getClass().getName(),"obtenerCodigosServicioRUT",exArq.getMessage(),exArq);
      throw exArq;
    }
    catch(Exception ex)
    {
      TLCLTrace.trace(8,this.getClass().getName(),"obtenerCodigosServicioRUT",ex.getMessage(),ex);
      throw BbvaARQException.tipificarExcepcion(null,ex);
    }
    return vRespuesta;
  }

}
