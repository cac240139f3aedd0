package tlcl.modelo.inf.or;

import java.util.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**.
 * Informaci—n relativa a la tabla Origen.
 */
public class TLCLNeInfOrigen extends TLCLClaseInformacion {
	/**
	 * Most String fields start as "". codSociedad, nombreOrigen and direccionOrigen start as a
	 * single space instead, so an empty check on them fails by default.
	 */
	public String codCliente   = ""; // C—digo de cliente.
	public String claseOrden   = ""; // Clase de orden.
	public String codPresentador = ""; // C—digo de presentador.
	public String sufijoPresentador = ""; // Sufijo del presentador.
	public String codOrigen   = ""; // C—digo de origen.
	public String tipoDocIdentificacion = ""; // Tipo del documento de identificaci—n.
	public String numeroDocIdentificacion = ""; // N—mero del documento de identificaci—n.
	public String personaContacto   = ""; // Persona de contacto.
	public String telefonoContacto   = ""; // Tel‚fono del contacto.
	public int codProvincia = 0; // C—digo de la provincia.
	public String descOrigen = ""; // Descripci—n.
	public String domiOrigen1   = ""; // Domicilio origen 1.
	public String domiOrigen2   = ""; // Domicilio origen 2.
	public String domiOrigen3   = ""; // Domicilio origen 3.
	public String localidad   = ""; // Localidad.
	/**
	 * sufijoPostal, numeroReferencia, codProvincia and codigoPostal are ints, so leading zeros are
	 * not kept and an absent value reads as 0.
	 */
	public int sufijoPostal = 0; // Sufijo postal.
	public int numeroReferencia = 0; // n—mero de referencia.
	public String tipoReferencia = ""; // Tipo de referencia.
	public String referenciaAutorMt101 = ""; // Referencia autorizada MT101.
	public String tipoConcepto = ""; // Tipo de concepto.
	public String alfaNumero = ""; // Alfa n—mero.
	public String codReferenciaMT101 = ""; // C—digo de referencia del MT101.
	public String codSwift = ""; // C—digo Swift.
	public String codSociedad = " ";	// Informaci—n del origen.
	public String nombreOrigen = " ";	// Nombre de la entidad que origina el cobro.
	public String direccionOrigen = " ";	// Domicilio.
	public int codigoPostal = 0;	// C—digo postal del origen.
	public String tipoEmisor = "";	// Indicador de Emisor (Principal / Secundario).

	/**
	 * This is java.util.Date, unlike the java.sql.Date used for the same flex field in the sibling
	 * classes.
	 */
	public Date sFechaModif = null;	// Tratamiento de campos "flex" de Base de datos.
	public String sUsuarioModif = "";

	/**.
	 * Rellena los atributos de la clase informaci—n con los campos de la tabla.
	 */
	public void establecerAtributos() {
		// The thirty names must match the field names exactly and follow declaration order.
		this.getVAtributos().add("codCliente");
		this.getVAtributos().add("claseOrden");
		this.getVAtributos().add("codPresentador");
		this.getVAtributos().add("sufijoPresentador");
		this.getVAtributos().add("codOrigen");
		this.getVAtributos().add("tipoDocIdentificacion");
		this.getVAtributos().add("numeroDocIdentificacion");
		this.getVAtributos().add("personaContacto");
		this.getVAtributos().add("telefonoContacto");
		this.getVAtributos().add("codProvincia");
		this.getVAtributos().add("descOrigen");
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
		this.getVAtributos().add("codReferenciaMT101");
		this.getVAtributos().add("codSwift");
		this.getVAtributos().add("codSociedad");
		this.getVAtributos().add("nombreOrigen");
		this.getVAtributos().add("direccionOrigen");
		this.getVAtributos().add("codigoPostal");
		this.getVAtributos().add("tipoEmisor");
		this.getVAtributos().add("sFechaModif");
		this.getVAtributos().add("sUsuarioModif");
	}
}
