package tlcl.multipais.multicanal.comun;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.modelo.inf.ic.TLCLNeInfTiposCuenta;
import tlcl.servicios.general.TLCLSvTiposCuenta;
import tlcl.utilidades.TLCLTrace;

/**
 * Operation that queries account types through TLCLSvTiposCuenta and copies them to
 * "salida.listaTiposCuenta".
 */
public class TLCLOmComConsultarTiposCuenta extends TLCLOperacionMulticanal {

	/** Método constructor */
	public TLCLOmComConsultarTiposCuenta() {
 	   }

	/**
	 * Método constructor
	 * 
	 * @param anOperationName
	 *            Contexto o nombre de la operación
	 * 
	 * @exception java.io.IOException
	 *                IOException Si ocurre algún fallo en el motor de datos
	 */
	public TLCLOmComConsultarTiposCuenta(String anOperationName) throws IOException {
	    super(anOperationName);
	    }

	/**
	 * Método construtor
	 * 
	 * @param anOperationName
	 *            Nombre de la operación
	 * @param aParentContext
	 *            Contexto de negocio al que pertenece DataElement
	 * 
	 * @exception java.io.IOException
	 *                Si los ficheros estáticos son incorrectos
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 *                Si el objeto es creado dinámicamente, y no tiene semilla en
	 *                los ficheros estáticos
	 */
	public TLCLOmComConsultarTiposCuenta(String anOperationName,
		Context aParentContext) throws IOException,
		DSEInvalidRequestException {
	    super(anOperationName, aParentContext);
	    }

	/**
	 * Método constructor
	 * 
	 * @param anOperationName
	 *            Nombre de la operación
	 * @param aParentContext
	 *            Nombre de un contexto de negocio (path) que es el padre del
	 *            DataElement
	 * 
	 * @exception java.io.IOException
	 *                Si los ficheros estáticos son incorrectos
	 * @exception com.ibm.dse.base.DSEObjectNotFoundException
	 *                Si el contexto de negocio no existe
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 *                Si el objeto es creado dinámicamente, y no tiene semilla en
	 *                los ficheros estáticos
	 */
	public TLCLOmComConsultarTiposCuenta(String anOperationName,
		String aParentContext) throws IOException,
		DSEObjectNotFoundException, DSEInvalidRequestException {
	    super(anOperationName, aParentContext);
	    }

	/**
	 * Carga el vector de objetos obtenidos en la ejecución del servicio.
	 * 
	 * @param vTiposCuenta
	 *            Objetos del servicio de obtener tipo de cuentas.
	 * @throws BbvaARQException
	 */
	public void cargarDatos(Vector vTiposCuenta) throws BbvaARQException {
	    try {
		IndexedCollection icListaTiposCuenta = (IndexedCollection)getElementAt("salida.listaTiposCuenta");
		// Clearing first keeps the output list holding only the result of this call.
		icListaTiposCuenta.removeAll();
		
		// An empty result leaves an empty list; each element must be a TLCLNeInfTiposCuenta or the
		// load fails with code GGE9900001.
		for (int i=0; vTiposCuenta != null && i<vTiposCuenta.size();i++) {
		    TLCLNeInfTiposCuenta tipoCuenta = (TLCLNeInfTiposCuenta)vTiposCuenta.elementAt(i);
		    
		    //Añadimos cada registro al indexedList.
		    KeyedCollection kcRegistro = (KeyedCollection) DataElement.getExternalizer().convertTagToObject(icListaTiposCuenta.getElementSubTag());
		    kcRegistro.setValueAt("tipoCuenta", tipoCuenta.tipoCuenta);
		    // The account format is stored as text, whatever its type in the service object.
		    kcRegistro.setValueAt("formatoCuenta", String.valueOf(tipoCuenta.formatoCuenta));
		    icListaTiposCuenta.addElement(kcRegistro);
		}
	    }
	    catch (Exception ex) {
		TLCLTrace.trace (8, this.getClass().getName(), "cargarDatos()", "No se han cargado los datos en el contexto de la OM.", ex);
		throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
	    }
	}

	/**
	 * Runs the account type service under the global service control and always closes that
	 * control afterwards.
	 */
	public void execute() throws BbvaNGException {
		TLCLSvTiposCuenta svTiposCuenta = new TLCLSvTiposCuenta();
	    try {
		Vector entrada = leerEntrada();
		// The control is obtained before the service runs, and the finally block releases it on
		// both success and failure.
		svTiposCuenta.setControlServicio(getControlServicioGlobal(true));

//		Ejecutar el servicio
		Vector vTiposCuenta = svTiposCuenta.execute(entrada);
//		Cargar el vector de objetos obtenidos.
		cargarDatos(vTiposCuenta);
		
	    // Only reached on success; on an exception the input vector is left as it is.
	    entrada.removeAllElements();
	    }
	    catch (BbvaNGException exNGE) {
		TLCLTrace.trace (8, this.getClass().getName(), "execute()", "No se han obtenido los tipos de cuenta.", exNGE);
		exNGE.setCodeError("GGE9900001");
		exNGE.setOrigen(this);
		throw exNGE;
	    }
	    catch (Exception ex) {
		TLCLTrace.trace (8, this.getClass().getName(), "execute()", "No se han obtenido los tipos de cuenta.", ex);
		throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
	    }
		finally {
		    // If closing fails, this exception replaces any exception already thrown from the try
		    // block, so the original cause is only visible in the trace.
		    try {
			cerrarControlServicioGlobal();
		    }
		    catch (Exception ex) {
			TLCLTrace.trace (8, this.getClass().getName(), "execute()", "Al cerrar la conexión con base de datos.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		    }		    
		}
	}
	
	/**
	 * Obtiene los datos de entrada al servicio de tipos de cuenta.
	 * 
	 * @return Vector con los datos necesarios para la invocación al servicio.
	 * @throws Exception
	 */
	public Vector leerEntrada() throws Exception {
	    Vector entrada = new com.ibm.dse.base.Vector();
	    
	    KeyedCollection kcEntradaOM = (KeyedCollection)getElementAt("entrada");	    
	    String tipoOrden = (String)kcEntradaOM.getValueAt("tipoOrden");

	    entrada.addElement(kcEntradaOM.getValueAt("codigoCliente"));
	    entrada.addElement(tipoOrden);
	    entrada.addElement(kcEntradaOM.getValueAt("codigoBanco"));
	    // The global service is derived from the order type; a null result here throws and aborts
	    // the read.
	    entrada.addElement(getServicioGlobal(tipoOrden).toString());
	    entrada.addElement(kcEntradaOM.getValueAt("tipoAsunto"));
	    entrada.addElement(kcEntradaOM.getValueAt("sUsuarioModif"));
	    
	    return entrada;
	}
}
