/*
 * Tests whether the related reference is reported as contracted. The consulta helper sets the
 * session bank and the service code. The result is "S" or "N" by bank, and a non-numeric service
 * is an error that sets no output.
 */
package tlcl.multipais.multicanal.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;

import tlcl.PruebaBD;

/** Whether the related reference is contracted: only for the session's bank 80. */
public class TLCLOmConsultaReferenciaRelacionadaTest extends PruebaBD {

	/**
	 * Each call gets a fresh session with its own bank code, so the two calls in the first test do
	 * not affect each other.
	 */
	private static TLCLOmConsultaReferenciaRelacionada consulta(String banco, String servicio) throws Exception {
		Context sesion = sesion();
		sesion.setValueAt("s_cod_bancoint", banco);
		TLCLOmConsultaReferenciaRelacionada op = new TLCLOmConsultaReferenciaRelacionada(
				"TLCLOmConsultaReferenciaRelacionada", sesion);
		op.setValueAt("entrada.codServicio", servicio);
		return op;
	}

	@Test
	void contratadoSoloEnElBanco80() throws Exception {
		// Bank "80" gives "S" for service 101, and bank "74" gives "N" for the same service.
		TLCLOmConsultaReferenciaRelacionada op = consulta("80", "101");
		op.execute();
		assertEquals("S", op.getValueAt("salida.contratado"));

		op = consulta("74", "101");
		op.execute();
		assertEquals("N", op.getValueAt("salida.contratado"));
	}

	@Test
	void unServicioNoNumericoEsUnError() throws Exception {
		TLCLOmConsultaReferenciaRelacionada op = consulta("80", "TRD");

		// Service "TRD" is not a number and must fail with GGE9900001.
		assertEquals("GGE9900001", assertThrows(BbvaNGException.class, op::execute).getCodeError());
		// The failure leaves the output unset.
		assertEquals(null, op.getValueAt("salida.contratado"));
	}
}
