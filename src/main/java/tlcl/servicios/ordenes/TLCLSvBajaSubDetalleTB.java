/*
 * Deletes sub-detail rows one at a time: for each entry of the detail list at position 2 it builds
 * a per-item vector and hands it to TLCLNeTBSubDetalle.bajaSubDetalle. The destination list at
 * position 3 and, when present and non-empty, the concept list at position 4 are read by the same
 * index, so they need at least as many entries as the detail list. execute always returns null,
 * and every failure comes out as a BbvaARQException with code GGE9900001.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBSubDetalle;
import tlcl.servicios.TLCLSvServicioGenerico;

public class TLCLSvBajaSubDetalleTB extends TLCLSvServicioGenerico {
  public Vector execute(Vector vDatos) 
  throws BbvaNGException
  {
    Vector vRespuesta = null;
    int iSumaIdetalle = 0;
    int contadorDetalleOrden = 0;
    Vector vInfDetalleOrden = new Vector();
    Vector vInfDestinoOrden = new Vector();
    Vector vVectorConceptos1 = new Vector();
    Vector vVectorConceptos2 = new Vector();
    Vector vDatosUnitarios = new Vector();
    Vector vConceptosValidos = new Vector();
    String procesoOrigen = "";

    try {
      cargarDatosFijos(vDatos);
      
      vInfDetalleOrden = (Vector)vDatos.elementAt(2);
      vInfDestinoOrden = (Vector)vDatos.elementAt(3);
      vVectorConceptos1 = (Vector)vDatos.elementAt(4);

      int contador = vInfDetalleOrden.size();

      for (int i=0;i<contador;i++) {
        // The same two vectors are cleared and refilled on each pass, so they hold only the
        // current item's data.
        vDatosUnitarios.removeAllElements();
        vConceptosValidos.removeAllElements();

        
        TLCLNeTBSubDetalle detalleOrden=new TLCLNeTBSubDetalle(this.sUsuario);
        detalleOrden.setControlServicio(this.getControlServicio());

        // For i = 1 the vector becomes [vDatos[0], vDatos[1], detalle[1], destino[1], copy of
        // conceptos[1], last element of vDatos].
        vDatosUnitarios.addElement(vDatos.elementAt(0)); 
        vDatosUnitarios.addElement(vDatos.elementAt(1));
        vDatosUnitarios.addElement(vInfDetalleOrden.elementAt(i));
        vDatosUnitarios.addElement(vInfDestinoOrden.elementAt(i)); 

        
        if (vVectorConceptos1 != null){
          if (vVectorConceptos1.size() > 0){
              vVectorConceptos2 = (Vector)vVectorConceptos1.elementAt(i); 
           
            
            for (int j=0;j<vVectorConceptos2.size();j++) {
              vConceptosValidos.addElement(vVectorConceptos2.elementAt(j));
            }
          }
        }
        
        vDatosUnitarios.addElement(vConceptosValidos);


        vDatosUnitarios.addElement(vDatos.elementAt(vDatos.size()-1));

        detalleOrden.bajaSubDetalle(vDatosUnitarios);
        
      }

      return vRespuesta;
    }
    catch(BbvaARQException exArq)
    {
        exArq.setCodeError("GGE9900001");
        exArq.setOrigen(this);
      throw exArq;
    }
    catch (Exception ex) {
      BbvaARQException bbvaEx = BbvaARQException.tipificarExcepcion("GGE9900001", ex);
      throw bbvaEx;
    }
    
  }
}
