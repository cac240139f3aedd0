/*
 * Stand-in for the maker's sign-in catalogue (outside code): the alias that a user gave to a
 * subject (account), read from the data file usuarios-empresa.properties of the classpath (format
 * at its top). Written from the callers in this project; only what they use.
 */
package com.grupobbva.tl.ne.modelo.general.usuario;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * A user's alias of a subject; null when the user gave it none.
 */
public class AliasAsunto {

	/** Data file in the classpath. */
	public static final String FICHERO = "usuarios-empresa.properties";

	private String sAlias;

	public AliasAsunto() {
	}

	/** The alias that the user of the company gave to the subject of the bank. */
	public static AliasAsunto consultarAlias(String empresa, String usuario, String asunto, int banco) throws IOException {
		AliasAsunto alias = new AliasAsunto();
		if (empresa == null || usuario == null || asunto == null) {
			return alias;
		}
		Properties p = new Properties();
		InputStream in = AliasAsunto.class.getClassLoader().getResourceAsStream(FICHERO);
		if (in == null) {
			throw new IOException("No se encuentra " + FICHERO);
		}
		try {
			p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} finally {
			in.close();
		}
		String valor = p.getProperty("alias." + empresa.trim() + "." + usuario.trim() + "." + banco + "." + asunto.trim());
		alias.sAlias = valor == null ? null : valor.trim();
		return alias;
	}

	public String getSAlias() {
		return sAlias;
	}
}
