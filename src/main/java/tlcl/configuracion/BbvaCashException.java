package tlcl.configuracion;

import com.grupobbva.ii.sf.base.BbvaException;

/**
 * Error of the model layer with a code of the application's message catalogue
 * (TLCLGnAplicacion.obtenerExcepcion).
 */
public class BbvaCashException extends BbvaException {

	public BbvaCashException(String codigo, String mensaje) {
		super(codigo, mensaje);
	}

	/**
	 * The message leads with the code and a colon: code E1 with text x gives "E1: x".
	 */
	public String getMessage() {
		return getCodeError() + ": " + super.getMessage();
	}
}
