/*
 * Describes one line of an order as public fields. They cover origin and beneficiary ids, line
 * number, type and description, issuer and beneficiary names and addresses, a transfer bank and an
 * intermediary bank, old and current line status, and client, order type and order id.
 * establecerAtributos appends all thirty-nine field names to getVAtributos() in declaration order,
 * so each string matches a field above character for character.
 */
package tlcl.modelo.inf.or;

import java.math.BigDecimal;
import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;


public class TLCLNeInfLineas extends TLCLClaseInformacion
{



   public String codIdOrigen = "";
   /**
    * Starts as a zero BigDecimal, unlike the text fields, which start empty; new BigDecimal(0.0)
    * gives the value 0 with scale 0.
    */
   public BigDecimal codCuentaEmisor = new BigDecimal(0.0);
   public String codIdBeneficiario = "";
   public String numLinea = "";
   public String tipoLinea = "";
   public String descLinea = "";
   /**
    * This status is held as a double, so it is numeric and starts at 0 rather than as text.
    */
   public double codEstadoBBVA = 0;
   public String codEmisor = "";
   public String desEmisor = "";
   public String desDirEmisor = "";
   public String localidadEmisor = "";
   /**
    * The issuer postal code is split into two doubles. As numbers they keep no leading zeros, so a
    * part written 01234 is held as 1234.0.
    */
   public double codPostalEmisor1 = 0;
   public double codPostalEmisor2 = 0;
   public String desBeneficiario = "";
   public String desDirBeneficiario = "";
   public String codGasto = "";
   public String desCiudadBeneficiario = "";
   /**
    * The beneficiary postal code uses the same two-part numeric layout as the issuer's.
    */
   public double codPostalBeneficiario1 = 0;
   public double codPostalBeneficiario2 = 0;
   /**
    * The transfer bank and the intermediary bank each have the same six fields: type, code, name,
    * address, country and account.
    */
   public String tipoBancoTransferencia = "";
   public String codBancoTransferencia = "";
   public String nomBancoTransferencia = "";
   public String dirBancoTransferencia = "";
   public String paisBancoTransferencia = "";
   public String cuentaBcoTransferencia = "";
   public String tipoBancoIntermediario = "";
   public String codBancoIntermediario = "";
   public String nomBancoIntermediario = "";
   public String dirBancoIntermediario = "";
   public String paisBancoIntermediario = "";
   public String cuentaBcoIntermediario = "";
   /**
    * Two status values for the line are kept side by side, one suffixed OLD and one ACT, and both
    * are registered.
    */
   public String codEstadoLineaOLD = "";
   public String codEstadoLineaACT = "";
   public String codCliente = "";
   public String tipoOrden = "";
   public String idOrden = "";
   public String ocupacion = "";
   public Date sFechaModif = null;
   public String sUsuarioModif = "";


   public void establecerAtributos()
   {
      // These strings are plain literals that follow the field declarations; if a field above is
      // renamed, its string here must change with it.
      getVAtributos().add( "codIdOrigen" );
      getVAtributos().add( "codCuentaEmisor" );
      getVAtributos().add( "codIdBeneficiario" );
      getVAtributos().add( "numLinea" );
      getVAtributos().add( "tipoLinea" );
      getVAtributos().add( "descLinea" );
      getVAtributos().add( "codEstadoBBVA" );
      getVAtributos().add( "codEmisor" );
      getVAtributos().add( "desEmisor" );
      getVAtributos().add( "desDirEmisor" );
      getVAtributos().add( "localidadEmisor" );
      getVAtributos().add( "codPostalEmisor1" );
      getVAtributos().add( "codPostalEmisor2" );
      getVAtributos().add( "desBeneficiario" );
      getVAtributos().add( "desDirBeneficiario" );
      getVAtributos().add( "codGasto" );
      getVAtributos().add( "desCiudadBeneficiario" );
      getVAtributos().add( "codPostalBeneficiario1" );
      getVAtributos().add( "codPostalBeneficiario2" );
      getVAtributos().add( "tipoBancoTransferencia" );
      getVAtributos().add( "codBancoTransferencia" );
      getVAtributos().add( "nomBancoTransferencia" );
      getVAtributos().add( "dirBancoTransferencia" );
      getVAtributos().add( "paisBancoTransferencia" );
      getVAtributos().add( "cuentaBcoTransferencia" );
      getVAtributos().add( "tipoBancoIntermediario" );
      getVAtributos().add( "codBancoIntermediario" );
      getVAtributos().add( "nomBancoIntermediario" );
      getVAtributos().add( "dirBancoIntermediario" );
      getVAtributos().add( "paisBancoIntermediario" );
      getVAtributos().add( "cuentaBcoIntermediario" );
      getVAtributos().add( "codEstadoLineaOLD" );
      getVAtributos().add( "codEstadoLineaACT" );
      getVAtributos().add( "codCliente" );
      getVAtributos().add( "tipoOrden" );
      getVAtributos().add( "idOrden" );
      getVAtributos().add( "ocupacion" );
      getVAtributos().add( "sFechaModif" );
      getVAtributos().add( "sUsuarioModif" );

   }
}
