/*
 * Holds one establishment's accumulated totals: identifying strings such as the commerce,
 * establishment and contract numbers and a credit-card payment account, followed by transaction
 * counts, amounts and commissions grouped under the Credito, Debito and Provimillas suffixes, each
 * with a Provincial and an OtrosBancos side. The public fields carry the data, and
 * establecerAtributos appends each field's name as a string to the inherited getVAtributos()
 * collection, in the same order the fields are declared. Fields left unset stay null for strings
 * and zero for the int and double totals.
 */
package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/**
 ** Clase TLCLNeInfTotEstablecDesAcumulados: Clase que contiene el total de establecimiento.
**/
public class TLCLNeInfTotEstablecDesAcumulados extends TLCLClaseInformacion {
  
  /**
   * NUM_COMERCIO
   */
  public String numComercio;
  
  /**
   * NUM_ESTABLECIMIENTO_
   */
  public String numEstablecimiento;
  
  /**
   * DES_ESTABLECIMIENTO
   */
  public String desEstablecimiento;
  
  /**
   * NUM_CONTRATO
   */
  public String numContrato;
  
  /**
   * CTA_ABONOTAR_CREDITO
   */
  public String ctaAbonoTarjetaCredito;
  
  /**
   * TOTAL_TRANSACPROV_CREDITO
   */
  public int totalTransacProvinCredito;
  
  /**
   * TOTAL_TRANSACOTROSBANC_CREDITO
   */
  public int totalTransacOtrosBancosCredito;
  
  /**
   * TOTAL_MONTO_PROVINCIAL_CREDITO
   */
  public double totalMontoProvincialCredito;
  
  /**
   * TOTAL_MONTO_OTROSBANC_CREDITO
   */
  public double totalMontoOtrosBancosCredito;
  
  /**
   * COMISION_PROVINCIAL_CREDITO
   */
  public double comisionProvincialCredito;
  
  /**
   * COMISION_OTROSBANC_CREDITO
   */
  public double comisionOtrosBancosCredito;
  
  /**
   * TOTAL_ISLR_ESTABLEC
   */
  public double totalIslrEstablec;
  
  /**
   * TOTAL_TRANSACPROV_DEBITO
   */
  public int totalTransacProvinDebito;
  
  /**
   * TOTAL_TRANSACOTROSBANC_DEBITO
   */
  public int totalTransacOtrosBancosDebito;
  
  /**
   * TOTAL_MONTO_PROVINCIAL_DEBITO
   */
  public double totalMontoProvincialDebito;
  
  /**
   * TOTAL_MONTO_OTROSBANC_DEBITO
   */
  public double totalMontoOtrosBancosDebito;
  
  /** 
   * COMISION_PROVINCIAL_DEBITO
   */
  public double comisionProvincialDebito;
  
  /**
   * COMISION_OTROSBANC_DEBITO
   */
  public double comisionOtrosBancosDebito;
    
  /**
   * TOTAL_TRANSACPROV_PROVIMILLAS
   */
  public int totalTransacProvinProvimillas;
  
  /**
   * TOTAL_TRANSACOTROSBANC_PROVIMILLAS
   */
  public int totalTransacOtrosBancosProvimillas;
  
  /**
   * TOTAL_MONTO_PROVINCIAL_PROVIMILLAS
   */
  public double totalMontoProvincialProvimillas;
  
  /**
   * TOTAL_MONTO_OTROSBANC_PROVIMILLAS
   */
  public double totalMontoOtrosBancosProvimillas;
  
  /**
   * COMISION_PROVINCIAL_PROVIMILLAS
   */
  public double comisionProvincialProvimillas;
  
  /**
   * COMISION_OTROSBANC_PROVIMILLAS
   */
  public double comisionOtrosBancosProvimillas;
  
  
  /******************************************************************************
  * Establece los atributos que tendrá el objeto.
  * Valor de retorno: ninguno
  ******************************************************************************/
  public void establecerAtributos() {
    // Each string repeats a field name declared above with identical spelling, so renaming a field
    // without changing its string here leaves the two out of step.
    getVAtributos().add("numComercio");
    getVAtributos().add("numEstablecimiento");
    getVAtributos().add("desEstablecimiento");
    getVAtributos().add("numContrato");
    getVAtributos().add("ctaAbonoTarjetaCredito");
    // The credit block runs count, count, amount, amount, commission, commission; the counts are
    // int and the amounts and commissions are double.
    getVAtributos().add("totalTransacProvinCredito");
    getVAtributos().add("totalTransacOtrosBancosCredito");
    getVAtributos().add("totalMontoProvincialCredito");
    getVAtributos().add("totalMontoOtrosBancosCredito");
    getVAtributos().add("comisionProvincialCredito");
    getVAtributos().add("comisionOtrosBancosCredito");
    // totalIslrEstablec has no Provincial or OtrosBancos pair and sits between the credit and
    // debit blocks, where it is also declared.
    getVAtributos().add("totalIslrEstablec");
    // The debit block repeats the credit block's six-entry pattern in the same order.
    getVAtributos().add("totalTransacProvinDebito");
    getVAtributos().add("totalTransacOtrosBancosDebito");
    getVAtributos().add("totalMontoProvincialDebito");
    getVAtributos().add("totalMontoOtrosBancosDebito");
    getVAtributos().add("comisionProvincialDebito");
    getVAtributos().add("comisionOtrosBancosDebito");
    // The Provimillas block repeats the same six-entry pattern once more.
    getVAtributos().add("totalTransacProvinProvimillas");
    getVAtributos().add("totalTransacOtrosBancosProvimillas");
    getVAtributos().add("totalMontoProvincialProvimillas");
    getVAtributos().add("totalMontoOtrosBancosProvimillas");
    getVAtributos().add("comisionProvincialProvimillas");
    // This is the 24th and last entry, matching the 24 declared fields one for one.
    getVAtributos().add("comisionOtrosBancosProvimillas");
  }
}
