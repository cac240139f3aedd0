/*
 * Holds the origin data of an order: client, order class and id, presenter and suffix, origin
 * account, bank codes, currency, subject format and class, issuer type, payment description and
 * audit fields. All twenty field names go into the inherited getVAtributos() list in declaration
 * order.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfCabeceraOrigen extends TLCLClaseInformacion {
	public String idOrden;
	public String codCliente;
	public String claseOrden;
	public String codPresentador;
	public String sufijoPresentador;
	public String codOrigen;
	public String codigoCuentaOrigen;
	/**
	 * codCabOrigen, codBancoCSB and ftoAsuntoEntrada are ints while codBancoInt is a string, so
	 * the bank codes here are not all of one type.
	 */
	public int codCabOrigen;
	public String codBancoInt;
	public String codSwift;
	public String codDivisa;
	public int codBancoCSB;
	public int ftoAsuntoEntrada;
	public String claseAsunto;
	public String codigoBanaba;
	public String desFichero;
	public String tipoEmisor;
	public String desOrdPago;
	public Date sFechaModif;
	public String sUsuarioModif;

	/**
	 * Every string starts empty, every int at 0 and sFechaModif null.
	 */
	public TLCLNeInfCabeceraOrigen() {
		super();

		idOrden = "";
		codCliente = "";
		claseOrden = "";
		codPresentador = "";
		sufijoPresentador = "";
		codOrigen = "";
		codigoCuentaOrigen = "";
		codCabOrigen = 0;
		codBancoInt = "";
		codSwift = "";
		codDivisa = "";
		codBancoCSB = 0;
		ftoAsuntoEntrada = 0;
		claseAsunto = "";
		codigoBanaba = "";
		desFichero = "";
		tipoEmisor = "";
		desOrdPago = "";		
		sFechaModif = null;
		sUsuarioModif = "";

	}

	public void establecerAtributos() {
		getVAtributos().add("idOrden");
		getVAtributos().add("codCliente");
		getVAtributos().add("claseOrden");
		getVAtributos().add("codPresentador");
		getVAtributos().add("sufijoPresentador");
		getVAtributos().add("codOrigen");
		getVAtributos().add("codigoCuentaOrigen");
		getVAtributos().add("codCabOrigen");
		getVAtributos().add("codBancoInt");
		getVAtributos().add("codSwift");
		getVAtributos().add("codDivisa");
		getVAtributos().add("codBancoCSB");
		getVAtributos().add("ftoAsuntoEntrada");
		getVAtributos().add("claseAsunto");
		getVAtributos().add("codigoBanaba");
		getVAtributos().add("desFichero");
		getVAtributos().add("tipoEmisor");
		getVAtributos().add("desOrdPago");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
	}
}
