/*
 * Runs a file-export order operation. execute() builds a positional Vector from the context's
 * "entrada" collection through leerEntrada(), passes it to TLCLSvExportarFicheros along with the
 * service control and directory, and writes the service's result back into the context with
 * cargarDatos. The cash service control is committed on success, rolled back on any exception and
 * closed in every case.
 */
package tlcl.multipais.multicanal.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.servicios.ordenes.TLCLSvExportarFicheros;
import tlcl.utilidades.TLCLTrace;

public class TLCLOmComExportarFichero extends TLCLOperacionMulticanal {
	
	public TLCLOmComExportarFichero(){
		super();
	}

	public TLCLOmComExportarFichero(String anOperationName) throws IOException {
		super(anOperationName);
	}

	public TLCLOmComExportarFichero(String anOperationName, Context aParentContext) throws IOException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	public TLCLOmComExportarFichero(String anOperationName, String aParentContext) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	public void execute() throws BbvaNGException {
	   
		Vector vEntrada = new Vector();
	  
		TLCLSvExportarFicheros servicio= new TLCLSvExportarFicheros();
		try {
			vEntrada = leerEntrada();
			// Binds the service to the operation's cash service control before it runs; the
			// operation itself commits, rolls back or closes that control below.
			servicio.setControlServicio(getControlServicioCash(false));
			servicio.setRutaCompletaSv((String) getValueAt("entrada.ruta"));
			// The result goes straight to cargarDatos; if either call throws, the commit is
			// skipped and the catches roll back instead.
			cargarDatos(servicio.execute(vEntrada));
			vEntrada.removeAllElements();
			commitCash();
	  		} catch (BbvaNGException exNGE) {
	  			if(exNGE.getTipoError().equals("03")){
		  				Trace.trace(64,this.getClass().getName()+" execute() "+exNGE.toString());
		  		}
		  		// A failed rollback is only traced, so the original exception is still the one
		  		// that propagates.
		  		try {
					rollbackCash();
				} catch (Exception ex) {
					Trace.trace(64,this.getClass().getName()+" execute() al hacer rollback"+exNGE.toString());
					}
			// The incoming code is overwritten, so callers get GGE9900001 with this operation as
			// origin even when the service raised its own code.
			exNGE.setCodeError("GGE9900001");
			exNGE.setOrigen(this);
			TLCLTrace.trace(8, "TLCLOmComExportarFichero", "execute()", "Se ha producido ...", exNGE);
			throw exNGE;
			} catch (Exception ex) {
				// Any other failure, such as a ClassCastException from leerEntrada, is rolled back
				// the same way and then wrapped with GGE9900001.
				try {
					rollbackCash();
				} catch (Exception ex2) {
					Trace.trace(64,this.getClass().getName()+" execute() al hacer rollback"+ex2.toString());
					}
				Trace.trace(64,this.getClass().getName()+" execute() "+ex.toString());
				throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
			}	finally {
				// Runs after commit and rollback alike; if closing throws, the wrapped exception
				// thrown here replaces whatever execute was already propagating.
				try{
				cerrarControlServicioCash();
				}catch(Exception ex2){
					Trace.trace(64,this.getClass().getName()+" execute() "+ex2.toString());
					throw BbvaARQException.tipificarExcepcion("GGE9900001", ex2);
					}
				}
	}

	/**
	 * Element order is positional and must match what TLCLSvExportarFicheros reads: codCliente,
	 * claseOrden, idOrden, nombreFichero, pais, datosAdicionales (never null), tieneSubdetalle,
	 * the session id, usuario. The directory (ruta) is handed to the service in execute().
	 */
	public Vector leerEntrada() throws Exception {
		Vector vEntrada = new Vector();
			
		// Throws ClassCastException when "entrada" is not a KeyedCollection, which execute reports
		// as GGE9900001.
		DataCollection dcDatosEntrada = (KeyedCollection) getElementAt("entrada");
		
		// variables de entrada
		String codCliente = (String) dcDatosEntrada.getValueAt("codCliente");
		String claseOrden = (String) dcDatosEntrada.getValueAt("claseOrden");
		String idOrden = (String) dcDatosEntrada.getValueAt("idOrden");
		String nombreFichero = (String) dcDatosEntrada.getValueAt("nombreFichero");
		Vector datosAdicionales = (Vector) dcDatosEntrada.getValueAt("datosAdicionales");
		String usuario = (String) dcDatosEntrada.getValueAt("usuario");
		
		vEntrada.addElement(codCliente);
		vEntrada.addElement(claseOrden);
		vEntrada.addElement(idOrden);
		vEntrada.addElement(nombreFichero);
		// pais and tieneSubdetalle are added without a cast, so whatever type the context holds
		// reaches the service as is.
		vEntrada.addElement(dcDatosEntrada.getValueAt("pais"));
		vEntrada.addElement(datosAdicionales == null ? new Vector() : datosAdicionales);
		vEntrada.addElement(dcDatosEntrada.getValueAt("tieneSubdetalle"));
		vEntrada.addElement(getIdSession());
		vEntrada.addElement(usuario);
		
		return vEntrada;
	}
}
