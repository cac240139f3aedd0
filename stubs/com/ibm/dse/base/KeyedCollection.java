/*
 * Stand-in for the host framework (the application server's operation runtime): a collection of
 * named elements, in the order of their definition. Written from the callers in this project;
 * only what they use.
 */
package com.ibm.dse.base;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named elements, kept in the order they were added.
 */
public class KeyedCollection extends DataCollection {

	private final Map<String, DataElement> elementos = new LinkedHashMap<String, DataElement>();

	public KeyedCollection() {
	}

	public KeyedCollection(String name) {
		super(name);
	}

	/** Adds the element under its name, replacing one of the same name. */
	public void addElement(DataElement elemento) {
		elementos.put(elemento.getName(), elemento);
	}

	protected DataElement elemento(String nombre) {
		return elementos.get(nombre);
	}

	/** The elements, in order. */
	public java.util.Vector getElements() {
		return new java.util.Vector(elementos.values());
	}

	public int size() {
		return elementos.size();
	}

	public DataElement nuevaInstancia() {
		KeyedCollection copia = new KeyedCollection(getName());
		for (DataElement e : elementos.values()) {
			copia.addElement(e.nuevaInstancia());
		}
		return copia;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer("{");
		for (Iterator<DataElement> it = elementos.values().iterator(); it.hasNext();) {
			DataElement e = it.next();
			sb.append(e.getName()).append('=').append(e.toString());
			if (it.hasNext()) {
				sb.append(", ");
			}
		}
		return sb.append('}').toString();
	}
}
