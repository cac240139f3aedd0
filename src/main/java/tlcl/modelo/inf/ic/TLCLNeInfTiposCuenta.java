/*
 * Holds one account-type entry for a bank and global service code, with subject type, account
 * type, a numeric account format and last change. establecerAtributos registers all seven field
 * names with the inherited attribute collection.
 */
package tlcl.modelo.inf.ic;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Clase de información
 * 
 * @stereotype neinformacion
 */
public class TLCLNeInfTiposCuenta extends TLCLClaseInformacion {
	public int codBanco = 0;
	public int codServicioGlobal = 0;
	public String tipoAsunto = "";
	public String tipoCuenta = "";
	public int formatoCuenta = 0;
	public java.sql.Date sFechaModif = null;
	public String sUsuarioModif = "";

	public void establecerAtributos() {
	getVAtributos().add("codBanco");	
	getVAtributos().add("codServicioGlobal");	
	getVAtributos().add("tipoAsunto");	
	getVAtributos().add("tipoCuenta");	
	getVAtributos().add("formatoCuenta");	
	getVAtributos().add("sFechaModif");	
	getVAtributos().add("sUsuarioModif");	
	}
}
