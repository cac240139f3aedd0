/*
 * Runs the TLCLSvBajaDetallePT service on one order's presentation data. execute builds a
 * five-slot input with leerEntrada and picks the subject to check. Unless the type is a prenot
 * one, aseguraOM must accept the subject before the service runs and cargarDatos loads its result.
 * The order id for the optional audit comes from the first item of the presentation content, and
 * the work is committed before the input vector is cleared. Failures roll back and get a default
 * code when they have none, and the service control is closed in the finally block.
 */
package tlcl.multipais.multicanal.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.co.web.prenot.TLCOnRecuperarPrenot;
import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfCreacionManualOrdenes2F;
import tlcl.servicios.ordenes.TLCLSvBajaDetallePT;
import tlcl.utilidades.TLCLTrace;

public class TLCLOmComBajaDetalleOrden extends TLCLOperacionMulticanal {

	
	public TLCLOmComBajaDetalleOrden() {
		super();
	}

	public TLCLOmComBajaDetalleOrden(String anOperationName)
			throws IOException {
		super(anOperationName);
	}

	public TLCLOmComBajaDetalleOrden(String anOperationName,
			Context aParentContext) throws IOException,
			DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	public TLCLOmComBajaDetalleOrden(String anOperationName,
			String aParentContext) throws IOException,
			DSEObjectNotFoundException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	public void execute() throws BbvaNGException {
		Vector vEntrada = new Vector();
		String sIdOrden = "";
		String sTipoOrden = "";
		int iCodigoServicio = 0;
		TLCLNeInfPresentacion infPresentacion ;
		TLCLSvBajaDetallePT bajaTransferencias = new TLCLSvBajaDetallePT();
		try {
			try {
				TLCLNeInfCreacionManualOrdenes2F inf;
                String asuntoOm="";
				// This top-level tipoOrden drives the subject choice and the prenot test. After
				// aseguraOM passes it is replaced by slot 1, entrada.claseOrden, which becomes the
				// audit class.
				sTipoOrden = (String)this.getValueAt("tipoOrden");
				vEntrada = leerEntrada();
				Integer servicioGlobal = this.getServicioGlobal(sTipoOrden);
				bajaTransferencias.setControlServicio(this.getControlServicioCash(false));
                
	            // For type PAP with reference "0085" the subject is codigoOrigen; otherwise it is
	            // slot 3, entrada.asuntoOrdenante.
	            if(sTipoOrden.equals("PAP") && this.getASTReferencia().toString().equals("0085"))
	            	asuntoOm = (String) this.getValueAt("codigoOrigen");
	            else
	                    asuntoOm = (String)vEntrada.get(3);

				
				  if (!TLCOnRecuperarPrenot.esPrenot(sTipoOrden)) {
					  if (aseguraOM(servicioGlobal,
					  asuntoOm, sTipoOrden)) {
						  sTipoOrden = (String) vEntrada.get(1);
					  cargarDatos(bajaTransferencias.execute(vEntrada));
					  infPresentacion = (TLCLNeInfPresentacion)vEntrada.elementAt(2);
					  // Item 0 of vContenido must be a TLCLNeInfCreacionManualOrdenes2F carrying
					  // idOrden. A bank code appended by leerEntrada sits after it, but if
					  // vContenido was empty the bank string lands at index 0 and this cast
					  // throws.
					  inf = (TLCLNeInfCreacionManualOrdenes2F) infPresentacion.vContenido.elementAt(0);
					  sIdOrden = inf.idOrden;
					  //Obtener si se ha pedido flujo de auditoria
					  String sFlujoAud = (String) this
					  .getValueAt("flujoAuditoria");
					  // Only the exact string "true" triggers the audit, here with null in the two
					  // middle arguments. The flag is then reset, so the context no longer
					  // requests one.
					  if (sFlujoAud.equals("true")) {                                
					  //Llamada a servicio de auditoria.
					  altaFlujoAuditoria(sTipoOrden, sIdOrden,
							  Integer.toString(2), null, null, "001");
					  //Colocamos la variable a false.
					  this.setValueAt("flujoAuditoria", "false");
			  
				  }
				  commitCash();
				  vEntrada.removeAllElements();
				  } else { throw new BbvaNGException("99", "",
				  "GGE9900018", null); } 
				  } else{
					  sTipoOrden = (String) vEntrada.get(1);
					  cargarDatos(bajaTransferencias.execute(vEntrada));
					  infPresentacion = (TLCLNeInfPresentacion)vEntrada.elementAt(2);
					  inf = (TLCLNeInfCreacionManualOrdenes2F) infPresentacion.vContenido.elementAt(0);
					  sIdOrden = inf.idOrden;
					  //Obtener si se ha pedido flujo de auditoria
					  String sFlujoAud = (String) this
					  .getValueAt("flujoAuditoria");
					  if (sFlujoAud.equals("true")) {                                
					  //Llamada a servicio de auditoria.
					  altaFlujoAuditoria(sTipoOrden, sIdOrden,
							  Integer.toString(2), null, null, "001");
					  //Colocamos la variable a false.
					  this.setValueAt("flujoAuditoria", "false");
			  
				  }
				  commitCash();
				  vEntrada.removeAllElements();
				  }
			} catch (BbvaNGException exNGE) {
				if (exNGE.getCodeError() != null) {
					// Type "03" only adds a trace line; every error that has a code is rolled back
					// and rethrown unchanged.
					if (exNGE.getTipoError().equals("03")) {
						Trace.trace(
								64,
								this.getClass().getName()
										+ " execute() "
										+ exNGE.toString());
					}
					try {
						this.rollbackCash();
					} catch (Exception e) {
						Trace.trace(
										64,
										this
												.getClass().getName()
												+ " execute() al hacer rollback"
												+ exNGE.toString());
					}
					TLCLTrace.trace(8, "TLCLOmComBajaDetalleOrden", "execute()", "Se ha producido " +
									"un error de tipo BbvaNGException", exNGE);
					throw exNGE;
				} else {
					try {
						this.rollbackCash();
					} catch (Exception e) {
						Trace.trace(
										64,
										this
												.getClass().getName()
												+ " execute() al hacer rollback"
												+ exNGE.toString());
					}
					// A null code becomes GGE9900001, with this operation as origin, set after the
					// rollback attempt.
					exNGE.setCodeError("GGE9900001");
					exNGE.setOrigen(this);
					TLCLTrace.trace(8, "TLCLOmComBajaDetalleOrden", "execute()", "Se ha producido " +
									"un error de tipo BbvaNGException con codigo de excepción null", exNGE);
					throw exNGE;
				}
			} catch (Exception e) {
				try {
					this.rollbackCash();
				} catch (Exception ex) {
					Trace.trace(
									64,
									getClass()
											.getName()
											+ " execute() al hacer rollback"
											+ ex.toString());
				}
				Trace.trace(
								64,
								getClass()
										.getName()
										+ " execute() "
										+ e.toString());
				// Other exceptions, such as a ClassCastException from the presentation content,
				// are wrapped with GGE9900001 after the rollback.
				throw BbvaARQException.tipificarExcepcion(
						"GGE9900001", e);
			}
		} finally {
			try {
				// Runs on every path; a failing close replaces any exception already leaving the
				// try with its own wrapped one.
				this.cerrarControlServicioCash();
			} catch (Exception ex) {
				Trace.trace(
								64,
								getClass()
										.getName()
										+ " execute() "
										+ ex.toString());
				throw BbvaARQException.tipificarExcepcion(
						"GGE9900001", ex);
			}
		}
	}
	/**
	 * Slots are 0 codCliente, 1 claseOrden, 2 presentacion, 3 asuntoOrdenante and 4 usuario;
	 * execute reads slots 1, 2 and 3 by position.
	 */
	public Vector leerEntrada() throws Exception{
		Vector vEntrada			= new Vector();
		TLCLNeInfPresentacion infPresentacion = new TLCLNeInfPresentacion();
		KeyedCollection kcEntradaOM = (KeyedCollection)this.getElementAt("entrada");
		
		String codigoCliente = (String) kcEntradaOM.getValueAt("codCliente");
		String tipoOrden = (String) kcEntradaOM.getValueAt("claseOrden");
		String usuario = (String) kcEntradaOM.getValueAt("usuario");
		String asuntoOrdenante = (String) kcEntradaOM.getValueAt("asuntoOrdenante");
		
		infPresentacion = (TLCLNeInfPresentacion)kcEntradaOM.getValueAt("presentacion");
		// Para los bancos 117 y 81 se añade el banco del asunto al contenido
		if (this.getBancoAsunto() != null) 
			if(this.getBancoAsunto().equals(new Integer(117)) || this.getBancoAsunto().equals(new Integer(81))){
				infPresentacion.vContenido.add(this.getBancoAsunto().toString());
			}
		
		vEntrada.addElement(codigoCliente);
		vEntrada.addElement(tipoOrden);
		vEntrada.addElement(infPresentacion);
		vEntrada.addElement(asuntoOrdenante);
		vEntrada.addElement(usuario);
		return vEntrada;
	}

}
