/*
 * Queries the TTLCLDCS table. The constructor registers its columns through formatoTabla.
 * obtenerDatos turns a class, a bank and optional sequence, field and field-type arguments into a
 * SQL condition, stores it in the inherited sFiltro, then calls the inherited no-argument
 * obtenerDatos(). The private helpers literal, numero and listaNumeros shape each argument before
 * it is spliced into that string. Architecture exceptions are tagged with this object, traced at
 * level 8 and rethrown; any other exception, including a number that fails to parse, is traced and
 * rethrown through BbvaARQException.tipificarExcepcion.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfDefinicionCamposSecuencia;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBDefinicionCamposSecuencia extends TLCLSvBDconExcepcion {




	// =========================================================	
	// ATRIBUTOS
	// =========================================================	
	
	private TLCLNeInfDefinicionCamposSecuencia tlclNeInfDefinicionCamposSecuencia = new TLCLNeInfDefinicionCamposSecuencia ();


	// =========================================================	
	// CONSTRUCTORES
	// =========================================================	

	/*
	* Constructor con parametros
	*/
	public TLCLNeTBDefinicionCamposSecuencia (String sUser) {
		super (sUser);
		// Runs right after super so the column list is registered before any query method can be
		// called on the instance.
		formatoTabla ();
	}
	
	
	// =========================================================	
	// METODOS ABSTRACTOS 	
	// =========================================================		 

	
	/*
  	* Define los campos de la tabla.
  	*/	
   	public void formatoTabla () {
		// Registers the info object first, then each column with its type; only the four leading
		// columns, COD_CLASEORD through COD_IDCAMPO, are passed true.
		cargarObjetoClase (tlclNeInfDefinicionCamposSecuencia);
    	Texto ("COD_CLASEORD", true);
    	Entero ("COD_BANCOGBL", true);
    	Entero ("COD_IDSECUEN", true);
    	Entero ("COD_IDCAMPO", true);
    	Texto ("DES_IDCAMPO", false);
    	Entero ("COD_TIPOCA", false);
    	Entero ("COD_TIPODTO", false);
    	Texto ("XSN_OBLIGATO", false);
    	Entero ("COD_TAMANO", false);
    	Texto ("XSN_VALIDANU", false);
    	Texto ("XSN_CHKEXPRE", false);
    	Texto ("XSN_CHKOPERM", false);
    	Texto ("DES_SEPARAD", false);
    	Texto ("DES_VALOFIJO", false);
    	Texto ("COD_CATALOG", false);
    	Texto ("COD_CLAVELIT", false);
    	Texto ("COD_CLAORREF", false);
    	Entero ("COD_BANGLREF", false);
    	Entero ("COD_IDSECREF", false);
    	Entero ("COD_ICCAMREF", false);
    	Texto ("XSN_CACHE", false);
		return;
   	}
   	
    /* 
     * Obtiene la tabla que utiliza el objeto. 
     * 
     * @return String . Nombre de la Tabla. 
     */
    public String nombreTabla()
    {	
    	return "TTLCLDCS";
    }

    private static String literal(String valor) {
    	// Doubles each single quote so the value stays inside the quoted SQL literal it is placed
    	// in, e.g. O'Neil becomes O''Neil; a null value throws NullPointerException.
    	return valor.replaceAll("'", "''");
    }

    private static String numero(String valor) {
    	// Trims and parses as a long, so " 007 " yields "7"; text that is not an integer throws
    	// NumberFormatException, which obtenerDatos rethrows through tipificarExcepcion.
    	return String.valueOf(Long.parseLong(valor.trim()));
    }

    private static String listaNumeros(String valores) {
    	// Splits a comma list and renormalises each item, e.g. "1,3 , 5" gives "1, 3, 5";
    	// String.split drops trailing empty items, so "1,2," gives "1, 2", while an inner empty
    	// item as in "1,,2" fails in numero.
    	String[] partes = valores.split(",");
    	StringBuffer lista = new StringBuffer();
    	for (int i = 0; i < partes.length; i++) {
    		if (i > 0) {
    			lista.append(", ");
    		}
    		lista.append(numero(partes[i]));
    	}
    	return lista.toString();
    }
   
    /* 
     * Obtiene los datos de una tabla f&iacute;sica
     * filtrando por los valores que se le pasan como argumentos. 
     * 
     * @param sClaseOrden
     * @param sCodBancoGbl
     * @param sCodIdSecuencia opcional
     * @param sCodIdCampo opcional
     * @param xtiTipoCamp opcional, lista de tipos de campo
     * @return Vector con los registros encontrados.
	 * @throws BbvaARQException con los errores en el acceso a datos.
     */ 
     public Vector obtenerDatos(String sClaseOrden, 
     							String sCodBancoGbl,
     							String sCodIdSecuencia,
								String sCodIdCampo,
								String xtiTipoCamp) throws BbvaARQException
     {
     	Vector vRespuesta = new Vector();
    	StringBuffer sFiltro1 = new StringBuffer();
    	
        try 
        {  
        	// Class and bank are required: a null for either throws NullPointerException, which
        	// the generic catch rethrows through tipificarExcepcion.
        	sFiltro1.append("(TTLCLDCS.COD_CLASEORD = '")
          			.append(literal(sClaseOrden.trim())).append("')");
          	sFiltro1.append(" AND (TTLCLDCS.COD_BANCOGBL = ").
          			append(numero(sCodBancoGbl)).append(")");
          	// An empty optional argument is skipped just like a null, but a blank non-empty value
          	// such as " " is not skipped and fails in numero.
          	if(sCodIdSecuencia != null && !sCodIdSecuencia.equals("")){
          		sFiltro1.append(" AND (TTLCLDCS.COD_IDSECUEN = ")
          			.append(numero(sCodIdSecuencia)).append(")");
          	}
          	if(sCodIdCampo != null && !sCodIdCampo.equals("")){
          		sFiltro1.append(" AND (TTLCLDCS.COD_IDCAMPO = ")
          			.append(numero(sCodIdCampo)).append(")");
          	}
          	if(xtiTipoCamp != null && !xtiTipoCamp.equals("")){
          		sFiltro1.append(" AND (TTLCLDCS.COD_TIPOCA IN ( ")
      				.append(listaNumeros(xtiTipoCamp.trim())).append(") )");
          	}
          	// The ordering by sequence then field travels inside the condition string itself, so
          	// it has to stay the last piece appended.
          	sFiltro1.append(" ORDER BY TTLCLDCS.COD_IDSECUEN, TTLCLDCS.COD_IDCAMPO");
			sFiltro = sFiltro1.toString();
          	vRespuesta = obtenerDatos();    		
			
		}
		catch(BbvaARQException exArq)
        {
        	exArq.setOrigen(this);
        	TLCLTrace.trace(8, "TLCLNeTBDefinicionCamposSecuencia", 
        	"obtenerDatos", exArq.getMessage(), exArq);
        	throw exArq;
        }	
        catch (Exception ex)
        {			
            TLCLTrace.trace(8, "TLCLNeTBDefinicionCamposSecuencia", 
	     	"obtenerDatos", ex.getMessage(), ex);
        	throw BbvaARQException.tipificarExcepcion(null,ex);
        }	
        return vRespuesta;
    }    

}
