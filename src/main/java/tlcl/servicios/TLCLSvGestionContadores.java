package tlcl.servicios;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.utilidades.TLCLTrace;

/**
 * Counters of the application (table TTLCLCTD), such as the order ids: each counter of a client
 * and order class, with a sub-key, gives 1, 2, 3... Works on the default control when it was handed
 * none.
 */
public class TLCLSvGestionContadores extends TLCLSvServicioGenerico {

	/**
	 * The increment and the read of the new value are a single statement, so two requests never
	 * get the same value from an existing counter.
	 */
	private static final String INCREMENTAR = "SELECT QNU_VALOR FROM FINAL TABLE (UPDATE TTLCLCTD"
			+ " SET QNU_VALOR = QNU_VALOR + 1, AUD_FMODIFIC = CURRENT_DATE, AUD_USUARIO = ?"
			+ " WHERE COD_CLIECASH = ? AND COD_CLASEORD = ? AND COD_CONTADOR = ? AND COD_SUBCLAVE = ?)";

	/**
	 * A new counter starts at 1, which is the value that first call returns.
	 */
	private static final String CREAR = "INSERT INTO TTLCLCTD (COD_CLIECASH, COD_CLASEORD, COD_CONTADOR,"
			+ " COD_SUBCLAVE, QNU_VALOR, AUD_FMODIFIC, AUD_USUARIO) VALUES (?, ?, ?, ?, 1, CURRENT_DATE, ?)";

	/** SQL state of a duplicate key. */
	private static final String CLAVE_DUPLICADA = "23505";

	public TLCLSvGestionContadores() {
		super();
	}

	/**
	 * The next value of a counter.
	 *
	 * @param vDatos 0 client, 1 order class, 2 counter name (e.g. "idorden"), 3 sub-key (blank for
	 *               none), last the user
	 * @return the new value, as text, at position 0
	 */
	public Vector execute(Vector vDatos) throws BbvaARQException {
		try {
			// Needs at least five elements. With only four, the sub-key would also be read as the
			// user.
			cargarDatosFijos(vDatos);
			String contador = texto(vDatos.elementAt(2));
			String subclave = texto(vDatos.elementAt(3));
			// On the default control each statement commits at once. With a control handed in, the
			// counter change stays in the caller's transaction.
			Connection con = getControlServicio().getConexionBD();
			Long valor = incrementar(con, contador, subclave);
			// Null means no row exists yet for this key, so the counter is created.
			if (valor == null) {
				try (PreparedStatement ps = con.prepareStatement(CREAR)) {
					ps.setString(1, texto(sCodigoCliente));
					ps.setString(2, texto(sClaseOrden));
					ps.setString(3, contador);
					ps.setString(4, subclave);
					ps.setString(5, sUsuario);
					ps.executeUpdate();
					valor = Long.valueOf(1);
				} catch (SQLException e) {
					// another request created the counter first
					if (!CLAVE_DUPLICADA.equals(e.getSQLState())) {
						// Any other SQL error reaches the outer catch and is rethrown as
						// BbvaARQException.
						throw e;
					}
					// The other request already holds 1, so this one takes the next value from the
					// row it created.
					valor = incrementar(con, contador, subclave);
				}
			}
			Vector vRespuesta = new Vector();
			// The value is returned as text at position 0.
			vRespuesta.addElement(String.valueOf(valor));
			return vRespuesta;
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, getClass().getName(), "execute", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, getClass().getName(), "execute", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/** Adds 1 to the counter in one statement; null when the counter does not exist yet. */
	private Long incrementar(Connection con, String contador, String subclave) throws SQLException {
		try (PreparedStatement ps = con.prepareStatement(INCREMENTAR)) {
			ps.setString(1, sUsuario);
			ps.setString(2, texto(sCodigoCliente));
			ps.setString(3, texto(sClaseOrden));
			ps.setString(4, contador);
			ps.setString(5, subclave);
			try (ResultSet rs = ps.executeQuery()) {
				// No matching row gives null, never 0.
				return rs.next() ? Long.valueOf(rs.getLong(1)) : null;
			}
		}
	}

	/** The value trimmed, null as blank (the key columns take no nulls). */
	private static String texto(Object valor) {
		return valor == null ? "" : valor.toString().trim();
	}
}
