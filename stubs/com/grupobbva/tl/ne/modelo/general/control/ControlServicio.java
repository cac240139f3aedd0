/*
 * Stand-in for the maker's framework (outside code): its control of a database unit of work,
 * holding one JDBC connection. Written from the callers in this project; only what they use.
 */
package com.grupobbva.tl.ne.modelo.general.control;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.utilidades.TLCLTrace;

public class ControlServicio {

	private Connection conexion;
	private PreparedStatement sentencia;
	private String textoSentencia;

	public ControlServicio(Connection conexion) {
		this.conexion = conexion;
	}

	public Connection getConexion() {
		return conexion;
	}

	/** Records the text of a statement prepared on this control, for getSentenciaSQL. */
	void registrarSentencia(PreparedStatement sentencia, String texto) {
		this.sentencia = sentencia;
		this.textoSentencia = texto;
	}

	/**
	 * The text of a statement prepared on this control, with its parameters; empty for null.
	 */
	public String getSentenciaSQL(PreparedStatement sentencia) {
		if (sentencia == null) {
			return "";
		}
		return sentencia == this.sentencia ? textoSentencia : sentencia.toString();
	}

	/**
	 * The exception to throw for a database failure: the SQL error typified with the code, traced
	 * at the given level with the place where it happened.
	 *
	 * @param codigo error code
	 * @param error  the database error
	 * @param nivel  trace level
	 * @param lugar  class and method where it happened
	 */
	public BbvaARQException getException(String codigo, SQLException error, int nivel, String lugar) {
		TLCLTrace.trace(nivel, getClass().getName(), "getException",
				lugar + ": " + (error == null ? "" : error.getMessage()), error);
		BbvaARQException ex = BbvaARQException.tipificarExcepcion(codigo, error);
		ex.setOrigen(lugar);
		return ex;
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
			sentencia = null;
			textoSentencia = null;
		}
	}
}
