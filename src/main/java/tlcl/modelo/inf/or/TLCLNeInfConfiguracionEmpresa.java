package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Esta clase es la informacion de configuracion empresa
 *
 */
public class TLCLNeInfConfiguracionEmpresa extends TLCLClaseInformacion {
	
	/**
	 * All fields start empty or null, so an unfilled instance carries no customer or user.
	 */
	public String codCliente="";
	public String indEnvioAutomatico="";
	public Date   sFechaModif=null;
	public String sUsuarioModif="";

	
	/**
	 * Este metodo es para los nombres de los atributos
	 */
	public void establecerAtributos() {
		// These four strings must stay identical to the field names above.
		getVAtributos().add("codCliente");
		getVAtributos().add("indEnvioAutomatico");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
	}
}
