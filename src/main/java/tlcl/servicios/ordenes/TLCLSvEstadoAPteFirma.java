/*
 * Copies into the order-origin table the origins linked to one order's origin headers. execute
 * takes the order id, presenter code and presenter suffix from the request vector into fields,
 * then calls procesarOrigenes. For each header, procesarOrigenes normalises strings, looks up the
 * matching origin and maps it with volcarOrigenAOrigenOrden. It then sets the header's key fields
 * on the mapped record and inserts it. The headers and origins are looked up by the client and
 * order class fields held by the generic service.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.sql.Date;
import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrigen;
import tlcl.modelo.inf.or.TLCLNeInfOrigen;
import tlcl.modelo.inf.or.TLCLNeInfOrigenOrden;
import tlcl.modelo.inf.or.TLCLNeInfPresentador;
import tlcl.modelo.inf.or.TLCLNeInfPresentadorOrden;
import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrigen;
import tlcl.modelo.tabla.or.TLCLNeTBOrigen;
import tlcl.modelo.tabla.or.TLCLNeTBOrigenOrden;
import tlcl.modelo.tabla.or.TLCLNeTBPresentador;
import tlcl.modelo.tabla.or.TLCLNeTBPresentadorOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLGnCadenas;
import tlcl.utilidades.TLCLTrace;

/**
 * Both the read and the insert steps use the same control object from getControlServicio. That way
 * the lookups and inserts share the service's data-access control.
 */
public class TLCLSvEstadoAPteFirma extends TLCLSvServicioGenerico {

	/**
	 * Filled by execute from elements 2 to 4 of the request vector and read later by the
	 * processing methods. Those methods must therefore run only after execute has set these
	 * fields.
	 */
	private String sIdOrden;
	private String sCodigoPresentador;
	private String sSufijoPresentador;

	/**
	 * Método principal del servicio.
	 * 
	 * Inserta en la tabla de origenes de la orden los origenes asociados a
	 * la cabecera de la orden indicada.
	 * 
	 * @param vDatos
	 *            Vector que contiene los datos necesarios para ejecutar el
	 *            servicio.
	 * @return el resultado del ultimo alta realizado, o null si no se ha
	 *         insertado ninguno.
	 * @throws BbvaARQException
	 *             Cuando se produzca cualquier excepción
	 * 
	 */
	public Vector execute(Vector vDatos) throws BbvaARQException {

		Vector vRespuesta = null;

		try {

			// Carga de parametros fijos
			this.cargarDatosFijos(vDatos);

			// Elements 2 to 4 must be Strings. Any other type throws ClassCastException, which the
			// generic catch below wraps into a BbvaARQException.
			this.sIdOrden = (String) vDatos.elementAt(2);
			this.sCodigoPresentador = (String) vDatos.elementAt(3);
			this.sSufijoPresentador = (String) vDatos.elementAt(4);

			// Tarea principal
			vRespuesta = this.procesarOrigenes();

		} catch (BbvaARQException exArq) {

			// El origen del error esta en este servicio
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),
					"execute", exArq.getMessage(), exArq);
			throw exArq;

		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),
					"execute", ex.getMessage(), ex);
			// Any non-architecture exception is logged at level 8 and converted through
			// tipificarExcepcion. The caller therefore only ever sees BbvaARQException.
			throw BbvaARQException.tipificarExcepcion(null, ex);

		}
		return vRespuesta;

	}
	
	
	/**
	 * Recorre las cabeceras de origen de la orden y, para cada una:
	 * 
	 * 	  - Si Clase de Orden = 'CPG' conserva el codigo de origen sin tratar.
	 * 	  - Obtiene el origen correspondiente y lo vuelca a un origen de orden.
	 * 	  - Para las clases 'MNO', 'MRE' y 'PLS' fija la clase de orden del origen de orden.
	 * 	  - Da de alta el origen de orden.
	 * 		 
	 * @return el resultado del ultimo alta realizado, o null si no se ha insertado ninguno.
	 * @throws BbvaARQException
	 */
	
	private Vector procesarOrigenes() throws BbvaARQException{
		
		// Stays null when no header yields an inserted origin. That includes the case of zero
		// headers.
		Vector vRespuesta=null;
		
		TLCLNeTBCabeceraOrigen cabeceraOrigen = new TLCLNeTBCabeceraOrigen(
				this.sUsuario);
		
		TLCLNeTBOrigenOrden origenOrden = new TLCLNeTBOrigenOrden(
				this.sUsuario);
		
		TLCLNeTBOrigen origen= new TLCLNeTBOrigen(this.sUsuario);
		
		try{
			
			cabeceraOrigen.setControlServicio(getControlServicio());
			// A null result would make the size() call below throw NullPointerException, which the
			// generic catch wraps.
			Vector vDatosCabeceraOrigen= cabeceraOrigen.obtenerDatos(this.sCodigoCliente, this.sClaseOrden, this.sIdOrden);
			
			TLCLNeInfCabeceraOrigen infCabeceraOrigen= new TLCLNeInfCabeceraOrigen();
			
			for(int i=0;i<vDatosCabeceraOrigen.size();i++){
				
					infCabeceraOrigen=(TLCLNeInfCabeceraOrigen) vDatosCabeceraOrigen.elementAt(i);
					
					// For class CPG the raw codOrigen is saved before tratarCadenasObjeto and
					// restored after it. The origin lookup then uses the code exactly as read,
					// while the other fields are still normalised. A null claseOrden throws
					// NullPointerException here.
					if(infCabeceraOrigen.claseOrden.trim().equals("CPG")){
						
						String sTempCodEmisor=infCabeceraOrigen.codOrigen;
						infCabeceraOrigen=(TLCLNeInfCabeceraOrigen)TLCLGnCadenas.tratarCadenasObjeto(infCabeceraOrigen);
						infCabeceraOrigen.codOrigen=sTempCodEmisor;
						
					}
					else{
					
						infCabeceraOrigen=(TLCLNeInfCabeceraOrigen)TLCLGnCadenas.tratarCadenasObjeto(infCabeceraOrigen);
					}
					
					 String sCodPresentador=infCabeceraOrigen.codPresentador;
					 String sSufPresentador=infCabeceraOrigen.sufijoPresentador;
					 String sCodOrigen=infCabeceraOrigen.codOrigen;
					 
					 origen.setControlServicio(getControlServicio());
					 // The lookup key combines the service's client and class with the presenter,
					 // suffix and origin code taken from the treated header.
					 Vector vDatosOrigen= origen.obtenerDatos(this.sCodigoCliente,this.sClaseOrden , sCodPresentador, sSufPresentador, sCodOrigen);
					 
					 // Headers without a matching origin are skipped without error. When several
					 // origins match, only the first one is copied.
					 if(vDatosOrigen!=null && !vDatosOrigen.isEmpty()){
						 
						 TLCLNeInfOrigenOrden infOrigenOrden= new TLCLNeInfOrigenOrden();
						 TLCLNeInfOrigen infOrigen;
						 infOrigen=(TLCLNeInfOrigen)vDatosOrigen.elementAt(0);
						 infOrigenOrden=volcarOrigenAOrigenOrden(infOrigen);
						 // The header's own key and order id override whatever the copy carried,
						 // tying the new row to this header and order.
						 infOrigenOrden.codCabOrigen=infCabeceraOrigen.codCabOrigen;
						 infOrigenOrden.idOrden=infCabeceraOrigen.idOrden;
						 
						 // Only MNO, MRE and PLS overwrite claseOrden with the service's class.
						 // For example, a service class of MRE gives MRE, while any other class
						 // keeps the value copied from the origin.
						 if(this.sClaseOrden.equals("MNO")){
							 infOrigenOrden.claseOrden="MNO";
						 
						 }
						 else if(this.sClaseOrden.equals("MRE")){
							 infOrigenOrden.claseOrden="MRE";
							 
						 }
						 else if(this.sClaseOrden.equals("PLS")){
							 infOrigenOrden.claseOrden="PLS";
						 }
						 // Each insert replaces the previous result. For example, with three
						 // headers where only the first two have origins, the method returns the
						 // second insert's result.
						 vRespuesta= new Vector();
						 origenOrden.setControlServicio(getControlServicio());
						 vRespuesta=origenOrden.alta(infOrigenOrden);
					 }
						 
				}
			
			
			
		}
		catch (BbvaARQException exArq) {

			// El origen del error esta en este servicio
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),
					"procesarOrigenes", exArq.getMessage(), exArq);
			throw exArq;

		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),
					"procesarOrigenes", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return vRespuesta;
	}
		
	private Vector procesarPresentadores() throws BbvaARQException{
		
			Vector vRespuesta = null;
			
			try{
				
				TLCLNeTBPresentador presentador= new TLCLNeTBPresentador(this.sUsuario);
				
				Vector vPresentador= new Vector();
				
				presentador.setControlServicio(getControlServicio());
				vPresentador=presentador.obtenerDatos(this.sCodigoCliente, this.sClaseOrden, this.sCodigoPresentador, this.sSufijoPresentador );
				
				TLCLNeInfPresentador infPresentador= (TLCLNeInfPresentador)vPresentador.elementAt(0);
				TLCLNeInfPresentadorOrden infPreseOrden=new TLCLNeInfPresentadorOrden();
				infPreseOrden= volcarPresentadorAPresentadorOrden(infPresentador);
				infPreseOrden.idOrden=this.sIdOrden.trim();
				
				TLCLNeTBPresentadorOrden presentadorOrden= new TLCLNeTBPresentadorOrden(this.sUsuario);
				
				vRespuesta= new Vector();
				presentadorOrden.setControlServicio(getControlServicio());
				vRespuesta=presentadorOrden.alta(infPreseOrden);
									
			}catch (BbvaARQException exArq) {

				// El origen del error esta en este servicio
				exArq.setOrigen(this);
				TLCLTrace.trace(8, this.getClass().getName(),
						"procesarPresentadores", exArq.getMessage(), exArq);
				throw exArq;

			} catch (Exception ex) {
				TLCLTrace.trace(8, this.getClass().getName(),
						"procesarPresentadores", ex.getMessage(), ex);
				throw BbvaARQException.tipificarExcepcion(null, ex);
			}
			return vRespuesta;		
			
			
			
			
		}
		
	/**
	 * Normalises the origin's strings and then copies them field by field into a new order-origin
	 * record. The CPG check uses the origin's own class, so for CPG origins codOrigen is kept raw
	 * as in procesarOrigenes.
	 */
	private TLCLNeInfOrigenOrden volcarOrigenAOrigenOrden(TLCLNeInfOrigen infOrigen) throws BbvaARQException{
		
		TLCLNeInfOrigenOrden infOrigenOrden=new TLCLNeInfOrigenOrden();
		
		try{
		

					if(infOrigen.claseOrden.trim().equals("CPG")){
						
						String sTempCodOrigen=infOrigen.codOrigen;
						infOrigen=(TLCLNeInfOrigen)TLCLGnCadenas.tratarCadenasObjeto(infOrigen);
						infOrigen.codOrigen=sTempCodOrigen;
						
					}
					else{
					
						infOrigen=(TLCLNeInfOrigen)TLCLGnCadenas.tratarCadenasObjeto(infOrigen);
					}
					
							infOrigenOrden.codCliente = infOrigen.codCliente;
							infOrigenOrden.claseOrden = infOrigen.claseOrden;
							infOrigenOrden.codPresentador = infOrigen.codPresentador;
							infOrigenOrden.sufijoPresentador = infOrigen.sufijoPresentador;
							infOrigenOrden.codOrigen = infOrigen.codOrigen;
							infOrigenOrden.descOrigen = infOrigen.descOrigen;
							infOrigenOrden.domiOrigen1 = infOrigen.domiOrigen1;
							infOrigenOrden.domiOrigen2 = infOrigen.domiOrigen2;
							infOrigenOrden.domiOrigen3 = infOrigen.domiOrigen3;
							infOrigenOrden.localidad = infOrigen.localidad;
							infOrigenOrden.codProvincia = infOrigen.codProvincia;
							infOrigenOrden.sufijoPostal = infOrigen.sufijoPostal;
							infOrigenOrden.numeroReferencia = infOrigen.numeroReferencia;
							infOrigenOrden.tipoReferencia = infOrigen.tipoReferencia;
							infOrigenOrden.codSwift = infOrigen.codSwift;
							// Some source and target names differ: referenciaAutorMt101 goes to
							// referenciaAutoRmt101 and tipoConcepto goes to modeloConcepto. Any
							// change to either model must keep these pairings.
							infOrigenOrden.referenciaAutoRmt101=infOrigen.referenciaAutorMt101;
							infOrigenOrden.modeloConcepto = infOrigen.tipoConcepto;				
							infOrigenOrden.AlfaNumero = infOrigen.alfaNumero;
							infOrigenOrden.codReferenciaMT101 = infOrigen.codReferenciaMT101;
							infOrigenOrden.tipoDocIdentificacion = infOrigen.tipoDocIdentificacion;
							
							infOrigenOrden.numeroDocIdentificacion = infOrigen.numeroDocIdentificacion;
							// Traces the identity document number at level 32 on both the target
							// and source sides, right after the copy.
							TLCLTrace.trace(32, "infOrigenOrden.numeroDocIdentificacion", "numeroDocIdentificacion", infOrigenOrden.numeroDocIdentificacion, null);
							TLCLTrace.trace(32, "infOrigen.numeroDocIdentificacion", "infOrigen.numeroDocIdentificacion", infOrigen.numeroDocIdentificacion, null);
							
							infOrigenOrden.nombreOrigen = infOrigen.nombreOrigen;
							infOrigenOrden.direccionOrigen = infOrigen.direccionOrigen;
							infOrigenOrden.codigoPostal = infOrigen.codigoPostal;
							
							// The cast throws ClassCastException if the stored value is not a
							// java.sql.Date. The catch below turns that into a BbvaARQException.
							infOrigenOrden.sFechaModif =(Date) infOrigen.sFechaModif;			
							infOrigenOrden.sUsuarioModif = infOrigen.sUsuarioModif;
							
								
		}
		catch (Exception ex) {
			// Every failure during mapping, including from tratarCadenasObjeto or a null
			// claseOrden, is logged and converted through tipificarExcepcion.
			TLCLTrace.trace(8, this.getClass().getName(),
					"volcarOrigenAOrigenOrden", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return infOrigenOrden;
	}
	
	private TLCLNeInfPresentadorOrden volcarPresentadorAPresentadorOrden(TLCLNeInfPresentador infPresentador) throws BbvaARQException{
		
		TLCLNeInfPresentadorOrden infPreseOrden=new TLCLNeInfPresentadorOrden();
		
		try{
			
		infPresentador=(TLCLNeInfPresentador)TLCLGnCadenas.tratarCadenasObjeto(infPresentador);

		infPreseOrden.codCliente= infPresentador.codCliente;
		infPreseOrden.claseOrden=infPresentador.claseOrden;
		infPreseOrden.codPresentador=infPresentador.codPresentador;
		infPreseOrden.sufijoPresentador=infPresentador.sufijoPresentador;
		infPreseOrden.descPresentador=infPresentador.descPresentador;
		infPreseOrden.bancoPresentador=infPresentador.bancoPresentador;
		infPreseOrden.alfaNumero=infPresentador.alfaNumero;
		infPreseOrden.oficinaPresentador=infPresentador.oficinaPresentador;
		
		infPreseOrden.sFechaModif =infPresentador.sFechaModif;
		infPreseOrden.sUsuarioModif = infPresentador.sUsuarioModif;
		
		
			
		}
		
		catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),
					"volcarPresentadorAPresentadorOrden", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return infPreseOrden;
		
	}

}
