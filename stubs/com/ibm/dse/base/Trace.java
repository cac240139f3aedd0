/*
 * Stand-in for the host framework (the application server's operation runtime): its trace. Writes
 * one line on the standard error for the levels up to the setting nivelTraza (default 8).
 * Written from the callers in this project; only what they use.
 */
package com.ibm.dse.base;

/**
 * Trace lines of a level (8 errors, 64 detail).
 */
public final class Trace {

	private Trace() {
	}

	public static void trace(int nivel, String mensaje) {
		trace(nivel, "", mensaje);
	}

	public static void trace(int nivel, String componente, String mensaje) {
		try {
			int maximo = 8;
			Object n = Settings.getSettings().getValueAt("nivelTraza");
			if (n != null) {
				maximo = Integer.parseInt(n.toString().trim());
			}
			if (nivel <= maximo) {
				System.err.println("[" + nivel + "] " + (componente == null || componente.length() == 0 ? "" : componente + ": ") + mensaje);
			}
		} catch (DSEObjectNotFoundException e) {
			if (nivel <= 8) {
				System.err.println("[" + nivel + "] " + mensaje);
			}
		} catch (RuntimeException e) {
			// the trace never makes its caller fail
		}
	}
}
