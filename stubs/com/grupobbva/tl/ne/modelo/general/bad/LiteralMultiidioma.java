/*
 * Stand-in for the maker's framework (outside code): its catalogues of multilingual literals. The
 * literals are read from the data file literales.properties of the classpath, one a line:
 * CATALOGO.BANCO.IDIOMA.CODIGO=long description, where bank 0 holds the literals of every bank and
 * the key idioma.defecto names the language of the lookups that give none. Written from the callers
 * in this project; only what they use.
 */
package com.grupobbva.tl.ne.modelo.general.bad;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;

/**
 * A literal of a catalogue (its code and long description), and the lookups of a catalogue's
 * literals, each list ordered by code.
 */
public class LiteralMultiidioma {

	/** Data file of the literals in the classpath. */
	public static final String FICHERO = "literales.properties";

	private static Properties literales;

	private String codigoLiteral;
	private String desLarga;

	public LiteralMultiidioma() {
	}

	private LiteralMultiidioma(String codigoLiteral, String desLarga) {
		this.codigoLiteral = codigoLiteral;
		this.desLarga = desLarga;
	}

	public String getCodigoLiteral() {
		return codigoLiteral;
	}

	public String getDesLarga() {
		return desLarga;
	}

	/** The literals of the catalogue common to every bank, in the default language. */
	public Vector listaLiteralMultiidioma(String catalogo) throws IOException {
		return lista(buscar(catalogo, "0", idiomaDefecto(), null));
	}

	/**
	 * The literals of the catalogue for the bank, in the default language: the common ones, each
	 * replaced by the bank's own where it has one with the same code.
	 */
	public Vector listaLiteralMultiidioma(String catalogo, int codBancoGbl) throws IOException {
		Map<String, String> res = buscar(catalogo, "0", idiomaDefecto(), null);
		res.putAll(buscar(catalogo, String.valueOf(codBancoGbl), idiomaDefecto(), null));
		return lista(res);
	}

	/**
	 * The common literal of the catalogue with the code, in the language (in the default language
	 * when it has none in that one); an empty list when there is none.
	 */
	public Vector listaLiteralMultiidioma(String catalogo, String idioma, String codigo) throws IOException {
		String cod = codigo == null ? "" : codigo.trim();
		Map<String, String> res = buscar(catalogo, "0", idioma, cod);
		if (res.isEmpty()) {
			res = buscar(catalogo, "0", idiomaDefecto(), cod);
		}
		return lista(res);
	}

	/** Code and description of the literals of catalogue, bank and language (and code, if given). */
	private static Map<String, String> buscar(String catalogo, String banco, String idioma, String codigo)
			throws IOException {
		Map<String, String> res = new TreeMap<String, String>();
		if (catalogo == null || idioma == null) {
			return res;
		}
		String prefijo = catalogo.trim() + "." + banco + ".";
		for (Iterator it = cargar().entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			String clave = (String) e.getKey();
			if (!clave.startsWith(prefijo)) {
				continue;
			}
			String resto = clave.substring(prefijo.length());
			int punto = resto.indexOf('.');
			if (punto <= 0 || !resto.substring(0, punto).equalsIgnoreCase(idioma.trim())) {
				continue;
			}
			String cod = resto.substring(punto + 1);
			if (codigo == null || codigo.equals(cod)) {
				res.put(cod, (String) e.getValue());
			}
		}
		return res;
	}

	private static Vector lista(Map<String, String> literales) {
		Vector v = new Vector();
		for (Map.Entry<String, String> e : literales.entrySet()) {
			v.addElement(new LiteralMultiidioma(e.getKey(), e.getValue()));
		}
		return v;
	}

	private static String idiomaDefecto() throws IOException {
		return cargar().getProperty("idioma.defecto", "ES").trim();
	}

	private static synchronized Properties cargar() throws IOException {
		if (literales == null) {
			Properties p = new Properties();
			try (InputStream in = LiteralMultiidioma.class.getClassLoader().getResourceAsStream(FICHERO)) {
				if (in == null) {
					throw new IOException("No se encuentra " + FICHERO);
				}
				p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			}
			literales = p;
		}
		return literales;
	}
}
