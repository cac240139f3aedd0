package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**.
 * Informaci—n relativa a un registro de la tabla MovimientosPos.  
 */
public class TLCLNeInfMovimientosPos extends TLCLClaseInformacion {
	/**
	 * Field initialisers run first and the constructor then reassigns every field. The
	 * constructor's value is the one that holds.
	 */
	public String codCliente = ""; //C—digo de cliente.
	public String claseOrden = ""; //Clase orden.
	public String numComercio = ""; //N—mero de comercio.
	public String numEstablecimiento = ""; //N—mero de establecimiento.
	public java.sql.Date fechaContable = null; //Fecha contable.
	public int identificadorMov = 0; //Identificador de movimiento.
	public String serialPos = ""; //Serial del POS.
	public java.sql.Date fechaTransaccion = null; // Fecha de la transacci—n.
	/**
	 * This starts as null here, but the constructor overwrites it with "". A new instance
	 * therefore never holds null in horaTransaccion.
	 */
	public String horaTransaccion = null; // Hora de la transacci—n.
	public String tipoLiquidacion = ""; // Tipo de liquidaci—n.
	public String numTarjeta = ""; //N—mero de la tarjeta.
	/**
	 * montoOperacion, porcentajeComision and montoPropina are doubles that default to 0, so a
	 * missing amount reads as 0.0.
	 */
	public double montoOperacion = 0; // Monto de la operaci—n.
	public double porcentajeComision = 0; // % de comisi—n.
	public String autorizacion = ""; // Autorizaci—n.
	public double montoPropina = 0; // Monto de la propina.

	public java.sql.Date sFechaModif = null; // Tratamiento de campos "flex" de Base de datos.
	public String sUsuarioModif = "";

	/**
	 * This resets every field to the same value as its initialiser, apart from horaTransaccion.
	 * Keep both places in step when adding a field.
	 */
	public TLCLNeInfMovimientosPos() {
		this.codCliente = "";
		this.claseOrden = "";
		this.numComercio = "";
		this.numEstablecimiento = "";
		this.fechaContable = null;
		this.identificadorMov = 0;
		this.serialPos = "";
		this.fechaTransaccion = null;
		this.horaTransaccion = "";
		this.tipoLiquidacion = "";
		this.numTarjeta = "";
		this.montoOperacion = 0;
		this.porcentajeComision = 0;
		this.autorizacion = "";	
		this.montoPropina = 0;
		this.sFechaModif = null;
		this.sUsuarioModif = "";		
	}

	/**
	 * The seventeen names must match the field names exactly and cover every field, including the
	 * two flex fields at the end.
	 */
	public void establecerAtributos() {
		this.getVAtributos().add("codCliente");
		this.getVAtributos().add("claseOrden");
		this.getVAtributos().add("numComercio");
		this.getVAtributos().add("numEstablecimiento");
		this.getVAtributos().add("fechaContable");
		this.getVAtributos().add("identificadorMov");
		this.getVAtributos().add("serialPos");
		this.getVAtributos().add("fechaTransaccion");
		this.getVAtributos().add("horaTransaccion");
		this.getVAtributos().add("tipoLiquidacion");
		this.getVAtributos().add("numTarjeta");
		this.getVAtributos().add("montoOperacion");
		this.getVAtributos().add("porcentajeComision");
		this.getVAtributos().add("autorizacion");
		this.getVAtributos().add("montoPropina");
		this.getVAtributos().add("sFechaModif");
		this.getVAtributos().add("sUsuarioModif");
	}
}
