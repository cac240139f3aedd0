/*
 * Answers merchant-list queries by unpacking positional values from a request vector and handing
 * them to a table-access object that shares this service's control object. There are two entry
 * points. One is a plain lookup by cash client, order class and merchant. The other is an
 * accumulated lookup that also formats a date range as yyyy-MM-dd text. Both report failures as
 * architecture exceptions with error code GMO9900011, whichever layer failed.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBComercios;
import tlcl.modelo.tabla.or.TLCLNeTBComerciosAcumulados;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * Servicio para obtener lista de comercios 
*/
public class TLCLSvListaComercios extends TLCLSvServicioGenerico
{
    /**
     * Constructor de TLCLSvListaComercios
     */
    public TLCLSvListaComercios()
    {
        super();
    }

    /**
     * Constructor de TLCLSvListaComercios con control por parametro.
     * @param controlBD TLCLControlServicio, objeto control
     */
    public TLCLSvListaComercios( TLCLControlServicio controlBD )
    {
        super( controlBD );
    }

    /**
     * Realiza la consulta de comercios
     * @param vDatos Vector
     * @return Vector
     * @throws BbvaNGException
     */
    public Vector execute( Vector vDatos ) throws BbvaNGException
    {
        Vector vRespuesta = new Vector();

        try 
        {
            // Positions 0 to 3 must be Strings: cash client, order class, merchant and user. A
            // non-String raises ClassCastException and a shorter vector raises
            // ArrayIndexOutOfBoundsException, and the generic catch wraps both.
            String sClienteCash                                             = (String)vDatos.get(0);   
            String sClaseOrden                                              = (String)vDatos.get(1); 
            String sComercio                                                = (String)vDatos.get(2); 
            String sUsuario                                                 = (String)vDatos.get(3);
            
            TLCLNeTBComercios listaComercios = new TLCLNeTBComercios(sUsuario);        
            // The table object gets this service's control object before it queries, so it runs
            // under the caller's control.
            listaComercios.setControlServicio(this.getControlServicio());
            vRespuesta =  listaComercios.obtenerDatos(sClienteCash,sClaseOrden,sComercio);
            return vRespuesta;
        }
        catch(BbvaNGException exNGE)
        { 
            // This overwrites any code the lower layer set, so every business failure here reports
            // GMO9900011 with this service as origin.
            exNGE.setCodeError("GMO9900011");
            exNGE.setOrigen(this); 
            throw exNGE;
        }
        catch(Exception ex)
        {
            throw BbvaARQException.tipificarExcepcion(  "GMO9900011", ex);
        }
    }
    
    /**
     * Realiza la consulta para obtener la lista de comercios acumulados
     * @param vDatos Vector
     * @return Vector
     * @throws BbvaNGException
     */
    public Vector executeComerciosAcumulados( Vector vDatos ) throws BbvaNGException
    {
         Vector vRespuesta = new Vector();
         // This stays empty when position 5 is null, so the accumulated query then receives "" as
         // its start date.
         String sFechaDesde = "";
		 
        try 
        {
            String sClienteCash                                             = (String)vDatos.get(0);   
            String sClaseOrden                                              = (String)vDatos.get(1); 
            String sComercio                                                = (String)vDatos.get(2); 
            
            // Only the start date is optional. A null end date at position 6 makes format throw
            // NullPointerException, which is wrapped with GMO9900011.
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
            
            // The user comes from position 9, so the vector needs at least ten elements even
            // though positions 3, 4, 7 and 8 are not read here.
            String sUsuario                                                 = (String)vDatos.get(9);
            
            TLCLNeTBComerciosAcumulados listaComerciosAcumulados = new TLCLNeTBComerciosAcumulados(sUsuario, sFechaDesde);        
            listaComerciosAcumulados.setControlServicio(this.getControlServicio());
            vRespuesta =  listaComerciosAcumulados.obtenerDatos(sClienteCash,sClaseOrden,sComercio, sFechaDesde,sFechaHasta);
            return vRespuesta;
        }
        catch(BbvaNGException exNGE)
        { 
            exNGE.setCodeError("GMO9900011");
            exNGE.setOrigen(this); 
            throw exNGE;
        }
        catch(Exception ex)
        {
            throw BbvaARQException.tipificarExcepcion(  "GMO9900011", ex);
        }
    }
    
}
