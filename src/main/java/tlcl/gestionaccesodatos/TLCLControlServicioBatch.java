package tlcl.gestionaccesodatos;

/**
 * The control of a program run outside the application server (a batch or a test driver): it
 * opens its connection itself with crearConexionBD and is committed and released by its caller.
 */
public class TLCLControlServicioBatch extends TLCLControlServicio {

	/**
	 * Opens nothing: the caller must call crearConexionBD before the control is used.
	 */
	public TLCLControlServicioBatch() {
		super();
	}
}
