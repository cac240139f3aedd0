/*
 * Checks the lookup of one beneficiary. The existe helper runs the operation for client CLI01 with
 * a class, an originator and a beneficiary key. It returns the operation after execute so the test
 * can read salida.Ok and salida.infDestino.
 */
package tlcl.multipais.multicanal.comdfd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfDestino;

class TLCLOmComDestinatariosExisteTest extends PruebaBD {

	private TLCLOmComDestinatariosExiste existe(String tipoOrden, String origen, String destino) throws Exception {
		TLCLOmComDestinatariosExiste op = new TLCLOmComDestinatariosExiste("TLCLOmComDestinatariosExiste", sesion());
		op.setValueAt("entrada.codigoCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", tipoOrden);
		op.setValueAt("entrada.claveOrdenante", origen);
		op.setValueAt("entrada.claveDestinatario", destino);
		op.setValueAt("entrada.sUsuarioModif", "USUARIO01");
		op.execute();
		return op;
	}

	@Test
	void devuelveElBeneficiarioBuscadoSinDistinguirMayusculas() throws Exception {
		sql(Datos.destino("ORI1", "D1", "Primero"), Datos.destino("ORI1", "D2", "Segundo"));

		// The key is asked as "d2" but the row holds "D2". The lookup still finds it and returns
		// the stored key and description as a beneficiary record.
		TLCLOmComDestinatariosExiste op = existe("TRD", "ORI1", "d2");

		assertEquals("OK", op.getValueAt("salida.Ok"));
		TLCLNeInfDestino fila = (TLCLNeInfDestino) op.getValueAt("salida.infDestino");
		assertEquals("D2", fila.codDestino);
		assertEquals("Segundo", fila.descDestino);
	}

	/**
	 * D1 exists only under ORI1, so the beneficiary key alone does not match. Asking under ORI2
	 * gives KO and leaves no record in the output.
	 */
	@Test
	void otroOrdenanteDaKO() throws Exception {
		sql(Datos.destino("ORI1", "D1", "Primero"));

		TLCLOmComDestinatariosExiste op = existe("TRD", "ORI2", "D1");
		assertEquals("KO", op.getValueAt("salida.Ok"));
		assertNull(op.getValueAt("salida.infDestino"));
	}
}
