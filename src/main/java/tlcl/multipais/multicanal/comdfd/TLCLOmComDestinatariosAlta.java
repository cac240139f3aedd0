/*
 * Adds one destination for a client. leerEntrada turns the "entrada" keyed collection into a
 * positional vector. execute passes that vector to the add-destination service, loads the
 * service's result into the operation and commits. On any failure, execute rolls back, traces the
 * error and rethrows it under code GGE9900001. The finally block closes the service control
 * whether the call succeeded or failed.
 */
package tlcl.multipais.multicanal.comdfd;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.KeyedCollection;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.modelo.inf.or.TLCLNeInfDestino;
import tlcl.servicios.ordenes.TLCLSvAltaDestinoTB;
import tlcl.utilidades.TLCLTrace;

/**
 * <P>TLCLOperacionOM alta DestinatariosNoUsuales</P>
 */

public class TLCLOmComDestinatariosAlta extends TLCLOperacionMulticanal {

    public TLCLOmComDestinatariosAlta() {
    }

    public TLCLOmComDestinatariosAlta(String anOperationName) throws IOException {
        super(anOperationName);
    }

    public TLCLOmComDestinatariosAlta(String anOperationName, Context aParentContext) throws IOException, DSEInvalidRequestException {
        super(anOperationName, aParentContext);
    }

    public TLCLOmComDestinatariosAlta(String anOperationName, String aParentContext) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
        super(anOperationName, aParentContext);
    }

    /**
     * Alta de DestinatariosNoUsuales de beneficiarios
     * Obtiene la información del beneficiario que vá a ser dado de alta y carga el resultado del servicio.
     *
     * El formato de la KC de entrada es:
     * <LI><B>codigoCliente</B>. Código de cliente.
     * <LI><B>tipoOrden</B>. Código del tipo de orden.
     * <LI><B>infDestino</B>. Información del destino.
     * <LI><B>sUsuarioModif</B>. Usuario que realiza la modificación.
     * </LI>
     *
     * @throws BbvaNGException
     */
    public void execute() throws BbvaNGException {
        TLCLSvAltaDestinoTB altaDestinatario = new TLCLSvAltaDestinoTB();
        Vector entrada;
        try {
            try {
                entrada = leerEntrada();
                // The service control must be set before the service runs; this write operation
                // passes false, while the query operations in this package pass true and never
                // commit.
                altaDestinatario.setControlServicio(getControlServicioCash(false));
                cargarDatos(altaDestinatario.execute(entrada));
                // Cleared only after the service has returned; if the service throws, this line is
                // skipped.
                entrada.removeAllElements();
                // Commit follows cargarDatos, so a failure while loading the result still reaches
                // the rollback below.
                commitCash();
            } catch (BbvaNGException exNGE) {
                // A rollback failure is only traced, so the exception that propagates is the
                // original one, not the rollback error.
                try {
                    rollbackCash();
                } catch (Exception e) {
                    TLCLTrace.trace(8, this.getClass().getName(), "execute()", "Al hacer rollback", e);
                }
                TLCLTrace.trace(8, this.getClass().getName(), "execute()", "No se ha dado de alta un beneficiario.", exNGE);
                // Keeps the same exception object but overwrites its error code and marks this
                // operation as its origin.
                exNGE.setCodeError("GGE9900001");
                exNGE.setOrigen(this);
                throw exNGE;
            } catch (Exception ex) {
                try {
                    rollbackCash();
                } catch (Exception e) {
                    TLCLTrace.trace(8, this.getClass().getName(), "execute()", "Al hacer rollback", e);
                }
                TLCLTrace.trace(8, this.getClass().getName(), "execute()", "No se ha dado de alta un beneficiario.", ex);
                // Any other failure, such as a bad cast or a missing key in leerEntrada, is
                // wrapped under the same code.
                throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
            }
        } finally {
            try {
                // Under Java finally rules, an exception thrown while closing replaces any
                // exception already leaving the catch blocks.
                cerrarControlServicioCash();
            } catch (Exception ex) {
                TLCLTrace.trace(8, this.getClass().getName(), "execute()", "Al cerrar la conexión con base de datos.", ex);
                throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
            }
        }
    }

    /**
     * Método de lectura de la entrada de la operación de negocio
     *
     * @return Vector
     * @throws Exception
     */
    public Vector leerEntrada() throws Exception {
        // The element order is the contract with the service: client code, order type, destination
        // info, modifying user.
        Vector entrada = new com.ibm.dse.base.Vector();
        KeyedCollection kcEntradaOM = (KeyedCollection) getElementAt("entrada");
        entrada.addElement(kcEntradaOM.getValueAt("codigoCliente"));  //codigoCliente
        entrada.addElement(kcEntradaOM.getValueAt("tipoOrden"));  //tipoOrden
        TLCLNeInfDestino destino = (TLCLNeInfDestino) kcEntradaOM.getValueAt("infDestino");
        // The destination code is upper-cased before it is sent, so "ab12" becomes "AB12"; a null
        // code raises an exception that is reported under GGE9900001.
        destino.codDestino = destino.codDestino.toUpperCase();
        entrada.addElement(destino);  //datosBeneficiario
        entrada.addElement(kcEntradaOM.getValueAt("sUsuarioModif")); //usuario modif
        return entrada;
    }
}
//TLCLOmComDestinatariosAlta
