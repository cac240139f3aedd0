/*
 * Keeps one statistics row per order type: file and document counts, a currency and an amount,
 * client and order class, and modification date and user. establecerAtributos registers the nine
 * names in declaration order.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfListaOrdenesEstadistica     extends TLCLClaseInformacion
{

   /**
    * No field here has an initializer. The Strings and the Date start as null, the ints at 0 and
    * importe at 0.0.
    */
   public String tipoOrden;
   public int ficheros;
   public int numDocumentos;
   public String codDivisa;
   public double importe;
   public String sCodCliente;
   public String sClaseOrden;
   public Date sFechaModif;
   public String sUsuarioModif;

   public void establecerAtributos()
   {
      getVAtributos().add( "tipoOrden" ); 
      getVAtributos().add( "ficheros" ); 
      getVAtributos().add( "numDocumentos" ); 
      getVAtributos().add( "codDivisa" ); 
      getVAtributos().add( "importe" ); 
      getVAtributos().add( "sCodCliente" ); 
      getVAtributos().add( "sClaseOrden" ); 
      getVAtributos().add( "sFechaModif" ); 
      getVAtributos().add( "sUsuarioModif" ); 
   }

}
