package tlcl.modelo;

import java.util.Vector;

/**
 * Rows of a table prepared for a screen: vContenido holds the row objects (optionally followed
 * by a String marker), vSeleccion the indexes of the rows that the user selected (Integer or
 * numeric String).
 */
public class TLCLNeInfPresentacion {

	/**
	 * Stays an empty vector, never null, when the query matches no row.
	 */
	public Vector vContenido = new Vector();

	/**
	 * Each entry is read through toString as an index into vContenido.
	 */
	public Vector vSeleccion = new Vector();

	public TLCLNeInfPresentacion() {
	}

	public String toString() {
		return "TLCLNeInfPresentacion" + vContenido;
	}
}
