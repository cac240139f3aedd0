package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.sql.SQLException;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfComercios;
import tlcl.utilidades.TLCLTrace;

/**
 * Acceso a BD de la tabla de comercios (TTLCLCRC).
 */
public class TLCLNeTBComercios extends TLCLSvBDconExcepcion {
	
	/**
     * Bean que proporciona acceso a su información 
     */
    protected TLCLNeInfComercios tLCLNeInfComercios;
    /**
     * SQLSTATE that the database reports for a unique-key violation; insertarDatos treats an
     * insert that fails with this state as already done.
     */
    private String sESTADO_CLAVE_DUPLICADA = "23505";
    
    /**
     * Inicia TLCLSvBDconExcepcion y el formato de la tabla
     */
    public TLCLNeTBComercios(String sUser) {
        super(sUser);
        tLCLNeInfComercios = new TLCLNeInfComercios();
        // formatoTabla reads tLCLNeInfComercios, so the bean must be created before it is called.
        formatoTabla();
    }
    
    /**
     * @see     Lineas de Codigo que hacen las relaciones de Campos de Tabla(BD) con los 
     * Campos del objeto ( {@link tlcl.modelo.inf.or.TLCLNeInfComercios })  
     */
    public void formatoTabla() {
        cargarObjetoClase(tLCLNeInfComercios);                         
        
        Texto            ("COD_CLIECASH", true);  
        Texto            ("COD_CLASEORD", true);            
        Texto            ("DES_ASUNACCE", true);
        Texto            ("DES_COMERGPV", false);
                
    	Fecha            ("AUD_FMODIFIC", false);
    	Texto            ("AUD_USUARIO", false);    	
    }
    
    /**
     * Inserta los datos de un nuevo registro. Si la clave ya existe se devuelve "OK".
     * @param infComercios
     * @return Vector que contiene la informacion del nuevo registro insertado
     */
    public Vector insertarDatos(TLCLNeInfComercios infComercios) throws BbvaException {
    	
    	Vector vRespuesta = new Vector();
	
	    try {	
	    	vRespuesta = super.alta(infComercios);
	    	
	    } catch (BbvaARQException arqException ){
	    	Exception exception= (Exception) arqException.getException();
			if (exception instanceof SQLException){
				SQLException sqlException = (SQLException) exception;
				String sEstado = sqlException.getSQLState();
				// A duplicate key is not an error here: the caller receives a Vector holding only
				// "OK" rather than the inserted record.
				if (sEstado.equals(sESTADO_CLAVE_DUPLICADA)){
					vRespuesta.add("OK");
					return vRespuesta;
				}else{
					arqException.setOrigen(this);			
					TLCLTrace.trace(8,getClass().getName(),
					"obtenerDatos", arqException.getMessage(), arqException);				
					throw arqException;	
				}
			}
			throw arqException;
	    }
	    
    	// When the architecture exception does not wrap an SQLException, the catch rethrows it,
    	// so only a successful insert reaches this point.
    	return vRespuesta;
    }
    
    /**
     * Regresa el nombre de la tabla
     * @return El nombre de la tabla
     */
    public String nombreTabla() {
        return "TTLCLCRC";
    }        

	public Vector obtenerDatos(String cod_ClienteCash,String claseOrden, String comercio) throws BbvaARQException {
		
		Vector vRespuesta = null;                
                
		try {                        
			// Quotes are doubled so that a value such as O'Brien becomes 'O''Brien' inside the
			// literal. Null arguments throw NullPointerException, which the generic catch wraps.
			sFiltro = new StringBuffer("TTLCLCRC.COD_CLIECASH = '").append(cod_ClienteCash.trim().replace("'", "''")).append("'").toString();						
			sFiltro += new StringBuffer(" AND TTLCLCRC.COD_CLASEORD ='").append(claseOrden.trim().replace("'", "''")).append("'").toString();
			// An empty or blank comercio drops the DES_ASUNACCE condition, so every comercio of
			// the client and order class is returned.
			if (!comercio.trim().equals("")){		
				sFiltro += new StringBuffer(" AND TTLCLCRC.DES_ASUNACCE ='").append(comercio.trim().replace("'", "''")).append("'").toString();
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
