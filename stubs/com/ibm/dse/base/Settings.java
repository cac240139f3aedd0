/*
 * Stand-in for the host framework (the application server's operation runtime): its global
 * settings, read from dse-settings.properties in the classpath. A dotted key makes nested keyed
 * collections ("idBancos.BANCO_BANCOMER"); a system property "dse.<key>" overrides or adds a key.
 * Written from the callers in this project; only what they use.
 */
package com.ibm.dse.base;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.TreeMap;

/**
 * The settings as a keyed collection.
 */
public final class Settings {

	/** Settings file in the classpath. */
	public static final String FICHERO = "dse-settings.properties";

	private static KeyedCollection settings;

	private Settings() {
	}

	/** The settings, read once. */
	public static synchronized KeyedCollection getSettings() {
		if (settings == null) {
			settings = cargar();
		}
		return settings;
	}

	private static KeyedCollection cargar() {
		TreeMap<String, String> valores = new TreeMap<String, String>();
		Properties p = new Properties();
		try (InputStream in = Settings.class.getClassLoader().getResourceAsStream(FICHERO)) {
			if (in != null) {
				p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			}
		} catch (IOException e) {
			throw new IllegalStateException("No se puede leer " + FICHERO, e);
		}
		for (String clave : p.stringPropertyNames()) {
			valores.put(clave, p.getProperty(clave));
		}
		Properties sistema = System.getProperties();
		for (String clave : sistema.stringPropertyNames()) {
			if (clave.startsWith("dse.") && clave.length() > 4) {
				valores.put(clave.substring(4), sistema.getProperty(clave));
			}
		}
		KeyedCollection kc = new KeyedCollection("settings");
		for (String clave : valores.keySet()) {
			poner(kc, clave, valores.get(clave));
		}
		return kc;
	}

	/** Puts the value under its dotted key; a name already taken by a plain value is left. */
	private static void poner(KeyedCollection kc, String clave, String valor) {
		String[] partes = clave.split("\\.");
		KeyedCollection actual = kc;
		for (int i = 0; i < partes.length - 1; i++) {
			DataElement e = actual.elemento(partes[i]);
			if (e == null) {
				e = new KeyedCollection(partes[i]);
				actual.addElement(e);
			} else if (!(e instanceof KeyedCollection)) {
				return;
			}
			actual = (KeyedCollection) e;
		}
		String ultimo = partes[partes.length - 1];
		if (actual.elemento(ultimo) instanceof DataCollection) {
			return;
		}
		DataElement campo = new DataElement(ultimo);
		campo.setValue(valor);
		actual.addElement(campo);
	}
}
