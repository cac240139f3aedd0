/*
 * Stand-in for the host framework (the application server's operation runtime): the exception for
 * a value that the element cannot take. Written from the callers in this project; only what they use.
 */
package com.ibm.dse.base;

/**
 * Signals a value that the element cannot take.
 */
public class DSEInvalidArgumentException extends DSEException {

	public DSEInvalidArgumentException(String mensaje) {
		super(mensaje);
	}
}
