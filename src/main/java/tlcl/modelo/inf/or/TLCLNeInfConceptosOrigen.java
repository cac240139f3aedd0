/*
 * Holds one origin-concept configuration record in public fields and registers their eleven names
 * through establecerAtributos, in declaration order, for the TLCLClaseInformacion base.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Esta clase es la informacion del concepto origen
 *
 */
public class TLCLNeInfConceptosOrigen extends TLCLClaseInformacion {
	
	/**
	 * Fields without an initializer start as null for text and 0 for numbers; only sUsuarioModif
	 * starts as an empty string.
	 */
	public String codCliente;
	public String claseOrden;
	public String codPresentador;
	public String sufijoPresentador;
	public String codOrigen;
	public int idConcepto;
	public String estructuraConcepto;
	public String tipoConcepto;
	public double tipoIva;
	public Date   sFechaModif=null;
	public String sUsuarioModif="";
	
	/**
	 * Este metodo es para los nombres de los atributos
	 */
	public void establecerAtributos() {
		getVAtributos().add("codCliente");
		getVAtributos().add("claseOrden");
		getVAtributos().add("codPresentador");
		getVAtributos().add("sufijoPresentador");
		getVAtributos().add("codOrigen");
		getVAtributos().add("idConcepto");
		getVAtributos().add("estructuraConcepto");
		getVAtributos().add("tipoConcepto");
		getVAtributos().add("tipoIva");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
	}
}
