/*
 * Supplies a fixed list of second-level address indicators, such as building, floor or block, each
 * pairing a code with a display name. The class keeps no state: its four constructors only forward
 * their arguments to TLCLSvBDconExcepcion. obtenerListaIndicadores assembles twenty entries from
 * local variables on every call. Codes such as KM and MZN occur in both this list and the
 * first-level one, so a code alone does not tell which list it belongs to.
 */
package tlcl.modelo.tabla.or;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfIndicadorDireccion2;

/**
 * Has no fields, so instances built by different constructors return the same indicator list.
 */
public class TLCLNeTBIndicadorDireccion2  extends TLCLSvBDconExcepcion{


	/**
	 * TLCLNeTBIndicadorDireccion2
	 * @param fFich File
	 * @param sUser String
	 */
	public TLCLNeTBIndicadorDireccion2(File fFich,String sUser){
		// Passes the file and user to the superclass unchanged; this class never reads the file
		// itself.
		super(fFich,sUser);
	}

	/**
	 * TLCLNeTBIndicadorDireccion2
	 * @param sUser String
	 */
	public TLCLNeTBIndicadorDireccion2(String sUser){
		// Only the user is forwarded; the indicator list built below does not depend on it.
		super(sUser);
	}
	/**
	 * TLCLNeTBIndicadorDireccion2
	 * @param sUser String
	 * @param bRecogerClave boolean
	 */
	public TLCLNeTBIndicadorDireccion2(String sUser,boolean bRecogerClave){
		// bRecogerClave is handed straight to the superclass and is not read anywhere in this
		// class.
		super(sUser,bRecogerClave);
	}
	/**
	 * TLCLNeTBIndicadorDireccion2
	 * @param vFicheros Vector
	 * @param sUser String
	 */
	public TLCLNeTBIndicadorDireccion2(Vector vFicheros,String sUser){
		// The Vector of files is passed on as given, and this constructor does not look at its
		// elements.
		super(vFicheros,sUser);
	}

	public void formatoTabla() {
	}

	public String nombreTabla() {
		return null;
	}
	/**
	 * obtenerListaIndicadores usa un vector en vez de leer de base de
	 * datos
	 *
	 * @param codUsuario Código de usuario (no se usa)
	 * @return un vector con la lista fija de indicadores
	 */
	public Vector obtenerListaIndicadores(String codUsuario) {
		// Created on each call, so changes a caller makes to the returned Vector never reach later
		// calls.
		Vector resultado = new Vector();
		// This first code contains a dot, unlike the letter codes that follow, so code handling
		// must not assume letters only. KM below shows that codes are not all three characters
		// long either.
		TLCLNeInfIndicadorDireccion2 tLCLNeInfIndicadorDireccion2 =
			new TLCLNeInfIndicadorDireccion2();
		tLCLNeInfIndicadorDireccion2.codIndicador = "C.C";
		tLCLNeInfIndicadorDireccion2.nombreIndicador = "Centro Comercial";
		resultado.addElement(tLCLNeInfIndicadorDireccion2);

		// Each entry gets its own new instance before its fields are set. The Vector holds a
		// reference to the previous object, so reusing it would change the element already added.
		tLCLNeInfIndicadorDireccion2 = new TLCLNeInfIndicadorDireccion2();
		tLCLNeInfIndicadorDireccion2.codIndicador = "BLK";
		tLCLNeInfIndicadorDireccion2.nombreIndicador = "Block";
		resultado.addElement(tLCLNeInfIndicadorDireccion2);

		tLCLNeInfIndicadorDireccion2 = new TLCLNeInfIndicadorDireccion2();
		tLCLNeInfIndicadorDireccion2.codIndicador = "CAS";
		tLCLNeInfIndicadorDireccion2.nombreIndicador = "Casa";
		resultado.addElement(tLCLNeInfIndicadorDireccion2);

		tLCLNeInfIndicadorDireccion2 = new TLCLNeInfIndicadorDireccion2();
		tLCLNeInfIndicadorDireccion2.codIndicador = "CIT";
		tLCLNeInfIndicadorDireccion2.nombreIndicador = "Cité";
		resultado.addElement(tLCLNeInfIndicadorDireccion2);

		tLCLNeInfIndicadorDireccion2 = new TLCLNeInfIndicadorDireccion2();
		tLCLNeInfIndicadorDireccion2.codIndicador = "CND";
		tLCLNeInfIndicadorDireccion2.nombreIndicador = "Condominio";
		resultado.addElement(tLCLNeInfIndicadorDireccion2);

		tLCLNeInfIndicadorDireccion2 = new TLCLNeInfIndicadorDireccion2();
		tLCLNeInfIndicadorDireccion2.codIndicador = "CNJ";
		tLCLNeInfIndicadorDireccion2.nombreIndicador = "Conjunto habitacion";
		resultado.addElement(tLCLNeInfIndicadorDireccion2);

		tLCLNeInfIndicadorDireccion2 = new TLCLNeInfIndicadorDireccion2();
		tLCLNeInfIndicadorDireccion2.codIndicador = "DPT";
		tLCLNeInfIndicadorDireccion2.nombreIndicador = "Departamento";
		resultado.addElement(tLCLNeInfIndicadorDireccion2);

		tLCLNeInfIndicadorDireccion2 = new TLCLNeInfIndicadorDireccion2();
		tLCLNeInfIndicadorDireccion2.codIndicador = "EDF";
		tLCLNeInfIndicadorDireccion2.nombreIndicador = "Edificio";
		resultado.addElement(tLCLNeInfIndicadorDireccion2);

		tLCLNeInfIndicadorDireccion2 = new TLCLNeInfIndicadorDireccion2();
		tLCLNeInfIndicadorDireccion2.codIndicador = "ESC";
		tLCLNeInfIndicadorDireccion2.nombreIndicador = "Escalera";
		resultado.addElement(tLCLNeInfIndicadorDireccion2);

		// KM also appears in the first-level list, so a caller that merges both lists gets this
		// code twice.
		tLCLNeInfIndicadorDireccion2 = new TLCLNeInfIndicadorDireccion2();
		tLCLNeInfIndicadorDireccion2.codIndicador = "KM";
		tLCLNeInfIndicadorDireccion2.nombreIndicador = "Kilometro";
		resultado.addElement(tLCLNeInfIndicadorDireccion2);

		tLCLNeInfIndicadorDireccion2 = new TLCLNeInfIndicadorDireccion2();
		tLCLNeInfIndicadorDireccion2.codIndicador = "LOC";
		tLCLNeInfIndicadorDireccion2.nombreIndicador = "Local";
		resultado.addElement(tLCLNeInfIndicadorDireccion2);

		tLCLNeInfIndicadorDireccion2 = new TLCLNeInfIndicadorDireccion2();
		tLCLNeInfIndicadorDireccion2.codIndicador = "MZN";
		tLCLNeInfIndicadorDireccion2.nombreIndicador = "Manzana";
		resultado.addElement(tLCLNeInfIndicadorDireccion2);

		tLCLNeInfIndicadorDireccion2 = new TLCLNeInfIndicadorDireccion2();
		tLCLNeInfIndicadorDireccion2.codIndicador = "NRO";
		tLCLNeInfIndicadorDireccion2.nombreIndicador = "Numero";
		resultado.addElement(tLCLNeInfIndicadorDireccion2);

		// Stays in its place in insertion order, at index 13, rather than being moved to the end
		// of the list.
		tLCLNeInfIndicadorDireccion2 = new TLCLNeInfIndicadorDireccion2();
		tLCLNeInfIndicadorDireccion2.codIndicador = "OTR";
		tLCLNeInfIndicadorDireccion2.nombreIndicador = "Otros";
		resultado.addElement(tLCLNeInfIndicadorDireccion2);

		tLCLNeInfIndicadorDireccion2 = new TLCLNeInfIndicadorDireccion2();
		tLCLNeInfIndicadorDireccion2.codIndicador = "PRC";
		tLCLNeInfIndicadorDireccion2.nombreIndicador = "Parcela";
		resultado.addElement(tLCLNeInfIndicadorDireccion2);

		tLCLNeInfIndicadorDireccion2 = new TLCLNeInfIndicadorDireccion2();
		tLCLNeInfIndicadorDireccion2.codIndicador = "PSJ";
		tLCLNeInfIndicadorDireccion2.nombreIndicador = "Pasaje";
		resultado.addElement(tLCLNeInfIndicadorDireccion2);

		tLCLNeInfIndicadorDireccion2 = new TLCLNeInfIndicadorDireccion2();
		tLCLNeInfIndicadorDireccion2.codIndicador = "PSO";
		tLCLNeInfIndicadorDireccion2.nombreIndicador = "Piso";
		resultado.addElement(tLCLNeInfIndicadorDireccion2);

		tLCLNeInfIndicadorDireccion2 = new TLCLNeInfIndicadorDireccion2();
		tLCLNeInfIndicadorDireccion2.codIndicador = "QTA";
		tLCLNeInfIndicadorDireccion2.nombreIndicador = "Quinta";
		resultado.addElement(tLCLNeInfIndicadorDireccion2);

		tLCLNeInfIndicadorDireccion2 = new TLCLNeInfIndicadorDireccion2();
		tLCLNeInfIndicadorDireccion2.codIndicador = "RES";
		tLCLNeInfIndicadorDireccion2.nombreIndicador = "Residencial";
		resultado.addElement(tLCLNeInfIndicadorDireccion2);

		// Final entry, at index 19 of the 20 elements; callers see the entries exactly in the
		// order they were added.
		tLCLNeInfIndicadorDireccion2 = new TLCLNeInfIndicadorDireccion2();
		tLCLNeInfIndicadorDireccion2.codIndicador = "TRR";
		tLCLNeInfIndicadorDireccion2.nombreIndicador = "Torre";
		resultado.addElement(tLCLNeInfIndicadorDireccion2);

		// Returned unsorted and unfiltered. After C.C the codes happen to run alphabetically, but
		// nothing enforces that order when entries are added.
		return resultado;
	}

}
