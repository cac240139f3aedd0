/*
 * Stand-in for the host framework (the application server's operation runtime): a collection of
 * elements addressed by dotted paths ("salida.listaX"). Written from the callers in this project;
 * only what they use.
 */
package com.ibm.dse.base;

/**
 * Base of the keyed and indexed collections. Its value is the collection itself.
 */
public abstract class DataCollection extends DataElement {

	public DataCollection() {
	}

	public DataCollection(String name) {
		super(name);
	}

	/** The direct element of the given name, or null. */
	protected abstract DataElement elemento(String nombre);

	/** The element at a dotted path. */
	public DataElement getElementAt(String ruta) throws DSEObjectNotFoundException {
		if (ruta == null) {
			throw new DSEObjectNotFoundException("Ruta nula en " + getName());
		}
		int punto = ruta.indexOf('.');
		String primero = punto < 0 ? ruta : ruta.substring(0, punto);
		DataElement e = elemento(primero);
		if (e == null) {
			throw new DSEObjectNotFoundException("No existe " + ruta + " en " + getName());
		}
		if (punto < 0) {
			return e;
		}
		if (!(e instanceof DataCollection)) {
			throw new DSEObjectNotFoundException("No existe " + ruta + " en " + getName());
		}
		return ((DataCollection) e).getElementAt(ruta.substring(punto + 1));
	}

	/** The value at a dotted path; null for a declared field that was not set. */
	public Object getValueAt(String ruta) throws DSEObjectNotFoundException {
		return getElementAt(ruta).getValue();
	}

	/** Sets the value of the declared field at a dotted path; a collection takes no value. */
	public void setValueAt(String ruta, Object valor) throws DSEObjectNotFoundException, DSEInvalidArgumentException {
		DataElement e = getElementAt(ruta);
		if (e instanceof DataCollection) {
			throw new DSEInvalidArgumentException("Una coleccion no toma valor: " + ruta);
		}
		e.setValue(valor);
	}

	public Object getValue() {
		return this;
	}

	public void setValue(Object value) {
		throw new IllegalArgumentException("Una coleccion no toma valor: " + getName());
	}
}
