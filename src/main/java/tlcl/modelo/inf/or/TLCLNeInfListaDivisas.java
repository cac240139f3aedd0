/*
 * Keeps one currency entry: code, abbreviation, description, units, two exchange rates and a
 * client code, plus modification date and user. establecerAtributos registers the nine field names
 * in declaration order.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfListaDivisas     extends TLCLClaseInformacion
{


   /**
    * The first seven fields have no initializer, so the Strings start as null and the doubles at
    * 0.0; only the two modification fields are set explicitly.
    */
   public String codDivisa;
   public String abrvDivisa;
   public String descDivisa;
   public double unidadesCambio;
   public double cambioPtas;
   public double cambioEuros;
   public String codCliente;
   public Date sFechaModif = null;
   public String sUsuarioModif = "";


   public void establecerAtributos()
   {
      getVAtributos().add( "codDivisa" ); 
      getVAtributos().add( "abrvDivisa" ); 
      getVAtributos().add( "descDivisa" ); 
      getVAtributos().add( "unidadesCambio" ); 
      getVAtributos().add( "cambioPtas" ); 
      getVAtributos().add( "cambioEuros" ); 
      getVAtributos().add( "codCliente" ); 
      getVAtributos().add( "sFechaModif" ); 
      getVAtributos().add( "sUsuarioModif" ); 

   }

}
