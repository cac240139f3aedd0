package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.or.TLCLNeInfMotivoRechazo;
import tlcl.modelo.tabla.or.TLCLNeTBMotivoRechazo;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Registers a rejection reason for an order, in place of the ones already stored. The returned
 * vector always ends with a final "OK" or "KO" status element.
 */
public class TLCLSvAltaMotivoRechazoTB extends TLCLSvServicioGenerico {
	
	public TLCLSvAltaMotivoRechazoTB() { }
	public TLCLSvAltaMotivoRechazoTB(TLCLControlServicio controlBD){
    	super(controlBD);
	}
	/**
	 * 
	 * @param vDatos
	 * 
	 * @return Vector
	 * @exception BbvaARQException
	 * 			   	Se ha producido algún error.
	 */
	public Vector execute(Vector vDatos) throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		Vector vRespuestaConsulta = new Vector();
		
    	// Read before the try block, so a short vDatos or a wrong type here is thrown raw, without
    	// trace or wrapping.
    	TLCLNeInfMotivoRechazo infMotivoRechazo = (TLCLNeInfMotivoRechazo)vDatos.elementAt(2);
    	
    	String sResultado = "";
		

        try{
        	cargarDatosFijos(vDatos);

        	TLCLNeTBMotivoRechazo motivoRechazo = new TLCLNeTBMotivoRechazo(sUsuario);
            	motivoRechazo.setControlServicio(getControlServicio());

           	vRespuestaConsulta = motivoRechazo.obtenerDatos(infMotivoRechazo.codCliente,infMotivoRechazo.claseOrden,infMotivoRechazo.idOrden);
            	
        	// Fewer than two elements from the lookup means no stored reason yet, so a new one is
        	// inserted; otherwise the stored reasons are deleted first.
        	if (vRespuestaConsulta.size() < 2)     
        	{ 
        		vRespuesta = motivoRechazo.alta(infMotivoRechazo);
        	}else{
        		motivoRechazo.bajaCabeceraOrden(infMotivoRechazo.codCliente,infMotivoRechazo.claseOrden,infMotivoRechazo.idOrden);
        		vRespuesta = motivoRechazo.alta(infMotivoRechazo);
        	}

        }catch( BbvaARQException exArq ) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, 
							this.getClass().getName(), 
							"execute", 
							exArq.getMessage(), 
							exArq);
			throw exArq;
		} catch( Exception ex ) {
			TLCLTrace.trace(8, 
							this.getClass().getName(), 
							"execute", 
							ex.getMessage(), 
							ex);
			throw BbvaARQException.tipificarExcepcion( null, ex );
		}
    	// Element 0 of the inner result drives the status; an empty result throws here, outside
    	// the try block.
    	sResultado = ((String)vRespuesta.elementAt(0));
		   	
    	// Anything other than "KO", ignoring case and spaces, counts as success.
    	if(!sResultado.trim().equalsIgnoreCase("KO")){ 
    		vRespuesta.addElement("OK");
    	}else{
    		vRespuesta.addElement("KO");
    	}
        return vRespuesta;

    }  

}
