/*
 * Holds the data of one file-preparation record as public fields and lists their names for the
 * inherited attribute list in declaration order. The fields have no initializers and the class
 * declares no constructor, so String and Date fields start null and int fields start at 0.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Contiene los datos que identifican al fichero de conceccion AMN.
 * <p>Título: Tarjeta de Crédito</p>
 */
public class TLCLNeInfFicherosConfeccionAMN extends TLCLClaseInformacion {	
	public String codigoCliente;
	public String tipoOrden;
	public String codIdOrden;
	public String codDivisa;
	public String fechaProceso;
	public String referencia;
	public String nombreFichero;
	/**
	 * numOrdenes, codCabeOri and codBancoCsb are int, so an unset value reads as 0 and cannot be
	 * told apart from a real 0.
	 */
	public int numOrdenes;
	public String actualizarDatosFijos;
	public String codEstado;
	public String altaEnSucursalOrdenante;
	public String codDetSerOrd;
	public int codCabeOri;
	public String rfcOrdenante;
	public int codBancoCsb;
	public String nombreOrdenante;
	public String rfcOrdenanteDesc;
	public Date sFechaModif;
	public String sUsuarioModif;

    /**
     * Appends all 19 field names exactly as spelled in their declarations and in the same order,
     * ending with the modification date and user.
     */
    public void establecerAtributos() {
		getVAtributos().add("codigoCliente");
		getVAtributos().add("tipoOrden");
		getVAtributos().add("codIdOrden");
		getVAtributos().add("codDivisa");
		getVAtributos().add("fechaProceso");
		getVAtributos().add("referencia");
		getVAtributos().add("nombreFichero");
		getVAtributos().add("numOrdenes");
		getVAtributos().add("actualizarDatosFijos");
		getVAtributos().add("codEstado");
		getVAtributos().add("altaEnSucursalOrdenante");		
		getVAtributos().add("codDetSerOrd");
		getVAtributos().add("codCabeOri");
		getVAtributos().add("rfcOrdenante");
		getVAtributos().add("codBancoCsb");
		getVAtributos().add("nombreOrdenante");
		getVAtributos().add("rfcOrdenanteDesc");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
    }
}
