package tlcl.gestionaccesodatos;

import java.sql.SQLException;

/**
 * The last database error of a table class (its field objError): the application's error code,
 * the SQL code in DB2's numbering (-803 a duplicate key) and the SQLException itself.
 */
public class TLCLErrorModelo {

	/** Code of a database error in the application's message catalogue. */
	public static final String CODIGO_BD = "BD-000";

	/** SQL code of a duplicate key. */
	public static final int SQL_CLAVE_DUPLICADA = -803;

	public int iErrorSQL = 0;
	private String codigo = "";
	private SQLException exceptionSQL;

	/** Records a failure. */
	public void registrar(SQLException e) {
		exceptionSQL = e;
		codigo = CODIGO_BD;
		// SQLState 23505, a unique violation, maps to -803 whatever the driver's own code. Other
		// codes are made negative, so 1062 gives -1062.
		iErrorSQL = "23505".equals(e.getSQLState()) ? SQL_CLAVE_DUPLICADA : -Math.abs(e.getErrorCode());
	}

	/** The error code of the last failure, "" when there was none. */
	public String devolverCodigo() {
		return codigo;
	}

	/** The SQLException of the last failure, or null. */
	public SQLException getExceptionSQL() {
		return exceptionSQL;
	}

	public String toString() {
		return codigo.length() == 0 ? "" : codigo + " (" + iErrorSQL + "): "
				+ (exceptionSQL == null ? "" : exceptionSQL.getMessage());
	}
}
