package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Esta clase es la informacion del contrato
 *
 */
public class TLCLNeInfContrato extends TLCLClaseInformacion {

	/**
	 * The order class field is spelled clasOrden here, not claseOrden as in the other classes.
	 */
	public String codCliente = "";
	public String  clasOrden = "";
	public String codContrato = "";
	public String descripcionContrato="";
	public Date   sFechaModif=null;
	public String sUsuarioModif="";

	/**
	 * Este metodo es para los nombres de los atributos
	 */
	public void establecerAtributos() {
		// The string must stay "clasOrden" to match the field as it is declared.
		getVAtributos().add("codCliente");
		getVAtributos().add("clasOrden");
		getVAtributos().add("codContrato");
		getVAtributos().add("descripcionContrato");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
	}
}
