/*
 * Holds one trustor query row in twenty-nine public fields and registers their names through
 * establecerAtributos, in declaration order, for the TLCLClaseInformacion base.
 */
package tlcl.modelo.inf.or;

import java.math.BigDecimal;
import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Esta clase es la informacion de la consulta del fideocomitente
 *
 */
public class TLCLNeInfConsultaFideicomitente extends TLCLClaseInformacion {
	
	public int codNunFondo=0;
	public String codIdestino="";
	public String desNombre="";
	public String desApellid="";
	public String desDirCalle="";
	public String desEdifi="";
	public String desUrbani="";
	public String desDCiudad="";
	public String desEstado="";
	/**
	 * These five numeric parts are ints, so a value typed with leading zeros, such as 0212, is
	 * held as 212 and reads back without them.
	 */
	public int    codTlf1Dd=0;
	public int    qnuTlf1Num=0;
	public int    codTlf2Dd=0;
	public int    qnuTlf2Num=0;
	public int    qnuExtens=0;
	public String xtiSexo="";
	public String xtiEstCivil="";
	/**
	 * fecNacimTit is a String starting empty, while the other date fields below are java.sql.Date
	 * starting null.
	 */
	public String fecNacimTit="";
	public String xtiIndPago="";
	public String xtiForPago="";
	public double porTpcPago=0;
	/**
	 * codAsunt is a BigDecimal with no initializer, so unlike the other numeric fields it starts
	 * as null instead of 0, and any arithmetic on it needs a null check first.
	 */
	public BigDecimal codAsunt;
	public double qtyMonAper=0;
	public Date fecApertura=null;
	public Date fecEnvAper=null;
	public double qtyMonIncr=0;
	public Date fecIncremen=null;
	public Date fecUltIncr=null;
	public Date audFModific=null;
	public String audUsuario="";

	/**
	 * Este metodo es para los nombres de los atributos
	 */
	public void establecerAtributos() {
		// Each string is spelled as its field, so adding or renaming a field needs the same change
		// here.
		getVAtributos().add("codNunFondo");
		getVAtributos().add("codIdestino");
		getVAtributos().add("desNombre");
		getVAtributos().add("desApellid");
		getVAtributos().add("desDirCalle");
		getVAtributos().add("desEdifi");
		getVAtributos().add("desUrbani");
		getVAtributos().add("desDCiudad");
		getVAtributos().add("desEstado");
		getVAtributos().add("codTlf1Dd");
		getVAtributos().add("qnuTlf1Num");
		getVAtributos().add("codTlf2Dd");
		getVAtributos().add("qnuTlf2Num");
		getVAtributos().add("qnuExtens");
		getVAtributos().add("xtiSexo");
		getVAtributos().add("xtiEstCivil");
		getVAtributos().add("fecNacimTit");
		getVAtributos().add("xtiIndPago");
		getVAtributos().add("xtiForPago");
		getVAtributos().add("porTpcPago");
		getVAtributos().add("codAsunt");
		getVAtributos().add("qtyMonAper");
		getVAtributos().add("fecApertura");
		getVAtributos().add("fecEnvAper");
		getVAtributos().add("qtyMonIncr");
		getVAtributos().add("fecIncremen");
		getVAtributos().add("fecUltIncr");
		getVAtributos().add("audFModific");
		getVAtributos().add("audUsuario");
	}
}
