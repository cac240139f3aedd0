/*
 * Holds one file signer record as public fields and lists their names, in declaration order, for
 * the inherited attribute list.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Contiene los datos que identifican al firmante del fichero.
 * <p>Título: Tarjeta de Crédito</p>
 */
public class TLCLNeInfFirmanteFichero extends TLCLClaseInformacion {
	
	public String codCliente = "";
	public String claseOrden = "";
	public String idOrden = "";
	public String codUsuario = "";
	public String numAleatorio = "";
	public String haFirmado = "";
	public Date sFechaModif = null;
    public String sUsuarioModif= "";

	/**
	 * Appends the eight field names exactly as declared; haFirmado and numAleatorio are plain
	 * strings, and no format is checked here.
	 */
	public void establecerAtributos() {
		getVAtributos().add("codCliente");
		getVAtributos().add("claseOrden");
		getVAtributos().add("idOrden");
		getVAtributos().add("codUsuario");
		getVAtributos().add("numAleatorio");
		getVAtributos().add("haFirmado");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
    }
}
