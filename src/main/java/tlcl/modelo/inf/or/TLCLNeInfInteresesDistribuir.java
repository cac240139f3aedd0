/*
 * Keeps one row of interest amounts for a client, order class, contract and running number, with a
 * date, a cedula and a fideicomitente. The amounts are intereses repartidos, gastos de
 * administracion, comisiones, and intereses pagados and capitalizados. establecerAtributos
 * registers the fourteen field names through getVAtributos() in declaration order.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfInteresesDistribuir     extends TLCLClaseInformacion
{

   /**
    * The client and order class keys are spelled cliecash and claseord here, not codCliente and
    * claseOrden as in sibling classes, and the registered strings use the same spelling.
    */
   public String cliecash                = "";
   public String claseord              = "";
   public String codContrato           = "";
   public int    incremental           = 0;
   public Date   fecha   = null;
   public String cedula                = "";
   public String fideicomitente        = "";
   /**
    * The five amounts all start at 0.0; this class does no arithmetic between them.
    */
   public double interesesRepartidos  = 0.0;
   public double gastosAdministracion = 0.0;
   public double comisiones           = 0.0;
   public double interesesPagados     = 0.0;
   public double interesesCapitalizados = 0.0;
   public Date sFechaModif = null;
   public String sUsuarioModif = "";


   public void establecerAtributos()
   {
      getVAtributos().add( "cliecash" );
      getVAtributos().add( "claseord" );
      getVAtributos().add( "codContrato" );
      getVAtributos().add( "incremental" );
      getVAtributos().add( "fecha" );
      getVAtributos().add( "cedula" );
      getVAtributos().add( "fideicomitente" );
      getVAtributos().add( "interesesRepartidos" );
      getVAtributos().add( "gastosAdministracion" );
      getVAtributos().add( "comisiones" );
      getVAtributos().add( "interesesPagados" );
      getVAtributos().add( "interesesCapitalizados" );
      getVAtributos().add( "sFechaModif" );
      getVAtributos().add( "sUsuarioModif" );
   }


}
