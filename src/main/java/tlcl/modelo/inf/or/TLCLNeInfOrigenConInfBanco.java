package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/**.
 * Informaci—n relativa a la tabla Origen conjunta con la tabla Banco. 
 */
public class TLCLNeInfOrigenConInfBanco extends TLCLClaseInformacion {
	//Datos del origen.
	public String codigoOrigen = ""; //C—digo de origen.
	/**
	 * The constructor does not reassign codigoCliente, claseOrden, codigoPresentador or
	 * sufijoPresentador, so they keep their "" initialisers.
	 */
	public String codigoCliente = "";//C—digo de cliente.
	public String claseOrden = ""; //Clase de orden.
	public String codigoPresentador = ""; //C—digo de presentador.
	public String sufijoPresentador = ""; //Sufijo de presentador.
	public String tipoDocIdentificacion = ""; //Tipo de documento de identificaci—n.
	public String numeroDocIdentificacion = ""; //N—mero de documento de identificaci—n.
	public String personaContacto = ""; //Persona de contacto.
	public String telefonoContacto = ""; //Tel‚fono de contacto.
	public int codigoProvincia = 0; //C—digo de provincia.
	public String descripcionOrigen = ""; //Descripci—n de origen.
	public String domiOrigen1 = ""; //Domicilio de origen 1.
	public String domiOrigen2 = ""; //Domicilio de origen 2.
	public String domiOrigen3 = ""; //Domicilio de origen 3.
	public String localidad = ""; //Localidad
	public int sufijoPostal = 0; //Sufijo postal.
	public int numeroReferencia = 0; //N—mero de referencia.
	public String tipoReferencia = ""; //Tipo de referencia.
	public String referenciaAutorMt101 = ""; //Referencia autorizada MT101.
	public String tipoConcepto = ""; //Tipo de concepto.
	public String alfaNumero = ""; //Alfanum‚rico.
	public String codigoReferenciaMt101 = ""; //C—digo de referencia MT101.
	public String codigoSwift = ""; //C—digo swift.
	//Datos del banco.
	public int codigoBancoCSB = 0; //C—digo del banco (CSB).
	public String tipoEmisor = "";	// Indicador de Emisor (Principal / Secundario).

	/**
	 * These three fields and codSociedad default to a single space, not "". The constructor
	 * repeats that value.
	 */
	public String nombreOrigen = " ";	// Nombre de la entidad que origina el cobro.
	public String direccionOrigen = " ";	// Domicilio.
	public int codigoPostal = 0;	// C—digo postal del origen.
	public String codSociedad = " ";	// Informaci—n del origen.

	/**
	 * This resets fields to the same values as their initialisers. Keep both places in step when
	 * changing a default.
	 */
	public TLCLNeInfOrigenConInfBanco() {
		codigoOrigen = "";
		tipoDocIdentificacion = "";
		numeroDocIdentificacion = "";
		personaContacto = "";
		telefonoContacto = "";
		codigoProvincia = 0;
		descripcionOrigen = "";
		domiOrigen1 = "";
		domiOrigen2 = "";
		domiOrigen3 = "";
		localidad = "";
		sufijoPostal = 0;
		numeroReferencia = 0;
		tipoReferencia = "";
		referenciaAutorMt101 = "";
		tipoConcepto = "";
		alfaNumero = "";
		codigoReferenciaMt101 = "";
		codigoSwift = "";
		codigoBancoCSB = 0;
		tipoEmisor = "";
		nombreOrigen = " ";
		direccionOrigen = " ";
		codigoPostal = 0;
		codSociedad = " ";
	}

	/**
	 * There are no flex fields here, so only these twenty-nine names are listed. Each must match
	 * its field exactly.
	 */
	public void establecerAtributos() {
		this.getVAtributos().add("codigoOrigen");
		this.getVAtributos().add("codigoCliente");
		this.getVAtributos().add("claseOrden");
		this.getVAtributos().add("codigoPresentador");
		this.getVAtributos().add("sufijoPresentador");
		this.getVAtributos().add("tipoDocIdentificacion");
		this.getVAtributos().add("numeroDocIdentificacion");
		this.getVAtributos().add("personaContacto");
		this.getVAtributos().add("telefonoContacto");
		this.getVAtributos().add("codigoProvincia");
		this.getVAtributos().add("descripcionOrigen");
		this.getVAtributos().add("domiOrigen1");
		this.getVAtributos().add("domiOrigen2");
		this.getVAtributos().add("domiOrigen3");
		this.getVAtributos().add("localidad");
		this.getVAtributos().add("sufijoPostal");
		this.getVAtributos().add("numeroReferencia");
		this.getVAtributos().add("tipoReferencia");
		this.getVAtributos().add("referenciaAutorMt101");
		this.getVAtributos().add("tipoConcepto");
		this.getVAtributos().add("alfaNumero");
		this.getVAtributos().add("codigoReferenciaMt101");
		this.getVAtributos().add("codigoSwift");
		this.getVAtributos().add("codigoBancoCSB");
		this.getVAtributos().add("tipoEmisor");
		this.getVAtributos().add("nombreOrigen");
		this.getVAtributos().add("direccionOrigen");
		this.getVAtributos().add("codigoPostal");
		this.getVAtributos().add("codSociedad");
	}
}
