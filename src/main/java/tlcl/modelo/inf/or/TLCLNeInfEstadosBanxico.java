package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Contiene los estados involucrados en una transacción de Banxico.
 * <p>Título: Tarjeta de Crédito</p>
 */
public class TLCLNeInfEstadosBanxico extends TLCLClaseInformacion {
	
	/**
	 * The three fields start as empty strings. codTrsc and codEstado together identify the state,
	 * and descEstado carries its description.
	 */
	public String codTrsc = "";
	public String codEstado = "";
	public String descEstado = "";
	
	
	/**
	 * The names listed must match the declared fields exactly.
	 */
	public void establecerAtributos() {
		getVAtributos().add("codTrsc");
		getVAtributos().add("codEstado");
		getVAtributos().add("descEstado");
    }

}
