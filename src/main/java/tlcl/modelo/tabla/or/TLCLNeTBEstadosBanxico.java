package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfEstadosBanxico;
import tlcl.utilidades.TLCLTrace;

/**
 * Servicios para la tabla de estados de BANXICO
 */

public class TLCLNeTBEstadosBanxico extends TLCLSvBDconExcepcion {
	
	//Informacion Estados Banxico
	TLCLNeInfEstadosBanxico tLCLNeInfEstadosBanxico = new TLCLNeInfEstadosBanxico();
	
	/**
	 * Constructor
	 * @param sUsuario Identificador del usuario que realiza operaciones sobre este objeto
	 */
	public TLCLNeTBEstadosBanxico (String sUsuario) {
		
		super(sUsuario);
		formatoTabla();
	}
	
	
	/**
	 * Determina el formato de la tabla asociada a este objeto
	 */
    public void formatoTabla() {
        // Cargamos el campo que identifica la clase que encapsula la informacion
        cargarObjetoClase(tLCLNeInfEstadosBanxico);            
        // Carga de los campos de negocio
        Texto("COD_CDTRSC", true);
        // Both columns form the key, so one transaction code can have several states.
        Texto("COD_CDSTAD", true);
        Texto("DES_DSSTAD", false);
    }
	
	
	/**
	 * Devuelve el nombre de la tabla asociada a este objeto
	 */
	public String nombreTabla() {
		
		return "TTLCLSTI";
	}


	/**
	 * sCodTrsc must not be null, because trim would throw and the exception is re-raised as a
	 * BbvaARQException.
	 */
	public Vector obtenerDatos(String sCodTrsc) throws BbvaARQException {
        
        Vector vRespuesta = new Vector();
        StringBuffer sFiltro1 = new StringBuffer();
        
        try {
            
            //Preparamos la condicion
        	sFiltro1.append("(TTLCLSTI.COD_CDTRSC = '"+escaparComillas(sCodTrsc.trim())+"')");

            
            this.sFiltro = sFiltro1.toString();
            
            // Recuperamos los registros
            vRespuesta = this.obtenerDatos();
            // The inherited query may return null. An empty Vector is used here so that the status
            // can still be inserted.
            if(vRespuesta == null){
            	vRespuesta = new Vector();
            }
            // Callers receive objError at index 0 and the rows from index 1 onward, even when no
            // rows are found.
            vRespuesta.insertElementAt(objError,0);
        }catch (BbvaARQException exArq) {
            
            // Se ha producido una excepcion que ya viene tipificada
            // de tipo conocido.
            exArq.setOrigen(this);
            TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", exArq.getMessage(), exArq);
            throw exArq;
        } catch (Exception ex) {
            TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
        
        return vRespuesta;
    }

	/**
	 * A null value throws here. The quotes are doubled so the text stays inside its SQL literal.
	 */
	private static String escaparComillas(String valor) {
		
		return valor.replaceAll("'", "''");
	}

	
}//endclase TLCLNeTBEstadosBanxico
