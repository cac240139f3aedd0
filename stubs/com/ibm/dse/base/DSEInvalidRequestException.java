/*
 * Stand-in for the host framework (the application server's operation runtime): the exception for
 * an operation or context that cannot be built as asked. Written from the callers in this project; only what they use.
 */
package com.ibm.dse.base;

/**
 * Signals an operation or context that cannot be built as asked.
 */
public class DSEInvalidRequestException extends DSEException {

	public DSEInvalidRequestException(String mensaje) {
		super(mensaje);
	}
}
