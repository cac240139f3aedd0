/*
 * Creates an order header. execute reads the order type and origin header and chooses which value
 * to check. Unless the type is a prenotification, it asks aseguraOM for authorization before
 * calling the header-creation service on the cash control service. cargarDatos loads the service
 * result. When salida.Ok is "OK", an audit flow record with action "1" and state "001" is created,
 * and the cash transaction is committed only if that audit also answers "OK"; otherwise it is
 * rolled back. The prenotification branch repeats the same sequence without the authorization
 * check, every error path attempts a rollback, and the finally block closes the cash control
 * service.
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
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrigen;
import tlcl.servicios.ordenes.TLCLSvAltaCabeceraOrdenTB;
import tlcl.utilidades.TLCLTrace;

/**
 *	Modulo que realiza el alta de la cabecera de una orden.<BR>
 */
public class TLCLOmAltaCabeceraOrden extends TLCLOperacionMulticanal{
	/**
	 * Constructor explicito
	 */
	public TLCLOmAltaCabeceraOrden(){
		super();
	}

	/**
	 * Constructor por nombre
	 */
	public TLCLOmAltaCabeceraOrden(String anOperationName) throws IOException{
		super(anOperationName);
	}

	/**
	 * Constructor por contexto
	 */
	public TLCLOmAltaCabeceraOrden(String anOperationName, Context aParentContext ) throws IOException,DSEInvalidRequestException{
		super(anOperationName,aParentContext);
	}

	/**
	 * Constructor por operacion
	 */
	public TLCLOmAltaCabeceraOrden(String anOperationName, String aParentContext)
			throws IOException, DSEObjectNotFoundException,DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	/**
	 * execute
	 */
	public void execute() throws com.grupobbva.ii.sf.base.BbvaNGException 
	{
		Vector entrada = new Vector();
		Vector salidaServicio = new Vector();
		Vector vauditor = new Vector();
		TLCLSvAltaCabeceraOrdenTB oSvAltaCabeceraOrdenTB = new TLCLSvAltaCabeceraOrdenTB();

		String asuntoOm = "";


		try {

			// A null order type fails at the equals call below; that exception reaches the generic
			// catch, which rolls back and wraps it with "GGE9900001".
			String claseOrden = (String) this.getValueAt("entrada.tipoOrden");
			TLCLNeInfCabeceraOrigen infAseguraOmCabeceraOrigen = (TLCLNeInfCabeceraOrigen)this.getValueAt("entrada.infCabeceraOrigen");
			//Obtenemos el valor para el servicio asegureOM en funcion de la tipologia
			Integer servicioGlobal = getServicioGlobal(claseOrden);

			//Asunto a validar en aseguraOM segun tipologia y referencia AST
			if (claseOrden.equals("PAP") && this.getASTReferencia().toString().equals("0085")){
				// For "PAP" orders when the AST reference is "0085", authorization checks the
				// origin code; every other case checks the origin account.
				asuntoOm = infAseguraOmCabeceraOrigen.codOrigen;
			} else{
                                asuntoOm = infAseguraOmCabeceraOrigen.codigoCuentaOrigen;
			}

			TLCLTrace.trace(32,"TLCLOmAltaCabeceraOrden","execute", "dbg--valor servicioGlobal --> "+ servicioGlobal, null);
			TLCLTrace.trace(32,"TLCLOmAltaCabeceraOrden","execute", "dbg--valor servicioDomesticoAST --> "+ servicioGlobal, null);
			TLCLTrace.trace(32,"TLCLOmAltaCabeceraOrden","execute", "dbg--valor asuntoOm --> "+ asuntoOm, null);
			TLCLTrace.trace(32,"TLCLOmAltaCabeceraOrden","execute", "dbg--valor claseOrden --> "+ claseOrden, null);

     		//  Verificar si es prenotificación
			boolean autorizaOperacion = true;
			if (TLCOnRecuperarPrenot.esPrenot(claseOrden) == false)
			{
				// Unboxes servicioGlobal, so a null from getServicioGlobal would fail here and be
				// wrapped by the generic catch.
				autorizaOperacion = aseguraOM(servicioGlobal.intValue(), asuntoOm, claseOrden);
				if (autorizaOperacion == false){
					TLCLTrace.trace(8,"TLCLOmAltaCabeceraOrden","execute", "Error en aseguraOM", null);

				    // "MNO" and "MRE" orders get "GGE9900021" and all others "GGE9900018"; both
				    // carry a code, so the BbvaNGException catch rolls back and rethrows them
				    // unchanged.
				    if(claseOrden.equalsIgnoreCase("MNO") || claseOrden.equalsIgnoreCase("MRE")){
					    throw new BbvaNGException("99","","GGE9900021",null);
					}else{
					 	throw new BbvaNGException("99","","GGE9900018",null);
					}
				}


				TLCLTrace.trace(32,"TLCLOmAltaCabeceraOrden","execute", "dbg --> dentro de aseguraOM", null);
				// The service is bound to the same cash control service that is later committed,
				// rolled back and closed in this method.
				oSvAltaCabeceraOrdenTB.setControlServicio(this.getControlServicioCash(false));
				entrada = leerEntrada();
				TLCLTrace.trace(32,"TLCLOmAltaCabeceraOrden","execute", "dbg --> antes del execute del servicio TLCLSvAltaCabeceraOrdenTB", null);
				salidaServicio = oSvAltaCabeceraOrdenTB.execute(entrada);
				// cargarDatos fills the salida fields that the checks below read, including
				// salida.Ok and salida.idOrden.
				cargarDatos(salidaServicio);
				TLCLTrace.trace(32,"TLCLOmAltaCabeceraOrden","execute", "dbg --> despues del execute del servicio TLCLSvAltaCabeceraOrdenTB", null);

				if(this.getValueAt("salida.Ok").equals("OK")){
					TLCLTrace.trace(32,"TLCLOmAltaCabeceraOrden","execute", "dbg --> la salida de TLCLSvAltaCabeceraOrdenTB es OK", null);
					String iDAccion = new Integer(1).toString();
					String codEstado = "001";
					String idOrden = (String)  this.getValueAt("salida.idOrden");
					vauditor = this.altaFlujoAuditoria(claseOrden,idOrden,iDAccion.trim(),"", "", codEstado);
					// Only the first element is inspected; an empty vector would throw, and the
					// generic catch would roll back.
					if (vauditor.elementAt(0).equals("OK")){
						TLCLTrace.trace(32,"TLCLOmAltaCabeceraOrden","execute", "dbg --> el altaFlujoAuditoria() es OK", null);
						this.commitCash();
					}
					else{
						TLCLTrace.trace(32,"TLCLOmAltaCabeceraOrden","execute", "dbg --> el altaFlujoAuditoria() es ERROR", null);
						this.rollbackCash();
					}
				}
				else{
					// A non-OK service result rolls back without throwing, so the caller learns
					// the outcome only from salida.Ok.
					TLCLTrace.trace(32,"TLCLOmAltaCabeceraOrden","execute", "dbg --> la salida de TLCLSvAltaCabeceraOrdenTB es ERROR", null);
					this.rollbackCash();
				}

					entrada.removeAllElements();
				}else{

					//  Prenotificaciones: sin validacion aseguraOM

					TLCLTrace.trace(32,"TLCLOmAltaCabeceraOrden","execute", "dbg --> dentro de aseguraOM", null);
					// Same steps as the authorized branch, minus aseguraOM.
					oSvAltaCabeceraOrdenTB.setControlServicio(this.getControlServicioCash(false));
					entrada = leerEntrada();
					TLCLTrace.trace(32,"TLCLOmAltaCabeceraOrden","execute", "dbg --> antes del execute del servicio TLCLSvAltaCabeceraOrdenTB", null);
					salidaServicio = oSvAltaCabeceraOrdenTB.execute(entrada);
					cargarDatos(salidaServicio);
					TLCLTrace.trace(32,"TLCLOmAltaCabeceraOrden","execute", "dbg --> despues del execute del servicio TLCLSvAltaCabeceraOrdenTB", null);

					if(this.getValueAt("salida.Ok").equals("OK")){
						TLCLTrace.trace(32,"TLCLOmAltaCabeceraOrden","execute", "dbg --> la salida de TLCLSvAltaCabeceraOrdenTB es OK", null);
						String iDAccion = new Integer(1).toString();
						String codEstado = "001";
						String idOrden = (String)  this.getValueAt("salida.idOrden");
						vauditor = this.altaFlujoAuditoria(claseOrden,idOrden,iDAccion.trim(),"", "", codEstado);
						if (vauditor.elementAt(0).equals("OK")){
							TLCLTrace.trace(32,"TLCLOmAltaCabeceraOrden","execute", "dbg --> el altaFlujoAuditoria() es OK", null);
							this.commitCash();
						}else{
							TLCLTrace.trace(32,"TLCLOmAltaCabeceraOrden","execute", "dbg --> el altaFlujoAuditoria() es ERROR", null);
							this.rollbackCash();
						}
					}else{
						TLCLTrace.trace(32,"TLCLOmAltaCabeceraOrden","execute", "dbg --> la salida de TLCLSvAltaCabeceraOrdenTB es ERROR", null);
						this.rollbackCash();
					}

					entrada.removeAllElements();
				}

		} catch (com.grupobbva.ii.sf.base.BbvaARQException ex) {
			// A failing rollback is only traced, so the original exception is still the one
			// rethrown, with its code error cleared to "".
			Trace.trace(64,this.getClass().getName() + " execute() " + ex.toString());
			try {
				this.rollbackCash();
			} catch (Exception e) {
				Trace.trace(64,this.getClass().getName() + " execute() al hacer rollback"+ e.toString());
			}
			ex.setCodeError("");
			ex.setOrigen(this);
			throw ex;

		} catch (com.grupobbva.ii.sf.base.BbvaNGException exNGE) {
			// An NG exception that already has a code passes through unchanged; one without a code
			// is given "GGE9900001" and this origin.
			if(exNGE.getCodeError() != null)
			{
				TLCLTrace.trace(8,"TLCLOmAltaCabeceraOrden","execute", "Se ha producido...",exNGE);
				this.rollbackCash();
				throw exNGE;
			} else
			{
				TLCLTrace.trace(8,"TLCLOmAltaCabeceraOrden","execute", "GGE9900001",exNGE);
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
				// An exception thrown here replaces any exception already propagating from the try
				// or catch blocks.
				this.cerrarControlServicioCash();
			} catch (Exception ex) {
				Trace.trace(64,this.getClass().getName() + " execute() " + ex.toString());
				throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
			}
		}
	}

        /**
         * Builds the six positional values the creation service expects, in this fixed order; any
         * lookup failure is wrapped with "GGE9900001".
         */
        public Vector leerEntrada() throws BbvaNGException
        {
            Vector entrada = new Vector();
            try{
                entrada.addElement(getValueAt("entrada.codigoCliente"));
                entrada.addElement(getValueAt("entrada.tipoOrden"));
                entrada.addElement(getValueAt("entrada.extension"));
                entrada.addElement(getValueAt("entrada.infCabeceraOrden"));
                entrada.addElement(getValueAt("entrada.infCabeceraOrigen"));
                entrada.addElement(getValueAt("entrada.usuario"));
                return entrada;
            }catch (Exception ex) {
                  TLCLTrace.trace(8,"TLCLOmAltaCabeceraOrden","leerEntrada", "Se ha producido ...", ex);
                  throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
            }
        }
}
