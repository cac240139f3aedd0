/*
 * Builds a listing result for a client, order class and contract. The first four positions of the
 * input vector supply the client, order class, contract and sort type, and its last element
 * supplies the user. A TLCLNeTBVincProv bound to this service's control object produces one
 * TLCLNeInfPresentacion, which is returned wrapped in a new vector.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.tabla.or.TLCLNeTBVincProv;
import tlcl.servicios.TLCLSvServicioGenerico;

public class TLCLSvListaVincProv extends TLCLSvServicioGenerico{

	public TLCLSvListaVincProv() {
	}

	
	/**
	 * 
	 * @param aControlServicio
	 */
   public TLCLSvListaVincProv(TLCLControlServicio aControlServicio)
    {
       super(aControlServicio);
    }

	/**
	 *
	 * @param vDatos tipo Vector
	 * @return
	 * @throws BbvaNGException
	 *
	 */
    public Vector execute(Vector vDatos) throws BbvaNGException{
        Vector vRespuesta = new Vector();
        TLCLNeTBVincProv listaVincProv = new TLCLNeTBVincProv(this.sUsuario);
        TLCLNeInfPresentacion infPresentacion = new TLCLNeInfPresentacion();
        try {
        	String sClienteCash = (String) vDatos.get(0);
        	String sClaseOrden = (String) vDatos.get(1);
        	String sContrato = (String) vDatos.get(2);
        	// Unlike the casts above, toString() accepts any object type here, but a null element
        	// throws NullPointerException, which the generic catch converts.
        	String tipoOrdenacion = vDatos.elementAt(3).toString().trim();
            String vincProv;
			
			// El usuario llega siempre en la ultima posicion
			String sUsuario = (String) vDatos.get(vDatos.size() - 1);
			// The table object is rebuilt with the user read from the vector, so the one created
			// before the try is never used for the query.
			listaVincProv = new TLCLNeTBVincProv(sUsuario);
			listaVincProv.setControlServicio(this.getControlServicio());
        	// With exactly five elements, position 4 is the user itself, so the extra argument
        	// exists only from six elements on: for size 6, index 4 is that value and index 5 is
        	// the user.
        	if(vDatos.size() > 5){
        		vincProv = vDatos.elementAt(4).toString().trim();
        		infPresentacion = listaVincProv.obtenerDatos(sClienteCash, sClaseOrden, sContrato, tipoOrdenacion, vincProv);               
        	}else{
                infPresentacion = listaVincProv.obtenerDatos(sClienteCash, sClaseOrden, sContrato, tipoOrdenacion);
        	}

            vRespuesta.addElement(infPresentacion);
            return vRespuesta;
                
        } catch(BbvaNGException exNGE) {
            // A business exception keeps its type, but its code is overwritten with this service's
            // code and its origin is set before it is rethrown.
            exNGE.setCodeError("GMO9900011");
         exNGE.setOrigen(this);
         throw exNGE;


        } catch(Exception ex) {
            // Any other failure, such as a bad cast or a short vector, becomes an architecture
            // exception carrying the same code.
            throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
        }

    }
}
