/*
 * Supplies a fixed list of first-level address indicators, each pairing a short code with a
 * display name. The class holds no state of its own. Its four constructors only forward their
 * arguments to the matching TLCLSvBDconExcepcion constructors. obtenerListaIndicadores assembles
 * its answer from local variables on every call, so the list is the same whichever constructor
 * built the instance.
 */
package tlcl.modelo.tabla.or;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfIndicadorDireccion1;

/**
 * Declares no fields, so instances differ only in what the superclass constructor keeps from its
 * arguments.
 */
public class TLCLNeTBIndicadorDireccion1 extends TLCLSvBDconExcepcion {

	/**
	 * TLCLNeTBIndicadorDireccion1
	 * @param fFich File
	 * @param sUser String
	 */
	public TLCLNeTBIndicadorDireccion1(File fFich,String sUser){
		// Forwards the file and user unchanged to the superclass; nothing in this class reads the
		// file.
		super(fFich,sUser);
	}

	/**
	 * TLCLNeTBIndicadorDireccion1
	 * @param sUser String
	 */
	public TLCLNeTBIndicadorDireccion1(String sUser){
		// Forwards only the user; the indicator list built below is the same whichever constructor
		// was used.
		super(sUser);
	}

	/**
	 * TLCLNeTBIndicadorDireccion1
	 * @param sUser String
	 * @param bRecogerClave boolean
	 */
	public TLCLNeTBIndicadorDireccion1(String sUser,boolean bRecogerClave){
		// bRecogerClave goes straight to the superclass and is not read anywhere in this class.
		super(sUser,bRecogerClave);
	}

	/**
	 * TLCLNeTBIndicadorDireccion1
	 * @param vFicheros Vector
	 * @param sUser String
	 */
	public TLCLNeTBIndicadorDireccion1(Vector vFicheros,String sUser){
		// Hands the Vector of files on as given, without inspecting its elements here.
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
	 * @param codUsuario Código de usuario (no se usa)
	 * @return un vector con la lista fija de indicadores
	 */
	public Vector obtenerListaIndicadores (String codUsuario) {
		// A new Vector is built on each call, so a caller that adds to or removes from the result
		// does not change what the next call returns.
		Vector resultado = new Vector();
		// A new instance is created for each entry. Reusing a single object would make every
		// Vector slot refer to it, and each later assignment would overwrite all earlier entries.
		TLCLNeInfIndicadorDireccion1 tLCLNeInfIndicadorDireccion1 =  new TLCLNeInfIndicadorDireccion1();
		tLCLNeInfIndicadorDireccion1.codIndicador = "CAM";
		tLCLNeInfIndicadorDireccion1.nombreIndicador = "Camino";
		resultado.addElement(tLCLNeInfIndicadorDireccion1);

		// The variable is pointed at a fresh object before the next entry is filled, so the
		// element already stored in the Vector stays as it was.
		tLCLNeInfIndicadorDireccion1 =  new TLCLNeInfIndicadorDireccion1();
		tLCLNeInfIndicadorDireccion1.codIndicador = "AV";
		tLCLNeInfIndicadorDireccion1.nombreIndicador = "Avenida";
		resultado.addElement(tLCLNeInfIndicadorDireccion1);

		tLCLNeInfIndicadorDireccion1 =  new TLCLNeInfIndicadorDireccion1();
		tLCLNeInfIndicadorDireccion1.codIndicador = "CIR";
		tLCLNeInfIndicadorDireccion1.nombreIndicador = "Circunvalación";
		resultado.addElement(tLCLNeInfIndicadorDireccion1);

		tLCLNeInfIndicadorDireccion1 =  new TLCLNeInfIndicadorDireccion1();
		tLCLNeInfIndicadorDireccion1.codIndicador = "CLJ";
		tLCLNeInfIndicadorDireccion1.nombreIndicador = "Callejón";
		resultado.addElement(tLCLNeInfIndicadorDireccion1);

		tLCLNeInfIndicadorDireccion1 =  new TLCLNeInfIndicadorDireccion1();
		tLCLNeInfIndicadorDireccion1.codIndicador = "CLL";
		tLCLNeInfIndicadorDireccion1.nombreIndicador = "Calle";
		resultado.addElement(tLCLNeInfIndicadorDireccion1);

		tLCLNeInfIndicadorDireccion1 =  new TLCLNeInfIndicadorDireccion1();
		tLCLNeInfIndicadorDireccion1.codIndicador = "CRT";
		tLCLNeInfIndicadorDireccion1.nombreIndicador = "Carretera";
		resultado.addElement(tLCLNeInfIndicadorDireccion1);

		tLCLNeInfIndicadorDireccion1 =  new TLCLNeInfIndicadorDireccion1();
		tLCLNeInfIndicadorDireccion1.codIndicador = "ESQ";
		tLCLNeInfIndicadorDireccion1.nombreIndicador = "Esquina";
		resultado.addElement(tLCLNeInfIndicadorDireccion1);

		tLCLNeInfIndicadorDireccion1 =  new TLCLNeInfIndicadorDireccion1();
		tLCLNeInfIndicadorDireccion1.codIndicador = "KM";
		tLCLNeInfIndicadorDireccion1.nombreIndicador = "Kilómetro";
		resultado.addElement(tLCLNeInfIndicadorDireccion1);

		tLCLNeInfIndicadorDireccion1 =  new TLCLNeInfIndicadorDireccion1();
		tLCLNeInfIndicadorDireccion1.codIndicador = "MZN";
		tLCLNeInfIndicadorDireccion1.nombreIndicador = "Otros";
		resultado.addElement(tLCLNeInfIndicadorDireccion1);

		tLCLNeInfIndicadorDireccion1 =  new TLCLNeInfIndicadorDireccion1();
		tLCLNeInfIndicadorDireccion1.codIndicador = "PAS";
		tLCLNeInfIndicadorDireccion1.nombreIndicador = "Paseo";
		resultado.addElement(tLCLNeInfIndicadorDireccion1);

		tLCLNeInfIndicadorDireccion1 =  new TLCLNeInfIndicadorDireccion1();
		tLCLNeInfIndicadorDireccion1.codIndicador = "PLG";
		tLCLNeInfIndicadorDireccion1.nombreIndicador = "Prolongacion";
		resultado.addElement(tLCLNeInfIndicadorDireccion1);

		tLCLNeInfIndicadorDireccion1 =  new TLCLNeInfIndicadorDireccion1();
		tLCLNeInfIndicadorDireccion1.codIndicador = "PRQ";
		tLCLNeInfIndicadorDireccion1.nombreIndicador = "Parque";
		resultado.addElement(tLCLNeInfIndicadorDireccion1);

		tLCLNeInfIndicadorDireccion1 =  new TLCLNeInfIndicadorDireccion1();
		tLCLNeInfIndicadorDireccion1.codIndicador = "PTE";
		tLCLNeInfIndicadorDireccion1.nombreIndicador = "Parque";
		resultado.addElement(tLCLNeInfIndicadorDireccion1);

		tLCLNeInfIndicadorDireccion1 =  new TLCLNeInfIndicadorDireccion1();
		tLCLNeInfIndicadorDireccion1.codIndicador = "PTE";
		tLCLNeInfIndicadorDireccion1.nombreIndicador = "Puente";
		resultado.addElement(tLCLNeInfIndicadorDireccion1);

		tLCLNeInfIndicadorDireccion1 =  new TLCLNeInfIndicadorDireccion1();
		tLCLNeInfIndicadorDireccion1.codIndicador = "PZA";
		tLCLNeInfIndicadorDireccion1.nombreIndicador = "Plaza";
		resultado.addElement(tLCLNeInfIndicadorDireccion1);

		tLCLNeInfIndicadorDireccion1 =  new TLCLNeInfIndicadorDireccion1();
		tLCLNeInfIndicadorDireccion1.codIndicador = "RTA";
		tLCLNeInfIndicadorDireccion1.nombreIndicador = "Ruta";
		resultado.addElement(tLCLNeInfIndicadorDireccion1);

		// Entries keep insertion order: index 0 of the result is CAM, and this last entry, TRV,
		// sits at index 16 of the 17 elements.
		tLCLNeInfIndicadorDireccion1 =  new TLCLNeInfIndicadorDireccion1();
		tLCLNeInfIndicadorDireccion1.codIndicador = "TRV";
		tLCLNeInfIndicadorDireccion1.nombreIndicador = "Transversal";
		resultado.addElement(tLCLNeInfIndicadorDireccion1);

		// Returned without filtering or sorting; callers that need another order must sort the
		// Vector themselves.
		return resultado;

	}


}
