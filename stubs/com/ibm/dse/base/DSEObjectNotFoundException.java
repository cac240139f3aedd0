/*
 * Stand-in for the host framework (the application server's operation runtime): the exception for
 * an element, path or context that does not exist. Written from the callers in this project; only what they use.
 */
package com.ibm.dse.base;

/**
 * Signals an element, path or context that does not exist.
 */
public class DSEObjectNotFoundException extends DSEException {

	public DSEObjectNotFoundException(String mensaje) {
		super(mensaje);
	}
}
