/*
 * Lists contribution types for a bank and an order class. Both values are read straight from
 * positions 0 and 1 of the request Vector, and the method returns what
 * TLCLNeTBTiposContribucion.obtenerDatos gives for them.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBTiposContribucion;
import tlcl.servicios.TLCLSvServicioGenerico;

public class TLCLSvConocerListaTiposContribucion extends TLCLSvServicioGenerico
{
  public TLCLSvConocerListaTiposContribucion()
  {
  }

  public TLCLSvConocerListaTiposContribucion(TLCLControlServicio controlBD)
  {
    super(controlBD);
  }

  /**
   * Metodo que sirve para listar los tipos de contribucion.
   * @params Vector vDatos.<br>
   * El vector debera contener:<br>
   * - BancoGBL <br>
   * - Clase Orden<br>
   * @return Vector Contiene el resultado de la operacion:<br>
   */
  public Vector execute(Vector vDatos) throws BbvaNGException
  {
    Vector vRespuesta = new Vector();
    try
    {
      // No cargarDatosFijos call comes first, and the keys sit at the start of the Vector. A
      // non-numeric bank string throws NumberFormatException, which is wrapped with code
      // GMO9900011.
      int sBancoGBL = Integer.parseInt((String) vDatos.get(0));
      // This local variable hides the inherited sClaseOrden.
      String sClaseOrden = (String) vDatos.get(1);
      TLCLNeTBTiposContribucion listaTiposContribucion = new TLCLNeTBTiposContribucion(sUsuario);
      listaTiposContribucion.setControlServicio(getControlServicio());
      vRespuesta = listaTiposContribucion.obtenerDatos(sBancoGBL, sClaseOrden);
    }
    catch (BbvaNGException exNGE)
    {
      // Business exceptions are rewritten to error code GMO9900011 and stamped with this service
      // as origin. Other exceptions get the same code below, so callers see one code for any
      // failure in the lookup.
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
