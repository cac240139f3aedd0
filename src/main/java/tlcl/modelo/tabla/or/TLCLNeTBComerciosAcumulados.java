/*
 * Reads and inserts rows of the TTLCLCGU table. It maps the table's columns onto a bean, and the
 * query methods build SQL filter text in the inherited sFiltro field before they call the
 * inherited no-argument obtenerDatos(). The one-argument constructor maps the detail columns onto
 * a TLCLNeInfComerciosAcumulados bean. The two-argument constructor instead maps SUM(...)
 * aggregates onto a totals bean, so each instance works with only one of the two mappings. The
 * query methods trim every text argument and double its single quotes, so a value like a'b becomes
 * the literal 'a''b'.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfComerciosAcumulados;
import tlcl.modelo.inf.or.TLCLNeInfTotComerciosAcumulados;
import tlcl.utilidades.TLCLTrace;

/**
 * Acceso a BD de la tabla de comercios acumulados (TTLCLCGU).
 */
public class TLCLNeTBComerciosAcumulados extends TLCLSvBDconExcepcion {

    /**
     * Bean que proporciona acceso a su información 
     */
	protected TLCLNeInfComerciosAcumulados tLCLNeInfComerciosAcumulados;
	/**
	 * Set only by the totals constructor. Instances built with the one-argument constructor leave
	 * it null, just as the totals constructor leaves the detail bean null.
	 */
	protected TLCLNeInfTotComerciosAcumulados tLCLNeInfTotComerciosAcumulados;
	
	/**
	 * Inicia TLCLSvBDconExcepcion y el formato de la tabla
	 */
	public TLCLNeTBComerciosAcumulados(String sUser) {
	    super(sUser);
	    tLCLNeInfComerciosAcumulados = new TLCLNeInfComerciosAcumulados();	    	
	    formatoTabla();
	}
	
	/**
	 * @see     Lineas de Codigo que hacen las relaciones de Campos de Tabla(BD) con los 
	 * Campos del objeto ( {@link tlcl.modelo.inf.or.TLCLNeInfComerciosAcumulados })  
	 */
	public void formatoTabla() {
	    cargarObjetoClase(tLCLNeInfComerciosAcumulados);
		        
	    Texto            ("COD_CLIECASH", true);  
	    Texto            ("COD_CLASEORD", true);            
	    Texto            ("DES_ASUNACCE", true);
	    Fecha            ("FEC_CONTAGPV", false); 
	    Entero            ("QTY_TRANSCOM", false); 
	    DecimalGrande    ("IMP_TOTCOMER", false); 
	    Entero            ("QTY_TOTREGIS", false); 		
	    Fecha            ("AUD_FMODIFIC", false);
	    Texto            ("AUD_USUARIO", false);    
	    
	}
	
	/**
	 * Inicia la clase con el formato de totales
	 */
	public TLCLNeTBComerciosAcumulados(String sUser, String fecha) {
	    super(sUser);
	    tLCLNeInfTotComerciosAcumulados = new TLCLNeInfTotComerciosAcumulados();	    	
	    formatoTablaTotal();
	}
	
	/**
	 * Relaciona las sumas de la tabla con el objeto de totales
	 */
	public void formatoTablaTotal() {
	    cargarObjetoClase(tLCLNeInfTotComerciosAcumulados);
	         
	    // These column names are SQL SUM expressions rather than plain columns, so this mapping
	    // carries totals over the filtered rows instead of single rows.
	    DecimalGrande    ("SUM(IMP_TOTCOMER)", true); 
	    Entero            ("SUM(QTY_TRANSCOM)", true); 
	    Entero            ("SUM(QTY_TOTREGIS)", true); 		
	}


    
    /**
     * Inserta los datos de un nuevo registro
     * @param infComerciosAcumulados
     * @return Vector que contiene la informacion del nuevo registro insertado
     */
    public Vector insertarDatos(TLCLNeInfComerciosAcumulados infComerciosAcumulados) throws BbvaException {
        Vector vRespuesta = null;
        try {
            // Any BbvaException from alta, including a duplicate key, is rethrown unchanged to the
            // caller.
            vRespuesta = alta(infComerciosAcumulados);
        }catch (BbvaException bbvaE) {
            throw bbvaE;
        }
        return vRespuesta;
    }
    
    /**
     * Regresa el nombre de la tabla
     * @return El nombre de la tabla
     */
    public String nombreTabla() {
        return "TTLCLCGU";
    }   
    
    public Vector obtenerDatos(String cod_ClienteCash, String claseOrden, String comercio) throws BbvaARQException {
		
		Vector vRespuesta = null;                
                
		try {                        
			sFiltro = new StringBuffer("TTLCLCGU.COD_CLIECASH = '").append(cod_ClienteCash.trim().replace("'", "''")).append("'").toString();						
			sFiltro += new StringBuffer(" AND TTLCLCGU.COD_CLASEORD ='").append(claseOrden.trim().replace("'", "''")).append("'").toString();
			// A blank comercio such as "  " drops the DES_ASUNACCE condition, so the query matches
			// every comercio of that client and order class. A null argument throws
			// NullPointerException on trim, which the generic catch wraps into a BbvaARQException.
			if (!comercio.trim().equals("")){		
				sFiltro += new StringBuffer(" AND TTLCLCGU.DES_ASUNACCE ='").append(comercio.trim().replace("'", "''")).append("'").toString();				
			}			

			vRespuesta = obtenerDatos();
		} catch (BbvaARQException exARQ){
			exARQ.setOrigen(this);			
			TLCLTrace.trace(8,
			getClass().getName(),
			"obtenerDatos", exARQ.getMessage(), exARQ);				
			throw exARQ;		
		} catch (Exception ex) {			
			TLCLTrace.trace(8,
				getClass().getName(),
				"obtenerDatos", ex.getMessage(), ex);
			
			// Errors that are not architecture exceptions are traced and wrapped via
			// tipificarExcepcion, so callers only ever see BbvaARQException.
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	        
	    return vRespuesta;
	}

    public Vector obtenerDatos(String cod_ClienteCash, String claseOrden, String comercio, String fechaDesde, String fechaHasta)
        throws BbvaARQException {
		
		Vector vRespuesta = null;                
                
		try {                        
			sFiltro = new StringBuffer("TTLCLCGU.COD_CLIECASH = '").append(cod_ClienteCash.trim().replace("'", "''")).append("'").toString();						
			sFiltro += new StringBuffer(" AND TTLCLCGU.COD_CLASEORD ='").append(claseOrden.trim().replace("'", "''")).append("'").toString();
			// Both date bounds are added only inside this branch, so with a blank comercio the
			// dates are ignored entirely.
			if (!comercio.trim().equals("")){		
				sFiltro += new StringBuffer(" AND TTLCLCGU.DES_ASUNACCE ='").append(comercio.trim().replace("'", "''")).append("'").toString();				
				// The lower bound is optional and is skipped when null or blank. Dates are
				// compared against FEC_CONTAGPV as quoted text literals.
				if (!(fechaDesde == null) && !(fechaDesde.trim().equalsIgnoreCase(""))){
					sFiltro += new StringBuffer(" AND TTLCLCGU.FEC_CONTAGPV >='").append(fechaDesde.trim().replace("'", "''")).append("'").toString();
				}
				// The upper bound is always added once comercio is set, so fechaHasta must be
				// non-null here. For example, comercio "X", fechaDesde "" and fechaHasta "H" add
				// only the clause FEC_CONTAGPV <='H' after the comercio condition.
				sFiltro += new StringBuffer(" AND TTLCLCGU.FEC_CONTAGPV <='").append(fechaHasta.trim().replace("'", "''")).append("'").toString();
			}			
	
			vRespuesta = obtenerDatos();
		} catch (BbvaARQException exARQ){
			exARQ.setOrigen(this);			
			TLCLTrace.trace(8,
			getClass().getName(),
			"obtenerDatos", exARQ.getMessage(), exARQ);				
			throw exARQ;		
		} catch (Exception ex) {			
			TLCLTrace.trace(8,
				getClass().getName(),
				"obtenerDatos", ex.getMessage(), ex);
			
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	        
	    return vRespuesta;
	}
    
    
}
