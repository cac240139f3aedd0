/*
 * Stand-in for the maker's framework (outside code): the root of its checked exceptions.
 * Written from the callers in this project; only the members they use.
 */
package com.grupobbva.ii.sf.base;

/**
 * Checked exception with an error code.
 */
public class BbvaException extends Exception {

	private String codeError;

	public BbvaException(String codigo, String mensaje) {
		this(codigo, mensaje, null);
	}

	protected BbvaException(String codigo, String mensaje, Throwable causa) {
		super(mensaje, causa);
		this.codeError = codigo;
	}

	/** The error code, or null when none was given. */
	public String getCodeError() {
		return codeError;
	}

	public void setCodeError(String codigo) {
		this.codeError = codigo;
	}
}
