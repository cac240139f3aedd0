package tlcl.modelo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.configuracion.TLCLGnAplicacion;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.gestionaccesodatos.TLCLErrorModelo;
import tlcl.gestionaccesodatos.TLCLSvMetaClase;
import tlcl.gestionaccesodatos.TLCLSvTablaColumnas;
import tlcl.gestionaccesodatos.TLCLSvTablaColumnas.Columna;
import tlcl.utilidades.TLCLGnFecha;
import tlcl.utilidades.TLCLGnFicherosLOAD;
import tlcl.utilidades.TLCLTrace;

/**
 * Base of the table classes (TLCLNeTB*). A subclass declares its layout in formatoTabla():
 * cargarObjetoClase with its row class, then one declarator (Texto, Entero, Fecha...) per column,
 * in the order of the row class's attributes; true marks a key column. nombreTabla() gives what
 * follows FROM. The queries read the state sFiltro (WHERE), sConsultaEspecial (GROUP BY) and
 * sOrden (ORDER BY), which stays set between calls.
 */
public abstract class TLCLSvBDconExcepcion {

	/** Condition of the queries, updates and deletes, without WHERE; empty for none. */
	public String sFiltro = "";

	/** The values of the ? markers of sFiltro, in their order; empty when sFiltro has none. */
	public Vector vValoresFiltro = new Vector();

	/** Order of the queries, without ORDER BY; empty for none. */
	public String sOrden = "";

	/** Grouping of the aggregate queries, without GROUP BY; empty for none. */
	public String sConsultaEspecial = "";

	/** User of the audit columns. */
	public String sUsuario;

	/** The names of the rows' audit date attributes; the audit user is the attribute after it. */
	private static final List<String> FECHAS_MODIFICACION = Arrays.asList("sFechaModif", "audFModific", "fModific");

	/** The last database error. */
	public TLCLErrorModelo objError = new TLCLErrorModelo();

	/** The layout declared by formatoTabla. */
	public TLCLSvTablaColumnas tablaColumnas = new TLCLSvTablaColumnas(null);

	/** The load file of this instance, or null: then alta writes to the table. */
	public File fFicheroOUT;

	/** Whether the key is taken (upper-cased) when the instance only deletes or modifies. */
	protected boolean bRecogerClave;

	private TLCLControlServicio controlServicio;

	/**
	 * Access to the data in the database.
	 *
	 * @param sUser user of the audit columns
	 */
	public TLCLSvBDconExcepcion(String sUser) {
		this.sUsuario = sUser;
		iniciarFormato();
	}

	/**
	 * Access through a load file: the first element of the vector is the file.
	 *
	 * @param vFicheros vector with the load file first, or null to write to the database
	 * @param sUser     user of the audit columns
	 */
	public TLCLSvBDconExcepcion(Vector vFicheros, String sUser) {
		this(sUser);
		if (vFicheros != null && !vFicheros.isEmpty()) {
			Object f = vFicheros.elementAt(0);
			fFicheroOUT = f instanceof File ? (File) f : new File(String.valueOf(f));
		}
	}

	/**
	 * Access through the given load file.
	 */
	public TLCLSvBDconExcepcion(File fFich, String sUser) {
		this(sUser);
		fFicheroOUT = fFich;
	}

	/**
	 * Access to delete or modify rows.
	 */
	public TLCLSvBDconExcepcion(String sUser, boolean bRecogerClave) {
		this(sUser);
		this.bRecogerClave = bRecogerClave;
	}

	/** The layout is declared once here; subclasses that set their row object declare it again. */
	private void iniciarFormato() {
		try {
			formatoTabla();
		} catch (RuntimeException e) {
			// a layout that needs the subclass's own fields is declared by the subclass itself
			tablaColumnas = new TLCLSvTablaColumnas(null);
		}
	}

	/** Declares the layout of the table. */
	public abstract void formatoTabla();

	/** What follows FROM: a table, a list of tables, with or without aliases. */
	public abstract String nombreTabla();

	// ---------------------------------------------------------------- layout

	/** Binds the row class and starts a new layout. */
	public void cargarObjetoClase(TLCLClaseInformacion inf) {
		tablaColumnas = new TLCLSvTablaColumnas(inf);
	}

	public void Texto(String columna, boolean clave) {
		tablaColumnas.anadir(columna, TLCLSvTablaColumnas.TEXTO, clave);
	}

	public void Entero(String columna, boolean clave) {
		tablaColumnas.anadir(columna, TLCLSvTablaColumnas.ENTERO, clave);
	}

	public void DecimalGrande(String columna, boolean clave) {
		tablaColumnas.anadir(columna, TLCLSvTablaColumnas.DECIMAL, clave);
	}

	public void DecimalGrandeExt(String columna, boolean clave) {
		tablaColumnas.anadir(columna, TLCLSvTablaColumnas.DECIMAL_EXT, clave);
	}

	public void Fecha(String columna, boolean clave) {
		tablaColumnas.anadir(columna, TLCLSvTablaColumnas.FECHA, clave);
	}

	public void Largo(String columna, boolean clave) {
		tablaColumnas.anadir(columna, TLCLSvTablaColumnas.LARGO, clave);
	}

	public void Short(String columna, boolean clave) {
		tablaColumnas.anadir(columna, TLCLSvTablaColumnas.SHORT, clave);
	}

	public void Doble(String columna, boolean clave) {
		tablaColumnas.anadir(columna, TLCLSvTablaColumnas.DOBLE, clave);
	}

	public void Float(String columna, boolean clave) {
		tablaColumnas.anadir(columna, TLCLSvTablaColumnas.FLOAT, clave);
	}

	/**
	 * Adds the audit columns, date and user, after the table's own ones; they are read into and
	 * written from the row's own audit attributes (see campo).
	 */
	public void cargarCamposModificacion() {
		String prefijo = "";
		if (tablaColumnas.size() > 0 && tablaColumnas.getColumna(0).calificador() != null) {
			prefijo = tablaColumnas.getColumna(0).calificador() + ".";
		}
		if (!tablaColumnas.contiene("AUD_FMODIFIC")) {
			Fecha(prefijo + "AUD_FMODIFIC", false);
		}
		if (!tablaColumnas.contiene("AUD_USUARIO")) {
			Texto(prefijo + "AUD_USUARIO", false);
		}
	}

	// ---------------------------------------------------------------- control

	public TLCLControlServicio getControlServicio() {
		return controlServicio;
	}

	/** The control whose connection and transaction this instance uses; null for none. */
	public void setControlServicio(TLCLControlServicio controlServicio) {
		this.controlServicio = controlServicio;
	}

	/** The connection of the control, or of the default control when this instance has none. */
	protected Connection getConexion() throws BbvaARQException {
		if (controlServicio != null && controlServicio.getConexionBD() != null) {
			return controlServicio.getConexionBD();
		}
		return TLCLControlServicio.porDefecto().getConexionBD();
	}

	public void traza(int nivel, String mensaje) {
		TLCLTrace.trace(nivel, getClass().getName(), "traza", mensaje, null);
	}

	// ---------------------------------------------------------------- queries

	/**
	 * The rows that match sFiltro, as new objects of the bound row class (a Vector of the column
	 * values when none is bound), or null when no row matches.
	 */
	public Vector obtenerDatos() throws BbvaARQException {
		StringBuffer sql = new StringBuffer("SELECT ");
		for (int i = 0; i < tablaColumnas.size(); i++) {
			if (i > 0) {
				sql.append(", ");
			}
			sql.append(tablaColumnas.getColumna(i).nombre);
		}
		sql.append(" FROM ").append(nombreTabla());
		anadirClausula(sql, " WHERE ", sFiltro);
		anadirClausula(sql, " GROUP BY ", sConsultaEspecial);
		if (sOrden != null && sOrden.trim().toLowerCase().startsWith("fetch ")) {
			sql.append(' ').append(sOrden.trim());
		} else {
			anadirClausula(sql, " ORDER BY ", sOrden);
		}
		try (PreparedStatement ps = conValoresFiltro(getConexion().prepareStatement(sql.toString()));
				ResultSet rs = ps.executeQuery()) {
			Vector filas = new Vector();
			while (rs.next()) {
				filas.addElement(leerFila(rs));
			}
			return filas.isEmpty() ? null : filas;
		} catch (SQLException e) {
			throw fallo("obtenerDatos", sql, e);
		} catch (ReflectiveOperationException e) {
			throw BbvaARQException.tipificarExcepcion(null, e);
		}
	}

	/** The highest value of the column among the rows of sFiltro, null when there is none. */
	public Integer max(String columna) throws BbvaARQException {
		StringBuffer sql = new StringBuffer("SELECT MAX(").append(columna).append(") FROM ").append(nombreTabla());
		anadirClausula(sql, " WHERE ", sFiltro);
		try (PreparedStatement ps = conValoresFiltro(getConexion().prepareStatement(sql.toString()));
				ResultSet rs = ps.executeQuery()) {
			if (rs.next()) {
				Object v = rs.getObject(1);
				if (v != null) {
					return Integer.valueOf(v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString().trim()));
				}
			}
			return null;
		} catch (SQLException e) {
			throw fallo("max", sql, e);
		}
	}

	/** Binds vValoresFiltro to the ? markers of sFiltro. */
	private PreparedStatement conValoresFiltro(PreparedStatement ps) throws SQLException {
		for (int i = 0; i < vValoresFiltro.size(); i++) {
			ps.setObject(i + 1, vValoresFiltro.elementAt(i));
		}
		return ps;
	}

	private static void anadirClausula(StringBuffer sql, String palabra, String texto) {
		if (texto != null && texto.trim().length() > 0) {
			sql.append(palabra).append(texto);
		}
	}

	private Object leerFila(ResultSet rs) throws SQLException, ReflectiveOperationException {
		TLCLSvMetaClase meta = tablaColumnas.getMetaClase();
		if (meta == null) {
			Vector valores = new Vector();
			for (int i = 1; i <= tablaColumnas.size(); i++) {
				valores.addElement(rs.getObject(i));
			}
			return valores;
		}
		Object fila = meta.getClaseInformacion().getDeclaredConstructor().newInstance();
		for (int i = 0; i < tablaColumnas.size(); i++) {
			Field campo = campo(meta, fila, i);
			if (campo != null) {
				asignar(campo, fila, rs.getObject(i + 1));
			}
		}
		return fila;
	}

	// ---------------------------------------------------------------- writes

	/**
	 * Inserts the row (with the audit date and user), or writes it to the load file when this
	 * instance has one.
	 *
	 * @return a vector with "OK"
	 */
	public Vector alta(Object objInf) throws BbvaARQException {
		Object obj = rellenarFechaUsuario(objInf);
		if (fFicheroOUT != null) {
			escribirLinea(obj);
		} else {
			try {
				insertar(obj);
			} catch (SQLException e) {
				throw fallo("alta", null, e);
			}
		}
		return respuesta("OK", null);
	}

	/**
	 * Inserts the row as it is.
	 *
	 * @return 1, or -1 on failure (objError tells why)
	 */
	public int insert(Object objInf) throws BbvaARQException {
		try {
			return insertar(objInf);
		} catch (SQLException e) {
			registrar("insert", null, e);
			return -1;
		}
	}

	/**
	 * In the WEB environment inserts the row; elsewhere writes it to the load file.
	 */
	public Vector altaLoad(Object objInf) throws BbvaARQException {
		if ("WEB".equals(TLCLGnAplicacion.ENTORNO)) {
			return alta(objInf);
		}
		escribirLinea(rellenarFechaUsuario(objInf));
		return respuesta("OK", null);
	}

	/**
	 * Updates the row that the key of the old object identifies (sFiltro when the table has no
	 * key columns) with the values of the new one.
	 *
	 * @return "OK"; "KO" and the new object when no row was updated
	 */
	public Vector modificar(Object objNuevo, Object objViejo) throws BbvaARQException {
		try {
			if (actualizar(objNuevo, objViejo) > 0) {
				return respuesta("OK", null);
			}
			return respuesta("KO", objNuevo);
		} catch (SQLException e) {
			throw fallo("modificar", null, e);
		}
	}

	/** Updates the row with the object's key to the object's values. */
	public Vector modificar(Object objNuevo) throws BbvaARQException {
		return modificar(objNuevo, objNuevo);
	}

	/**
	 * Updates the row of the current object to the new values.
	 *
	 * @return the number of rows updated, or -1 on failure (objError tells why)
	 */
	public int updateCurrent(Object objNuevo, Object objActual) throws BbvaARQException {
		try {
			return actualizar(objNuevo, objActual);
		} catch (SQLException e) {
			registrar("updateCurrent", null, e);
			return -1;
		}
	}

	/**
	 * UPDATE with the given SET text and condition.
	 *
	 * @return a vector with "OK"
	 */
	public Vector modificarConCondicion(String condicion, String modificacion) throws BbvaARQException {
		actualizarConCondicion(condicion, modificacion);
		return respuesta("OK", null);
	}

	/**
	 * UPDATE with the given SET text and condition.
	 *
	 * @return "OK" and the number of rows updated
	 */
	public Vector modificarConCondicionConInfo(String condicion, String modificacion) throws BbvaARQException {
		return respuesta("OK", Integer.valueOf(actualizarConCondicion(condicion, modificacion)));
	}

	private int actualizarConCondicion(String condicion, String modificacion) throws BbvaARQException {
		StringBuffer sql = new StringBuffer("UPDATE ").append(destino()[0]).append(" SET ").append(modificacion);
		anadirClausula(sql, " WHERE ", condicion);
		try {
			return ejecutar(sql.toString(), null);
		} catch (SQLException e) {
			throw fallo("modificarConCondicion", sql, e);
		}
	}

	/**
	 * Deletes every row that matches sFiltro.
	 *
	 * @return "OK" and the number of rows deleted
	 */
	public Vector baja() throws BbvaARQException {
		StringBuffer sql = new StringBuffer("DELETE FROM ").append(destino()[0]);
		anadirClausula(sql, " WHERE ", sFiltro);
		try {
			return respuesta("OK", Integer.valueOf(ejecutar(sql.toString(), vValoresFiltro)));
		} catch (SQLException e) {
			throw fallo("baja", sql, e);
		}
	}

	/**
	 * Deletes the rows of the condition.
	 *
	 * @return the number of rows deleted, or -1 on failure (objError tells why)
	 */
	public int deleteWhere(String condicion) {
		StringBuffer sql = new StringBuffer("DELETE FROM ").append(destino()[0]);
		anadirClausula(sql, " WHERE ", condicion);
		try {
			return ejecutar(sql.toString(), null);
		} catch (SQLException e) {
			registrar("deleteWhere", sql, e);
			return -1;
		} catch (BbvaARQException e) {
			TLCLTrace.trace(8, getClass().getName(), "deleteWhere", e.getMessage(), e);
			return -1;
		}
	}

	/**
	 * Stamps the audit columns of the row, date and user, and returns it.
	 */
	public Object rellenarFechaUsuario(Object objInf) throws BbvaARQException {
		if (!(objInf instanceof TLCLClaseInformacion)) {
			return objInf;
		}
		TLCLSvMetaClase meta = new TLCLSvMetaClase((TLCLClaseInformacion) objInf);
		try {
			for (int i = 0; i < tablaColumnas.size(); i++) {
				String nombre = tablaColumnas.getColumna(i).nombreSimple();
				Field campo = campo(meta, objInf, i);
				if (campo == null) {
					continue;
				}
				if (nombre.equalsIgnoreCase("AUD_FMODIFIC")) {
					asignar(campo, objInf, TLCLGnFecha.fechaActual());
				} else if (nombre.equalsIgnoreCase("AUD_USUARIO")) {
					asignar(campo, objInf, sUsuario);
				}
			}
			return objInf;
		} catch (IllegalAccessException e) {
			throw BbvaARQException.tipificarExcepcion(null, e);
		}
	}

	/**
	 * Loads this instance's load file into the table.
	 *
	 * @return "OK" and the number of rows, or "ND" when the file has none
	 */
	public Vector load() throws BbvaARQException {
		if (fFicheroOUT == null || !fFicheroOUT.exists()) {
			return respuesta("ND", null);
		}
		int filas = 0;
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fFicheroOUT), StandardCharsets.UTF_8))) {
			String[] destino = destino();
			List<Columna> columnas = columnasEscribibles(destino);
			StringBuffer sql = sentenciaInsert(destino, columnas);
			String linea;
			while ((linea = br.readLine()) != null) {
				if (linea.trim().length() == 0) {
					continue;
				}
				List<String> campos = TLCLGnFicherosLOAD.separarCampos(linea);
				List<Object> valores = new ArrayList<Object>();
				for (int i = 0; i < columnas.size(); i++) {
					String texto = i < campos.size() ? campos.get(i) : null;
					valores.add(valorColumna(columnas.get(i), texto == null || texto.length() == 0 ? null : texto));
				}
				ejecutar(sql.toString(), valores);
				filas++;
			}
		} catch (SQLException e) {
			throw fallo("load", null, e);
		} catch (java.io.IOException e) {
			throw BbvaARQException.tipificarExcepcion(null, e);
		}
		return filas == 0 ? respuesta("ND", null) : respuesta("OK", Integer.valueOf(filas));
	}

	private void escribirLinea(Object obj) throws BbvaARQException {
		StringBuffer linea = new StringBuffer();
		try {
			TLCLClaseInformacion inf = (TLCLClaseInformacion) obj;
			TLCLSvMetaClase meta = new TLCLSvMetaClase(inf);
			List<Columna> columnas = columnasEscribibles(destino());
			for (int i = 0; i < columnas.size(); i++) {
				Field campo = campo(meta, inf, indice(columnas.get(i)));
				Object valor = campo == null ? null : campo.get(obj);
				linea.append(inf.formatoDelimitar(valor == null ? null : String.valueOf(valor)));
			}
			if (linea.length() > 0) {
				linea.setLength(linea.length() - 1);
			}
			new TLCLGnFicherosLOAD().escribirFichero(fFicheroOUT, linea);
		} catch (Exception e) {
			throw BbvaARQException.tipificarExcepcion(null, e);
		}
	}

	private int insertar(Object obj) throws SQLException, BbvaARQException {
		String[] destino = destino();
		List<Columna> columnas = columnasEscribibles(destino);
		List<Object> valores = valores(obj, columnas);
		return ejecutar(sentenciaInsert(destino, columnas).toString(), valores);
	}

	private StringBuffer sentenciaInsert(String[] destino, List<Columna> columnas) {
		StringBuffer sql = new StringBuffer("INSERT INTO ").append(destino[1]).append(" (");
		StringBuffer marcas = new StringBuffer();
		for (int i = 0; i < columnas.size(); i++) {
			if (i > 0) {
				sql.append(", ");
				marcas.append(", ");
			}
			sql.append(columnas.get(i).nombreSimple());
			marcas.append('?');
		}
		return sql.append(") VALUES (").append(marcas).append(')');
	}

	private int actualizar(Object objNuevo, Object objViejo) throws SQLException, BbvaARQException {
		String[] destino = destino();
		List<Columna> columnas = columnasEscribibles(destino);
		StringBuffer sql = new StringBuffer("UPDATE ").append(destino[0]).append(" SET ");
		List<Object> valores = valores(objNuevo, columnas);
		for (int i = 0; i < columnas.size(); i++) {
			if (i > 0) {
				sql.append(", ");
			}
			sql.append(columnas.get(i).nombreSimple()).append(" = ?");
		}
		if (!anadirClave(sql, columnas, objViejo, valores)) {
			anadirClausula(sql, " WHERE ", sFiltro);
			valores.addAll(vValoresFiltro);
		}
		return ejecutar(sql.toString(), valores);
	}

	/**
	 * Deletes the row that the key of the row object identifies.
	 *
	 * @return the number of rows deleted
	 */
	protected int bajaFila(Object fila) throws BbvaARQException {
		String[] destino = destino();
		StringBuffer sql = new StringBuffer("DELETE FROM ").append(destino[0]);
		List<Object> valores = new ArrayList<Object>();
		if (!anadirClave(sql, columnasEscribibles(destino), fila, valores)) {
			throw new IllegalStateException("La tabla " + nombreTabla() + " no tiene columnas clave");
		}
		try {
			return ejecutar(sql.toString(), valores);
		} catch (SQLException e) {
			throw fallo("bajaFila", sql, e);
		}
	}

	/**
	 * Appends WHERE on the key columns among the columns, each = ? with the row's value added to
	 * valores (IS NULL for a null value).
	 *
	 * @return false, with nothing appended, when none of the columns is a key
	 */
	private boolean anadirClave(StringBuffer sql, List<Columna> columnas, Object fila, List<Object> valores)
			throws BbvaARQException {
		List<Columna> claves = new ArrayList<Columna>();
		for (Columna c : columnas) {
			if (c.clave) {
				claves.add(c);
			}
		}
		if (claves.isEmpty()) {
			return false;
		}
		List<Object> deFila = valores(fila, claves);
		sql.append(" WHERE ");
		for (int i = 0; i < claves.size(); i++) {
			if (i > 0) {
				sql.append(" AND ");
			}
			if (deFila.get(i) == null) {
				sql.append(claves.get(i).nombre).append(" IS NULL");
			} else {
				sql.append(claves.get(i).nombre).append(" = ?");
				valores.add(deFila.get(i));
			}
		}
		return true;
	}

	private int ejecutar(String sql, List<Object> valores) throws SQLException, BbvaARQException {
		TLCLTrace.trace(32, getClass().getName(), "ejecutar", sql, null);
		try (PreparedStatement ps = getConexion().prepareStatement(sql)) {
			if (valores != null) {
				for (int i = 0; i < valores.size(); i++) {
					Object v = valores.get(i);
					if (v == null) {
						ps.setNull(i + 1, Types.NULL);
					} else {
						ps.setObject(i + 1, v);
					}
				}
			}
			return ps.executeUpdate();
		}
	}

	/** The values of the columns, read from the fields of the object's attributes. */
	private List<Object> valores(Object obj, List<Columna> columnas) throws BbvaARQException {
		List<Object> valores = new ArrayList<Object>();
		TLCLSvMetaClase meta = obj instanceof TLCLClaseInformacion ? new TLCLSvMetaClase((TLCLClaseInformacion) obj) : null;
		try {
			for (Columna c : columnas) {
				Field campo = meta == null ? null : campo(meta, obj, indice(c));
				Object valor = campo == null ? null : campo.get(obj);
				valores.add(valorColumna(c, valor));
			}
		} catch (IllegalAccessException | RuntimeException e) {
			throw BbvaARQException.tipificarExcepcion(null, e);
		}
		return valores;
	}

	/**
	 * The field of the i-th column. The audit columns take the row's own audit attributes, wherever
	 * the layout declares them: AUD_FMODIFIC its modification date (one of FECHAS_MODIFICACION),
	 * AUD_USUARIO the attribute that follows it. Any other column, or a row without that date,
	 * takes the i-th attribute.
	 */
	private Field campo(TLCLSvMetaClase meta, Object fila, int i) {
		String nombre = tablaColumnas.getColumna(i).nombreSimple();
		boolean usuario = nombre.equalsIgnoreCase("AUD_USUARIO");
		if (usuario || nombre.equalsIgnoreCase("AUD_FMODIFIC")) {
			Vector atributos = ((TLCLClaseInformacion) fila).getVAtributos();
			for (int j = 0; j < atributos.size(); j++) {
				if (FECHAS_MODIFICACION.contains(atributos.elementAt(j))) {
					return meta.campo(usuario ? j + 1 : j);
				}
			}
		}
		return meta.campo(i);
	}

	private int indice(Columna c) {
		for (int i = 0; i < tablaColumnas.size(); i++) {
			if (tablaColumnas.getColumna(i) == c) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The table that the writes go to: the one of the first key column (else of the first
	 * column), as {text for UPDATE and DELETE (with its alias), table name, alias or null}.
	 */
	private String[] destino() {
		String[] tablas = String.valueOf(nombreTabla()).split(",");
		String calificador = null;
		for (int i = 0; i < tablaColumnas.size() && calificador == null; i++) {
			if (tablaColumnas.getColumna(i).clave) {
				calificador = tablaColumnas.getColumna(i).calificador();
			}
		}
		if (calificador == null && tablaColumnas.size() > 0) {
			calificador = tablaColumnas.getColumna(0).calificador();
		}
		String[] elegida = null;
		for (String t : tablas) {
			String[] partes = t.trim().split("\\s+");
			String nombre = partes[0];
			String alias = partes.length > 1 ? partes[partes.length - 1] : null;
			if (elegida == null) {
				elegida = new String[] {t.trim(), nombre, alias};
			}
			if (calificador != null && (calificador.equalsIgnoreCase(alias) || calificador.equalsIgnoreCase(nombre)
					|| nombre.toUpperCase().endsWith("." + calificador.toUpperCase()))) {
				return new String[] {t.trim(), nombre, alias};
			}
		}
		return elegida;
	}

	/**
	 * The plain columns of the destination table, each once (expressions and columns of other
	 * tables are left out).
	 */
	private List<Columna> columnasEscribibles(String[] destino) {
		List<Columna> columnas = new ArrayList<Columna>();
		List<String> vistas = new ArrayList<String>();
		for (int i = 0; i < tablaColumnas.size(); i++) {
			Columna c = tablaColumnas.getColumna(i);
			if (!c.nombre.trim().matches("[A-Za-z0-9_$#.]+")) {
				continue;
			}
			String cal = c.calificador();
			if (cal != null && !(cal.equalsIgnoreCase(destino[2]) || cal.equalsIgnoreCase(destino[1])
					|| destino[1].toUpperCase().endsWith("." + cal.toUpperCase()))) {
				continue;
			}
			String nombre = c.nombreSimple().toUpperCase();
			if (!vistas.contains(nombre)) {
				vistas.add(nombre);
				columnas.add(c);
			}
		}
		return columnas;
	}

	private static Vector respuesta(String estado, Object dato) {
		Vector v = new Vector();
		v.addElement(estado);
		if (dato != null) {
			v.addElement(dato);
		}
		return v;
	}

	private void registrar(String metodo, StringBuffer sql, SQLException e) {
		objError.registrar(e);
		TLCLTrace.trace(8, getClass().getName(), metodo, (sql == null ? "" : sql + ": ") + e.getMessage(), e);
	}

	private BbvaARQException fallo(String metodo, StringBuffer sql, SQLException e) {
		registrar(metodo, sql, e);
		return BbvaARQException.tipificarExcepcion(null, e);
	}

	// ---------------------------------------------------------------- conversions

	/** A field's value converted to the column's type, for JDBC. */
	private static Object valorColumna(Columna c, Object v) {
		if (v == null) {
			return null;
		}
		String texto = v instanceof String ? ((String) v).trim() : null;
		switch (c.tipo) {
			case TLCLSvTablaColumnas.TEXTO:
				return v instanceof String ? v : String.valueOf(v);
			case TLCLSvTablaColumnas.ENTERO:
			case TLCLSvTablaColumnas.SHORT:
				return texto == null ? Integer.valueOf(((Number) v).intValue()) : texto.isEmpty() ? null : Integer.valueOf(texto);
			case TLCLSvTablaColumnas.LARGO:
				return texto == null ? Long.valueOf(((Number) v).longValue()) : texto.isEmpty() ? null : Long.valueOf(texto);
			case TLCLSvTablaColumnas.DECIMAL:
			case TLCLSvTablaColumnas.DECIMAL_EXT:
			case TLCLSvTablaColumnas.DOBLE:
			case TLCLSvTablaColumnas.FLOAT:
				if (texto != null) {
					return texto.isEmpty() ? null : new BigDecimal(texto);
				}
				return v instanceof BigDecimal ? v : new BigDecimal(v.toString());
			case TLCLSvTablaColumnas.FECHA:
				if (v instanceof java.sql.Date) {
					return v;
				}
				if (v instanceof java.util.Date) {
					return new java.sql.Date(((java.util.Date) v).getTime());
				}
				return texto == null || texto.isEmpty() ? null : fecha(texto);
			default:
				return v;
		}
	}

	private static java.sql.Date fecha(String texto) {
		if (texto.matches("\\d{8}")) {
			return java.sql.Date.valueOf(texto.substring(0, 4) + "-" + texto.substring(4, 6) + "-" + texto.substring(6));
		}
		return java.sql.Date.valueOf(texto.length() > 10 ? texto.substring(0, 10) : texto);
	}

	/** Sets a value read from the database into a field, converting it to the field's type. */
	private static void asignar(Field campo, Object obj, Object v) throws IllegalAccessException {
		Class t = campo.getType();
		if (v == null) {
			if (!t.isPrimitive()) {
				campo.set(obj, null);
			}
			return;
		}
		try {
			if (t == String.class) {
				if (v instanceof BigDecimal) {
					BigDecimal d = ((BigDecimal) v).stripTrailingZeros();
					campo.set(obj, d.scale() < 0 ? d.setScale(0).toPlainString() : d.toPlainString());
				} else {
					campo.set(obj, v.toString());
				}
			} else if (t == int.class || t == Integer.class) {
				campo.set(obj, Integer.valueOf(v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString().trim())));
			} else if (t == long.class || t == Long.class) {
				campo.set(obj, Long.valueOf(v instanceof Number ? ((Number) v).longValue() : Long.parseLong(v.toString().trim())));
			} else if (t == short.class || t == Short.class) {
				campo.set(obj, Short.valueOf(v instanceof Number ? ((Number) v).shortValue() : Short.parseShort(v.toString().trim())));
			} else if (t == double.class || t == Double.class) {
				campo.set(obj, Double.valueOf(v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(v.toString().trim())));
			} else if (t == float.class || t == Float.class) {
				campo.set(obj, Float.valueOf(v instanceof Number ? ((Number) v).floatValue() : Float.parseFloat(v.toString().trim())));
			} else if (t == BigDecimal.class) {
				campo.set(obj, v instanceof BigDecimal ? v : new BigDecimal(v.toString().trim()));
			} else if (t == java.sql.Date.class) {
				campo.set(obj, v instanceof java.util.Date ? new java.sql.Date(((java.util.Date) v).getTime()) : fecha(v.toString().trim()));
			} else if (t == java.util.Date.class) {
				campo.set(obj, v instanceof java.util.Date ? v : fecha(v.toString().trim()));
			} else if (t.isInstance(v)) {
				campo.set(obj, v);
			}
		} catch (IllegalArgumentException e) {
			// a value that does not fit the field's type leaves the field as it was
		}
	}
}
