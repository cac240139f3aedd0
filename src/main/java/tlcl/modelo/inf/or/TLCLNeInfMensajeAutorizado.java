/*
 * Keeps one message record attached to an order. It holds client, order class and order id, a
 * reference, a destination code and description, sender name, phone and email, and the message
 * text, plus modification date and user. establecerAtributos registers the twelve names in
 * declaration order.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;


public class TLCLNeInfMensajeAutorizado  extends TLCLClaseInformacion
{


   /**
    * The field names are upper case with underscores, and the registered strings below use exactly
    * the same spelling.
    */
   public String COD_CLIECASH = "";
   public String COD_CLASEORD = "";
   public String COD_IDORDEN = "";
   public String DES_REFMA = "";
   /**
    * COD_DESTMA is the only numeric field and starts at 0.
    */
   public int COD_DESTMA = 0;
   public String DES_DESTMA = "";
   public String DES_EMISORMA = "";
   public String DES_TFNEMIMA = "";
   public String DES_EMAILEMI = "";
   public String DES_TEXTMA = "";
   public Date sFechaModif = null;
   public String sUsuarioModif = "";


   public void establecerAtributos()
   {
      getVAtributos().add( "COD_CLIECASH" );
      getVAtributos().add( "COD_CLASEORD" );
      getVAtributos().add( "COD_IDORDEN" );
      getVAtributos().add( "DES_REFMA" );
      getVAtributos().add( "COD_DESTMA" );
      getVAtributos().add( "DES_DESTMA" );
      getVAtributos().add( "DES_EMISORMA" );
      getVAtributos().add( "DES_TFNEMIMA" );
      getVAtributos().add( "DES_EMAILEMI" );
      getVAtributos().add( "DES_TEXTMA" );
      getVAtributos().add( "sFechaModif" );
      getVAtributos().add( "sUsuarioModif" );
   }
}
