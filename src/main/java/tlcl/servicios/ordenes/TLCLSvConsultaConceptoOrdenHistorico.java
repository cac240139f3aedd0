/*
 * Serves the historical concept lines of one order detail: baja deletes them and execute reads
 * them, both through a TLCLNeTBConceptoDetalleHistorico built for the current user. Both methods
 * take the order id at position 2 and the detail code at position 3 of the input vector, call
 * cargarDatosFijos first, and give the data component the inherited client, order class and
 * service control. For class PAP, execute also appends the historical sub-details, so callers get
 * one mixed vector. Architecture exceptions are traced and rethrown; any other exception is traced
 * and wrapped with tipificarExcepcion.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBConceptoDetalleHistorico;
import tlcl.modelo.tabla.or.TLCLNeTBSubDetalleHistorico;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Servicio encargado de ejecutar la consulta de conceptos
 * de histórico.
 */
public class TLCLSvConsultaConceptoOrdenHistorico extends TLCLSvServicioGenerico {
	
	/**
	 * Constructor por defecto 
	 */
	public TLCLSvConsultaConceptoOrdenHistorico(){
	}
	
	/**
	 * Constructor 
	 * @param controlBD control del servicio
	 */
	public TLCLSvConsultaConceptoOrdenHistorico(TLCLControlServicio controlBD){
		super(controlBD);
	}
	
	/**
	 * Baja de los conceptos del detalle
	 */
	public Vector baja(Vector vEntrada) throws BbvaARQException {
		Vector vRespuesta = null;
		try {
			//Orden y detalle de los conceptos a dar de baja
			String codIdOrden = (String)vEntrada.elementAt(2);
			String codDetalle = (String)vEntrada.elementAt(3);

			// The inputs are read before cargarDatosFijos; a non-String at position 2 or 3 fails
			// with ClassCastException, which the generic catch wraps.
			cargarDatosFijos(vEntrada);
			//Componente encargado de acceder a los datos
			TLCLNeTBConceptoDetalleHistorico tLCLNeTBConceptoDetalleHistorico =
				new TLCLNeTBConceptoDetalleHistorico(sUsuario);
			tLCLNeTBConceptoDetalleHistorico.setControlServicio(this.getControlServicio());
			vRespuesta = tLCLNeTBConceptoDetalleHistorico.baja(
							sCodigoCliente, sClaseOrden, codIdOrden, codDetalle);
			return vRespuesta;					
		} catch (BbvaARQException exArq){
			TLCLTrace.trace(8, "TLCLSvConsultaConceptoOrdenHistorico",
						"baja", exArq.getMessage(), exArq);					
			throw exArq ;
		}
		catch(Exception ex){
			TLCLTrace.trace(8, "TLCLSvConsultaConceptoOrdenHistorico",
				"baja", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}		
		
	}	
	
	public Vector execute(Vector vDatos) throws BbvaARQException {	

		Vector vRespuesta = null;
		Vector vConceptos = new Vector();
		Vector vSubdetalles = new Vector();
		
		
		boolean bTieneSubdetalle = false;	
		try {
			cargarDatosFijos(vDatos);
			//Componente encargado de acceder a los datos
			TLCLNeTBConceptoDetalleHistorico tLCLNeTBConceptoDetalleHistorico =
				new TLCLNeTBConceptoDetalleHistorico(sUsuario);
			//Componente encargado de acceder a los datos
			TLCLNeTBSubDetalleHistorico tLCLNeTBSubDetalle =
					new TLCLNeTBSubDetalleHistorico(sUsuario);
			String codIdOrden = (String)(vDatos.elementAt(2));
			String codDetalle = (String)(vDatos.elementAt(3));
			tLCLNeTBConceptoDetalleHistorico.setControlServicio(this.getControlServicio());

			vConceptos= tLCLNeTBConceptoDetalleHistorico.obtenerDatos(sCodigoCliente,
									 																			sClaseOrden,
									 																			codIdOrden,
									 																			0,
									 																			codDetalle);					
			
			// A null result becomes an empty vector so the PAP branch can append to it and execute
			// never returns null.
			if (vConceptos != null)
			{
				vRespuesta = vConceptos;
			}
			else
			{
					vRespuesta = new Vector();
			}
			
			// The class match ignores case, so "pap" also adds sub-details; a null class throws
			// NullPointerException, which the generic catch wraps. Example: 3 concepts and 2
			// sub-details return 5 elements, concepts first.
			if (sClaseOrden.equalsIgnoreCase("PAP"))
			{
				tLCLNeTBSubDetalle.setControlServicio(this.getControlServicio());

				vSubdetalles= tLCLNeTBSubDetalle.obtenerDatos(sCodigoCliente,
										 																			sClaseOrden,
										 																			codIdOrden,
										 																			0,
										 																			codDetalle);
				if (vSubdetalles != null)
				{
					for (int i=0; i < vSubdetalles.size(); i++)
					{
						// This appends into the vector returned for the concepts itself, not a
						// copy, since vRespuesta is that same object.
						vRespuesta.add(vSubdetalles.elementAt(i));
					}
				}
			}
			
			return vRespuesta;					
		} catch(BbvaARQException exARQ) {
			TLCLTrace.trace(8, "TLCLSvConsultaConceptoOrdenHistorico",
				"execute", exARQ.getMessage(), exARQ);
			throw exARQ;
		} catch(java.lang.Exception ex){
			TLCLTrace.trace(8, "TLCLSvConsultaConceptoOrdenHistorico",
				"execute", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);				
		} 
	}
	
	
	
}
