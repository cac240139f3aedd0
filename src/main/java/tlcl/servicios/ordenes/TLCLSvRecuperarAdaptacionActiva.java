package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfAdaptacionCuadernoEmpresa;
import tlcl.modelo.tabla.or.TLCLNeTBAdaptacionCabacera;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Servicio para recuperar si una empresa tenia adaptación de cuaderno
 */
public class TLCLSvRecuperarAdaptacionActiva extends TLCLSvServicioGenerico{
	
  		  public Vector execute(Vector vDatos) throws BbvaARQException {  
      try{
      	// vRespuesta(KO) si no hay datos
      	// vRespuesta(OK, xti_adaptaci) si hay datos
      	
      	// Vector para almacenar datos de la operación
      	Vector vRespuesta = null;
      	
      	// This is called before any element of vDatos is read.
      	cargarDatosFijos(vDatos);
      	
      	// Ahora obtenemos los datos del Vector según posición
      	
      	// Los estado facilitados desde fuera son:
      	// vDatos = [sCodClieCash, sClaseOrden, iCodBancoGbl, iXtiAdaptaci]
      	
      	String sCodClieCash = (String)vDatos.elementAt(0);
      	String sClaseOrden = (String)vDatos.elementAt(1);
      	String codBanco = (String)vDatos.elementAt(2);
      	// codBanco must hold a decimal integer, for example "182" becomes 182. Text that isn't a
      	// number throws NumberFormatException, which the generic catch below turns into a
      	// BbvaARQException.
      	int iCodBancoGbl = new Integer(codBanco).intValue();
      	String iXtiAdaptaci = (String)vDatos.elementAt(3);
      	
	    // instanciamos la clase para obtener los datos
        TLCLNeTBAdaptacionCabacera origen = new TLCLNeTBAdaptacionCabacera(sUsuario);
        origen.setControlServicio(this.getControlServicio());
        Vector vRes = origen.obtenerDatos(sCodClieCash, sClaseOrden, iCodBancoGbl, iXtiAdaptaci);
	    
	    // las filas seleccionadas obtenidas de la consulta
	    vRespuesta = new Vector();
	    TLCLNeInfAdaptacionCuadernoEmpresa adapta = new TLCLNeInfAdaptacionCuadernoEmpresa();
	    // Only the first selected row is used, and any extra rows are ignored.
	    if (registrosSeleccionados(vRes)){
	      // cargamos en adapta los datos que coinciden con los obtenidos
	      adapta = (TLCLNeInfAdaptacionCuadernoEmpresa)vRes.get(0);
	      int tipoAdaptacion = adapta.xtiAdaptaci;
	      // The adaptation type goes back as text, so 3 is returned as "3".
	      String tipoA = new Integer(tipoAdaptacion).toString();
	      // The response is always either [OK, type] or [KO], and callers check element 0 first.
	      vRespuesta.addElement("OK");
	      vRespuesta.addElement(tipoA);
	    } else { // no hay datos
	      vRespuesta.addElement("KO");
	    }
	    return vRespuesta;
      }
      catch (BbvaARQException ex) {
    	// The architecture error is tagged with this service as its origin and rethrown unchanged.
    	ex.setOrigen(this);
  		TLCLTrace.trace(8,this.getClass().getName(),"execute","Se ha producido un error de arquitectura.",ex);
  		throw ex;
      }
      catch (Exception ex) {
  		// Any other exception, including cast and index errors on vDatos, is wrapped so that
  		// callers only see BbvaARQException.
  		TLCLTrace.trace(8,this.getClass().getName(),"execute","Se ha producido un error genérico.",ex);
  		throw BbvaARQException.tipificarExcepcion(null, ex);
  		}		
      }
}
