/*
 * Holds one historical concept-detail record in public fields, registers their eighteen names
 * through establecerAtributos for the TLCLClaseInformacion base, and writes part of the record as
 * one delimited text line through lineaFichero. Both methods read the fields directly, so whatever
 * a caller sets before lineaFichero is what gets written. The line carries eleven of the eighteen
 * fields, in an order that differs from the registered name list.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;
import tlcl.utilidades.TLCLGnCadenas;

/**
 * Esta clase es la informacion del detalle historico
 *
 */
public class TLCLNeInfConceptoDetalleHistorico extends TLCLClaseInformacion {
	
	/**
	 * Text fields start as a single space rather than empty or null, numbers at zero and
	 * sFechaModif at null.
	 */
	public String codCliente=" ";
	public String claseOrden=" ";
	public String idOrden=" ";
	public int idDetalle=0;
	public int idConcepto=0;
	public int codCabOrigen=0;
	public String descConcepto=" ";
	public double importeConcepto=0;
	public String fecDocumento=" ";
	public String codNumDocumento=" ";
	public String desMonBru=" ";
	public String desMonAju=" ";
	public String desMonNet=" ";
	public String codCtaBe=" ";
	public String codCiBene=" ";
	public Date sFechaModif=null;
	public String sUsuarioModif=" ";
	public String tipoConcepto = " "; 

	/**
	 * Este metodo es para los nombres de los atributos
	 */
	public void establecerAtributos() {
		// Names are added in declaration order, each spelled exactly as its field, so a renamed
		// field needs its string here changed to stay matching.
		getVAtributos().add("codCliente");
		getVAtributos().add("claseOrden");
		getVAtributos().add("idOrden");
		getVAtributos().add("idDetalle");
		getVAtributos().add("idConcepto");
		getVAtributos().add("codCabOrigen");
		getVAtributos().add("descConcepto");
		getVAtributos().add("importeConcepto");
		getVAtributos().add("fecDocumento");
		getVAtributos().add("codNumDocumento");
		getVAtributos().add("desMonBru");
		getVAtributos().add("desMonAju");
		getVAtributos().add("desMonNet");
		getVAtributos().add("codCtaBe");
		getVAtributos().add("codCiBene");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
		getVAtributos().add("tipoConcepto");
	}

	/**
	 * Este metodo es la funcion para dar formato a los atributos
	 */
	public StringBuffer lineaFichero() {
		StringBuffer sResultado=new StringBuffer();
	
		try {
			String sFecha=new String();
			// Every value passes through the same sustituirCaracterPorOtroCaracter call, with a
			// single quote and a space as arguments, before formatoDelimitar appends it. Text
			// values go through eliminarNulos first.
			sResultado.append( formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(codCliente),"'"," ")) );
			sResultado.append( formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(claseOrden),"'"," ")) );
			sResultado.append( formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(idOrden),"'"," ")) );
			// Int fields are turned to text with Integer.toString, so an idDetalle of 7 is written
			// as "7".
			sResultado.append( formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(new Integer(idDetalle).toString(),"'"," ")) );
			sResultado.append( formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(new Integer(idConcepto).toString(),"'"," ")) );
			sResultado.append( formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(descConcepto),"'"," ")) );
			// The amount is written through Double, so 150 comes out as "150.0", not "150".
			sResultado.append( formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(new Double(importeConcepto).toString(),"'"," ")) );
			// codCabOrigen comes after the amount and tipoConcepto after that, unlike their places
			// in the field list, so anything reading the line must follow this order.
			sResultado.append( formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(new Integer(codCabOrigen).toString(),"'"," ")) );
			sResultado.append( formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(tipoConcepto),"'"," ")) );
			// A null date is written as an empty value; otherwise java.sql.Date.toString gives the
			// yyyy-mm-dd form.
			if(sFechaModif==null)
				sFecha="";
			else
				sFecha=sFechaModif.toString();
			sResultado.append( formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(sFecha), "'", " ")) );
			sResultado.append( formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(sUsuarioModif),"'"," ")) );
			// Drops only the last character of the buffer, which is the last character of what
			// formatoDelimitar returned for sUsuarioModif.
			sResultado=new StringBuffer(sResultado.substring(0,sResultado.length()-1));
		} catch(Exception e) {
			// An exception only prints a message. The returned buffer then holds whatever was
			// appended before the failure, untrimmed.
			System.out.println("Excepción en 'lineaFichero()' de '" + getClass().getName() + "': " + e.getMessage());
		}
		return sResultado;
	}

}
