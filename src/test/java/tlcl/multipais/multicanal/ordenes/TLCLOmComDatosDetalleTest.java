/*
 * Tests reading one beneficiary by the code passed as claveOrdenante. Rows are inserted with the
 * destino helper from the beneficiaries test, and their name and user columns are updated. The
 * datos helper runs the operation for class TRD, and the test checks the returned object for an
 * existing code and for a missing one.
 */
package tlcl.multipais.multicanal.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static tlcl.multipais.multicanal.ordenes.TLCLOmComDatosDestinosTest.destino;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfListaDestinos;

/**
 * The data of one beneficiary: the service looks the code that arrives as claveOrdenante up as the
 * beneficiary's code, whatever its originator.
 */
public class TLCLOmComDatosDetalleTest extends PruebaBD {

	/**
	 * Builds and executes the operation for client CLI01 and class TRD, sorted by code, with the
	 * given beneficiary code.
	 */
	private static TLCLOmComDatosDetalle datos(String clave) throws Exception {
		TLCLOmComDatosDetalle op = new TLCLOmComDatosDetalle("TLCLOmComDatosDetalle", sesion());
		op.setValueAt("entrada.codigoCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", "TRD");
		op.setValueAt("entrada.claveOrdenante", clave);
		op.setValueAt("entrada.tipoOrdenacion", "codigo");
		op.setValueAt("entrada.sUsuarioModif", "USUARIO01");
		op.execute();
		return op;
	}

	@Test
	void leeElBeneficiarioDeEseCodigo() throws Exception {
		// D2 exists for both TRD and TRA, so the class filter decides which row is returned. The
		// UPDATE has no WHERE clause and sets every row's name to "BENEF " plus its code.
		sql(destino("TRD", "ORI1", "D1", "PRIMERO"), destino("TRD", "ORI1", "D2", "SEGUNDO"),
				destino("TRA", "ORI1", "D2", "OTRA CLASE"),
				"UPDATE TLCL.TTLBHDES SET DES_DNOMBER = 'BENEF ' || COD_IDESTINO, AUD_USUARIO = 'USU9'");

		// Worked lookup: code D2 with class TRD gives description SEGUNDO, name BENEF D2 and user
		// USU9, not the TRA row.
		TLCLNeInfListaDestinos inf = (TLCLNeInfListaDestinos) datos("D2").getValueAt("salida.destinatario.infDestino");

		assertEquals("D2", inf.codIdestino.trim());
		assertEquals("SEGUNDO", inf.desDestino.trim());
		assertEquals("TRD", inf.claseOrden.trim());
		assertEquals("BENEF D2", inf.nomBeneficiario);
		assertEquals("USU9", inf.sUsuarioModif);
		assertEquals("BENEF D1", ((TLCLNeInfListaDestinos) datos("D1").getValueAt("salida.destinatario.infDestino"))
				.nomBeneficiario);
		// A code with no row leaves the output object null instead of raising an error.
		assertNull(datos("D9").getValueAt("salida.destinatario.infDestino"));
	}
}
