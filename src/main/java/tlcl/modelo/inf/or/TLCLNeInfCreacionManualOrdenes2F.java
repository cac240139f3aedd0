/*
 * Carries seventeen public fields under TLCLNeInfCreacionManualOrdenes, whose own
 * establecerAtributos is empty, and this override appends all seventeen names, in declaration
 * order, to the inherited getVAtributos list. TLCLNeInfCreacionManualOrdenes2FConError extends
 * this class, calls this method first and then adds sError. Its list therefore starts with these
 * seventeen names, and any name added or moved here shifts that list too.
 */
package tlcl.modelo.inf.or;

public class TLCLNeInfCreacionManualOrdenes2F extends TLCLNeInfCreacionManualOrdenes {
	
    public String descDestino        			= "";
	public String nifCuenta						= "";
	public String sDivisa		        		= "";
	public double importe	  					= 0.0;
	public String codCliente      		      	= "";
	public String claseOrden      		      	= "";
	public String idOrden      		      		= "";
	public int idDetalle      		      		= 0;
	public int codCabOrigen      		      	= 0;
	public String tipoConcepto      		    = "";
	public String codDevolOrd                  	= "";
	public String codMotivDev                  	= "";
	public String numeroInstruccion            	= "";
	public String codDestino                   	= "";
	public String numLinea                   	= "";
    /**
     * descApellido and codFactura have no initializer, so unlike the other string fields they
     * start as null rather than as empty strings.
     */
    public String descApellido   		    	;
    public String codFactura;
	
	/**......................................METODOS DE INSTANCIA............................... */ 

 
	public void establecerAtributos()
	{
		getVAtributos().add("descDestino");
		getVAtributos().add("nifCuenta");
		getVAtributos().add("sDivisa");
		getVAtributos().add("importe");
		getVAtributos().add("codCliente");
		getVAtributos().add("claseOrden");
		getVAtributos().add("idOrden");
		getVAtributos().add("idDetalle");
		getVAtributos().add("codCabOrigen");
		getVAtributos().add("tipoConcepto");	
		getVAtributos().add("codDevolOrd");
		getVAtributos().add("codMotivDev");
		getVAtributos().add("numeroInstruccion");
		getVAtributos().add("codDestino");
		getVAtributos().add("numLinea");		
		getVAtributos().add("descApellido");
		getVAtributos().add("codFactura");		
	}


	



}
