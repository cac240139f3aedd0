package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBContrato;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * Esta clase se encarga de consultar los
 * contratos relacionados al cliente.
 */
public class TLCLSvContrato extends TLCLSvServicioGenerico {
   /**
     * Constructor por defecto.
   */
   public TLCLSvContrato() {
    }
    /**
     * Constructor que establece el contenedor del controlador
     * de la gestión del acceso a datos.
     * @param controlBD Controlador de la gestión del acceso a datos.
     */
     public TLCLSvContrato(TLCLControlServicio controlBD) {
        super(controlBD);
    }
    /**
     * execute()
     * @param vDatos Vector con codigo Cliente Cash, clase orden y usuario.
     * @return Objeto Vector.
     * @throws BbvaNGException Excepcion de arquitectura
     */
     public Vector execute(Vector vDatos) throws BbvaNGException{
        // Input order: client, order class, user.
        Vector resultado = new Vector();
        String codCliente = (String)vDatos.get(0);
        String clasOrden = (String)vDatos.get(1);
        String usuario = (String)vDatos.get(2);
    	TLCLNeTBContrato tlclNeTBContrato =
              new TLCLNeTBContrato(usuario);

         tlclNeTBContrato.setControlServicio(getControlServicio());

         // Returns every contract for the client and order class as given by the table object.
         resultado = tlclNeTBContrato.obtenerDatos(codCliente, clasOrden);

         return resultado;
     }

}
