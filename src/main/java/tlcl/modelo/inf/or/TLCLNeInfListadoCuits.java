/*
 * Pairs a client and order class with a cuit and an issuer name, plus the audit date and user
 * fields audFModific and audUsuario. establecerAtributos registers these six names through
 * getVAtributos() in declaration order.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfListadoCuits extends TLCLClaseInformacion
{


   public String codClieCash = "";
   public String codClaseOrd = "";
   public String cuit = "";
   public String nombreEmisor = "";
   public Date audFModific = null;
   public String audUsuario = "";

   public void establecerAtributos()
   {
      getVAtributos().add( "codClieCash" );
      getVAtributos().add( "codClaseOrd" );
      getVAtributos().add( "cuit" );
      getVAtributos().add( "nombreEmisor" );
      getVAtributos().add( "audFModific" );
      getVAtributos().add( "audUsuario" );

   }
}
