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
import tlcl.servicios.ordenes.TLCLSvModificacionDestinoTB;
import tlcl.utilidades.TLCLTrace;

/**
 * <P>TLCLOperacionOM modificacion DestinatariosNoUsuales</P>
 */

public class TLCLOmComDestinatariosModificacion extends TLCLOperacionMulticanal {

    public TLCLOmComDestinatariosModificacion() {
    }

    public TLCLOmComDestinatariosModificacion(String anOperationName) throws IOException {
        super(anOperationName);
    }

    public TLCLOmComDestinatariosModificacion(String anOperationName, Context aParentContext) throws IOException, DSEInvalidRequestException {
        super(anOperationName, aParentContext);
    }

    public TLCLOmComDestinatariosModificacion(String anOperationName, String aParentContext) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
        super(anOperationName, aParentContext);
    }

    /**
     * Modifica un destinatario no usual de beneficiarios
     * Obtiene la información antigua y la modificada del destinatario.
     *
     * El formato de la KC de entrada es:
     * <LI><B>codigoCliente</B>. Código de cliente.
     * <LI><B>tipoOrden</B>. Código del tipo de orden.
     * <LI><B>infDestinoAntiguo</B>. Información del destino antiguo.
     * </LI>
     * <LI><B>infDestinoModificado</B>. Información del destino modificado.
     * </LI>
     * <LI><B>sUsuarioModif</B>. Usuario que realiza la modificación.
     * </LI>
     *
     * @throws BbvaNGException
     */
    public void execute() throws BbvaNGException {
        // Update service; its control is not read-only so the change is committed at the end.
        TLCLSvModificacionDestinoTB modificacionDestinatario = new TLCLSvModificacionDestinoTB();
        Vector entrada;
        try {
            try {
                entrada = leerEntrada();
                // false gives a transactional control; commitCash below is what makes the update
                // persist.
                modificacionDestinatario.setControlServicio(getControlServicioCash(false));
                // The old and new records go in one call, so the update is applied as a single
                // unit.
                cargarDatos(modificacionDestinatario.execute(entrada));
                entrada.removeAllElements();
                // Commit only after the reply is loaded; an earlier failure leads to rollback.
                commitCash();
            } catch (BbvaNGException exNGE) {
                try {
                    // A rollback failure is only traced; the original exception is rethrown
                    // unchanged apart from its code.
                    rollbackCash();
                } catch (Exception e) {
                    TLCLTrace.trace(8, this.getClass().getName(), "execute()", "Al hacer rollback", e);
                }
                TLCLTrace.trace(8, this.getClass().getName(), "execute()", "No se ha modificado el beneficiario.", exNGE);
                exNGE.setCodeError("GGE9900001");
                exNGE.setOrigen(this);
                throw exNGE;
            } catch (Exception ex) {
                try {
                    rollbackCash();
                } catch (Exception e) {
                    TLCLTrace.trace(8, this.getClass().getName(), "execute()", "Al hacer rollback", e);
                }
                TLCLTrace.trace(8, this.getClass().getName(), "execute()", "No se ha modificado el beneficiario.", ex);
                // Non-business failures are wrapped under the same generic code.
                throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
            }
        } finally {
            try {
                // Always closes the control; a close error replaces any pending exception.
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
        Vector entrada = new com.ibm.dse.base.Vector();
        KeyedCollection kcEntradaOM = (KeyedCollection) getElementAt("entrada");
        entrada.addElement(kcEntradaOM.getValueAt("codigoCliente"));  //codigoCliente
        entrada.addElement(kcEntradaOM.getValueAt("tipoOrden"));     //tipoOrden
        // Old and new destination objects are passed without upper-casing, unlike the add path, so
        // their codes go to the service as received.
        entrada.addElement(kcEntradaOM.getValueAt("infDestinoAntiguo"));  //datosBeneficiario
        entrada.addElement(kcEntradaOM.getValueAt("infDestinoModificado"));  //datosBeneficiario
        // The user is the last positional element, matching the other operations in this package.
        entrada.addElement(kcEntradaOM.getValueAt("sUsuarioModif"));   //usuario modificador
        return entrada;
    }
}
//TLCLOmComDestinatariosModificacion
