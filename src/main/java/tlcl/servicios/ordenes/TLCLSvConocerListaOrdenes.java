package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBListaOrdenes;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * Service that lists orders for the customer and order class loaded from the request.
 */
public class TLCLSvConocerListaOrdenes extends TLCLSvServicioGenerico
{
  public TLCLSvConocerListaOrdenes()
  {
  }

  public TLCLSvConocerListaOrdenes(TLCLControlServicio controlBD)
  {
    super(controlBD);
  }

  /**
   * Metodo que sirve para listar una serie de ordenes.
   * @params Vector vDatos.<br>
   * El vector debera contener:<br>
   * - Codigo Cliente<br>
   * - Clase Orden<br>
   * - Identificador origen<br>
   * - Criterio ordenacion<br>
   * @return Vector Contiene el resultado de la operacion:<br>
   */
  public Vector execute(Vector vDatos) throws BbvaNGException
  {
    Vector vRespuesta = new Vector();
    try
    {
      cargarDatosFijos(vDatos);
   	  // Slots 2 and 3 are cast directly to String; any other type raises ClassCastException, which
   	  // is wrapped with GMO9900011.
   	  String idOrigen = (String) vDatos.get(2);
      String sOrdenacion = (String) vDatos.get(3);
      TLCLNeTBListaOrdenes listaOrdenes = new TLCLNeTBListaOrdenes(sUsuario);
      listaOrdenes.setControlServicio(getControlServicio());
      vRespuesta = listaOrdenes.obtenerDatos(sCodigoCliente, sClaseOrden,idOrigen,sOrdenacion,sUsuario);
    }
    catch (BbvaNGException exNGE)
    {
      // Every BbvaNGException has its code replaced by GMO9900011, so the code the data layer set
      // is lost.
      exNGE.setCodeError("GMO9900011");
      exNGE.setOrigen(this);
      throw exNGE;
    }
    catch (Exception ex)
    {
      throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
    }
    return vRespuesta;
  }
  
  /**
   * Metodo para listar las ordenes a partir del ultimo mostrado pasado por parametro.
   * @params Vector vDatos.<br>
   * El vector debera contener:<br>
   * - Codigo Cliente<br>
   * - Clase Orden<br>
   * - Identificador origen<br>
   * - Criterio ordenacion<br>
   * - Index desde
   * @return Vector Contiene el resultado de la operacion:<br>
   */
  public Vector listadeudoresdesde(Vector vDatos) throws BbvaNGException
  {
    Vector vRespuesta = new Vector();
    try
    {
      cargarDatosFijos(vDatos);
   	  String idOrigen = (String) vDatos.get(2);
      String sOrdenacion = (String) vDatos.get(3);
      // Must be a String, like slots 2 and 3.
      String sUltimoMostrado = (String) vDatos.get(4);
      TLCLNeTBListaOrdenes listaOrdenes = new TLCLNeTBListaOrdenes(sUsuario);
      listaOrdenes.setControlServicio(getControlServicio());
      vRespuesta = listaOrdenes.obtenerDatosDesde(sCodigoCliente, sClaseOrden,idOrigen,sOrdenacion,sUltimoMostrado,sUsuario);
    }
    catch (BbvaNGException exNGE)
    {
      exNGE.setCodeError("GMO9900011");
      exNGE.setOrigen(this);
      throw exNGE;
    }
    catch (Exception ex)
    {
      throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
    }
    return vRespuesta;
  }
}
