package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * 
 * Clase que maneja la información del establecimiento.
 *
 */

public class TLCLNeInfEstablecimiento extends TLCLClaseInformacion {

    /**
     * Every field is a String except the audit date.
     */
    public String codCliente; // C
    public String claseOrden; // C
    public String codComercio; // C
    public String codEstablecimiento; // C
    public String codContrato; // C
    public String desEstablecimiento; // C
    public String desAliasEstablecimiento; // C
    public Date sFechaModif; // F
    public String sUsuarioModif; // C

    /**
     * Constructor
     */
    public TLCLNeInfEstablecimiento() {

        // Only the audit date may be null after construction.
        super();
        codCliente = "";
        claseOrden = "";
        codComercio = "";
        codEstablecimiento = "";
        codContrato = "";
        desEstablecimiento = "";
        desAliasEstablecimiento = "";
        sFechaModif = null;
        sUsuarioModif = "";
    }

    /**
     * Método que establece los miembros que contendrán la información de la
     * entidad. Método sobreescrito de la clase padre.
     */
    public void establecerAtributos() {
	
        // The key fields come first and the audit pair last, as in the other entities.
        getVAtributos().add("codCliente");			
        getVAtributos().add("claseOrden");							
        getVAtributos().add("codComercio");
        getVAtributos().add("codEstablecimiento");
        getVAtributos().add("codContrato");
        getVAtributos().add("desEstablecimiento");
        getVAtributos().add("desAliasEstablecimiento");
        getVAtributos().add("sFechaModif");			
        getVAtributos().add("sUsuarioModif");			

    }
}
