/*
 * Stand-in for the host framework (the application server's operation runtime): its vector, a plain
 * java.util.Vector. Written from the callers in this project; only what they use.
 */
package com.ibm.dse.base;

/**
 * A java.util.Vector.
 */
public class Vector extends java.util.Vector {

	public Vector() {
		super();
	}
}
