/*
 * Looks up the beneficiary-creation permission for one client and order class through
 * TLCLNeTBPermisoAltaBeneficiario. execute only echoes its input. getAltaBeneficiario runs
 * cargarDatosFijos, then reads client, class and user from positions 0, 1 and 2.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.ibm.dse.base.Trace;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBPermisoAltaBeneficiario;
import tlcl.servicios.TLCLSvServicioGenerico;

public class TLCLSvPermisoAltaBeneficiario extends TLCLSvServicioGenerico{

	public TLCLSvPermisoAltaBeneficiario(){
		super();
	}

	public TLCLSvPermisoAltaBeneficiario(TLCLControlServicio controlBD){
		super(controlBD);
	}

	/**
	 * Returns the same vector it receives without doing any work.
	 */
	public Vector execute(Vector vDatos) throws BbvaARQException {
		return vDatos;
	}

	public Vector getAltaBeneficiario(Vector vDatos) throws BbvaARQException {
    	Vector vRespuesta =new Vector();
        try{
        	cargarDatosFijos(vDatos);
        	String sCodCliente =((String)vDatos.elementAt(0));
        	String sCodClase = ((String)vDatos.elementAt(1));
        	// This local hides the inherited user field, so the table object is built with the
        	// user at position 2.
        	String sUsuario = ((String)vDatos.elementAt(2));

			TLCLNeTBPermisoAltaBeneficiario oTBPermisoAltaBeneficiario= new TLCLNeTBPermisoAltaBeneficiario(sUsuario);
            oTBPermisoAltaBeneficiario.setControlServicio(getControlServicio());
            vRespuesta=oTBPermisoAltaBeneficiario.getAltaBeneficiario(sCodCliente,sCodClase);
            }catch(BbvaARQException arqEx){
                // Errors are traced at level 64 with the label " execute() ", then rethrown or
                // wrapped.
                Trace.trace(64,getClass().getName()+" execute() "+arqEx.toString());
                throw arqEx;
            }catch(Exception ex){
                Trace.trace(64,getClass().getName()+" execute() "+ex.toString());
                throw BbvaARQException.tipificarExcepcion(null,ex);
            }
    	return vRespuesta;
    }

}
