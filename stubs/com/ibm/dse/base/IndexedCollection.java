/*
 * Stand-in for the host framework (the application server's operation runtime): a list of rows,
 * each built from the list's element definition (its sub-tag). Written from the callers in this
 * project; only what they use.
 */
package com.ibm.dse.base;

import java.util.Enumeration;

/**
 * A list of elements by index; an index in a dotted path ("lista.0.campo") names a row.
 */
public class IndexedCollection extends DataCollection {

	private final java.util.Vector<DataElement> elementos = new java.util.Vector<DataElement>();
	private DataElement elementSubTag;

	public IndexedCollection() {
	}

	public IndexedCollection(String name, DataElement elementSubTag) {
		super(name);
		this.elementSubTag = elementSubTag;
	}

	/** The definition of the rows; DataElement.getExternalizer() builds a new row from it. */
	public Object getElementSubTag() {
		return elementSubTag;
	}

	public void addElement(DataElement elemento) {
		elementos.addElement(elemento);
	}

	public DataElement getElementAt(int indice) throws DSEObjectNotFoundException {
		if (indice < 0 || indice >= elementos.size()) {
			throw new DSEObjectNotFoundException("No existe el elemento " + indice + " en " + getName());
		}
		return elementos.elementAt(indice);
	}

	public void removeElementAt(int indice) {
		elementos.removeElementAt(indice);
	}

	public void removeAll() {
		elementos.removeAllElements();
	}

	public int size() {
		return elementos.size();
	}

	public Enumeration getEnumeration() {
		return elementos.elements();
	}

	protected DataElement elemento(String nombre) {
		try {
			int i = Integer.parseInt(nombre);
			return i >= 0 && i < elementos.size() ? elementos.elementAt(i) : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public DataElement nuevaInstancia() {
		return new IndexedCollection(getName(), elementSubTag);
	}

	public String toString() {
		return elementos.toString();
	}
}
