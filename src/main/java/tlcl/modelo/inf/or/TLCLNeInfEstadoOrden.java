/*
 * Holds one order state record as public fields and registers their names, in declaration order,
 * with the inherited attribute list through establecerAtributos.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Contiene los estados involucrados en una transacción.
 * <p>Título: Tarjeta de Crédito</p>
 */
public class TLCLNeInfEstadoOrden extends TLCLClaseInformacion {
	
	public String codEstaCash = "";
	public String desEstado = "";
	public String tipoEstado = "";
	public String esAuditable = "";
	public Date sFechaModif = null;
    public String sUsuarioModif= "";
	
	/**
	 * Appends each field name spelled exactly as declared, so the list order matches the field
	 * order, with the modification date and user last.
	 */
	public void establecerAtributos() {
		getVAtributos().add("codEstaCash");
		getVAtributos().add("desEstado");
		getVAtributos().add("tipoEstado");
		getVAtributos().add("esAuditable");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
    }
}
