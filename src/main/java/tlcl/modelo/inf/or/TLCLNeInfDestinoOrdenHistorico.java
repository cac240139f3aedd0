/*
 * Holds one order-destination row as public fields, with no line-writing method of its own.
 * establecerAtributos adds each of its 67 field names, in declaration order, to the list from the
 * inherited getVAtributos. Most fields share their names and defaults with TLCLNeInfDestinoOrden.
 * This class, however, declares codSucurrent with two r's, adds codPrsCont, desEmail and
 * codCdiPos2, and ends with fecNacimTit and xsnFormPago.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Clase TLCLNeInfDestinoOrdenHistorico que representa la información de una tabla en el modelo de datos de la Compañía
 * (tlcl.modelo.inf.or.TLCLNeInfDestinoOrdenHistorico).
 * 
 */
public class TLCLNeInfDestinoOrdenHistorico extends TLCLClaseInformacion
{
    /**
     * Text fields start as a single space and int fields as 0, so an object that is never filled
     * still holds a non-null value in every field except sFechaModif.
     */
    public String  codCliente               = " ";
    public String  claseOrden               = " ";
    public String  idOrden                  = " ";
    public int     idDetalle                = 0;
    public int     codCabOrigen             = 0;
    public String  codOrigen                = " ";
    public String  codDestino               = " ";
    public String  descDestino              = " ";
    public String  domiDestino1             = " ";
    public String  domiDestino2             = " ";
    public String  domiDestino3             = " ";
    public String  plaza                    = " ";
    public int     iCodFormAsun             = 0;
    public String  sClaseAsu                = " ";
    public String  cuentaDestino            = " ";
    public int     codProvincia             = 0;
    public int     numeroPostal             = 0;
    public String  domiciliado              = " ";
    public String  codBanco                 = " ";
    public int     iCodBanCsb               = 0;
    public int     iCodOficPlaz             = 0;
    public String  oficinaBancoDestino      = " ";
    public String  tipoDocumento            = " ";
    public String  nifDestino               = " ";
    public String  idInstruccion            = " ";
    public String  codPresentador           = " ";
    public String  sufijoPresentador        = " ";
    public String  titularCuenta            = " ";
    public String  descBanco                = " ";
    public String  sDesPresentadorCont      = " ";
    public String  referenciaLibrado        = " ";
    public String  codSwift                 = " ";
    public String  codEstadis               = " ";
    public String  codPaisEstadis           = " ";
    public String  codPais                  = " ";
    public String  descInstruccionDest      = " ";
    public int     idTablaBanco             = 0;
    public String  tipoPago                 = " ";
    public String  descBancInt              = " ";
    public String  descDirBancInt           = " ";
    public String  descPlazaBancInt         = " ";
    public String  codigoAba                = " ";
    public String  telefono                 = " ";
    public String  fax                      = " ";
    public String  idFiscal                 = " ";
    public String  codClasifProve           = " ";
    public String  codComuna                = " ";
    public String  codEntrega               = " ";
    /**
     * This field is spelled with two r's, and the entry added in establecerAtributos uses the same
     * spelling, so the two stay matched.
     */
    public String  codSucurrent             = " ";
    /**
     * codPrsCont and desEmail are declared right after codSucurrent. Their names take the same
     * positions in the attribute list, before nomBeneficiario.
     */
    public String  codPrsCont               = " ";
    public String  desEmail                 = " ";
    public String  nomBeneficiario          = " ";
    public String  tipoBancoTransferencia   = " ";
    public String  tipoBancoIntermediario   = " ";
    public String  codBancoIntermediario    = " ";
    public String  domBeneficiario          = " ";
    public String  dirBancoTransferencia    = " ";
    public String  paisBancoIntermediario   = " ";
    public String  nomBancoIntermediario    = " ";
    public String  dirBancoIntermediario    = " ";
    public String  cuentaBcoIntermediario   = " ";
    public String  codGastos                = " ";
    /**
     * codCdiPos2 is the only int declared after the bank fields and defaults to 0.
     */
    public int     codCdiPos2               = 0;
    /**
     * fecNacimTit and xsnFormPago start as empty strings rather than the single space used by the
     * other text fields. An untouched object therefore holds no characters in these two.
     */
    public String  fecNacimTit              = "";
    public String  xsnFormPago              = "";
    /**
     * This is the only field that defaults to null. Any code reading it has to handle the unset
     * case itself, since this class has no conversion for it.
     */
    public Date    sFechaModif              = null;
    public String  sUsuarioModif            = " ";
    
    /**
     * Adds the 67 names in declaration order, one per field. Each string matches its field
     * exactly, including case, such as codSucurrent and fecNacimTit. A name changed in only one of
     * the two places leaves the list out of step with the fields.
     */
    public void establecerAtributos() {
        getVAtributos().add( "codCliente");
        getVAtributos().add( "claseOrden");
        getVAtributos().add( "idOrden");
        getVAtributos().add( "idDetalle");
        getVAtributos().add( "codCabOrigen");
        getVAtributos().add( "codOrigen");
        getVAtributos().add( "codDestino");
        getVAtributos().add( "descDestino");
        getVAtributos().add( "domiDestino1");
        getVAtributos().add( "domiDestino2");
        getVAtributos().add( "domiDestino3");
        getVAtributos().add( "plaza");
        getVAtributos().add( "iCodFormAsun");
        getVAtributos().add( "sClaseAsu");
        getVAtributos().add( "cuentaDestino");
        getVAtributos().add( "codProvincia");
        getVAtributos().add( "numeroPostal");
        getVAtributos().add( "domiciliado");
        getVAtributos().add( "codBanco");
        getVAtributos().add( "iCodBanCsb");
        getVAtributos().add( "iCodOficPlaz");
        getVAtributos().add( "oficinaBancoDestino");
        getVAtributos().add( "tipoDocumento");
        getVAtributos().add( "nifDestino");
        getVAtributos().add( "idInstruccion");
        getVAtributos().add( "codPresentador");
        getVAtributos().add( "sufijoPresentador");
        getVAtributos().add( "titularCuenta");
        getVAtributos().add( "descBanco");
        getVAtributos().add( "sDesPresentadorCont");
        getVAtributos().add( "referenciaLibrado");
        getVAtributos().add( "codSwift");
        getVAtributos().add( "codEstadis");
        getVAtributos().add( "codPaisEstadis");
        getVAtributos().add( "codPais");
        getVAtributos().add( "descInstruccionDest");
        getVAtributos().add( "idTablaBanco");
        getVAtributos().add( "tipoPago");
        getVAtributos().add( "descBancInt");
        getVAtributos().add( "descDirBancInt");
        getVAtributos().add( "descPlazaBancInt");
        getVAtributos().add( "codigoAba");
        getVAtributos().add( "telefono");
        getVAtributos().add( "fax");
        getVAtributos().add( "idFiscal");
        getVAtributos().add( "codClasifProve");
        getVAtributos().add( "codComuna");
        getVAtributos().add( "codEntrega");
        getVAtributos().add( "codSucurrent");
        getVAtributos().add( "codPrsCont");
        getVAtributos().add( "desEmail");
        getVAtributos().add( "nomBeneficiario");
        getVAtributos().add( "tipoBancoTransferencia");
        getVAtributos().add( "tipoBancoIntermediario");
        getVAtributos().add( "codBancoIntermediario");
        getVAtributos().add( "domBeneficiario");
        getVAtributos().add( "dirBancoTransferencia");
        getVAtributos().add( "paisBancoIntermediario");
        getVAtributos().add( "nomBancoIntermediario");
        getVAtributos().add( "dirBancoIntermediario");
        getVAtributos().add( "cuentaBcoIntermediario");
        getVAtributos().add( "codGastos");
        getVAtributos().add( "codCdiPos2");
        getVAtributos().add( "fecNacimTit");
        getVAtributos().add( "xsnFormPago");
        getVAtributos().add( "sFechaModif");
        getVAtributos().add( "sUsuarioModif");
    }

}
