/*
 * Gathers an order-detail query from the operation context, runs it through the detail-query
 * service and loads the service's answer back with cargarDatos. execute first builds the input
 * Vector with leerEntrada, then hands the service the cash service control from
 * getControlServicioCash(true), and only then calls the service. No commit is issued here. Any
 * failure leads to rollbackCash, and the finally block closes the control in every case. Errors
 * leave as BbvaNGException carrying code GGE9900001.
 */
package tlcl.multipais.multicanal.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.servicios.ordenes.TLCLSvConsultaDetalle;
import tlcl.utilidades.TLCLTrace;

public class TLCLOmComConsultaDetalleOrden extends TLCLOperacionMulticanal{
	
	public TLCLOmComConsultaDetalleOrden(){}
		
	public TLCLOmComConsultaDetalleOrden(String anOperationName)
			throws IOException {
		super(anOperationName);		
	}

	public TLCLOmComConsultaDetalleOrden(String anOperationName,
			Context aParentContext) throws IOException,
			DSEInvalidRequestException {
		super(anOperationName, aParentContext);		
	}

	public TLCLOmComConsultaDetalleOrden(String anOperationName,
			String aParentContext) throws IOException,
			DSEObjectNotFoundException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);		
	}
	
	public void execute() throws BbvaNGException {
		Vector vEntrada=new Vector();
		TLCLNeInfPresentacion infPresentacion = new TLCLNeInfPresentacion();
		TLCLSvConsultaDetalle transferencia = new TLCLSvConsultaDetalle();
		
		try {
			vEntrada=leerEntrada();
			// The service must get the control before its execute call so that its work runs under
			// the same control that is later rolled back or closed.
			transferencia.setControlServicio(this.getControlServicioCash(true));			
			this.cargarDatos(transferencia.execute(vEntrada));
			vEntrada.removeAllElements();
		} catch (BbvaNGException exNGE){
			// Only type "03" errors get this extra trace line; every BbvaNGException still goes
			// through rollback, recoding and rethrow.
			if (exNGE.getTipoError().equals("03"))
				Trace.trace(64, this.getClass().getName()+" execute() "+exNGE.toString());
			try{
				// A failed rollback is only traced, so the exception that is rethrown is still the
				// original one.
				this.rollbackCash();
			}catch(Exception e){
				Trace.trace(64, this.getClass().getName()+" execute() al hacer rollback"+exNGE.toString());
			}
			// The caught exception object itself is recoded and given this operation as origin,
			// then rethrown unchanged otherwise.
			exNGE.setCodeError("GGE9900001");
			exNGE.setOrigen(this);
			String descMetodoLocal="Se ha producido ...";			
			TLCLTrace.trace(8, "TLCLOmComConsultarDetalleOrden","execute()",descMetodoLocal,exNGE);			
			throw exNGE;
		} catch (Exception exe){
			try{
				this.rollbackCash();
			}catch(Exception e){
				Trace.trace(64, this.getClass().getName()+" execute() al hacer rollback"+e.toString());
			}
			Trace.trace(64, this.getClass().getName()+" execute() "+exe.toString());
			// Any other exception is wrapped into a new BbvaNGException with the same code.
			throw BbvaARQException.tipificarExcepcion("GGE9900001",exe);			
		} finally{
			try{
				this.cerrarControlServicioCash();
			}catch (Exception e){
				Trace.trace(64, this.getClass().getName()+" execute() "+e.toString());
				// An exception thrown from finally replaces whatever was in flight, so a close
				// failure hides an earlier error or a normal return.
				throw BbvaARQException.tipificarExcepcion("GGE9900001",e);
			}
		}
		
	}//fin execute


	/**
	 * Builds a positional Vector: 0 client code, 1 order type, 2 presentation info, 3 modifying
	 * user; the service receives the values in this order.
	 */
	public Vector leerEntrada() throws Exception {
		Vector vEntrada=new Vector();
		TLCLNeInfPresentacion infPresentacion = new TLCLNeInfPresentacion();
		String sCodigoCliente=(String)this.getValueAt("entrada.codigoCliente");
		String sTipoOrden=(String)this.getValueAt("entrada.tipoOrden");
		String sUsuario=(String)this.getValueAt("entrada.sUsuarioModif");
		infPresentacion=(TLCLNeInfPresentacion)this.getValueAt("entrada.infPresentacion");
		
		// getBancoAsunto is checked for null before equals is called. Example: for bank 81 the
		// text "81" is appended to vContenido; for any other bank nothing is added.
		if (this.getBancoAsunto() != null && (this.getBancoAsunto().equals(new Integer(117) ) || this.getBancoAsunto().equals(new Integer(81) )))
		   {
			  infPresentacion.vContenido.add(this.getBancoAsunto().toString());
		}
				
		vEntrada.addElement(sCodigoCliente);
		vEntrada.addElement(sTipoOrden);
		vEntrada.addElement(infPresentacion);
		vEntrada.addElement(sUsuario);
		return vEntrada;
	}

	
	
	
	
	
}
