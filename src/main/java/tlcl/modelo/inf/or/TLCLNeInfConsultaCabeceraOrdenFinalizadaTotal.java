/*
 * Holds one finished order-header query row in sixty-one public fields and registers all their
 * names through establecerAtributos, in declaration order, for the TLCLClaseInformacion base. No
 * field has an initializer, so a new instance holds null in every String and Date field and zero
 * in every number. Its first fifty-nine fields match, by name, type and order, the first
 * fifty-nine of TLCLNeInfConsultaCabeceraOrdenTotal. That class adds more fields and gives them
 * starting values.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Esta clase es la informacion consulta cabecera orden finalizada total
 *
 */
public class TLCLNeInfConsultaCabeceraOrdenFinalizadaTotal extends TLCLClaseInformacion {
	
	public String codClieCash;
	public String codClaseOrd;
	public String codIdOrden;
	public String codCdniFtr;
	public String codSufPrese;
	public String codDivisa;
	/**
	 * fechProceso, fecBorrCash and fecEstaCash are typed String and carry whatever text is set;
	 * fModific is the only java.sql.Date field.
	 */
	public String fechProceso;
	public String referencia;
	public String nombreFichero;
	public String medCreac;
	public String modCreac;
	public String fecBorrCash;
	public String fecEstaCash;
	public String actaUtde;
	/**
	 * Amounts use several widths: sumImportes and pesoFir are doubles, and numeroOrdenes and
	 * cabecOri are ints. tamanio, numItem, cdiPos and qnuReferen are longs, and the shorts bancSb,
	 * formAsun and codProvinci hold only -32768 to 32767.
	 */
	public double sumImportes;
	public int    numeroOrdenes;
	public String formPago;
	public String codEstado;
	public double pesoFir;
	public long   tamanio;
	public String nomFiche;
	public long   numItem;
	public String path;
	public int    cabecOri;
	/**
	 * cDniTr, sufPrese and divisa are separate fields from codCdniFtr, codSufPrese and codDivisa,
	 * each set and registered on its own; nothing in this class copies one into the other.
	 */
	public String cDniTr;
	public String sufPrese;
	public String codigoOrigen;
	public String cuenta;
	public String bancInte;
	public short  bancSb;
	public String divisa;
	public short  formAsun;
	public String claseAsu;
	public String codSwift;
	public String codBanaba;
	public String idOrigen;
	public String xtiDocIdent;
	public String desDocIdent;
	public String prsCont;
	public String tfnoCont;
	public short  codProvinci;
	public String descOrigen;
	public String desDomiOri1;
	public String desDomiOri2;
	public String desDomiOri3;
	public String desLocali;
	public long   cdiPos;
	public long   qnuReferen;
	public String referen;
	public String desReferOpe;
	public String concepto;
	public String alfaNum;
	public String referExt;
	public String nifOrigen;
	public String proveedor;
	public String ctAsign;
	public String ofiTomad;
	public String codFichero;
	public String codSociedad;
	public Date fModific;
	public String usuario;

	/**
	 * Este metodo es para los nombres de los atributos
	 */
	public void establecerAtributos() {
		// Each string is spelled as its field, so adding, removing or renaming a field needs the
		// same change here to keep the sixty-one names and fields alike.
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
		getVAtributos().add("fModific");
		getVAtributos().add("usuario");
	}

}
