package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBTransaccionFideicomitantesCI;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * Esta clase se encarga de consultar todas las transacciones relacionadas al
 * cliente - Contrato.
 */
public class TLCLSvConsultaTransacFideicomitente extends TLCLSvServicioGenerico {

   /**
     * Constructor por defecto.
    */
	public TLCLSvConsultaTransacFideicomitente() {
    }
    /**
     * Constructor que establece el contenedor del controlador
     * de la gestión del acceso a datos.
     * @param controlBD Controlador de la gestión del acceso a datos.
     */
     public TLCLSvConsultaTransacFideicomitente(TLCLControlServicio controlBD) {
        super(controlBD);
    }
    /**
     * execute()
     * @param vDatos Vector con codigo Cliente Cash, clase orden, usuario y Contrato.
     * @return Objeto Vector.
     * @throws BbvaNGException Excepcion de arquitectura
     */
    public Vector execute(Vector vDatos) throws BbvaNGException{
        // Input order: client, order class, user, contract.
        Vector resultado = new Vector();
        String codCliente = (String)vDatos.get(0);
        String clasOrden = (String)vDatos.get(1);
        String usuario = (String)vDatos.get(2);
        String contrato = (String)vDatos.get(3);

    	TLCLNeTBTransaccionFideicomitantesCI tlclNeTBTransaccionFideicomitente =
            new TLCLNeTBTransaccionFideicomitantesCI(usuario);

        tlclNeTBTransaccionFideicomitente.setControlServicio( getControlServicio() );

        // The contract narrows the transactions to this client and order class; exceptions are not
        // caught and propagate unchanged.
        resultado = tlclNeTBTransaccionFideicomitente.obtenerDatos(codCliente,
                                                                   clasOrden,
                                                                   contrato);

       return resultado;
    }

}
