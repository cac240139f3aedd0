/*
 * Checks the sub-detail modification on TTLCLDPP for detail 1 of order 000001, class PAP.
 * modificar sends identical old and new detail and destination, so only the sub-detail vector
 * varies. A successful call answers an empty vector.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosOrden.CLI;
import static tlcl.servicios.ordenes.DatosOrden.infDestino;
import static tlcl.servicios.ordenes.DatosOrden.infDetalle;
import static tlcl.servicios.ordenes.DatosOrden.infSub;
import static tlcl.servicios.ordenes.DatosOrden.subDetalle;
import static tlcl.servicios.ordenes.DatosOrden.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import tlcl.PruebaBD;

/**
 * Modifying a sub-detail: the row of the first one received is replaced by the ones received.
 */
class TLCLSvModificacionSubDetalleTBTest extends PruebaBD {

	/**
	 * subdetalles is a vector whose first element is the list of sub-details to write.
	 */
	private Vector modificar(Vector subdetalles) throws Exception {
		TLCLSvModificacionSubDetalleTB sv = new TLCLSvModificacionSubDetalleTB();
		sv.setControlServicio(cs);
		return sv.execute(v(CLI, "PAP", infDetalle("PAP", "000001", 1, 10), infDetalle("PAP", "000001", 1, 10),
				infDestino("PAP", "000001", 1, "B1"), infDestino("PAP", "000001", 1, "B1"), subdetalles, "usu1"));
	}

	private double num(String consulta) throws Exception {
		return ((Number) valor(consulta)).doubleValue();
	}

	@Test
	void sustituyeElSubdetalle() throws Exception {
		// Two sub-details exist: concept 0 with amount 4 and concept 1 with amount 6.
		sql(subDetalle(CLI, "000001", 1, 0, 4), subDetalle(CLI, "000001", 1, 1, 6));

		// Concept 1 is sent with amount 25, and the answer is an empty vector.
		assertEquals(new Vector(), modificar(v(v(infSub("000001", 1, 1, 25)))));
		cs.commitBD();

		// The row of concept 1 now has amount 25, document NUEVO and the request's user. Concept 0
		// keeps its 4.
		assertEquals(25.0, num("SELECT IMP_CONCEP FROM TTLCLDPP WHERE COD_IDCONCEP = 1"));
		assertEquals("NUEVO", valor("SELECT DES_DOC FROM TTLCLDPP WHERE COD_IDCONCEP = 1"));
		assertEquals("usu1", valor("SELECT AUD_USUARIO FROM TTLCLDPP WHERE COD_IDCONCEP = 1"));
		assertEquals(4.0, num("SELECT IMP_CONCEP FROM TTLCLDPP WHERE COD_IDCONCEP = 0"));
	}

	@Test
	void unSubdetalleQueYaExisteDaBD000() throws Exception {
		sql(subDetalle(CLI, "000001", 1, 0, 4), subDetalle(CLI, "000001", 1, 1, 6));

		BbvaARQException ex = assertThrows(BbvaARQException.class,
				() -> modificar(v(v(infSub("000001", 1, 1, 25), infSub("000001", 1, 0, 5)))));
		assertEquals("BD-000", ((BbvaException) ex.getException()).getCodeError());
	}
}
