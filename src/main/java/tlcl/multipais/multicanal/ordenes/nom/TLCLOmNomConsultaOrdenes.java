package tlcl.multipais.multicanal.ordenes.nom;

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
 * Operation that reads the screen input, runs TLCLSvListaDetalles and loads the result through
 * cargarDatos; its execute and input reading match the other order query operations.
 */
public class TLCLOmNomConsultaOrdenes extends TLCLOperacionMulticanal {

	/**
	 * Contructor de la clase.
	 *
	 *****/
	public TLCLOmNomConsultaOrdenes() {
		super();
	}

	/**
	 * Recibe el nombre de la operacion java que quiere construir e instanciar. En funcion de
	 * ese nombre, se creara la operacion correspondiente.
	 *
	 * @param anOperationName
	 *            String nombre de la operacion a crear.
	 * @exception IOException
	 *                Error de entrada/salida.
	 *
	 *****/
	public TLCLOmNomConsultaOrdenes(String anOperationName) throws IOException {
		super(anOperationName);
	}

	/**
	 * Recibe el nombre de la operacion java a contruir e instanciar y una
	 * referencia al contexto en el que se creara la operacion instanciada.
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
	public TLCLOmNomConsultaOrdenes(String anOperationName, Context aParentContext)
												  throws IOException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	/**
	 * Recibe el nombre de la operacion java a contruir e instanciar, y el nombre del contexto
	 * en el cual se creara la operacion instanciada.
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
	public TLCLOmNomConsultaOrdenes(String anOperationName, String aParentContext)
							  throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);

	}

	/**
	 * Lee la entrada de los parametros de entrada de la operacion (pantalla) <br>
	 * 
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
			vEntrada = leerEntrada();
			// The service must get the cash control before execute; the finally block releases it
			// whatever happens.
			nominas.setControlServicio(this.getControlServicioCash(true));
			this.cargarDatos(nominas.execute(vEntrada));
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
			// Exceptions of any other type are wrapped with the same generic code.
			throw (BbvaARQException.tipificarExcepcion("GGE9900001", ex));
		} finally {
			// An error while closing is thrown from finally and hides any exception raised
			// earlier.
			try {
				this.cerrarControlServicioCash();
			} catch (Exception ex) {
				/* Error generico */ 
				TLCLTrace.trace(8, this.getClass().getName(), "execute()",
								"Se ha producido ...", ex);
				throw (BbvaARQException.tipificarExcepcion("GGE9900001", ex));
			}
		}

	}

	/**
	 * Lee la entrada de los parametros de entrada de la operacion (pantalla).
	 * <br>
	 * 
	 * 
	 * Lee los campos de la pantalla. Si el flag de nominas ciegas es null,
	 * lo inicia con valor false.
	 * 
	 * @return Vector vector con la entrada formateada.
	 * @exception Exception
	 *                Excepcion generica de la operacion.
	 *****/
	public Vector leerEntrada() throws Exception {
		Vector vEntrada = new Vector();
		KeyedCollection kcEntradaOM = (KeyedCollection) getElementAt("entrada");
		String codigoCliente = (String) kcEntradaOM.getValueAt("codigoCliente");
		String tipoOrden = (String) kcEntradaOM.getValueAt("tipoOrden");
		String idOrden = (String) kcEntradaOM.getValueAt("idOrden");
		Boolean bnomcie = (Boolean) kcEntradaOM.getValueAt("bNominasCiegas");
		Boolean fbnomcie = new Boolean(false);
		// A null blind-payroll flag defaults to false, so position 3 is never null.
		if (bnomcie == null)
			bnomcie = fbnomcie;
		String usuario = (String) kcEntradaOM.getValueAt("sUsuarioModif");

		// Positions are fixed: client code, order type, order id, flag, user.
		vEntrada.addElement(codigoCliente);
		vEntrada.addElement(tipoOrden);
		vEntrada.addElement(idOrden);
		vEntrada.addElement(bnomcie);
		vEntrada.addElement(usuario);
		return vEntrada;

	}
}
