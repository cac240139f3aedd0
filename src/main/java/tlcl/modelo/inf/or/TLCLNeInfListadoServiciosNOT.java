/*
 * Declares exactly the same eight fields, starting values and registration order as
 * TLCLNeInfListadoServicios, so both classes yield the same getVAtributos() names. The two differ
 * only in class name, so a change to either field list should be made in both to keep them equal.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfListadoServiciosNOT  extends TLCLClaseInformacion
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
