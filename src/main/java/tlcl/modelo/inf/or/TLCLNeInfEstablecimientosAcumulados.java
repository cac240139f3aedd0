package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Contiene los datos que identifican al establecimiento y los subtotales.
 *
 * <p>Título: Tarjeta de Crédito</p>
 */
public class TLCLNeInfEstablecimientosAcumulados extends TLCLClaseInformacion {

  /** Contiene el código único del cliente. */
  public String codCliente;
  /** Contiene el código de la clase orden. */
  public String claseOrden;
  /** Contiene el código del comercio. */
  public String numComercio;
  /** Contiene el código estableciminiento. */
  public String numEstablecimiento;
  /** Contiene el código de contrato. */
  public String numContrato;
  /** Contiene la fecha contable. */
  public Date fechaContable = null;
  /** Contiene la cuenta de abono tarjeta de crédito. */
  public String ctaAbonoTarjetaCredito;
  /** Contiene la cuenta de abono tarjeta de débito. */
  public String ctaAbonoTarjetaDebito;
  /** Contiene la cuenta de abono tarjeta de puntos o Provimillas. */
  public String ctaAbonoTarjetaProvimillas;
  /** Contiene la cantidad total de transacciones. */
  public int totalTransaccionesEstablec = 0;
  /** Contiene el monto bruto total. */
  public double totalMontoBrutoEstablec = 0;
  /** Contiene la comisión total. */
  public double totalComisionEstablec = 0;
  /** Contiene el total de ISLR. */
  public double totalIslrEstablec = 0;
  /** Contiene el total a abonar por el establecimiento. */
  public double totalAbonarEstablec = 0;
  /** Contiene el total de transacciones con tarjetas de credito de la institución. */
  public int totalTransacProvinCredito = 0;
  /** Contiene el total de transacciones con tarjetas de debito de la institución. */
  public int totalTransacProvinDebito = 0;
  /** Contiene el total de transacciones con tarjetas de puntos de la institución. */
  public int totalTransacProvinProvimillas = 0;
  /** Contiene el total de transacciones con tarjetas de credito de otras instituciones. */
  public int totalTransacOtrosBancosCredito = 0;
  /** Contiene el total de transacciones con tarjetas de débito de otras instituciones. */
  public int totalTransacOtrosBancosDebito = 0;
  /** Contiene el total de transacciones con tarjetas de puntos de otras instituciones. */
  public int totalTransacOtrosBancosProvimillas = 0;
  /** Contiene el total de montos con tarjetas de crédito de la institución. */
  public double totalMontoProvincialCredito = 0;
  /** Contiene el total de montos con tarjetas de débito de la institución. */
  public double totalMontoProvincialDebito = 0;
  /** Contiene el total de montos con tarjetas de puntos de la institución. */
  public double totalMontoProvincialProvimillas = 0;
  /** Contiene el total de montos con tarjetas de crédito de otras instituciones. */
  public double totalMontoOtrosBancosCredito = 0;
  /** Contiene el total de montos con tarjetas de débito de otras instituciones. */
  public double totalMontoOtrosBancosDebito = 0;
  /** Contiene el total de montos con tarjetas de puntos de otras instituciones. */
  public double totalMontoOtrosBancosProvimillas = 0;
  /** Contiene la comisión provincial de crédito. */
  public double comisionProvincialCredito = 0;
  /** Contiene la comisión provincial de débito. */
  public double comisionProvincialDebito = 0;
  /** Contiene la comisión provincial de puntos. */
  public double comisionProvincialProvimillas = 0;
  /** Contiene la comisión otros bancos de crédito. */
  public double comisionOtrosBancosCredito = 0;
  /** Contiene la comisión otros bancos de débito.*/
  public double comisionOtrosBancosDebito = 0;
  /** Contiene la comisión otros bancos de puntos. */
  public double comisionOtrosBancosProvimillas = 0;
  /** Contiene la fecha de modificación. */
  public Date sFechaModif;
  /** Contiene el usuario de modificación. */
  public String sUsuarioModif;

  /** Contrcutor. */
  public TLCLNeInfEstablecimientosAcumulados() {
	// Every field is reset here even though some already have declared defaults, so a new instance
	// never carries a null code or account string. fechaContable and sFechaModif are the only
	// fields left null and need a null check before use.
	codCliente = "";
	claseOrden = "";
	numComercio = "";
	numEstablecimiento = "";
	numContrato = "";
	fechaContable = null;
	ctaAbonoTarjetaCredito = "";
	ctaAbonoTarjetaDebito = "";
	ctaAbonoTarjetaProvimillas = "";
	// The counters and amounts all start at zero, so a record with no transactions reports zero
	// totals rather than missing values. Counts are int and amounts are double, so amounts are
	// subject to binary rounding when summed.
	totalTransaccionesEstablec = 0;
	totalMontoBrutoEstablec = 0;
	totalComisionEstablec = 0;
	totalIslrEstablec = 0;
	totalAbonarEstablec = 0;
	totalTransacProvinCredito = 0;
	totalTransacProvinDebito = 0;
	totalTransacProvinProvimillas = 0;
	totalTransacOtrosBancosCredito = 0;
	totalTransacOtrosBancosDebito = 0;
	totalTransacOtrosBancosProvimillas = 0;
	totalMontoProvincialCredito = 0;
	totalMontoProvincialDebito = 0;
	totalMontoProvincialProvimillas = 0;
	totalMontoOtrosBancosCredito = 0;
	totalMontoOtrosBancosDebito = 0;
	totalMontoOtrosBancosProvimillas = 0;
	comisionProvincialCredito = 0;
	comisionProvincialDebito = 0;
	comisionProvincialProvimillas = 0;
	comisionOtrosBancosCredito = 0;
	comisionOtrosBancosDebito = 0;
	comisionOtrosBancosProvimillas = 0;
	sFechaModif = null;
	sUsuarioModif = "";
  }

  /** Establece los atributos de persistencia, es decir que se van a guardar y su orden. */
  public void establecerAtributos() {
	// The order here is the persistence order: identifiers first, then accounting date and deposit
	// accounts, then totals, then the per-institution breakdowns, then audit fields. Adding a
	// field means appending its exact name in the matching position, because a misspelt name would
	// not match any declared field.
	getVAtributos().add("codCliente");
	getVAtributos().add("claseOrden");
	getVAtributos().add("numComercio");
	getVAtributos().add("numEstablecimiento");
	getVAtributos().add("numContrato");
	getVAtributos().add("fechaContable");
	getVAtributos().add("ctaAbonoTarjetaCredito");
	getVAtributos().add("ctaAbonoTarjetaDebito");
	getVAtributos().add("ctaAbonoTarjetaProvimillas");
	getVAtributos().add("totalTransaccionesEstablec");
	getVAtributos().add("totalMontoBrutoEstablec");
	getVAtributos().add("totalComisionEstablec");
	getVAtributos().add("totalIslrEstablec");
	getVAtributos().add("totalAbonarEstablec");
	getVAtributos().add("totalTransacProvinCredito");
	getVAtributos().add("totalTransacProvinDebito");
	getVAtributos().add("totalTransacProvinProvimillas");
	getVAtributos().add("totalTransacOtrosBancosCredito");
	getVAtributos().add("totalTransacOtrosBancosDebito");
	getVAtributos().add("totalTransacOtrosBancosProvimillas");
	// Amounts are grouped by own institution versus other banks and by credit, debit and points
	// card, mirroring the transaction counts above. Both groups should be kept in the same card
	// order if one is extended.
	getVAtributos().add("totalMontoProvincialCredito");
	getVAtributos().add("totalMontoProvincialDebito");
	getVAtributos().add("totalMontoProvincialProvimillas");
	getVAtributos().add("totalMontoOtrosBancosCredito");
	getVAtributos().add("totalMontoOtrosBancosDebito");
	getVAtributos().add("totalMontoOtrosBancosProvimillas");
	getVAtributos().add("comisionProvincialCredito");
	getVAtributos().add("comisionProvincialDebito");
	getVAtributos().add("comisionProvincialProvimillas");
	getVAtributos().add("comisionOtrosBancosCredito");
	getVAtributos().add("comisionOtrosBancosDebito");
	getVAtributos().add("comisionOtrosBancosProvimillas");
	getVAtributos().add("sFechaModif");
	getVAtributos().add("sUsuarioModif");
  }
}
