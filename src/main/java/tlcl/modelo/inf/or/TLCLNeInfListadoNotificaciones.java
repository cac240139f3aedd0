/*
 * Keeps one notification summary row. It holds client, order class, cuit, emisora, service and
 * effective date, a counter and a movement type. It also holds own and other amounts, commissions
 * and IVA figures, subtotals, Sicore and net amounts, movement counts, a currency, and audit date
 * and user. establecerAtributos registers all twenty-four field names through getVAtributos() in
 * declaration order.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfListadoNotificaciones  extends TLCLClaseInformacion
{

   public String codClieCash = "";
   public String codClaseOrd = "";
   public String cuit = "";
   public String emisora = "";
   public String codServicio = "";
   public Date  fecEfectiva = null;
   /**
    * cont has no initializer but, as an int field, it still starts at 0; the sibling Alta class
    * sets 0 explicitly.
    */
   public int   cont;
   public String tipoMovimiento = "";
   public double importePropio = 0.0;
   public double importeOtros = 0.0;
   /**
    * The subtotals, impSicore and impNeto are stored fields. Nothing in this class computes them
    * from the importe or commission fields, so they stay at 0.0 until assigned.
    */
   public double impSubTotal = 0.0;
   public double impComisionesPropios = 0.0;
   public double impComisionesOtros = 0.0;
   public double impIvaPropios = 0.0;
   public double impIvaOtros = 0.0;
   public double impSubTotalComisiones = 0.0;
   public double impSicore = 0.0;
   public double impNeto = 0.0;
   /**
    * The three counts are separate ints, and cantidadMovTotal is not derived here from the other
    * two.
    */
   public int cantidadMovPropio = 0;
   public int cantidadMovOtros = 0;
   public int cantidadMovTotal = 0;
   public String divisa = "";
   public Date audFModific = null;
   public String audUsuario = "";
   
   public void establecerAtributos()
   {
      getVAtributos().add( "codClieCash" );
      getVAtributos().add( "codClaseOrd" );
      getVAtributos().add( "cuit" );
      getVAtributos().add( "emisora" );
      getVAtributos().add( "codServicio" );
      getVAtributos().add( "fecEfectiva" );
      getVAtributos().add( "cont" );
      getVAtributos().add( "tipoMovimiento" );
      getVAtributos().add( "importePropio" );
      getVAtributos().add( "importeOtros" );
      getVAtributos().add( "impSubTotal" );
      getVAtributos().add( "impComisionesPropios" );
      getVAtributos().add( "impComisionesOtros" );
      getVAtributos().add( "impIvaPropios" );
      getVAtributos().add( "impIvaOtros" );
      getVAtributos().add( "impSubTotalComisiones" );
      getVAtributos().add( "impSicore" );
      getVAtributos().add( "impNeto" );
      getVAtributos().add( "cantidadMovPropio" );
      getVAtributos().add( "cantidadMovOtros" );
      getVAtributos().add( "cantidadMovTotal" );
      getVAtributos().add( "divisa" );
      getVAtributos().add( "audFModific" );
      getVAtributos().add( "audUsuario" );
   }
}
