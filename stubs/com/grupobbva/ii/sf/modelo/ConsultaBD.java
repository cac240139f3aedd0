/*
 * Stand-in for the maker's framework (outside code): its access to the connections of the
 * channel's own database. Written from the callers in this project; only what they use.
 */
package com.grupobbva.ii.sf.modelo;

import java.sql.Connection;
import java.sql.SQLException;

import tlcl.configuracion.TLCLGnAplicacion;
import tlcl.gestionaccesodatos.TLCLControlServicio;

/**
 * Connections to the channel's database, from the same settings as the application's data sources.
 */
public class ConsultaBD {

	/** Data source of the channel's database. */
	public static final String FUENTE_BBVNET = "BBVNet";

	/** Data source used while the settings have none for the channel's database. */
	public static final String FUENTE_ALTERNATIVA = "GlobalComun";

	private ConsultaBD() {
	}

	/**
	 * A new connection to the channel's database ("datasource.BBVNet" of the settings, else the
	 * GlobalComun data source), committing each statement; the caller closes it.
	 */
	public static Connection getConexionBBVNet() throws SQLException {
		String url = TLCLGnAplicacion.valor("datasource." + FUENTE_BBVNET, null);
		String fuente = url == null || url.trim().length() == 0 ? FUENTE_ALTERNATIVA : FUENTE_BBVNET;
		Connection con = TLCLControlServicio.abrirConexion(fuente);
		con.setAutoCommit(true);
		return con;
	}
}
