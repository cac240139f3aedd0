/*
 * Deletes an order header. execute builds a five-slot input from the request, checks authorization
 * with aseguraOM unless the order type is a prenotification, runs the header-deletion service on
 * the cash control service, and writes "OK" or "KO" into salida.Ok through cargarSalida. It then
 * registers a deletion audit flow. The cash transaction commits when the audit answers "OK" and
 * rolls back otherwise, whatever cargarSalida wrote. Error handling and the final close of the
 * cash control service follow the same scheme as the header creation operation.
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
import tlcl.servicios.ordenes.TLCLSvBajaCabeceraOrden;
import tlcl.utilidades.TLCLTrace;

/**
 * Modulo que realiza el borrado de la cabecera de una orden.<BR>
 */
public class TLCLOmBorrarCabeceraOrden extends TLCLOperacionMulticanal{

	/**
	 * Constructor explicito
	 */
	public TLCLOmBorrarCabeceraOrden(){
		super();
	}

	/**
	 * Constructor por nombre
	 */
	public TLCLOmBorrarCabeceraOrden(String anOperationName) throws IOException{
		super(anOperationName);
	}

	/**
	 * Constructor por contexto
	 */
	public TLCLOmBorrarCabeceraOrden(String anOperationName, Context aParentContext ) throws IOException,DSEInvalidRequestException{
		super(anOperationName,aParentContext);
	}

	/**
	 * Constructor por operacion
	 */
	public TLCLOmBorrarCabeceraOrden(String anOperationName, String aParentContext)
			throws IOException, DSEObjectNotFoundException,DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	/**
	 * cargar Datos de Salida
	 * @param vResultado
	 */
	public void cargarSalida(Vector vResultado) throws com.grupobbva.ii.sf.base.BbvaNGException
	{
		// "KO" is the default; a null or empty vector keeps it. Only a first element equal to "ok"
		// ignoring case gives "OK": ["Ok"] gives "OK" and ["KO"] gives "KO".
		try {
			String respuesta = "KO";
			if (vResultado != null && ! vResultado.isEmpty()){
				if (vResultado.get(0).toString().equalsIgnoreCase("ok")){
					respuesta = "OK";
				}
			}

			this.getElementAt("salida.Ok").setValue(respuesta);

		} catch (com.ibm.dse.base.DSEObjectNotFoundException dseExcp) {
			TLCLTrace.trace(8,"TLCLOmBorrarCabeceraOrden","cargarSalida", "Se ha producido dseExcp...", dseExcp);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", dseExcp);
		} catch (Exception ex) {
			TLCLTrace.trace(8,"TLCLOmBorrarCabeceraOrden","cargarSalida", "Se ha producido ...", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}

	/**
	 * execute
	 */

	public void execute() throws com.grupobbva.ii.sf.base.BbvaNGException {

		Vector entrada = new Vector();
		Vector vauditor = new Vector();
		TLCLSvBajaCabeceraOrden bajaCabecera = new TLCLSvBajaCabeceraOrden();

		try {
			    // Positional input for the deletion service; its order must match what the service
			    // reads.
			    entrada.addElement((String)this.getValueAt("entrada.codigoCliente"));
				entrada.addElement((String)this.getValueAt("entrada.tipoOrden"));
				entrada.addElement((String)this.getValueAt("entrada.idOrden"));
				entrada.addElement((String)this.getValueAt("entrada.sUsuarioModif"));				
	    	    entrada.addElement((String)this.getValueAt("entrada.asuntoOrdenante"));

	    	    String claseOrden = (String) this.getValueAt("entrada.tipoOrden");
				String asuntoOm = "";

			    //Asunto a validar en aseguraOM segun tipologia y referencia AST
				if (claseOrden.equals("PAP") && this.getASTReferencia().toString().equals("0085")){
					// For "PAP" orders with AST reference "0085", the checked value is read from
					// the "codigoOrigen" context entry; otherwise the ordering account is used.
					asuntoOm = (String) this.getValueAt("codigoOrigen");
				} else{
					 asuntoOm = (String) this.getValueAt("entrada.asuntoOrdenante");
				}

				Integer servicioGlobal = this.getServicioGlobal(claseOrden);
		        //  Verificar si es prenotificación
				if (TLCOnRecuperarPrenot.esPrenot(claseOrden) == false)
				{
					boolean autorizaOperacion = aseguraOM(servicioGlobal.intValue(), asuntoOm, claseOrden);
					if (false == autorizaOperacion) {
						Trace.trace(64,this.getClass().getName() + " aseguraOM ----> False");
						// Denied deletions always get "GGE9900018", with no distinction by order
						// type.
						throw new BbvaNGException("99","","GGE9900018",null);

						}

		
					bajaCabecera.setControlServicio(this.getControlServicioCash(false));
					// The service result is passed straight to cargarSalida, so salida.Ok reflects
					// its first element.
					cargarSalida(bajaCabecera.execute(entrada));
					// idOrden is read from the context, not from the vector cleared next.
					String idOrden = (String) this.getValueAt("entrada.idOrden");
					entrada.removeAllElements();
					vauditor = this.bajaFlujoAuditoria(claseOrden,idOrden,"0");
					// The commit depends only on the audit's first element, not on the deletion
					// result written to salida.Ok.
					if (vauditor.elementAt(0).equals("OK")){
						this.commitCash();
						}
					else{
						this.rollbackCash();
						}

				}else{
					//  Prenotificaciones: sin validacion aseguraOM
					bajaCabecera.setControlServicio(this.getControlServicioCash(false));
					// Prenotifications run the same deletion and audit steps without aseguraOM.
					cargarSalida(bajaCabecera.execute(entrada));
					String idOrden = (String) this.getValueAt("entrada.idOrden");
					entrada.removeAllElements();
					vauditor = this.bajaFlujoAuditoria(claseOrden,idOrden,"0");
					if (vauditor.elementAt(0).equals("OK")){
						this.commitCash();
						}
					else{
						this.rollbackCash();
						}
				}
		} catch (com.grupobbva.ii.sf.base.BbvaARQException ex) {
			Trace.trace(64,this.getClass().getName() + " execute() " + ex.toString());
			// A failing rollback is only traced, so the original exception is rethrown with its
			// code error cleared.
			try {
				this.rollbackCash();
			} catch (Exception e) {
				Trace.trace(64,this.getClass().getName() + " execute() al hacer rollback"+ e.toString());
			}
			ex.setCodeError("");
			ex.setOrigen(this);
			throw ex;

		} catch (com.grupobbva.ii.sf.base.BbvaNGException exNGE) {
			// Coded NG exceptions are rethrown unchanged after rollback; uncoded ones get
			// "GGE9900001" and this origin first.
			if(exNGE.getCodeError() != null)
			{
				TLCLTrace.trace(8,"TLCLOmBorrarCabeceraOrden","execute", "Se ha producido...",exNGE);
				this.rollbackCash();
				throw exNGE;
			} else
			{
				TLCLTrace.trace(8,"TLCLOmBorrarCabeceraOrden","execute", "GGE9900001",exNGE);
				exNGE.setCodeError("GGE9900001");
				exNGE.setOrigen(this);
				this.rollbackCash();
				throw exNGE;
			}

		} catch (Exception exe) {
			// Any other exception is rolled back and wrapped with "GGE9900001".
			try {
				this.rollbackCash();
			} catch (Exception ex) {
				Trace.trace(64,this.getClass().getName() + " execute() al hacer rollback"+ ex.toString());
			}
			Trace.trace(64,this.getClass().getName() + " execute() " + exe.toString());
			throw BbvaARQException.tipificarExcepcion("GGE9900001", exe);			
		}finally{
			try {
				// Runs on every path; a failure to close throws and replaces any exception already
				// propagating.
				this.cerrarControlServicioCash();
			} catch (Exception ex) {
				Trace.trace(64,this.getClass().getName() + " execute() " + ex.toString());
				throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
			}
		}

	}

}
