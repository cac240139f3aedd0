package tlcl;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.configuracion.TLCLGnAplicacion;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.gestionaccesodatos.TLCLControlServicioBatch;
import tlcl.modelo.TLCLNeInfPresentacion;

/**
 * Command-line start, doing the host's part:
 * <ul>
 * <li>{@code <operation class> [s_xxx=valor] campo=valor ...}: creates the operation with its
 * context and a session context (the s_* values of the settings, "sesion.s_xxx", or of the
 * arguments), puts each campo=valor into entrada and into the operation context's field of that
 * name (a row object as campo.atributo=valor, a list of rows as campo.N.atributo=valor, a vector of
 * vectors of rows as campo.N.M.atributo=valor, an empty vector as campo=), runs it and prints
 * salida (without salida, the fields of its own context);</li>
 * <li>{@code <service class> arg ...}: runs the service on the arguments as texts on a batch
 * control of the data source of the settings ("lanzador.datasource"), commits (rolls back on an
 * error) and prints the result.</li>
 * </ul>
 * An error prints its code and message, and the exit status is 1.
 */
public final class TLCLLanzador {

	private TLCLLanzador() {
	}

	public static void main(String[] args) {
		// Exit status 2 is kept apart from 1, which ejecutar returns after a failed run.
		if (args.length == 0) {
			System.err.println("Uso: TLCLLanzador <clase de operacion> [s_xxx=valor] [campo=valor ...]");
			System.err.println("     TLCLLanzador <clase de servicio> [argumento ...]");
			System.exit(2);
		}
		System.exit(ejecutar(args, System.out));
	}

	/**
	 * Runs the operation or service of the arguments and prints its result.
	 *
	 * @return 0, or 1 after an error
	 */
	public static int ejecutar(String[] args, PrintStream out) {
		try {
			Class clase = Class.forName(args[0]);
			// Only subclasses of TLCLOperacionMulticanal run as operations; any other class is
			// treated as a service.
			if (TLCLOperacionMulticanal.class.isAssignableFrom(clase)) {
				ejecutarOperacion(clase, args, out);
			} else {
				ejecutarServicio(clase, args, out);
			}
			return 0;
		} catch (Throwable e) {
			// Services run through Method.invoke and reflective constructors wrap what they throw
			// in InvocationTargetException, so one level is unwrapped to report the real cause.
			Throwable causa = e instanceof InvocationTargetException ? e.getCause() : e;
			if (causa instanceof BbvaException) {
				String codigo = ((BbvaException) causa).getCodeError();
				String mensaje = String.valueOf(causa.getMessage());
				// A message that already begins with its code loses that prefix and a following
				// ":", so the code is not printed twice: code X with message "X: fallo" prints
				// "ERROR X: fallo".
				if (codigo != null && mensaje.startsWith(codigo)) {
					mensaje = mensaje.substring(codigo.length()).replaceFirst("^:\\s*", "");
				}
				out.println("ERROR " + codigo + (mensaje.length() == 0 ? "" : ": " + mensaje));
			} else {
				out.println("ERROR " + causa.getClass().getName() + ": " + causa.getMessage());
			}
			return 1;
		}
	}

	// ---------------------------------------------------------------- operations

	private static void ejecutarOperacion(Class clase, String[] args, PrintStream out) throws Exception {
		Context sesion = new Context("sesion");
		// Each field of the "sesion" definition takes the setting "sesion.<name>" or null; s_
		// arguments are applied later and so override these.
		for (Enumeration e = sesion.getKeyedCollection().getElements().elements(); e.hasMoreElements();) {
			DataElement campo = (DataElement) e.nextElement();
			campo.setValue(TLCLGnAplicacion.valor("sesion." + campo.getName(), null));
		}
		TLCLOperacionMulticanal op = (TLCLOperacionMulticanal) clase.getDeclaredConstructor().newInstance();
		// Chained so that the operation's lookups of s_* values reach the session context.
		op.getContext().chainTo(sesion);
		for (int i = 1; i < args.length; i++) {
			int igual = args[i].indexOf('=');
			// Rejects an argument without "=" and one with an empty name ("=x"); an empty value
			// ("campo=") is allowed.
			if (igual <= 0) {
				throw new IllegalArgumentException("Se esperaba campo=valor: " + args[i]);
			}
			String ruta = args[i].substring(0, igual);
			String valor = args[i].substring(igual + 1);
			// Names starting with s_ always go to the session, never to entrada.
			if (ruta.startsWith("s_")) {
				sesion.setValueAt(ruta, valor);
			} else {
				asignar(op, ruta, valor);
			}
		}
		op.execute();
		KeyedCollection datos = op.getContext().getKeyedCollection();
		// Only tests whether salida exists; a missing one throws and takes the branch below.
		try {
			datos.getElementAt("salida");
		} catch (DSEObjectNotFoundException e) {
			// without salida, the operation writes its result into fields of its own context
			for (Object campo : datos.getElements()) {
				// entrada is skipped so the input is not echoed back.
				if (!"entrada".equals(((DataElement) campo).getName())) {
					imprimir(out, ((DataElement) campo).getName(), ((DataElement) campo).getValue());
				}
			}
			return;
		}
		imprimir(out, "salida", op.getValueAt("salida"));
	}

	/**
	 * Puts one argument into the element of entrada (or of the operation context) it names, and into
	 * the field of that name of the operation context when entrada has one too.
	 */
	private static void asignar(TLCLOperacionMulticanal op, String ruta, String valor) throws Exception {
		// Splits at the first dot only: "lista.2.importe" gives "lista" and "2.importe".
		String[] partes = ruta.split("\\.", 2);
		DataElement elemento;
		try {
			// entrada.X is preferred; when neither it nor the context field X exists, the second
			// lookup's exception reaches the caller.
			elemento = op.getElementAt("entrada." + partes[0]);
		} catch (DSEObjectNotFoundException e) {
			elemento = op.getElementAt(partes[0]);
		}
		String resto = partes.length > 1 ? partes[1] : null;
		poner(elemento, resto, valor);
		for (Object propio : op.getContext().getKeyedCollection().getElements()) {
			// Compared by identity so the element just set is not set a second time.
			if (propio != elemento && ((DataElement) propio).getName().equals(partes[0])) {
				poner((DataElement) propio, resto, valor);
			}
		}
	}

	private static void poner(DataElement elemento, String resto, String valor) throws Exception {
		if (elemento instanceof IndexedCollection) {
			IndexedCollection lista = (IndexedCollection) elemento;
			// A list needs N.atributo; a bare index has no attribute part and fails.
			String[] fila = resto.split("\\.", 2);
			int n = Integer.parseInt(fila[0]);
			// Missing rows are created from the list's row definition up to index N, so
			// "lista.3.x" on an empty list adds four rows.
			while (lista.size() <= n) {
				lista.addElement((DataElement) DataElement.getExternalizer().convertTagToObject(lista.getElementSubTag()));
			}
			((KeyedCollection) lista.getElementAt(n)).setValueAt(fila[1], valor);
		} else if (elemento instanceof KeyedCollection) {
			((KeyedCollection) elemento).setValueAt(resto, valor);
		} else {
			elemento.setValue(valorDe(elemento.getValue(), elemento.getTipo(), resto, valor));
		}
	}

	/**
	 * The new value of a field of the given type: a text converted, or the object, vector or
	 * presentation that it holds with the attribute of the rest of the path set.
	 */
	private static Object valorDe(Object actual, String tipo, String resto, String valor) throws Exception {
		if (tipo == null) {
			return valor;
		}
		// The text between the first "<" and the last ">": "Vector<Vector<a.Fila>>" gives
		// "Vector<a.Fila>", which the recursion unwraps again.
		String claseFila = tipo.indexOf('<') < 0 ? null : tipo.substring(tipo.indexOf('<') + 1, tipo.lastIndexOf('>'));
		if (tipo.startsWith("Vector")) {
			// "campo=" with no path replaces the vector with an empty one.
			if (resto == null && valor.length() == 0) {
				return new Vector();
			}
			// An existing vector is reused so several arguments build up the same vector.
			Vector v = actual == null ? new Vector() : (Vector) actual;
			ponerEnFila(v, claseFila, resto, valor);
			return v;
		}
		if (tipo.startsWith(TLCLNeInfPresentacion.class.getName())) {
			TLCLNeInfPresentacion p = actual == null ? new TLCLNeInfPresentacion() : (TLCLNeInfPresentacion) actual;
			if ("seleccion".equals(resto)) {
				// "1, 3" appends the indexes 1 and 3 to the selection already there.
				for (String indice : valor.split(",")) {
					p.vSeleccion.addElement(Integer.valueOf(indice.trim()));
				}
			} else {
				ponerEnFila(p.vContenido, claseFila, resto, valor);
			}
			return p;
		}
		if (resto == null) {
			// A name without a dot is taken from java.lang: "Integer" is java.lang.Integer.
			return convertir(valor, Class.forName(tipo.indexOf('.') < 0 ? "java.lang." + tipo : tipo));
		}
		// A row is created only when none exists yet; its class needs a public no-argument
		// constructor.
		Object fila = actual == null ? Class.forName(tipo).getDeclaredConstructor().newInstance() : actual;
		ponerAtributo(fila, resto, valor);
		return fila;
	}

	/**
	 * Sets element N of a vector: the text itself, attribute A of row N (N.A), or of row M of vector
	 * N (N.M.A).
	 */
	private static void ponerEnFila(Vector v, String claseFila, String resto, String valor) throws Exception {
		String[] partes = resto.split("\\.", 2);
		int n = Integer.parseInt(partes[0]);
		// Pads with nulls up to index N: "2" on an empty vector gives [null, null, value].
		while (v.size() <= n) {
			v.addElement(null);
		}
		v.setElementAt(valorDe(v.elementAt(n), claseFila, partes.length > 1 ? partes[1] : null, valor), n);
	}

	private static void ponerAtributo(Object fila, String atributo, String valor) throws Exception {
		// Only public attributes can be set.
		Field campo = fila.getClass().getField(atributo);
		campo.set(fila, convertir(valor, campo.getType()));
	}

	private static Object convertir(String valor, Class tipo) {
		if (tipo == String.class || tipo == Object.class) {
			return valor;
		}
		// An empty text gives zero for a primitive (false for boolean) and null for any other
		// type.
		if (valor.length() == 0) {
			return tipo.isPrimitive() ? convertir("0", tipo) : null;
		}
		if (tipo == int.class || tipo == Integer.class) {
			return Integer.valueOf(valor.trim());
		}
		if (tipo == long.class || tipo == Long.class) {
			return Long.valueOf(valor.trim());
		}
		if (tipo == short.class || tipo == Short.class) {
			return Short.valueOf(valor.trim());
		}
		if (tipo == double.class || tipo == Double.class) {
			return Double.valueOf(valor.trim());
		}
		if (tipo == float.class || tipo == Float.class) {
			return Float.valueOf(valor.trim());
		}
		if (tipo == boolean.class || tipo == Boolean.class) {
			return Boolean.valueOf(valor.trim());
		}
		if (tipo == BigDecimal.class) {
			return new BigDecimal(valor.trim());
		}
		if (tipo == java.sql.Date.class || tipo == java.util.Date.class) {
			// Needs yyyy-mm-dd; a java.util.Date field also gets a java.sql.Date.
			return java.sql.Date.valueOf(valor.trim());
		}
		throw new IllegalArgumentException("No se puede dar un valor de texto a un " + tipo.getName());
	}

	// ---------------------------------------------------------------- services

	private static void ejecutarServicio(Class clase, String[] args, PrintStream out) throws Exception {
		TLCLControlServicioBatch cs = new TLCLControlServicioBatch();
		try {
			// Opened read-write so the service can write before the commit.
			cs.crearConexionBD(TLCLGnAplicacion.valor("lanzador.datasource", TLCLControlServicio.FUENTE_POR_DEFECTO), false);
			Object servicio = clase.getDeclaredConstructor().newInstance();
			try {
				// The setter is optional; without it the service gets no control from here.
				clase.getMethod("setControlServicio", TLCLControlServicio.class).invoke(servicio, cs);
			} catch (NoSuchMethodException e) {
				// a service of the framework opens its own connection
			}
			// Every argument after the class name is passed as a text, in order.
			Vector entrada = new Vector();
			for (int i = 1; i < args.length; i++) {
				entrada.addElement(args[i]);
			}
			Method execute = clase.getMethod("execute", Vector.class);
			Object resultado;
			// commitBD is inside the try, so a failed commit is rolled back too.
			try {
				resultado = execute.invoke(servicio, entrada);
				cs.commitBD();
			} catch (Exception e) {
				cs.rollbackBD();
				throw e;
			}
			imprimir(out, "resultado", resultado);
		} finally {
			// Runs on every path, also when opening the connection failed.
			cs.eliminarConexionBD();
		}
	}

	// ---------------------------------------------------------------- output

	/** Prints a value: collections and vectors element by element, a row by its attributes. */
	private static void imprimir(PrintStream out, String ruta, Object valor) throws Exception {
		if (valor instanceof KeyedCollection) {
			for (Object e : ((KeyedCollection) valor).getElements()) {
				DataElement d = (DataElement) e;
				// Nested collections are passed as themselves so the recursion walks them; plain
				// fields are printed by value.
				imprimir(out, ruta + "." + d.getName(), d instanceof KeyedCollection || d instanceof IndexedCollection ? d : d.getValue());
			}
		} else if (valor instanceof IndexedCollection) {
			IndexedCollection lista = (IndexedCollection) valor;
			for (int i = 0; i < lista.size(); i++) {
				imprimir(out, ruta + "." + i, lista.getElementAt(i));
			}
		} else if (valor instanceof Vector) {
			Vector v = (Vector) valor;
			for (int i = 0; i < v.size(); i++) {
				imprimir(out, ruta + "." + i, v.elementAt(i));
			}
		} else if (valor instanceof TLCLNeInfPresentacion) {
			// Only the rows of a presentation are printed; its selection is not.
			imprimir(out, ruta, ((TLCLNeInfPresentacion) valor).vContenido);
		} else {
			out.println(ruta + " = " + valor);
		}
	}
}
