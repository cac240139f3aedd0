/*
 * Checks that TLCLSvConsultaTransacFideicomitente returns the trustor rows of TTLCLFCI for one
 * client, class and contract. Rows of another contract or another client are left out.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfTransaccionFideicomitantesCI;

/** The trustors of a contract of the client. */
class TLCLSvConsultaTransacFideicomitenteTest extends PruebaBD {

	@Test
	void fideicomitenteDelContratoDelCliente() throws Exception {
		String c = "INSERT INTO TTLCLFCI (COD_CLIECASH, COD_CLASEORD, DES_ASUNACCE, DES_CEDULA, DES_FIDEICOM) VALUES ";
		sql(c + "('cli1', 'FID', 'C1', 'V1', 'Ana Perez')", c + "('cli1', 'FID', 'C2', 'V2', 'Otro contrato')",
				c + "('cli2', 'FID', 'C1', 'V3', 'Otro cliente')");

		// The input order here is client, class, user, then contract. The contract comes last,
		// after the user.
		Vector res = new TLCLSvConsultaTransacFideicomitente(cs).execute(new Vector(Arrays.asList("cli1", "FID", "usu1", "C1")));

		// Of the three rows, only cli1 with contract C1 matches.
		assertEquals(1, res.size());
		TLCLNeInfTransaccionFideicomitantesCI f = (TLCLNeInfTransaccionFideicomitantesCI) res.elementAt(0);
		assertEquals("V1", f.cedula);
		assertEquals("Ana Perez", f.fideicomitente);
	}
}
