/*
 * Tests the currency-list operation for each kind of list, with entrada.bancoBBVA set to 85 in
 * every call. Only the local kind uses that bank. The other kinds follow the session's bank, and
 * an unknown kind gives an empty list.
 */
package tlcl.multipais.multicanal.comun;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.dse.base.IndexedCollection;

import tlcl.PruebaBD;

class TLCLOmComDivisasCtxTest extends PruebaBD {

	/** The currencies listed for the kind, with the session's bank 74 (MXN; USD, EUR). */
	private static String divisas(String tipo, String banco) throws Exception {
		TLCLOmComDivisasCtx op = new TLCLOmComDivisasCtx("TLCLOmComDivisasCtx", Datos.sesion());
		op.setValueAt("entrada.tipoDivisas", tipo);
		op.setValueAt("entrada.bancoBBVA", banco);
		op.execute();
		return Datos.filas((IndexedCollection) op.getElementAt("salida.listaDivisas"), "codDivisa");
	}

	@Test
	void listaLaDivisaLocalDelBancoPedido() throws Exception {
		// ARS rather than the session's MXN shows that the requested bank is used for this kind.
		assertEquals("ARS", divisas("local", "85"));
	}

	@Test
	void lasOtrasClasesDeDivisasSonLasDelBancoDeLaSesion() throws Exception {
		assertEquals("USD,EUR", divisas("ExtranjeraLocal", "85"));
		assertEquals("MXN,USD,EUR", divisas("localyextranjera", "85"));
		// Consolidacion stops at USD, and the unknown kind "otra" yields no rows without an error.
		assertEquals("MXN,USD", divisas("consolidacion", "85"));
		assertEquals("", divisas("otra", "85"));
	}
}
