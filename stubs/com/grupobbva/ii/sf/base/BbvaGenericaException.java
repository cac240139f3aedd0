/*
 * Stand-in for the maker's framework (outside code): the generic business exception.
 */
package com.grupobbva.ii.sf.base;

public class BbvaGenericaException extends BbvaNGException {

	public BbvaGenericaException(String tipo, String subtipo, String codigo, Throwable causa) {
		super(tipo, subtipo, codigo, causa);
	}
}
