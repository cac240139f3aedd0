/*
 * Carries one record keyed by client, order class and order id, with a time, a value, short and
 * long file names, a path, two detail texts and two pairs of modification date and user.
 * establecerAtributos adds all fourteen field names to the getVAtributos() list in declaration
 * order.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;



public class TLCLNeInfInsertGmf extends TLCLClaseInformacion
{

   public String codCliente        = ""; 
   public String claseOrden		   = "";
   public String idOrden           = "";
   /**
    * sFechaModif1 and sUsuarioModif1 form a second date and user pair, separate from sFechaModif
    * and sUsuarioModif at the end; both pairs are registered.
    */
   public Date   sFechaModif1      = null;
   public String horaCertificacion = "";
   /**
    * This is the only field with a non-zero starting value: an instance that is never assigned
    * keeps 1452.00 here, while the other fields start empty or null.
    */
   public double valorArchivo      = 1452.00;
   public String nomFich           = "";
   public String nomFichLargo      = "";
   public String rutaFich          = "";
   public String sUsuarioModif1    = "";
   public String detalleCert       = "";
   public String conpCert          = "";
   public Date sFechaModif = null;
   public String sUsuarioModif = "";


   public void establecerAtributos()
   {
      getVAtributos().add( "codCliente" );
      getVAtributos().add( "claseOrden" );
      getVAtributos().add( "idOrden" );
      getVAtributos().add( "sFechaModif1" );
      getVAtributos().add( "horaCertificacion" );
      getVAtributos().add( "valorArchivo" );
      getVAtributos().add( "nomFich" );
      getVAtributos().add( "nomFichLargo" );
      getVAtributos().add( "rutaFich" );
      getVAtributos().add( "sUsuarioModif1" );
      getVAtributos().add( "detalleCert" );
      getVAtributos().add( "conpCert" );
      getVAtributos().add( "sFechaModif" );
	  getVAtributos().add( "sUsuarioModif" );

   }


}
