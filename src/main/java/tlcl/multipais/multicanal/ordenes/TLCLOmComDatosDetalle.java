/*
 * Looks up the details of a single destination and stores it in the keyed collection
 * salida.destinatario. The input Vector and the execute flow match TLCLOmComDatosDestinos:
 * leerEntrada, then the cash control from getControlServicioCash(true) is attached, then
 * obtenerListaDestinos is called on TLCLSvListaDatosDetalle, then cargarSalida. On failure execute
 * rolls back, and in every case it closes the control. Nothing is committed here.
 */
package tlcl.multipais.multicanal.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DataCollection;
import com.ibm.dse.base.KeyedCollection;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.modelo.inf.or.TLCLNeInfListaDestinos;
import tlcl.servicios.ordenes.TLCLSvListaDatosDetalle;
import tlcl.utilidades.TLCLTrace;

public class TLCLOmComDatosDetalle extends TLCLOperacionMulticanal{
	public TLCLOmComDatosDetalle(){}
		
	public TLCLOmComDatosDetalle(String anOperationName)
			throws IOException {
		super(anOperationName);		
	}

	public TLCLOmComDatosDetalle(String anOperationName,
			Context aParentContext) throws IOException,
			DSEInvalidRequestException {
		super(anOperationName, aParentContext);		
	}

	public TLCLOmComDatosDetalle(String anOperationName,
			String aParentContext) throws IOException,
			DSEObjectNotFoundException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);		
	}
	
	/**
	 * Only the first element of the returned Vector is used, and any further elements are ignored.
	 */
	public void cargarSalida(Vector destinosObtenidos) throws BbvaNGException{
		KeyedCollection destinatario=null;
		try{
			destinatario=(KeyedCollection)((DSEOperation)(this)).getElementAt("salida.destinatario");
			// Unlike the list variant, nothing is cleared here, so a null or empty result leaves
			// infDestino as it already was.
			if ((destinosObtenidos!=null) && !destinosObtenidos.isEmpty()){
				destinatario.setValueAt("infDestino", (TLCLNeInfListaDestinos)destinosObtenidos.elementAt(0));
			}
		}catch(Exception e){
			TLCLTrace.trace(8, this.getClass().getName(), "cargarSalida()", "Error genérico.",e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001",e);
		}
	}//fin.cargarSalida
	
	public void execute() throws BbvaNGException {
		TLCLSvListaDatosDetalle destinos=new TLCLSvListaDatosDetalle();
		Vector vEntrada;
		try{
			vEntrada=leerEntrada();
			destinos.setControlServicio(this.getControlServicioCash(true));
			// cargarSalida runs only after the service call succeeds, so the service's own errors
			// are caught here before any output changes.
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
			// The caught exception is recoded and given this operation as origin, then rethrown as
			// the same object.
			throw e;
		}catch(Exception e){
			try{
				this.rollbackCash();
			}catch(Exception ex){
				TLCLTrace.trace(8, this.getClass().getName(), "execute()", "Al hacer rollback",ex);
			}
			TLCLTrace.trace(8, this.getClass().getName(), "execute()", "No se han obtenido los datos del beneficiario.",e);
			// Non-BbvaNGException failures are wrapped with the same code after rollback.
			throw BbvaARQException.tipificarExcepcion("GGE9900001",e);
		}finally{
			try{
				this.cerrarControlServicioCash();
			}catch(Exception e){
				TLCLTrace.trace(8, this.getClass().getName(), "execute()", "Al cerrar la conexión con base de datos.",e);
				// A close failure thrown from finally replaces any pending exception or result.
				throw BbvaARQException.tipificarExcepcion("GGE9900001",e);
			}
		}
	}
	
	/**
	 * Vector positions: 0 codigoCliente, 1 tipoOrden, 2 claveOrdenante, 3 tipoOrdenacion, 4
	 * sUsuarioModif.
	 */
	public Vector leerEntrada() throws Exception{
		Vector vEntrada=new Vector();
		DataCollection entrada=(KeyedCollection)((DSEOperation)(this)).getElementAt("entrada");
		String tipoOrden=(String)entrada.getValueAt("tipoOrden");
		vEntrada.addElement(entrada.getValueAt("codigoCliente"));
		// The match ignores case; example: "Pls" becomes "TRD". A null tipoOrden throws here, and
		// execute wraps it as GGE9900001.
		if(tipoOrden.equalsIgnoreCase("PLS"))
			tipoOrden="TRD";
		vEntrada.addElement(tipoOrden);
		vEntrada.addElement(entrada.getValueAt("claveOrdenante"));
		vEntrada.addElement(entrada.getValueAt("tipoOrdenacion"));
		vEntrada.addElement(entrada.getValueAt("sUsuarioModif"));
		return vEntrada;
	}
}//fin.clase
