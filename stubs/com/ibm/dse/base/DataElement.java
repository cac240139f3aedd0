/*
 * Stand-in for the host framework (the application server's operation runtime): an element of a
 * context, here a named field holding one value. The collections extend it. Written from the
 * callers in this project; only what they use.
 */
package com.ibm.dse.base;

/**
 * A named field with one value (null until set).
 */
public class DataElement {

	private static final Externalizer EXTERNALIZER = new Externalizer();

	private String name;
	private Object value;
	private String tipo;

	public DataElement() {
	}

	public DataElement(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	/** The type that the definition declares for the value ("Integer", a class name...), or null. */
	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	/** A new instance as defined: the same name, type and initial value of the definition. */
	public DataElement nuevaInstancia() {
		DataElement copia = new DataElement(name);
		copia.value = value;
		copia.tipo = tipo;
		return copia;
	}

	/** The builder of new elements from their definitions. */
	public static Externalizer getExternalizer() {
		return EXTERNALIZER;
	}

	public String toString() {
		return String.valueOf(value);
	}

	/**
	 * Builds elements from definitions: the definition of a list row (its element sub-tag) gives a
	 * new, empty row with every declared field.
	 */
	public static class Externalizer {

		public Object convertTagToObject(Object tag) {
			return ((DataElement) tag).nuevaInstancia();
		}
	}
}
