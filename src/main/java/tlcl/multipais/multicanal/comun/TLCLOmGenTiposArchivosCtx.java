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
 * Fills "salida.listaTipos" with the order classes returned by getClasesOrden for "C", "P" and
 * "O", in that order.
 */
public class TLCLOmGenTiposArchivosCtx extends TLCLOperacionMulticanal {
	
	/**
	 * Constructor de la clase
	 */
	public TLCLOmGenTiposArchivosCtx() {
	    super();
	}
	
	/**
	 * Constructor de la clase
	 * @param anOperationName
	 */
	public TLCLOmGenTiposArchivosCtx(String anOperationName) throws IOException {
	    super(anOperationName);
	}
	
	/**
	 * Constructor de la clase
	 * @param anOperationName
	 * @param aParentContext
	 */
	public TLCLOmGenTiposArchivosCtx(String anOperationName, 
	    Context aParentContext) throws IOException, DSEInvalidRequestException {
	    super(anOperationName, aParentContext);
	}
	
	/**
	 * Constructor de la clase
	 * @param anOperationName
	 * @param aParentContext
	 */
	public TLCLOmGenTiposArchivosCtx(String anOperationName, 
	    String aParentContext) throws IOException, 
	    DSEObjectNotFoundException, DSEInvalidRequestException {
	    super(anOperationName, aParentContext);
	
	}
	
	/**
	 * Obtiene los datos para visualizar en pantalla.
	 * @param resultado
	 */
	public void cargarDatos(Vector resultado) throws BbvaARQException {

	    // resultado must hold three Vectors of String at positions 0, 1 and 2. These reads sit
	    // outside the try, so their failures are not typified.
	    Vector resultadoFin = (Vector)resultado.get(0);
	    Vector resultadoFin2 = (Vector)resultado.get(1);
	    Vector resultadoFin3 = (Vector)resultado.get(2);
	    try {

	        IndexedCollection iclistaTipos =
	            (IndexedCollection)getElementAt("salida.listaTipos");
	
	        // Cleared first so that a repeated execution does not keep earlier rows.
	        iclistaTipos.removeAll();
	        // The three lists are appended one after another with no deduplication, so a code
	        // returned for two classes appears twice.
	        for (int i=0; i < resultadoFin.size(); i++){
	            KeyedCollection KclistaTipos = (KeyedCollection)DataElement.getExternalizer().convertTagToObject(iclistaTipos.getElementSubTag());
	            KclistaTipos.setValueAt("codTipo", (String)resultadoFin.elementAt(i));
	
	            iclistaTipos.addElement(KclistaTipos);
	        }
	
	        for (int i=0; i < resultadoFin2.size(); i++){
	            KeyedCollection KclistaTipos = (KeyedCollection)DataElement.getExternalizer().convertTagToObject(iclistaTipos.getElementSubTag());
	            KclistaTipos.setValueAt("codTipo", (String)resultadoFin2.elementAt(i));
	
	            iclistaTipos.addElement(KclistaTipos);
	        }
	
	        for (int i=0; i < resultadoFin3.size(); i++){
	            KeyedCollection KclistaTipos = (KeyedCollection)DataElement.getExternalizer().convertTagToObject(iclistaTipos.getElementSubTag());
	            KclistaTipos.setValueAt("codTipo", (String)resultadoFin3.elementAt(i));
	
	            iclistaTipos.addElement(KclistaTipos);
	        }

    } catch (Exception e) {
        //Escribir a log de error
        Trace.trace(64, this.getClass().getName() + " cargarDatos() " + e.toString());
 
        //Tipificar la excepcion
        throw BbvaARQException.tipificarExcepcion(null, e);
     }
	
	}

	/**
	 * M&eacute;todo que controla el flujo fundamental del caso de uso.
	 */
	public void execute() throws BbvaNGException {
	    // Both failure paths trace and report error code GAR990001. BbvaNGException keeps its type
	    // with this operation as origin; anything else is typified.
	    try {
	
	        Vector vClasesOrden = new Vector();

            // The order of these additions fixes the positions read by cargarDatos: 0 is "C", 1 is
            // "P", 2 is "O".
            vClasesOrden.addElement(getClasesOrden("C"));

            vClasesOrden.addElement(getClasesOrden("P"));

            vClasesOrden.addElement(getClasesOrden("O"));
	  
            this.cargarDatos(vClasesOrden);
    } catch (BbvaNGException e) {
        // Log de error
    	Trace.trace(64, this.getClass().getName() + " execute() " + e.toString());
        // Establecer c&oacute;digo de error
        e.setCodeError("GAR990001");
        // Establecer el origen del error
        e.setOrigen(this);
        // Lanzar la excepci&oacute;n
        throw e;
    } catch (Exception e) {
        // Log de error
        Trace.trace(64, this.getClass().getName() + " execute() " + e.toString());
        // Tipificar la excepci&oacute;n con el c&oacute;digo de error
        throw BbvaARQException.tipificarExcepcion("GAR990001", e);
    }
	
	}

}
