/*
 * Carries a row of fifty-three public fields: identifier, address and contact strings; account and
 * bank data for a destination and an intermediary bank; several int codes; and the modification
 * date and user. Some fields get their start value where declared and the rest in the constructor,
 * which also stamps sFechaModif with the current time. establecerAtributos then appends all
 * fifty-three names, in declaration order, to the inherited getVAtributos list.
 */
package tlcl.modelo.inf.or;

import java.util.GregorianCalendar;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfDestino extends TLCLClaseInformacion {

	public String codCliente = "";
	public String claseOrden = "";
	public String codOrigen = "";
	public String codDestino = "";
	public String descDestino = "";
	public String identificacionDestino = "";
	public String domicilio1 = "";
	public String domicilio2 = "";
	public String domicilio3 = "";
	/**
	 * The constructor assigns every field declared without an initializer, from poblacion on, so
	 * no String field is null after construction; codProvincia, numeroPostal and codPlazaBanco
	 * keep their inline 0.
	 */
	public String poblacion;
	public int codProvincia = 0;
	public int numeroPostal = 0;
	public String tipoCuenta;
	public String pais;
	public String cuentaDestino;
	public String codAba;
	public String oficinaBancoDestino;
	public String idInstruccion;
	public int bancSB;
	public String titularCuenta;
	public String desBanco;
	public String desInstrucc;
	public String codSwift;
	public String codEstadis;
	public int formatoCuenta;
	public String tipoDocumentacion;
	public String telefono;
	public String contacto;
	public int codPlazaBanco = 0;
	
	public String codigoPresentador;
	public String sufijoPresentador;
	public String codEntrega;
	public String codSucurEntrega;
	public String codComuna;
	public String nomBeneficiario;
	public String tipoBancoTransferencia;
	public String tipoBancoIntermediario;
	public String codBancoIntermediario;
	public String domBeneficiario;
	public String dirBancoTransferencia;
	public String paisBancoIntermediario;
	public String nomBancoIntermediario;
	public String dirBancoIntermediario;
	public String cuentaBcoIntermediario;
	public String codGastos;
	
    public int codCdIPos2;
    public String codPrsCont;
    public String desEmail;
    public String fax;
    public String xsnFormPago;
	public String codBanCash;	
	
	public java.sql.Date sFechaModif 						      = null;
	public String sUsuarioModif								= "";

	
	/**
	 * Field initializers run after super() and before this body, so the assignments here to
	 * sFechaModif and sUsuarioModif replace the inline null and empty values. This body does not
	 * call establecerAtributos.
	 */
	public TLCLNeInfDestino() 
	{
		super();

		tipoCuenta = "";
		pais = "";
		cuentaDestino = "";
		codAba = "";
		poblacion = "";
		oficinaBancoDestino = "";
		idInstruccion = "";
		bancSB = 0;
		titularCuenta = "";
		desBanco = "";
		desInstrucc = "";
		codSwift = "";
		codEstadis = "";
		contacto = "";
		formatoCuenta = 0;
		tipoDocumentacion = "";
		telefono = "";
		
		// codigoPresentador starts as nine asterisks and sufijoPresentador as three, so on a fresh
		// instance neither field is empty.
		codigoPresentador = "*********" ;
		sufijoPresentador = "***";
		codEntrega= "";
		codSucurEntrega = "";
		codComuna = "";
		// From nomBeneficiario to codGastos the start value is a single space, not an empty
		// string, so a length or isEmpty check on a fresh instance sees one character.
		nomBeneficiario = " ";
		tipoBancoTransferencia = " ";
		tipoBancoIntermediario = " ";
		codBancoIntermediario = " ";
		domBeneficiario= " ";
		dirBancoTransferencia= " ";
		paisBancoIntermediario= " ";
		nomBancoIntermediario= " ";
		dirBancoIntermediario= " ";
		cuentaBcoIntermediario= " ";
		codGastos= " ";
		
		codCdIPos2 = 0; 
		codPrsCont = "";
        desEmail   = "";
        fax        = "";
        xsnFormPago = "";
	    codBanCash = "";
		
	    
	    // A GregorianCalendar built with no arguments holds the current moment, and
	    // getTime().getTime() turns it into epoch milliseconds for java.sql.Date. Each new
	    // instance is therefore stamped at construction; for example, two objects made one second
	    // apart carry dates whose millisecond values differ by about 1000.
	    sFechaModif 				= new java.sql.Date(new GregorianCalendar().getTime().getTime());	
		sUsuarioModif				= "";	
	}

	/**
	 * Only names are added here, not values. A new field is absent from the list until its name is
	 * added here too, and renaming a field means changing both the declaration and its string
	 * literal.
	 */
	public void establecerAtributos() {
		getVAtributos().add("codCliente"            );
		getVAtributos().add("claseOrden"            );
		getVAtributos().add("codOrigen"             );
		getVAtributos().add("codDestino"            );
		getVAtributos().add("descDestino"           );
		getVAtributos().add("identificacionDestino" );
		getVAtributos().add("domicilio1"            );
		getVAtributos().add("domicilio2"            );
		getVAtributos().add("domicilio3"            );
		getVAtributos().add("poblacion"             );
		getVAtributos().add("codProvincia"          );
		getVAtributos().add("numeroPostal"          );
		getVAtributos().add("tipoCuenta"            );
		getVAtributos().add("pais"                  );
		getVAtributos().add("cuentaDestino"         );
		getVAtributos().add("codAba"                );
		getVAtributos().add("oficinaBancoDestino"   );
		getVAtributos().add("idInstruccion"         );
		getVAtributos().add("bancSB"                );
		getVAtributos().add("titularCuenta"         );
		getVAtributos().add("desBanco"              );
		getVAtributos().add("desInstrucc"           );
		getVAtributos().add("codSwift"              );		
		getVAtributos().add("codEstadis"              );
		getVAtributos().add("formatoCuenta");
		getVAtributos().add("tipoDocumentacion");
		getVAtributos().add("telefono");
		getVAtributos().add("contacto");
		getVAtributos().add("codPlazaBanco");
		getVAtributos().add("codigoPresentador");
		getVAtributos().add("sufijoPresentador");
		getVAtributos().add("codEntrega");
		getVAtributos().add("codSucurEntrega");
		getVAtributos().add("codComuna");
		getVAtributos().add("nomBeneficiario");
		getVAtributos().add("tipoBancoTransferencia");
		getVAtributos().add("tipoBancoIntermediario");
		getVAtributos().add("codBancoIntermediario");
		getVAtributos().add("domBeneficiario");
		getVAtributos().add("dirBancoTransferencia");
		getVAtributos().add("paisBancoIntermediario");
		getVAtributos().add("nomBancoIntermediario");
		getVAtributos().add("dirBancoIntermediario");
		getVAtributos().add("cuentaBcoIntermediario");
		getVAtributos().add("codGastos");
		getVAtributos().add("codCdIPos2");
		getVAtributos().add("codPrsCont");
		getVAtributos().add("desEmail");
		getVAtributos().add("fax");
		getVAtributos().add("xsnFormPago");
		getVAtributos().add("codBanCash");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
		
	}
}
