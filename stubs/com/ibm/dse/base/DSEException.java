/*
 * Stand-in for the host framework (the application server's operation runtime): the root of its
 * checked exceptions. Written from the callers in this project; only what they use.
 */
package com.ibm.dse.base;

/**
 * Checked exception of the operation runtime.
 */
public class DSEException extends Exception {

	public DSEException(String mensaje) {
		super(mensaje);
	}
}
