/*
 * Supplies a fixed list of code and name pairs as TLCLNeInfCiudades objects, built in memory on
 * each call without reading any table. The constructors only forward their arguments to the base
 * class.
 */
package tlcl.modelo.tabla.or;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfCiudades;

public class TLCLNeTBCiudades extends TLCLSvBDconExcepcion {

	public TLCLNeTBCiudades(File fFich, String sUser) {
		super(fFich, sUser);
	}

	public TLCLNeTBCiudades(String sUser) {
		super(sUser);
	}

	public TLCLNeTBCiudades(String sUser, boolean bRecogerClave) {
		super(sUser, bRecogerClave);
	}

	public TLCLNeTBCiudades(Vector vFicheros, String sUser) {
		super(vFicheros, sUser);
	}

	/**
	 * Makes no cargarObjetoClase call and registers no columns.
	 */
	public void formatoTabla() {

	}

	/**
	 * Returns null; obtenerListaCiudades builds its data without a query, so nothing in this class
	 * uses a table name.
	 */
	public String nombreTabla() {
		return null;
	}

	/**
	 * Entries are appended in the order written, which is the order callers see. Codes are not
	 * unique: 22 appears three times, and 11 and 44 twice each. Parque also appears under both 99
	 * and 00, so neither code nor name can serve as a lookup key. New objects are created on every
	 * call, so callers may change them without affecting later calls.
	 */
	public Vector obtenerListaCiudades(String codUsuario) {
		Vector resultado = new Vector();

		TLCLNeInfCiudades tLCLNeInfCiudades = new TLCLNeInfCiudades();
		// Codes are kept as strings, so leading zeros in 001 and 00 are preserved, and 001 is a
		// different code from 1.
		tLCLNeInfCiudades.codCiudad = "001";
		tLCLNeInfCiudades.nombreCiudad = "Camino";
		resultado.addElement(tLCLNeInfCiudades);

		tLCLNeInfCiudades = new TLCLNeInfCiudades();
		tLCLNeInfCiudades.codCiudad = "21";
		tLCLNeInfCiudades.nombreCiudad = "Avenida";
		resultado.addElement(tLCLNeInfCiudades);

		tLCLNeInfCiudades = new TLCLNeInfCiudades();
		tLCLNeInfCiudades.codCiudad = "211";
		tLCLNeInfCiudades.nombreCiudad = "Circunvalación";
		resultado.addElement(tLCLNeInfCiudades);

		tLCLNeInfCiudades = new TLCLNeInfCiudades();
		tLCLNeInfCiudades.codCiudad = "32";
		tLCLNeInfCiudades.nombreCiudad = "Callejón";
		resultado.addElement(tLCLNeInfCiudades);

		tLCLNeInfCiudades = new TLCLNeInfCiudades();
		tLCLNeInfCiudades.codCiudad = "22";
		tLCLNeInfCiudades.nombreCiudad = "Calle";
		resultado.addElement(tLCLNeInfCiudades);

		tLCLNeInfCiudades = new TLCLNeInfCiudades();
		tLCLNeInfCiudades.codCiudad = "11";
		tLCLNeInfCiudades.nombreCiudad = "Carretera";
		resultado.addElement(tLCLNeInfCiudades);

		tLCLNeInfCiudades = new TLCLNeInfCiudades();
		tLCLNeInfCiudades.codCiudad = "11";
		tLCLNeInfCiudades.nombreCiudad = "Esquina";
		resultado.addElement(tLCLNeInfCiudades);

		tLCLNeInfCiudades = new TLCLNeInfCiudades();
		tLCLNeInfCiudades.codCiudad = "22";
		tLCLNeInfCiudades.nombreCiudad = "Kilómetro";
		resultado.addElement(tLCLNeInfCiudades);

		tLCLNeInfCiudades = new TLCLNeInfCiudades();
		tLCLNeInfCiudades.codCiudad = "44";
		tLCLNeInfCiudades.nombreCiudad = "Otros";
		resultado.addElement(tLCLNeInfCiudades);

		tLCLNeInfCiudades = new TLCLNeInfCiudades();
		tLCLNeInfCiudades.codCiudad = "66";
		tLCLNeInfCiudades.nombreCiudad = "Paseo";
		resultado.addElement(tLCLNeInfCiudades);

		tLCLNeInfCiudades = new TLCLNeInfCiudades();
		tLCLNeInfCiudades.codCiudad = "88";
		tLCLNeInfCiudades.nombreCiudad = "Prolongacion";
		resultado.addElement(tLCLNeInfCiudades);

		tLCLNeInfCiudades = new TLCLNeInfCiudades();
		tLCLNeInfCiudades.codCiudad = "99";
		tLCLNeInfCiudades.nombreCiudad = "Parque";
		resultado.addElement(tLCLNeInfCiudades);

		tLCLNeInfCiudades = new TLCLNeInfCiudades();
		tLCLNeInfCiudades.codCiudad = "00";
		tLCLNeInfCiudades.nombreCiudad = "Parque";
		resultado.addElement(tLCLNeInfCiudades);

		tLCLNeInfCiudades = new TLCLNeInfCiudades();
		tLCLNeInfCiudades.codCiudad = "55";
		tLCLNeInfCiudades.nombreCiudad = "Puente";
		resultado.addElement(tLCLNeInfCiudades);

		tLCLNeInfCiudades = new TLCLNeInfCiudades();
		tLCLNeInfCiudades.codCiudad = "44";
		tLCLNeInfCiudades.nombreCiudad = "Plaza";
		resultado.addElement(tLCLNeInfCiudades);

		tLCLNeInfCiudades = new TLCLNeInfCiudades();
		tLCLNeInfCiudades.codCiudad = "33";
		tLCLNeInfCiudades.nombreCiudad = "Ruta";
		resultado.addElement(tLCLNeInfCiudades);

		tLCLNeInfCiudades = new TLCLNeInfCiudades();
		tLCLNeInfCiudades.codCiudad = "22";
		tLCLNeInfCiudades.nombreCiudad = "Transversal";
		resultado.addElement(tLCLNeInfCiudades);
		
		

		// Always seventeen entries.
		return resultado;
	}

}
