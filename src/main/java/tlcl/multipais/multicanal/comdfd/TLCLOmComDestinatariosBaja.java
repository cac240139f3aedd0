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
import tlcl.servicios.ordenes.TLCLSvBajaDestinoPT;
import tlcl.utilidades.TLCLTrace;

/**
 * <P>TLCLOperacionOM Baja DestinatariosNoUsuales</P>
 */

public class TLCLOmComDestinatariosBaja extends TLCLOperacionMulticanal {

    public TLCLOmComDestinatariosBaja() {
    }


    public TLCLOmComDestinatariosBaja(String anOperationName) throws IOException {
        super(anOperationName);
    }

    public TLCLOmComDestinatariosBaja(String anOperationName, Context aParentContext) throws IOException, DSEInvalidRequestException {
        super(anOperationName, aParentContext);
    }

    public TLCLOmComDestinatariosBaja(String anOperationName, String aParentContext) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
        super(anOperationName, aParentContext);
    }

    /**
     * Baja un Vector de DestinatariosNoUsuales de beneficiarios
     * Obtiene el Vector con los destinatarios a dar de baja.
     *
     * El formato de la KC de entrada es:
     * <LI>codigoCliente. Código de cliente.
     * <LI>tipoOrden. Código del tipo de orden.
     * <LI>vDestinatarios. Vector con los destinatarios a dar de baja.
     * <LI>sUsuarioModif. Usuario que realiza la modificación.
     * </LI>
     *
     * @exception BbvaNGException Ocurrio un error en la operación de negocio.
     * @throws BbvaNGException
     */
    public void execute() throws BbvaNGException {
        // A new service instance per call; the transaction is held by the control passed in below.
        TLCLSvBajaDestinoPT bajaDestinatarios = new TLCLSvBajaDestinoPT();
        Vector entrada;
        try {
            try {
                entrada = leerEntrada();
                // Non-read-only control because this path deletes rows and must commit or roll
                // back.
                bajaDestinatarios.setControlServicio(getControlServicioCash(false));
                cargarDatos(bajaDestinatarios.execute(entrada));
                // Clearing the input vector happens only on success; the commit right after makes
                // the deletion permanent.
                entrada.removeAllElements();
                commitCash();
            } catch (BbvaNGException exNGE) {
                // Rollback failure is traced and swallowed so the original error is what the
                // caller receives.
                try {
                    rollbackCash();
                } catch (Exception e) {
                    TLCLTrace.trace(8, this.getClass().getName(), "execute()", "Al hacer rollback", e);
                }
                TLCLTrace.trace(8, this.getClass().getName(), "execute()", "No se ha borrado el beneficiario.", exNGE);
                // The original business exception is reused with the generic code and this
                // operation set as origin.
                exNGE.setCodeError("GGE9900001");
                exNGE.setOrigen(this);
                throw exNGE;
            } catch (Exception ex) {
                try {
                    rollbackCash();
                } catch (Exception e) {
                    TLCLTrace.trace(8, this.getClass().getName(), "execute()", "Al hacer rollback", e);
                }
                TLCLTrace.trace(8, this.getClass().getName(), "execute()", "No se ha borrado el beneficiario.", ex);
                throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
            }
        } finally {
            try {
                // Always closes the control; a close failure is rethrown and overrides an earlier
                // exception.
                cerrarControlServicioCash();
            } catch (Exception ex) {
                TLCLTrace.trace(8, this.getClass().getName(), "execute()", "Al cerrar la conexión con base de datos.", ex);
                throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
            }
        }
    }

    /**
     * Método de lectura de la entrada de la operación de negocio.
     *
     * @return El mensaje de entrada para el Servicio de Negocio.
     * @throws Exception - Error del sistema.
     */
    public Vector leerEntrada() throws Exception {
        // Positional input for the service: client, order type, recipient vector, user; the order
        // must not change.
        Vector entrada = new Vector();
        KeyedCollection kcEntradaOM = (KeyedCollection) getElementAt("entrada");
        entrada.addElement(kcEntradaOM.getValueAt("codigoCliente"));    //claveCodigoCliente
        entrada.addElement(kcEntradaOM.getValueAt("tipoOrden"));        //claveTipoOrden
        // The whole recipient vector is passed as one element, so a single call deletes them all
        // within one transaction.
        entrada.addElement(kcEntradaOM.getValueAt("vDestinatarios"));   //claveVector
        entrada.addElement(kcEntradaOM.getValueAt("sUsuarioModif"));
        return entrada;
    }
}
//TLCLOmComDestinatariosBaja
