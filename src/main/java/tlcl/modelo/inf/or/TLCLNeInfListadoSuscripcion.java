/*
 * Keeps one subscription movement row. It holds client and order class, cuit, service, adherent
 * number, cbu, a movement date, a counter, a movement code, a name description, the modified data
 * and the origin, plus audit date and user. establecerAtributos registers the fourteen field names
 * in declaration order.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;


public class TLCLNeInfListadoSuscripcion extends TLCLClaseInformacion
{



   public String codClieCash = "";
   public String codClaseOrd = "";
   public String cuit = "";
   public String codServicio = "";
   public String numeroAdherente = "";
   public String cbu = "";
   public Date fecMovimiento = null;
   public int    cont = 0;
   /**
    * The movement code is a double starting at 0.0, not text, so it can hold only numbers, and it
    * keeps no leading zeros.
    */
   public double codMovimiento = 0.0;
   public String descripcionNombre = "";
   public String datosModificados = "";
   public String origenMovimiento = "";
   public Date audFModific = null;
   public String audUsuario = "";



   public void establecerAtributos()
   {
      getVAtributos().add( "codClieCash" );
      getVAtributos().add( "codClaseOrd" );
      getVAtributos().add( "cuit" );
      getVAtributos().add( "codServicio" );
      getVAtributos().add( "numeroAdherente" );
      getVAtributos().add( "cbu" );
      getVAtributos().add( "fecMovimiento" );
      getVAtributos().add( "cont" );
      getVAtributos().add( "codMovimiento" );
      getVAtributos().add( "descripcionNombre" );
      getVAtributos().add( "datosModificados" );
      getVAtributos().add( "origenMovimiento" );
       getVAtributos().add( "audFModific" );
      getVAtributos().add( "audUsuario" );

   }
}
