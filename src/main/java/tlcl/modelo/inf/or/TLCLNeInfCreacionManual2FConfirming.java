/*
 * Carries twelve public fields: a double amount, string and int identifiers, and the modification
 * date and user. establecerAtributos appends all twelve names, in declaration order, to the
 * inherited getVAtributos list.
 */
package tlcl.modelo.inf.or;

public class TLCLNeInfCreacionManual2FConfirming extends TLCLNeInfCreacionManualOrdenes {

	public String nombreBeneficiario = "";	
    public String codFactura = "";
    public String codDivisa = "";
	public double importe = 0.0;
	public String codCliente = "";
	public String claseOrden = "";
	public String idOrden = "";
	public int idDetalle = 0;
	public int codCabOrigen = 0;
	public String tipoConcepto = "";
	public java.sql.Date sFechaModif 						      = null;
	public String sUsuarioModif								     = "";
	
	
	
	/**
	 * No super call is made here; the parent TLCLNeInfCreacionManualOrdenes has an empty
	 * establecerAtributos, so its names would add nothing to the list.
	 */
	public void establecerAtributos() {
		
		getVAtributos().add("nombreBeneficiario");		
		getVAtributos().add("codFactura");
		getVAtributos().add("codDivisa");		
		getVAtributos().add("importe");		
		getVAtributos().add("codCliente");
		getVAtributos().add("claseOrden");
		getVAtributos().add("idOrden");
		getVAtributos().add("idDetalle");
		getVAtributos().add("codCabOrigen");
		getVAtributos().add("tipoConcepto");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
		
		
	}

	
	
}
