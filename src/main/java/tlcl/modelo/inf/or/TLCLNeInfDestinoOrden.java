/*
 * Holds one order-destination row as public fields and writes it out as a single delimited line.
 * establecerAtributos adds each field name to the list from the inherited getVAtributos, in
 * declaration order. lineaFichero reads the same public fields and builds 62 columns in a fixed
 * order. Each column is appended in turn, and the last character of the buffer is dropped at the
 * end. Any field left untouched is written from its default: a single space for text, 0 for
 * numbers, and null for sFechaModif.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;
import tlcl.utilidades.TLCLGnCadenas;

/**
 * Clase TLCLNeInfDestinoOrden que representa la información de una tabla en el modelo de datos de la Aplicación
 * (tlcl.modelo.inf.or.TLCLNeInfDestinoOrden).
 * 
 */
public class TLCLNeInfDestinoOrden extends TLCLClaseInformacion
{
    /**
     * Text fields start as a single space rather than null, so a field that is never assigned
     * still carries a value into eliminarNulos and onward into its column.
     */
    public String  codCliente               = " ";
    public String  claseOrden               = " ";
    public String  idOrden                  = " ";
    /**
     * Numeric columns default to 0 and are written as their decimal text; an untouched idDetalle
     * gives "0" in column 4.
     */
    public int     idDetalle                = 0;
    public int     codCabOrigen             = 0;
    public String  codOrigen                = " ";
    public String  codDestino               = " ";
    public String  descDestino              = " ";
    public String  domiDestino1             = " ";
    public String  domiDestino2             = " ";
    public String  domiDestino3             = " ";
    public String  plaza                    = " ";
    /**
     * iCodFormAsun and sClaseAsu are columns 13 and 14 of the line, one numeric and one text, so
     * they go through the two different conversion paths in lineaFichero.
     */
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
    /**
     * codSwift is written as column 32, the 32nd append in lineaFichero.
     */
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
    public String  codSucurent              = " ";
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
      public String  eMail                    = " ";
      public String  idPersonaContacto        = " ";
      /**
       * This field is kept as a String, not a Date. lineaFichero passes its text straight to
       * textoFecha rather than through eliminarNulos, and writes it as column 60.
       */
      public String  fecnacimtit              = " ";
      public String  formaPago                = " ";
      /**
       * This is the only field that defaults to null. lineaFichero turns null into an empty string
       * and any other value into java.sql.Date.toString(), which uses the yyyy-mm-dd form.
       */
      public Date    sFechaModif              = null;
      /**
       * This is the last column, 62, so the final character of its formatted value is the one the
       * closing substring removes.
       */
      public String  sUsuarioModif            = " ";

      /**
       * Adds one name per field, 66 in all, in the same order as the declarations. Each string is
       * spelled exactly as its field, including case such as eMail and sFechaModif. Renaming or
       * adding a field therefore means editing both the declaration and this list to keep them in
       * step.
       */
      public void establecerAtributos() { getVAtributos().add( "codCliente"); 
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
                                          getVAtributos().add( "codSucurent");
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
                                          getVAtributos().add( "eMail");
                                          getVAtributos().add( "idPersonaContacto");
                                          getVAtributos().add( "fecnacimtit");
                                          getVAtributos().add( "formaPago");
                                          getVAtributos().add( "sFechaModif");
                                          getVAtributos().add( "sUsuarioModif");
                                          }

   /**
    * Devuelve los datos del destino de la orden en una línea de fichero.
    * 
    * @return sResultado - StringBuffer con los datos del destino de la orden en una línea de fichero.
    */
   public StringBuffer lineaFichero( )
   {
       // Holds the text form of sFechaModif. It is filled only just before column 61 is appended.
       String sFecha;

       // The line is built column by column. A column's position comes only from where its append
       // sits below, so reordering the statements reorders the output.
       StringBuffer sResultado = new StringBuffer();
       try
       {
           // codCliente is column 1. Each text column goes through three steps: eliminarNulos on
           // the raw field, then sustituirCaracterPorOtroCaracter with a single quote and a space,
           // then formatoDelimitar, whose result is appended.
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( codCliente), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( claseOrden), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( idOrden), "'", " ") ) );
           // Integer columns skip eliminarNulos because an int cannot be null. new
           // Integer(idDetalle).toString() turns 42 into "42" and -7 into "-7" before the same
           // quote substitution and formatoDelimitar steps.
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( ( new Integer( idDetalle)).toString(), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( ( new Integer( codCabOrigen)).toString(), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( codOrigen), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( codDestino), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( descDestino), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( domiDestino1), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( domiDestino2), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( domiDestino3), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( plaza), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( ( new Integer( iCodFormAsun)).toString(), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( sClaseAsu), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( cuentaDestino), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( ( new Integer( codProvincia)).toString(), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( ( new Integer( numeroPostal)).toString(), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( domiciliado), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( codBanco), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( ( new Integer( iCodBanCsb)).toString(), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( ( new Integer( iCodOficPlaz)).toString(), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( oficinaBancoDestino), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( tipoDocumento), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( nifDestino), "'", " ") ) );
           // idInstruccion is column 25; columns from here up to 36 are all text and go through
           // eliminarNulos.
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( idInstruccion), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( codPresentador), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( sufijoPresentador), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( titularCuenta), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( descBanco), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( sDesPresentadorCont), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( referenciaLibrado), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( codSwift), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( codEstadis), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( codPaisEstadis), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( codPais), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( descInstruccionDest), "'", " ") ) );
           // idTablaBanco is column 37 and the last int column. Every later column is text or a
           // date.
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( ( new Integer( idTablaBanco)).toString(), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( tipoPago), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( descBancInt), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( descDirBancInt), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( descPlazaBancInt), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( codigoAba), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( telefono), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( fax), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( idFiscal), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( codClasifProve), "'", " ") ) );
           // nomBeneficiario is column 47, appended directly after codClasifProve in column 46.
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( nomBeneficiario), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( tipoBancoTransferencia), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( tipoBancoIntermediario), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( codBancoIntermediario), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( domBeneficiario), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( dirBancoTransferencia), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( paisBancoIntermediario), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( nomBancoIntermediario), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( dirBancoIntermediario), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( cuentaBcoIntermediario), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( codGastos), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( eMail), "'", " ") ) );
           // idPersonaContacto, column 59, is the last column taken through eliminarNulos before
           // the two date columns.
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( idPersonaContacto), "'", " ") ) );
           // fecnacimtit is written as stored text, in the date form of formatosImpresion when one is set.
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( textoFecha( fecnacimtit), "'", " ") ) );

           // sFechaModif is checked before toString is called, because it starts as null. Calling
           // toString on null would throw NullPointerException, land in the catch below, and
           // return only the columns already appended.
           if( sFechaModif == null )
               sFecha = "";
           else
               sFecha = sFechaModif.toString();

           // sFechaModif becomes column 61 through textoFecha; a null value reaches textoFecha as
           // an empty string.
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( textoFecha( sFecha), "'", " ") ) );
           sResultado.append( formatoDelimitar( TLCLGnCadenas.sustituirCaracterPorOtroCaracter( eliminarNulos( sUsuarioModif), "'", " ") ) );
           // Replaces the buffer with a copy that lacks its last character; for example, a buffer
           // of 120 characters becomes its first 119. If the buffer were empty, length()-1 would
           // be -1, substring would throw, and control would go to the catch.
           sResultado = new StringBuffer( sResultado.substring( 0, sResultado.length()-1));
       }
       catch(Exception e)
       {
           // Failures are only printed to standard output and are not rethrown. Because the
           // reassignment above has not run, the caller receives the columns appended so far, with
           // their last character still in place.
           System.out.println("Excepción en 'lineaFichero()' de '"+ getClass().getName() + "': " + e.getMessage());
       }
       // The result is never null, since sResultado is assigned a new StringBuffer both at the
       // start and at the trim. After a failure it may be partial or empty.
       return sResultado;
   }

}
