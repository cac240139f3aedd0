/*
 * Stand-in for the maker's framework (outside code): its control of a database unit of work,
 * holding one JDBC connection. Written from the callers in this project; only what they use.
 */
package com.grupobbva.tl.ne.modelo.general.control;

import java.sql.Connection;
import java.sql.SQLException;

public class ControlServicio {

	private Connection conexion;

	public ControlServicio(Connection conexion) {
		this.conexion = conexion;
	}

	public Connection getConexion() {
		return conexion;
	}

	/** Closes the connection, rolling back what was not committed. */
	public void destruirConexionBD() {
		if (conexion == null) {
			return;
		}
		try {
			if (!conexion.isClosed()) {
				if (!conexion.getAutoCommit()) {
					conexion.rollback();
				}
				conexion.close();
			}
		} catch (SQLException e) {
			// the connection is dropped all the same
		} finally {
			conexion = null;
		}
	}
}
