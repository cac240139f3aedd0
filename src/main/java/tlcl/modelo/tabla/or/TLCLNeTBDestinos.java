package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfDestinos;
import tlcl.utilidades.TLCLTrace;

/**
 * Access to table TTLCLDMA, with one row per destination code (the key) and the bank it belongs
 * to.
 */
public class TLCLNeTBDestinos extends TLCLSvBDconExcepcion {




	// =========================================================	
	// ATRIBUTOS
	// =========================================================	
	protected TLCLNeInfDestinos tLCLNeInfDestino = new TLCLNeInfDestinos();

	// =========================================================	
	// CONSTRUCTORES
	// =========================================================	

	/*
	* Constructor con parametros
	*/
	public TLCLNeTBDestinos (String sUser) {
		super (sUser);
		formatoTabla ();
	}

	// =========================================================	
	// METODOS ABSTRACTOS 	
	// =========================================================		
	
	/*
  	* Define los campos de la tabla.
  	*/	
   	public void formatoTabla () {
		cargarObjetoClase (this.tLCLNeInfDestino);
		Entero ("COD_DESTMA", true);
	    Texto ("DES_DESTMA", false);
	    Entero ("COD_BANCOGBL", false);
		// Adds the audit columns that are shared through the base class after the table's own
		// columns.
		cargarCamposModificacion ();
		return;
   	}
   	
    /* 
     * Obtiene la tabla que utiliza el objeto. 
     * 
     * @return String . Nombre de la Tabla. 
     */
    public String nombreTabla()
    {	
    	return "TTLCLDMA";
    }
   
    /* 
     * Obtiene los datos de una tabla f&iacute;sica
     * filtrando por el banco del objeto que se le pasa como argumento. 
     * 
     * @param tLCLNeInfDestinos 
     * @return Vector con los registros encontrados.
	 * @throws BbvaARQException con los errores en el acceso a datos.
	 */    
    public Vector obtenerDatos(TLCLNeInfDestinos tLCLNeInfDestinos) throws BbvaARQException
    {
    	Vector vRespuesta = null;
    	
        try 
        {  
           // An int field goes into the SQL text directly, with no quoting or parsing needed.
           int cod_Bancash = tLCLNeInfDestinos.COD_BANCOGBL;
           this.sFiltro = new StringBuffer("TTLCLDMA.COD_BANCOGBL = ")
          								.append(cod_Bancash).toString();
          vRespuesta = obtenerDatos();
		}
        catch(BbvaARQException exARQ)
        {
         	exARQ.setOrigen(this);
         	TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", exARQ.getMessage(), exARQ);
         	throw exARQ;
        }	
        catch (Exception ex)
        {
        	TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
        	throw BbvaARQException.tipificarExcepcion(null,ex);
        }	
        return vRespuesta;
    }    
}
