/*
 * Stand-in for the maker's framework (outside code): the base of its services that run their own
 * SQL on a control of the framework, opened on first use and destroyed by the service after each
 * listing. Written from the callers in this project; only what they use.
 */
package com.grupobbva.tl.ne.modelo.general.control;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.utilidades.TLCLTrace;

/**
 * Service with its own statements: getControlServicio() opens the connection of the data source
 * when the control has none, cargaStatement prepares a statement on it with its parameters bound.
 */
public abstract class BDFVServicio {

	/** Data source of the framework's tables. */
	public static final String FUENTE = "GlobalComun";

	/** The control of the service; null until getControlServicio() is called. */
	protected ControlServicio controlServicio;

	public BDFVServicio() {
	}

	/** Runs the service on the input values. */
	public abstract Vector execute(Vector vDatos) throws BbvaNGException;

	/**
	 * The control of the service, with an open connection: a new one on the data source when there
	 * is none or the last one was destroyed.
	 */
	public ControlServicio getControlServicio() throws BbvaARQException {
		if (controlServicio == null || controlServicio.getConexion() == null) {
			TLCLControlServicio cs = new TLCLControlServicio();
			cs.crearConexionBD(FUENTE, true);
			controlServicio = cs.getControlServicio();
		}
		return controlServicio;
	}

	/**
	 * Prepares the statement on the control's connection and binds the parameters in order; values
	 * beyond the statement's markers are not bound.
	 *
	 * @param sentencia SQL with "?" markers
	 * @param vParametros values of the markers, or null for none
	 */
	public PreparedStatement cargaStatement(String sentencia, Vector vParametros) throws SQLException, BbvaARQException {
		PreparedStatement ps = getControlServicio().getConexion().prepareStatement(sentencia);
		StringBuffer texto = new StringBuffer(sentencia);
		try {
			int marcas = ps.getParameterMetaData().getParameterCount();
			int n = vParametros == null ? 0 : Math.min(marcas, vParametros.size());
			for (int i = 0; i < n; i++) {
				Object valor = vParametros.elementAt(i);
				if (valor == null) {
					ps.setNull(i + 1, Types.NULL);
				} else {
					ps.setObject(i + 1, valor);
				}
				texto.append(i == 0 ? " [" : ", ").append(valor);
			}
			if (n > 0) {
				texto.append(']');
			}
		} catch (SQLException e) {
			ps.close();
			throw e;
		}
		controlServicio.registrarSentencia(ps, texto.toString());
		return ps;
	}

	/** Writes the statement and its outcome to the journal (the trace). */
	public void escribirDiario(String sentencia, SQLException error) {
		if (error == null) {
			TLCLTrace.trace(32, getClass().getName(), "escribirDiario", sentencia, null);
		} else {
			TLCLTrace.trace(8, getClass().getName(), "escribirDiario",
					sentencia + ": " + error.getSQLState() + " " + error.getMessage(), null);
		}
	}
}
