/*
 * Logically deletes a list of order headers for the client and order class that cargarDatosFijos
 * loads, taking one order id at a time from the vector in element 2. The loop stops at the first
 * bajaLogica result equal to "KO", compared trimmed and ignoring case, so later ids are never
 * tried. The answer holds a status, a code and the ids deleted before any failure: "OK" and
 * "BD-003" when all succeed, otherwise "KO" and "BD-002".
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvBajaCabeceraOrdenPT extends TLCLSvServicioGenerico {
	public TLCLSvBajaCabeceraOrdenPT() { }
	public TLCLSvBajaCabeceraOrdenPT(TLCLControlServicio controlBD){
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

		Vector vRespuesta = null;
		String sAux = "";
		boolean bTerminar = false;
		
        try{
			cargarDatosFijos(vDatos);
        	TLCLNeTBCabeceraOrden cabeceraOrden = new TLCLNeTBCabeceraOrden(sUsuario);
        	Vector listaIndices = (Vector)vDatos.elementAt(2);
        	String sIdOrden = "";
        	Vector vIndices = new Vector();

			cabeceraOrden.setControlServicio(getControlServicio());
    		
    		// Example: with ids A, B and C, where B returns KO, the answer is KO, BD-002 and a
    		// vector holding only A; C is never processed.
    		for (int i=0; i<listaIndices.size() && !bTerminar; i++){
    			sIdOrden = (String)listaIndices.elementAt(i);
    			sAux = cabeceraOrden.bajaLogica(sCodigoCliente, sClaseOrden, sIdOrden);
    			// A null result from bajaLogica throws at trim and reaches the caller as a wrapped
    			// exception.
    			if ( sAux.trim().equalsIgnoreCase("KO") ){
    				bTerminar = true;
    			}else{
    				vIndices.addElement(sIdOrden);
    			}
    		}
    		
    		vRespuesta = new Vector();
    		
    		// An empty id list leaves bTerminar false, so the answer is OK, BD-003 and an empty
    		// vector.
    		if (!bTerminar){
    			vRespuesta.addElement("OK");
    			vRespuesta.addElement("BD-003");
    			vRespuesta.addElement(vIndices);
    		}else{
    			vRespuesta.addElement("KO");
    			vRespuesta.addElement("BD-002");
    			vRespuesta.addElement(vIndices);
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
			throw BbvaARQException.tipificarExcepcion( null, ex);
		}
        return vRespuesta;
    }

}
