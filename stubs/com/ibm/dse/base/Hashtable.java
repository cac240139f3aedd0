/*
 * Stand-in for the host framework (the application server's operation runtime): its hash table, a
 * plain java.util.Hashtable. Written from the callers in this project; only what they use.
 */
package com.ibm.dse.base;

/**
 * A java.util.Hashtable.
 */
public class Hashtable extends java.util.Hashtable {

	public Hashtable() {
		super();
	}
}
