/*
 * Keeps one destination entry for a client and order class. It holds presenter, origin and
 * destination ids, a destination name, three address lines and a plaza, plus account, bank and
 * branch details and an identity document. It also has payment and expense indicators, statistical
 * and country codes, contact codes, beneficiary and intermediary bank data, and modification date
 * and user. establecerAtributos registers all fifty-eight field names through getVAtributos() in
 * the same order as the declarations.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfListaDestinos     extends TLCLClaseInformacion
{



   /**
    * Most String fields start as the empty string; desPrscont and codCdiPos2, and the block from
    * nomBeneficiario to codGastos, start differently.
    */
   public String codCliente                          = "";
   public String claseOrden                          = "";
   public String codPresentador                      = "";
   public String sufijoPresentado                    = "";
   public String codIorigen                          = "";
   public String codIdestino                         = "";
   public String desDestino                          = "";
   public String domiDestino1                        = "";
   public String domiDestino2                        = "";
   public String domiDestino3                        = "";
   public String plaza                               = "";
   public String cuentaDestino                       = "";
   /**
    * formatoAsuntoEntrada, codProvincia, codBancSB and idTablaBanco are ints and numeroPostal is a
    * double, so these start at 0 rather than as empty text.
    */
   public int    formatoAsuntoEntrada                = 0;
   public String tipoCuenta                          = "";
   public int    codProvincia                        = 0;
   /**
    * As a double, the postal number keeps no leading zeros: 08001 would be held as 8001.0.
    */
   public double numeroPostal                        = 0;
   public String domiciliado                         = "";
   public String codBanco                            = "";
   public String oficinaBancoDestino                 = "";
   public String tipoDocumentoIdentificacionLegal    = "";
   public String nifDestino                          = "";
   public String idInstruccion                       = "";
   public int    codBancSB                           = 0;
   public String indGasto                            = "";
   public String formaPago                           = "";
   public String titularCuenta                       = "";
   public String descBanco                           = "";
   public String referenciaLibrado                   = "";
   public String codSwift                            = "";
   public String codEstadistico                      = "";
   public String codPaisEstadistico                  = "";
   public String codPais                             = "";
   public String descIntruccionDest                  = "";
   public int idTablaBanco                           = 0;
   public String pago                                = "";
   public String codigoAbaBanco                      = "";
   public String codTelfProv                         = "";
   public String codFaxPort                          = "";
   public String xsnIdNetFis                         = "";
   public String codClafProv                         = "";
   public String codComuna                           = "";
   public String codEntrega                          = "";
   public String codSucurent                         = "";
   /**
    * desPrscont has no initializer, so it starts as null. A caller must check for null before
    * calling String methods on it.
    */
   public String desPrscont;
   /**
    * The fields from here to codGastos start as a single space rather than the empty string. For
    * them isEmpty() returns false, while trim().isEmpty() returns true.
    */
   public String nomBeneficiario                     = " ";
   public String tipoBancoTransferencia              = " ";
   public String tipoBancoIntermediario              = " ";
   public String codBancoIntermediario               = " ";
   public String domBeneficiario                     = " ";
   public String dirBancoTransferencia               = " ";
   public String paisBancoIntermediario              = " ";
   public String nomBancoIntermediario               = " ";
   public String dirBancoIntermediario               = " ";
   public String cuentaBcoIntermediario              = " ";
   public String codGastos                           = " ";
   /**
    * codCdiPos2 also has no initializer, so it starts as null like desPrscont.
    */
   public String codCdiPos2;
   public Date sFechaModif = null;
   public String sUsuarioModif = "";



   public void establecerAtributos()
   {
      // The list mirrors the declarations one for one. It includes desPrscont and codCdiPos2,
      // which are registered even while their values are null.
      getVAtributos().add( "codCliente" );
      getVAtributos().add( "claseOrden" );
      getVAtributos().add( "codPresentador" );
      getVAtributos().add( "sufijoPresentado" );
      getVAtributos().add( "codIorigen" );
      getVAtributos().add( "codIdestino" );
      getVAtributos().add( "desDestino" );
      getVAtributos().add( "domiDestino1" );
      getVAtributos().add( "domiDestino2" );
      getVAtributos().add( "domiDestino3" );
      getVAtributos().add( "plaza" );
      getVAtributos().add( "cuentaDestino" );
      getVAtributos().add( "formatoAsuntoEntrada" );
      getVAtributos().add( "tipoCuenta" );
      getVAtributos().add( "codProvincia" );
      getVAtributos().add( "numeroPostal" );
      getVAtributos().add( "domiciliado" );
      getVAtributos().add( "codBanco" );
      getVAtributos().add( "oficinaBancoDestino" );
      getVAtributos().add( "tipoDocumentoIdentificacionLegal" );
      getVAtributos().add( "nifDestino" );
      getVAtributos().add( "idInstruccion" );
      getVAtributos().add( "codBancSB" );
      getVAtributos().add( "indGasto" );
      getVAtributos().add( "formaPago" );
      getVAtributos().add( "titularCuenta" );
      getVAtributos().add( "descBanco" );
      getVAtributos().add( "referenciaLibrado" );
      getVAtributos().add( "codSwift" );
      getVAtributos().add( "codEstadistico" );
      getVAtributos().add( "codPaisEstadistico" );
      getVAtributos().add( "codPais" );
      getVAtributos().add( "descIntruccionDest" );
      getVAtributos().add( "idTablaBanco" );
      getVAtributos().add( "pago" );
      getVAtributos().add( "codigoAbaBanco" );
      getVAtributos().add( "codTelfProv" );
      getVAtributos().add( "codFaxPort" );
      getVAtributos().add( "xsnIdNetFis" );
      getVAtributos().add( "codClafProv" );
      getVAtributos().add( "codComuna" );
      getVAtributos().add( "codEntrega" );
      getVAtributos().add( "codSucurent" );
      getVAtributos().add( "desPrscont" );
      getVAtributos().add( "nomBeneficiario" );
      getVAtributos().add( "tipoBancoTransferencia" );
      getVAtributos().add( "tipoBancoIntermediario" );
      getVAtributos().add( "codBancoIntermediario" );
      getVAtributos().add( "domBeneficiario" );
      getVAtributos().add( "dirBancoTransferencia" );
      getVAtributos().add( "paisBancoIntermediario" );
      getVAtributos().add( "nomBancoIntermediario" );
      getVAtributos().add( "dirBancoIntermediario" );
      getVAtributos().add( "cuentaBcoIntermediario" );
      getVAtributos().add( "codGastos" );
      getVAtributos().add( "codCdiPos2" );
      getVAtributos().add( "sFechaModif" );
      getVAtributos().add( "sUsuarioModif" );
   }


}
