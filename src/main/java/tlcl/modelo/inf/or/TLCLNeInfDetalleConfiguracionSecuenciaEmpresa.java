/*
 * Holds one sequence-configuration detail record as public fields and registers their names in the
 * inherited attribute list. The constructor sets all thirteen fields to an empty string, zero or
 * null, and establecerAtributos adds the same thirteen names in declaration order.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 *
 * Clase que maneja la información del detalle de configuración de secuencias de empresa.
 *
 */

public class TLCLNeInfDetalleConfiguracionSecuenciaEmpresa extends TLCLClaseInformacion{
		
	public String 	codClieCash;
	public String	codClaseOrd;
	public int 		codBancoGbl;
	public int		xtiAdaptaci;
	public String	codClaOrRef;
	public int		codBanGlRef;
	public int		codIdSecuencia;
	public String	desIdenCuad;
	public int 		qnuPosCuade;
    /**
     * qnuInicioSubSecuencia and qnuLongitudSubSecuencia are plain ints that start at zero, and
     * nothing in this class checks their range.
     */
    public int 		qnuInicioSubSecuencia;
    public int 		qnuLongitudSubSecuencia;
	/**
	 * audFModific alone starts as null.
	 */
	public Date 	audFModific;
	public String 	audUsuario;
	
	/**
	 * Constructor
	 */
	public TLCLNeInfDetalleConfiguracionSecuenciaEmpresa(){
		super();
		codClieCash              = "";
		codClaseOrd         	 = "";
		codBancoGbl              = 0;
		xtiAdaptaci         	 = 0;
		codClaOrRef         	 = "";
		codBanGlRef         	 = 0;
		codIdSecuencia           = 0;
		desIdenCuad           	 = "";
		qnuPosCuade           	 = 0;
	    qnuInicioSubSecuencia    = 0;
	    qnuLongitudSubSecuencia  = 0;
	    audFModific              = null;
	    audUsuario        		 = "";
	}
	
	/**
	 * Método que establece los miembros que contendrán la información de la entidad.
	 * Método sobreescrito de la clase padre.
	 */
	public void establecerAtributos (){
	    
		// These strings mirror the field names one for one, including the long sub-sequence names,
		// so any field rename must be repeated in this list.
		getVAtributos().add("codClieCash");		
		getVAtributos().add("codClaseOrd");		
		getVAtributos().add("codBancoGbl");		
		getVAtributos().add("xtiAdaptaci");		
		getVAtributos().add("codClaOrRef");		
		getVAtributos().add("codBanGlRef");		
		getVAtributos().add("codIdSecuencia");    
		getVAtributos().add("desIdenCuad");      
		getVAtributos().add("qnuPosCuade");      
		getVAtributos().add("qnuInicioSubSecuencia");      
		getVAtributos().add("qnuLongitudSubSecuencia");      
		getVAtributos().add("audFModific");      
		getVAtributos().add("audUsuario");      
	}
	
}
