/*
 * Stand-in for the host framework (the application server's operation runtime): the context of an
 * operation or a session. Its data is a keyed collection built from the data definitions of
 * dse-contextos.properties (format at the top of that file), and it may be chained to a parent
 * context, where the paths it does not hold are looked up. Written from the callers in this
 * project; only what they use.
 */
package com.ibm.dse.base;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * A named context with its data and an optional parent.
 */
public class Context {

	/** Data definitions in the classpath. */
	public static final String FICHERO_DEFINICIONES = "dse-contextos.properties";

	private static Properties definiciones;
	private static final Map<String, KeyedCollection> PLANTILLAS = new HashMap<String, KeyedCollection>();
	private static final Map<String, WeakReference<Context>> CONTEXTOS = new HashMap<String, WeakReference<Context>>();

	private final String name;
	private final KeyedCollection keyedCollection;
	private Context parent;

	/**
	 * The context of the definition of that name: the collections "entrada" and "salida" and the
	 * other keys ("contexto") that the definition declares.
	 *
	 * @throws IOException when the definitions cannot be read or have no entry of that name
	 */
	public Context(String name) throws IOException {
		this(name, plantilla(name));
	}

	/** A context holding the given data. */
	public Context(String name, KeyedCollection keyedCollection) {
		this.name = name;
		this.keyedCollection = keyedCollection;
		synchronized (CONTEXTOS) {
			CONTEXTOS.put(name, new WeakReference<Context>(this));
		}
	}

	public String getName() {
		return name;
	}

	public KeyedCollection getKeyedCollection() {
		return keyedCollection;
	}

	public Context getParent() {
		return parent;
	}

	/** Chains this context to its parent. */
	public void chainTo(Context padre) throws DSEInvalidRequestException {
		if (padre == null) {
			throw new DSEInvalidRequestException("Contexto padre nulo para " + name);
		}
		for (Context c = padre; c != null; c = c.parent) {
			if (c == this) {
				throw new DSEInvalidRequestException("Cadena de contextos circular en " + name);
			}
		}
		this.parent = padre;
	}

	/** The last context created with that name that is still in use. */
	public static Context getContextByName(String nombre) throws DSEObjectNotFoundException {
		Context c = null;
		synchronized (CONTEXTOS) {
			WeakReference<Context> ref = CONTEXTOS.get(nombre);
			c = ref == null ? null : ref.get();
		}
		if (c == null) {
			throw new DSEObjectNotFoundException("No existe el contexto " + nombre);
		}
		return c;
	}

	/**
	 * The element at a dotted path: in this context when it holds the first name of the path,
	 * otherwise up the parent chain.
	 */
	public DataElement getElementAt(String ruta) throws DSEObjectNotFoundException {
		return duenio(ruta).keyedCollection.getElementAt(ruta);
	}

	public Object getValueAt(String ruta) throws DSEObjectNotFoundException {
		return getElementAt(ruta).getValue();
	}

	public void setValueAt(String ruta, Object valor) throws DSEObjectNotFoundException, DSEInvalidArgumentException {
		duenio(ruta).keyedCollection.setValueAt(ruta, valor);
	}

	/** This context when it holds the first name of the path, otherwise the first parent that does. */
	private Context duenio(String ruta) throws DSEObjectNotFoundException {
		String primero = ruta == null || ruta.indexOf('.') < 0 ? ruta : ruta.substring(0, ruta.indexOf('.'));
		for (Context c = this; c != null; c = c.parent) {
			if (c.keyedCollection.elemento(primero) != null) {
				return c;
			}
		}
		throw new DSEObjectNotFoundException("No existe " + ruta + " en el contexto " + name);
	}

	public String toString() {
		return name + keyedCollection;
	}

	// ---------------------------------------------------------------- definitions

	/** A new instance of the data of the definition. */
	private static KeyedCollection plantilla(String nombre) throws IOException {
		synchronized (PLANTILLAS) {
			KeyedCollection kc = PLANTILLAS.get(nombre);
			if (kc == null) {
				Properties p = definiciones();
				String entrada = p.getProperty(nombre + ".entrada");
				String salida = p.getProperty(nombre + ".salida");
				String contexto = p.getProperty(nombre + ".contexto");
				if (entrada == null && salida == null && contexto == null) {
					throw new IOException("No hay definicion de datos para " + nombre + " en " + FICHERO_DEFINICIONES);
				}
				kc = new KeyedCollection(nombre);
				try {
					if (entrada != null) {
						kc.addElement(new Definicion("entrada{" + entrada + "}").elemento());
					}
					if (salida != null) {
						kc.addElement(new Definicion("salida{" + salida + "}").elemento());
					}
					if (contexto != null) {
						KeyedCollection otros = (KeyedCollection) new Definicion("x{" + contexto + "}").elemento();
						for (Object e : otros.getElements()) {
							kc.addElement((DataElement) e);
						}
					}
				} catch (IllegalArgumentException e) {
					throw new IOException("Definicion de datos incorrecta de " + nombre + ": " + e.getMessage());
				}
				PLANTILLAS.put(nombre, kc);
			}
			return (KeyedCollection) kc.nuevaInstancia();
		}
	}

	private static Properties definiciones() throws IOException {
		if (definiciones == null) {
			Properties p = new Properties();
			InputStream in = Context.class.getClassLoader().getResourceAsStream(FICHERO_DEFINICIONES);
			if (in == null) {
				throw new IOException("No se encuentra " + FICHERO_DEFINICIONES);
			}
			try {
				p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			} finally {
				in.close();
			}
			definiciones = p;
		}
		return definiciones;
	}

	/**
	 * Reader of one element definition: name, name=value, name{elements} (keyed collection) or
	 * name[elements] (list whose rows have those fields), elements separated by commas; a field's
	 * name may carry the type of its value as name:Type.
	 */
	private static class Definicion {

		private final String texto;
		private int pos;

		Definicion(String texto) {
			this.texto = texto;
		}

		DataElement elemento() {
			DataElement e = leerElemento();
			saltarBlancos();
			if (pos < texto.length()) {
				throw new IllegalArgumentException("sobra texto en la posicion " + pos);
			}
			return e;
		}

		private DataElement leerElemento() {
			saltarBlancos();
			int inicio = pos;
			while (pos < texto.length() && "{}[],=".indexOf(texto.charAt(pos)) < 0) {
				pos++;
			}
			String nombre = texto.substring(inicio, pos).trim();
			if (nombre.length() == 0) {
				throw new IllegalArgumentException("falta un nombre en la posicion " + inicio);
			}
			char c = pos < texto.length() ? texto.charAt(pos) : ',';
			if (c == '{') {
				KeyedCollection kc = new KeyedCollection(nombre);
				for (DataElement e : leerLista('}')) {
					kc.addElement(e);
				}
				return kc;
			}
			if (c == '[') {
				KeyedCollection fila = new KeyedCollection(nombre);
				for (DataElement e : leerLista(']')) {
					fila.addElement(e);
				}
				return new IndexedCollection(nombre, fila);
			}
			DataElement campo = new DataElement(nombre);
			if (nombre.indexOf(':') > 0) {
				campo.setName(nombre.substring(0, nombre.indexOf(':')).trim());
				campo.setTipo(nombre.substring(nombre.indexOf(':') + 1).trim());
			}
			if (c == '=') {
				pos++;
				int v = pos;
				while (pos < texto.length() && "{}[],".indexOf(texto.charAt(pos)) < 0) {
					pos++;
				}
				campo.setValue(texto.substring(v, pos).trim());
			}
			return campo;
		}

		private java.util.List<DataElement> leerLista(char cierre) {
			java.util.List<DataElement> lista = new java.util.ArrayList<DataElement>();
			pos++;
			saltarBlancos();
			if (pos < texto.length() && texto.charAt(pos) == cierre) {
				pos++;
				return lista;
			}
			while (true) {
				lista.add(leerElemento());
				saltarBlancos();
				if (pos >= texto.length()) {
					throw new IllegalArgumentException("falta " + cierre);
				}
				char c = texto.charAt(pos++);
				if (c == cierre) {
					return lista;
				}
				if (c != ',') {
					throw new IllegalArgumentException("se esperaba , o " + cierre + " en la posicion " + (pos - 1));
				}
			}
		}

		private void saltarBlancos() {
			while (pos < texto.length() && Character.isWhitespace(texto.charAt(pos))) {
				pos++;
			}
		}
	}
}
