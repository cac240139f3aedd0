/*
 * Carries the data of one order file as public fields and lists their names for the inherited
 * attribute list. Every String field starts as an empty string, sumImportes starts at 0 and
 * sFechaModif starts null, so no String field is null until a caller assigns one.
 * establecerAtributos then appends all 28 names in the same order the fields are declared.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Contiene los datos del fichero.
 * <p>Título: Tarjeta de Crédito</p>
 */
public class TLCLNeInfFichOrdenes extends TLCLClaseInformacion {
	
	public String codCliente = "";
	public String tipoOrden = "";
	public String idOrden = "";
	public String codDivisa = "";
	public String fechaProceso = "";
	public String referencia = "";
	public String nombreFichero = "";
	public String medioCreac = "";
	public String modCreac = "";
	public double sumImportes = 0;
	/**
	 * numOrdenes holds the order count as text and starts as an empty string, not "0", while
	 * sumImportes beside it is a double starting at 0.
	 */
	public String numOrdenes = "";
	public String xsnFormaPago = "";
	public String codEstado = "";
	public String codPresentador = "";
	public String sufPresentador = "";
	public String idCabeceraOrigen = "";
	public String codigoOrigen = "";
	public String codCuentaOrigen = "";
	public String codItr = "";
	public String codBancoInt = "";
	public String descOrigen = "";
	public String codBancoCsb = "";
	public String actDatosFijos = "";
	public String desONombre = "";
	public String codTipoPago = "";
	public String desFichero = "";
	public Date sFechaModif = null;
    public String sUsuarioModif= "";
	
    /**
     * Sets nothing itself; every starting value comes from the field initializers above.
     */
    public TLCLNeInfFichOrdenes() {
	}

	/**
	 * Appends one name per field, spelled exactly as declared and in declaration order, with the
	 * modification date and user last; a new field needs its name added here to keep the list in
	 * step with the fields.
	 */
	public void establecerAtributos() {
		getVAtributos().add("codCliente");
		getVAtributos().add("tipoOrden");
		getVAtributos().add("idOrden");
		getVAtributos().add("codDivisa");
		getVAtributos().add("fechaProceso");
		getVAtributos().add("referencia");
		getVAtributos().add("nombreFichero");
		getVAtributos().add("medioCreac");
		getVAtributos().add("modCreac");
		getVAtributos().add("sumImportes");
		getVAtributos().add("numOrdenes");
		getVAtributos().add("xsnFormaPago");
		getVAtributos().add("codEstado");
		getVAtributos().add("codPresentador");
		getVAtributos().add("sufPresentador");
		getVAtributos().add("idCabeceraOrigen");
		getVAtributos().add("codigoOrigen");
		getVAtributos().add("codCuentaOrigen");
		getVAtributos().add("codItr");
		getVAtributos().add("codBancoInt");
		getVAtributos().add("descOrigen");
		getVAtributos().add("codBancoCsb");
		getVAtributos().add("actDatosFijos");
		getVAtributos().add("desONombre");
		getVAtributos().add("codTipoPago");
		getVAtributos().add("desFichero");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
	}	
}
