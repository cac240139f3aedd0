/*
 * Stand-in for the host framework (the application server's operation runtime): an operation with
 * its context, built from the data definition of the operation's name (see Context), and the
 * access to the context's data by dotted paths. Written from the callers in this project; only
 * what they use.
 */
package com.ibm.dse.base;

import java.io.IOException;

/**
 * A named operation working on its context.
 */
public abstract class DSEOperation {

	private String name;
	private Context context;

	/** An operation whose context is set later (setContext). */
	public DSEOperation() {
	}

	/**
	 * @throws IOException when the data definitions have no entry for the name
	 */
	public DSEOperation(String anOperationName) throws IOException {
		this.name = anOperationName;
		this.context = new Context(anOperationName);
	}

	public DSEOperation(String anOperationName, Context aParentContext) throws IOException, DSEInvalidRequestException {
		this(anOperationName);
		context.chainTo(aParentContext);
	}

	/**
	 * @throws DSEObjectNotFoundException when no context of that name exists
	 */
	public DSEOperation(String anOperationName, String aParentContext)
			throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
		this(anOperationName, Context.getContextByName(aParentContext));
	}

	/** Runs the operation. */
	public abstract void execute() throws Exception;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public DataElement getElementAt(String ruta) throws DSEObjectNotFoundException {
		return contexto().getElementAt(ruta);
	}

	public Object getValueAt(String ruta) throws DSEObjectNotFoundException {
		return contexto().getValueAt(ruta);
	}

	public void setValueAt(String ruta, Object valor) throws DSEObjectNotFoundException, DSEInvalidArgumentException {
		contexto().setValueAt(ruta, valor);
	}

	private Context contexto() throws DSEObjectNotFoundException {
		if (context == null) {
			throw new DSEObjectNotFoundException("La operacion " + name + " no tiene contexto");
		}
		return context;
	}
}
