package tlcl.multipais.multicanal.comun;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.tl.ne.modelo.general.ast.Provincia;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.utilidades.TLCLTrace;

/**
 * Operation that fills "salida.listaEstados" with the provinces returned for the country given in
 * "entrada.codPais".
 */
public class TLCLOmComConsultarCodEstados extends TLCLOperacionMulticanal {

	/** Método constructor */
	public TLCLOmComConsultarCodEstados() {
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
	public TLCLOmComConsultarCodEstados(String anOperationName) throws IOException {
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
	public TLCLOmComConsultarCodEstados(String anOperationName,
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
	public TLCLOmComConsultarCodEstados(String anOperationName,
		String aParentContext) throws IOException,
		DSEObjectNotFoundException, DSEInvalidRequestException {
	    super(anOperationName, aParentContext);
	    }

	/**
	 * Carga el vector de objetos obtenidos en la ejecución del servicio.
	 * 
	 * @param vProvincias
	 *            Objetos del servicio de obtener códigos de Estados.
	 * @throws BbvaARQException
	 */
	public void cargarDatos(Vector vProvincias) throws BbvaARQException {
	    try {
		// The output list is cleared before filling, so a repeated call replaces earlier rows
		// instead of appending to them.
		IndexedCollection icListaEstados = (IndexedCollection)getElementAt("salida.listaEstados");
		icListaEstados.removeAll();

		// An empty vector leaves the list empty; a null vector or an element that is not a
		// Provincia raises an exception that is rethrown with code GGE9900001.
		for (int i=0; i<vProvincias.size();i++) {
		    Provincia provincia = (Provincia)vProvincias.elementAt(i);
		    
		    //Añadimos cada registro al indexedList.
		    KeyedCollection kcEstado = (KeyedCollection) DataElement.getExternalizer().convertTagToObject(icListaEstados.getElementSubTag());
		    kcEstado.setValueAt("codigoEstado", String.valueOf(provincia.getCodProvincia()));
		    // The description is trimmed; a null description throws here and aborts the whole
		    // load, leaving the rows added so far.
		    kcEstado.setValueAt("descEstado", provincia.getDesProvincia().trim());
		    kcEstado.setValueAt("codBancoInt", String.valueOf(provincia.getICodBancoInt()));
		    icListaEstados.addElement(kcEstado);
		}
	    }
	    catch (Exception ex) {
		TLCLTrace.trace (8, this.getClass().getName(), "cargarDatos()", "No se han cargado los datos en el contexto de la OM.", ex);
		throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
	    }
	}

	/**
	 * Reads the country code and loads its states; any failure is traced and rethrown with code
	 * GGE9900001.
	 */
	public void execute() throws BbvaNGException {
	    try {
	    	KeyedCollection kcEntradaOM = (KeyedCollection) getElementAt("entrada");
	    	String usuario = (String) kcEntradaOM.getValueAt("sUsuarioModif");
	    	// "codPais" must hold an Integer; a missing value or another type fails with an
	    	// exception.
	    	int codPais = ((Integer) kcEntradaOM.getValueAt("codPais")).intValue();

//		Ejecutar el servicio
		Vector vProvincias = getProvinciasPorPais(codPais);
//		Cargar el vector de objetos obtenidos.
		cargarDatos(vProvincias);
	    }
	    catch (BbvaNGException exNGE) {
		TLCLTrace.trace (8, this.getClass().getName(), "execute()", "No se han obtenido los códigos de estado.", exNGE);
		// A business exception keeps its type but takes this operation's error code and origin.
		exNGE.setCodeError("GGE9900001");
		exNGE.setOrigen(this);
		throw exNGE;
	    }
	    catch (Exception ex) {
		TLCLTrace.trace (8, this.getClass().getName(), "execute()", "No se han obtenido los códigos de estado.", ex);
		throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
	    }
	}

}
