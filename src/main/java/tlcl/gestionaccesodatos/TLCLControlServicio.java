package tlcl.gestionaccesodatos;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Set;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.tl.ne.modelo.general.control.ControlServicio;

import tlcl.configuracion.TLCLGnAplicacion;

/**
 * One unit of work on the database: the JDBC connection that the services and table classes
 * handed this control share, with its transaction. The connection of a data source name comes
 * from the settings ("datasource.&lt;name&gt;" in tlcl.properties); a new, empty database gets
 * the schema (schema.sql) on its first connection.
 */
public class TLCLControlServicio {

	/** Data source of the controls that nobody opened. */
	public static final String FUENTE_POR_DEFECTO = "CashLatam";

	/** Schema of the tables that the code names without one. */
	public static final String ESQUEMA = "TLCL";

	/**
	 * URLs whose schema was checked or created in this JVM, guarded by their own lock.
	 */
	private static final Set URLS_PREPARADAS = new HashSet();

	/**
	 * Shared by every caller of porDefecto, and replaced once its connection is gone.
	 */
	private static TLCLControlServicio porDefecto;

	private ControlServicio control;
	private boolean soloLectura;

	public TLCLControlServicio() {
	}

	/**
	 * Opens the connection of the data source, in a transaction of its own.
	 *
	 * @param nombre      data source name of the settings
	 * @param soloLectura true for a control that only reads (it is never committed)
	 */
	public void crearConexionBD(String nombre, boolean soloLectura) throws BbvaARQException {
		try {
			// The new connection opens before the old one is released. If opening fails, the
			// control keeps the old one.
			Connection con = abrirConexion(nombre);
			con.setAutoCommit(false);
			// Any connection still held is released here, and its uncommitted work is lost.
			eliminarConexionBD();
			this.control = new ControlServicio(con);
			this.soloLectura = soloLectura;
		} catch (SQLException e) {
			throw BbvaARQException.tipificarExcepcion(null, e);
		}
	}

	public boolean isSoloLectura() {
		return soloLectura;
	}

	/** The open connection, or null when none is open. */
	public Connection getConexionBD() {
		return control == null ? null : control.getConexion();
	}

	/** The framework's control of the connection, or null when none is open. */
	public ControlServicio getControlServicio() {
		return control;
	}

	public void commitBD() throws BbvaARQException {
		Connection con = getConexionBD();
		try {
			// A connection in auto-commit, like the default control's, is skipped, because JDBC
			// commit throws in that mode.
			if (con != null && !con.getAutoCommit()) {
				con.commit();
			}
		} catch (SQLException e) {
			throw BbvaARQException.tipificarExcepcion(null, e);
		}
	}

	public void rollbackBD() throws BbvaARQException {
		Connection con = getConexionBD();
		try {
			// Skipped in auto-commit for the same reason as commitBD.
			if (con != null && !con.getAutoCommit()) {
				con.rollback();
			}
		} catch (SQLException e) {
			throw BbvaARQException.tipificarExcepcion(null, e);
		}
	}

	/** Releases the connection; what was not committed is rolled back. */
	public void eliminarConexionBD() throws BbvaARQException {
		if (control != null) {
			control.destruirConexionBD();
			control = null;
		}
	}

	/**
	 * The control that a table or service uses when it was handed none: a connection of its own
	 * on the default data source, committing each statement.
	 */
	public static synchronized TLCLControlServicio porDefecto() throws BbvaARQException {
		try {
			// isClosed is also checked, so a connection closed elsewhere is replaced on the next
			// call.
			if (porDefecto == null || porDefecto.getConexionBD() == null || porDefecto.getConexionBD().isClosed()) {
				TLCLControlServicio cs = new TLCLControlServicio();
				Connection con = abrirConexion(FUENTE_POR_DEFECTO);
				// Auto-commit, because no caller commits this shared control.
				con.setAutoCommit(true);
				// Set directly rather than through crearConexionBD, which would turn auto-commit
				// off.
				cs.control = new ControlServicio(con);
				porDefecto = cs;
			}
			return porDefecto;
		} catch (SQLException e) {
			throw BbvaARQException.tipificarExcepcion(null, e);
		}
	}

	/**
	 * A new connection to the data source of the settings, with the default schema set; on a new,
	 * empty database the schema is created first.
	 */
	public static Connection abrirConexion(String nombre) throws SQLException {
		// The key is datasource.<name>, and the system property tlcl.datasource.<name> overrides
		// it.
		String url = TLCLGnAplicacion.valor("datasource." + nombre, null);
		if (url == null || url.trim().length() == 0) {
			throw new SQLException("Fuente de datos no configurada: " + nombre, "08001");
		}
		// Every data source uses the same user and password.
		Connection con = DriverManager.getConnection(url.trim(),
				TLCLGnAplicacion.valor("datasource.usuario", "sa"),
				TLCLGnAplicacion.valor("datasource.password", ""));
		try {
			// The schema is prepared before SET SCHEMA, which needs it to exist.
			prepararEsquema(con, url.trim());
			try (Statement st = con.createStatement()) {
				st.execute("SET SCHEMA " + ESQUEMA);
			}
			return con;
		} catch (SQLException e) {
			// A connection that cannot be prepared is closed before the error goes on.
			con.close();
			throw e;
		}
	}

	private static void prepararEsquema(Connection con, String url) throws SQLException {
		// One lock covers all URLs, so two first connections to one database cannot both create
		// the schema.
		synchronized (URLS_PREPARADAS) {
			if (URLS_PREPARADAS.contains(url)) {
				return;
			}
			boolean existe;
			try (Statement st = con.createStatement();
					ResultSet rs = st.executeQuery(
							"SELECT COUNT(*) FROM INFORMATION_SCHEMA.SCHEMATA WHERE SCHEMA_NAME = '" + ESQUEMA + "'")) {
				rs.next();
				existe = rs.getInt(1) > 0;
			}
			if (!existe) {
				boolean autoCommit = con.getAutoCommit();
				// Each statement commits as it runs. The connection's own auto-commit setting is
				// put back even on failure.
				con.setAutoCommit(true);
				try (Statement st = con.createStatement()) {
					for (String sentencia : leerEsquema()) {
						st.execute(sentencia);
					}
				} finally {
					con.setAutoCommit(autoCommit);
				}
			}
			// The URL is added only when the check or creation succeeds, so after a failure it is
			// checked again on the next connection.
			URLS_PREPARADAS.add(url);
		}
	}

	/** The statements of schema.sql: split on a semicolon at the end of a line. */
	private static java.util.List<String> leerEsquema() throws SQLException {
		java.util.List<String> sentencias = new java.util.ArrayList<String>();
		try (InputStream in = TLCLControlServicio.class.getClassLoader().getResourceAsStream("schema.sql")) {
			if (in == null) {
				throw new SQLException("No se encuentra schema.sql");
			}
			BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			StringBuilder actual = new StringBuilder();
			String linea;
			while ((linea = br.readLine()) != null) {
				String limpia = linea.trim();
				// Only whole comment and blank lines are dropped. A -- after code on the same line
				// is kept.
				if (limpia.startsWith("--") || limpia.length() == 0) {
					continue;
				}
				actual.append(linea).append('\n');
				// A statement ends only where a line ends in a semicolon. One in the middle of a
				// line does not split it.
				if (limpia.endsWith(";")) {
					String s = actual.toString().trim();
					sentencias.add(s.substring(0, s.length() - 1));
					actual.setLength(0);
				}
			}
			// Text after the last semicolon still runs, as a final statement.
			if (actual.toString().trim().length() > 0) {
				sentencias.add(actual.toString().trim());
			}
		} catch (IOException e) {
			throw new SQLException("No se puede leer schema.sql", e);
		}
		return sentencias;
	}
}
