package tlcl.multipais.multicanal.comun;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;

/**
 * Prop&oacute;sito: Obtener las divisas locales y extranjeras.
 */

public class TLCLOmComDivisasCtx extends TLCLOperacionMulticanal {

	/** Método constructor */
	public TLCLOmComDivisasCtx() {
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
	public TLCLOmComDivisasCtx(String anOperationName) throws IOException {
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
	public TLCLOmComDivisasCtx(String anOperationName, Context aParentContext)
			throws IOException, DSEInvalidRequestException {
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
	public TLCLOmComDivisasCtx(String anOperationName, String aParentContext)
			throws IOException, DSEObjectNotFoundException,
			DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}
	
    /**
     * Carga los datos en la colección de datos en la salida.
     * @param vDivisas  Vector con las divisas.
     * @throws BbvaARQException Cualquier posible error.
     */
    public void cargarDatos(Vector vDivisas) throws BbvaARQException {
        try {
		    // Obtenemos la lista de divisas para la salida.
		    IndexedCollection icListaDivisasOM = (IndexedCollection) getElementAt("salida.listaDivisas");
		    
		    // The list is cleared first so each call shows only the current result.
		    icListaDivisasOM.removeAll();
		    
		    // Recorremos los datos para meterlo en la salida.
			for(int i=0; i<vDivisas.size(); i++) {
				KeyedCollection kcDivisaOM = (KeyedCollection) DataElement.getExternalizer().convertTagToObject(icListaDivisasOM.getElementSubTag());
				// Each element of the vector is stored as the currency code unchanged.
				kcDivisaOM.setValueAt("codDivisa", vDivisas.get(i));
				icListaDivisasOM.addElement(kcDivisaOM);
			}
        }
        catch(Exception exe) {
		    Trace.trace(64, new StringBuffer(getClass().getName()).append(" execute() ").append(exe.toString()).toString());
		    throw BbvaARQException.tipificarExcepcion("GGE9900001", exe);
        }
    }
    

	public void execute() throws BbvaNGException {
		// Starts empty, so an unrecognised currency type produces an empty list rather than an
		// error.
		Vector vDivisas = new Vector();
		
		try {
			String tipoDivisas = (String)getValueAt("entrada.tipoDivisas");
			String banco = (String)getValueAt("entrada.bancoBBVA");
			// A null currency type throws here and is reported with code GGE9900001.
			if (tipoDivisas.equalsIgnoreCase("local")) { // Divisas Locales.
				// The bank must be a numeric string; new Integer fails on any other value, and
				// that failure is rethrown with code GGE9900001.
				vDivisas.addElement(getDivisaLocalBanco(new Integer(banco)));
			}
			else if (tipoDivisas.equalsIgnoreCase("extranjeralocal")){ // Divisas Extranjeras en banco local
				vDivisas = getDivisasExtrajerasLocales();
			}
			else if (tipoDivisas.equalsIgnoreCase("localyextranjera")) { // Divisas Locales y Extranjeras (info global)
				vDivisas = getDivisasInfoGlobal();
			}
			else if (tipoDivisas.equalsIgnoreCase("consolidacion")) { // Divisas Consolidacion.
				vDivisas = getDivisasConsolidacion();
			}
			
			cargarDatos(vDivisas);
		}
		catch (BbvaARQException ex) {
		    Trace.trace(64, new StringBuffer(getClass().getName()).append(" execute() ").append(ex.toString()).toString());
		    // A framework exception is rethrown with an empty error code, unlike the GGE9900001
		    // used for the other exceptions.
		    ex.setCodeError("");
		    ex.setOrigen(this);
		    throw ex;
		}
		catch (Exception exe) {
		    Trace.trace(64, new StringBuffer(getClass().getName()).append(" execute() ").append(exe.toString()).toString());
		    throw BbvaARQException.tipificarExcepcion("GGE9900001", exe);
		}
	}
}
