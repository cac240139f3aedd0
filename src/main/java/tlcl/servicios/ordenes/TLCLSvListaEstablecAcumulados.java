/*
 * Queries accumulated establishment data for a merchant in three ways: a filtered listing, an
 * accumulated-totals query, and a lookup of the latest date for a client and order class. The
 * first two read the same ten-position request vector. They turn the optional start date at
 * position 5 and the required end date at position 6 into yyyy-MM-dd text, then hand everything to
 * the accumulated-establishments table object. Each method lends that object this service's
 * control object, and the first two wrap unexpected errors with code GMO9900011.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBEstablecimientosDescAcumulados;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Servicio para obtener lista de establecimientos acumulados
 */
public class TLCLSvListaEstablecAcumulados extends TLCLSvServicioGenerico
{

    /**
     * Constructor de TLCLSvListaEstablecAcumulados
     */
    public TLCLSvListaEstablecAcumulados()
    {
        super();
    }

    /**
     * Constructor de TLCLSvListaEstablecAcumulados con control por parametro. 
     * @param controlBD TLCLControlServicio
     */
    public TLCLSvListaEstablecAcumulados(TLCLControlServicio controlBD)
    {
        super( controlBD );
    }


    /**
     * Consulta los establecimientos en función al comercio y el tipo de orden
     * @param vDatos Vector
     * @return Vector
     * @throws BbvaARQException
     */
    public Vector execute( Vector vDatos ) throws BbvaARQException
    {
         Vector vRespuesta = new Vector();

         try
         {
            // Positions 0 to 4 hold cash client, order class, merchant, establishment and contract
            // as Strings. Position 9 holds the user, so at least ten elements are needed.
            String sClienteCash                                             = (String)vDatos.get(0);   
            String sClaseOrden                                              = (String)vDatos.get(1); 
            String sComercio                                                = (String)vDatos.get(2); 
            String sEstablecimiento                                         = (String)vDatos.get(3); 
            String sContrato                                                = (String)vDatos.get(4); 
            
            String sFechaDesde="";
            // A null start date leaves sFechaDesde as "", and the query receives that empty
            // string.
            if(vDatos.get(5) != null){
            	Date fechaAux = ((java.util.Date)vDatos.get(5));
            	SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            	String sfechacorrecta=f.format(fechaAux);
            	sFechaDesde=sfechacorrecta;
            }
            // The end date has no null check. A null here makes format throw NullPointerException,
            // which the generic catch wraps with GMO9900011.
            Date fechaAuxH = ((java.util.Date)vDatos.get(6));
            // The pattern zero-pads, so a date in month 3 on day 5 renders its tail as -03-05.
            SimpleDateFormat fHasta = new SimpleDateFormat("yyyy-MM-dd");
            String sfechacorrectaH=fHasta.format(fechaAuxH);
            String sFechaHasta=sfechacorrectaH;
            
            
            // The selection values at positions 7 and 8 are passed last in the query, after the
            // date range.
            String sSeleccion1                                               = (String)vDatos.get(7); 
            String sSeleccion2                                                                  = (String)vDatos.get(8); 

            String sUsuario                                                 = (String)vDatos.get(9);
            TLCLNeTBEstablecimientosDescAcumulados listaEstablecimientosAcumulados = new TLCLNeTBEstablecimientosDescAcumulados(sUsuario);

            listaEstablecimientosAcumulados.setControlServicio( this.getControlServicio() );
            vRespuesta =  listaEstablecimientosAcumulados.obtenerDatos(sClienteCash,sClaseOrden,sComercio,sEstablecimiento, sContrato, sFechaDesde, 
            		sFechaHasta,  sSeleccion1, sSeleccion2);
            return vRespuesta;
         }
         catch(BbvaARQException exArq)
         {
            // Architecture exceptions keep their code and gain this service as origin, then are
            // traced at level 8 and rethrown. All other exceptions become GMO9900011 without a
            // trace.
            exArq.setOrigen( this );
            TLCLTrace.trace( 8, "TLCLSvListaEstablecimientos", "execute(Vector vDatos)", "Se ha producido ...", exArq  );
            throw exArq;
         }
         catch(Exception ex)
         {
            throw BbvaARQException.tipificarExcepcion(  "GMO9900011", ex);
         }
    }

    /**
     * Consulta los establecimientos en función al comercio y el tipo de orden
     * @param vDatos Vector
     * @return Vector
     * @throws BbvaARQException
     */
    public Vector executeConsulta( Vector vDatos ) throws BbvaARQException
    {
         Vector vRespuesta = new Vector();

         try
         {
            String sClienteCash                                             = (String)vDatos.get(0);   
            String sClaseOrden                                              = (String)vDatos.get(1); 
            String sComercio                                                = (String)vDatos.get(2); 
            String sEstablecimiento                                         = (String)vDatos.get(3); 
            String sContrato                                                = (String)vDatos.get(4); 
            
            String sFechaDesde="";
            if(vDatos.get(5) != null){
            	Date fechaAux = ((java.util.Date)vDatos.get(5));
            	SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            	String sfechacorrecta=f.format(fechaAux);
            	sFechaDesde=sfechacorrecta;
            }
            Date fechaAuxH = ((java.util.Date)vDatos.get(6));
            SimpleDateFormat fHasta = new SimpleDateFormat("yyyy-MM-dd");
            String sfechacorrectaH=fHasta.format(fechaAuxH);
            String sFechaHasta=sfechacorrectaH;
            
            
            String sSeleccion1                                               = (String)vDatos.get(7); 
            String sSeleccion2                                              = (String)vDatos.get(8); 
            
            String sUsuario                                                 = (String)vDatos.get(9);
            
            // Here both dates go to the constructor as well as to obtenerDatosAcumulados, whereas
            // execute's constructor receives only the user.
            TLCLNeTBEstablecimientosDescAcumulados listaEstablecimientosAcumulados = new TLCLNeTBEstablecimientosDescAcumulados(sUsuario, sFechaDesde, sFechaHasta);
            
            listaEstablecimientosAcumulados.setControlServicio( this.getControlServicio() );
            vRespuesta =  listaEstablecimientosAcumulados.obtenerDatosAcumulados(sClienteCash,sClaseOrden,sComercio, sEstablecimiento, sContrato, sFechaDesde, sFechaHasta);
           
            return vRespuesta;
         }
         catch(BbvaARQException exArq)
         {
            exArq.setOrigen( this );
            TLCLTrace.trace( 8, "TLCLSvListaEstablecimientos", "execute(Vector vDatos)", "Se ha producido ...", exArq  );
            throw exArq;
         }
         catch(Exception ex)     
         {
            throw BbvaARQException.tipificarExcepcion(  "GMO9900011", ex);
         }
       
    }
    /**
     * Looks up the latest date for the cash client and order class at positions 0 and 1. It does
     * not call cargarDatosFijos, so the user is whatever the inherited sUsuario holds, and the
     * constructor's start date is always "". Failures are traced at level 8. Architecture
     * exceptions are rethrown unchanged, and others are wrapped with a null code.
     */
    public Vector executeFecha(Vector vDatos )throws BbvaARQException
   {
       Vector vRespuesta=new Vector();
       String fechaDesde="";
           
       try{

           String cliecash = (String)vDatos.elementAt(0);
           String claseOrd = (String)vDatos.elementAt(1);

           TLCLNeTBEstablecimientosDescAcumulados detalleFichero= new TLCLNeTBEstablecimientosDescAcumulados(this.sUsuario,fechaDesde);
           detalleFichero.setControlServicio(this.getControlServicio());
           vRespuesta=detalleFichero.obtenerDatosMaxFecha(cliecash,claseOrd );
           return vRespuesta;
       }
       catch(BbvaARQException ex)
       {
           TLCLTrace.trace(8,"TLCLSvMovimientos","executeFecha","Se ha producido una excepci\u00f3n", ex);
           throw ex;
       }
       catch(Exception ex)
       {
           TLCLTrace.trace(8,"TLCLSvMovimientos","executeFecha","Se ha producido una excepci\u00f3n", ex);
           throw BbvaARQException.tipificarExcepcion(null,ex);
       }
   }
}
