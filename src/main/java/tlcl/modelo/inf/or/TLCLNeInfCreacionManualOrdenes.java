package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Base type for the manual order structures. It declares no fields of its own.
 */
public class TLCLNeInfCreacionManualOrdenes extends TLCLClaseInformacion{

	
	/**
	 * Left empty so that each subclass supplies its own attribute list.
	 */
	public void establecerAtributos() {
		// Se redefinirá en las clases hijas para añadir al arraylist
		// del objeto
		
	}

}
