/*
 * Updates a stored beneficiary. The previous destination is read from position 2 of the input
 * vector and the modified one from position 3. After cargarDatosFijos, a
 * TLCLNePTBeneficiariosOrdenes2F bound to this service's control object applies the change, and
 * its result vector is returned.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfDestino;
import tlcl.modelo.presentacion.or.TLCLNePTBeneficiariosOrdenes2F;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvModificacionDestinoTB   extends TLCLSvServicioGenerico{

    /**
     * Descripcion: public Vector execute(Vector vDatos) throws BbvaARQException 
     * Modifica en la BBDD un beneficiario
     * @param vDatos
     * @return
     * @throws BbvaARQException
     */
	public Vector execute(Vector vDatos) throws BbvaARQException {
		
	    Vector vRespuesta;
	    TLCLNePTBeneficiariosOrdenes2F destino;
	    // Both casts run before the try, so a wrong type or a short vector is neither traced nor
	    // converted.
	    TLCLNeInfDestino infDestinoAntiguo= (TLCLNeInfDestino) vDatos.elementAt(2);
	    TLCLNeInfDestino infDestinoModificado = (TLCLNeInfDestino) vDatos.elementAt(3);
	    try {
	    	this.cargarDatosFijos(vDatos);
	        destino = new TLCLNePTBeneficiariosOrdenes2F(this.sUsuario);
	        vRespuesta = new Vector();
	        destino.setControlServicio(this.getControlServicio());
	        // The arguments go in the reverse of their vector order: the modified destination
	        // first, then the previous one.
	        vRespuesta=destino.modificar(infDestinoModificado,infDestinoAntiguo);
	        return vRespuesta;
	    }
	    catch(BbvaARQException arqEx) {
	        // Architecture exceptions get this service as their origin before tracing; other
	        // exceptions are wrapped without a code.
	        arqEx.setOrigen(this);
	        TLCLTrace.trace(8,this.getClass().getName(),"execute()","No se ha modificado el beneficiario.",arqEx);
	        throw arqEx;
	        
	    } catch(Exception ex) {
	        TLCLTrace.trace(8,this.getClass().getName(),"execute()","No se ha modificado el beneficiario.",ex);
	        throw BbvaARQException.tipificarExcepcion(null, ex);
	    }
	}
}
