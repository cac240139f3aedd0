/*
 * Stand-in for the maker's framework (outside code): its architecture exception, which wraps a
 * technical failure (a database error, a bad number...) with an error code.
 */
package com.grupobbva.ii.sf.base;

import java.sql.SQLException;

public class BbvaARQException extends BbvaGenericaException {

	/** Error type of a database failure. */
	public static final String TIPO_BD = "03";

	/**
	 * @param codigo error code
	 * @param tipo   error type
	 * @param texto  message, or null
	 */
	public BbvaARQException(String codigo, String tipo, String texto) {
		this(codigo, tipo, null, texto, null);
	}

	private BbvaARQException(String codigo, String tipo, String subtipo, String texto, Throwable causa) {
		super(tipo, subtipo, texto != null ? texto : codigo, causa);
		setCodeError(codigo);
	}

	/**
	 * Wraps any exception into a new architecture exception. A SQLException gets the type "03"
	 * and its SQL state as subtype.
	 *
	 * @param codigo the error code (a String), or null for none
	 * @param e      the exception to wrap, or null
	 */
	public static BbvaARQException tipificarExcepcion(Object codigo, Exception e) {
		String sCodigo = codigo == null ? null : codigo.toString();
		String tipo = "99";
		String subtipo = null;
		if (e instanceof SQLException) {
			tipo = TIPO_BD;
			subtipo = ((SQLException) e).getSQLState();
		}
		return new BbvaARQException(sCodigo, tipo, subtipo, e == null ? sCodigo : e.getMessage(), e);
	}

	/** The wrapped original exception, or null. */
	public Object getException() {
		return getCause();
	}
}
