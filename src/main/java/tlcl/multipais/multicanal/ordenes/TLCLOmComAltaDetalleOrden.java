/*
 * Runs the TLCLSvAltaDetalleTB service on one order's detail data. execute reads the order type,
 * picks the subject to check, and builds the nine-slot input with leerEntrada. Unless the type is
 * a prenot one, aseguraOM must accept the subject. cargarSalida maps the service result into
 * salida.Ok and salida.contadorDetalleOrden, an audit entry is written when flujoAuditoria is
 * "true", and the work is committed. Failures roll back and receive an error code, with duplicate
 * keys mapped to their own code, and the service control is closed in the finally block.
 */
package tlcl.multipais.multicanal.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.co.web.prenot.TLCOnRecuperarPrenot;
import tlcl.modelo.inf.or.TLCLNeInfDestinoOrden;
import tlcl.servicios.ordenes.TLCLSvAltaDetalleTB;

public class TLCLOmComAltaDetalleOrden extends TLCLOperacionMulticanal {
	
	public TLCLOmComAltaDetalleOrden() {
		super();
	}

	public TLCLOmComAltaDetalleOrden(String anOperationName)
			throws IOException {
		super(anOperationName);
	}

	public TLCLOmComAltaDetalleOrden(String anOperationName,
			Context aParentContext) throws IOException,
			DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	public TLCLOmComAltaDetalleOrden(String anOperationName,
			String aParentContext) throws IOException,
			DSEObjectNotFoundException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	/**
	 * Defaults to "KO" with the counter taken from the input. Only a non-empty result whose first
	 * element equals "ok", ignoring case, switches to "OK" and takes the counter from element 2,
	 * so ["OK", x, 7] gives Ok "OK" and counter "7". Element 2 must be an Integer; otherwise the
	 * ClassCastException is wrapped with GGE9900001.
	 */
	public void cargarSalida(Vector vResultado) throws BbvaNGException {
		String respuesta="";
		String contadorDetalleOrden="";
		try {
			respuesta = "KO";
			contadorDetalleOrden = (String) this.getValueAt("entrada.contadorDetalleOrden");			
			if (vResultado != null){
				if (!vResultado.isEmpty()){
					if(vResultado.get(0).toString().equalsIgnoreCase("ok")){
						respuesta = "OK";
						contadorDetalleOrden = ((Integer)vResultado.get(2)).toString(); 
					}
				}
			}
			// Both output fields must exist in the context; a missing one raises
			// DSEObjectNotFoundException, which the first catch handles.
			this.getElementAt("salida.Ok").setValue(respuesta);
			this.getElementAt("salida.contadorDetalleOrden").setValue(contadorDetalleOrden);
		} catch (DSEObjectNotFoundException dseExcp) {
			Trace.trace(
					64,
					this.getClass().getName()
							+ " cargarSalida "
							+ dseExcp.toString());
			throw BbvaARQException.tipificarExcepcion(
					"GGE9900001", dseExcp);
		} catch (Exception ex) {
			Trace.trace(
					64,
					this.getClass().getName()
							+ " cargarSalida "
							+ ex.toString());
			throw BbvaARQException.tipificarExcepcion(
					"GGE9900001", ex);
		}
	}

	public void execute() throws BbvaNGException {
		TLCLSvAltaDetalleTB altaDetalle = new TLCLSvAltaDetalleTB();
		Vector entrada = new Vector();
		String sClaseOrden = "";
		String sIdOrden ="";
		String sFlujoAuditoria ="";
		String sTipoOrden = "";
		int iCodigoServicioDomestico=-1;
		String asuntoOm="";
		try {
			try {
				 sTipoOrden = (String)this.getValueAt("tipoOrden"); 
				 Integer servicioGlobal = this.getServicioGlobal(sTipoOrden);
	                // For type PAP with reference "0085" the subject comes from codigoOrigen;
	                // every other case uses entrada.asuntoOrdenante.
	                if(sTipoOrden.equals("PAP") && this.getASTReferencia().toString().equals("0085"))
	                        asuntoOm = (String) this.getValueAt("codigoOrigen");
	                else
	                        asuntoOm = (String)this.getValueAt("entrada.asuntoOrdenante");
				entrada = leerEntrada();
				altaDetalle.setControlServicio(this.getControlServicioCash(false));
				// Prenot types skip the aseguraOM check; apart from that, both branches perform
				// the same steps.
				if (!TLCOnRecuperarPrenot.esPrenot(sTipoOrden)) {
					if (aseguraOM(servicioGlobal,
							asuntoOm, sTipoOrden)) {
						Trace.trace(64, getClass().getName()
								+ " " + "aseguraOM ----> True");
						cargarSalida(altaDetalle.execute(entrada));
						//Guardar el log de auditoria;
						sClaseOrden = (String) entrada.get(1);
						sIdOrden = (String)this.getValueAt("idOrden");
						sFlujoAuditoria = (String) this
								.getValueAt("flujoAuditoria");
						//Eliminamos entrada.
						entrada.removeAllElements();		
						//Comprobamos si se ha pedido flujo de auditoria
						if (sFlujoAuditoria.equals("true")) {
							//Llamar servicio de auditoria
							altaFlujoAuditoria(sClaseOrden, sIdOrden, Integer
									.toString(2), "", "", "001");
							// Only the exact string "true" triggers the audit, and a null flag
							// throws. After the entry is written the flag is reset to "false", so
							// the value left in the context no longer requests an audit.
							this.setValueAt("flujoAuditoria", "false");
						}
						commitCash();
					} else {
						Trace.trace(64, getClass().getName()
								+ " " + "aseguraOM ----> False");
						// Caught by the second handler below, which rolls back and rethrows it
						// with code GGE9900018 unchanged.
						throw new BbvaNGException("99", "", "GGE9900018", null);
					}
				} else {
					Trace.trace(64, getClass().getName() + " " + "aseguraOM ----> True");
					cargarSalida(altaDetalle.execute(entrada));
					
					//Guardar el log de auditoria;
					sClaseOrden = (String) entrada.get(1);
					sIdOrden = (String)this.getValueAt("idOrden");
					sFlujoAuditoria = (String) this
							.getValueAt("flujoAuditoria");
					//Eliminamos entrada.
					entrada.removeAllElements();		
					//Comprobamos si se ha pedido flujo de auditoria
					if (sFlujoAuditoria.equals("true")) {
						//Llamar servicio de auditoria
						altaFlujoAuditoria(sClaseOrden, sIdOrden, Integer
								.toString(2), "", "", "001");
						this.setValueAt("flujoAuditoria", "false");
					}
					commitCash();
				}
			} catch (BbvaARQException ex) {
				// Si es por clave duplicada, se cambia el Exception para que cargue
				// el tipo de error GGE9900011, cuyo mensaje es el correspondiente 
				// a duplicidad de clave en la capa de presentacion
				if (ex.getTipoError().equals("03") &&
						(ex.getSubtipoError()).equals((new Integer(23505)).toString())){
						Trace.trace(
						64,
						this.getClass().getName()
								+ " execute(), clave duplicada "
								+ ex.toString());
					ex.setCodeError("GGE9900011");
				}
				// si el error no es por clave duplicada pero ha habido problema con
				// la comunicacion con la base de datos
				else if (ex.getTipoError().equals("03")) {
					Trace.trace(
							64,
							this.getClass().getName()
									+ " execute() "
									+ ex.toString());
					ex.setCodeError("GGE9900001");
					ex.setOrigen(this);
				} 
				// A rollback failure is only traced, so the original exception is still the one
				// rethrown.
				try {
					rollbackCash();
				} catch (Exception rollEx) {
					Trace.trace(
							64,
							this.getClass().getName()
									+ " execute() al hacer rollback"
									+ ex.toString());
					}
				throw ex;
			} catch (BbvaNGException exNGE) {
				if (exNGE.getCodeError() != null) {
					Trace.trace(
							64,
							this.getClass().getName()
									+ " execute(), error en exNGE, "
									+ exNGE.toString());
					// This rollback is not inside its own try, so an exception from it leaves the
					// method in place of exNGE.
					this.rollbackCash();
					throw exNGE;
				} else {
					Trace.trace(
							64,
							this.getClass().getName()
									+ " execute(), error en exNGE, nulo ");
					exNGE.setCodeError("GGE9900001");
					exNGE.setOrigen(this);
					this.rollbackCash();
					throw exNGE;
				}
			} catch (Exception e) {
				try {
					this.rollbackCash();

				} catch (Exception ex) {
					Trace.trace(
							64,
							this.getClass().getName()
									+ " execute() al hacer rollback"
									+ ex.toString());
				}
				Trace.trace(
						64,
						this.getClass().getName()
								+ " execute() "
								+ e.toString());
				// Any other exception, including a NullPointerException from a missing context
				// value, is wrapped with GGE9900001 after the rollback.
				throw BbvaARQException.tipificarExcepcion(
						"GGE9900001", e);
			}
		} finally {
			try {
				this.cerrarControlServicioCash();

			} catch (Exception ex) {
				Trace.trace(
						64,
						this.getClass().getName()
								+ " execute() "
								+ ex.toString());
				throw BbvaARQException.tipificarExcepcion(
						"GGE9900001", ex);
			}
		}
	}
	
	/**
	 * Slots are 0 codCliente, 1 tipoOrden, 2 vInfDetalleOrden, 3 vInfDestinoOrden, 4
	 * vVectorConceptos, 5 asuntoOrdenante, 6 procesoOrigen, 7 contadorDetalleOrden and 8
	 * sUsuarioModif. execute reads slot 1 by position as the audit class.
	 */
	protected Vector leerEntrada() throws DSEException {
		Vector entrada = new Vector();
		Vector vInfDestinoOrden = new Vector();
		TLCLNeInfDestinoOrden oDestinoOrden = null;

		entrada.addElement(this.getValueAt("entrada.codCliente"));
		entrada.addElement(this.getValueAt("entrada.tipoOrden"));
		entrada.addElement(this.getValueAt("entrada.vInfDetalleOrden"));
		entrada.addElement(this.getValueAt("entrada.vInfDestinoOrden"));
		entrada.addElement(this.getValueAt("entrada.vVectorConceptos"));
		entrada.addElement(this.getValueAt("entrada.asuntoOrdenante"));
		entrada.addElement(this.getValueAt("entrada.procesoOrigen"));
		entrada.addElement(this.getValueAt("entrada.contadorDetalleOrden"));
		entrada.addElement(this.getValueAt("entrada.sUsuarioModif"));
		
		vInfDestinoOrden = (Vector) this.getValueAt("entrada.vInfDestinoOrden");

		for (int i = 0; i < vInfDestinoOrden.size(); i++) {
			oDestinoOrden = (TLCLNeInfDestinoOrden) vInfDestinoOrden
					.elementAt(i);

			// Uppercases each destination code in place, so "es01" becomes "ES01"; a null list or
			// a null codDestino throws a NullPointerException.
			oDestinoOrden.codDestino = oDestinoOrden.codDestino.toUpperCase();
		}

		return entrada;
	}
}
