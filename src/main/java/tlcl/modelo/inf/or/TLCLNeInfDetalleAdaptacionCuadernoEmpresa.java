/*
 * Holds one adaptation detail record as public fields and registers their names in the inherited
 * attribute list. The constructor gives every text field an empty string, every int zero and the
 * date null. establecerAtributos then adds all seventeen names in declaration order, each spelled
 * exactly like its field.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 *
 * Clase que maneja la información del detalle de adaptación de cuaderno de empresa.
 *
 */

public class TLCLNeInfDetalleAdaptacionCuadernoEmpresa extends TLCLClaseInformacion{
		
	/**
	 * After construction, text fields read as "" and int fields as 0, so a stored zero or empty
	 * string cannot be told apart from a value never set.
	 */
	public String 	codClieCash;
	public String	codClaseOrd;
	public int 		codBancoGbl;
	public int		xtiAdaptaci;
	public String	codClaOrRef;
	public int		codBanGlRef;
	public int		codIdSecuencia;
    public int		codIdCampo;
    public String 	desIdenCuad;
    public int 		qnuPosCuade;
    public int 		qnuIniCuade;
    public int 		qtyLongCuad;
    public String 	xsnValFijo;
    public String 	desValoFijo;
    public String 	xsnRuptura;
    /**
     * audFModific is a java.sql.Date and is the only field the constructor leaves null, so code
     * reading it must check for null first.
     */
    public Date 	audFModific;
    public String 	audUsuario;
	
	/**
	 * Constructor
	 */
	public TLCLNeInfDetalleAdaptacionCuadernoEmpresa(){
		super();
		codClieCash        = "";
		codClaseOrd        = "";
		codBancoGbl        = 0;
		xtiAdaptaci        = 0;
		codClaOrRef        = "";
		codBanGlRef        = 0;
		codIdSecuencia     = 0;
	    codIdCampo         = 0;
	    desIdenCuad        = "";
	    qnuPosCuade        = 0;
	    qnuIniCuade        = 0;
	    qtyLongCuad        = 0;
	    xsnValFijo         = "";
	    desValoFijo        = "";
	    xsnRuptura         = "";
	    audFModific        = null;
	    audUsuario         = "";
	}
	
	/**
	 * Método que establece los miembros que contendrán la información de la entidad.
	 * Método sobreescrito de la clase padre.
	 */
	public void establecerAtributos (){
	    
		// Each string must match a public field name exactly, case included. Renaming a field
		// without changing its string here leaves the two out of step.
		getVAtributos().add("codClieCash");		
		getVAtributos().add("codClaseOrd");		
		getVAtributos().add("codBancoGbl");		
		getVAtributos().add("xtiAdaptaci");		
		getVAtributos().add("codClaOrRef");		
		getVAtributos().add("codBanGlRef");		
		getVAtributos().add("codIdSecuencia");
		getVAtributos().add("codIdCampo");    
		getVAtributos().add("desIdenCuad");      
		getVAtributos().add("qnuPosCuade");      
		getVAtributos().add("qnuIniCuade");      
		getVAtributos().add("qtyLongCuad");      
		getVAtributos().add("xsnValFijo");    
		getVAtributos().add("desValoFijo");    
		getVAtributos().add("xsnRuptura");      
		getVAtributos().add("audFModific");   
		getVAtributos().add("audUsuario");      
	}
	
}
