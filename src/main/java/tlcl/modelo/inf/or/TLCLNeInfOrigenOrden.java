package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**.
 * Información relativa al origen de una orden.  
 */
public class TLCLNeInfOrigenOrden extends TLCLClaseInformacion
{        
    /**
     * The field names differ from TLCLNeInfOrigen: referenciaAutoRmt101, modeloConcepto,
     * AlfaNumero and codCabOrigen. Copy values between the two classes field by field.
     */
    public String 	idOrden  		= ""; // CķDIGO DE IDENTIFICACIĂN DE LA ORDEN.
    public String 	codCliente 		= "";// CķDIGO DE REFERENCIA DEL CLIENTE.
    public String 	claseOrden 		= ""; // CLASE DE ORDEN.
    public int 		codCabOrigen 	= 0; // CķDIGO DE CABECERA DE ORIGEN (SI EXISTE).
    public String 	codPresentador 	= ""; // IDENTIFICADOR DE ENTIDAD PRESENTADORA.
	public String 	sufijoPresentador  = ""; // CķDIGO DE SUFIJO DE LA ENTIDAD PRESENTADORA.
	public String 	codOrigen   	= ""; // IDENTIFICADOR DE ORIGEN.
	public String   tipoDocIdentificacion  	= ""; // TIPO DE DOCUMENTO DE IDENTIFICACIĂN.
	public String   numeroDocIdentificacion 	= ""; // NĂMERO DE IDENTIFICACIĂN.                
	public String   personaContacto   = ""; // PERSONA DE CONTANCTO.
	public String   telefonoContacto   = ""; // TELĂFONO DE CONTACTO.	
	public String   descOrigen  	= ""; // DESCRIPCIĂN DEL ORIGEN.
	public String   domiOrigen1   = ""; // DOMICILIO DE ORIGEN 1.
	public String   domiOrigen2   = ""; // DOMICILIO DE ORIGEN 2.
	public String   domiOrigen3   = ""; // DOMICILIO DE ORIGEN 3.
	public String   localidad   = ""; // LOCALIDAD.	
	public int      codProvincia = 0;  // PROVINCIA.
	public int      sufijoPostal 	= 0; // SUFIJO POSTAL.
	public int      numeroReferencia = 0; // NĂMERO REFERENCIA.	
	public String   tipoReferencia  = ""; // TIPO DE REFERENCIA.
	public String   referenciaAutoRmt101  = ""; // AUTORIZACIĂN DE LA REFERENCIA DE MT101.		
	public String   modeloConcepto    = ""; // MODELO DE CONCEPTO.
	/**
	 * AlfaNumero starts with an upper-case letter, and its listed name must keep that case.
	 */
	public String   AlfaNumero     = ""; // CAMPO ALFANUMĂRICO.	
	public String   codReferenciaMT101  = ""; // REFERENCIA DE MT101.
	public String   codSwift   	= ""; // CĂDIGO SWIFT.	
	/**
	 * nombreOrigen and direccionOrigen default to a single space, not "".
	 */
	public String 	nombreOrigen   = " ";
	public String 	direccionOrigen = " ";
	/**
	 * codigoPostal is a double here, while the other origin classes use int.
	 */
	public double   codigoPostal = 0;
	public Date sFechaModif = null;	   // TRATAMIENTO DE LOS CAMPOS "FLEX" DE BASE DE DATOS.
    public String sUsuarioModif = "";

	/**.
	 * Rellena los atributos de la clase información con los campos de la tabla.  
	 */    
    public void establecerAtributos()
    {
        // The thirty names must match the fields exactly and follow declaration order.
        getVAtributos().add("idOrden");
    	getVAtributos().add("codCliente");
    	getVAtributos().add("claseOrden");
    	getVAtributos().add("codCabOrigen");
    	getVAtributos().add("codPresentador");
    	getVAtributos().add("sufijoPresentador");
    	getVAtributos().add("codOrigen");
        getVAtributos().add("tipoDocIdentificacion");
        getVAtributos().add("numeroDocIdentificacion");
        getVAtributos().add("personaContacto");
        getVAtributos().add("telefonoContacto");
        getVAtributos().add("descOrigen");
        getVAtributos().add("domiOrigen1");
        getVAtributos().add("domiOrigen2");
        getVAtributos().add("domiOrigen3");
        getVAtributos().add("localidad");
        getVAtributos().add("codProvincia");
        getVAtributos().add("sufijoPostal");
        getVAtributos().add("numeroReferencia");
        getVAtributos().add("tipoReferencia");
        getVAtributos().add("referenciaAutoRmt101");
        getVAtributos().add("modeloConcepto");
        getVAtributos().add("AlfaNumero");
        getVAtributos().add("codReferenciaMT101");
        getVAtributos().add("codSwift");
    	getVAtributos().add("nombreOrigen");
    	getVAtributos().add("direccionOrigen");
    	getVAtributos().add("codigoPostal");
    	getVAtributos().add("sFechaModif");
    	getVAtributos().add("sUsuarioModif");		
    }
}
