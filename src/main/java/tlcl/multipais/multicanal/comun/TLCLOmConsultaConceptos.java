package tlcl.multipais.multicanal.comun;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.modelo.inf.sm.TLCLNeInfConceptos;
import tlcl.servicios.infobancaria.TLCLSvConceptos;

/**
 * Operation that reads the selected banks from "entrada.listaBancos", runs TLCLSvConceptos with
 * them and fills "salida.listaConceptos" with one row per concept returned.
 */
public class TLCLOmConsultaConceptos extends TLCLOperacionMulticanal {
	
	/**
	 * Constructor vacio
	 */
	public TLCLOmConsultaConceptos() {
	    super();
	}
	
	/**
	 * Constructor
	 * @param anOperationName
	 * @throws IOException
	 */
	public TLCLOmConsultaConceptos(String anOperationName) throws IOException {
	    super(anOperationName);
	}
	
	/**
	 * Constructor
	 * @param anOperationName
	 * @param aParentContext
	 * @throws IOException
	 * @throws DSEInvalidRequestException
	 */
	public TLCLOmConsultaConceptos(String anOperationName, Context aParentContext) throws IOException, DSEInvalidRequestException {
	    super(anOperationName, aParentContext);
	}
	
	/**
	 * Constructor
	 * @param anOperationName
	 * @param aParentContext
	 * @throws IOException
	 * @throws DSEObjectNotFoundException
	 * @throws DSEInvalidRequestException
	 */
	public TLCLOmConsultaConceptos(String anOperationName, String aParentContext) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
	    super(anOperationName, aParentContext);
	
	}

	/**
	 * Recorre el Vector de NeInforme preparado por el resultado del servicio
	 * para hacer el mapeo entre los datos recibidos y la tabla de datos a
	 * mostrar
	 * @param vconceptos Vector con el conjunto de Conceptos de la consulta
	 * @throws BbvaARQException
	 */
	protected void cargarDatos(Vector vconceptos) throws BbvaARQException {
	    try {
	        TLCLNeInfConceptos datos;
	
	        IndexedCollection icListaConceptos =
	            (IndexedCollection)this.getElementAt("salida.listaConceptos");
	
	        // The output list is emptied first so that running the operation again on the same
	        // context does not keep rows from an earlier call.
	        icListaConceptos.removeAll();
	        
        	for(int i = 0; i < vconceptos.size(); i++) {
	            datos = (TLCLNeInfConceptos)vconceptos.get(i);
	
	            // Each row is built from the list's element sub-tag, so it has the fields declared
	            // for entries of "salida.listaConceptos".
	            KeyedCollection kcDetalleConcepto = (KeyedCollection)DataElement.getExternalizer().convertTagToObject(icListaConceptos.getElementSubTag());
	
	            kcDetalleConcepto.setValueAt("codigoConcepto",datos.codCONCASH);
	            kcDetalleConcepto.setValueAt("codigoBanco",datos.codBANCOGBL);
	            //codConceptoBanco: codigo de banco y codigo de concepto separados por #
	            kcDetalleConcepto.setValueAt("codConceptoBanco",datos.codBANCOGBL +"#"+datos.codCONCASH);
	            icListaConceptos.addElement(kcDetalleConcepto);
	
	        }
	    } catch (Exception e){
	        Trace.trace(64, this.getClass().getName() +
	            " cargarDatos() " + e.toString());
	        // Any failure, such as an element of the vector that is not a TLCLNeInfConceptos, is
	        // traced and rethrown as a typed BbvaARQException.
	        throw BbvaARQException.tipificarExcepcion(null, e);
	
	    }
	}

	/**
	 * Ejecuta el servicio que realiza la consulta de Catalogo de Conceptos que 
	 * devuelve elementos de la clase TLCLNeInfConceptos
	 */
	public void execute() throws BbvaException {
		try {
			//Inicializamos objetos
			Vector entrada = new Vector();
			Vector bancos = new Vector();
			
			TLCLSvConceptos servicio = new TLCLSvConceptos();

			KeyedCollection kcEntradaOM = (KeyedCollection)this.getElementAt("entrada");
			IndexedCollection icListaIndicesBancos = (IndexedCollection)kcEntradaOM.getElementAt(
                                                    "listaBancos");
			Enumeration enumListaSeleccionados = icListaIndicesBancos.getEnumeration();
		   	while (enumListaSeleccionados.hasMoreElements()) {
		   		KeyedCollection kcDetalleCuenta = (KeyedCollection)enumListaSeleccionados.nextElement();
		   		// Each selected entry must carry "codigoBanco"; a missing value throws
		   		// NullPointerException, which is typified in the catch below.
		   		bancos.addElement( (kcDetalleCuenta.getValueAt("codigoBanco")).toString() );
		   	}
		
			
			//Metemos en entrada del servicio los bancos seleccionados
			entrada.addElement(bancos);
			
			//Ejecutamos el servicio
			servicio.setControlServicio(this.getControlServicioGlobal(false));
			
			// The service receives a one-element vector whose only element is the vector of bank
			// codes.
			Vector vconceptos = servicio.execute(entrada);
			
			this.cargarDatos(vconceptos);		
		
		} catch (Exception e){
			Trace.trace(8, "TLCLOmCatalogoConceptosResumidos.execute()" + e.toString());
			throw BbvaARQException.tipificarExcepcion(null, e);
		}finally{
			// The global service control is closed in finally, so it is released on success and on
			// failure.
			this.cerrarControlServicioGlobal();
		}

	}	
}
