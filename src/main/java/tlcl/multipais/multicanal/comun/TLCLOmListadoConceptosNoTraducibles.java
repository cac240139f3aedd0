/*
 * Lists the non-translatable concepts of one catalogue for a bank code. execute calls getCatalogo,
 * which opens a "GlobalComun" database connection, hands it to the listing service with a six-slot
 * positional parameter vector, writes every returned record into the "salida.lista" collection
 * through escribirSalida, and returns only each record's sCodValorDec. The connection is released
 * in a finally block on success and on failure. execute then turns an empty result into a
 * BbvaARQException with code "GMC9900001", after the output list has already been written (empty).
 */
package tlcl.multipais.multicanal.comun;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.online.TLCLNeInfListadoConceptosNoTraducibles;
import tlcl.servicios.online.TLCLSvListadoConceptosNoTraducibles;
import tlcl.utilidades.TLCLTrace;

/**
 * M&oacute;dulo web que act&uacute;a como operaci&oacute;n 
 * por el canal.
 */
public class TLCLOmListadoConceptosNoTraducibles extends TLCLOperacionMulticanal {

	/**
	 * Escribe la salida correspondiente.
	 * @param vListaCatalogo
	 * @throws BbvaARQException en caso de algun error en el acceso a datos
	 */
	protected void escribirSalida(Vector vListaCatalogo)
        throws BbvaARQException {
		// Any failure, including a ClassCastException from an element of another type, is traced
		// at level 8 and rethrown as a typed BbvaARQException.
		try {
			TLCLTrace.trace(32,"TLCLOmListadoConceptosNoTraducibles" , "escribirSalida" , "inicio", null);
               IndexedCollection icLista = (IndexedCollection)this.getElementAt("salida.lista");
                    KeyedCollection kcDetalleTipoDeRegistro = null;
                    // Clearing first makes repeated calls replace the list instead of appending to
                    // it; an empty vector leaves the list empty.
                    icLista.removeAll();     
               for (int i=0; i<vListaCatalogo.size(); i++) {
				// Each row is a new KeyedCollection built from the list's element sub-tag, so
				// every row has the declared element structure and no two rows share an instance.
				kcDetalleTipoDeRegistro = (KeyedCollection)DataElement.getExternalizer().convertTagToObject(icLista.getElementSubTag());
                         // The whole record object is stored under one field rather than split
                         // into its attributes.
                         kcDetalleTipoDeRegistro.setValueAt("infListadoConceptosNoTraducibles", ((TLCLNeInfListadoConceptosNoTraducibles)vListaCatalogo.elementAt(i)));
                         icLista.addElement(kcDetalleTipoDeRegistro);				
			}
                    
			TLCLTrace.trace(32,"TLCLOmListadoConceptosNoTraducibles" , "escribirSalida" , "fin", null);
		}catch (Exception ex) {
			TLCLTrace.trace(8,"TLCLOmListadoConceptosNoTraducibles" ,"escribirSalida", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**
	* Ejecucion principal de este modulo
	* @throws BbvaARQException en caso de algun error 
	*/
	public void execute() throws BbvaARQException {

		TLCLTrace.trace(32,"TLCLOmListadoConceptosNoTraducibles" , "execute" , "inicio", null);

		Vector vListaCatalogo = new Vector();

		try{
			// getCatalogo also fills salida.lista as a side effect, so the output is written
			// before the emptiness check below.
			vListaCatalogo = getCatalogo();

			// An empty catalogue is reported as an error, not as an empty answer.
			if (vListaCatalogo.size() == 0){
				throw new BbvaARQException ("GMC9900001","11",null);			
			}

			TLCLTrace.trace(32,"TLCLOmListadoConceptosNoTraducibles" , "execute" , "fin", null);
		}
		catch (BbvaARQException exArq) {
			// Architecture exceptions, including the one thrown just above, are tagged with this
			// operation as origin and rethrown unchanged; any other exception is wrapped below.
			exArq.setOrigen(this);
			TLCLTrace.trace(8,"TLCLOmListadoConceptosNoTraducibles" ,"execute", exArq.getMessage(), exArq);
			throw exArq;
		}
		catch (Exception ex){
			TLCLTrace.trace(8,"TLCLOmListadoConceptosNoTraducibles" ,"execute", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);				
		}	
	}

	/**
	* Obtiene el catalogo correspondiente.
	* @throws BbvaARQException en caso de algun error en el acceso a datos
	*/
	public Vector getCatalogo() throws BbvaARQException {

		TLCLTrace.trace(32,"TLCLOmListadoConceptosNoTraducibles" , "getCatalogo" , "inicio", null);
		TLCLSvListadoConceptosNoTraducibles svLisConNoTrad = new TLCLSvListadoConceptosNoTraducibles();
		TLCLControlServicio cs = new TLCLControlServicio();  
		Vector vDatosGlobal = new Vector();
		Vector vAux = new Vector();
		Vector vResultado = new Vector();
		 
		try{   
			// The connection must exist before it is handed to the service; it is closed in the
			// finally block.
			cs.crearConexionBD("GlobalComun",true);
			svLisConNoTrad.setControlServicio(cs); 

			TLCLTrace.trace(32,"TLCLOmListadoConceptosNoTraducibles" , "getCatalogo" , "Montamos el vDatosGlobales", null);
			
			// Positional parameters whose order the service relies on: only slot 2 (bank code as
			// Integer) and slot 3 (catalogue) carry request values. A bank code of "0182" becomes
			// Integer 182; a non-numeric code throws NumberFormatException, which is wrapped
			// below.
			vDatosGlobal.addElement("");//idioma
			vDatosGlobal.addElement("");//origenCatalogo
			vDatosGlobal.addElement(new Integer(getValueAt("entrada.codigoBanco").toString()));//CodigoBanco
			vDatosGlobal.addElement((getValueAt("entrada.catalogo").toString()));//Catalogo
			vDatosGlobal.addElement("");//Actualizar
			vDatosGlobal.addElement("");//tipoFormato
			
			TLCLTrace.trace(32,"TLCLOmListadoConceptosNoTraducibles" , "getCatalogo" , "Obtenemos el catalogo", null);
			// A null result from the service falls back to the empty vector, so the loop and
			// escribirSalida see zero records.
			vAux = java.util.Objects.requireNonNullElse(svLisConNoTrad.obtenListado(vDatosGlobal), vAux);
			for(int i=0; i<vAux.size(); i++) {
				TLCLNeInfListadoConceptosNoTraducibles tLCLNeInfListadoConceptosNoTraducibles  = (TLCLNeInfListadoConceptosNoTraducibles) vAux.elementAt(i);				
				// Only the decoded code value goes into the returned vector; the full records go
				// to the output list.
				vResultado.addElement(tLCLNeInfListadoConceptosNoTraducibles.sCodValorDec);
			}
			
			this.escribirSalida(vAux);

			TLCLTrace.trace(32,"TLCLOmListadoConceptosNoTraducibles" , "getCatalogo" , "fin", null);
			
			return vResultado; 
			
		}catch (Exception ex){
			TLCLTrace.trace(8,"TLCLOmListadoConceptosNoTraducibles" ,"getCatalogo", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		finally{
			// Runs on success and failure alike, so the connection is released even when the
			// service or escribirSalida throws.
			cs.eliminarConexionBD();
		}
	}
}
