package tlcl.modelo.inf.or;

public class TLCLNeInfCreacionManualOrdenes2FConError extends TLCLNeInfCreacionManualOrdenes2F
{
	/**
	 * Only field added on top of the parent's fields.
	 */
	public String sError						= "";
	
	/**......................................METODOS DE INSTANCIA............................... */ 

 
	public void establecerAtributos()
	{
		
		// Los atributos de la clase padre
		super.establecerAtributos();
		// El atributo de esta clase
		getVAtributos().add("sError");

	}
}
