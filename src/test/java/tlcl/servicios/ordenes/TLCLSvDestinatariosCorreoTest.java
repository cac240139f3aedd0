/*
 * Checks TLCLSvDestinatariosCorreo.listaDestinatarios, which reads TTLNEDDC without a service
 * control. It returns instances of its own class holding code, description and address. An empty
 * table is reported as an SQLException instead of an empty vector.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.SQLException;
import java.util.TreeSet;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;

/** The recipients are read on the channel's own connection (ConsultaBD), committed rows only. */
class TLCLSvDestinatariosCorreoTest extends PruebaBD {

	@Test
	void listaLosDestinatariosDeCorreo() throws Exception {
		String c = "INSERT INTO TTLNEDDC (CODIGO_DESTINO_CORREO, DESCRIPCION_DIRECCION_DESTINO, DIRECCION_ELECTRONICA_CORREO) VALUES ";
		sql(c + "('001', 'Tesoreria', 'tesoreria@empresa.example')", c + "('002', 'Pagos', 'pagos@empresa.example')");

		// No cs is passed, so the read goes through the class's own connection, not the test's
		// service control.
		Vector res = new TLCLSvDestinatariosCorreo().listaDestinatarios();

		TreeSet<String> destinos = new TreeSet<String>();
		for (Object o : res) {
			// Each element is a TLCLSvDestinatariosCorreo used as a value holder read through its
			// getters.
			TLCLSvDestinatariosCorreo d = (TLCLSvDestinatariosCorreo) o;
			destinos.add(d.getCod_direccion_destino() + " " + d.getDes_direccion_destino() + " " + d.getDir_electronica_correo());
		}
		assertEquals("[001 Tesoreria tesoreria@empresa.example, 002 Pagos pagos@empresa.example]", destinos.toString());
	}

	@Test
	void sinDestinatariosEsUnaSQLException() {
		// The service throws when TTLNEDDC has no rows, and the message text identifies the cause.
		SQLException e = assertThrows(SQLException.class, () -> new TLCLSvDestinatariosCorreo().listaDestinatarios());
		assertTrue(e.getMessage().contains("No se han encontrado registros"));
	}
}
