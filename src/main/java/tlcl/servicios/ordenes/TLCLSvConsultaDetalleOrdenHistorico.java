/*
 * Reads and deletes historical order detail rows through TLCLNeTBDetalleOrdenHistorico. Each
 * public method first takes its keys from position 2 onward of the input Vector and then calls
 * cargarDatosFijos on that same Vector. It then builds the table with the inherited sUsuario,
 * attaches the shared control object, and passes the inherited sCodigoCliente and sClaseOrden
 * along with the keys. Failures are traced at level 8 under the method's name: architecture
 * exceptions are rethrown unchanged and any other exception is rethrown through
 * tipificarExcepcion(null, ex).
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBDetalleOrdenHistorico;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Esta clase proporciona la funcionalidad necesaria para obtener el detalle de
 * una orden histórica
 */
public class TLCLSvConsultaDetalleOrdenHistorico extends TLCLSvServicioGenerico {

	public TLCLSvConsultaDetalleOrdenHistorico(){
	}

	/**
	 * Lets the table work on a TLCLControlServicio the caller already holds, instead of the base
	 * service's default.
	 */
	public TLCLSvConsultaDetalleOrdenHistorico(TLCLControlServicio controlBD){
		super(controlBD);
	}

	/**
     * Recibe un vector con :
     * codIdOrden (String código de la orden, posición 2)
     * codDetalle (String código de detalle, posición 3)
     */

	public Vector baja(Vector vEntrada) throws BbvaARQException{
     	
     	Vector vRespuesta = null;
     	
        try{
        	
     		// Positions 2 and 3 are cast before cargarDatosFijos runs. A non-String there throws
     		// ClassCastException, which the generic catch turns into a typified exception.
     		String codIdOrden = (String)vEntrada.elementAt(2);
    		String codDetalle = (String)vEntrada.elementAt(3);
            
    		cargarDatosFijos(vEntrada);
    		
     		TLCLNeTBDetalleOrdenHistorico tLCLNeTBDetalleOrdenHistorico = new TLCLNeTBDetalleOrdenHistorico(sUsuario);
     		tLCLNeTBDetalleOrdenHistorico.setControlServicio(getControlServicio());
     		// The table's baja receives client, order class, order id and detail code in that
     		// order, and its Vector is returned as is.
     		vRespuesta = tLCLNeTBDetalleOrdenHistorico.baja(sCodigoCliente,sClaseOrden,codIdOrden,codDetalle);

     		return vRespuesta;
     		
        }catch(BbvaARQException exArq){
         	// This catch sits before the generic one, so architecture exceptions keep their own
         	// type instead of being typified again.
         	TLCLTrace.trace(8,TLCLSvConsultaDetalleOrdenHistorico.class.getSimpleName(),"baja",exArq.getMessage(),exArq);
         	throw exArq;
        } catch (Exception ex) {
    		TLCLTrace.trace(8,TLCLSvConsultaDetalleOrdenHistorico.class.getSimpleName(),"baja",ex.getMessage(),ex);
            throw BbvaARQException.tipificarExcepcion(null,ex);
		}
    }

    /**
     * Recibe un vector con :
     * codIdOrden (String código de la orden, posición 2)
     * codDetalle (String código de detalle, posición 3)
     * codCabecori (Integer código de cabecera de origen, posición 4)
     */
    @Override
	public Vector execute(Vector vDatos) throws BbvaARQException {
        Vector vRespuesta = null;

        try{
            
        	String codIdOrden = (String)vDatos.elementAt(2);
            String codDetalle = (String)vDatos.elementAt(3);
            // Position 4 must be an Integer or null. A String holding a number still fails this
            // cast.
            Integer codCabecori = (Integer)vDatos.elementAt(4);
            // A null codCabecori becomes an empty string, and Integer 5 becomes "5". The result
            // goes to the table ahead of codDetalle, the reverse of their order in vDatos.
            String aux = "";
            if (codCabecori != null)
            	aux = codCabecori.toString();
            cargarDatosFijos(vDatos);
            TLCLNeTBDetalleOrdenHistorico tLCLNeTBDetalleOrdenHistorico = new TLCLNeTBDetalleOrdenHistorico(sUsuario);
            tLCLNeTBDetalleOrdenHistorico.setControlServicio(getControlServicio());
            vRespuesta = tLCLNeTBDetalleOrdenHistorico.obtenerDatos(sCodigoCliente,sClaseOrden,codIdOrden,aux,codDetalle);

            return vRespuesta;
            
        } catch (BbvaARQException exARQ) {
        	TLCLTrace.trace(8,TLCLSvConsultaDetalleOrdenHistorico.class.getSimpleName(),"execute",exARQ.getMessage(),exARQ);
            throw exARQ;
        } catch(Exception ex){
        	TLCLTrace.trace(8,TLCLSvConsultaDetalleOrdenHistorico.class.getSimpleName(),"execute",ex.getMessage(),ex);
            throw BbvaARQException.tipificarExcepcion(null,ex);
        }
    }

    /**
     * Recibe un vector con :
     * codIdOrden (String código de la orden, posición 2)
     * codCabOrigen (código de cabecera de origen, posición 3)
     */
    public Vector executeExportacion(Vector vDatos) throws BbvaARQException {
        Vector vRespuesta = null;

        try{
            
        	String codIdOrden = (String)vDatos.elementAt(2);
            // Position 3 only needs a toString that parses as an int, so String "12" and Integer
            // 12 both give 12. A null there throws NullPointerException and "abc" throws
            // NumberFormatException, and the generic catch typifies both.
            int codCabOrigen = (new Integer(vDatos.elementAt(3).toString())).intValue();
            cargarDatosFijos(vDatos);
            TLCLNeTBDetalleOrdenHistorico tLCLNeTBDetalleOrdenHistorico = new TLCLNeTBDetalleOrdenHistorico(sUsuario);
            tLCLNeTBDetalleOrdenHistorico.setControlServicio(getControlServicio());
            // Calls the four-argument obtenerDatos, which takes the int header code and no detail
            // code.
            vRespuesta = tLCLNeTBDetalleOrdenHistorico.obtenerDatos(sCodigoCliente,sClaseOrden,codIdOrden,codCabOrigen);

            return vRespuesta;
        } catch (BbvaARQException exArq) {
        	TLCLTrace.trace(8,TLCLSvConsultaDetalleOrdenHistorico.class.getSimpleName(),"executeExportacion",exArq.getMessage(),exArq);
            throw exArq;
        } catch(Exception ex){
        	TLCLTrace.trace(8,TLCLSvConsultaDetalleOrdenHistorico.class.getSimpleName(),"executeExportacion",ex.getMessage(),ex);
            throw BbvaARQException.tipificarExcepcion(null,ex);
        }
    }
}
