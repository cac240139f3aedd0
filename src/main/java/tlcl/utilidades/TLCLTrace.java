package tlcl.utilidades;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import tlcl.configuracion.TLCLGnAplicacion;

/**
 * Application trace: one line with level, class, method and message, then the stack trace of
 * the exception when there is one. Levels: 2 and 8 errors, 32 flow. Only the levels up to
 * TLCLGnAplicacion.NIVEL_TRAZA are written, on the standard error. It never fails.
 */
public final class TLCLTrace {

	private TLCLTrace() {
	}

	public static void trace(int nivel, String clase, String metodo, String mensaje, Throwable ex) {
		try {
			// Lower numbers are more severe. Anything numbered above the configured level is
			// dropped.
			if (nivel > TLCLGnAplicacion.NIVEL_TRAZA) {
				return;
			}
			StringBuffer linea = new StringBuffer();
			// SimpleDateFormat is not thread-safe, so each call makes its own.
			linea.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()));
			linea.append(" [").append(nivel).append("] ");
			linea.append(clase).append('.').append(metodo).append(": ").append(mensaje);
			if (ex != null) {
				StringWriter pila = new StringWriter();
				ex.printStackTrace(new PrintWriter(pila));
				// The stack trace starts on a new line after the message.
				linea.append(System.lineSeparator()).append(pila);
			}
			System.err.println(linea);
		} catch (RuntimeException e) {
			// the trace never makes its caller fail
		}
	}
}
