/*
 * Modifies an order's detail. execute() gathers old and modified detail, destination and concept
 * data from "entrada" into a nine-element Vector. It then checks the order with aseguraOM unless
 * TLCOnRecuperarPrenot treats its type as prenot, runs TLCLSvModificacionDetalleTB, and may record
 * an audit-flow entry. All of this happens inside the cash service control, which is committed on
 * success, rolled back on failure and closed in the finally block.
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
import tlcl.co.web.prenot.TLCOnRecuperarPrenot;
import tlcl.servicios.ordenes.TLCLSvModificacionDetalleTB;
import tlcl.utilidades.TLCLTrace;

public class TLCLOmComModificacionDetalleOrden extends TLCLOperacionMulticanal {
	
	public TLCLOmComModificacionDetalleOrden() {
		super();
	}
	
	public TLCLOmComModificacionDetalleOrden(String anOperationName) throws IOException {
		super(anOperationName);
	}

	public TLCLOmComModificacionDetalleOrden(String anOperationName, Context aParentContext) throws IOException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	public TLCLOmComModificacionDetalleOrden(String anOperationName, String aParentContext) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	
	public void execute() throws BbvaNGException {
	   
		Vector vEntrada = new Vector();
		Vector vSalida = new Vector();
	  
		TLCLSvModificacionDetalleTB servicio= new TLCLSvModificacionDetalleTB();
		int iCodigoServicio = 0;
		String sTipoOrden = "";
		String sIdOrden ="";
		String asuntoOm="";
		try {
			vEntrada = leerEntrada();
			// The top-level tipoOrden drives getServicioGlobal, the PAP test and the prenot test;
			// a null value throws at the equals call below and ends as GGE9900001.
			sTipoOrden = (String)getValueAt("tipoOrden");
			Integer numb=getServicioGlobal(sTipoOrden);
			servicio.setControlServicio(getControlServicioCash(false));
			// Only PAP orders whose AST reference is "0085" take the subject from codigoOrigen;
			// every other case uses index 7, which comes from entrada.asuntoOrdenante.
			if(sTipoOrden.equals("PAP")&&getASTReferencia().toString().equals("0085")){
				asuntoOm=(String)getValueAt("codigoOrigen");
			}else{
				asuntoOm=(String)vEntrada.get(7);
			}
			if(!TLCOnRecuperarPrenot.esPrenot(sTipoOrden)){
				// If aseguraOM returns false, the service is not called and GGE9900018 is raised;
				// because that exception carries a code, the catch rolls back and rethrows it
				// unchanged.
				if(aseguraOM(numb.intValue(), asuntoOm,sTipoOrden)){
				// From here on, the type comes from entrada.tipoOrden (index 1), so the audit
				// entry uses the input's value rather than the top-level one.
				sTipoOrden = (String)vEntrada.get(1);
				sIdOrden = (String)getValueAt("idOrden");
				vSalida = servicio.execute(vEntrada);
			
				String sFlujoAud = (String)this.getValueAt("flujoAuditoria");
				// After one audit entry, the flag is set to "false" in the context, so a later
				// execute on the same context does not register another entry.
				if (sFlujoAud.equals("true")){
				   
					altaFlujoAuditoria(sTipoOrden, sIdOrden, Integer.toString(2), null, null,  "001");
					//se modifica el valor de flujoAuditoria
					setValueAt("flujoAuditoria", "false");
			 	}
				
			vEntrada.removeAllElements();
			commitCash();
			}else{
				throw new BbvaNGException("99","","GGE9900018", null);
			}
			}else{
				// Prenot types skip the aseguraOM check but otherwise repeat the steps of the
				// branch above.
				sTipoOrden = (String)vEntrada.get(1);
				sIdOrden = (String)getValueAt("idOrden");
				vSalida = servicio.execute(vEntrada);
			
				String sFlujoAud = (String)this.getValueAt("flujoAuditoria");
				if (sFlujoAud.equals("true")){
				   
					altaFlujoAuditoria(sTipoOrden, sIdOrden, Integer.toString(2), null, null,  "001");
					//se modifica el valor de flujoAuditoria
					setValueAt("flujoAuditoria", "false");
			
			 	}
				
			vEntrada.removeAllElements();
			commitCash();
			}
			
			
			
			} catch (BbvaNGException exNGE) {
				// A BbvaNGException that already has a code is rolled back and rethrown as is;
				// only a code-less one is given GGE9900001 and this operation as origin.
				if(exNGE.getCodeError()!=null){
					if(exNGE.getTipoError().equals("03")){
		  				Trace.trace(64,this.getClass().getName()+" execute() "+exNGE.toString());
		  				}
		  				try {
							rollbackCash();
						} catch (Exception ex) {
							Trace.trace(64,this.getClass().getName()+" execute() al hacer rollback"+exNGE.toString());
							}
					TLCLTrace.trace(8, "MiClase", "execute()", "Se ha producido un error de tipo BbvaNGException", exNGE);
					throw exNGE;
				}else{
					try {
						rollbackCash();
					} catch (Exception ex) {
						Trace.trace(64,this.getClass().getName()+" execute() al hacer rollback"+exNGE.toString());
						}
					exNGE.setCodeError("GGE9900001");
					exNGE.setOrigen(this);
					TLCLTrace.trace(8, "MiClase", "execute()", "Se ha producido un error de tipo BbvaNGException con codigo de excepción null", exNGE);
					throw exNGE;
				}
	  		} catch (Exception ex) {
		  			// Any other failure, including cast and null errors, is rolled back and then
		  			// wrapped with GGE9900001.
		  			try {
						rollbackCash();
					} catch (Exception ex2) {
						Trace.trace(64,this.getClass().getName()+" execute() al hacer rollback"+ex2.toString());
						}
		  			Trace.trace(64,this.getClass().getName()+" execute() "+ex.toString());
		  			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		  		} finally {
		  			// If closing throws, the wrapped exception replaces the one execute was
		  			// propagating.
		  			try{
		  				cerrarControlServicioCash();
						}catch(Exception ex2){
							Trace.trace(64,this.getClass().getName()+" execute() "+ex2.toString());
						  	throw BbvaARQException.tipificarExcepcion("GGE9900001", ex2);
						}
		  		}
	}
	
    /**
     * execute reads index 1 (tipoOrden) and index 7 (asuntoOrdenante), so the order of these
     * additions must be kept.
     */
    public Vector leerEntrada() throws Exception {
		
		Vector vEntrada = new Vector();
	    
		vEntrada.addElement(getValueAt("entrada.codCliente"));
		vEntrada.addElement(getValueAt("entrada.tipoOrden"));
		vEntrada.addElement(getValueAt("entrada.infDetalleOrdenAntiguo"));
		vEntrada.addElement(getValueAt("entrada.infDetalleOrdenModificado"));
		vEntrada.addElement(getValueAt("entrada.infDestinoOrdenAntiguo"));
		vEntrada.addElement(getValueAt("entrada.infDestinoOrdenModificado"));
		vEntrada.addElement(getValueAt("entrada.vConceptos"));
		vEntrada.addElement(getValueAt("entrada.asuntoOrdenante")); 
		vEntrada.addElement(getValueAt("entrada.sUsuarioModif"));
		return vEntrada;
	}
	
	}
