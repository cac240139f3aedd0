/*
 * Stand-in for the maker's sign-in catalogue (outside code): the alias that a user gave to a
 * subject (account), read from the data file usuarios-empresa.properties of the classpath (format
 * at its top). Written from the callers in this project; only what they use.
 */
package com.grupobbva.tl.ne.modelo.general.usuario;

import com.grupobbva.tl.ne.modelo.general.usuarioempresa.ServicioAsuntoUsuarioEmpresa;

import java.io.IOException;
import java.util.Properties;

/**
 * A user's alias of a subject; null when the user gave it none.
 */
public class AliasAsunto {


	private String sAlias;

	public AliasAsunto() {
	}

	/** The alias that the user of the company gave to the subject of the bank. */
	public static AliasAsunto consultarAlias(String empresa, String usuario, String asunto, int banco) throws IOException {
		AliasAsunto alias = new AliasAsunto();
		if (empresa == null || usuario == null || asunto == null) {
			return alias;
		}
		Properties p = ServicioAsuntoUsuarioEmpresa.leer();
		String valor = p.getProperty("alias." + empresa.trim() + "." + usuario.trim() + "." + banco + "." + asunto.trim());
		alias.sAlias = valor == null ? null : valor.trim();
		return alias;
	}

	public String getSAlias() {
		return sAlias;
	}
}
