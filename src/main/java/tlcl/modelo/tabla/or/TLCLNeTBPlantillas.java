/*
 * Reads rows of table TTLCLPMA for one COD_BANCOGBL value, using the column layout that
 * formatoTabla registers at construction.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfPlantilla;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBPlantillas extends TLCLSvBDconExcepcion
{
  protected TLCLNeInfPlantilla tLCLNeInfPlantilla = new TLCLNeInfPlantilla();
  
  public TLCLNeTBPlantillas(String sUser)
  {
    super(sUser);
    formatoTabla();
  }
  

  public void formatoTabla()
  {
    cargarObjetoClase(this.tLCLNeInfPlantilla);
    Entero("COD_PLANTMA", true);
    Entero("COD_DESTMA", true);
    Texto("DES_PLANTMA", false);
    Texto("DES_TEXTPMA", false);
    Entero("COD_BANCOGBL", false);
    
    cargarCamposModificacion();
  }
  
  public String nombreTabla()
  {
    return "TTLCLPMA";
  }
  

  /**
   * Selects rows whose COD_BANCOGBL equals the argument's, ordered by COD_PLANTMA; e.g. 5 gives
   * TTLCLPMA.COD_BANCOGBL = 5. The parameter hides the field of the same name, which this method
   * leaves untouched, and sFiltro and sOrden stay set on the instance afterwards.
   */
  public Vector obtenerDatos(TLCLNeInfPlantilla tLCLNeInfPlantilla)
    throws BbvaARQException
  {
    Vector vRespuesta = null;
    try
    {
      int cod_Bancash = tLCLNeInfPlantilla.COD_BANCOGBL;
      
      this.sFiltro = new StringBuffer("TTLCLPMA.COD_BANCOGBL = ").append(cod_Bancash).toString();
      this.sOrden = "TTLCLPMA.COD_PLANTMA";
      vRespuesta = obtenerDatos();
    } catch (BbvaARQException exARQ) {
      exARQ.setOrigen(this);
      TLCLTrace.trace(8, getClass().getName(), "obtenerDatos", exARQ.getMessage(), exARQ);
      throw exARQ;
    } catch (Exception ex) {
      TLCLTrace.trace(8, getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }
    return vRespuesta;
  }
}
