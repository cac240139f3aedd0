/*
 * Fetches an order's data for the selection option. execute reads a three-element input vector
 * from the 'entrada' collection and runs TLCLSvConsultaDatosDeOrden on the cash service control
 * from getControlServicioCash(true). It then passes the result to cargarDatos. On failure it calls
 * rollbackCash, tags the error with GGE9900001 and rethrows, and its finally block always closes
 * the service control.
 */
package tlcl.multipais.multicanal.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataCollection;
import com.ibm.dse.base.KeyedCollection;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.servicios.ordenes.TLCLSvConsultaDatosDeOrden;
import tlcl.utilidades.TLCLTrace;

/**
 * Operacion para obtener los datos que se facilitan la opción de seleccion.
 */
public class TLCLOmConsultarDatosSeleccion extends TLCLOperacionMulticanal{

	/**
	 * Constructors only delegate to TLCLOperacionMulticanal.
	 */
	public TLCLOmConsultarDatosSeleccion() {
		super();
	}

	public TLCLOmConsultarDatosSeleccion(String anOperationName)
			throws IOException {
		super(anOperationName);
	}

	public TLCLOmConsultarDatosSeleccion(String anOperationName,
			Context aParentContext) throws IOException,
			DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	public TLCLOmConsultarDatosSeleccion(String anOperationName,
			String aParentContext) throws IOException,
			DSEObjectNotFoundException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	/**
	 * Consulta los datos de la orden y los carga en el contexto.
	 * 
	 * @see com.ibm.dse.services.api.Navigation#execute()
	 */
	public void execute() throws BbvaNGException {
		TLCLSvConsultaDatosDeOrden orden = new TLCLSvConsultaDatosDeOrden();
		Vector entrada=null;
		try {
			//Leemos la entrada de la operacion.
			entrada = leerEntrada();
			orden.setControlServicio(getControlServicioCash(true));
			cargarDatos(orden.execute(entrada));
			// Cleared only after cargarDatos returns normally.
			entrada.removeAllElements();
		} catch(BbvaNGException e){
			// A rollback failure is only traced; the caught exception is still tagged and
			// rethrown.
			try {
				rollbackCash();
			}catch (Exception b) {
				TLCLTrace.trace(8, this.getClass().getName(), "execute()", "Al hacer rollback",e);
			}				
			TLCLTrace.trace(8, this.getClass().getName(), "execute()", "No se han obtenido los modos de creación.",e);
			e.setCodeError("GGE9900001");
			e.setOrigen(this);	
			throw e;

		} catch (Exception e) {
			try {
				rollbackCash();
			}catch (Exception b) {
				TLCLTrace.trace(8, this.getClass().getName(), "execute()", "Al hacer rollback",b);
			}	
			TLCLTrace.trace(8, this.getClass().getName(), "execute()", "No se han obtenido los modos de creación.",e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);

		} finally {
			// A close failure raised here replaces any exception already leaving the try block.
			try{				
				cerrarControlServicioCash();
			}catch (Exception e) {
				TLCLTrace.trace(8, this.getClass().getName(), "execute()", "Al cerrar la conexión con base de datos.",e);
				throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
			}
		}
	}

	/**
	 * Lee la entrada y la devuelve en un vector.
	 */
	public Vector leerEntrada() throws Exception {
		// Built as the framework's Vector but used as java.util.Vector, which compiles only
		// because the former extends the latter.
		Vector entrada = new com.ibm.dse.base.Vector();		
		//Obtenemos la parte de entrada del ODO de la operacio.
		DataCollection kcEntrada = (KeyedCollection) getElementAt("entrada");

		// The client key here is codCliente, not codigoCliente, and the order must stay
		// codCliente, tipoOrden, sUsuarioModif.
		entrada.addElement(kcEntrada.getValueAt("codCliente"));
		entrada.addElement(kcEntrada.getValueAt("tipoOrden"));
		entrada.addElement(kcEntrada.getValueAt("sUsuarioModif"));
		return entrada;
	}
}
