/*
 * Tests the state-code query operation. estados builds it on the shared EMPRESA01 session with a
 * user and a country code, and lista flattens salida.listaEstados into code|description|bank rows
 * so that one string comparison checks the whole list. Country 484 given as an Integer yields
 * three states of bank 74, while the same code given as a String makes execute throw GGE9900001.
 */
package tlcl.multipais.multicanal.comun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.IndexedCollection;

import tlcl.PruebaBD;

class TLCLOmComConsultarCodEstadosTest extends PruebaBD {

	/**
	 * Sets the inputs but does not execute, so each test chooses whether to call execute or pass
	 * it to assertThrows.
	 */
	private TLCLOmComConsultarCodEstados estados(Object pais) throws Exception {
		TLCLOmComConsultarCodEstados op = new TLCLOmComConsultarCodEstados("TLCLOmComConsultarCodEstados", Datos.sesion());
		op.setValueAt("entrada.sUsuarioModif", "USUARIO01");
		op.setValueAt("entrada.codPais", pais);
		return op;
	}

	private static String lista(TLCLOmComConsultarCodEstados op) throws Exception {
		return Datos.filas((IndexedCollection) op.getElementAt("salida.listaEstados"), "codigoEstado", "descEstado",
				"codBancoInt");
	}

	@Test
	void listaLosEstadosDelPais() throws Exception {
		TLCLOmComConsultarCodEstados op = estados(Integer.valueOf(484));
		op.execute();

		assertEquals("1|Aguascalientes|74,2|Baja California|74,9|Ciudad de Mexico|74", lista(op));
	}

	@Test
	void unCodigoDePaisNoEnteroFalla() throws Exception {
		// estados("484") is evaluated before assertThrows runs, so only execute, not building the
		// operation, is expected to throw.
		BbvaNGException e = assertThrows(BbvaNGException.class, estados("484")::execute);
		assertEquals("GGE9900001", e.getCodeError());
	}
}
