package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Contiene los datos que identifican al establecimiento y los subtotales.
 *
 * <p>Título: Tarjeta de Crédito</p>
 */
public class TLCLNeInfEstablecimientosDesAcumulados extends TLCLClaseInformacion {

  /** Contiene el código único del cliente. */
  public String codCliente = "";
  /** Contiene el código de la clase orden. */
  public String claseOrden = "";
  /** Contiene el código del comercio. */
  public String numComercio = "";
  /** Contiene el código estableciminiento. */
  public String numEstablecimiento = "";
  /** Contiene el código de contrato. */
  public String numContrato = "";
  /** Contiene la fecha contable. */
  public Date fechaContable = null;
  /** Contiene la cuenta de abono tarjeta de crédito. */
  public String ctaAbonoTarjetaCredito = "";
  /** Contiene la cuenta de abono tarjeta de débito. */
  public String ctaAbonoTarjetaDebito = "";
  /** Contiene la cuenta de abono tarjeta de puntos o Provimillas. */
  public String ctaAbonoTarjetaProvimillas = "";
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
  /** Contiene la descripción del establecimiento. */
  public String desEstablecimiento = "";
  /** Contiene el alias del establecimiento. */
  public String aliasEstablecimiento = "";
  /** Contiene la fecha de modificación. */
  public Date sFechaModif = null;
  /** Contiene el usuario de modificación. */
  public String sUsuarioModif = "";

  /** Constructor. */
  public TLCLNeInfEstablecimientosDesAcumulados() {
  }

  /** Establece los atributos de persistencia, es decir que se van a guardar y su orden. */
  public void establecerAtributos() {
	// The list repeats the accumulated layout and then adds desEstablecimiento and
	// aliasEstablecimiento before the audit fields. Any consumer that relies on column positions
	// must account for these two extra entries, which shift the position of sFechaModif and
	// sUsuarioModif by two compared to the accumulated class.
	getVAtributos().add("codCliente");
	getVAtributos().add("claseOrden");
	getVAtributos().add("numComercio");
	getVAtributos().add("numEstablecimiento");
	getVAtributos().add("numContrato");
	getVAtributos().add("fechaContable");
	getVAtributos().add("ctaAbonoTarjetaCredito");
	getVAtributos().add("ctaAbonoTarjetaDebito");
	getVAtributos().add("ctaAbonoTarjetaProvimillas");
	// Totals start at zero through field initialisers instead of a constructor, so a record built
	// without data persists zeros and empty strings. fechaContable and sFechaModif start null.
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
	// The alias field here is named aliasEstablecimiento, while the plain establishment class uses
	// desAliasEstablecimiento. The name listed must match the field declared in this class.
	getVAtributos().add("desEstablecimiento");
	getVAtributos().add("aliasEstablecimiento");
	getVAtributos().add("sFechaModif");
	getVAtributos().add("sUsuarioModif");
  }
}
