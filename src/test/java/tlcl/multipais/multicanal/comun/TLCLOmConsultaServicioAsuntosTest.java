/*
 * Tests the listing of contracted subjects for a global service. asuntos runs the operation on the
 * EMPRESA01 session with a service, a subject kind and an optional bank, then flattens the chosen
 * fields of salida.listaAsuntos. Service 101 given as the text "101" or as an Integer lists the
 * same two subjects. A bank filter of 85 empties the list, and a Long service makes execute throw.
 */
package tlcl.multipais.multicanal.comun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.IndexedCollection;

import tlcl.PruebaBD;

/** The subjects of EMPRESA01 in usuarios-empresa.properties: two for service 101, on bank 74. */
class TLCLOmConsultaServicioAsuntosTest extends PruebaBD {

	private static String asuntos(Object servicio, String tipo, Integer banco, String... campos) throws Exception {
		TLCLOmConsultaServicioAsuntos op = new TLCLOmConsultaServicioAsuntos("TLCLOmConsultaServicioAsuntos", Datos.sesion());
		op.setValueAt("entrada.servicioGlobal", servicio);
		op.setValueAt("entrada.tipoAsunto", tipo);
		op.setValueAt("entrada.codBanco", banco);
		op.execute();
		return Datos.filas((IndexedCollection) op.getElementAt("salida.listaAsuntos"), campos);
	}

	@Test
	void listaLosAsuntosContratadosDelServicioConSuAlias() throws Exception {
		// The second subject has no alias, so its pseudonimo reads back as null and Datos.filas
		// prints it as the text null.
		assertEquals("00740001000100000001|20|CTA|74|MXN|101|S|Cuenta de nominas|USUARIO01|74|74,"
				+ "00740001000100000002|20|CTA|74|USD|101|S|null|USUARIO01|74|74",
				asuntos("101", "CTA", null, "asunto", "fmtAsunto", "tipoAsunto", "bancoAsunto", "divisa", "codigoServicio",
						"xsnPerfil", "pseudonimo", "codigoUsuario", "bancoInt", "bancoProducto"));
	}

	@Test
	void filtraPorBancoYSoloAceptaServicioNumerico() throws Exception {
		// Bank 74 matches both subjects, so this filter keeps the full list.
		assertEquals("00740001000100000001,00740001000100000002", asuntos(Integer.valueOf(101), "CTA", Integer.valueOf(74), "asunto"));
		assertEquals("", asuntos(Integer.valueOf(101), "CTA", Integer.valueOf(85), "asunto"));
		// A Long 101 is refused, although the Integer and the text "101" are accepted.
		assertThrows(BbvaNGException.class, () -> asuntos(Long.valueOf(101), "CTA", null, "asunto"));
	}
}
