package tlcl.modelo.tabla.cf;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.cf.TLCLNeInfCatalogoModosCreacion;
import tlcl.utilidades.TLCLTrace;

/**
 * Table access for the creation modes of an order class, keyed by order class and global bank
 * code.
 */
public class TLCLNeTBCatalogoModosCreacion extends TLCLSvBDconExcepcion{

	TLCLNeInfCatalogoModosCreacion tLCLNeInfCatalogoModosCreacion = new TLCLNeInfCatalogoModosCreacion();
	
	/**
	 * Constructor de la clase
	 *
	 * @param sUser	c\u00f3digo del usuario para las auditor\u00edas
	 */
	public TLCLNeTBCatalogoModosCreacion(String sUser) {
		super(sUser);
		formatoTabla();
	}
	
	/**
	 * Maps each column to its type and key flag on the row object. The true flag marks key
	 * columns. This runs from the constructor, so the mapping exists before any query.
	 */
	public void formatoTabla(){
		
		cargarObjetoClase(tLCLNeInfCatalogoModosCreacion);
		Texto("COD_CLASEORD", true);
		Entero("COD_BANCOGBL", true);
		Texto("XTI_MEDCREAC", true);
		DecimalGrande("XTI_MODCREAC", true);
	}
	
	/**
	 * Obtiene el nombre de la tabla de la base de datos asociada a este objeto de acceso a los
	 * datos.
	 *
	 * @return nombre de la tabla en la base de datos.
	 */
	public String nombreTabla() {
		return "TLNE.TTLCLMCB";
	}
	
	/**
	 * Obtiene los modos de creaci\u00f3n de una clase de orden.
	 * 
	 * @param sClaseOrden
	 * @throws BbvaARQException
	 */
	public Vector obtenerDatos ( String sClaseOrden ) throws BbvaARQException
		
    {
		  Vector vRespuesta = new Vector();
		  StringBuffer sFiltro1 = new StringBuffer();
		
		  try
		    {   	
		      // Quotes are doubled so a value containing ' stays inside the literal. Example: O'K
		      // becomes O''K. A null order class throws NullPointerException at trim and is
		      // rethrown as BbvaARQException.
		      sFiltro1.append("(COD_CLASEORD = '").append(escaparLiteral(sClaseOrden.trim())).append("')");

		      // The inherited no-argument obtenerDatos reads this filter, so it must be set first.
		      sFiltro = sFiltro1.toString();
		      		      		      	    
		      vRespuesta = obtenerDatos();
		      return vRespuesta;
		    }
		  catch (BbvaARQException exArq)
		    {
			  exArq.setOrigen(this);
		      TLCLTrace.trace(8,TLCLNeTBCatalogoModosCreacion.class.getName(),
		    		  "obtenerDatos",exArq.getMessage(),exArq);
		      throw exArq;
		    }
		  catch (Exception ex)
		    {
		      TLCLTrace.trace(8,TLCLNeTBCatalogoModosCreacion.class.getName(),
		    		  "obtenerDatos",ex.getMessage(),ex);
		      throw BbvaARQException.tipificarExcepcion (null, ex);
		    }
    }
	
	/**
	 * Doubles each single quote for use inside a SQL string literal. Null passes through
	 * unchanged.
	 */
	private static String escaparLiteral(String valor) {
		return valor == null ? null : valor.replaceAll("'", "''");
	}
	
	/**
	 * Obtiene los modos de creaci\u00f3n de una clase de orden para un banco.
	 * 
	 * @param sClaseOrden
	 * @param banco
	 * @throws BbvaARQException
	 */
	public Vector obtenerDatos ( String sClaseOrden , String banco) throws BbvaARQException
		
    {
		  Vector vRespuesta = new Vector();
		  StringBuffer sFiltro1 = new StringBuffer();
		
		  try
		    {   	
		      sFiltro1.append("(COD_CLASEORD = '").append(escaparLiteral(sClaseOrden.trim())).append("')");
		      // The bank is parsed as a long so only a number reaches the filter. Non-numeric text
		      // throws NumberFormatException, which the generic catch turns into BbvaARQException.
		      sFiltro1.append(" AND COD_BANCOGBL = ").append(Long.parseLong(banco.trim()));

		      sFiltro = sFiltro1.toString();
		      		      		      	    
		      vRespuesta = obtenerDatos();
		      return vRespuesta;
		    }
		  catch (BbvaARQException exArq)
		    {
			  exArq.setOrigen(this);
		      TLCLTrace.trace(8,TLCLNeTBCatalogoModosCreacion.class.getName(),
		    		  "obtenerDatos",exArq.getMessage(),exArq);
		      throw exArq;
		    }
		  catch (Exception ex)
		    {
		      TLCLTrace.trace(8,TLCLNeTBCatalogoModosCreacion.class.getName(),
		    		  "obtenerDatos",ex.getMessage(),ex);
		      throw BbvaARQException.tipificarExcepcion (null, ex);
		    }
    }

}
