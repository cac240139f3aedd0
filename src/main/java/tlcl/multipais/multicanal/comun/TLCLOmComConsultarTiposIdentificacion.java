package tlcl.multipais.multicanal.comun;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.KeyedCollection;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.servicios.general.TLCLSvConsultaTipoDocumentoIdLegal;
import tlcl.utilidades.TLCLTrace;

/**
 * Operation that queries identification document types, either all of them or a single type when a
 * code is supplied.
 */
public class TLCLOmComConsultarTiposIdentificacion extends TLCLOperacionMulticanal {

	/** Método constructor */
	public TLCLOmComConsultarTiposIdentificacion() {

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
	public TLCLOmComConsultarTiposIdentificacion(String anOperationName)
		throws IOException {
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
	public TLCLOmComConsultarTiposIdentificacion(String anOperationName,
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
	public TLCLOmComConsultarTiposIdentificacion(String anOperationName,
		String aParentContext) throws IOException,
		DSEObjectNotFoundException, DSEInvalidRequestException {
	    super(anOperationName, aParentContext);
	    }

	public void execute() throws BbvaNGException {
		// The service object is created outside the try block so the finally block can always
		// close the shared control.
		TLCLSvConsultaTipoDocumentoIdLegal tiposDocumento = new TLCLSvConsultaTipoDocumentoIdLegal();
	    try {
		Vector entrada = leerEntrada();
		tiposDocumento.setControlServicio(getControlServicioGlobal(true));

//		Ejecutar el servicio: sin código de tipo de identificación se obtienen todos
		if (entrada.size() == 4) {

		    Vector vTiposIdentificacionAll = tiposDocumento.execute(entrada);
		    cargarDatos(vTiposIdentificacionAll);
		}
		else {
		    // cargarDatos is inherited; only the source of the data differs between the two
		    // branches.
		    cargarDatos(tiposDocumento.obtenerTipoIden(entrada));
		}
		
	    //Liberar memoria.
		entrada.removeAllElements();
	    }
	    catch (BbvaNGException exNGE) {
		TLCLTrace.trace (8, this.getClass().getName(), "execute()", "No se han obtenido los tipos de identificación.", exNGE);
		exNGE.setCodeError("GGE9900001");
		exNGE.setOrigen(this);
		throw exNGE;
	    }
	    catch (Exception ex) {
		TLCLTrace.trace (8, this.getClass().getName(), "execute()", "No se han obtenido los tipos de identificación.", ex);
		throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
	    }
		finally {
		    // A failure while closing replaces any earlier exception, so the first cause survives
		    // only in the trace.
		    try {
			cerrarControlServicioGlobal();
		    }
		    catch (Exception ex) {
			TLCLTrace.trace (8, this.getClass().getName(), "execute()", "Al cerrar conexión con la base de datos.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		    }		    
		}
	}
	
	/**
	 * Método para obtener los datos de entrada al servicio de obtener códigos
	 * de Tipo de Documentos.
	 * 
	 * @return Vector con los datos necesarios para la invocación al servicio.
	 * @throws Exception
	 */
	public Vector leerEntrada() throws Exception {
	    Vector entrada = new com.ibm.dse.base.Vector();

	    KeyedCollection kcEntradaOM = (KeyedCollection)getElementAt("entrada");
		
		Object codigoCliente = kcEntradaOM.getValueAt("codigoCliente");
	    entrada.addElement(codigoCliente);

	    Object tipoOrden = kcEntradaOM.getValueAt("tipoOrden");
		entrada.addElement(tipoOrden);

	    Object codBanco = kcEntradaOM.getValueAt("codBanco");
	    entrada.addElement(codBanco);

		String codTipoIden = (String)kcEntradaOM.getValueAt("codTipoIden");
		// A null code is left out rather than added, which shrinks the vector to four elements and
		// selects the query for all types.
		if (codTipoIden != null) {
		    entrada.addElement(codTipoIden);
		}
		entrada.addElement(kcEntradaOM.getValueAt("sUsuarioModif"));
		
		return entrada;
	}
}
