/*
 * Holds one concept line of an order detail: order keys, concept number, description, amount and
 * type, document and invoice amounts kept as text, beneficiary data, a payment percentage and
 * audit fields. establecerAtributos registers all twenty names in declaration order through
 * getVAtributos(), and lineaFichero renders the object as one delimited text line with inherited
 * formatting helpers.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;
import tlcl.utilidades.TLCLGnCadenas;

public class TLCLNeInfConceptoDetalle extends TLCLClaseInformacion {

  public String codCliente;
  public String claseOrden;
  public String idOrden;
  public int idDetalle;
  public int idConcepto;
  public int codCabOrigen;
  public String descConcepto;
  public double importeConcepto;
  public String tipoConcepto;
  public String fecDocumento;
  public String codNumDocumento;
  /**
   * montoFactura, montoAjuste and montoNeto are strings, so lineaFichero writes them as stored,
   * not through textoImporte as it does for importeConcepto.
   */
  public String montoFactura;
  public String montoAjuste;
  public String montoNeto;
  public String codCIBene;
  public String desApellido;
  public String codCtaBene;
  public double porTpcPago;
  public Date sFechaModif;
  public String sUsuarioModif;

  /**
   * Strings start as a single space rather than empty, numbers at zero and sFechaModif null, so an
   * unfilled text column still holds one blank.
   */
  public TLCLNeInfConceptoDetalle() {
    super();
    codCliente = " ";
    claseOrden = " ";
    idOrden = " ";
    idDetalle = 0;
    idConcepto = 0;
    codCabOrigen = 0;
    descConcepto  = " ";
    importeConcepto = 0;
    tipoConcepto = " ";
    fecDocumento = " ";
    codNumDocumento = " ";
    montoFactura = " ";
    montoAjuste = " ";
    montoNeto = " ";
    codCIBene = " ";
    desApellido = " ";
    codCtaBene = " ";
    porTpcPago = 0;
    sFechaModif = null;
    sUsuarioModif = " ";
  }

  public void establecerAtributos() {
    getVAtributos().add("codCliente");
    getVAtributos().add("claseOrden");
    getVAtributos().add("idOrden");
    getVAtributos().add("idDetalle");
    getVAtributos().add("idConcepto");
    getVAtributos().add("codCabOrigen");
    getVAtributos().add("descConcepto");
    getVAtributos().add("importeConcepto");
    getVAtributos().add("tipoConcepto");
    getVAtributos().add("fecDocumento");
    getVAtributos().add("codNumDocumento");
    getVAtributos().add("montoFactura");
    getVAtributos().add("montoAjuste");
    getVAtributos().add("montoNeto");
    getVAtributos().add("codCIBene");
    getVAtributos().add("desApellido");
    getVAtributos().add("codCtaBene");
    getVAtributos().add("porTpcPago");
    getVAtributos().add("sFechaModif");
    getVAtributos().add("sUsuarioModif");
  }

  /**
   * Retorna una línea de un archivo de texto que corresponda al objeto.
   *
   * @return Línea de un fichero de texto
   */
  public StringBuffer lineaFichero() {
    // The line has eighteen values: fecDocumento and codNumDocumento are not written, and
    // codCabOrigen follows importeConcepto, so the column order differs from establecerAtributos.
    StringBuffer sResultado = new StringBuffer();
    String sFecha;

    try {
      // Each value goes through eliminarNulos, then sustituirCaracterPorOtroCaracter with a single
      // quote and a space, then formatoDelimitar, before it is appended.
      sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(codCliente), "'", " ")));
      sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(claseOrden), "'", " ")));
      sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(idOrden), "'", " ")));
      // Ints become text with Integer.toString, so idDetalle 42 gives 42 and a negative value
      // keeps its minus sign.
      sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter((new Integer(idDetalle)).toString(), "'", " ")));
      sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter((new Integer(idConcepto)).toString(), "'", " ")));
      sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(descConcepto), "'", " ")));
      sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(textoImporte(importeConcepto), "'", " ")));
      sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter((new Integer(codCabOrigen)).toString(), "'", " ")));
      sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(tipoConcepto), "'", " ")));
      sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(montoFactura), "'", " ")));
      sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(montoAjuste), "'", " ")));
      sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(montoNeto), "'", " ")));
      sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(codCIBene), "'", " ")));
      sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(desApellido), "'", " ")));
      sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(codCtaBene), "'", " ")));
      // Double.toString gives 12.5 for 12.5, 0.0 for zero and 1.0E7 for ten million, so large
      // values appear in exponent form.
      sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter((new Double(porTpcPago)).toString(), "'", " ")));
      
      // A null date becomes an empty string before textoFecha; otherwise java.sql.Date.toString
      // gives the yyyy-mm-dd form.
      if(sFechaModif == null){
          sFecha = "";
      }else{
          sFecha = sFechaModif.toString();
      }
      sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(textoFecha(sFecha), "'", " ")));
      // The next statement drops the buffer's last character, taken as the trailing delimiter,
      // which holds only if formatoDelimitar ends each value with one character.
      sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(sUsuarioModif), "'", " ")));

      // Elimina el último delimitador
      sResultado = new StringBuffer(sResultado.substring(0, sResultado.length() - 1));
    }
    catch (Exception e) {
      // On any exception the message is printed and the buffer is returned as built so far,
      // without later columns and without the last-character trim.
      System.out.println("Excepción en 'lineaFichero()' de '" + this.getClass().getName() + "': " + e.getMessage());
    }
    
    return(sResultado);
  }
}
