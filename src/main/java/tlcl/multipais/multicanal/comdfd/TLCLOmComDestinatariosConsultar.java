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
import tlcl.servicios.ordenes.TLCLSvListaDestinos;
import tlcl.utilidades.TLCLTrace;

/**
 * <P>TLCLOperacionOM Consultar DestinatariosNoUsuales</P>
 */

public class TLCLOmComDestinatariosConsultar extends TLCLOperacionMulticanal {

    public TLCLOmComDestinatariosConsultar() {
    }


    public TLCLOmComDestinatariosConsultar(String anOperationName) throws IOException {
        super(anOperationName);
    }

    public TLCLOmComDestinatariosConsultar(String anOperationName, Context aParentContext) throws IOException, DSEInvalidRequestException {
        super(anOperationName, aParentContext);
    }

    public TLCLOmComDestinatariosConsultar(String anOperationName, String aParentContext) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
        super(anOperationName, aParentContext);
    }

    /**
     * El formato de la KC de entrada es:
     * <LI><B>codigoCliente</B>: Tipo string. Código de cliente.
     * <LI><B>tipoOrden</B>: Tipo string. Código del tipo de orden.
     * <LI><B>claveOrdenante</B>: Tipo string. Clave del ordenante.
     * <LI><B>tipoOrdenacion</B>: Tipo de ordenación del listado.
     * <LI><B>sUsuarioModif</B>: Usuario que realiza la consulta.
     * <LI><B>sCodDestino</B>: Tipo string. Código destino del destinatario a consultar (opcional).
     * <LI><B>sDesDestino</B>: Tipo string. Descripción del destinatario a consultar (opcional).
     * </LI>
     *
     * @throws BbvaNGException
     */
    public void execute() throws BbvaNGException {
        TLCLSvListaDestinos destinatarios = new TLCLSvListaDestinos();
        Vector entrada;
        try {
            try {
                entrada = leerEntrada();
                // true requests a read-only control; this query never commits, and rollback on
                // error only releases it.
                destinatarios.setControlServicio(getControlServicioCash(true));
                // The list result is loaded into the context; the input vector is then cleared
                // only when no exception occurred.
                cargarDatos(destinatarios.execute(entrada));
                entrada.removeAllElements();
            } catch (BbvaNGException exNGE) {
                try {
                    // Rollback on a read-only control is attempted anyway; any failure is traced
                    // and not rethrown.
                    rollbackCash();
                } catch (Exception e) {
                    TLCLTrace.trace(8, this.getClass().getName(), "execute()", "Al hacer rollback", e);
                }
                TLCLTrace.trace(8, this.getClass().getName(), "execute()", "No se han obtenido los datos del beneficiario.", exNGE);
                // Business errors keep their type but always leave with the generic code.
                exNGE.setCodeError("GGE9900001");
                exNGE.setOrigen(this);
                throw exNGE;
            } catch (Exception ex) {
                try {
                    rollbackCash();
                } catch (Exception e) {
                    TLCLTrace.trace(8, this.getClass().getName(), "execute()", "Al hacer rollback", e);
                }
                TLCLTrace.trace(8, this.getClass().getName(), "execute()", "No se han obtenido los datos del beneficiario.", ex);
                throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
            }
        } finally {
            try {
                // Closing always runs, and its failure is the exception the caller sees even after
                // an earlier error.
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
        // The first five elements are mandatory; a missing key among them throws and aborts the
        // query.
        Vector entrada = new com.ibm.dse.base.Vector();
        KeyedCollection kcEntradaOM = (KeyedCollection) getElementAt("entrada");
        entrada.addElement(kcEntradaOM.getValueAt("codigoCliente"));    //claveCodigoCliente
        entrada.addElement(kcEntradaOM.getValueAt("tipoOrden"));        //claveTipoOrden
        entrada.addElement(kcEntradaOM.getValueAt("claveOrdenante"));  //codigoOrdenante
        // The sort type is passed as is, with no validation here.
        entrada.addElement(kcEntradaOM.getValueAt("tipoOrdenacion"));  //Tipo de ordenacion (listado)
        entrada.addElement(kcEntradaOM.getValueAt("sUsuarioModif"));  //usuario modif
        // sCodDestino and sDesDestino are optional filters, but their slots always exist, so the
        // vector is always seven elements long.
        try {
            entrada.addElement(kcEntradaOM.getValueAt("sCodDestino"));      //claveCodDes
        } catch (DSEObjectNotFoundException e) {
            // A null placeholder keeps the description filter at index 6 when the code filter is
            // absent.
            entrada.addElement(null);              //claveCodDes
        }
        try {
            entrada.addElement(kcEntradaOM.getValueAt("sDesDestino"));      //claveDesDes
        } catch (DSEObjectNotFoundException e) {
            // Absent description filter is sent as null rather than omitted.
            entrada.addElement(null);                //claveDesDes
        }
        return entrada;
    }
}
//TLCLOmComDestinatariosConsultar
