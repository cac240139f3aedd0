/*
 * Sends an order-state change request built from the operation context to TLCLSvEstadoAPteFirma
 * and loads the reply with cargarDatos. Unlike the query operations beside it, execute takes the
 * cash control with getControlServicioCash(false) and commits explicitly. The commit happens only
 * after the service call and the load have both succeeded. Any exception leads to rollbackCash,
 * and the finally block always closes the control. Errors leave with code GGE9900001.
 */
package tlcl.multipais.multicanal.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaGenericaException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DataCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.servicios.ordenes.TLCLSvEstadoAPteFirma;
import tlcl.utilidades.TLCLTrace;

public class TLCLOmComEstadoAPteFirma extends TLCLOperacionMulticanal{
	
	public TLCLOmComEstadoAPteFirma(){}
		
	public TLCLOmComEstadoAPteFirma(String anOperationName)
			throws IOException {
		super(anOperationName);		
	}

	public TLCLOmComEstadoAPteFirma(String anOperationName,
			Context aParentContext) throws IOException,
			DSEInvalidRequestException {
		super(anOperationName, aParentContext);		
	}

	public TLCLOmComEstadoAPteFirma(String anOperationName,
			String aParentContext) throws IOException,
			DSEObjectNotFoundException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);		
	}
	
	public void execute() throws BbvaNGException {
		Vector vEntrada=new Vector();
		TLCLSvEstadoAPteFirma estadoAPteFirma = new TLCLSvEstadoAPteFirma();
		
		try {
			vEntrada=leerEntrada();
			// The control must be set before the service's execute call so that the later commit
			// or rollback covers the service's work.
			estadoAPteFirma.setControlServicio(this.getControlServicioCash(false));			
			this.cargarDatos(estadoAPteFirma.execute(vEntrada));
			vEntrada.removeAllElements();
			// If the service or cargarDatos throws, this line is skipped and the catch blocks roll
			// back instead.
			this.commitCash();
		} catch (BbvaNGException exNGE){
			// Only type "03" errors get the extra trace line; all errors are still rolled back and
			// rethrown.
			if (((BbvaGenericaException)exNGE).getTipoError().equals("03"))
				Trace.trace(64, this.getClass().getName()+" execute() "+exNGE.toString());
			try{
				this.rollbackCash();
			}catch(Exception e){
				Trace.trace(64, this.getClass().getName()+" execute() al hacer rollback"+exNGE.toString());
			}
			// The same exception object is recoded and given this operation as origin before it is
			// rethrown.
			exNGE.setCodeError("GGE9900001");
			exNGE.setOrigen(this);
			String descMetodoLocal="Se ha producido ...";			
			TLCLTrace.trace(8, "TLCLOmComEstadoAPteFirma","execute()",descMetodoLocal,exNGE);			
			throw exNGE;
		} catch (Exception exe){
			try{
				this.rollbackCash();
			}catch(Exception e){
				Trace.trace(64, this.getClass().getName()+" execute() al hacer rollback"+e.toString());
			}
			Trace.trace(64, this.getClass().getName()+" execute() "+exe.toString());
			// Other exceptions, including failures inside leerEntrada, are wrapped into a new
			// BbvaNGException with the same code.
			throw BbvaARQException.tipificarExcepcion("GGE9900001",exe);			
		} finally{
			try{
				this.cerrarControlServicioCash();
			}catch (Exception e){
				Trace.trace(64, this.getClass().getName()+" execute() "+e.toString());
				// An exception thrown here replaces any exception already in flight and also
				// overrides a successful return.
				throw BbvaARQException.tipificarExcepcion("GGE9900001",e);
			}
		}
		
	}//fin metodo execute

	/**
	 * Each field is read from the entrada collection and cast to String, so a value of any other
	 * type fails here with ClassCastException.
	 */
	public Vector leerEntrada() throws Exception {
		Vector vEntrada=new Vector();
		
		DataCollection entrada=(KeyedCollection)((DSEOperation)(this)).getElementAt("entrada");
		
		String codCliente=(String)entrada.getValueAt("codCliente");
		String claseOrden=(String)entrada.getValueAt("claseOrden");
		String idOrden=(String) entrada.getValueAt("idOrden");
		String codPresentador=(String)entrada.getValueAt("codPresentador");
		String sufijoPresentador=(String)entrada.getValueAt("sufijoPresentador");
		String sUsuarioModif=(String)entrada.getValueAt("sUsuarioModif");


		// Vector positions: 0 codCliente, 1 claseOrden, 2 idOrden, 3 codPresentador, 4
		// sufijoPresentador, 5 sUsuarioModif.
		vEntrada.addElement(codCliente);
		vEntrada.addElement(claseOrden);
		vEntrada.addElement(idOrden);
		vEntrada.addElement(codPresentador);
		vEntrada.addElement(sufijoPresentador);
		vEntrada.addElement(sUsuarioModif);
		
		return vEntrada;
	}
	
	
	
}
