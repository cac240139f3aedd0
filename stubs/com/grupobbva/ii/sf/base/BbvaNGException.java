/*
 * Stand-in for the maker's framework (outside code): its business exception.
 * Written from the callers in this project; only the members they use.
 */
package com.grupobbva.ii.sf.base;

/**
 * Business exception: error type ("03" a database error, "99" a refusal...), subtype and code.
 */
public class BbvaNGException extends BbvaException {

	private String tipoError;
	private String subtipoError;
	private Object origen;

	/**
	 * @param tipo     error type
	 * @param subtipo  error subtype
	 * @param codigo   error code or description
	 * @param causa    the exception that caused it, or null
	 */
	public BbvaNGException(String tipo, String subtipo, String codigo, Throwable causa) {
		super(codigo, codigo != null ? codigo : (causa != null ? causa.getMessage() : tipo), causa);
		this.tipoError = tipo;
		this.subtipoError = subtipo;
	}

	public String getTipoError() {
		return tipoError;
	}

	public String getSubtipoError() {
		return subtipoError;
	}

	/** Records the object that raised or rethrew the exception. */
	public void setOrigen(Object origen) {
		this.origen = origen;
	}

	public Object getOrigen() {
		return origen;
	}

	public String getMessage() {
		String mensaje = super.getMessage();
		if (getCodeError() != null && mensaje != null && !mensaje.equals(getCodeError())) {
			return getCodeError() + ": " + mensaje;
		}
		return mensaje != null ? mensaje : getCodeError();
	}
}
