package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfPresentador;
import tlcl.utilidades.TLCLTrace;

/**
 * Table TTLBHPRS, keyed by client, order class, presenter CIF and presenter suffix.
 */
public class TLCLNeTBPresentador extends TLCLSvBDconExcepcion
{
  /********************************************************************************************
   *
   *  Tabla de presentadores identificados por cliente, clase de orden, CIF y sufijo del presentador
   *  
   */
	TLCLNeInfPresentador tLCLNeInfPresentador;
  public TLCLNeTBPresentador(String user)
  {
    super(user);
    tLCLNeInfPresentador = new TLCLNeInfPresentador();
    formatoTabla();
  }
  /**********
   * metodo que corrige el presentador. Para el caso de que el presentador sea vacio metera al final 9 asteriscos */
  public String corregirPresentador(String sPresentador)
  {
    // A null value throws NullPointerException. A blank value gets nine asterisks appended; since
    // obtenerDatos trims first, "" becomes exactly "*********".
    if(sPresentador.trim().equals(""))
      sPresentador+="*********";
    return sPresentador;
  }
  /**********
   * metodo que corrige el sufijo del presentador. Para el caso de que el sufijo sea vacio lo sustituye por 3 asteriscos */
  public String corregirSufijoPresentador(String sSufijo)
  {
    if(sSufijo.trim().equals(""))
      sSufijo="***";
    return sSufijo;
    
  }
  /***********
   * formatoTabla indica los campos a insertar en la base de datos */
  public void formatoTabla()
  {
    //carga el orden
    cargarObjetoClase(tLCLNeInfPresentador);
    
    /* * clave primaria */
    Texto("COD_CLIECASH",true); //Clave primaria
    Texto("COD_CLASEORD",true); //Clave primaria
    Texto("COD_CDNITR",true); //Clave primaria
    Texto("COD_SUFPRESE",true); //Clave primaria
    
    /** resto de campos */
    Texto("DES_NOMPRESE",false);
    Texto("COD_BANCOPRE",false);
    Texto("COD_ALFANUM",false);
    Texto("COD_OFICIPRE",false);
    
    cargarCamposModificacion();
  }
  /*******
   *@return String con el nombre de la tabla */
  public String nombreTabla()
  {
    return "TTLBHPRS";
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
  /********
   * obtiene en forma de vector los datos que contienen en presentador
   * 
   * @param  codCliente codigo del cliente
   * @param  claseOrden cluase de orden
   * @param  codPresentador codigo del presentador
   * @param  sufPresentador sufijo del presentador
   * @return vector donde contiene los datos seleccionados
   * @throws BbvaARQException
   */
  public Vector obtenerDatos(String codCliente, String claseOrden, String codPresentador, String sufPresentador) throws BbvaARQException
  {
    Vector vRespuesta=null;
    StringBuffer sFiltro1 = new StringBuffer();
    
    try
    {
      sFiltro1.append("COD_CLIECASH = '").append(escaparLiteral(codCliente.trim())).append("'");
      sFiltro1.append(" AND COD_CLASEORD ='").append(escaparLiteral(claseOrden.trim())).append("'");
      // Blank presenter and suffix are searched as their asterisk placeholders, so a blank input
      // matches rows holding those placeholders.
      sFiltro1.append(" AND COD_CDNITR   ='").append(escaparLiteral(corregirPresentador(codPresentador.trim()))).append("'");
      sFiltro1.append(" AND COD_SUFPRESE ='").append(escaparLiteral(corregirSufijoPresentador(sufPresentador.trim()))).append("'");
      sFiltro = sFiltro1.toString();
      
      vRespuesta = obtenerDatos();
    }catch(BbvaARQException exArq)
    {
      exArq.setOrigen(this);
      TLCLTrace.trace(8,this.getClass().getName(),"obtenerDatos",exArq.getMessage(),exArq);
      throw exArq;
    }catch(Exception ex)
    {
      TLCLTrace.trace(8,this.getClass().getName(),"obtenerDatos",ex.getMessage(),ex);
      throw BbvaARQException.tipificarExcepcion(null,ex);
    }
    return vRespuesta;
  }
}
