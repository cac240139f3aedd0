/*
 * Declares the same twenty-four fields, with the same names and types, as
 * TLCLNeInfListadoNotificaciones. establecerAtributos registers them through getVAtributos() in
 * the same order, so both classes give identical attribute lists. The one visible difference is
 * that cont is set to 0 explicitly, which equals the int default anyway.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfListadoNotificacionesAlta extends TLCLClaseInformacion
{



   public String codClieCash = "";
   public String codClaseOrd = "";
   public String cuit = "";
   public String emisora = "";
   public String codServicio = "";
   public Date fecEfectiva = null;
   public int cont = 0;
   public String tipoMovimiento = "";
   /**
    * Own and other amounts, commissions and IVA figures are separate doubles starting at 0.0.
    * impSubTotal, impSubTotalComisiones and impNeto are not computed from them in this class.
    */
   public double importePropio = 0.0;
   public double importeOtros = 0.0;
   public double impSubTotal = 0.0;
   public double impComisionesPropios = 0.0;
   public double impComisionesOtros = 0.0;
   public double impIvaPropios = 0.0;
   public double impIvaOtros = 0.0;
   public double impSubTotalComisiones = 0.0;
   public double impSicore = 0.0;
   public double impNeto = 0.0;

   /**
    * The movement counts start at 0; cantidadMovTotal is stored, not summed from the other two.
    */
   public int cantidadMovPropio = 0;
   public int cantidadMovOtros = 0;
   public int cantidadMovTotal = 0;
   public String divisa = "";
   public Date audFModific = null;
   public String audUsuario = "";

   public void establecerAtributos()
   {
      // This order matches TLCLNeInfListadoNotificaciones entry for entry; editing one list
      // without the other makes the two lists differ.
      getVAtributos().add("codClieCash");
      getVAtributos().add("codClaseOrd");
      getVAtributos().add("cuit");
      getVAtributos().add("emisora");
      getVAtributos().add("codServicio");
      getVAtributos().add("fecEfectiva");
      getVAtributos().add("cont");
      getVAtributos().add("tipoMovimiento");
      getVAtributos().add("importePropio");
      getVAtributos().add("importeOtros");
      getVAtributos().add("impSubTotal");
      getVAtributos().add("impComisionesPropios");
      getVAtributos().add("impComisionesOtros");
      getVAtributos().add("impIvaPropios");
      getVAtributos().add("impIvaOtros");
      getVAtributos().add("impSubTotalComisiones");
      getVAtributos().add("impSicore");
      getVAtributos().add("impNeto");
      getVAtributos().add("cantidadMovPropio");
      getVAtributos().add("cantidadMovOtros");
      getVAtributos().add("cantidadMovTotal");
      getVAtributos().add("divisa");
      getVAtributos().add("audFModific");
      getVAtributos().add("audUsuario");
   }
}
