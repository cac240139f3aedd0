/*
 * Stand-in for the maker's framework (outside code): the base of its business services. The one
 * subclass in this project uses none of its members, so it holds none.
 */
package com.grupobbva.tl.ne.modelo.generales;

/**
 * Base of a business service of the framework.
 */
public class Servicio {

	public Servicio() {
	}
}
