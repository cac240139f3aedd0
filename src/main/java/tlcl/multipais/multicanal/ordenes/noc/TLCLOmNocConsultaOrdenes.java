package tlcl.multipais.multicanal.ordenes.noc;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.KeyedCollection;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.servicios.ordenes.TLCLSvListaDetalles;
import tlcl.utilidades.TLCLTrace;

/**
 * Operation that reads the screen input, passes it to TLCLSvListaDetalles and loads the result
 * into the output fields through cargarDatos.
 */
public class TLCLOmNocConsultaOrdenes extends TLCLOperacionMulticanal {
    /**
     * Contructor de la clase.
     *
     *****/
    public TLCLOmNocConsultaOrdenes() {
        super();
    }

    /**
     * Recibe el nombre de la operacion java que quiere construir e instanciar. En funcion de ese nombre, se creara la
     * operacion correspondiente.
     *
     * @param anOperationName
     *            String nombre de la operacion a crear.
     * @exception IOException
     *                Error de entrada/salida.
     *
     *****/
    public TLCLOmNocConsultaOrdenes(String anOperationName) throws IOException {
        super(anOperationName);
    }

    /**
     * Recibe el nombre de la operacion java a contruir e instanciar y una referencia al contexto en el que se creara la
     * operacion instanciada.
     *
     * @param anOperationName
     *            String nombre de la operacion a crear.
     * @param aParentContext
     *            Context contexto en el que se creara la operacion instanciada.
     * @exception IOException
     *                Error de entrada/salida.
     * @exception DSEInvalidRequestException
     *                Se ha intentado realizar una operacion no valida.
     *****/
    public TLCLOmNocConsultaOrdenes(String anOperationName, Context aParentContext) throws IOException, DSEInvalidRequestException {
        super(anOperationName, aParentContext);
    }

    /**
     * Recibe el nombre de la operacion java a contruir e instanciar, y el nombre del contexto en el cual se creara la
     * operacion instanciada.
     *
     * @param anOperationName
     *            String nombre de la operacion.
     * @param aParentContext
     *            String nombre del parentContext.
     * @exception IOException
     *                Error de entrada/salida.
     * @exception DSEObjectNotFoundException
     *                No se encuentra el objeto.
     * @exception DSEInvalidRequestException
     *                Se ha intentado realizar una operacion no valida.
     *****/
    public TLCLOmNocConsultaOrdenes(String anOperationName, String aParentContext) throws IOException, DSEObjectNotFoundException,
            DSEInvalidRequestException {
        super(anOperationName, aParentContext);

    }

    /**
     * Lee la entrada de los parametros de entrada de la operacion (pantalla) <br>
     *
     * Ejecuta el servicio SvListaDetalles. <br>
     *
     * Devuelve los campos de salida con los resultados obtenidos.
     *
     * @exception BbvaNGException
     *                Excepcion general de la operacion.
     *****/
    public void execute() throws BbvaNGException {
        Vector vEntrada = new Vector();
        TLCLSvListaDetalles nominas = new TLCLSvListaDetalles();
        try {
            vEntrada = this.leerEntrada();
            // The service control must be set before execute so the service runs on the cash
            // control opened here; the finally block closes it.
            nominas.setControlServicio(getControlServicioCash(true));
            cargarDatos(nominas.execute(vEntrada));
            // Clearing the vector only happens on success; on failure it is left as it was.
            vEntrada.removeAllElements();
        } catch (BbvaNGException exNGE) {
            /* Error generico */
            exNGE.setCodeError("GGE9900001");
            exNGE.setOrigen(this);
            TLCLTrace.trace(8, this.getClass().getName(), "execute()",
                    "Se ha producido ...", exNGE);
            throw exNGE;
        } catch (Exception ex) {
            /* Error generico */
            TLCLTrace.trace(8, this.getClass().getName(), "execute()",
                    "Se ha producido ...", ex);
            // Any other exception is wrapped as a typed architecture exception with the same
            // generic code.
            throw (BbvaARQException.tipificarExcepcion("GGE9900001", ex));
        } finally {
            // Closing runs on every path; if it fails, its exception replaces any exception
            // already being thrown from the try block.
            try {
                cerrarControlServicioCash();
            } catch (Exception ex) {
                /* Error generico */
                TLCLTrace.trace(8, this.getClass().getName(), "execute()",
                        "Se ha producido ...", ex);
                throw (BbvaARQException.tipificarExcepcion("GGE9900001", ex));
            }
        }

    }

    /**
     * Lee la entrada de los parametros de entrada de la operacion (pantalla). <br>
     *
     * Lee los campos de la pantalla. Si el flag de nominas ciegas es null, lo inicia con valor false.
     *
     * @return Vector vector con la entrada formateada.
     * @exception Exception
     *                Excepcion generica de la operacion.
     *****/
    public Vector leerEntrada() throws Exception {
        Vector vEntrada = new Vector();
        // Every value is cast straight from the "entrada" collection, so a field of another type
        // ends in ClassCastException, reported as GGE9900001.
        KeyedCollection kcEntradaOM = (KeyedCollection) getElementAt("entrada");
        String codigoCliente = (String) kcEntradaOM.getValueAt("codigoCliente");
        String tipoOrden = (String) kcEntradaOM.getValueAt("tipoOrden");
        String idOrden = (String) kcEntradaOM.getValueAt("idOrden");
        Boolean bnomcie = (Boolean) kcEntradaOM.getValueAt("bNominasCiegas");
        Boolean fbnomcie = new Boolean(false);
        // A missing blind-payroll flag becomes false, so the service always receives a Boolean in
        // position 3.
        if (bnomcie == null)
            bnomcie = fbnomcie;
        String usuario = (String) kcEntradaOM.getValueAt("sUsuarioModif");

        // Element order is the contract with the service: client code, order type, order id, flag,
        // modifying user.
        vEntrada.addElement(codigoCliente);
        vEntrada.addElement(tipoOrden);
        vEntrada.addElement(idOrden);
        vEntrada.addElement(bnomcie);
        vEntrada.addElement(usuario);
        return vEntrada;
    }
}
