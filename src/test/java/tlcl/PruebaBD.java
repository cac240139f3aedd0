package tlcl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import com.ibm.dse.base.Context;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.gestionaccesodatos.TLCLControlServicioBatch;

/**
 * Base of the tests on the database: every table is emptied before each test, and cs is a batch
 * control on the in-memory test database (the build points the data sources at it).
 */
public abstract class PruebaBD {

	protected TLCLControlServicioBatch cs;

	@BeforeEach
	void abrir() throws Exception {
		// Table names are collected first, because executing again on the same Statement closes
		// its open ResultSet.
		try (Connection con = TLCLControlServicio.abrirConexion("CashLatam"); Statement st = con.createStatement()) {
			List<String> tablas = new ArrayList<String>();
			try (ResultSet rs = st.executeQuery("SELECT TABLE_SCHEMA, TABLE_NAME FROM INFORMATION_SCHEMA.TABLES"
					+ " WHERE TABLE_SCHEMA IN ('TLCL', 'TLNE', 'BDST')")) {
				while (rs.next()) {
					tablas.add(rs.getString(1) + "." + rs.getString(2));
				}
			}
			for (String t : tablas) {
				st.execute("DELETE FROM " + t);
			}
		}
		// cs opens only after the tables are emptied, so every test starts with no rows.
		cs = new TLCLControlServicioBatch();
		cs.crearConexionBD("CashLatam", false);
	}

	@AfterEach
	void cerrar() throws Exception {
		// Each test has its own cs and closes it here.
		cs.eliminarConexionBD();
	}

	/** The session of USUARIO01 of EMPRESA01, whose cash client is CLI01, at bank 0074 (74). */
	public static Context sesion() throws Exception {
		Context sesion = new Context("sesion");
		// The bank appears twice: as four-digit text and as its number without leading zeros.
		sesion.setValueAt("s_Banco", "0074");
		sesion.setValueAt("s_cod_bancoint", "74");
		sesion.setValueAt("s_cod_logon", "EMPRESA01");
		sesion.setValueAt("s_cod_usuario", "USUARIO01");
		sesion.setValueAt("s_ref_externa", "CLI01");
		return sesion;
	}

	/** Runs SQL on the test database with a connection of its own, committed. */
	protected static void sql(String... sentencias) throws Exception {
		// This connection is separate from cs, so rows written here are visible to cs and rows cs
		// has not committed are not seen here.
		try (Connection con = TLCLControlServicio.abrirConexion("CashLatam"); Statement st = con.createStatement()) {
			for (String s : sentencias) {
				st.execute(s);
			}
		}
	}

	/** The first column of the first row of a query, or null. */
	protected static Object valor(String consulta) throws Exception {
		try (Connection con = TLCLControlServicio.abrirConexion("CashLatam"); Statement st = con.createStatement();
				ResultSet rs = st.executeQuery(consulta)) {
			// Only the first row is read. With no rows the answer is null.
			return rs.next() ? rs.getObject(1) : null;
		}
	}
}
