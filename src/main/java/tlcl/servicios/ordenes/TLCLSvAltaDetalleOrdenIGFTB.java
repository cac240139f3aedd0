/*
 * Writes and deletes detail records for orders across a family of tables, with one overloaded
 * method per record type. Each method builds the matching TLCLNeTB table object from the record's
 * sUsuarioModif, passes it the service control inherited from TLCLSvServicioGenerico, and traces
 * both the control and the result. Every borrar overload first reads the matching rows with
 * obtenerDatos, then removes them with bajaPorFecha, and returns the rows it read. Several
 * insertar overloads first fetch a number with obtenerIndice, store it on the record, and only
 * then call insertarDatos; the others insert the record as received. Any failure that is not
 * already a BbvaARQException is wrapped through BbvaARQException.tipificarExcepcion.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfAlicuatosParticipacion;
import tlcl.modelo.inf.or.TLCLNeInfBalanceGeneral;
import tlcl.modelo.inf.or.TLCLNeInfCarteraInversiones;
import tlcl.modelo.inf.or.TLCLNeInfConsultaActivos;
import tlcl.modelo.inf.or.TLCLNeInfContratoPortafolio;
import tlcl.modelo.inf.or.TLCLNeInfDetalleContrato;
import tlcl.modelo.inf.or.TLCLNeInfIngresoEgreso;
import tlcl.modelo.inf.or.TLCLNeInfInteresesDistribuir;
import tlcl.modelo.inf.or.TLCLNeInfPosicionContrato;
import tlcl.modelo.inf.or.TLCLNeInfPosicionContratoTotal;
import tlcl.modelo.inf.or.TLCLNeInfPosicionCotratoGastos;
import tlcl.modelo.inf.or.TLCLNeInfPosicionCotratoPagos;
import tlcl.modelo.inf.or.TLCLNeInfTransaccionFideicomitantesCI;
import tlcl.modelo.inf.or.TLCLNeInfTransaccionFideicomitantesFI;
import tlcl.modelo.tabla.or.TLCLNeTBAlicuatosParticipacion;
import tlcl.modelo.tabla.or.TLCLNeTBBalanceGeneral;
import tlcl.modelo.tabla.or.TLCLNeTBCarteraInversion;
import tlcl.modelo.tabla.or.TLCLNeTBConsultaActivos;
import tlcl.modelo.tabla.or.TLCLNeTBContratoPortafolio;
import tlcl.modelo.tabla.or.TLCLNeTBDetalleContrato;
import tlcl.modelo.tabla.or.TLCLNeTBIngresoEgreso;
import tlcl.modelo.tabla.or.TLCLNeTBInteresesDistribuir;
import tlcl.modelo.tabla.or.TLCLNeTBPosicionContrato;
import tlcl.modelo.tabla.or.TLCLNeTBPosicionContratoGastos;
import tlcl.modelo.tabla.or.TLCLNeTBPosicionContratoPagos;
import tlcl.modelo.tabla.or.TLCLNeTBPosicionContratoTotal;
import tlcl.modelo.tabla.or.TLCLNeTBTransaccionFideicomitantesCI;
import tlcl.modelo.tabla.or.TLCLNeTBTransaccionFideicomitantesFI;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Holds no fields of its own. Each call creates a fresh table object and hands it whatever
 * getControlServicio() returns at that moment, so calls do not share state inside this class.
 */
public class TLCLSvAltaDetalleOrdenIGFTB extends TLCLSvServicioGenerico{

	   /**
	    * Nothing to initialise here; the service control lives in the parent class.
	    */
	   public TLCLSvAltaDetalleOrdenIGFTB() {
	    
	   }

	/**
	 * Reads and then deletes the participation rows that match the input. obtenerDatos runs before
	 * bajaPorFecha so the caller gets back the rows as they stood before deletion. A null input
	 * makes the sUsuarioModif read fail inside the try, and that NullPointerException surfaces
	 * wrapped by tipificarExcepcion.
	 */
	public Vector borrar(TLCLNeInfAlicuatosParticipacion entradaSinSubir)
			throws BbvaARQException {
		
		// Placeholder only: every normal path replaces it with the result of obtenerDatos before
		// returning.
		Vector vRespuesta = new Vector();
		try{
			TLCLNeTBAlicuatosParticipacion daAlta =
				new TLCLNeTBAlicuatosParticipacion(entradaSinSubir.sUsuarioModif);
			
			// The control is set before any query so the table object works under the same control
			// as this service.
			daAlta.setControlServicio(getControlServicio());
			// The trace labels are fixed strings and do not follow the method's real name, so
			// search trace output by the message text rather than by method label.
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Control Servicio --"+getControlServicio(),null);
			
			vRespuesta=daAlta.obtenerDatos(entradaSinSubir);
			// Only a null result skips the delete; an empty Vector still leads to bajaPorFecha
			// being called with the same input.
			if(vRespuesta!=null){
				daAlta.bajaPorFecha(entradaSinSubir);
			}
			// The length exists only for the trace message; a null result is logged as length 0
			// instead of failing on size().
			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			// Returns the rows read before deletion, which may be null when obtenerDatos found
			// nothing to report.
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			// An architecture exception is rethrown unchanged so its original code and type reach
			// the caller.
			throw eB ;
		}catch(Exception exception){
			// Any other exception, including runtime ones such as a NullPointerException, is
			// converted with a null code.
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}
	
	/**
	 * Same read-then-delete sequence as the participation overload, applied to balance rows
	 * through TLCLNeTBBalanceGeneral.
	 */
	public Vector borrar(TLCLNeInfBalanceGeneral entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{
			TLCLNeTBBalanceGeneral daAlta =
				new TLCLNeTBBalanceGeneral(entradaSinSubir.sUsuarioModif);
			
			daAlta.setControlServicio(getControlServicio());
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Control Servicio --"+getControlServicio(),null);
			
			// The read result decides whether the delete runs and is also what the method returns.
			vRespuesta=daAlta.obtenerDatos(entradaSinSubir);
			if(vRespuesta!=null){
				daAlta.bajaPorFecha(entradaSinSubir);
			}
			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}
	
	/**
	 * Read-then-delete for investment portfolio rows. The input type is
	 * TLCLNeInfCarteraInversiones, but the table class is TLCLNeTBCarteraInversion.
	 */
	public Vector borrar(TLCLNeInfCarteraInversiones entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{
			TLCLNeTBCarteraInversion daAlta =
				new TLCLNeTBCarteraInversion(entradaSinSubir.sUsuarioModif);
			
			daAlta.setControlServicio(getControlServicio());
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Control Servicio --"+getControlServicio(),null);
			
			// If obtenerDatos throws, bajaPorFecha never runs and nothing is deleted by this call.
			vRespuesta=daAlta.obtenerDatos(entradaSinSubir);
			if(vRespuesta!=null){
				daAlta.bajaPorFecha(entradaSinSubir);
			}
			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}
	
	/**
	 * Read-then-delete for asset query rows through TLCLNeTBConsultaActivos.
	 */
	public Vector borrar(TLCLNeInfConsultaActivos entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{
			TLCLNeTBConsultaActivos daAlta =
				new TLCLNeTBConsultaActivos(entradaSinSubir.sUsuarioModif);
			
			daAlta.setControlServicio(getControlServicio());
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Control Servicio --"+getControlServicio(),null);
			
			// The same input object drives both the read and the delete, so both work on the same
			// key fields.
			vRespuesta=daAlta.obtenerDatos(entradaSinSubir);
			if(vRespuesta!=null){
				daAlta.bajaPorFecha(entradaSinSubir);
			}
			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}
	
	/**
	 * Read-then-delete for contract detail rows through TLCLNeTBDetalleContrato.
	 */
	public Vector borrar(TLCLNeInfDetalleContrato entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{
			TLCLNeTBDetalleContrato daAlta =
				new TLCLNeTBDetalleContrato(entradaSinSubir.sUsuarioModif);
			
			daAlta.setControlServicio(getControlServicio());
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Control Servicio --"+getControlServicio(),null);
			
			// bajaPorFecha receives the whole input object; which of its fields select the rows is
			// decided by the table class.
			vRespuesta=daAlta.obtenerDatos(entradaSinSubir);
			if(vRespuesta!=null){
				daAlta.bajaPorFecha(entradaSinSubir);
			}
			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}
	
	/**
	 * Read-then-delete for income and expense rows through TLCLNeTBIngresoEgreso.
	 */
	public Vector borrar(TLCLNeInfIngresoEgreso entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{
			TLCLNeTBIngresoEgreso daAlta =
				new TLCLNeTBIngresoEgreso(entradaSinSubir.sUsuarioModif);
			
			daAlta.setControlServicio(getControlServicio());
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Control Servicio --"+getControlServicio(),null);
			
			// A null read result means no delete and a null return value.
			vRespuesta=daAlta.obtenerDatos(entradaSinSubir);
			if(vRespuesta!=null){
				daAlta.bajaPorFecha(entradaSinSubir);
			}
			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}
	
	/**
	 * Read-then-delete for interest distribution rows through TLCLNeTBInteresesDistribuir.
	 */
	public Vector borrar(TLCLNeInfInteresesDistribuir entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{
			TLCLNeTBInteresesDistribuir daAlta =
				new TLCLNeTBInteresesDistribuir(entradaSinSubir.sUsuarioModif);
			
			daAlta.setControlServicio(getControlServicio());
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Control Servicio --"+getControlServicio(),null);
			
			// The returned rows are a snapshot taken before bajaPorFecha runs.
			vRespuesta=daAlta.obtenerDatos(entradaSinSubir);
			if(vRespuesta!=null){
				daAlta.bajaPorFecha(entradaSinSubir);
			}
			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}
	
	/**
	 * Read-then-delete for contract position rows through TLCLNeTBPosicionContrato.
	 */
	public Vector borrar(TLCLNeInfPosicionContrato entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{
			TLCLNeTBPosicionContrato daAlta =
				new TLCLNeTBPosicionContrato(entradaSinSubir.sUsuarioModif);
			
			daAlta.setControlServicio(getControlServicio());
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Control Servicio --"+getControlServicio(),null);
			
			// Any failure in the read stops the method before the delete runs.
			vRespuesta=daAlta.obtenerDatos(entradaSinSubir);
			if(vRespuesta!=null){
				daAlta.bajaPorFecha(entradaSinSubir);
			}
			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}
	
	/**
	 * Read-then-delete for contract position total rows through TLCLNeTBPosicionContratoTotal.
	 */
	public Vector borrar(TLCLNeInfPosicionContratoTotal entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{
			TLCLNeTBPosicionContratoTotal daAlta =
				new TLCLNeTBPosicionContratoTotal(entradaSinSubir.sUsuarioModif);
			
			daAlta.setControlServicio(getControlServicio());
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Control Servicio --"+getControlServicio(),null);
			
			// The delete runs even when this read returns an empty Vector.
			vRespuesta=daAlta.obtenerDatos(entradaSinSubir);
			if(vRespuesta!=null){
				daAlta.bajaPorFecha(entradaSinSubir);
			}
			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}
	
	/**
	 * Read-then-delete for contract position expense rows. The input type is spelled
	 * TLCLNeInfPosicionCotratoGastos, while the table class is TLCLNeTBPosicionContratoGastos.
	 */
	public Vector borrar(TLCLNeInfPosicionCotratoGastos entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{
			TLCLNeTBPosicionContratoGastos daAlta =
				new TLCLNeTBPosicionContratoGastos(entradaSinSubir.sUsuarioModif);
			
			daAlta.setControlServicio(getControlServicio());
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Control Servicio --"+getControlServicio(),null);
			
			// The result is returned unchanged after the delete.
			vRespuesta=daAlta.obtenerDatos(entradaSinSubir);
			if(vRespuesta!=null){
				daAlta.bajaPorFecha(entradaSinSubir);
			}
			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}
	
	/**
	 * Read-then-delete for contract position payment rows through TLCLNeTBPosicionContratoPagos.
	 */
	public Vector borrar(TLCLNeInfPosicionCotratoPagos entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{
			TLCLNeTBPosicionContratoPagos daAlta =
				new TLCLNeTBPosicionContratoPagos(entradaSinSubir.sUsuarioModif);
			
			daAlta.setControlServicio(getControlServicio());
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Control Servicio --"+getControlServicio(),null);
			
			// Only a non-null read result leads to bajaPorFecha.
			vRespuesta=daAlta.obtenerDatos(entradaSinSubir);
			if(vRespuesta!=null){
				daAlta.bajaPorFecha(entradaSinSubir);
			}
			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}
	
	/**
	 * Read-then-delete for trustor transaction rows of the FI kind. There is no borrar overload
	 * for the CI kind.
	 */
	public Vector borrar(TLCLNeInfTransaccionFideicomitantesFI entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{
			TLCLNeTBTransaccionFideicomitantesFI daAlta =
				new TLCLNeTBTransaccionFideicomitantesFI(entradaSinSubir.sUsuarioModif);
			
			daAlta.setControlServicio(getControlServicio());
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Control Servicio --"+getControlServicio(),null);
			
			// The same FI input object feeds both the read and the delete.
			vRespuesta=daAlta.obtenerDatos(entradaSinSubir);
			if(vRespuesta!=null){
				daAlta.bajaPorFecha(entradaSinSubir);
			}
			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}
	
	/**
	 * Entry point required by the generic service contract. Its result does not depend on vDatos:
	 * a normal call always returns a one-element Vector.
	 */
	public Vector execute(Vector vDatos) throws BbvaNGException {
		
		
		Vector vRespuesta = new Vector();
		int contador = 0;
		int iSumaIdetalle = 0;
		int contadorDetalleOrden = 0;
		Vector vEntrada = new Vector();
		Vector vEntradaDos = new Vector();
		Vector vEntradaTotales = new Vector();
		Vector vEntradaGastos = new Vector();
		Vector vEntradaPagos = new Vector();
		Vector vEntradaTransaccionfi=new Vector();
		String procesoOrigen = "";
		try{
			// El servicio solo confirma la ejecución, no procesa los datos recibidos
			vRespuesta.add("OK");
	
		}
		catch(Exception  exception)
		{
			// Unlike the other methods, which pass a null code, this wrap uses the fixed code
			// GGE9900001.
			BbvaARQException excep = BbvaARQException.tipificarExcepcion("GGE9900001", exception);
            throw excep;
		
		}
		return vRespuesta;
	}
	
	/**
	 * Inserts a batch of income and expense records one by one. Each element gets its own table
	 * object built from that element's sUsuarioModif.
	 */
	public Vector insertar(Vector entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{
			// An empty Vector skips the loop and returns the empty Vector created above. A null
			// Vector fails on size() and is wrapped by tipificarExcepcion.
			for(int index=0; index<entradaSinSubir.size();index++){
	
				// Every element must be a TLCLNeInfIngresoEgreso; any other type raises a
				// ClassCastException, which is wrapped, and stops the batch at that element.
				TLCLNeInfIngresoEgreso InfInteresesDistribuir =
					(TLCLNeInfIngresoEgreso)entradaSinSubir.get(index);
				TLCLNeTBIngresoEgreso aAlta =
					new TLCLNeTBIngresoEgreso(InfInteresesDistribuir.sUsuarioModif);
				
				// The control is set per element, because each iteration creates a new table
				// object.
				aAlta.setControlServicio(getControlServicio());
				TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
								"insertar(TLCLNeInfInteresesDistribuir)","Control Servicio --"+getControlServicio(),null);
				

				// Unlike the single-record insertar for the same type, no obtenerIndice call
				// happens here, so each element is inserted with whatever incremental value it
				// already carries. Each iteration overwrites vRespuesta.
				vRespuesta=aAlta.insertarDatos(InfInteresesDistribuir);
				int ilon=0;
				if(vRespuesta!=null){
					ilon=vRespuesta.size();
				}
				TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
								"insertar(TLCLNeInfInteresesDistribuir)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			}
			// Only the insertarDatos result for the last element is returned. For example, with
			// three elements, the first two results are seen in the trace only.
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}

	/**
	 * Inserts one participation record in two steps: fetch a number for it, then insert it. The
	 * fetch must come first because its value is written into the record's incremental field,
	 * which insertarDatos then receives.
	 */
	public Vector insertar(TLCLNeInfAlicuatosParticipacion entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{
			TLCLNeTBAlicuatosParticipacion daAlta =
				new TLCLNeTBAlicuatosParticipacion(entradaSinSubir.sUsuarioModif);
			
			daAlta.setControlServicio(getControlServicio());
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Control Servicio --"+getControlServicio(),null);
			
			// The lookup method on this table class is named obteneIndice, unlike the
			// obtenerIndice used by the other overloads.
			vRespuesta=daAlta.obteneIndice(entradaSinSubir);
			// The first element is turned into text and parsed as an int. For example, a first
			// element of "7" sets incremental to 7. A null or empty result, or non-numeric text,
			// throws here; the exception is wrapped, and no insert happens.
			entradaSinSubir.incremental = Integer.parseInt(vRespuesta.get(0).toString());
			
			// vRespuesta is reused, so the index result is replaced by the insert result before
			// returning.
			vRespuesta=daAlta.insertarDatos(entradaSinSubir);
			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}
	
	/**
	 * Fetch-then-insert for a balance record, with the same ordering rule as the participation
	 * overload.
	 */
	public Vector insertar(TLCLNeInfBalanceGeneral entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{
			TLCLNeTBBalanceGeneral daAlta =
				new TLCLNeTBBalanceGeneral(entradaSinSubir.sUsuarioModif);
			
			daAlta.setControlServicio(getControlServicio());
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Control Servicio --"+getControlServicio(),null);
			
			vRespuesta=daAlta.obtenerIndice(entradaSinSubir);
			// A failure to read or parse the index aborts the call before insertarDatos runs.
			entradaSinSubir.incremental = Integer.parseInt(vRespuesta.get(0).toString());
			
			vRespuesta=daAlta.insertarDatos(entradaSinSubir);
			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}
	   
	/**
	 * Fetch-then-insert for an investment portfolio record through TLCLNeTBCarteraInversion.
	 */
	public Vector insertar(TLCLNeInfCarteraInversiones entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{
			TLCLNeTBCarteraInversion daAlta =
				new TLCLNeTBCarteraInversion(entradaSinSubir.sUsuarioModif);
			
			daAlta.setControlServicio(getControlServicio());
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLNeInfInteresesDistribuir)","Control Servicio --"+getControlServicio(),null);
			
			vRespuesta=daAlta.obtenerIndice(entradaSinSubir);
			// The parsed index is written into the record itself, so the caller's object is
			// changed even if the insert later fails.
			entradaSinSubir.incremental = Integer.parseInt(vRespuesta.get(0).toString());
			
			vRespuesta=daAlta.insertarDatos(entradaSinSubir);
			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLNeInfInteresesDistribuir)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}
	
	/**
	 * Fetch-then-insert for an asset query record. Here the fetched number goes into the contador
	 * field rather than incremental.
	 */
	public Vector insertar(TLCLNeInfConsultaActivos entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{
			TLCLNeTBConsultaActivos daAlta =
				new TLCLNeTBConsultaActivos(entradaSinSubir.sUsuarioModif);
			
			daAlta.setControlServicio(getControlServicio());
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Control Servicio --"+getControlServicio(),null);
			
			vRespuesta=daAlta.obtenerIndice(entradaSinSubir);
			// For example, a first element of "12" sets contador to 12 before the insert.
			entradaSinSubir.contador = Integer.parseInt(vRespuesta.get(0).toString());
			
			vRespuesta=daAlta.insertarDatos(entradaSinSubir);
			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLInfConsultaActivos)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}
	
	/**
	 * Inserts a contract portfolio record only when no row exists yet for its client, order class
	 * and contract code, so a repeated call with the same three values inserts nothing.
	 */
	public Vector insertar(TLCLNeInfContratoPortafolio entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{
			TLCLNeTBContratoPortafolio daAlta =
				new TLCLNeTBContratoPortafolio(entradaSinSubir.sUsuarioModif);
			
			daAlta.setControlServicio(getControlServicio());
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB.insertar(TLCLInfContratos)",
							"insertar(TLCLInfContratos)","Control Servicio --"+getControlServicio(),null);
			
			// Obtenemos los registros correspondientes a la clave
			vRespuesta = daAlta.obtenerDatos(entradaSinSubir.codCliente, entradaSinSubir.clasOrden, entradaSinSubir.codContrato);			
			// A null or empty lookup counts as absent; any existing row skips the insert.
			if (vRespuesta == null || vRespuesta.size() == 0)
			{
				vRespuesta = daAlta.insertarDatos(entradaSinSubir);
			}
			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB.insertar(TLCLInfContratos)",
							"insertar(TLCLInfContratos)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			// Returns the existing rows when the key was already present, or the insert result
			// otherwise, so callers cannot tell the two cases apart by type alone.
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}	

	/**
	 * Fetch-then-insert for a contract detail record through TLCLNeTBDetalleContrato.
	 */
	public Vector insertar(TLCLNeInfDetalleContrato entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{
			TLCLNeTBDetalleContrato daAlta =
				new TLCLNeTBDetalleContrato(entradaSinSubir.sUsuarioModif);
			
			daAlta.setControlServicio(getControlServicio());
			// These trace entries carry the class label TLCLSvAltaDetalleOrdenGPVTB and the method
			// label insertar(TLCLInfComerciosAcumulados), so filter trace output by those strings
			// to find them.
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenGPVTB",
							"insertar(TLCLInfComerciosAcumulados)","Control Servicio --"+getControlServicio(),null);
			
			vRespuesta=daAlta.obtenerIndice(entradaSinSubir);
			// The index must be parsed before insertarDatos, which receives the updated
			// incremental.
			entradaSinSubir.incremental = Integer.parseInt(vRespuesta.get(0).toString());
			
			vRespuesta=daAlta.insertarDatos(entradaSinSubir);
			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenGPVTB",
							"insertar(TLCLInfComerciosAcumulados)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}
	
	/**
	 * Fetch-then-insert for a single income and expense record. Unlike the Vector overload, this
	 * one assigns incremental before inserting.
	 */
	public Vector insertar(TLCLNeInfIngresoEgreso entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{
			TLCLNeTBIngresoEgreso daAlta =
				new TLCLNeTBIngresoEgreso(entradaSinSubir.sUsuarioModif);
			
			daAlta.setControlServicio(getControlServicio());
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLNeInfInteresesDistribuir)","Control Servicio --"+getControlServicio(),null);
			
			vRespuesta=daAlta.obtenerIndice(entradaSinSubir);
			// An empty index result throws on get(0), and the record is not inserted.
			entradaSinSubir.incremental = Integer.parseInt(vRespuesta.get(0).toString());
			
			vRespuesta=daAlta.insertarDatos(entradaSinSubir);
			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLNeInfInteresesDistribuir)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}
	
	/**
	 * Fetch-then-insert for an interest distribution record through TLCLNeTBInteresesDistribuir.
	 */
	public Vector insertar(TLCLNeInfInteresesDistribuir entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{

			TLCLNeTBInteresesDistribuir daAlta =
				new TLCLNeTBInteresesDistribuir(entradaSinSubir.sUsuarioModif);
			
			daAlta.setControlServicio(getControlServicio());
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLNeInfInteresesDistribuir)","Control Servicio --"+getControlServicio(),null);
			vRespuesta=daAlta.obtenerIndice(entradaSinSubir);
			// The parsed value overwrites any incremental the caller had already set.
			entradaSinSubir.incremental = Integer.parseInt(vRespuesta.get(0).toString());
			vRespuesta=daAlta.insertarDatos(entradaSinSubir);

			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLNeInfInteresesDistribuir)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}
	
	/**
	 * Inserts a contract position record directly, with no index lookup. The record goes to
	 * insertarDatos exactly as the caller built it.
	 */
	public Vector insertar(TLCLNeInfPosicionContrato entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{
			TLCLNeTBPosicionContrato daAlta =
				new TLCLNeTBPosicionContrato(entradaSinSubir.sUsuarioModif);
			
			daAlta.setControlServicio(getControlServicio());
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLNeInfInteresesDistribuir)","Control Servicio --"+getControlServicio(),null);
			
			// Whatever insertarDatos returns, including null, is passed back unchanged.
			vRespuesta=daAlta.insertarDatos(entradaSinSubir);
			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLNeInfInteresesDistribuir)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}

	/**
	 * Direct insert for a contract position total record; no index is fetched.
	 */
	public Vector insertar(TLCLNeInfPosicionContratoTotal entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{
			TLCLNeTBPosicionContratoTotal daAlta =
				new TLCLNeTBPosicionContratoTotal(entradaSinSubir.sUsuarioModif);
			
			daAlta.setControlServicio(getControlServicio());
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLNeInfInteresesDistribuir)","Control Servicio --"+getControlServicio(),null);
			
			// A null result is traced as length 0 and returned as null.
			vRespuesta=daAlta.insertarDatos(entradaSinSubir);
			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLNeInfInteresesDistribuir)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}
	
	/**
	 * Direct insert for a contract position expense record through TLCLNeTBPosicionContratoGastos.
	 */
	public Vector insertar(TLCLNeInfPosicionCotratoGastos entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{
			TLCLNeTBPosicionContratoGastos daAlta =
				new TLCLNeTBPosicionContratoGastos(entradaSinSubir.sUsuarioModif);
			
			daAlta.setControlServicio(getControlServicio());
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLNeInfInteresesDistribuir)","Control Servicio --"+getControlServicio(),null);
			
			// No lookup runs first, so any key or numbering fields must already be filled in by
			// the caller.
			vRespuesta=daAlta.insertarDatos(entradaSinSubir);
			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLNeInfInteresesDistribuir)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}
	
	
	/**
	 * Fetch-then-insert for a contract position payment record. Among the contract position
	 * overloads, this is the only one that looks up an index first.
	 */
	public Vector insertar(TLCLNeInfPosicionCotratoPagos entradaSinSubir)
			throws BbvaARQException {
		
		Vector vRespuesta = new Vector();
		try{
			TLCLNeTBPosicionContratoPagos daAlta =
				new TLCLNeTBPosicionContratoPagos(entradaSinSubir.sUsuarioModif);
			
			daAlta.setControlServicio(getControlServicio());
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLNeInfInteresesDistribuir)","Control Servicio --"+getControlServicio(),null);
			
			vRespuesta=daAlta.obtenerIndice(entradaSinSubir);
			// The first element of the lookup result is parsed into incremental; a missing or
			// non-numeric value aborts the insert.
			entradaSinSubir.incremental = Integer.parseInt(vRespuesta.get(0).toString());
			
			vRespuesta=daAlta.insertarDatos(entradaSinSubir);
			int ilon=0;
			if(vRespuesta!=null){
				ilon=vRespuesta.size();
			}
			TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
							"insertar(TLCLNeInfInteresesDistribuir)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
			return vRespuesta;

		}catch(BbvaARQException eB ) {
			throw eB ;
		}catch(Exception exception){
			throw BbvaARQException.tipificarExcepcion(null,exception);
		}
	}
	
	/**
	 * Direct insert for a trustor transaction record of the CI kind, with no index lookup.
	 */
	public Vector insertar(TLCLNeInfTransaccionFideicomitantesCI entradaSinSubir)
	throws BbvaARQException {
	
	Vector vRespuesta = new Vector();
	try{
		TLCLNeTBTransaccionFideicomitantesCI daAlta =
			new TLCLNeTBTransaccionFideicomitantesCI(entradaSinSubir.sUsuarioModif);
		
		daAlta.setControlServicio(getControlServicio());
		TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
						"insertar(TLCLInfConsultaActivos)","Control Servicio --"+getControlServicio(),null);
		
		// The record is passed to insertarDatos as received.
		vRespuesta=daAlta.insertarDatos(entradaSinSubir);
		int ilon=0;
		if(vRespuesta!=null){
			ilon=vRespuesta.size();
		}
		TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
						"insertar(TLCLInfConsultaActivos)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
		return vRespuesta;

	}catch(BbvaARQException eB ) {
		throw eB ;
	}catch(Exception exception){
		throw BbvaARQException.tipificarExcepcion(null,exception);
	}
}
	
	
/**
 * Fetch-then-insert for a trustor transaction record of the FI kind, so it differs from the CI
 * overload by assigning incremental first.
 */
public Vector insertar(TLCLNeInfTransaccionFideicomitantesFI entradaSinSubir)
	throws BbvaARQException {
	
	Vector vRespuesta = new Vector();
	try{
		TLCLNeTBTransaccionFideicomitantesFI daAlta =
			new TLCLNeTBTransaccionFideicomitantesFI(entradaSinSubir.sUsuarioModif);
		
		daAlta.setControlServicio(getControlServicio());
		TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
						"insertar(TLCLInfConsultaActivos)","Control Servicio --"+getControlServicio(),null);
		
		vRespuesta=daAlta.obtenerIndice(entradaSinSubir);
		// For example, a lookup result whose first element is "3" sets incremental to 3 before
		// insertarDatos runs.
		entradaSinSubir.incremental = Integer.parseInt(vRespuesta.get(0).toString());
		
		// The insert result replaces the index result in vRespuesta and is what the caller
		// receives.
		vRespuesta=daAlta.insertarDatos(entradaSinSubir);
		int ilon=0;
		if(vRespuesta!=null){
			ilon=vRespuesta.size();
		}
		TLCLTrace.trace(32,"tlcl.multipais.batch.servicios.TLCLSvAltaDetalleOrdenIGFTB",
						"insertar(TLCLInfConsultaActivos)","Respuesta --"+vRespuesta+" longitud "+ilon,null);
		return vRespuesta;

	}catch(BbvaARQException eB ) {
		throw eB ;
	}catch(Exception exception){
		throw BbvaARQException.tipificarExcepcion(null,exception);
	}
}
	

}
