package tlcl.base.operacion;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.tl.ne.modelo.general.ast.Provincia;
import com.grupobbva.tl.ne.modelo.general.usuario.AliasAsunto;
import com.grupobbva.tl.ne.modelo.general.usuarioempresa.ServicioAsuntoUsuarioEmpresa;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DataCollection;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.TLCLClaseInformacion;
import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.au.TLCLNeInfFlujoUsuarioAuditoria;
import tlcl.modelo.tabla.au.TLCLNeTBFlujoUsuarioAuditoria;
import tlcl.utilidades.TLCLAsuntoAlias;
import tlcl.utilidades.TLCLTrace;

/**
 * Base of the multichannel operations (TLCLOm*). The operation reads "entrada.*" and writes
 * "salida.*" of its context, built from the data definition of its name; the session values
 * ("s_*") come from the parent context. Each operation holds at most one control of the cash
 * database and one of the global database, opened on first use and closed by the operation.
 */
public abstract class TLCLOperacionMulticanal extends DSEOperation {

	/** Data source of the cash database. */
	public static final String FUENTE_CASH = "CashLatam";

	/** Data source of the global database. */
	public static final String FUENTE_GLOBAL = "GlobalComun";

	/** Mapping data in the classpath: global services, order-class groups, currencies. */
	public static final String FICHERO_DATOS = "operaciones-multicanal.properties";

	/** Code of the errors that the base raises. */
	private static final String ERROR = "GGE9900001";

	/**
	 * Loaded once by datos() and shared by every operation.
	 */
	private static Properties datos;

	private TLCLControlServicio controlCash;

	private TLCLControlServicio controlGlobal;

	/**
	 * An operation created by class: its context is the data definition named after the class
	 * (none when there is no such definition).
	 */
	public TLCLOperacionMulticanal() {
		super();
		// The simple class name names both the operation and its data definition.
		String nombre = getClass().getSimpleName();
		setName(nombre);
		try {
			setContext(new Context(nombre));
		} catch (IOException e) {
			// A missing or wrong definition is only traced, and the operation is left without a
			// context.
			TLCLTrace.trace(8, getClass().getName(), "TLCLOperacionMulticanal", e.getMessage(), e);
		}
	}

	/**
	 * @param anOperationName name of the data definition of the context
	 * @throws IOException when the definitions are wrong or lack that name
	 */
	public TLCLOperacionMulticanal(String anOperationName) throws IOException {
		super(anOperationName);
	}

	public TLCLOperacionMulticanal(String anOperationName, Context aParentContext)
			throws IOException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	/**
	 * @throws DSEObjectNotFoundException when no context of the parent's name exists
	 */
	public TLCLOperacionMulticanal(String anOperationName, String aParentContext)
			throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	// ---------------------------------------------------------------- controls

	/**
	 * The control of the cash database, opened on the first call; later calls answer the same
	 * control until it is closed.
	 *
	 * @param soloLectura true for a control that only reads
	 */
	public TLCLControlServicio getControlServicioCash(boolean soloLectura) throws BbvaARQException {
		// soloLectura matters only on the opening call; later calls return the open control
		// whatever they pass.
		if (controlCash == null) {
			TLCLControlServicio control = new TLCLControlServicio();
			control.crearConexionBD(FUENTE_CASH, soloLectura);
			// Stored only after the connection opened, so a failed open leaves null and the next
			// call tries again.
			controlCash = control;
		}
		return controlCash;
	}

	/**
	 * The control of the global database, opened on the first call; later calls answer the same
	 * control until it is closed.
	 *
	 * @param soloLectura true for a control that only reads
	 */
	public TLCLControlServicio getControlServicioGlobal(boolean soloLectura) throws BbvaARQException {
		if (controlGlobal == null) {
			TLCLControlServicio control = new TLCLControlServicio();
			control.crearConexionBD(FUENTE_GLOBAL, soloLectura);
			controlGlobal = control;
		}
		return controlGlobal;
	}

	/** Commits the cash control; nothing when none is open. */
	public void commitCash() throws BbvaARQException {
		if (controlCash != null) {
			controlCash.commitBD();
		}
	}

	/** Commits the global control; nothing when none is open. */
	public void commitGlobal() throws BbvaARQException {
		if (controlGlobal != null) {
			controlGlobal.commitBD();
		}
	}

	/** Rolls back the cash control; nothing when none is open. */
	public void rollbackCash() throws BbvaARQException {
		if (controlCash != null) {
			controlCash.rollbackBD();
		}
	}

	/** Rolls back the global control; nothing when none is open. */
	public void rollbackGlobal() throws BbvaARQException {
		if (controlGlobal != null) {
			controlGlobal.rollbackBD();
		}
	}

	/** Closes the cash control (what was not committed is lost); nothing when none is open. */
	public void cerrarControlServicioCash() throws BbvaARQException {
		TLCLControlServicio control = controlCash;
		// Cleared before closing, so even when closing throws, the next call opens a new control.
		controlCash = null;
		if (control != null) {
			control.eliminarConexionBD();
		}
	}

	/** Closes the global control (what was not committed is lost); nothing when none is open. */
	public void cerrarControlServicioGlobal() throws BbvaARQException {
		TLCLControlServicio control = controlGlobal;
		controlGlobal = null;
		if (control != null) {
			control.eliminarConexionBD();
		}
	}

	// ---------------------------------------------------------------- output

	/**
	 * Loads a service result into "salida": element i goes to the i-th field of "salida", in the
	 * order of the definition; an element that is a TLCLNeInfPresentacion fills the list
	 * "salida.datosPresentacion.presentacion&lt;i&gt;" instead, one row per row object, each row
	 * field taking the object's attribute of the same name. A null or empty result loads nothing.
	 */
	protected void cargarDatos(Vector vResultado) throws BbvaARQException {
		// Nothing is touched, so fields of salida keep what they held.
		if (vResultado == null || vResultado.isEmpty()) {
			return;
		}
		try {
			// Mapping is by position in the definition: result [a, presentation, b] puts a in
			// field 0, the presentation in list presentacion1 and b in field 2; field 1 is left as
			// it was, and results past the last field are dropped.
			Vector campos = ((KeyedCollection) getElementAt("salida")).getElements();
			for (int i = 0; i < vResultado.size(); i++) {
				Object valor = vResultado.elementAt(i);
				if (valor instanceof TLCLNeInfPresentacion) {
					cargarPresentacion((IndexedCollection) getElementAt("salida.datosPresentacion.presentacion" + i),
							(TLCLNeInfPresentacion) valor);
				} else if (i < campos.size()) {
					DataElement campo = (DataElement) campos.elementAt(i);
					// A collection cannot take a single value.
					if (campo instanceof DataCollection) {
						throw new DSEInvalidArgumentException("El campo " + i + " de salida es una coleccion: " + campo.getName());
					}
					campo.setValue(valor);
				}
			}
		} catch (BbvaARQException e) {
			// Exceptions already typed pass unchanged; the rest are traced and typed with the
			// base's code.
			throw e;
		} catch (Exception e) {
			TLCLTrace.trace(8, getClass().getName(), "cargarDatos", "No se ha cargado la salida.", e);
			throw BbvaARQException.tipificarExcepcion(ERROR, e);
		}
	}

	private void cargarPresentacion(IndexedCollection lista, TLCLNeInfPresentacion presentacion) throws Exception {
		// Emptied first so loading again replaces the rows instead of adding to them.
		lista.removeAll();
		for (int i = 0; i < presentacion.vContenido.size(); i++) {
			Object objeto = presentacion.vContenido.elementAt(i);
			// Elements that are not TLCLClaseInformacion add no row.
			if (!(objeto instanceof TLCLClaseInformacion)) {
				continue;
			}
			Vector atributos = ((TLCLClaseInformacion) objeto).getVAtributos();
			KeyedCollection fila = (KeyedCollection) DataElement.getExternalizer().convertTagToObject(lista.getElementSubTag());
			Vector campos = fila.getElements();
			for (int j = 0; j < campos.size(); j++) {
				String nombre = ((DataElement) campos.elementAt(j)).getName();
				// Only attributes listed by the object are copied; other row fields keep the
				// values of the row definition.
				if (atributos.contains(nombre)) {
					Field f = objeto.getClass().getField(nombre);
					fila.setValueAt(nombre, f.get(objeto));
				}
			}
			lista.addElement(fila);
		}
	}

	// ---------------------------------------------------------------- services and entitlements

	/** The global service of an order class, or null when the class has none. */
	public Integer getServicioGlobal(String claseOrden) throws BbvaARQException {
		if (claseOrden == null) {
			return null;
		}
		String valor = dato("servicioGlobal." + claseOrden.trim());
		// A mapping value that is not a number throws NumberFormatException.
		return valor == null ? null : Integer.valueOf(valor);
	}

	/** The order classes of a group: C collections, P payments, O others. */
	public Vector getClasesOrden(String tipo) throws BbvaARQException {
		// The group letter is used untrimmed; an unknown group gives an empty vector.
		return lista(dato("clasesOrden." + tipo));
	}

	/**
	 * Whether the session's company has contracted the subject for the global service. The
	 * service already stands for the order class.
	 */
	public boolean aseguraOM(int servicioGlobal, String asunto, String claseOrden) throws BbvaARQException {
		// A blank subject is refused without querying the database.
		if (asunto == null || asunto.trim().length() == 0) {
			return false;
		}
		// Asks for the subjects of every type and compares them trimmed.
		Vector asuntos = getAsuntos(servicioGlobal, null);
		for (int i = 0; i < asuntos.size(); i++) {
			ServicioAsuntoUsuarioEmpresa contratado = (ServicioAsuntoUsuarioEmpresa) asuntos.elementAt(i);
			if (asunto.trim().equals(contratado.getSDatasotr().trim())) {
				return true;
			}
		}
		TLCLTrace.trace(8, getClass().getName(), "aseguraOM", "Asunto no contratado por la empresa para el servicio "
				+ servicioGlobal + ": " + asunto, null);
		return false;
	}

	/** Whether the session's company has contracted every subject (none: false). */
	public boolean aseguraOM(int servicioGlobal, Vector asuntos, String claseOrden) throws BbvaARQException {
		// An empty list is refused, and so is one null element; checking stops at the first
		// subject not contracted, and each check runs its own query.
		if (asuntos == null || asuntos.isEmpty()) {
			return false;
		}
		for (int i = 0; i < asuntos.size(); i++) {
			Object asunto = asuntos.elementAt(i);
			if (asunto == null || !aseguraOM(servicioGlobal, asunto.toString(), claseOrden)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The subjects (ServicioAsuntoUsuarioEmpresa) that the session's company has contracted for the
	 * service, of the given type (null for every type).
	 */
	public Vector getAsuntos(int servicioGlobal, String tipoAsunto) throws BbvaARQException {
		try {
			return ServicioAsuntoUsuarioEmpresa.consultarAsuntos(getEmpresa(), servicioGlobal, tipoAsunto);
		} catch (Exception e) {
			TLCLTrace.trace(8, getClass().getName(), "getAsuntos", "No se han obtenido los asuntos.", e);
			throw BbvaARQException.tipificarExcepcion(ERROR, e);
		}
	}

	/** The subjects of getAsuntos, each with the alias that the session user gave to it. */
	public Vector getAsuntosAlias(int servicioGlobal, String tipoAsunto) throws BbvaARQException {
		Vector asuntos = getAsuntos(servicioGlobal, tipoAsunto);
		Vector asuntosAlias = new Vector();
		for (int i = 0; i < asuntos.size(); i++) {
			ServicioAsuntoUsuarioEmpresa asunto = (ServicioAsuntoUsuarioEmpresa) asuntos.elementAt(i);
			// One alias query per subject.
			AliasAsunto alias = getAliasAsunto(asunto.getSDatasotr(), asunto.getIBancoAsun());
			asuntosAlias.addElement(new TLCLAsuntoAlias(asunto, alias.getSAlias()));
		}
		return asuntosAlias;
	}

	/** The alias that the session user gave to the subject of the bank (its alias may be null). */
	public AliasAsunto getAliasAsunto(String asunto, int banco) throws BbvaARQException {
		try {
			return AliasAsunto.consultarAlias(getEmpresa(), getUsuario(), asunto, banco);
		} catch (Exception e) {
			TLCLTrace.trace(8, getClass().getName(), "getAliasAsunto", "No se ha obtenido el alias.", e);
			throw BbvaARQException.tipificarExcepcion(ERROR, e);
		}
	}

	/** The states or provinces (Provincia) of a country. */
	public Vector getProvinciasPorPais(int codPais) throws BbvaARQException {
		try {
			return Provincia.consultarPorPais(codPais);
		} catch (Exception e) {
			TLCLTrace.trace(8, getClass().getName(), "getProvinciasPorPais", "No se han obtenido las provincias.", e);
			throw BbvaARQException.tipificarExcepcion(ERROR, e);
		}
	}

	// ---------------------------------------------------------------- currencies

	/** The local currency of a bank, or null when it has none. */
	public Object getDivisaLocalBanco(Integer banco) throws BbvaARQException {
		return banco == null ? null : dato("divisaLocal." + banco.intValue());
	}

	/** The foreign currencies that the session's bank handles. */
	public Vector getDivisasExtrajerasLocales() throws BbvaARQException {
		return lista(dato("divisasExtranjeras." + bancoSesion()));
	}

	/** The local currency of the session's bank followed by its foreign currencies. */
	public Vector getDivisasInfoGlobal() throws BbvaARQException {
		Vector divisas = new Vector();
		// Both this and bancoSesion read s_cod_bancoint. The local currency comes first and is not
		// repeated among the foreign ones; the rest keep their order.
		Object local = getDivisaLocalBanco(getBancoAsunto());
		if (local != null) {
			divisas.addElement(local);
		}
		Vector extranjeras = getDivisasExtrajerasLocales();
		for (int i = 0; i < extranjeras.size(); i++) {
			if (!divisas.contains(extranjeras.elementAt(i))) {
				divisas.addElement(extranjeras.elementAt(i));
			}
		}
		return divisas;
	}

	/** The consolidation currencies of the session's bank. */
	public Vector getDivisasConsolidacion() throws BbvaARQException {
		return lista(dato("divisasConsolidacion." + bancoSesion()));
	}

	private String bancoSesion() {
		Integer banco = getBancoAsunto();
		// With no bank set, the key has nothing after the dot.
		return banco == null ? "" : String.valueOf(banco.intValue());
	}

	// ---------------------------------------------------------------- audit

	/**
	 * Records an action on an order in its audit flow, for the session's client and user, in the
	 * cash transaction (the caller commits it).
	 *
	 * @return "OK" in the first element
	 */
	public Vector altaFlujoAuditoria(String claseOrden, String idOrden, String idAccion, String dato1, String dato2,
			String codEstado) throws BbvaARQException {
		TLCLNeInfFlujoUsuarioAuditoria inf = new TLCLNeInfFlujoUsuarioAuditoria();
		// The client is the session's external reference.
		inf.codCliente = getRefExterna();
		inf.claseOrden = claseOrden;
		inf.idOrden = idOrden;
		inf.idAccion = idAccion;
		inf.dato1 = dato1;
		inf.dato2 = dato2;
		inf.codEstado = codEstado;
		TLCLNeTBFlujoUsuarioAuditoria tabla = new TLCLNeTBFlujoUsuarioAuditoria(getUsuario());
		// Opens the writable cash control when none is open; the row is not committed here.
		tabla.setControlServicio(getControlServicioCash(false));
		return tabla.altaFlujo(inf);
	}

	/**
	 * Records the deletion of an order in its audit flow: the action with the state of a deleted
	 * order ("999"), in the cash transaction (the caller commits it).
	 *
	 * @return "OK" in the first element
	 */
	public Vector bajaFlujoAuditoria(String claseOrden, String idOrden, String idAccion) throws BbvaARQException {
		// Empty data with state "999".
		return altaFlujoAuditoria(claseOrden, idOrden, idAccion, "", "", "999");
	}

	// ---------------------------------------------------------------- session

	/** The bank reference of the session, four digits ("0085"): s_Banco. */
	public String getASTReferencia() {
		return valorSesion("s_Banco");
	}

	/** The bank of the session's subjects: s_cod_bancoint, or null when unset. */
	public Integer getBancoAsunto() {
		String banco = valorSesion("s_cod_bancoint");
		// A blank value gives null; a value that is not a number throws NumberFormatException.
		return banco == null || banco.trim().length() == 0 ? null : Integer.valueOf(banco.trim());
	}

	/**
	 * The directory of the session's mailbox (s_cod_buzon) under the setting pathFicheros:
	 * &lt;root&gt;/&lt;mailbox 0-4&gt;/&lt;mailbox 13&gt;/&lt;mailbox 14-16&gt;/&lt;mailbox&gt;/.
	 */
	public String getRutaCompleta() throws BbvaARQException {
		try {
			// A missing pathFicheros setting ends in the catch below as a typed exception.
			String raiz = Settings.getSettings().getValueAt("pathFicheros").toString();
			String buzon = valorSesion("s_cod_buzon");
			// At least 16 characters after trimming, so substring(14, 16) is in range: mailbox
			// "0085AAAAAAAAABCD" gives <root>/0085/B/CD/0085AAAAAAAAABCD/.
			if (buzon == null || buzon.trim().length() < 16) {
				throw new BbvaARQException(ERROR, "99", "Buzon de la sesion no valido: " + buzon);
			}
			buzon = buzon.trim();
			return new StringBuffer(raiz).append(File.separator).append(buzon.substring(0, 4))
					.append(File.separator).append(buzon.substring(13, 14))
					.append(File.separator).append(buzon.substring(14, 16))
					.append(File.separator).append(buzon).append(File.separator).toString();
		} catch (DSEObjectNotFoundException e) {
			throw BbvaARQException.tipificarExcepcion(ERROR, e);
		}
	}

	/** The session id: s_id_sesion. */
	public String getIdSession() {
		return valorSesion("s_id_sesion");
	}

	/** The channel of the session (numeric): s_cod_canal. */
	public String getCanal() {
		return valorSesion("s_cod_canal");
	}

	/** The company of the session, its logon: s_cod_logon. */
	public String getEmpresa() {
		return valorSesion("s_cod_logon");
	}

	/** The user of the session: s_cod_usuario. */
	public String getUsuario() {
		return valorSesion("s_cod_usuario");
	}

	/** The language of the session: s_cod_idioma. */
	public String getIdioma() {
		return valorSesion("s_cod_idioma");
	}

	/** The company's external reference, its cash client code: s_ref_externa. */
	public String getRefExterna() {
		return valorSesion("s_ref_externa");
	}

	/** A value of the context chain as text, or null when unset or absent. */
	private String valorSesion(String clave) {
		try {
			Object valor = getValueAt(clave);
			return valor == null ? null : valor.toString();
		} catch (DSEObjectNotFoundException e) {
			return null;
		}
	}

	// ---------------------------------------------------------------- mapping data

	private static String dato(String clave) throws BbvaARQException {
		String valor = datos().getProperty(clave);
		// Values are trimmed, and a blank value counts as absent.
		return valor == null || valor.trim().length() == 0 ? null : valor.trim();
	}

	private static Vector lista(String valor) {
		Vector v = new Vector();
		if (valor != null) {
			// Blank items are dropped: "EUR, ,USD" gives [EUR, USD].
			String[] partes = valor.split(",");
			for (int i = 0; i < partes.length; i++) {
				if (partes[i].trim().length() > 0) {
					v.addElement(partes[i].trim());
				}
			}
		}
		return v;
	}

	/**
	 * Synchronized so that concurrent first calls load the file once. The cache is set only after
	 * a successful load, so a missing file fails again on every call.
	 */
	private static synchronized Properties datos() throws BbvaARQException {
		if (datos == null) {
			Properties p = new Properties();
			try (InputStream in = TLCLOperacionMulticanal.class.getClassLoader().getResourceAsStream(FICHERO_DATOS)) {
				if (in == null) {
					throw new IOException("No se encuentra " + FICHERO_DATOS);
				}
				// Read as UTF-8 instead of the ISO-8859-1 that Properties.load(InputStream) would
				// use.
				p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			} catch (IOException e) {
				throw BbvaARQException.tipificarExcepcion(ERROR, e);
			}
			datos = p;
		}
		return datos;
	}
}
