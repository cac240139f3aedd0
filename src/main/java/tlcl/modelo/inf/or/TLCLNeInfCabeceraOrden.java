/*
 * Holds one order header: client, order class and id, presenter, currency, state, amounts, counts,
 * file names and paths, error and line detail, remittance number, a text timestamp and audit
 * fields. The constructor gives each string an empty value and each number zero, while timestamp
 * keeps its declared default, and establecerAtributos lists all forty field names, in declaration
 * order, in the inherited getVAtributos() list.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfCabeceraOrden extends TLCLClaseInformacion {

	public String codCliente;
	public String claseOrden;
	public String idOrden;
	public String codPresentador;
	public String sufijoPresentador;
	public String codDivisa;
	public String codEstado;
	/**
	 * fechaProceso, fechaBorrado and fechaEstadoRdn are held as strings, not Date values, so no
	 * format is checked when they are assigned.
	 */
	public String fechaProceso;
	public String referencia;
	public String nombreFichero;
	public String medioCreacion;
	public String codModoCreacion;
	public String fechaBorrado;
	public String fechaEstadoRdn;
	public String autorizaDestino;
	public double importe;
	public int numOrdenes;
	public String formaPago;
	public double pesoFirma;
	/**
	 * tamanio, qnu_numItem and numeroRemesa are long, so they can hold values beyond the int range
	 * used by numOrdenes.
	 */
	public long tamanio;
	public String nomFicheroCompleto;
	public String ruta;
	public long qnu_numItem;
	public String codDetSError;
	public String xtiDetSError;
	public String codProdCart;
	public String xsnSucursal;
	public String desFichero;
	public String desPathXML;
	public String desPathHTML;
	public String desFXmlHtml;
	public String validaPertenencia;
	public String tipoLinea;
	public String descLinea;
	public String estadoLinea;
	public double importeFinanciar;
	public long numeroRemesa;
	/**
	 * Set by its initializer, which runs after super() and before the constructor body; the
	 * constructor does not reset it, so every new header carries this fixed text until it is
	 * assigned.
	 */
	public String timestamp = "1900-01-01 01:01:01.000001";
	public Date sFechaModif;
	public String sUsuarioModif;

	public TLCLNeInfCabeceraOrden() {
		super();
		codCliente = "";
		claseOrden = "";
		idOrden = "";
		codPresentador = "";
		sufijoPresentador = "";
		codDivisa = "";
		codEstado = "";
		fechaProceso = "";
		referencia = "";
		nombreFichero = "";
		medioCreacion = "";
		codModoCreacion = "";
		fechaBorrado = "";
		fechaEstadoRdn = "";
		autorizaDestino = "";
		importe = 0;
		numOrdenes = 0;
		formaPago = "";
		pesoFirma = 0;
		tamanio = 0;
		nomFicheroCompleto = "";
		ruta = "";
		qnu_numItem = 0;
		codDetSError = "";
		xtiDetSError = "";
		codProdCart = "";
		xsnSucursal = "";
		desFichero = "";
		desPathXML = "";
		desPathHTML = "";
		desFXmlHtml = "";
		validaPertenencia = "";
		tipoLinea = "";
		descLinea = "";
		estadoLinea = "";
		importeFinanciar = 0;
		numeroRemesa = 0;
		// sFechaModif is the only field that a new header leaves null.
		sFechaModif = null;
		sUsuarioModif = "";
	}

	public void establecerAtributos() {
		getVAtributos().add("codCliente");
		getVAtributos().add("claseOrden");
		getVAtributos().add("idOrden");
		getVAtributos().add("codPresentador");
		getVAtributos().add("sufijoPresentador");
		getVAtributos().add("codDivisa");
		getVAtributos().add("codEstado");
		getVAtributos().add("fechaProceso");
		getVAtributos().add("referencia");
		getVAtributos().add("nombreFichero");
		getVAtributos().add("medioCreacion");
		getVAtributos().add("codModoCreacion");
		getVAtributos().add("fechaBorrado");
		getVAtributos().add("fechaEstadoRdn");
		getVAtributos().add("autorizaDestino");
		getVAtributos().add("importe");
		getVAtributos().add("numOrdenes");
		getVAtributos().add("formaPago");
		getVAtributos().add("pesoFirma");
		getVAtributos().add("tamanio");
		getVAtributos().add("nomFicheroCompleto");
		getVAtributos().add("ruta");
		getVAtributos().add("qnu_numItem");
		getVAtributos().add("codDetSError");
		getVAtributos().add("xtiDetSError");
		getVAtributos().add("codProdCart");
		getVAtributos().add("xsnSucursal");
		getVAtributos().add("desFichero");
		getVAtributos().add("desPathXML");
		getVAtributos().add("desPathHTML");
		getVAtributos().add("desFXmlHtml");
		getVAtributos().add("validaPertenencia");
		getVAtributos().add("tipoLinea");
		getVAtributos().add("descLinea");
		getVAtributos().add("estadoLinea");
		getVAtributos().add("importeFinanciar");
		getVAtributos().add("numeroRemesa");
		// timestamp is registered between numeroRemesa and sFechaModif, matching its declaration
		// position.
		getVAtributos().add("timestamp");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");

	}

}
