package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfFirmanteFichero;
import tlcl.modelo.tabla.or.TLCLNeTBFirmantesFichero;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Clase del servicio para el mantenimiento de los firmantes.
 * Implementa los métodos de alta, baja, consulta y modificación de los firmantes de fichero.
*/
public class TLCLSvFirmantesFichero extends TLCLSvServicioGenerico {
    
	/**
	 * Método que permite insertar firmantes de fichero
	 * 
	 * @param vDatos, Vector cuyo primer elemento contiene el firmante a dar de alta
	 * @return vVector con los datos del firmante
	 * @throws BbvaARQException
	 */
    public Vector alta(Vector vDatos) throws BbvaARQException {
        Vector vRespuesta=null;
        TLCLNeTBFirmantesFichero firmantesFichero;

        try{
                // A new table object is created on each call, so nothing is shared between calls.
                // The user and service control must be set before the operation runs.
                firmantesFichero=new TLCLNeTBFirmantesFichero(sUsuario);
                firmantesFichero.setControlServicio(getControlServicio());
                // The element at position 0 must be a TLCLNeInfFirmanteFichero. Any other type, or
                // an empty vector, fails and is converted into a BbvaARQException.
                vRespuesta=firmantesFichero.alta((TLCLNeInfFirmanteFichero)vDatos.elementAt(0));
        }catch(BbvaARQException arqEx){
            arqEx.setOrigen(this);
            // Trace messages here are labelled execute even though the method is alta. The same
            // applies in baja and modificar.
            TLCLTrace.trace(8, this.getClass().getName(), "execute", arqEx.getMessage(), arqEx);
            throw arqEx;
        }catch (Exception ex){
            // Cualquier excepción no controlada se tratará con BbvaARQException
            TLCLTrace.trace(8, this.getClass().getName(), "execute", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
            }        
        
        //Se devuelve el vector con los datos que contiene la información insertada.
        return vRespuesta;
    }
    
    /**
     * Método que permite dar de baja firmantes de fichero
     * 
     * @param vDatos, Vector cuyo primer elemento contiene el firmante a dar de baja
     * @return vRespuesta, Vector de respuesta de la baja
     * @throws BbvaARQException
     */
    public Vector baja(Vector vDatos) throws BbvaARQException {
        Vector vRespuesta=null;
        TLCLNeTBFirmantesFichero firmantesFichero;
        
        try{
                firmantesFichero=new TLCLNeTBFirmantesFichero(sUsuario);
                firmantesFichero.setControlServicio(getControlServicio());
                // The signer to remove is passed as the full info object, so position 0 follows
                // the same type rule as in alta.
                vRespuesta=firmantesFichero.baja((TLCLNeInfFirmanteFichero)vDatos.elementAt(0));
        }catch(BbvaARQException arqEx){
                arqEx.setOrigen(this);
                TLCLTrace.trace(8, this.getClass().getName(), "execute", arqEx.getMessage(), arqEx);
                throw arqEx;
        }catch (Exception ex){
                // Cualquier excepción no controlada se tratará con BbvaARQException
                TLCLTrace.trace(8, this.getClass().getName(), "execute", ex.getMessage(), ex);
                throw BbvaARQException.tipificarExcepcion(null, ex);
                }

        return vRespuesta;
    }
    
    /**
     * Método que obtiene los datos de los firmantes de fichero de una orden
     * 
     * @param vDatos, vector con los códigos de cliente, clase de orden, identificador de la orden y usuario
     * @return vVector con los datos del firmante.
     * @throws BbvaARQException
     */
    public Vector execute(Vector vDatos) throws BbvaARQException {
    	String idOrden = null;
    	Vector vRespuesta=null;
    	TLCLNeTBFirmantesFichero firmantesFichero;
    	
    	try{
    		// Se obtienen los datos fijos contenidos en vDatos
    		cargarDatosFijos(vDatos);
    		
    		// Obtencion de la orden.
		    idOrden = vDatos.elementAt(2).toString();
		    
		    firmantesFichero=new TLCLNeTBFirmantesFichero(sUsuario);
		    firmantesFichero.setControlServicio(getControlServicio());
		    vRespuesta=firmantesFichero.obtenerDatos(sCodigoCliente, sClaseOrden, idOrden);
    	}catch(BbvaARQException arqEx){
            arqEx.setOrigen(this);
            TLCLTrace.trace(8, this.getClass().getName(), "execute", arqEx.getMessage(), arqEx);
            throw arqEx;
        }catch (Exception ex){
            // Cualquier excepción no controlada se tratará con BbvaARQException
            TLCLTrace.trace(8, this.getClass().getName(), "execute", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
            }
        return vRespuesta;
    }
    
    /**
     * Updates the signer held in position 0 of vDatos through the conditional update of the table
     * object. It does not call cargarDatosFijos, so it relies on sUsuario already being set.
     * idOrden and codUsuario are not used.
     */
    public Vector modificar(Vector vDatos) throws BbvaARQException {
        Vector vRespuesta=null;
        TLCLNeTBFirmantesFichero firmantesFichero;
        String idOrden = null;
    	String codUsuario = null;
    	
    	try{
    		firmantesFichero=new TLCLNeTBFirmantesFichero(sUsuario);
    		firmantesFichero.setControlServicio(getControlServicio());
    		vRespuesta=firmantesFichero.modificarConCondicionConInfo((TLCLNeInfFirmanteFichero)vDatos.elementAt(0));
    	
    	}catch(BbvaARQException arqEx){
    		arqEx.setOrigen(this);
    		TLCLTrace.trace(8, this.getClass().getName(), "execute", arqEx.getMessage(), arqEx);
    		throw arqEx;
    	}catch (Exception ex){
    		// Cualquier excepción no controlada se tratará con BbvaARQException
    		TLCLTrace.trace(8, this.getClass().getName(), "execute", ex.getMessage(), ex);
    		throw BbvaARQException.tipificarExcepcion(null, ex);
    		}

    	 return vRespuesta;
    }
}
