/*
 * Keeps one service row for a client and order class: cuit, emisora, service code and currency
 * description, plus audit date and user. establecerAtributos registers the eight field names in
 * declaration order; TLCLNeInfListadoServiciosNOT declares the same fields and list.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfListadoServicios  extends TLCLClaseInformacion
{



   public String codClieCash = "";
   public String codClaseOrd = "";
   public String cuit = "";
   public String emisora = "";
   public String codServicio = "";
   public String desDivisa  = "";
   public Date   audFModific = null;
   public String audUsuario = "";


   public void establecerAtributos()
   {
      getVAtributos().add( "codClieCash" );
      getVAtributos().add( "codClaseOrd" );
      getVAtributos().add( "cuit" );
      getVAtributos().add( "emisora" );
      getVAtributos().add( "codServicio" );
      getVAtributos().add( "desDivisa" );
      getVAtributos().add( "audFModific" );
      getVAtributos().add( "audUsuario" );

   }
}
