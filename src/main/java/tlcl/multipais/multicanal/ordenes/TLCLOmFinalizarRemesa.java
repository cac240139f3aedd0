/*
 * Finishes a remittance order as one multichannel operation. execute reads the order data from the
 * "entrada" collection, secures the OM, updates the order dates and, for some countries, the
 * payment order number, exports the order file, registers it as pending signatures in the mailbox,
 * marks the order pending signature, rewrites its header and records an audit entry. Every private
 * helper except altaFirmas packs its arguments into a positional Vector and runs one service bound
 * to the cash control service, then traces and rethrows any BbvaNGException. No fields are shared;
 * data flows through execute's locals, and the exported file length and the mailbox item number
 * feed the later steps. Work is committed on the cash and then the global control service only
 * after every step succeeds, rolled back on failure, and both services are closed in the finally
 * block.
 */
package tlcl.multipais.multicanal.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.tl.ne.modelo.general.buzon.GestionBuzones;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.KeyedCollection;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.co.web.prenot.TLCOnRecuperarPrenot;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;
import tlcl.modelo.inf.or.TLCLNeInfConsultaCabeceraOrdenTotal;
import tlcl.servicios.ordenes.TLCLSvCabeceraOrden;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrdenTotal;
import tlcl.servicios.ordenes.TLCLSvEstadoAPteFirma;
import tlcl.servicios.ordenes.TLCLSvExportarFicheros;
import tlcl.servicios.ordenes.TLCLSvModificarFechaProceso;
import tlcl.servicios.ordenes.TLCLSvModificarFechaValor;
import tlcl.utilidades.TLCLTrace;

/**
 * Clase de negocio que finaliza el proceso de una remesa.
 * Realiza el asegurar OM y luego el Exportar Ficheros.
 */
public class TLCLOmFinalizarRemesa extends TLCLOperacionMulticanal {
	
	/**
	 * Each constructor only delegates to the matching TLCLOperacionMulticanal constructor.
	 */
	public TLCLOmFinalizarRemesa(){
		super();
	}

	public TLCLOmFinalizarRemesa(String anOperationName) throws IOException {
		super(anOperationName);
	}

	public TLCLOmFinalizarRemesa(String anOperationName, Context aParentContext)
			throws IOException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	public TLCLOmFinalizarRemesa(String anOperationName, String aParentContext)
			throws IOException, DSEObjectNotFoundException,
			DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}
	
	/**
	 * Sets the order's process date through TLCLSvModificarFechaProceso. The service takes a
	 * five-element Vector in the fixed order client code, order class, order id, date, user, so
	 * the addElement order must match what the service reads.
	 */
	private void actualizarFechaProceso(String codigoCliente, String claseOrden,
			String idOrden, String fechaProceso, String usuario)
			throws BbvaNGException {
		try {
			TLCLTrace.trace(32, getClass().getName(),
					"actualizarFechaProceso()",
					"Inicio de actualizarFechaProceso(" + "codigoCliente=#"
							+ codigoCliente + "#, " + "claseOrden=#"
							+ claseOrden + "#, " + "idOrden=#" + idOrden + "#, "
							+ "fechaProceso=#" + fechaProceso + "#, "
							+ "usuario=#" + usuario + "#" + ").", null);
			Vector entrada = new Vector();
			entrada.addElement(codigoCliente);
			entrada.addElement(claseOrden);
			entrada.addElement(idOrden);
			entrada.addElement(fechaProceso);
			entrada.addElement(usuario);
			TLCLSvModificarFechaProceso svFechaProceso = new TLCLSvModificarFechaProceso();
			// Binding the service to the cash control service puts this update in the work that
			// execute commits with commitCash or undoes with rollbackCash.
			svFechaProceso.setControlServicio(getControlServicioCash(false));
			svFechaProceso.execute(entrada);
			entrada.removeAllElements();
			TLCLTrace.trace(32, getClass().getName(),
					"actualizarFechaProceso()", "Fin de "
							+ "actualizarFechaProceso().", null);
		} catch (BbvaNGException e) {
			TLCLTrace.trace(8, getClass().getName(),
					"actualizarFechaProceso()", "No se ha podido actualizar "
							+ "la fecha del proceso.", e);
			// Rethrown unchanged so execute's BbvaNGException handler rolls back both control
			// services and keeps any error code already set.
			throw e;
		}
	}
	
	/**
	 * Same five-element pattern as actualizarFechaProceso but through TLCLSvModificarFechaValor.
	 * execute passes its process date here, so for the cases that call this method the value date
	 * is set to that same date.
	 */
	private void actualizarFechaValor(String codigoCliente, String claseOrden,
			String idOrden, String fechaValor, String usuario)
			throws BbvaNGException {
		try {
			TLCLTrace.trace(32, getClass().getName(),
					"actualizarFechaProceso()",
					"Inicio de actualizarFechaProceso(" + "codigoCliente=#"
							+ codigoCliente + "#, " + "claseOrden=#"
							+ claseOrden + "#, " + "idOrden=#" + idOrden + "#, "
							+ "fechaProceso=#" + fechaValor + "#, "
							+ "usuario=#" + usuario + "#" + ").", null);
			Vector entrada = new Vector();
			entrada.addElement(codigoCliente);
			entrada.addElement(claseOrden);
			entrada.addElement(idOrden);
			entrada.addElement(fechaValor);
			entrada.addElement(usuario);
			TLCLSvModificarFechaValor svFechaValor = new TLCLSvModificarFechaValor();
			svFechaValor.setControlServicio(getControlServicioCash(false));
			svFechaValor.execute(entrada);
			entrada.removeAllElements();
			TLCLTrace.trace(32, getClass().getName(),
					"actualizarFechaValor()", "Fin de "
							+ "actualizarFechaValor().", null);
		} catch (BbvaNGException e) {
			TLCLTrace.trace(8, getClass().getName(),
					"actualizarFechaValor()", "No se ha podido actualizar "
							+ "la fecha valor.", e);
			throw e;
		}
	}
	
	/**
	 * Stores numeroOrden in the order header. It reads the full header with
	 * TLCLSvConsultaCabeceraOrdenTotal, copies it, replaces only desOrdPago and writes the copy
	 * back with modificar, so every other header field keeps the value just read.
	 */
	private void actualizarNumeroOrden(String codigoCliente,
			String claseOrden, String idOrden, String numeroOrden, String usuario)
		throws BbvaNGException{
		try{
			TLCLTrace.trace(32, getClass().getName(),
				"actualizarNumeroOrden()",
				"Inicio de actualizarNumeroOrden(" + "codigoCliente=#"
						+ codigoCliente + "#, " + "claseOrden=#"
						+ claseOrden + "#, " + "idOrden=#" + idOrden + "#, "
						+ "numeroOrden=#" + numeroOrden + "#, "
						+ "usuario=#" + usuario + "#" + ").", null);
			
			String idCabeceraOrigen = "0";
			Vector entrada = new Vector();
			entrada.addElement(codigoCliente);
			entrada.addElement(claseOrden);
			entrada.addElement(idOrden);
			entrada.addElement(idCabeceraOrigen);
			entrada.addElement(usuario);
			TLCLSvConsultaCabeceraOrdenTotal svConsultaCabeceraOrdenTotal
				= new TLCLSvConsultaCabeceraOrdenTotal();
			svConsultaCabeceraOrdenTotal.setControlServicio(getControlServicioCash(false));
			// The query returns a Vector whose element 1 holds the header. A failed cast or a
			// short result is not a BbvaNGException, so it bypasses the catch here and reaches
			// execute's generic handler.
			TLCLNeInfConsultaCabeceraOrdenTotal infConsultaCabeceraOrdenTotal
				= (TLCLNeInfConsultaCabeceraOrdenTotal)(
					svConsultaCabeceraOrdenTotal.execute(entrada)).elementAt(1);
			TLCLNeInfConsultaCabeceraOrdenTotal infConsultaCabeceraOrdenTotalModificado
				= new TLCLNeInfConsultaCabeceraOrdenTotal();
			// The clone leaves the queried object untouched; only the copy is changed and sent
			// back.
			infConsultaCabeceraOrdenTotalModificado = (TLCLNeInfConsultaCabeceraOrdenTotal) infConsultaCabeceraOrdenTotal.clone();
			infConsultaCabeceraOrdenTotalModificado.desOrdPago = numeroOrden;
			// The same Vector is reused for the update, now with four elements: client code, order
			// class, header object, user.
			entrada.removeAllElements();
			entrada.addElement(codigoCliente);
			entrada.addElement(claseOrden);
			entrada.addElement(infConsultaCabeceraOrdenTotalModificado);
			entrada.addElement(usuario);
			// The update runs on the same service instance, which is already bound to the cash
			// control service.
			svConsultaCabeceraOrdenTotal.modificar(entrada);
			entrada.removeAllElements();
			TLCLTrace.trace(32, getClass().getName(),
				"actualizarNumeroOrden()", "Fin de actualizarNumeroOrden().", null);
		} catch(BbvaNGException e){
			TLCLTrace.trace(8, getClass().getName(),
				"actualizarNumeroOrden()", "No se ha podido actualizar "
				+ "el N\u00famero de Orden.", e);
			throw e;
		}
	}
	
	/**
	 * Registers the exported file as pending signatures through GestionBuzones and returns the
	 * item number from registrarPdteFirmas. execute stores that number in salida.numItem and in
	 * the order header.
	 */
	private long altaFirmas(
		String nombreFich,
		String directorioAIX,
		long tamanoFichero)throws Exception{

		try{
			TLCLTrace.trace(32, getClass().getName(),
				"altaFirmas()",
				"Inicio de altaFirmas(" + "nombreFich=#"
						+ nombreFich + "#, " + "directorioAIX=#"
						+ directorioAIX + "#, " + "tamanoFichero=#"
						+ tamanoFichero + "#" + ").", null);
		
		// el nombre del fichero lleva el timestamp al final
		String nomFichSinExt = nombreFich.substring(0, nombreFich.length() - 21);
		TLCLTrace.trace(32, "",
								"altaFirmas()", "Traza1 nomFichSinExt", null);
		TLCLTrace.trace(32, "",
								"altaFirmas()", "=" + nomFichSinExt, null);			
		// nombreFich ends with the 17-character timestamp added in execute. The four characters
		// before it are taken as the extension with its dot, and everything before those as the
		// bare name. For "ABC.txt" plus a stamp (24 characters), nomFichSinExt is "ABC" and
		// extFichConPunto is ".txt". A name shorter than 21 characters makes substring throw; the
		// catch below traces that and rethrows it.
		String extFichConPunto = nombreFich.substring(nombreFich.length()-21, nombreFich.length()-17);
		TLCLTrace.trace(32, "",
								"altaFirmas()", "Traza2 extFichConPunto", null);
		TLCLTrace.trace(32, "",
								"altaFirmas()", "=" + extFichConPunto, null);			
		GestionBuzones gestionBuzones = new GestionBuzones();
		// Unlike the other steps, the mailbox registration runs on the global control service, so
		// commitGlobal or rollbackGlobal in execute decides its outcome.
		gestionBuzones.setControlServicio(getControlServicioGlobal(false).getControlServicio());
		TLCLTrace.trace(32, "",
								"altaFirmas()", "Traza3 controlServicio", null);
		TLCLTrace.trace(32, "",
								"altaFirmas()", "=" + gestionBuzones.getControlServicio(), null);
		// Integer.parseInt throws NumberFormatException if the channel or the reference is not
		// numeric. That is caught below and rethrown like any other failure.
		gestionBuzones.setiCanal(Integer.parseInt(getCanal()));
		TLCLTrace.trace(32, "",
								"altaFirmas()", "Traza3 canal", null);
		TLCLTrace.trace(32, "",
								"altaFirmas()", "=" + gestionBuzones.getiCanal(), null);
		gestionBuzones.setiBancoInt(Integer.parseInt(getASTReferencia()));
		TLCLTrace.trace(32, "",
								"altaFirmas()", "Traza4 referencia", null);
		TLCLTrace.trace(32, "",
								"altaFirmas()", "=" + gestionBuzones.getiBancoInt(), null);
		gestionBuzones.setsNombreFich(nombreFich);
		TLCLTrace.trace(32, "",
								"altaFirmas()", "Traza5 nombreFich", null);
		TLCLTrace.trace(32, "",
								"altaFirmas()", "=" + nombreFich, null);
		gestionBuzones.setsNombre(nomFichSinExt);
		TLCLTrace.trace(32, "",
								"altaFirmas()", "Traza6 nomFichSinExt", null);
		TLCLTrace.trace(32, "",
								"altaFirmas()", "=" + nomFichSinExt, null);						
		gestionBuzones.setsDirectorioAix(directorioAIX);
		TLCLTrace.trace(32, "",
								"altaFirmas()", "Traza7 directorioAIX", null);
		TLCLTrace.trace(32, "",
								"altaFirmas()", "=" + directorioAIX, null);					
		gestionBuzones.setsComRefex(extFichConPunto);
		TLCLTrace.trace(32, "",
								"altaFirmas()", "Traza8 extFichConPunto", null);
		TLCLTrace.trace(32, "",
								"altaFirmas()", "=" + extFichConPunto, null);				
		gestionBuzones.setsLogon(getEmpresa());		//el logon es la empresa
		TLCLTrace.trace(32, "",
								"altaFirmas()", "Traza9 usuario", null);
		TLCLTrace.trace(32, "",
								"altaFirmas()", "=" + getUsuario(), null);				
		gestionBuzones.setlTamanoFichero(tamanoFichero);
		TLCLTrace.trace(32, "",
								"altaFirmas()", "Traza10 tamanoFichero", null);
		TLCLTrace.trace(32, "",
								"altaFirmas()", "=" + tamanoFichero, null);				
		long numItem=gestionBuzones.registrarPdteFirmas();
		TLCLTrace.trace(32, getClass().getName(),
							"altaFirmas()", "Fin de altaFirmas().NumItem=#"+numItem+"#", null);
		return numItem;
		} catch(Exception e){
			TLCLTrace.trace(8, getClass().getName(),
				"altaFirmas()", "No se ha podido dar de alta en la tabla de firmas", e);
			TLCLTrace.trace(32, getClass().getName(),
											"altaFirmas()", e.toString(), null);	
			TLCLTrace.trace(32, getClass().getName(),
											"altaFirmas()", e.getMessage(), null);					
			// Rethrown as is; execute wraps anything that is not a BbvaNGException under code
			// GGE9900001.
			throw e;
		}
	}
	
	/**
	 * Writes the final header values prepared in execute (state, size, file name, path, item
	 * number, modality) through TLCLSvCabeceraOrden.modificar. The Vector layout is client code,
	 * order class, header object, user.
	 */
	private void cabeceraOrden(String codigoCliente, String claseOrden, String usuario, TLCLNeInfCabeceraOrden infCabeceraOrden)
	throws BbvaNGException	{
		try	{
			TLCLTrace.trace(32, getClass().getName(), "cabeceraOrden()", new StringBuffer()
					.append("Inicio de cabeceraOrden").append("(")
					.append("codigoCliente=#").append(codigoCliente).append("#, ")
					.append("claseOrden=#").append(claseOrden).append("#, ")
					.append("usuario=#").append(usuario).append("#, ")
					.append("TLCLNeInfCabeceraOrden")
					.append(").").toString(), null);
			Vector entrada = new Vector();
			entrada.addElement(codigoCliente);
			entrada.addElement(claseOrden);
			entrada.addElement(infCabeceraOrden);
			entrada.addElement(usuario);
			TLCLSvCabeceraOrden svCabeceraOrden = new TLCLSvCabeceraOrden();
			svCabeceraOrden.setControlServicio(getControlServicioCash(false));
			svCabeceraOrden.modificar(entrada);
			entrada.removeAllElements();
			TLCLTrace.trace(32, getClass().getName(), "cabeceraOrden()", "Fin de cabeceraOrden().", null);
		} catch(BbvaNGException e){
			TLCLTrace.trace(8, getClass().getName(), "cabeceraOrden()", "No se ha podido modificar la tabla de cabeceras.", e);
			throw e;
		}
	}
	
	/**
	 * Moves the order to pending signature through TLCLSvEstadoAPteFirma. The two asterisk strings
	 * fill the fourth and fifth positions of the six-element input, between the order id and the
	 * user.
	 */
	private void estadoPteFirma(
		String codigoCliente,
		String claseOrden,
		String idOrden,
		String usuario) throws BbvaNGException{
		try {
			TLCLTrace.trace(32, getClass().getName(),
				"estadoPteFirma()", "Inicio de estadoPteFirma(" + "codigoCliente=#"
						+ codigoCliente + "#, " + "claseOrden=#"
						+ claseOrden + "#, " + "idOrden=#" + idOrden
						+ "#, " + "usuario=#" + usuario + "#" + ").", null);
			Vector entrada = new Vector();
			entrada.addElement(codigoCliente);
			entrada.addElement(claseOrden);
			entrada.addElement(idOrden);
			entrada.addElement("*********");
			entrada.addElement("***");
			entrada.addElement(usuario);
			TLCLSvEstadoAPteFirma svEstadoPteFirma = new TLCLSvEstadoAPteFirma();
			svEstadoPteFirma.setControlServicio(getControlServicioCash(false));
			svEstadoPteFirma.execute(entrada);
			entrada.removeAllElements();
			TLCLTrace.trace(32, getClass().getName(),"estadoPteFirma()", "Fin de estadoPteFirma().", null);
		} catch (BbvaNGException e) {
			TLCLTrace.trace(8, getClass().getName(),
				"estadoPteFirma()", "No se ha podido cambiar el estado a "
				+ "pendiente de firmas.", e);
			throw e;
		}
	}
	
	public void execute() throws BbvaNGException {
		TLCLTrace.trace(32, getClass().getName(), "execute()",	"Inicio de execute().", null);
		//				Variables de datos de entrada
		String codigoCliente;
		String claseOrden;
		String idOrden;
		String pais;
		String fechaProceso;
		String usuario;
		String nomFich;
		String tieneSubdetalle;
		// The empty default is overwritten by the value read from the input collection, which may
		// be null when passed to aseguraOM.
		String asuntoOrdenante = "";
		Vector datosAdicionales = new Vector();
		//			Variables de datos de salida
		Vector salida = new Vector();
		String rutaFichero = "";
		String idOrigen = "";
		long longitudFichero = 0;
		long numItem = 0;
		String modalidad;
		

		try {
			// Both control services are obtained up front. The helpers request them again with the
			// same false argument, and the commit, rollback and close calls at the end act on
			// them.
			getControlServicioCash(false);
			getControlServicioGlobal(false);
			SimpleDateFormat formatofecha	=	null;
			String timeStamp	=	null;
			// The pattern gives a fixed 17-character stamp (4+2+2+2+2+2+3 digits, hour as 1 to
			// 24). altaFirmas relies on that fixed width when it strips the stamp back off the
			// file name.
			formatofecha	=	new SimpleDateFormat( "yyyyMMddkkmmssSSS" );
			timeStamp	= formatofecha.format(new Date());
			KeyedCollection kcEntradaOM = (KeyedCollection) getElementAt("entrada");
			//entrada
			codigoCliente = (String) kcEntradaOM.getValueAt("codigoCliente");
			claseOrden = (String) kcEntradaOM.getValueAt("claseOrden");
			idOrden = (String) kcEntradaOM.getValueAt("idOrden");
			// getValueAt returns Object, and string concatenation appends the timestamp without a
			// cast. A null nomFich would yield the text "null" followed by the stamp.
			nomFich = kcEntradaOM.getValueAt("nomFich") + timeStamp;
			pais = (String) kcEntradaOM.getValueAt("pais");
			fechaProceso = (String) kcEntradaOM.getValueAt("fechaProceso");
			usuario = (String) kcEntradaOM.getValueAt("sUsuarioModif");
			datosAdicionales = (Vector) kcEntradaOM.getValueAt("datosAdicionales");
			// toString throws NullPointerException if tieneSubdetalle is absent; the generic catch
			// then fails the remittance with GGE9900001.
			tieneSubdetalle = kcEntradaOM.getValueAt("tieneSubdetalle").toString();
			asuntoOrdenante = (String) kcEntradaOM.getValueAt("asuntoOrdenante");
			modalidad = (String) kcEntradaOM.getValueAt("modalidad");
			
			System.out.println("Modalidad (TRA): " + modalidad);
			
			
			TLCLTrace.trace(32, getClass().getName(), "execute()",
					"Ejecutando execute(" + "codigoCliente=#"
							+ codigoCliente + "#, " + "claseOrden=#"
							+ claseOrden + "#, " + "idOrden=#" + idOrden
							+ "#, " + "nomFich=#" + nomFich + "#, " + "pais=#"
							+ pais + "#, " + "fechaProceso=#" + fechaProceso
							+ "#," + "usuario=#" + usuario
							+ "#," + "datosAdicionales=#" + (datosAdicionales != null ? datosAdicionales.toString() : "null" )  + "#,"
							+ "asuntoOrdenante=#" + asuntoOrdenante + "#"
							+ ").", null);

			TLCLTrace.trace(32, getClass().getName(), "execute()",
					"Voy a empezar a calcular el servicio domestico", null);

			TLCLTrace.trace(32, getClass().getName(), "execute()",
					"codigoServicioGlobal=#"
					+ getServicioGlobal(claseOrden)
					+ "#", null);

			TLCLTrace.trace(32, getClass().getName(), "execute()",
					"getASTReferencia=#"
					+ getASTReferencia()
					+ "#", null);

			TLCLTrace.trace(32, getClass().getName(), "execute()",
					"getServicioDomesticoAST=#"
					+ getServicioGlobal(claseOrden)
					+ "#", null);

			TLCLTrace.trace(32, getClass().getName(), "execute()",
					"Terminamos de calcular el servicio domestico=#"
					+ getServicioGlobal(claseOrden)
					+ "#", null);

			//01. Se ejecuta asegurarOM
			if ((!TLCOnRecuperarPrenot.esPrenot(claseOrden))&&
				!aseguraOM(getServicioGlobal(claseOrden).intValue(), asuntoOrdenante, claseOrden)){
				// Prenotification classes skip aseguraOM. For the other classes a false result
				// becomes a BbvaNGException with its own code, so the shared catch below rolls
				// back.
				BbvaNGException ex = new BbvaNGException("99","", "GGE9900018",null);
				TLCLTrace.trace(8, getClass().getName(), "execute()", "Error al asegurar la OM.", ex);
			    throw ex;
			}
			
			//02. Se actualiza FechaProceso
			actualizarFechaProceso(codigoCliente, claseOrden, idOrden, fechaProceso, usuario);

			//03. Actualizar Fecha Valor: si el pais es PR y la clase de
			//    orden es TRD hay que poner la fecha valor
			if (pais.equals("PR") && claseOrden.equals("TRD")){
				actualizarFechaValor(codigoCliente, claseOrden, idOrden, fechaProceso, usuario);
			}

			//04. En Venezuela se actualiza el número de orden,
			//    salvo para las clases FAC, CNF y DEM
			if (pais.equalsIgnoreCase("VE")
				&& (!claseOrden.equalsIgnoreCase("FAC"))
				&& (!claseOrden.equalsIgnoreCase("CNF"))
				&& (!claseOrden.equalsIgnoreCase("DEM"))){

				//Actualizar orden de pago
				String numeroOrden=getValueAt("numOrdenPago").toString();
				// numOrdenPago is read from the operation context, not from the entrada
				// collection. If it is missing, toString throws and the remittance fails with the
				// generic code.
				actualizarNumeroOrden(codigoCliente, claseOrden, idOrden,
						numeroOrden, usuario);
			}

			//05. Se ejecuta exportarFicheros
			salida = exportarFichero(codigoCliente, claseOrden, idOrden,
					nomFich, pais, usuario, datosAdicionales, tieneSubdetalle);
			TLCLTrace.trace(32, getClass().getName(), "execute()", "longitudFichero=#"
					+ salida.elementAt(0) + "#", null);
			// The export output is positional: element 0 is the file length, parsed as a long so a
			// non-numeric value fails the remittance; element 1 is the path and element 2 the
			// origin id.
			longitudFichero = Long.parseLong(salida.elementAt(0).toString());
			rutaFichero = (String) salida.elementAt(1);
			idOrigen = (String) salida.elementAt(2);

			//06. Se ejecuta alta a firmas
			numItem = altaFirmas(nomFich, getRutaCompleta(), longitudFichero);

	        //07. Se actualiza el estado de la orden a pendiente de firmas
			estadoPteFirma(codigoCliente, claseOrden, idOrden, usuario);

			// The header carries the values gathered above: the exported length, the full path,
			// the mailbox item number and the modality read from the input. cabeceraOrden writes
			// them all in one update.
			TLCLNeInfCabeceraOrden infCabeceraOrden = new TLCLNeInfCabeceraOrden();
			//Doy valor a los elementos del infCabeceraOrden
			infCabeceraOrden.codCliente    = codigoCliente;
			infCabeceraOrden.claseOrden    = claseOrden;
			infCabeceraOrden.idOrden       = idOrden;
			// el estado es a pendiente de firma
			infCabeceraOrden.codEstado     = "024";
			infCabeceraOrden.pesoFirma     = 0;
			infCabeceraOrden.tamanio       = longitudFichero;
			infCabeceraOrden.nomFicheroCompleto      = nomFich;
			infCabeceraOrden.ruta       = getRutaCompleta();
			infCabeceraOrden.qnu_numItem      = numItem;
			infCabeceraOrden.autorizaDestino      = modalidad;
			
			//08. Se actualizan los datos de la CabeceraOrden
			cabeceraOrden(codigoCliente, claseOrden, usuario, infCabeceraOrden);

			//09. Se rellena el flujo de auditoría
			altaFlujoAuditoria(claseOrden, idOrden, Integer.toString(12),
				"", "", "024");

			// The outputs go into the context before the commits, so callers only act on them when
			// execute returns normally.
			setValueAt("salida.ok", "OK");
			setValueAt("salida.numItem", String.valueOf(numItem));
			// Antes de hacer nada (cerrar cursores u otros) hacer el commit
			commitCash();
			// Cash is committed before global. If commitGlobal throws, the generic catch still
			// calls both rollbacks.
			commitGlobal();


		}
		catch (BbvaNGException exNGE) {
			TLCLTrace.trace(8, getClass().getName(),
					"execute()",
					"No se ha finalizado la remesa correctamente.", exNGE);
			try	{
				// Rollback errors are only traced, so the exception rethrown is the one that
				// started the failure.
				rollbackCash();
				rollbackGlobal();
			}
			catch (Exception e)	{
				TLCLTrace.trace(8, getClass().getName(),
						"execute()", "Al hacer rollback", exNGE);
			}
			// A BbvaNGException without a code gets the generic GGE9900001. Codes already set,
			// such as GGE9900018 from the OM check, are kept.
			if (exNGE.getCodeError() == null)	{
				exNGE.setCodeError("GGE9900001");
			}
			exNGE.setOrigen(this);
			throw exNGE;
		}
		catch(Exception ex)	{
			TLCLTrace.trace(8, getClass().getName(),
					"execute()",
					"No se ha finalizado la remesa correctamente.", ex);
			try {
				rollbackCash();
				rollbackGlobal();
			}
			catch (Exception e)	{
				TLCLTrace.trace(8, getClass().getName(), "execute()", "Al hacer rollback", e);
			}
			// Any other exception is wrapped by tipificarExcepcion under the generic code,
			// including runtime ones from parsing, casting or substring.
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
		finally	{
			try {
				// Both control services are closed on every path. An exception thrown here leaves
				// from finally and takes the place of any exception already leaving the try.
				cerrarControlServicioCash();
				cerrarControlServicioGlobal();
			} catch (Exception ex) {
				TLCLTrace.trace(8, getClass().getName(), "execute()", "Al cerrar conexi\u00f3n con la base de datos.", ex);
				throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
			}
			TLCLTrace.trace(32, getClass().getName(), "execute()", "Fin de execute().", null);
		}
	}
	
	/**
	 * Runs TLCLSvExportarFicheros on the cash control service with the full output path and
	 * returns the service's result Vector unchanged. execute reads the length, path and origin id
	 * from positions 0 to 2.
	 */
	private Vector exportarFichero(
		String codigoCliente,
		String claseOrden,
		String idOrden,
		String nomFich,
		String pais,
		String usuario,
		Vector datosAdicionales,
		String tieneSubdetalle) throws BbvaNGException{
		try {
			TLCLTrace.trace(32, getClass().getName(),
				"exportarFichero()", "Inicio de exportarFichero(" + "codigoCliente=#"
						+ codigoCliente + "#, " + "claseOrden=#"
						+ claseOrden + "#, " + "idOrden=#" + idOrden
						+ "#, " + "nomFich=#" + nomFich + "#, "
						+ "pais=#" + pais + "#, " + "usuario=#"
						+ usuario + "#,"
						+ "datosAdicionales=#"
							+ (datosAdicionales != null ? datosAdicionales.toString() : "null" )  + "#"
						+ ").", null);
			//			vectores
			Vector entrada = new Vector();
			Vector salida = new Vector();
			entrada.addElement(codigoCliente);
			entrada.addElement(claseOrden);
			entrada.addElement(idOrden);
			entrada.addElement(nomFich);
			entrada.addElement(pais);
			// A null datosAdicionales is replaced by an empty Vector, so the service always finds
			// a Vector at position 5 of the nine-element input.
			if (datosAdicionales == null){
				entrada.addElement(new Vector());
			}
			else{
				entrada.addElement(datosAdicionales);
			}
			entrada.add(tieneSubdetalle);
			entrada.addElement(getIdSession());
			entrada.addElement(usuario);
			TLCLSvExportarFicheros svExportarFichero = new TLCLSvExportarFicheros();
			svExportarFichero.setControlServicio(getControlServicioCash( false ));
			// The service gets the same getRutaCompleta value that execute later passes to
			// altaFirmas and stores in the header.
			svExportarFichero.setRutaCompletaSv(getRutaCompleta());
			salida = svExportarFichero.execute(entrada);				
			entrada.removeAllElements();
			TLCLTrace.trace(32, getClass().getName(),"exportarFichero()", "Fin de exportarFichero().", null);
			return salida;
		} catch (BbvaNGException e) {
			TLCLTrace.trace(8, getClass().getName(),"exportarFichero()", "No se ha podido exportar el fichero.", e);
			throw e;
		}
	}
}
