package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/**.
 * Informaci—n relativa a un registro de la tabla MovimientosPos.  
 */
public class TLCLNeInfMovimientosPosPropina extends TLCLClaseInformacion {
	/**
	 * This holds only the tip amount, a subset of the MovimientosPos columns. It defaults to 0.
	 */
	public double montoPropina = 0; // Monto de la propina.

	public TLCLNeInfMovimientosPosPropina() {
		this.montoPropina = 0;
	}

	public void establecerAtributos() {
		// "montoPropina" is the only listed attribute and must equal the field name.
		this.getVAtributos().add("montoPropina");
	}
	
}
