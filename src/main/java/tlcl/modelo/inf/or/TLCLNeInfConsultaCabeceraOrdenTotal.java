/*
 * Holds one order-header query row in seventy-seven public fields and registers all their names
 * through establecerAtributos, in declaration order, for the TLCLClaseInformacion base. Its first
 * fifty-nine fields repeat, by name, type and order, those of
 * TLCLNeInfConsultaCabeceraOrdenFinalizadaTotal. Sixteen more follow before the closing fModific
 * and usuario pair. Unlike that class, it gives nearly every field a starting value.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * esta clase es la informacion de la consulta cabecera orden total
 *
 */
public class TLCLNeInfConsultaCabeceraOrdenTotal extends TLCLClaseInformacion {
	
	/**
	 * Strings start empty and numbers at 0, so a field never set by a caller reads as "" or 0
	 * rather than null.
	 */
	public String codClieCash = "";
	public String codClaseOrd = "";
	public String codIdOrden = "";
	public String codCdniFtr = "";
	public String codSufPrese = "";
	public String codDivisa = "";
	/**
	 * fechProceso, fecBorrCash and fecEstaCash are Strings here, as in the finished variant;
	 * fModific is the only java.sql.Date.
	 */
	public String fechProceso = "";
	public String referencia = "";
	public String nombreFichero = "";
	public String medCreac = "";
	public String modCreac = "";
	public String fecBorrCash = "";
	public String fecEstaCash = "";
	public String actaUtde = "";
	/**
	 * sumImportes, pesoFir and importeFinanciar are doubles. The shorts bancSb, formAsun and
	 * codProvinci range only from -32768 to 32767. tamanio, numItem, cdiPos, qnuReferen,
	 * numeroRemesa and codOCp2 are longs.
	 */
	public double sumImportes = 0;
	public int    numeroOrdenes =0;
	public String formPago = "";
	public String codEstado = "";
	public double pesoFir = 0;
	public long   tamanio=0;
	public String nomFiche = "";
	public long   numItem=0;
	public String path = "";
	public int    cabecOri=0;
	public String cDniTr = "";
	public String sufPrese = "";
	public String codigoOrigen = "";
	public String cuenta = "";
	public String bancInte = "";
	public short  bancSb =0;
	public String divisa = "";
	public short  formAsun =0;
	public String claseAsu = "";
	public String codSwift = "";
	public String codBanaba = "";
	public String idOrigen = "";
	public String xtiDocIdent = "";
	public String desDocIdent = "";
	public String prsCont = "";
	public String tfnoCont = "";
	public short  codProvinci =0;
	public String descOrigen = "";
	public String desDomiOri1 = "";
	public String desDomiOri2 = "";
	public String desDomiOri3 = "";
	public String desLocali = "";
	public long   cdiPos=0;
	public long   qnuReferen=0;
	public String referen = "";
	public String desReferOpe = "";
	public String concepto = "";
	public String alfaNum = "";
	public String referExt = "";
	public String nifOrigen = "";
	public String proveedor = "";
	public String ctAsign = "";
	public String ofiTomad = "";
	public String codFichero = "";
	public String codSociedad = "";
	/**
	 * The sixteen fields from codServicio to desFichero appear only in this class, not in the
	 * finished-order variant. They are registered in the same order, right after codSociedad.
	 */
	public String codServicio = "";
	public String codSubProd = "";
	public String tipoServicio = "";
	public String sucursal = "";
	public String tipoEmisor = "";
	public String validaPertenencia = "";
	public String desOrdPago = "";
	public String tipoLinea = "";
	public String descLinea = "";
	public String estadoLinea = "";
	public double importeFinanciar =0;
	public long   numeroRemesa = 0;
	public String desONombre = "";
	public String desODirecc = "";
	public long   codOCp2 = 0;
	/**
	 * desFichero has no initializer, so it is the only text field that starts as null; fModific
	 * also starts as null.
	 */
	public String desFichero;
	public Date fModific = null;
	public String usuario = "";

	/**
	 * Este metodo es para los nombres de los atributos
	 */
	public void establecerAtributos() {
		// Each string is spelled as its field, so adding, removing or renaming a field needs the
		// same change here to keep the seventy-seven names and fields alike.
		getVAtributos().add("codClieCash");
		getVAtributos().add("codClaseOrd");
		getVAtributos().add("codIdOrden");
		getVAtributos().add("codCdniFtr");
		getVAtributos().add("codSufPrese");
		getVAtributos().add("codDivisa");
		getVAtributos().add("fechProceso");
		getVAtributos().add("referencia");
		getVAtributos().add("nombreFichero");
		getVAtributos().add("medCreac");
		getVAtributos().add("modCreac");
		getVAtributos().add("fecBorrCash");
		getVAtributos().add("fecEstaCash");
		getVAtributos().add("actaUtde");
		getVAtributos().add("sumImportes");
		getVAtributos().add("numeroOrdenes");
		getVAtributos().add("formPago");
		getVAtributos().add("codEstado");
		getVAtributos().add("pesoFir");
		getVAtributos().add("tamanio");
		getVAtributos().add("nomFiche");
		getVAtributos().add("numItem");
		getVAtributos().add("path");
		getVAtributos().add("cabecOri");
		getVAtributos().add("cDniTr");
		getVAtributos().add("sufPrese");
		getVAtributos().add("codigoOrigen");
		getVAtributos().add("cuenta");
		getVAtributos().add("bancInte");
		getVAtributos().add("bancSb");
		getVAtributos().add("divisa");
		getVAtributos().add("formAsun");
		getVAtributos().add("claseAsu");
		getVAtributos().add("codSwift");
		getVAtributos().add("codBanaba");
		getVAtributos().add("idOrigen");
		getVAtributos().add("xtiDocIdent");
		getVAtributos().add("desDocIdent");
		getVAtributos().add("prsCont");
		getVAtributos().add("tfnoCont");
		getVAtributos().add("codProvinci");
		getVAtributos().add("descOrigen");
		getVAtributos().add("desDomiOri1");
		getVAtributos().add("desDomiOri2");
		getVAtributos().add("desDomiOri3");
		getVAtributos().add("desLocali");
		getVAtributos().add("cdiPos");
		getVAtributos().add("qnuReferen");
		getVAtributos().add("referen");
		getVAtributos().add("desReferOpe");
		getVAtributos().add("concepto");
		getVAtributos().add("alfaNum");
		getVAtributos().add("referExt");
		getVAtributos().add("nifOrigen");
		getVAtributos().add("proveedor");
		getVAtributos().add("ctAsign");
		getVAtributos().add("ofiTomad");
		getVAtributos().add("codFichero");
		getVAtributos().add("codSociedad");
		getVAtributos().add("codServicio");
		getVAtributos().add("codSubProd");
		getVAtributos().add("tipoServicio");
		getVAtributos().add("sucursal");
		getVAtributos().add("tipoEmisor");
		getVAtributos().add("validaPertenencia");
		getVAtributos().add("desOrdPago");
		getVAtributos().add("tipoLinea");
		getVAtributos().add("descLinea");
		getVAtributos().add("estadoLinea");
		getVAtributos().add("importeFinanciar");
		getVAtributos().add("numeroRemesa");
		getVAtributos().add("desONombre");
		getVAtributos().add("desODirecc");
		getVAtributos().add("codOCp2");
		getVAtributos().add("desFichero");
		getVAtributos().add("fModific");
		getVAtributos().add("usuario");
	}
}
