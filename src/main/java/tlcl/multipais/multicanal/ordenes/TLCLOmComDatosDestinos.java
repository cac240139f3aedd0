/*
 * Fetches the destination list for a client's orders and writes it into the indexed collection
 * salida.listaDestinos. execute builds the input with leerEntrada, attaches the cash service
 * control from getControlServicioCash(true), calls obtenerListaDestinos, and passes the returned
 * Vector straight to cargarSalida. Nothing is committed here. On any failure it rolls back, and
 * the finally block always closes the control. Every error leaves as BbvaNGException with code
 * GGE9900001.
 */
package tlcl.multipais.multicanal.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DataCollection;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.modelo.inf.or.TLCLNeInfListaDestinos;
import tlcl.servicios.ordenes.TLCLSvListaDestinos;
import tlcl.utilidades.TLCLTrace;

public class TLCLOmComDatosDestinos extends TLCLOperacionMulticanal{
	
	public TLCLOmComDatosDestinos(){}		
	

	public TLCLOmComDatosDestinos(String anOperationName)	throws IOException {
		super(anOperationName);		
	}


	public TLCLOmComDatosDestinos(String anOperationName,Context aParentContext) throws IOException,	DSEInvalidRequestException {
			super(anOperationName, aParentContext);		
	}


	public TLCLOmComDatosDestinos(String anOperationName,	String aParentContext) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
			super(anOperationName, aParentContext);		
	}
	
	/**
	 * Each element of destinosObtenidos must be a TLCLNeInfListaDestinos. Any other element type
	 * causes a ClassCastException, which leaves as GGE9900001.
	 */
	public void cargarSalida(Vector destinosObtenidos) throws BbvaNGException{
		IndexedCollection listaDestinos=null;
		KeyedCollection fila=null;
		try{
			listaDestinos=(IndexedCollection)((DSEOperation)(this)).getElementAt("salida.listaDestinos");
			// Clearing before the null check means a null or empty result leaves the output list
			// empty instead of keeping rows from an earlier run.
			listaDestinos.removeAll();
			if ((destinosObtenidos!=null) && !destinosObtenidos.isEmpty()){												
				for (int i=0;i<destinosObtenidos.size();i++){
					// A new row is built for each entry from the list's element subtag, so its
					// structure follows the configured row definition. Example: three destinations
					// give three rows, each holding one infDestino.
					fila=(KeyedCollection)DataElement.getExternalizer().convertTagToObject(listaDestinos.getElementSubTag());
					fila.setValueAt("infDestino", (TLCLNeInfListaDestinos)destinosObtenidos.elementAt(i));
					listaDestinos.addElement(fila);
				}
			}
		}catch(Exception e){
			TLCLTrace.trace(8, this.getClass().getName(), "cargarSalida()", "Error genérico.",e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001",e);
		}
	}
	
	public void execute() throws BbvaNGException {
		TLCLSvListaDestinos destinos=new TLCLSvListaDestinos();
		Vector vEntrada;
		try{
			vEntrada=leerEntrada();
			destinos.setControlServicio(this.getControlServicioCash(true));
			// The service result goes directly into the output, so the output is only written
			// after the service call returns.
			cargarSalida(destinos.obtenerListaDestinos(vEntrada));
			vEntrada.removeAllElements();
		}catch(BbvaNGException e){
			try{
				this.rollbackCash();
			}catch(Exception ex){
				TLCLTrace.trace(8, this.getClass().getName(), "execute()", "Al hacer rollback",e);
			}
			TLCLTrace.trace(8, this.getClass().getName(), "execute()", "No se han obtenido los datos del beneficiario.",e);
			e.setCodeError("GGE9900001");
			e.setOrigen(this);
			// The same exception object is rethrown after its code is reset and its origin is set
			// to this operation.
			throw e;
		}catch(Exception e){
			try{
				this.rollbackCash();
			}catch(Exception ex){
				TLCLTrace.trace(8, this.getClass().getName(), "execute()", "Al hacer rollback",ex);
			}
			TLCLTrace.trace(8, this.getClass().getName(), "execute()", "No se han obtenido los datos del beneficiario.",e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001",e);
		}finally{
			try{
				this.cerrarControlServicioCash();
			}catch(Exception e){
				TLCLTrace.trace(8, this.getClass().getName(), "execute()", "Al cerrar la conexión con base de datos.",e);
				// A close failure thrown here replaces any exception or normal return already in
				// progress.
				throw BbvaARQException.tipificarExcepcion("GGE9900001",e);
			}
		}
	}
	
	/**
	 * Positions in the returned Vector: 0 codigoCliente, 1 tipoOrden, 2 claveOrdenante, 3
	 * tipoOrdenacion, 4 sUsuarioModif.
	 */
	public Vector leerEntrada() throws Exception{
		Vector vEntrada=new Vector();
		DataCollection entrada=(KeyedCollection)((DSEOperation)(this)).getElementAt("entrada");
		String tipoOrden=(String)entrada.getValueAt("tipoOrden");
		vEntrada.addElement(entrada.getValueAt("codigoCliente"));
		// The comparison ignores case, so "pls" or "PLS" becomes "TRD" while every other value
		// passes unchanged. tipoOrden must be present: a null here throws NullPointerException,
		// which execute reports as GGE9900001.
		if(tipoOrden.equalsIgnoreCase("PLS"))
			tipoOrden="TRD";
		vEntrada.addElement(tipoOrden);
		vEntrada.addElement(entrada.getValueAt("claveOrdenante"));
		vEntrada.addElement(entrada.getValueAt("tipoOrdenacion"));
		vEntrada.addElement(entrada.getValueAt("sUsuarioModif"));
		return vEntrada;
	}
}//fin.clase
