/*
 * Keeps one row of income and expense figures, keyed by client, order class, contract and a
 * running number, as public fields with starting values. establecerAtributos adds the twelve field
 * names to the list returned by getVAtributos(), in the same order as the declarations.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfIngresoEgreso extends TLCLClaseInformacion
{


   public String codCliente   = "";
   public String clasOrden    = "";
   public String codContrato  = "";
   public int    incremental  = 0;
   public Date   fecha        = null;
   public String descripcion  = "";
   public double ingresos     = 0.00;
   public double egresos      = 0.00;
   /**
    * subTotal and total are plain stored fields; nothing in this class derives them from ingresos
    * and egresos.
    */
   public double subTotal     = 0.00;
   /**
    * total has no initializer, so it starts at the Java default of 0.0, the same as the amounts
    * above.
    */
   public double total;
   public Date sFechaModif = null;
   public String sUsuarioModif = "";  

   public void establecerAtributos()
   {
      getVAtributos().add( "codCliente" );
      getVAtributos().add( "clasOrden" );
      getVAtributos().add( "codContrato" );
      getVAtributos().add( "incremental" );
      getVAtributos().add( "fecha" );
      getVAtributos().add( "descripcion" );
      getVAtributos().add( "ingresos" );
      getVAtributos().add( "egresos" );
      getVAtributos().add( "subTotal" );
      getVAtributos().add( "total" );
	  getVAtributos().add("sFechaModif");
	  getVAtributos().add("sUsuarioModif");
      
   }


}
