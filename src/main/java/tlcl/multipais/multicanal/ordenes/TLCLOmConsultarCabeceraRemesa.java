/*
 * Runs an order-header (remittance) query. execute builds an input vector from the 'entrada'
 * collection through leerEntrada, picks one of three header services from the bank, the order type
 * and tipoServicioImpresion, and hands the result vector to cargarSalida. cargarSalida copies the
 * header fields into 'salida', using esNominasMX to choose the reference field and
 * obtenerAliasdelAsunto for the description. Each service runs on the cash service control from
 * getControlServicioCash(true). On failure execute calls rollbackCash, and on every exit path the
 * finally block closes that control.
 */
package tlcl.multipais.multicanal.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.tl.ne.modelo.general.bad.LiteralMultiidioma;
import com.grupobbva.tl.ne.modelo.general.usuario.AliasAsunto;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.modelo.inf.or.TLCLNeInfConsultaCabeceraOrdenTotal;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrdenFinalizadaEnvDirectoTotal;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrdenFinalizadaTotal;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrdenTotal;
import tlcl.utilidades.TLCLGnCadenas;
import tlcl.utilidades.TLCLTrace;

public class TLCLOmConsultarCabeceraRemesa extends
		TLCLOperacionMulticanal {
	/**
	 * Constructors only delegate to TLCLOperacionMulticanal; the named and parent-context forms
	 * pass on the framework's IO and lookup exceptions.
	 */
	public TLCLOmConsultarCabeceraRemesa() {
		super();
	}

	public TLCLOmConsultarCabeceraRemesa(String anOperationName)
			throws IOException {
		super(anOperationName);
	}

	public TLCLOmConsultarCabeceraRemesa(String anOperationName,
			Context aParentContext) throws IOException,
			DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	public TLCLOmConsultarCabeceraRemesa(String anOperationName,
			String aParentContext) throws IOException,
			DSEObjectNotFoundException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	/**
	 * Expects the service result vector to hold exactly two elements, with the header object at
	 * index 1.
	 */
	public void cargarSalida(Vector vResultado) throws BbvaNGException {

		try {
			// Any other size, empty included, raises the 'No existen datos.' business exception,
			// which the first catch tags with GGE9900001 and this origin before rethrowing.
			if ((vResultado.size()) != 2) {
				throw new BbvaNGException("11","","No existen datos.",null);				
			}
			
			//Recuperamos la respuesta.
			TLCLNeInfConsultaCabeceraOrdenTotal infConsultaCabeceraOrdenTotal = (TLCLNeInfConsultaCabeceraOrdenTotal) vResultado.elementAt(1);
			
			TLCLTrace.trace(32, this.getClass().getName(), "cargarSalida()", "Inicio",
					null);
			java.lang.Integer iBancoAsunto = null;
			// If getBancoAsunto throws, the bank falls back to 94, so iBancoAsunto.toString()
			// below never sees null.
			try {
				iBancoAsunto = getBancoAsunto();
			} catch (Exception eNull){
				iBancoAsunto = new Integer(94);
			}
			String tipoOrden= (String)getValueAt("entrada.tipoOrden");
			// Only when esNominasMX holds does the reference come from desFichero; every other
			// case uses referencia.
			if (esNominasMX(tipoOrden, iBancoAsunto.toString())){
				setValueAt("salida.referencia", infConsultaCabeceraOrdenTotal.desFichero);				
			}else{
				setValueAt("salida.referencia", infConsultaCabeceraOrdenTotal.referencia);
			}
			
			//infConsultaCabeceraOrdenTotal.desONombre<-- Contiene la descripcion provincia
			//infConsultaCabeceraOrdenTotal.descOrigen<-- Contiene la descripcion pais
			//Solo en las ordenes de traspasos cogemos la provincia
			if (infConsultaCabeceraOrdenTotal.codClaseOrd.equals("TRD") || 
				infConsultaCabeceraOrdenTotal.codClaseOrd.equals("PLS")) {
				
				TLCLTrace.trace(32, this.getClass().getName(), "cargarSalida()","infConsultaCabeceraOrdenTotal.desONombre:"+infConsultaCabeceraOrdenTotal.desONombre+"<", null);
				setValueAt("salida.descOrigen", infConsultaCabeceraOrdenTotal.desONombre);
			}
			else {
				setValueAt("salida.descOrigen", infConsultaCabeceraOrdenTotal.descOrigen);
			}
			
			
			setValueAt("salida.fechProceso", infConsultaCabeceraOrdenTotal.fechProceso);
			setValueAt("salida.codigoOrigen", infConsultaCabeceraOrdenTotal.codigoOrigen);
			setValueAt("salida.cuenta",infConsultaCabeceraOrdenTotal.cuenta);
			setValueAt("salida.codEstado", infConsultaCabeceraOrdenTotal.codEstado);
			setValueAt("salida.codDivisa", infConsultaCabeceraOrdenTotal.codDivisa);
			// The amount total is stored as a Double, while the order count is stored as a String.
			setValueAt("salida.sumImportes", new Double(infConsultaCabeceraOrdenTotal.sumImportes));
			setValueAt("salida.numeroOrdenes", Integer.toString(infConsultaCabeceraOrdenTotal.numeroOrdenes));
			setValueAt("salida.nombreFichero", infConsultaCabeceraOrdenTotal.nombreFichero);
			setValueAt("salida.formPago",infConsultaCabeceraOrdenTotal.formPago);
			
			// tipoOrden is echoed from the input rather than taken from the service response.
			setValueAt("salida.tipoOrden", getValueAt("entrada.tipoOrden"));
			// The account is right-trimmed before the alias lookup and paired with the header's
			// bancSb; a null alias gives an empty description.
			setValueAt("salida.descripcion",obtenerAliasdelAsunto(TLCLGnCadenas.trimDerecha(infConsultaCabeceraOrdenTotal.cuenta),infConsultaCabeceraOrdenTotal.bancSb));
			
			// La descripcion del tipo de pago es opcional; si falla se ignora.
			try{
				// codTipoPago is set before the literal lookup, so it stays in salida even when
				// the lookup throws and desTipoPago is left unset.
				setValueAt("salida.codTipoPago", infConsultaCabeceraOrdenTotal.tipoLinea);
				LiteralMultiidioma lm = new LiteralMultiidioma();			
					//obtiene la modalidad.
				Vector vTiposPago = lm.listaLiteralMultiidioma("XTIPAGMX",getIdioma(),infConsultaCabeceraOrdenTotal.tipoLinea);				
				// Only the first literal returned for table XTIPAGMX, the user's language and
				// tipoLinea is used; an empty vector makes firstElement throw, and the catch
				// swallows it.
				LiteralMultiidioma unLiteralM=(LiteralMultiidioma)vTiposPago.firstElement();
				setValueAt("salida.desTipoPago", unLiteralM.getDesLarga());
			}catch(Exception e){
			}
			
			// The whole header object is also stored, giving access to fields not copied one by
			// one above.
			setValueAt("salida.infConsultaCabeceraOrdenTotal", infConsultaCabeceraOrdenTotal);
			
			TLCLTrace.trace(32, this.getClass().getName(), "cargarSalida()", "Fin",
					null);

		} catch (BbvaNGException exNGE) {
			// Business exceptions keep their type; any other exception is converted by
			// tipificarExcepcion with the same GGE9900001 code.
			TLCLTrace.trace(8, this.getClass().getName(), "cargarSalida()","Error de negocio o de arquitectura.", exNGE);
			exNGE.setCodeError("GGE9900001");
			exNGE.setOrigen(this);
			throw exNGE;

		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "cargarSalida()","Error genérico.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}
	
	/**
	 * Returns true only when claseOrden is "NOM" and pais equals the trimmed value of the
	 * configured bank entry in the idBancos settings. For example, a setting of " X " with pais
	 * "X" and claseOrden "NOM" gives true.
	 */
	public boolean esNominasMX(String claseOrden, String pais){
		try{
			KeyedCollection kcBancos = (KeyedCollection)Settings.getSettings().getElementAt("idBancos");
			DataElement dEBancoMX = (DataElement)kcBancos.getElementAt("BANCO_BANCOMER");
			String bancoMX = dEBancoMX.getValue().toString().trim();
			if (!pais.equals(bancoMX) || !claseOrden.equals("NOM")){
				return false;
			}else{
				return true;
			}
		}catch(Exception e){
			// Any failure is traced and treated as no match: a missing collection or entry, or a
			// null pais, all return false.
			TLCLTrace.trace(8, this.getClass().getName(), "esNominasMX", "Error al comprobar si se está en MX y la clase de orden es NOM.", e);
			return false;
		}
	}



	/**
	 * Consulta la cabecera de la orden con el servicio que corresponda.
	 * 
	 * @see com.ibm.dse.services.api.Navigation#execute()
	 */
	public void execute() throws BbvaNGException {
		// All three services are created up front, though only one runs per call.
		TLCLSvConsultaCabeceraOrdenTotal consultaCabeceraOrdenTotal = new TLCLSvConsultaCabeceraOrdenTotal();
		TLCLSvConsultaCabeceraOrdenFinalizadaTotal consultaCabeceraOrdenFinalizadaTotal = new TLCLSvConsultaCabeceraOrdenFinalizadaTotal();
		TLCLSvConsultaCabeceraOrdenFinalizadaEnvDirectoTotal consultaCabeceraOrdenEnDirecto=new TLCLSvConsultaCabeceraOrdenFinalizadaEnvDirectoTotal();
		try {
			//Leemos la entrada de la operacion.
			Vector entrada = leerEntrada();			
			String tipoServicioImpresion=null;
			try {
				// A missing tipoServicioImpresion is treated as null, which leads to the general
				// header service unless the direct-send branch applies.
				tipoServicioImpresion=(java.lang.String)getValueAt("tipoServicioImpresion");
			} catch (Exception e) {
				tipoServicioImpresion=null;
			}
			//En el caso de la cash de ordenes en directo(banco 98), y siendo la clase de orden AFI, utilizamos el servicio finalizadaDirecto. Atendemos antes que a lo definido en tipoServicioImpresion.
			if (getValueAt("s_Banco")!=null && getValueAt("s_Banco").equals("0098") && getValueAt("entrada.tipoOrden").equals("AFI")) {
				consultaCabeceraOrdenEnDirecto.setControlServicio(getControlServicioCash(true));
				cargarSalida(consultaCabeceraOrdenEnDirecto.execute(entrada));
			}
			// En función de si es una finalizada u otra ejecutamos su servicio.
			else if (tipoServicioImpresion != null && getValueAt("tipoServicioImpresion").toString().equalsIgnoreCase("F"))
			{
				// "F", in any letter case, selects the finished-order service; any other value, or
				// none, falls to the general service.
				consultaCabeceraOrdenFinalizadaTotal.setControlServicio(getControlServicioCash(true));
				cargarSalida(consultaCabeceraOrdenFinalizadaTotal.execute(entrada));
			} else {
				consultaCabeceraOrdenTotal.setControlServicio(getControlServicioCash(true));
				cargarSalida(consultaCabeceraOrdenTotal.execute(entrada));
			}
			// The input vector is emptied only after cargarSalida succeeds.
			entrada.removeAllElements();

		} catch (BbvaNGException exNGE) {
			// A rollback failure is only traced; the original exception is still tagged and
			// rethrown.
			try {
				rollbackCash();
			} catch (Exception e) {
				TLCLTrace.trace(8, this.getClass().getName(), "execute()","Al hacer rollback", exNGE);
			}

			TLCLTrace.trace(8, this.getClass().getName(), "execute()","No se ha podido consultar la cabecera.", exNGE);
			exNGE.setCodeError("GGE9900001");
			exNGE.setOrigen(this);			
			throw exNGE;

		} catch (Exception ex) {
			try {
				rollbackCash();
			} catch (Exception e) {
				TLCLTrace.trace(8, this.getClass().getName(), "execute()","Al hacer rollback", e);

			}

			TLCLTrace.trace(8, this.getClass().getName(), "execute()","No se ha podido consultar la cabecera.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);

		}

		finally {
			// If closing fails, a typed GGE9900001 exception is thrown from finally and takes the
			// place of any exception already propagating.
			try {
				cerrarControlServicioCash();
			} catch (Exception e) {
				TLCLTrace.trace(8, this.getClass().getName(), "execute()","No se ha podido consultar la cabecera.", e);

				throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
			}
		}
	}

	/**
	 * Lee la entrada y la devuelve en un vector.
	 */
	public Vector leerEntrada() throws Exception {
		// Values travel by position in a plain Vector, so this add order is all that tells each
		// field apart.
		Vector entrada = new Vector();

		// Obtenemos la parte de entrada del ODO de la operacio.
		KeyedCollection kcEntradaOM = (KeyedCollection) getElementAt("entrada");

		entrada.addElement(kcEntradaOM.getValueAt("codigoCliente"));
		entrada.addElement(kcEntradaOM.getValueAt("tipoOrden"));
		entrada.addElement(kcEntradaOM.getValueAt("idOrden"));
		entrada.addElement(kcEntradaOM.getValueAt("idCabeceraOrigen"));
		entrada.addElement(kcEntradaOM.getValueAt("usuario"));

		return entrada;
	}
	
	/**
	 * Returns the alias for the trimmed account and bank, or "" when the alias is null.
	 * Architecture exceptions are rethrown tagged with GGE9900001 and this origin; any other
	 * exception, including a null AliasAsunto, is wrapped by tipificarExcepcion.
	 */
	public String obtenerAliasdelAsunto(String asunto, int bancoBBVA) throws BbvaARQException{
		try
		{
			AliasAsunto aliasAsunto = getAliasAsunto(asunto, bancoBBVA);
			if (aliasAsunto.getSAlias() == null)
				return "" ;
			else
				return aliasAsunto.getSAlias() ;
		}catch (BbvaARQException ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerAliasAsunto", "Se ha producido un error de arquitectura.", ex);
			ex.setCodeError("GGE9900001");
			ex.setOrigen(this);
			throw ex;
		} catch (Exception ex1) {
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerAliasAsunto", "Se ha producido un error genérico.", ex1);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex1);
		}
	}
}
